/*
 * Same shape as PlayingMatchDetails, a result status plus matchVO, with no fields of its own.
 */
package com.elneren.futwager.response;

/**
 * Reply of the active match call: status plus the user's current match.
 */
public class ActiveMatchDetails extends PlayingMatchDetails {

	private static final long serialVersionUID = 1L;
}
