/*
 * Callback pair for one request: an ActiveMatchDetails result on success, or an error message
 * string otherwise.
 */
package com.elneren.futwager.interfaces;

import com.elneren.futwager.response.ActiveMatchDetails;

public interface ActiveMatchWebServiceInterface {
	void activeDataReceived(ActiveMatchDetails activeobj);
	void activeReceivedError(String activeReceivedError);
}
