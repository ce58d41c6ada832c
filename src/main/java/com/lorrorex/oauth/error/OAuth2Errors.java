/*
 * Builds ErrorResponse objects from an integer error code by looking the code up in two resource
 * bundles. The short error string comes from a bundle loaded once at class load, and a
 * locale-specific description from a bundle loaded on each call.
 */
package com.lorrorex.oauth.error;

import com.lorrorex.oauth.response.ErrorResponse;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * OAuth2错误。
 * 支持从oauth2-error.properties文件进行国际化。
 *
 *
 */
public class OAuth2Errors {

    public static final String DESCRIPTION_BUNDLE_NAME = "oauth2-error-description";

    public static final String ERROR_BUNDLE_NAME = "oauth2-error";

	private static ResourceBundle errorBundle;

    private OAuth2Errors() {
    }


    static {
        // Loaded with the default locale when the class initialises; if the bundle is absent,
        // initialisation fails and every later use of the class throws.
        errorBundle = ResourceBundle.getBundle(ERROR_BUNDLE_NAME);
    }

    /**
     * 创建OAuth2格式的错误响应结构
     * @param errorCode OAuth2错误码
     * @param errorUri 错误的详细描述链接
     * @param targetLocale 错误的国际化
     * @return OAuth2错误
     */
    public static ErrorResponse createErrorResponse(int errorCode, String errorUri, Locale targetLocale) {
        // This lookup is outside the try, so a missing description bundle throws to the caller.
        ResourceBundle descriptionBundle = ResourceBundle.getBundle(DESCRIPTION_BUNDLE_NAME, targetLocale);
        ErrorResponse errorResponse = new ErrorResponse();
        errorResponse.setErrorCode(errorCode);
        errorResponse.setErrorUri(errorUri);
		try {
			// The key is the code in decimal, so 8193 looks up "8193". If the error key is
			// missing, the description line is skipped and both fields stay null; code and uri are
			// always set.
			errorResponse.setError(errorBundle.getString(Integer.toString(errorCode)));
        	errorResponse.setErrorDescription(descriptionBundle.getString(Integer.toString(errorCode)));
		} catch (MissingResourceException exception) {
			// 此处不用记录日志
		}
		return errorResponse;
    }

}
