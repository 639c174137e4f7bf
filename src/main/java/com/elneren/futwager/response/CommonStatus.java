/*
 * Adds nothing to Result, so stc and std are read at the reply's top level rather than nested.
 */
package com.elneren.futwager.response;

import com.elneren.futwager.response.common.Result;

/**
 * Flat status reply (stc, std at the top level) shared by the status-only calls.
 */
public class CommonStatus extends Result {

	private static final long serialVersionUID = 1L;
}
