/*
 * Pairs the nested result status with userDTO, the profile; userDTO stays null when the reply
 * carries no user.
 */
package com.elneren.futwager.response;

import com.elneren.futwager.response.common.Result;

import java.io.Serializable;

/**
 * Reply of the user details call: status plus the user's profile.
 */
public class OpponentUserdetails implements Serializable {

	private static final long serialVersionUID = 1L;

	private Result result;
	private UserDTO userDTO;

	public Result getResult() {
		return result;
	}

	public UserDTO getUserDTO() {
		return userDTO;
	}
}
