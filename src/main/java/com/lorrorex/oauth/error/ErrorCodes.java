/*
 * Defines the OAuth2 layer's integer error codes as public constants, with no behaviour of its
 * own. Each code, as a decimal string, is also the key that OAuth2Errors.createErrorResponse uses
 * to look up error and description texts in resource bundles. A new code therefore needs matching
 * entries there.
 */
package com.lorrorex.oauth.error;

/**
 * 错误码定义帮助类
 * 
 */
public class ErrorCodes {

	// 默认错误码
	public static final int NO_ERROR = 0;

	//
	// OAuth2错误的基础错误码。
	//
	public static final int ERROR_BASE_4096 = 4096;

	/**
	 * The specific codes count up from this base, from ERROR_8193 at base plus 1 to ERROR_8215 at
	 * base plus 23; each constant's name carries its value, so a change of value means a change of
	 * name.
	 */
	public static final int ERROR_BASE_8192 = 8192;  

	/**
	 * 用户名或密码错误
	 */
	public static final int ERROR_8193 = 8193;      

	/**
	 * 禁用
	 */
	public static final int ERROR_8194 = 8194; 
	/**
	 * 锁定
	 */
	public static final int ERROR_8195 = 8195;
	/**
	 * 用户过期
	 */
	public static final int ERROR_8196 = 8196;

	/**
	 * 该用户无权进入！
	 */
	public static final int ERROR_8197 = 8197;

	/**
	 * 此用户不允许登录！
	 */
	public static final int ERROR_8198 = 8198;
	/**
	 * 此用户名不存在!
	 */
	public static final int ERROR_8199 = 8199;

	/**
	 * 此用户存在!
	 */
	public static final int ERROR_8200 = 8200;
	/**
	 * 验证码不正确
	 */
	public static final int ERROR_8201 = 8201;  
	/**
	 * 用户名重复
	 */
	public static final int ERROR_8202 = 8202; 
	/**
	 * 手机号重复
	 */
	public static final int ERROR_8203 = 8203;
	/**
	 * 应用被禁止
	 */
	public static final int ERROR_8204 = 8204;

	/**
	 * 应用被锁定
	 */
	public static final int ERROR_8205 = 8205;

	/**
	 * 应用过期
	 */
	public static final int ERROR_8206 = 8206;

	/**
	 * 邮箱重复
	 */
	public static final int ERROR_8207 = 8207;
	/**
	 * 邮箱不正确
	 */
	public static final int ERROR_8208 = 8208;

	/**
	 * 验证码过期
	 */
	public static final int ERROR_8209 = 8209;
	/**
	 * 手机不存在
	 */
	public static final int ERROR_8210 = 8210;

	/**
	 * 验证码过期
	 */
	public static final int ERROR_8211 = 8211;

	/**
	 * 参数为空
	 */
	public static final int ERROR_8212 = 8212;

	/**
	 * 邮箱为空
	 */
	public static final int ERROR_8213 = 8213;

	/**
	 * 用户类型错误
	 */
	public static final int ERROR_8214 = 8214;


	/**
	 * 应用冲突
	 */
	public static final int ERROR_8215 = 8215;

}
