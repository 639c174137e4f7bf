/*
 * getPlayers may return null; PayoutScreen.payoutDataReceived checks for that and shows an empty
 * list.
 */
package com.elneren.futwager.payout;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the coin service's player search: the players matching the request.
 */
public class PayoutResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<PlayersResponse> players;

	public List<PlayersResponse> getPlayers() {
		return players;
	}
}
