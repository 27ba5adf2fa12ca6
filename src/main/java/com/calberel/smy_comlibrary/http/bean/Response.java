/*
 * Read-only holder for the server envelope, which YMConverterFactory fills through Gson and then
 * turns into a Resource.
 */
package com.calberel.smy_comlibrary.http.bean;

/**
 * The server's envelope: {"code":1,"msg":"...","data":{...}}; code 1 means ok.
 */
public class Response<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
