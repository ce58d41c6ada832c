/*
 * Checked exception that adds an extra string to BaseException's message; the string is stored
 * separately and returned by getExtra.
 */
package com.lorrorex.mobile.exception;

public class ExtraException extends BaseException {

    private static final long serialVersionUID = 1L;

    private String extra = null;

    public ExtraException(String message, String extra) {
        super(message);
        this.extra = extra;
    }

    public String getExtra() {
        return this.extra;
    }

}
