/*
 * Binds the generic type ServiceResponse<LoginInfo> into a subclass so RestClient can deserialize
 * login replies.
 */
package com.lorrorex.mobile.util;

import com.lorrorex.common.response.ServiceResponse;
import com.lorrorex.common.vo.baac.LoginInfo;

import org.springframework.core.ParameterizedTypeReference;

class LoginInfoResponseType extends
		ParameterizedTypeReference<ServiceResponse<LoginInfo>> {

}
