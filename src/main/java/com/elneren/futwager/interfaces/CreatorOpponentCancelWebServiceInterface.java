package com.elneren.futwager.interfaces;

import com.elneren.futwager.response.CreatorOpponentCancelStatus;

/**
 * Cancel and delete callbacks, each paired with its own error method.
 */
public interface CreatorOpponentCancelWebServiceInterface 
{	
	void cancelDataReceived(CreatorOpponentCancelStatus revalidationobj);
	void cancelReceivedError(String cancelReceivedError);
	
	void deleteDataReceived(CreatorOpponentCancelStatus revalidationobj);
	void deleteReceivedError(String deleteReceivedError);
}
