/*
 * Type token for a ServiceResponse<AccoUserVO> body, passed by UpdatePasswordTask to
 * RestClient.post so the generic type is kept at runtime; owner is only stored.
 */
package com.lorrorex.mobile.view;

import com.lorrorex.common.response.ServiceResponse;
import com.lorrorex.common.vo.baac.AccoUserVO;

import org.springframework.core.ParameterizedTypeReference;

class UpdatePasswordResponseType extends ParameterizedTypeReference<ServiceResponse<AccoUserVO>> {
  final UpdatePasswordTask owner;

  UpdatePasswordResponseType(UpdatePasswordTask owner) {
    this.owner = owner;
  }
}
