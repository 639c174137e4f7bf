/*
 * Replacement for the outside coin service (player card information) that can't be had here.
 * It is served by the backend replacement's HTTP server under PATH.
 */
package coinservice;

import backend.Backend;

public class CoinService {

	public static final String PATH = "/coinservice/api/v1/";

	public static void register(final Backend b) {
	}
}
