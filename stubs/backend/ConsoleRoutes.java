package backend;

import backend.Backend.Call;
import backend.Store.Console;

import com.google.gson.JsonObject;

/** The backend replacement's console services: list, add, edit, activate, delete. */
class ConsoleRoutes {

	static final int MAX_CONSOLES = 4;

	static void register(final Backend b) {
		final Store s = b.store;

		b.route("console/getAllConsoles", call -> {
			if (s.consoles(call.userId).isEmpty())
				return Backend.wrapped("1", "No console available");
			return reply(s, call.userId, "Success");
		});

		b.route("console/addConsole", call -> {
			int type = call.num("consoleType");
			String tag = call.str("consoleGamerTagOrPsn");
			if (s.consoles(call.userId).size() >= MAX_CONSOLES)
				return Backend.wrapped("1", "Already 4 console added");
			if (find(s, call) != null)
				return Backend.wrapped("1", "Console with same type and gamertag already added");
			if (s.console(call.userId, type) != null)
				return Backend.wrapped("1", "Console with same type already added");
			Console c = new Console();
			c.consoleId = s.nextId();
			c.userId = call.userId;
			c.consoleType = type;
			c.consoleGamerTagOrPsn = tag;
			c.clubName = call.str("clubName");
			c.consoleStatus = Store.CONSOLE_INACTIVE;
			s.consoles.add(c);
			return reply(s, call.userId, "Console added successfully");
		});

		b.route("console/editConsole", call -> {
			Console c = find(s, call);
			String club = call.str("clubName");
			if (c == null || club == null || club.isEmpty())
				return Backend.wrapped("1", "console not edited successfully");
			c.clubName = club;
			if (call.str("consoleDec") != null)
				c.consoleDec = call.str("consoleDec");
			return reply(s, call.userId, "console edited successfully");
		});

		b.route("console/activateConsole", call -> {
			Console c = find(s, call);
			if (c == null)
				return Backend.wrapped("1", "console activation failed");
			for (Console o : s.consoles(call.userId))
				o.consoleStatus = Store.CONSOLE_INACTIVE;
			c.consoleStatus = Store.CONSOLE_ACTIVE;
			return reply(s, call.userId, "console activated successfully");
		});

		b.route("console/deleteConsole", call -> {
			Console c = find(s, call);
			if (c == null)
				return Backend.wrapped("1", "console not deleted successfully");
			s.consoles.remove(c);
			return reply(s, call.userId, "console deleted successfully");
		});
	}

	/** The user's console of the call's consoleType and gamer tag. */
	static Console find(Store s, Call call) {
		for (Console c : s.consoles(call.userId))
			if (c.consoleType == call.num("consoleType") && c.consoleGamerTagOrPsn != null
					&& c.consoleGamerTagOrPsn.equalsIgnoreCase(call.str("consoleGamerTagOrPsn")))
				return c;
		return null;
	}

	/** The Console reply: the user's consoles and the credit of the active one. */
	static JsonObject reply(Store s, int userId, String std) {
		Console active = s.activeConsole(userId);
		JsonObject o = Backend.wrapped("0", std);
		o.add("consoleVO", Backend.json(s.consoles(userId)));
		o.addProperty("credit", active == null ? 0 : active.credits);
		return o;
	}
}
