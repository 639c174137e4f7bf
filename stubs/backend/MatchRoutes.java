package backend;

import backend.Store.Console;
import backend.Store.Match;
import backend.Store.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** The backend replacement's match creation, finding, joining, match passwords, monthly credit, user credits, messages to the admin. */
class MatchRoutes {

	/** The credit granted once a month, the size of the findMatch pages, and where messages to the admin go. */
	static final int MONTHLY_CREDIT = 10000, PAGE = 10;
	static final String ADMIN = "admin@futwager.example";

	static void register(final Backend b) {
		final Store s = b.store;

		b.route("match/createMatch", call -> {
			Console c = s.activeConsole(call.userId);
			int coins = call.num("matchCoins");
			boolean priv = "2".equals(call.str("matchType"));
			String pwd = call.str("matchPwd");
			if (c == null)
				return Backend.flat("1", "Activate a console first");
			if (busy(s, call.userId))
				return Backend.flat("1", "You already have an active match");
			if (coins <= 0 || c.credits < coins)
				return Backend.flat("1", "Not enough credit for this match");
			if (priv && (pwd == null || pwd.isEmpty()))
				return Backend.flat("1", "A private match needs a password");
			Match m = new Match();
			m.matchId = s.nextId();
			m.creatorUserId = call.userId;
			m.consoleType = c.consoleType;
			m.matchType = priv ? 2 : 1;
			m.matchCoin = coins;
			m.status = Store.MATCH_OPEN;
			m.matchDesc = call.str("matchDesc");
			m.continent = call.str("continent");
			m.country = call.str("country");
			m.creatorGcTag = c.consoleGamerTagOrPsn;
			m.creatorClubName = call.str("clubName");
			m.createdTym = Store.now();
			m.password = priv ? pwd : null;
			s.matches.add(m);
			c.credits -= coins;
			c.reservedCredit += coins;
			s.user(call.userId).createdMatchCnt++;
			return Backend.flat("0", "Match created successfully");
		});

		b.route("console/changeClubname", call -> {
			Console c = null;
			for (Console k : s.consoles(call.userId))
				if (k.consoleType == call.num("consoleType") && k.consoleGamerTagOrPsn.equals(call.str("consoleGamerTagOrPsn")))
					c = k;
			String club = call.str("clubName");
			if (c == null || club == null || club.isEmpty())
				return Backend.wrapped("1", "console not edited successfully");
			c.clubName = club;
			JsonObject o = Backend.wrapped("0", "console edited successfully");
			o.add("consoleVO", Backend.json(s.consoles(call.userId)));
			Console active = s.activeConsole(call.userId);
			o.addProperty("credit", active == null ? 0 : active.credits);
			return o;
		});

		b.route("match/findMatch", call -> {
			int type = call.num("searchType"), end = call.num("endIndex");
			String key = String.valueOf(call.str("searchKey")).trim();
			JsonArray page = new JsonArray();
			for (int i = s.matches.size() - 1; i >= 0 && page.size() < PAGE; i--) {
				Match m = s.matches.get(i);
				if (m.status != Store.MATCH_OPEN || m.creatorUserId == call.userId || m.consoleType != call.num("consoleType")
						|| (end > 0 && m.matchId >= end) || (m.matchType == 2) != (type == 4) || !fits(m, type, key))
					continue;
				User creator = s.user(m.creatorUserId);
				JsonObject vo = Backend.json(m).getAsJsonObject();
				vo.addProperty("userWonMatch", creator.wonCnt);
				vo.addProperty("userLostMatch", creator.lostCnt);
				vo.addProperty("userDrawMatch", creator.drawCnt);
				vo.addProperty("userBadgeId", creator.latestBadgeId);
				page.add(vo);
			}
			if (page.size() == 0)
				return Backend.wrapped("1", "No matches found");
			JsonObject o = Backend.wrapped("0", "Success");
			o.add("matchVO", page);
			return o;
		});

		b.route("match/matchPassword", call -> {
			Match m = s.match(call.num("matchId"));
			if (m == null || m.status != Store.MATCH_OPEN)
				return Backend.flat("1", "This match is no longer open");
			if (m.password == null || !m.password.equals(call.str("matchPassword")))
				return Backend.flat("1", "Wrong match password");
			if (!m.unlockedBy.contains(call.userId))
				m.unlockedBy.add(call.userId);
			return Backend.flat("0", "Password accepted");
		});

		b.route("match/joinMatch", call -> {
			Match m = s.match(call.num("matchId"));
			Console c = s.activeConsole(call.userId);
			if (m == null || m.status != Store.MATCH_OPEN)
				return Backend.flat("1", "This match is no longer open");
			if (m.creatorUserId == call.userId)
				return Backend.flat("1", "You cannot join your own match");
			if (c == null || c.consoleType != m.consoleType)
				return Backend.flat("1", "Activate a console of this match's type first");
			if (c.credits < m.matchCoin)
				return Backend.flat("1", "Not enough credit to join this match");
			if (m.password != null && !m.unlockedBy.contains(call.userId))
				return Backend.flat("1", "Enter the match password first");
			if (m.joinRequests.contains(call.userId))
				return Backend.flat("1", "You already asked to join this match");
			m.joinRequests.add(call.userId);
			String tag = call.str("gamerTag") != null ? call.str("gamerTag") : c.consoleGamerTagOrPsn;
			s.notify(s.user(m.creatorUserId), call.userId, 1, "Join request", tag + " wants to join your match " + m.matchDesc,
					m.matchId, 26);
			return Backend.flat("0", "Join request sent. Wait for the creator to confirm");
		});

		b.route("users/paidAppCreditAction", call -> {
			User u = s.user(call.userId);
			Console c = s.activeConsole(call.userId);
			if (u == null || c == null)
				return Backend.wrapped("1", "Activate a console first");
			if (Store.month().equals(u.monthlyCreditMonth))
				return Backend.wrapped("1", "This month's credit was already claimed");
			u.monthlyCreditMonth = Store.month();
			c.credits += MONTHLY_CREDIT;
			return credits(Backend.wrapped("0", MONTHLY_CREDIT + " credits added for this month"), c);
		});

		b.route("users/getUserCredits", call -> {
			Console c = s.activeConsole(call.userId);
			return c == null ? Backend.wrapped("1", "No active console") : credits(Backend.wrapped("0", "Success"), c);
		});

		b.route("users/userMsgToAdmin", call -> {
			User u = s.user(call.userId);
			String msg = call.str("message");
			if (u == null || msg == null || msg.trim().isEmpty())
				return Backend.flat("1", "please enter the message");
			s.mail(ADMIN, String.valueOf(call.str("messageTitle")), "From " + u.email + ": " + msg);
			return Backend.flat("0", "Your message was sent to the admin");
		});
	}

