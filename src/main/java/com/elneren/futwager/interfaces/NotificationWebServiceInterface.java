/*
 * Three callback pairs, each success method with a string error partner: the notification list as
 * AllNotification, opponent details as OpponentUserdetails, and an acknowledgement result as
 * CommonStatus.
 */
package com.elneren.futwager.interfaces;

import com.elneren.futwager.response.AllNotification;
import com.elneren.futwager.response.CommonStatus;
import com.elneren.futwager.response.OpponentUserdetails;

public interface NotificationWebServiceInterface 
{	
	void notificationDataReceived(AllNotification notobj);
	void notificationReceivedError(String notReceivedError);
	
	void opponentDataReceived(OpponentUserdetails opponentobj);
	void opponentReceivedError(String opponentReceivedError);
	
	void notificationacknowldgementDataReceived(CommonStatus notacknowobj);
	void notificationacknowldgementReceivedError(String notacknowReceivedError);
}
