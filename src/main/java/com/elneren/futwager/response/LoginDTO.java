/*
 * Login payload: the user's UserDetails, one ConsoleVO, an int credit count, gcStatus as text and
 * an int monthlyCrdtSts. All are plain fields with getters and setters.
 */
package com.elneren.futwager.response;

import java.io.Serializable;

public class LoginDTO implements Serializable {

	private UserDetails userVO;
	private ConsoleVO consoleVO;
	private int credits;
	/**
	 * A String here but an int in EditProfile, so convert one before comparing the two.
	 */
	private String gcStatus;
	private int monthlyCrdtSts;

	
	public int getMonthlyCrdtSts() {
		return monthlyCrdtSts;
	}

	public void setMonthlyCrdtSts(int monthlyCrdtSts) {
		this.monthlyCrdtSts = monthlyCrdtSts;
	}

	public ConsoleVO getConsoleVO() {
		return consoleVO;
	}

	public void setConsoleVO(ConsoleVO consoleVO) {
		this.consoleVO = consoleVO;
	}
	
	public UserDetails getUserVO() {
		return userVO;
	}
	public void setUserVO(UserDetails userVO) {
		this.userVO = userVO;
	}
	public int getCredits() {
		return credits;
	}
	public void setCredits(int credits) {
		this.credits = credits;
	}
	public String getGcStatus() {
		return gcStatus;
	}
	public void setGcStatus(String gcStatus) {
		this.gcStatus = gcStatus;
	}
}
