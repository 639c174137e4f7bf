/*
 * Maps only the nested result block; any other fields of the reply are not read into this class.
 */
package com.elneren.futwager.response;

import com.elneren.futwager.response.common.Result;

import java.io.Serializable;

/**
 * Reply of the change password call; only the status is read.
 */
public class InviteResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private Result result;

	public Result getResult() {
		return result;
	}
}
