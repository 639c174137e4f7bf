/*
 * Holds two int counts, credit and reservedCredit, each 0 until set; nothing here relates or
 * checks the two.
 */
package com.elneren.futwager.response;

import java.io.Serializable;

public class CreditsDTO implements Serializable {

	int credit;
	int reservedCredit;
	
	public int getReservedCredit() {
		return reservedCredit;
	}

	public void setReservedCredit(int reservedCredit) {
		this.reservedCredit = reservedCredit;
	}

	public int getCredit() {
		return credit;
	}

	public void setCredit(int credit) {
		this.credit = credit;
	}

	
}
