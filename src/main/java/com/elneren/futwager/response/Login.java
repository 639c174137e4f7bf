/*
 * Response holder wrapping a Result and a LoginDTO.
 */
package com.elneren.futwager.response;

import com.elneren.futwager.response.common.Result;

import java.io.Serializable;

public class Login implements Serializable {

	/**
	 * A fixed version id keeps the serialized form compatible across compatible field changes,
	 * unlike the other response classes here, which rely on a computed one.
	 */
	private static final long serialVersionUID = 1L;
	
	
	private Result result;
	private LoginDTO loginDTO;
	
	public LoginDTO getLoginDTO() {
		return loginDTO;
	}
	
	public void setLoginDTO(LoginDTO loginDTO) {
		this.loginDTO = loginDTO;
	}
	
	public Result getResult() {
		return result;
	}
	
	public void setResult(Result result) {
		this.result = result;
	}
}
