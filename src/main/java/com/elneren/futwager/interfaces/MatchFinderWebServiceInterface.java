/*
 * Callback pair delivering a Finder result or an error message string.
 */
package com.elneren.futwager.interfaces;

import com.elneren.futwager.response.Finder;

public interface MatchFinderWebServiceInterface {
	void finderDataReceived(Finder finderobj);
	void finderReceivedError(String FinderReceivedError);
}
