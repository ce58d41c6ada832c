/*
 * Subclasses Spring's ParameterizedTypeReference so the generic type ServiceResponse<LoginInfo>
 * survives erasure and can be passed to RestClient.post.
 */
package com.lorrorex.mobile.view;

import com.lorrorex.common.response.ServiceResponse;
import com.lorrorex.common.vo.baac.LoginInfo;

import org.springframework.core.ParameterizedTypeReference;

class LoginResponseType extends
    ParameterizedTypeReference<ServiceResponse<LoginInfo>> {
    final LoginTask task;
    
    LoginResponseType(LoginTask task) {
        this.task = task;
    }
}
