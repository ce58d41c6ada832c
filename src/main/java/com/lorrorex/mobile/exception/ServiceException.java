/*
 * BaseException subtype with the same three constructors, forwarding a message, a cause or both;
 * it adds no state, so only its type sets it apart.
 */
package com.lorrorex.mobile.exception;

public class ServiceException extends BaseException {

    private static final long serialVersionUID = 1L;

    public ServiceException(String message) {
        super(message);
    }

    public ServiceException(Throwable throwable) {
        super(throwable);
    }

    public ServiceException(String message, Throwable throwable) {
        super(message, throwable);
    }

}
