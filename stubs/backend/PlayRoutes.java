package backend;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend.Call;
import backend.Store.Badge;
import backend.Store.Console;
import backend.Store.Match;
import backend.Store.Note;
import backend.Store.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The backend replacement's match handshake, play, results, disputes, notifications and history.
 * A decided match earns its players the badges of badges.tsv next to this file (see Backend.table).
 */
class PlayRoutes {

	/** Rows of one match history page. */
	static final int PAGE = 10;

	static void register(final Backend b) {
		final Store s = b.store;
		final Map<String, byte[]> files = new HashMap<String, byte[]>();
		final List<String[]> badges = Backend.table("badges.tsv");

		b.route("users/AllUserNotifications", call -> {
			JsonArray rows = new JsonArray();
			for (int i = s.notes.size() - 1; i >= 0; i--)
				if (s.notes.get(i).recieverUserId == call.userId)
					rows.add(Backend.json(s.notes.get(i)));
			JsonObject o = Backend.wrapped("0", "Success");
			o.addProperty("currentTime", Store.now());
			o.add("notificationVos", rows);
			return o;
		});

		b.route("users/notifyAcknowledgement", call -> {
			for (Note n : s.notes)
				if (n.notifyId == call.num("notifyId") && n.recieverUserId == call.userId) {
					if (!n.read && s.user(call.userId).notificationCount > 0)
						s.user(call.userId).notificationCount--;
					n.read = true;
					return Backend.flat("0", "Success");
				}
			return Backend.flat("1", "No such notification");
		});

		b.route("users/opponentUserDetails", call -> {
			User u = s.user(call.num("opponentUserId"));
			if (u == null)
				return Backend.wrapped("1", "No such user");
			JsonObject dto = new JsonObject();
			dto.add("userVO", Backend.json(u));
			if (s.activeConsole(u.userId) != null)
				dto.add("consoleVO", Backend.json(s.activeConsole(u.userId)));
			JsonObject o = Backend.wrapped("0", "Success");
			o.add("userDTO", dto);
			return o;
		});

		b.route("match/confirmMatchbyCreator", call -> {
			Match m = s.match(call.num("matchId"));
			User joiner = s.user(call.num("recieverUserId"));
			if (m == null || m.creatorUserId != call.userId || m.status != Store.MATCH_OPEN || joiner == null
					|| !m.joinRequests.contains(joiner.userId))
				return Backend.flat("1", "This join request is no longer open");
			Console c = s.console(joiner.userId, m.consoleType);
			m.joinRequests.remove(Integer.valueOf(joiner.userId));
			m.opponentUserId = joiner.userId;
			m.opponentGamerTag = c == null ? null : c.consoleGamerTagOrPsn;
			m.opponentClubName = c == null ? null : c.clubName;
			m.status = Store.MATCH_CONFIRMED;
			read(s, call);
			s.notify(joiner, call.userId, 2, "Match confirmed", m.creatorGcTag + " accepted your join request. Confirm to play",
					m.matchId, 26);
			return Backend.flat("0", "Join request confirmed");
		});

		b.route("match/rejectJoinRequest", call -> {
			Match m = s.match(call.num("matchId"));
			User joiner = s.user(call.num("recieverUserId"));
			if (m == null || m.creatorUserId != call.userId || joiner == null
					|| !(m.joinRequests.contains(joiner.userId) || m.opponentUserId == joiner.userId && open(m)))
				return Backend.flat("1", "This join request is no longer open");
			m.joinRequests.remove(Integer.valueOf(joiner.userId));
			if (m.opponentUserId == joiner.userId)
				leave(s, m);
			read(s, call);
			s.notify(joiner, call.userId, 3, "Join request rejected", m.creatorGcTag + " rejected your join request",
					m.matchId, 0);
			return Backend.flat("0", "Join request rejected");
		});

		b.route("match/confirmMatchbyOpponent", call -> {
			Match m = s.match(call.num("matchId"));
			if (m == null || m.opponentUserId != call.userId || m.status != Store.MATCH_CONFIRMED)
				return Backend.flat("1", "This match is no longer waiting for you");
			Console c = s.console(call.userId, m.consoleType);
			if (c == null || c.credits < m.matchCoin)
				return Backend.flat("1", "Not enough credit for this match");
			c.credits -= m.matchCoin;
			c.reservedCredit += m.matchCoin;
			m.status = Store.MATCH_ACCEPTED;
			read(s, call);
			s.notify(s.user(m.creatorUserId), call.userId, 4, "Match accepted",
					m.opponentGamerTag + " accepted the match. Start it now", m.matchId, 0);
			return Backend.flat("0", "Match accepted");
		});

		b.route("match/cancelMatchbyOpponent", call -> {
			Match m = s.match(call.num("matchId"));
			if (m == null || m.opponentUserId != call.userId || !open(m))
				return Backend.flat("1", "You can't leave this match now");
			return opponentLeaves(s, m);
		});

		b.route("match/startMatch", call -> {
			Match m = s.match(call.num("matchId"));
			if (m == null || m.creatorUserId != call.userId || m.status != Store.MATCH_ACCEPTED)
				return Backend.flat("1", "The opponent has not accepted this match");
			m.status = Store.MATCH_PLAYING;
			s.user(m.creatorUserId).matchResultSts = 1;
			s.user(m.opponentUserId).matchResultSts = 1;
			s.notify(s.user(m.opponentUserId), call.userId, 6, "Match started", m.creatorGcTag + " started the match",
					m.matchId, 0);
			return Backend.flat("0", "Match started");
		});

		b.route("match/cancelMatchbyCreator", call -> {
			Match m = s.match(call.num("matchId"));
			if (m != null && m.opponentUserId == call.userId && open(m))
				return opponentLeaves(s, m);
			if (m == null || m.creatorUserId != call.userId || m.status != Store.MATCH_OPEN && !open(m))
				return Backend.flat("1", "This match can't be cancelled now");
			if (m.status == Store.MATCH_ACCEPTED)
				refund(s, m.opponentUserId, m);
			refund(s, m.creatorUserId, m);
			if (m.opponentUserId != 0)
				s.notify(s.user(m.opponentUserId), call.userId, 7, "Match cancelled", m.creatorGcTag + " cancelled the match",
						m.matchId, 0);
			m.status = Store.MATCH_CLOSED;
			return Backend.flat("0", "Match cancelled. Your coins are back");
		});

		b.route("match/activeMatch", call -> {
			for (int i = s.matches.size() - 1; i >= 0; i--) {
				Match m = s.matches.get(i);
				if (m.creatorUserId == call.userId && (m.status == Store.MATCH_OPEN || open(m))
						|| m.opponentUserId == call.userId && (m.status == Store.MATCH_ACCEPTED || m.status == Store.MATCH_PLAYING)
						|| m.creatorUserId == call.userId && m.status == Store.MATCH_PLAYING)
					return matchReply(s, m);
			}
			return Backend.wrapped("1", "You have no active match");
		});

		b.route("match/playingMatchDetails", call -> played(s, call, Store.MATCH_PLAYING, Store.MATCH_DECIDED, Store.MATCH_DISPUTED));

		b.route("match/disputeMatchDetails", call -> played(s, call, Store.MATCH_DISPUTED));

		b.route("match/resultAction", call -> {
			Match m = s.match(call.num("matchId"));
			int code = call.num("resultCode");
			if (m == null || m.status != Store.MATCH_PLAYING || code < 1 || code > 3
					|| m.creatorUserId != call.userId && m.opponentUserId != call.userId)
				return result(0, "1", "This match is not waiting for a result");
			boolean creator = m.creatorUserId == call.userId;
			if (creator)
				m.creatorResult = String.valueOf(code);
			else
				m.opponentResult = String.valueOf(code);
			User me = s.user(call.userId), other = s.user(creator ? m.opponentUserId : m.creatorUserId);
			String theirs = creator ? m.opponentResult : m.creatorResult;
			if (theirs == null) {
				me.matchResultSts = 2;
				s.notify(other, me.userId, 9, "Enter the result", "Your opponent entered the result. Enter yours", m.matchId, 0);
				return result(1, "0", "Waiting for your opponent's result");
			}
			int t = Integer.parseInt(theirs);
			if (code == 3 ? t != 3 : t != 3 - code) {
				m.status = Store.MATCH_DISPUTED;
				me.matchResultSts = 3;
				other.matchResultSts = 3;
				s.notify(other, me.userId, 13, "Result dispute", "The results differ. Upload a screenshot of the result",
						m.matchId, 0);
				return result(5, "0", "The results differ. Upload a screenshot");
			}
			m.status = Store.MATCH_DECIDED;
			Console mine = s.console(me.userId, m.consoleType), hers = s.console(other.userId, m.consoleType);
			mine.reservedCredit -= m.matchCoin;
			hers.reservedCredit -= m.matchCoin;
			me.playedMatches++;
			other.playedMatches++;
			me.matchResultSts = 0;
			if (code == 3) {
				mine.credits += m.matchCoin;
				hers.credits += m.matchCoin;
				me.drawCnt++;
				other.drawCnt++;
				earn(s, badges, me, other);
				other.matchResultSts = 6;
				s.notify(other, me.userId, 12, "Match draw", "The match ended in a draw", m.matchId, 0);
				return result(4, "0", "draw");
			}
			User winner = code == 1 ? me : other, loser = code == 1 ? other : me;
			m.matchWinnerId = winner.userId;
			s.console(winner.userId, m.consoleType).credits += 2 * m.matchCoin;
			winner.wonCnt++;
			loser.lostCnt++;
			earn(s, badges, me, other);
			other.matchResultSts = code == 1 ? 4 : 5;
			s.notify(other, me.userId, code == 1 ? 11 : 10, code == 1 ? "Match lost" : "Match won",
					code == 1 ? "You lost the match" : "You won the match", m.matchId, 0);
			return result(code == 1 ? 2 : 3, "0", code == 1 ? "won" : "lost");
		});

		b.route("match/matchScrnshot", call -> {
			byte[] file = part(call, "file");
			if (file == null)
				return Backend.flat("1", "No file");
			String name = s.nextId() + ".jpeg";
			files.put(name, file);
			JsonObject o = new JsonObject();
			o.addProperty("url", b.serverUrl() + "/screenshots/" + name);
			return o;
		});

		b.route("/fut-wager/screenshots/", call -> files.get(call.path.substring(call.path.lastIndexOf('/') + 1)));

		// The badge images the app loads, N.png, are the app's own badge icons ic_badge_N.png.
		b.route("/fut-wager/images/badges/", call -> Files.readAllBytes(Paths.get("src", "main", "res", "drawable",
				"ic_badge_" + call.path.substring(call.path.lastIndexOf('/') + 1))));

		b.route("match/uploadScreenshot", call -> {
			Match m = s.match(call.num("matchId"));
			String url = call.str("matchScrnshotUrl");
			if (m == null || m.status != Store.MATCH_DISPUTED || url == null
					|| m.creatorUserId != call.userId && m.opponentUserId != call.userId)
				return Backend.flat("1", "This match is not in dispute");
			if (call.num("createrStatus") == 1)
				m.creatrScrnshotUrl = url;
			else
				m.opponentScrnshotUrl = url;
			s.user(call.userId).matchResultSts = 0;
			return Backend.flat("0", "Screenshot uploaded. The admin will decide the match");
		});

		b.route("match/userMatchRsltSts", call -> {
			s.user(call.userId).matchResultSts = 0;
			return Backend.flat("0", "Success");
		});

		b.route("match/matchHistory", call -> {
			int last = call.num("lastIndex"), type = call.num("consoleType");
			List<Match> page = new ArrayList<Match>();
			for (int i = s.matches.size() - 1; i >= 0 && page.size() < PAGE; i--) {
				Match m = s.matches.get(i);
				if (m.status == Store.MATCH_DECIDED && (last == 0 || m.matchId < last) && (type <= 0 || m.consoleType == type)
						&& (m.creatorUserId == call.userId || m.opponentUserId == call.userId))
					page.add(0, m);
			}
			if (page.isEmpty())
				return Backend.wrapped("1", "No more matches");
			JsonArray rows = new JsonArray();
			for (Match m : page)
				rows.add(historyRow(s, m, call.userId));
			JsonObject o = Backend.wrapped("0", "Success");
			o.add("matchHistoryVo", rows);
			return o;
		});
	}

