/*
 * Checks two MessageUtils helpers. Mention parsing appends one scope per @name(id) marker, in text
 * order, each carrying the given organisation id. Pushing delivers one merged LogMessage per call
 * through the MessagePusher singleton, but only to a user id that has a registered listener. The
 * push test registers a listener for user 7 and must unregister it in finally, because the
 * singleton outlives the test and would otherwise keep feeding this list.
 */
package com.lorrorex.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.lorrorex.common.vo.org.WMessageScopeVO;
import com.lorrorex.common.vo.plin.MessageVO;

import lib.push.core.message.LogMessage;
import lib.push.core.message.MessageListener;
import lib.push.core.message.MessagePusher;

public class MessageUtilsTest {

	@Test
	public void parsesMentions() {
		List<WMessageScopeVO> scopes = new ArrayList<WMessageScopeVO>();
		// Two markers give two scopes. The text between markers belongs to neither name, and the
		// org id 5 is checked on the second scope.
		MessageUtils.getATUser("@张老师(21)明天@li(312)上课", 5L, scopes);
		assertEquals(2, scopes.size());
		assertEquals("张老师", scopes.get(0).getUserName());
		assertEquals(Long.valueOf(21), scopes.get(0).getUserId());
		assertEquals("li", scopes.get(1).getUserName());
		assertEquals(Long.valueOf(312), scopes.get(1).getUserId());
		assertEquals(Long.valueOf(5), scopes.get(1).getOrgId());
	}

	@Test
	public void pushesToLoggedInUsersOnly() {
		final List<LogMessage> got = new ArrayList<LogMessage>();
		MessageListener listener = new MessageListener() {
			public void onMessage(LogMessage message) {
				got.add(message);
			}
		};
		MessagePusher.getInstance().registerUser("7", listener);
		try {
			MessageVO one = new MessageVO();
			one.setMessagecon("hi");
			one.setMessagecount(2);
			MessageVO two = new MessageVO();
			two.setMessagecon("there");
			two.setMessagecount(5);
			// Two messages to user 7 arrive as a single push. Its message field holds both
			// contents in order, each wrapped in a div and percent-encoded. Its count is 5, which
			// is neither the sum 7 nor the first message's 2.
			MessageUtils.sendMessageToUser("7", Arrays.asList(one, two));
			// User 8 has no listener, so this push is dropped and got keeps one entry.
			MessageUtils.sendMessageToUser("8", Arrays.asList(one));
			assertEquals(1, got.size());
			assertEquals("%3Cdiv%3Ehi%3C%2Fdiv%3E%3Cdiv%3Ethere%3C%2Fdiv%3E", got.get(0).getField("message"));
			assertEquals(5, got.get(0).getField("messagecount"));
		} finally {
			MessagePusher.getInstance().unregister(listener);
		}
		// The listener is gone and the list is empty, so nothing may arrive and got stays at one.
		MessageUtils.sendMessageToUser("7", new ArrayList<MessageVO>());
		assertTrue(got.size() == 1);
	}
}
