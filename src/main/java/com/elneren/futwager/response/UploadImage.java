/*
 * Only the url field is mapped; it stays null if the upload reply lacks it.
 */
package com.elneren.futwager.response;

import java.io.Serializable;

/**
 * Reply of the screenshot upload: the URL the image was stored under.
 */
public class UploadImage implements Serializable {

	private static final long serialVersionUID = 1L;

	private String url;

	public String getUrl() {
		return url;
	}
}
