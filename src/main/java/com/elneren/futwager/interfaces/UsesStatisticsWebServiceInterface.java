/*
 * Callback pair delivering a UserStatistics result or an error message string.
 */
package com.elneren.futwager.interfaces;

import com.elneren.futwager.response.UserStatistics;

public interface UsesStatisticsWebServiceInterface {

	void userStaticsDataReceived(UserStatistics userobj);
	void userStaticsReceivedError(String userReceivedError);
	
}
