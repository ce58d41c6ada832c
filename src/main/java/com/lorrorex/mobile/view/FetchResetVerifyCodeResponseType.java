/*
 * Type token for a ServiceResponse<Integer> body, built by FetchResetVerifyCodeTask for
 * RestClient.post so the generic type survives erasure; owner is only stored.
 */
package com.lorrorex.mobile.view;

import com.lorrorex.common.response.ServiceResponse;

import org.springframework.core.ParameterizedTypeReference;

class FetchResetVerifyCodeResponseType extends ParameterizedTypeReference<ServiceResponse<Integer>> {
  final FetchResetVerifyCodeTask owner;

  FetchResetVerifyCodeResponseType(FetchResetVerifyCodeTask owner) {
    this.owner = owner;
  }
}
