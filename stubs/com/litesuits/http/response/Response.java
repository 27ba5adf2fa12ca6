/*
 * Stand-in for com.litesuits.http.response.Response (lite-http): what came back for a request.
 * toString ends with the raw body after "model raw string".
 */
package com.litesuits.http.response;

import com.litesuits.http.exception.HttpException;

public class Response<T> {
    private final String url;
    private int httpStatus;
    private String rawString;
    private HttpException exception;

    public Response(String url) {
        this.url = url;
    }

    public void setHttpStatus(int httpStatus) {
        this.httpStatus = httpStatus;
    }

    public void setRawString(String rawString) {
        this.rawString = rawString;
    }

    public void setException(HttpException exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "url: " + url + "\nhttp status: " + httpStatus + "\nexception: " + exception
                + "\nmodel raw string: " + rawString;
    }
}
