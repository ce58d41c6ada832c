/*
 * Checked exception that carries a detail string beside its message; the message goes to
 * BaseException and getDetail returns the detail.
 */
package com.lorrorex.mobile.exception;

//异常扩展
public class DetailException extends BaseException {

    private static final long serialVersionUID2 = 1L;

    private String detail;

    public DetailException(String message, String detail) {
        super(message);
        this.detail = detail;
    }

    public String getDetail() {
        return this.detail;
    }

}
