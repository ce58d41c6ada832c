/*
 * Captures the generic type ServiceResponse<AccoUserVO> so RestClient can deserialise the
 * registration reply into it. The task reference is only stored.
 */
package com.lorrorex.mobile.view;

import com.lorrorex.common.response.ServiceResponse;
import com.lorrorex.common.vo.baac.AccoUserVO;

import org.springframework.core.ParameterizedTypeReference;

class RegisterTypeReference extends ParameterizedTypeReference<ServiceResponse<AccoUserVO>> {
	final RegisterTask task;

	RegisterTypeReference(RegisterTask task) {
		this.task = task;
	}

}
