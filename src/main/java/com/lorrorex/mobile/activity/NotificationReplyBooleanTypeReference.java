/*
 * Subclassing ParameterizedTypeReference keeps ServiceResponse<Boolean> in the class's generic
 * signature, so Spring can resolve the full type at runtime.
 */
package com.lorrorex.mobile.activity;

import com.lorrorex.common.response.ServiceResponse;

import org.springframework.core.ParameterizedTypeReference;

//回执接口返回值的类型引用
class NotificationReplyBooleanTypeReference extends ParameterizedTypeReference<ServiceResponse<Boolean>> {
	final NotificationReplyDetailActivity.SubmitReceiptTask owner;

	NotificationReplyBooleanTypeReference(final NotificationReplyDetailActivity.SubmitReceiptTask owner) {
		this.owner = owner;
	}
}
