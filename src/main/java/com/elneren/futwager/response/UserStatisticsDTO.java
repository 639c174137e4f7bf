/*
 * Collects a user's badge, credit figures, experience points and UserDetails into one object for
 * the statistics reply, storing each value as given.
 */
package com.elneren.futwager.response;

import java.io.Serializable;

public class UserStatisticsDTO implements Serializable {

	private UserBadgeVO badgeVO;
	/**
	 * The credit amounts are independent longs, and credits is not computed from the other four.
	 * With 100 purchased and 20 won, credits need not read 120.
	 */
	private long credits;
	private long reservedCredit;
	private long purchsdCredit;
	private long wonCredit;
	private long paidOutCredit;
	private long xpPoints;
	/**
	 * Has package access, unlike the other fields, and starts null.
	 */
	UserDetails userVO;

	public UserDetails getUserVO() {
		return userVO;
	}


	public void setUserVO(UserDetails userVO) {
		this.userVO = userVO;
	}


	public UserBadgeVO getBadgeVO() {
		return badgeVO;
	}

	public void setBadgeVO(UserBadgeVO badgeVO) {
		this.badgeVO = badgeVO;
	}

	public long getCredits() {
		return credits;
	}

	public void setCredits(long credits) {
		this.credits = credits;
	}

	public long getReservedCredit() {
		return reservedCredit;
	}

	public void setReservedCredit(long reservedCredit) {
		this.reservedCredit = reservedCredit;
	}

	public long getPurchsdCredit() {
		return purchsdCredit;
	}

	public void setPurchsdCredit(long purchsdCredit) {
		this.purchsdCredit = purchsdCredit;
	}

	public long getWonCredit() {
		return wonCredit;
	}

	public void setWonCredit(long wonCredit) {
		this.wonCredit = wonCredit;
	}

	public long getPaidOutCredit() {
		return paidOutCredit;
	}

	public void setPaidOutCredit(long paidOutCredit) {
		this.paidOutCredit = paidOutCredit;
	}

	public long getXpPoints() {
		return xpPoints;
	}

	public void setXpPoints(long xpPoints) {
		this.xpPoints = xpPoints;
	}

	

}
