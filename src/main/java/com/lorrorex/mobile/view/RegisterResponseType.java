/*
 * Type token telling RestClient.getForBody in RegisterTask2 to read the body as a Boolean.
 */
package com.lorrorex.mobile.view;

import org.springframework.core.ParameterizedTypeReference;

class RegisterResponseType extends ParameterizedTypeReference<Boolean> {
  final RegisterTask2 owner;

  RegisterResponseType(RegisterTask2 owner) {
    this.owner = owner;
  }
}