	/** Has an opponent who may still leave: confirmed by the creator or accepted. */
	static boolean open(Match m) {
		return m.status == Store.MATCH_CONFIRMED || m.status == Store.MATCH_ACCEPTED;
	}

	static void refund(Store s, int userId, Match m) {
		Console c = s.console(userId, m.consoleType);
		if (c != null) {
			c.reservedCredit -= m.matchCoin;
			c.credits += m.matchCoin;
		}
	}

	/** The opponent leaves; the match is open for joins again. */
	static void leave(Store s, Match m) {
		if (m.status == Store.MATCH_ACCEPTED)
			refund(s, m.opponentUserId, m);
		m.opponentUserId = 0;
		m.opponentGamerTag = null;
		m.opponentClubName = null;
		m.status = Store.MATCH_OPEN;
	}

	static JsonObject opponentLeaves(Store s, Match m) {
		User opponent = s.user(m.opponentUserId);
		leave(s, m);
		s.notify(s.user(m.creatorUserId), opponent.userId, 5, "Match cancelled",
				opponent.nickname + " left your match", m.matchId, 0);
		return Backend.flat("0", "You left the match");
	}

	/** Marks the notification the answer came from as read. */
	static void read(Store s, Call call) {
		for (Note n : s.notes)
			if (n.notifyId == call.num("notifyId") && n.recieverUserId == call.userId)
				n.read = true;
	}

