package backend;

/** The backend replacement's in-app credit packs and credit refills. */
class InappRoutes {

	static void register(final Backend b) {
		final Store s = b.store;
	}
}
