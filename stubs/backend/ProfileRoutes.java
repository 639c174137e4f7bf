package backend;

/** The backend replacement's profile, statistics, badges, invitations and payouts. */
class ProfileRoutes {

	static void register(final Backend b) {
		final Store s = b.store;
	}
}