	/** The match with both players' badges, as matchVO. */
	static JsonObject matchReply(Store s, Match m) {
		JsonObject vo = Backend.json(m).getAsJsonObject();
		vo.addProperty("userBadgeId", s.user(m.creatorUserId).latestBadgeId);
		vo.addProperty("opponentBadgeId", m.opponentUserId == 0 ? 0 : s.user(m.opponentUserId).latestBadgeId);
		JsonObject o = Backend.wrapped("0", "Success");
		o.add("matchVO", vo);
		return o;
	}

	/** The user's latest played match in one of the states. */
	static JsonObject played(Store s, Call call, Integer... states) {
		for (int i = s.matches.size() - 1; i >= 0; i--) {
			Match m = s.matches.get(i);
			if ((m.creatorUserId == call.userId || m.opponentUserId == call.userId) && Arrays.asList(states).contains(m.status))
				return matchReply(s, m);
		}
		return Backend.wrapped("1", "You have no match to report");
	}

	static JsonObject result(int code, String stc, String text) {
		JsonObject dto = new JsonObject();
		dto.addProperty("matchResultCode", code);
		dto.addProperty("matchResult", text);
		JsonObject o = Backend.wrapped(stc, text);
		o.add("matchResultDTO", dto);
		return o;
	}

	/** A finished match seen by the viewer: the creator* fields are the viewer's, a draw has status 12. */
	static JsonObject historyRow(Store s, Match m, int viewer) {
		JsonObject r = Backend.json(m).getAsJsonObject();
		boolean mine = m.creatorUserId == viewer;
		User me = s.user(viewer), other = s.user(mine ? m.opponentUserId : m.creatorUserId);
		r.addProperty("creatorUserId", viewer);
		r.addProperty("opponentUserId", other.userId);
		r.addProperty("creatorGcTag", mine ? m.creatorGcTag : m.opponentGamerTag);
		r.addProperty("creatorClubName", mine ? m.creatorClubName : m.opponentClubName);
		r.addProperty("opponentGamerTag", mine ? m.opponentGamerTag : m.creatorGcTag);
		r.addProperty("opponentClubName", mine ? m.opponentClubName : m.creatorClubName);
		r.addProperty("creatrScrnshotUrl", mine ? m.creatrScrnshotUrl : m.opponentScrnshotUrl);
		r.addProperty("opponentScrnshotUrl", mine ? m.opponentScrnshotUrl : m.creatrScrnshotUrl);
		r.addProperty("userBadgeId", me.latestBadgeId);
		r.addProperty("opponentBadgeId", other.latestBadgeId);
		r.addProperty("userWonMatch", me.wonCnt);
		r.addProperty("userLostMatch", me.lostCnt);
		r.addProperty("userDrawMatch", me.drawCnt);
		if (m.matchWinnerId == 0)
			r.addProperty("status", 12);
		return r;
	}

