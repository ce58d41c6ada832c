/*
 * Type token for a ServiceResponse<Integer> body, built by FetchRegisterVerifyCodeTask for
 * RestClient.post so the generic type survives erasure; owner is only stored.
 */
package com.lorrorex.mobile.view;

import com.lorrorex.common.response.ServiceResponse;

import org.springframework.core.ParameterizedTypeReference;

class FetchRegisterVerifyCodeResponseType extends ParameterizedTypeReference<ServiceResponse<Integer>> {
  final FetchRegisterVerifyCodeTask owner;

  FetchRegisterVerifyCodeResponseType(FetchRegisterVerifyCodeTask owner) {
    this.owner = owner;
  }
}
