/*
 * Only getters exist, so stc and std stay null unless a reflective reader fills them;
 * InappProductList compares stc with "0" and treats any other value as failure.
 */
package com.elneren.futwager.response.common;

import java.io.Serializable;

/**
 * Status block nested in most replies as "result": stc is the status code ("0" success, "1"
 * failure) and std the server's message text.
 */
public class Result implements Serializable {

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
