// Stand-in for the xUtils library (com.lidroid.xutils), written for this app from its calls.
package com.lidroid.xutils.exception;

/** A failed request: the HTTP status, or 0 when no reply came (an I/O error). */
public class HttpException extends Exception {
    private static final long serialVersionUID = 1L;

    private final int exceptionCode;

    public HttpException(int exceptionCode, String message) {
        super(message);
        this.exceptionCode = exceptionCode;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
