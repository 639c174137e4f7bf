/*
 * Adds nothing to Result, so stc and std sit at the reply's top level.
 */
package com.elneren.futwager.response;

import com.elneren.futwager.response.common.Result;

/**
 * Flat status reply of the match cancel and delete calls.
 */
public class CreatorOpponentCancelStatus extends Result {

	private static final long serialVersionUID = 1L;
}
