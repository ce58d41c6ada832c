/*
 * Checked exception that holds a numeric status code and an optional status message and builds its
 * exception message from both. For example, code 500 with Server Error gives
 * statusCode=500,statusMessage=Server Error.
 */
package com.lorrorex.mobile.exception;

public class StatusException extends BaseException {

    private static final long serialVersionUID = 1L;

    private int statusCode;
    private String statusMessage;

    public StatusException(int statusCode) {
        // The status message defaults to an empty string, so new StatusException(500) reads
        // statusCode=500,statusMessage= and getStatusMessage returns "".
        this(statusCode, "");
    }

    public StatusException(int statusCode, String statusMessage) {
        super(String.format("statusCode=%s,statusMessage=%s", statusCode, statusMessage));
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public StatusException(int statusCode, Throwable throwable) {
        // Here the statusMessage field stays null, although the exception message shows it as
        // empty.
        super(String.format("statusCode=%s,statusMessage=%s", statusCode, ""), throwable);
        this.statusCode = statusCode;
    }

    public StatusException(int statusCode, String statusMessage, Throwable throwable) {
        super(String.format("statusCode=%s,statusMessage=%s", statusCode, statusMessage), throwable);
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

}
