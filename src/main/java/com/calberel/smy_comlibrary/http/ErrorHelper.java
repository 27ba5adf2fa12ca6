/*
 * Builds the Error values shown to the user. Each local failure kind has its own negative code and
 * a fixed message, while apiError passes the server's code and message through.
 */
package com.calberel.smy_comlibrary.http;

/**
 * The errors that RxHelper.handleError maps throwables to.
 */
public class ErrorHelper {
    /**
     * The local codes run from -1 to -6, and being negative they stay apart from the envelope's ok
     * code 1.
     */
    public static final int NET_ERROR = -1;
    public static final int HTTP_ERROR = -2;
    public static final int TIMEOUT = -3;
    public static final int SSL_ERROR = -4;
    public static final int PARSE_ERROR = -5;
    public static final int CAST_ERROR = -6;

    public static Error netError() {
        return new Error(NET_ERROR, "Network unavailable, please check your connection");
    }

    public static Error httpError() {
        return new Error(HTTP_ERROR, "Server error, please try again later");
    }

    public static Error timeout() {
        return new Error(TIMEOUT, "Connection timed out");
    }

    public static Error sslError() {
        return new Error(SSL_ERROR, "Secure connection failed");
    }

    public static Error parseError() {
        return new Error(PARSE_ERROR, "Data error");
    }

    public static Error castError() {
        return new Error(CAST_ERROR, "Data type error");
    }

    /**
     * The code is taken as given, so a server code equal to one of the negative constants cannot
     * be told apart from that local failure.
     */
    public static Error apiError(int code, String msg) {
        return new Error(code, msg);
    }
}