	/** A match of the user's that is not over yet. */
	static boolean busy(Store s, int userId) {
		for (Match m : s.matches)
			if ((m.creatorUserId == userId || m.opponentUserId == userId) && m.status != Store.MATCH_CLOSED
					&& m.status != Store.MATCH_DECIDED)
				return true;
		return false;
	}

	/** searchType 1 any, 2 the continent ("North america" takes "America"), 3 coins "low-high", 4 the creator's gamer tag. */
	static boolean fits(Match m, int type, String key) {
		String k = key.toLowerCase();
		switch (type) {
		case 2:
			String c = String.valueOf(m.continent).toLowerCase();
			return k.equals(c) || k.endsWith(" " + c);
		case 3:
			String[] r = k.split("-");
			try {
				return m.matchCoin >= Integer.parseInt(r[0].trim()) && m.matchCoin <= Integer.parseInt(r[1].trim());
			} catch (RuntimeException e) {
				return false;
			}
		case 4:
			return !k.isEmpty() && String.valueOf(m.creatorGcTag).toLowerCase().startsWith(k);
		default:
			return true;
		}
	}

	static JsonObject credits(JsonObject o, Console c) {
		JsonObject dto = new JsonObject();
		dto.addProperty("credit", c.credits);
		dto.addProperty("reservedCredit", c.reservedCredit);
		o.add("creditsDTO", dto);
		return o;
	}
}
