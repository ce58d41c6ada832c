/*
 * Checks that OAuth2Errors.createErrorResponse turns ERROR_8201 into its OAuth error code and a
 * description in the requested locale, passing the help URI through. Around the English call the
 * default locale is set to China and restored in finally, so the test proves that the requested
 * locale, not the default, decides.
 */
package com.lorrorex.oauth.error;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

import com.lorrorex.oauth.response.ErrorResponse;

public class OAuth2ErrorsTest {

	@Test
	public void describesKnownCodeInTwoLocales() {
		ErrorResponse zh = OAuth2Errors.createErrorResponse(ErrorCodes.ERROR_8201, "http://help/8201", Locale.CHINA);
		assertEquals("invalid_verify_code", zh.getError());
		assertEquals("验证码不正确", zh.getErrorDescription());
		assertEquals("http://help/8201", zh.getErrorUri());
		Locale before = Locale.getDefault();
		Locale.setDefault(Locale.CHINA); // English answers in English whatever the default
		try {
			ErrorResponse en = OAuth2Errors.createErrorResponse(ErrorCodes.ERROR_8201, null, Locale.ENGLISH);
			assertEquals("The verify code is wrong", en.getErrorDescription());
		} finally {
			Locale.setDefault(before);
		}
	}
}
