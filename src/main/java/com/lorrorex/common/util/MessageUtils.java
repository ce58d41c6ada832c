/*
 * Parses @name(id) mentions out of message text and pushes batched HTML content through the push
 * library to one user, one subject, or every client. The three send methods share the same steps.
 * Each wraps every message text in a div, joins them in list order, URL-encodes the result as
 * UTF-8 and sets it on a LogMessage before pushing.
 */
package com.lorrorex.common.util;

import lib.push.core.message.LogMessage;
import lib.push.core.message.MessagePusher;
import lib.push.core.message.LoginChecker;

import com.lorrorex.common.vo.org.WMessageScopeVO;
import com.lorrorex.common.vo.plin.MessageVO;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 消息推送工具类
 * 
 *
 */
public class MessageUtils {
	
	
	/**
	 * 解析@人，及其所在组织信息
	 * 
	 * String str = "gg(21)@gg(312)@gg(32)是发送到更好更穷VB";
	 *
	 */
	public static void getATUser(String str,Long orgId,List<WMessageScopeVO> wMessageScopeVOs){   
		// Each match runs from an @ to the next closing parenthesis. In
		// "gg(21)@gg(312)@gg(32)是..." it finds "@gg(312)" and "@gg(32)", giving userName gg with
		// userIds 312 and 32; the leading gg(21) has no @ and is ignored.
		String replaceRegex = "@(.*?)\\)";   
		Pattern replace_p = Pattern.compile(replaceRegex);   
		Matcher matcher = replace_p.matcher(str);  
		while (matcher.find()) {
			WMessageScopeVO wMessageScopeVO = new WMessageScopeVO();
			wMessageScopeVO.setOrgId(orgId);
			wMessageScopeVO.setType(6);
		    String group = matcher.group();
			Pattern p = Pattern.compile("@(.+?)\\("); 
			Matcher m = p.matcher(group); 
		    if(m.find()){
		    	wMessageScopeVO.setUserName(m.group(1));
		    }
		    p = Pattern.compile("\\((.+?)\\)"); 
			m = p.matcher(group); 
		    if(m.find()){
		    	try {
		    		wMessageScopeVO.setUserId(Long.parseLong(m.group(1)));
		    	} catch (NumberFormatException e) {
		    		// An id that is not a valid long drops that mention entirely. A match with no
		    		// parenthesised part is still added, with only orgId and type set.
		    		continue;
		    	}
		    }
			wMessageScopeVOs.add(wMessageScopeVO);
		}  
	}
	
	
	/**
	 * 私聊群发
	 * @param userId
	 * @param messageVOs
	 */
	public static void sendMessageToUser(String userId,List<MessageVO> messageVOs){
		try {
			LogMessage message = LogMessage.create("/lorrorex/message");
			int count = 0;
			String mscon = "";
			for (MessageVO messagevo : messageVOs) {
				mscon +="<div>"+messagevo.getMessagecon()+"</div>";
				// Keeps the largest messagecount, starting from 0: counts 3, 7 and 5 give 7, and
				// an empty list gives 0 with empty content.
				count = count >= messagevo.getMessagecount() ? count : messagevo.getMessagecount() ;
			}
			message.setField("message", URLEncoder.encode(mscon,"UTF-8"));
			message.setIntField("messagecount", count);
			// Pushes only when the login checker reports the user as logged in; otherwise nothing
			// is sent and a line goes to standard out.
			if (LoginChecker.getInstance().isLoggedIn(userId)) {
				MessagePusher.getInstance().pushToUser(message, userId);
				System.out.println("success....");
			}else{
				System.out.println("jordan do not login....%%%%%%%%%%%%");
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 群组对话群发
	 * @param codeId
	 * @param messageVOs
	 */
	public static void sendMessageToEvent(String codeId,List<MessageVO> messageVOs){
		try {
			// codeId becomes the message path here, instead of the fixed path the other two
			// methods use.
			LogMessage message = LogMessage.create(codeId);
			int count = 0;
			String mscon = "";
			for (MessageVO messagevo : messageVOs) {
				mscon +="<div>"+messagevo.getMessagecon()+"</div>";
				count =count >= messagevo.getMessagecount() ? count : messagevo.getMessagecount() ;
			}
			message.setField("message", URLEncoder.encode(mscon,"UTF-8"));
			message.setIntField("messagecount", count);
			MessagePusher.getInstance().pushToSubject(message);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 全站消息群发
	 * @param messageVOs
	 */
	public static void sendMessageToAll(List<MessageVO> messageVOs){
		try {
			LogMessage message = LogMessage.create("/lorrorex/eventall");
			String mscon = "";
			int count = 0;
			for (MessageVO messagevo : messageVOs) {
				mscon +="<div>"+messagevo.getMessagecon()+"</div>";
				count =count >= messagevo.getMessagecount() ? count : messagevo.getMessagecount() ;
			}
			message.setField("message", URLEncoder.encode(mscon,"UTF-8"));
			MessagePusher.getInstance().pushToAll(message);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}
