/*
 * Checked exception that carries the envelope code as error, with the message kept both here and
 * as the Throwable message through super.
 */
package com.calberel.smy_comlibrary.http.exception;

/**
 * A response whose envelope code is not 1.
 */
public class ApiException extends Exception {
    private final int error;
    private final String msg;

    public ApiException(int code, String msg) {
        super(msg);
        this.error = code;
        this.msg = msg;
    }

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }
}
