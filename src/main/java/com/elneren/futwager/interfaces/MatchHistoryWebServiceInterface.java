/*
 * Callback pair delivering a History result or an error message string.
 */
package com.elneren.futwager.interfaces;

import com.elneren.futwager.response.History;

public interface MatchHistoryWebServiceInterface {
	void historyDataReceived(History historyobj);
	void historyReceivedError(String historyReceivedError);
}
