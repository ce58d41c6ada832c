/*
 * Captures ServiceResponse<Double> as a runtime type for Spring's ParameterizedTypeReference,
 * which reads it from this subclass's generic superclass when deserializing a score reply.
 */
package com.lorrorex.mobile.activity;

import com.lorrorex.common.response.ServiceResponse;

import org.springframework.core.ParameterizedTypeReference;

//评分接口返回值的类型引用
class ScoreResponseTypeReference extends ParameterizedTypeReference<ServiceResponse<Double>> {
	final ClassCommentActivity.SubmitCommentTask owner;

	ScoreResponseTypeReference(final ClassCommentActivity.SubmitCommentTask owner) {
		this.owner = owner;
	}

}
