/*
 * Holds no fields; its only member is a no-argument constructor.
 */
package com.elneren.futwager.payout;

public class ErrorResponse {
	public ErrorResponse() {
		super();
	}
}
