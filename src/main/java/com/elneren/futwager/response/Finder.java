/*
 * Pairs the nested result status with matchVO, the open matches; matchVO stays null if the reply
 * has no such list.
 */
package com.elneren.futwager.response;

import com.elneren.futwager.response.common.Result;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the match finder call: status plus one page of open matches.
 */
public class Finder implements Serializable {

	private static final long serialVersionUID = 1L;

	private Result result;
	private List<MatchVO> matchVO;

	public Result getResult() {
		return result;
	}

	public List<MatchVO> getMatchVO() {
		return matchVO;
	}
}
