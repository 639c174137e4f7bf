/*
 * Pairs the nested result status with matchHistoryVo, the past matches; matchHistoryVo stays null
 * when the reply carries no such list.
 */
package com.elneren.futwager.response;

import com.elneren.futwager.response.common.Result;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the match history call: status plus one page of past matches.
 */
public class History implements Serializable {

	private static final long serialVersionUID = 1L;

	private Result result;
	private List<MatchHistoryVO> matchHistoryVo;

	public Result getResult() {
		return result;
	}

	public List<MatchHistoryVO> getMatchHistoryVo() {
		return matchHistoryVo;
	}
}
