/*
 * Holds a user's profile, login and account data along with match tallies, as fields with getters
 * and setters only. No constructor is declared, so the default one leaves every string null and
 * every count 0 until setters run. Nothing here derives one value from another: each count is
 * stored as given, so keeping them consistent is up to whoever fills the object. No equals,
 * hashCode or toString is declared, so instances compare by identity and print as class name with
 * hash code.
 */
package com.elneren.futwager.response;

import java.io.Serializable;

public class UserDetails implements Serializable{

	private String fname;
	private String lname;
	private int userId;
	private String nickname;
	private String gender;
	private String macId;
	private String profilePic;
	/**
	 * Stored as text. The getter and setter keep the underscore, so the bean property name derived
	 * from them is last_login_date, unlike the camel-case names of the other properties.
	 */
	private String last_login_date;
	private int createdMatchCnt;
	private int drawCnt;
	private int wonCnt;
	private int lostCnt;
	private int inviteCnt;
	private int status;
	private String email;
	private String language;
	private String country;
	/**
	 * matchResultSts, pwdResetStatus and status are plain ints with no range check here.
	 */
	private int matchResultSts;
	private int pwdResetStatus;
	private int notificationCount;
	/**
	 * playedMatches is stored on its own and is not computed from wonCnt, drawCnt and lostCnt.
	 * With 3 wins, 1 draw and 2 losses it need not read back 6 unless the caller set it so.
	 */
	private int playedMatches;
	private int latestBadgeId;
	/**
	 * secEmail is a separate field from email; setting one leaves the other unchanged.
	 */
	private String secEmail;
	
	

	public String getSecEmail() {
		return secEmail;
	}

	public void setSecEmail(String secEmail) {
		this.secEmail = secEmail;
	}

	public int getLatestBadgeId() {
		return latestBadgeId;
	}

	public void setLatestBadgeId(int latestBadgeId) {
		this.latestBadgeId = latestBadgeId;
	}

	public int getPlayedMatches() {
		return playedMatches;
	}

	public void setPlayedMatches(int playedMatches) {
		this.playedMatches = playedMatches;
	}

	public int getNotificationCount() {
		return notificationCount;
	}

	public void setNotificationCount(int notificationCount) {
		this.notificationCount = notificationCount;
	}

	public int getPwdResetStatus() {
		return pwdResetStatus;
	}
	
	public void setPwdResetStatus(int pwdResetStatus) {
		this.pwdResetStatus = pwdResetStatus;
	}
	
	public int getMatchResultSts() {
		return matchResultSts;
	}
	
	public void setMatchResultSts(int matchResultSts) {
		this.matchResultSts = matchResultSts;
	}
	
	public String getFname() {
		return fname;
	}
	public void setFname(String fname) {
		this.fname = fname;
	}
	public String getLname() {
		return lname;
	}
	public void setLname(String lname) {
		this.lname = lname;
	}
	public int getUserId() {
		return userId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public String getGender() {
		return gender;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public String getMacId() {
		return macId;
	}
	public void setMacId(String macId) {
		this.macId = macId;
	}
	public String getProfilePic() {
		return profilePic;
	}
	public void setProfilePic(String profilePic) {
		this.profilePic = profilePic;
	}
	public String getLast_login_date() {
		return last_login_date;
	}
	public void setLast_login_date(String last_login_date) {
		this.last_login_date = last_login_date;
	}
	public int getCreatedMatchCnt() {
		return createdMatchCnt;
	}
	public void setCreatedMatchCnt(int createdMatchCnt) {
		this.createdMatchCnt = createdMatchCnt;
	}
	public int getDrawCnt() {
		return drawCnt;
	}
	public void setDrawCnt(int drawCnt) {
		this.drawCnt = drawCnt;
	}
	public int getWonCnt() {
		return wonCnt;
	}
	public void setWonCnt(int wonCnt) {
		this.wonCnt = wonCnt;
	}
	public int getLostCnt() {
		return lostCnt;
	}
	public void setLostCnt(int lostCnt) {
		this.lostCnt = lostCnt;
	}
	public int getInviteCnt() {
		return inviteCnt;
	}
	public void setInviteCnt(int inviteCnt) {
		this.inviteCnt = inviteCnt;
	}
	/**
	 * @return the status
	 */
	public int getStatus() {
		return status;
	}
	/**
	 * @param status the status to set
	 */
	public void setStatus(int status) {
		this.status = status;
	}
	/**
	 * @return the email
	 */
	public String getEmail() {
		return email;
	}
	/**
	 * @param email the email to set
	 */
	public void setEmail(String email) {
		this.email = email;
	}
	/**
	 * @return the language
	 */
	public String getLanguage() {
		return language;
	}
	/**
	 * @param language the language to set
	 */
	public void setLanguage(String language) {
		this.language = language;
	}
	/**
	 * @return the country
	 */
	public String getCountry() {
		return country;
	}
	/**
	 * @param country the country to set
	 */
	public void setCountry(String country) {
		this.country = country;
	}



}
