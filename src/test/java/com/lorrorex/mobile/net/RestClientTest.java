/*
 * Exercises the app's REST layer against a local backend that is started once per class, before
 * any request is made. Login goes through LorrorexUtils.requestLogin. The verification-code flow
 * goes through a RestClient directly: the send call expects a ServiceResponse wrapper, while the
 * check call expects a bare Boolean body.
 */
package com.lorrorex.mobile.net;

import static org.junit.Assert.*;

import com.lorrorex.common.response.ServiceResponse;
import com.lorrorex.common.vo.baac.LoginInfo;
import com.lorrorex.mobile.util.LorrorexUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.springframework.core.ParameterizedTypeReference;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RestClientTest {

	@BeforeClass
	public static void startBackend() {
		BackendServer.start();
	}

	/**
	 * Only the account and password vary between calls; the logon type 2 and user type 1 stay
	 * fixed for every login built here.
	 */
	private static LoginInfo login(String account, String password) {
		LoginInfo info = new LoginInfo();
		info.setAccount(account);
		info.setPassword(password);
		info.setLogontype(2);
		info.setUserType(1);
		return info;
	}

	@Test
	public void loginPostsJsonAndGivesTheDataOnlyWithTheOkCode() {
		LoginInfo user = LorrorexUtils.requestLogin(LorrorexUtils.LOGIN_URL, login("parent", "123456"));
		assertEquals(1001L, user.getUserId().longValue());
		assertEquals("王建国", user.getUserName());
		// A wrong password returns null instead of throwing, so callers must null-check the result
		// of requestLogin.
		assertNull(LorrorexUtils.requestLogin(LorrorexUtils.LOGIN_URL, login("parent", "wrong")));
	}

	@Test
	public void verifyCodeIsSentWithAnEmptyBodyAndCheckedAsABareBoolean() {
		RestClient client = new RestClient();
		// A null body is allowed, and the ServiceResponse<Integer> type makes post hand back the
		// unwrapped data, here the count 1.
		Integer sent = client.post("http://www.school-portal.example/plin/mverifycode/13900000009.do", null,
				new ParameterizedTypeReference<ServiceResponse<Integer>>() {});
		assertEquals(1, sent.intValue());
		String url = "http://www.edu-portal.example/plin/mverifycode/validate/13900000009.do?verifyCode=";
		// The validate endpoint is read with a plain Boolean type because its body has no
		// ServiceResponse wrapper.
		ParameterizedTypeReference<Boolean> bool = new ParameterizedTypeReference<Boolean>() {};
		// The valid code is read from the backend for the same phone number, so appending it
		// yields true, while appending "x" yields false.
		assertEquals(Boolean.TRUE, client.getForBody(url + BackendServer.verifyCode("13900000009"), bool));
		assertEquals(Boolean.FALSE, client.getForBody(url + "x", bool));
	}
}
