package com.elneren.futwager.response;

import java.io.Serializable;

/**
 * Flat status reply (stc, std at the top level) shared by the status-only calls.
 */
public class CommonStatus implements Serializable {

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
