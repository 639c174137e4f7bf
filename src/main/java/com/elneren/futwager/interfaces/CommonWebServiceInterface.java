/*
 * Three success callbacks each take a CommonStatus for a different outcome, and they share the
 * single string error callback.
 */
package com.elneren.futwager.interfaces;

import com.elneren.futwager.response.CommonStatus;

public interface  CommonWebServiceInterface
{
	void commonopponentDataReceived(CommonStatus commonobj);
	void commonDataReceived(CommonStatus commonobj);
	void rejectbycreatorDataReceived(CommonStatus commonobj);
	void commonReceivedError(String commonReceivedError);
}
