/*
 * Type token that lets the exchange call in ValidateResetCodeTask read the response body as a
 * Boolean.
 */
package com.lorrorex.mobile.view;

import org.springframework.core.ParameterizedTypeReference;

class ValidateResetCodeResponseType extends ParameterizedTypeReference<Boolean> {
  final ValidateResetCodeTask owner;

  ValidateResetCodeResponseType(ValidateResetCodeTask owner) {
    this.owner = owner;
  }
}
