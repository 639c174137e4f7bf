/*
 * Two callback pairs, cancel and delete, each receiving a CreatorOpponentCancelStatus on success
 * or an error string on failure.
 */
package com.elneren.futwager.interfaces;

import com.elneren.futwager.response.CreatorOpponentCancelStatus;

public interface CreatorOpponentCancelWebServiceInterface 
{	
	void cancelDataReceived(CreatorOpponentCancelStatus cancelobj);
	void cancelReceivedError(String cancelReceivedError);
	
	void deleteDataReceived(CreatorOpponentCancelStatus deleteobj);
	void deleteReceivedError(String deleteReceivedError);
}
