/*
 * Holds one badge, set once by the constructor and only read afterwards; badgeTime is kept as the
 * string given, not parsed into a time.
 */
package com.elneren.futwager.response;

import java.io.Serializable;

/**
 * One badge earned by a user.
 */
public class UserBadgeVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private int badgeId;
	private int userId;
	private String badgeTime;
	private String badgeName;
	private String badgeDescription;

	/**
	 * Arguments map in order; badgeId and userId are both int, so swapping them still compiles.
	 */
	public UserBadgeVO(int badgeId, int userId, String badgeTime, String badgeName,
			String badgeDescription) {
		this.badgeId = badgeId;
		this.userId = userId;
		this.badgeTime = badgeTime;
		this.badgeName = badgeName;
		this.badgeDescription = badgeDescription;
	}

	public int getBadgeId() {
		return badgeId;
	}

	public int getUserId() {
		return userId;
	}

	public String getBadgeTime() {
		return badgeTime;
	}

	public String getBadgeName() {
		return badgeName;
	}

	public String getBadgeDescription() {
		return badgeDescription;
	}
}
