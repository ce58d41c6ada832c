/*
 * BaseException subtype that carries only a message and adds no state.
 */
package com.lorrorex.mobile.exception;

public class MessageException extends BaseException {

    private static final long serialVersionUID = 1L;

    public MessageException(String message) {
        super(message);
    }

}
