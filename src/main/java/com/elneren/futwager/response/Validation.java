package com.elneren.futwager.response;

import java.io.Serializable;

/**
 * Flat status reply of the account validation call.
 */
public class Validation implements Serializable {

	private static final long serialVersionUID = 1L;

	private String stc;
	private String std;

	public String getStc() {
		return stc;
	}

	public String getStd() {
		return std;
	}
}
