/*
 * Club data arrives as a Console. The commonstatus pair has the same signatures as those in
 * JoinMatchWebServiceInterface, so one class can satisfy both interfaces with one method each.
 */
package com.elneren.futwager.interfaces;

import com.elneren.futwager.response.CommonStatus;
import com.elneren.futwager.response.Console;

public interface MatchCreatorWebServiceInterface 
{   

	void clubDataReceived(Console clubobj);
	void clubReceivedError(String clubReceivedError);

	void commonstatusDataReceived(CommonStatus commonstatusobj);
	void commonstatusReceivedError(String commonstatusReceivedError);
}
