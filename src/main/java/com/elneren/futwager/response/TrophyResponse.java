/*
 * Wraps a list of payout request entries with a Result for one reply; both fields start null until
 * their setters run.
 */
package com.elneren.futwager.response;

import com.elneren.futwager.response.common.Result;

import java.io.Serializable;
import java.util.List;

public class TrophyResponse implements Serializable {
	/**
	 * This field has package access, unlike result, so code in the same package can also reach it
	 * directly.
	 */
	List<PayOutRequestVOS> payOutRequestVOs;
	private Result result;

	public List<PayOutRequestVOS> getPayOutRequestVOs() {
		return payOutRequestVOs;
	}

	public void setPayOutRequestVOs(List<PayOutRequestVOS> payOutRequestVOs) {
		this.payOutRequestVOs = payOutRequestVOs;
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

}
