/*
 * BaseException subtype with the same three constructors, forwarding a message, a cause or both;
 * it adds no state, so only its type sets it apart.
 */
package com.lorrorex.mobile.exception;

public class NetworkException extends BaseException {

    private static final long serialVersionUID = 1L;

    public NetworkException(String message) {
        super(message);
    }

    public NetworkException(Throwable throwable) {
        super(throwable);
    }

    public NetworkException(String message, Throwable throwable) {
        super(message, throwable);
    }

}
