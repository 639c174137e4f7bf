/*
 * Reply object pairing a Result with one UserStatisticsDTO; both are null until their setters are
 * called, and nothing links them.
 */
package com.elneren.futwager.response;

import com.elneren.futwager.response.common.Result;

import java.io.Serializable;

public class UserStatistics implements Serializable {

	private Result result;
	private UserStatisticsDTO userStatisticsDTO;

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public UserStatisticsDTO getUserStatisticsDTO() {
		return userStatisticsDTO;
	}

	public void setUserStatisticsDTO(UserStatisticsDTO userStatisticsDTO) {
		this.userStatisticsDTO = userStatisticsDTO;
	}

	

}
