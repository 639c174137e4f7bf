/*
 * Holds one push notification between two users together with the match it refers to. The single
 * constructor fills all ten fields at once, and the setters allow later changes. Because a
 * constructor is declared without a no-argument one, every instance comes from it.
 */
package com.elneren.futwager.response;

import java.io.Serializable;

public class NotificationVOS implements Serializable {
	private String pushTitle;
	/**
	 * matchId is kept alongside matchVO, and nothing here checks that it equals
	 * matchVO.getMatchId(), so the two can disagree if a caller passes mismatched values.
	 */
	private int matchId;
	private int notifyId;
	private int recieverUserId;
	private String pushMessage;
	private String notifyDate;
	/**
	 * pushMessageType and status are plain ints with no range check here.
	 */
	private int pushMessageType;
	private int senderUserId;
	private int status;

	/**
	 * Keeps the reference it is given, so later changes to that MatchVO made through other
	 * references show here; it is null if the caller passes null.
	 */
	private MatchVO matchVO;


	
	

	public NotificationVOS(String pushTitle,int matchId, int notifyId, int recieverUserId, String pushMessage,
			String notifyDate, int pushMessageType, int senderUserId, int status,MatchVO matchVO) {
		this.pushTitle = pushTitle;
		this.matchId = matchId;
		this.notifyId = notifyId;
		this.recieverUserId = recieverUserId;
		this.pushMessage = pushMessage;
		this.notifyDate = notifyDate;
		this.pushMessageType = pushMessageType;
		this.senderUserId = senderUserId;
		this.status = status;
		this.matchVO=matchVO;
	}
	public String getPushTitle() {
		return pushTitle;
	}
	public void setPushTitle(String pushTitle) {
		this.pushTitle = pushTitle;
	}
	
	
	public MatchVO getMatchVO() {
		return matchVO;
	}
	public void setMatchVO(MatchVO matchVO) {
		this.matchVO = matchVO;
	}
	public int getMatchId() {
		return matchId;
	}
	public void setMatchId(int matchId) {
		this.matchId = matchId;
	}
	public int getNotifyId() {
		return notifyId;
	}
	public void setNotifyId(int notifyId) {
		this.notifyId = notifyId;
	}
	public int getRecieverUserId() {
		return recieverUserId;
	}
	public void setRecieverUserId(int recieverUserId) {
		this.recieverUserId = recieverUserId;
	}
	public String getPushMessage() {
		return pushMessage;
	}
	public void setPushMessage(String pushMessage) {
		this.pushMessage = pushMessage;
	}
	public String getNotifyDate() {
		return notifyDate;
	}
	public void setNotifyDate(String notifyDate) {
		this.notifyDate = notifyDate;
	}
	public int getPushMessageType() {
		return pushMessageType;
	}
	public void setPushMessageType(int pushMessageType) {
		this.pushMessageType = pushMessageType;
	}
	public int getSenderUserId() {
		return senderUserId;
	}
	public void setSenderUserId(int senderUserId) {
		this.senderUserId = senderUserId;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}

	
}
