/*
 * Callback pair delivering a CommonStatus on success or an error message string.
 */
package com.elneren.futwager.interfaces;

import com.elneren.futwager.response.CommonStatus;

public interface JoinMatchWebServiceInterface 
{
	void commonstatusDataReceived(CommonStatus commonstatusobj);
	void commonstatusReceivedError(String commonstatusReceivedError);
}
