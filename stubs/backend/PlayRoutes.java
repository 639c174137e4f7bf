package backend;

/** The backend replacement's match handshake, play, results, disputes, notifications and history. */
class PlayRoutes {

	static void register(final Backend b) {
		final Store s = b.store;
	}
}
