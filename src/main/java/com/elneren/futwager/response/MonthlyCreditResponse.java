/*
 * Pairs the nested result status with creditsDTO, the credit counts; creditsDTO stays null when
 * the reply leaves it out.
 */
package com.elneren.futwager.response;

import com.elneren.futwager.response.common.Result;

import java.io.Serializable;

/**
 * Reply of the user credit calls: status plus the credit counts.
 */
public class MonthlyCreditResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private Result result;
	private CreditsDTO creditsDTO;

	public Result getResult() {
		return result;
	}

	public CreditsDTO getCreditsDTO() {
		return creditsDTO;
	}
}
