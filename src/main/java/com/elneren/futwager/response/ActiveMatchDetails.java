package com.elneren.futwager.response;

import com.elneren.futwager.response.common.Result;

import java.io.Serializable;

/**
 * Reply of the active match call: status plus the user's current match.
 */
public class ActiveMatchDetails implements Serializable {

	private static final long serialVersionUID = 1L;

	private Result result;
	private MatchVO matchVO;

	public Result getResult() {
		return result;
	}

	public MatchVO getMatchVO() {
		return matchVO;
	}
}
