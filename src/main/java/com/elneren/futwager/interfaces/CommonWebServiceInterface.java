package com.elneren.futwager.interfaces;

import com.elneren.futwager.response.CommonStatus;

/**
 * Three success callbacks share CommonStatus and use one common error callback.
 */
public interface  CommonWebServiceInterface
{
	void commonopponentDataReceived(CommonStatus validateobj);
	void commonDataReceived(CommonStatus validateobj);
	void rejectbycreatorDataReceived(CommonStatus validateobj);
	void commonReceivedError(String revalidationstatusReceivedError);
}
