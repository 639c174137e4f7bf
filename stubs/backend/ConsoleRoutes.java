package backend;

/** The backend replacement's console services: list, add, edit, activate, delete. */
class ConsoleRoutes {

	static void register(final Backend b) {
		final Store s = b.store;
	}
}
