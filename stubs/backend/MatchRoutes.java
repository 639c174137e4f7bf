package backend;

/** The backend replacement's match creation, finding, joining, match passwords, monthly credit, user credits, messages to the admin. */
class MatchRoutes {

	static void register(final Backend b) {
		final Store s = b.store;
	}
}
