package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend replacement's in-memory data. Field names of the entities are the wire keys, so
 * Gson turns an entity into the JSON object the app reads; transient fields stay on the server.
 */
public class Store {

	public static class User {
		public int userId;
		public String email, fname, lname, nickname, gender, country, secEmail, language;
		public String profilePic = "";
		public int status, matchResultSts, pwdResetStatus, notificationCount, latestBadgeId;
		public int createdMatchCnt, playedMatches, wonCnt, lostCnt, drawCnt, inviteCnt;
		public String last_login_date;
		public transient String pwd, code, pushToken, monthlyCreditMonth;
		public transient boolean validated;
	}

	public static class Console {
		public int consoleId, userId, consoleType, consoleStatus;
		public String consoleGamerTagOrPsn, clubName, consoleDec;
		public transient int credits, reservedCredit;
	}

	/** A match; the per-viewer fields of the app's MatchVO are filled in by each reply. */
	public static class Match {
		public int matchId, creatorUserId, opponentUserId, consoleType, matchType, matchCoin, status, matchWinnerId;
		public String matchDesc, continent, country, creatorGcTag, creatorClubName, opponentGamerTag, opponentClubName;
		public String createdTym, expTym, creatrScrnshotUrl, opponentScrnshotUrl;
		public transient String password, creatorResult, opponentResult;
		public transient List<Integer> joinRequests = new ArrayList<Integer>();
		/** Users who gave the right password of this private match. */
		public transient List<Integer> unlockedBy = new ArrayList<Integer>();
	}

	/** A row of the user's notifications (users/AllUserNotifications). */
	public static class Note {
		public int notifyId, pushMessageType, matchId, senderUserId, recieverUserId, status;
		public String pushTitle, pushMessage, notifyDate;
		public transient boolean read;
	}

	/** A badge the user earned (users/allBadges; the latest is in users/userStatistics). */
	public static class Badge {
		public int badgeId, userId;
		public String badgeTime, badgeName, badgeDescription;
	}

	/** A payout request (adminPayOut/payOutRequest), shown back as a trophy (users/payOutDetails). */
	public static class Payout {
		public int payOutRequestId, userId, consoleType, card_type, nation, rating, pac, sho, pas, dri, def, phy, owners, status;
		public long player_id, player_price, card_id, club, min, max, range, start, buynow;
		public String order_Date, userName, name, position, date_issued, member_email, playerImage, clubImage, nationImage,
				cardbackImage, requested_Date;
	}

	public static class Mail {
		public String to, subject, body;
	}

	public static class Push {
		public String token;
		public int userId;
		public Map<String, String> extras = new LinkedHashMap<String, String>();
	}

	/** consoleStatus of the user's active console and of the others. */
	public static final int CONSOLE_ACTIVE = 7, CONSOLE_INACTIVE = 8;

	public final List<User> users = new ArrayList<User>();
	public final List<Console> consoles = new ArrayList<Console>();
	/** Match states: open for joins, opponent confirmed by the creator, accepted by the opponent, played, decided, disputed, closed. */
	public static final int MATCH_OPEN = 1, MATCH_CONFIRMED = 2, MATCH_ACCEPTED = 4, MATCH_PLAYING = 6, MATCH_DECIDED = 9,
			MATCH_DISPUTED = 13, MATCH_CLOSED = 0;

	public final List<Match> matches = new ArrayList<Match>();
	public final List<Note> notes = new ArrayList<Note>();
	public final List<Badge> badges = new ArrayList<Badge>();
	public final List<Payout> payouts = new ArrayList<Payout>();
	public final List<Mail> mails = new ArrayList<Mail>();
	public final List<Push> pushes = new ArrayList<Push>();
	private int nextId = 1;

	public int nextId() {
		return nextId++;
	}

	public User user(int userId) {
		for (User u : users)
			if (u.userId == userId)
				return u;
		return null;
	}

	public User userByEmail(String email) {
		for (User u : users)
			if (u.email.equalsIgnoreCase(email))
				return u;
		return null;
	}

	public List<Console> consoles(int userId) {
		List<Console> list = new ArrayList<Console>();
		for (Console c : consoles)
			if (c.userId == userId)
				list.add(c);
		return list;
	}

	/** The user's console of that type; a user has at most one of each. */
	public Console console(int userId, int consoleType) {
		for (Console c : consoles(userId))
			if (c.consoleType == consoleType)
				return c;
		return null;
	}

	public Console activeConsole(int userId) {
		for (Console c : consoles(userId))
			if (c.consoleStatus == CONSOLE_ACTIVE)
				return c;
		return null;
	}

	public void mail(String to, String subject, String body) {
		Mail m = new Mail();
		m.to = to;
		m.subject = subject;
		m.body = body;
		mails.add(m);
	}

	/** Keeps a push for the user's registration token, as GCM would deliver it. */
	public void push(User to, String pushType, String pushTitle, String alertMsg, int notifyId) {
		Push p = new Push();
		p.token = to.pushToken;
		p.userId = to.userId;
		p.extras.put("pushType", pushType);
		p.extras.put("pushTitle", pushTitle);
		p.extras.put("alertMsg", alertMsg);
		p.extras.put("notifyId", String.valueOf(notifyId));
		pushes.add(p);
	}

	public Match match(int matchId) {
		for (Match m : matches)
			if (m.matchId == matchId)
				return m;
		return null;
	}

	/** Leaves a notification row for the user and sends the push of the same type. */
	public Note notify(User to, int fromUserId, int type, String title, String message, int matchId, int status) {
		Note n = new Note();
		n.notifyId = nextId();
		n.pushMessageType = type;
		n.matchId = matchId;
		n.senderUserId = fromUserId;
		n.recieverUserId = to.userId;
		n.status = status;
		n.pushTitle = title;
		n.pushMessage = message;
		n.notifyDate = now();
		notes.add(n);
		to.notificationCount++;
		push(to, String.valueOf(type), title, message, n.notifyId);
		return n;
	}

	public static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	public static String month() {
		return new SimpleDateFormat("yyyy-MM").format(new Date());
	}
}
