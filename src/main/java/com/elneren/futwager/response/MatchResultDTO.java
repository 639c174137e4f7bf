/*
 * Carries a match result both as text and as an int code; the two are set separately, so nothing
 * keeps them in agreement.
 */
package com.elneren.futwager.response;

import java.io.Serializable;

public class MatchResultDTO implements Serializable {
	
	
	private String matchResult;
	private int matchResultCode;

	public int getMatchResultCode() {
		return matchResultCode;
	}

	public void setMatchResultCode(int matchResultCode) {
		this.matchResultCode = matchResultCode;
	}

	public String getMatchResult() {
		return matchResult;
	}
	public void setMatchResult(String matchResult) {
		this.matchResult = matchResult;
	}

	
}
