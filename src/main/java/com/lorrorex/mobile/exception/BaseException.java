/*
 * Checked exception at the root of the app's exception types; its three constructors pass a
 * message, a cause or both straight to Exception.
 */
package com.lorrorex.mobile.exception;

public class BaseException extends Exception {

    private static final long serialVersionUID = 1L;

    public BaseException(String message) {
        super(message);
    }

    public BaseException(Throwable throwable) {
        super(throwable);
    }

    public BaseException(String message, Throwable throwable) {
        super(message, throwable);
    }

}
