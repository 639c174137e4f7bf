/*
 * Pairs the nested result status with matchResultDTO; matchResultDTO stays null when the reply
 * carries no result object.
 */
package com.elneren.futwager.response;

import com.elneren.futwager.response.common.Result;

import java.io.Serializable;

/**
 * Reply of the match result call: status plus the result code and text.
 */
public class MatchResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private Result result;
	private MatchResultDTO matchResultDTO;

	public Result getResult() {
		return result;
	}

	public MatchResultDTO getMatchResultDTO() {
		return matchResultDTO;
	}
}