	/**
	 * Stores each badge of the table whose count a player has reached and does not have yet, in the
	 * table's order; the last one stored becomes the player's latest badge.
	 */
	static void earn(Store s, List<String[]> table, User... players) {
		for (User u : players)
			for (String[] f : table) {
				int id = Integer.parseInt(f[0]);
				int count = f[3].equals("won") ? u.wonCnt : f[3].equals("drawn") ? u.drawCnt : u.playedMatches;
				boolean had = false;
				for (Badge x : s.badges)
					had |= x.userId == u.userId && x.badgeId == id;
				if (had || count < Integer.parseInt(f[4]))
					continue;
				Badge x = new Badge();
				x.badgeId = u.latestBadgeId = id;
				x.userId = u.userId;
				x.badgeTime = Store.now();
				x.badgeName = f[1];
				x.badgeDescription = f[2];
				s.badges.add(x);
			}
	}

	/** The bytes of the named part of a multipart/form-data body. */
	static byte[] part(Call call, String name) throws Exception {
		if (call.contentType == null || !call.contentType.contains("boundary="))
			return null;
		String boundary = "--" + call.contentType.substring(call.contentType.indexOf("boundary=") + 9).replace("\"", "").trim();
		String body = new String(call.raw, "ISO-8859-1");
		for (String p : body.split(java.util.regex.Pattern.quote(boundary))) {
			int head = p.indexOf("\r\n\r\n");
			if (head > 0 && p.substring(0, head).contains("name=\"" + name + "\""))
				return p.substring(head + 4, p.length() - 2).getBytes("ISO-8859-1");
		}
		return null;
	}
}
