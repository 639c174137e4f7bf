/*
 * Pairs a Result with the registered user's UserDetails as one reply; both start null until set.
 */
package com.elneren.futwager.response;

import com.elneren.futwager.response.common.Result;

import java.io.Serializable;

public class Registration implements Serializable{

	private static final long serialVersionUID = 764636319272260112L;
	private Result result;
	private UserDetails userVO;
	
	public Result getResult() {
		return result;
	}
	public void setResult(Result result) {
		this.result = result;
	}
	public UserDetails getUserVO() {
		return userVO;
	}
	public void setUserVO(UserDetails userVO) {
		this.userVO = userVO;
	}
	@Override
	public String toString() {
		// UserDetails declares no toString, so its part of this text is the default class name and
		// hash code rather than its field values.
		return "Registration [result=" + result + ", userVO=" + userVO + "]";
	}
	
	
}
