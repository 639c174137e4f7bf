/*
 * Adds nothing to Result; stc and std are read at the top level.
 */
package com.elneren.futwager.response;

import com.elneren.futwager.response.common.Result;

/**
 * Flat status reply of the account validation call.
 */
public class Validation extends Result {

	private static final long serialVersionUID = 1L;
}
