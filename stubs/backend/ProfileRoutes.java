/*
 * Answers the app's profile, statistics, badge, invitation and payout requests from the in-memory
 * Store alone, so every change lasts only as long as the process.
 */
package backend;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import backend.Store.Badge;
import backend.Store.Console;
import backend.Store.Payout;
import backend.Store.User;

import com.google.gson.JsonObject;

/** The backend replacement's profile, statistics, badges, invitations and payouts. */
class ProfileRoutes {

	/** The lowest buy-now price a payout may ask for. */
	static final int MINIMUM_BUY_NOW_PRICE = 1000;

	static void register(final Backend b) {
		final Store s = b.store;

		// The user's own profile (Myprofile asks with its own id).
		b.route("users/profileEdit", call -> {
			User u = s.user(call.userId);
			if (u == null)
				return Backend.wrapped("1", "No such user");
			String email = call.str("email");
			if (call.num("emailEditSts") == 1) {
				User other = s.userByEmail(String.valueOf(email));
				if (other != null && other != u)
					return Backend.wrapped("1", "Email already registered");
				u.email = email;
			}
			u.fname = call.str("fname");
			u.lname = call.str("lname");
			u.nickname = call.str("nickName");
			u.gender = call.str("gender");
			u.country = call.str("country");
			JsonObject o = Backend.wrapped("0", "Profile saved");
			o.add("userVO", Backend.json(u));
			return o;
		});

		b.route("users/resetPassword", call -> {
			User u = s.user(call.userId);
			if (u == null || !u.pwd.equals(call.str("currentPwd")))
				return Backend.wrapped("1", "Current password is wrong");
			u.pwd = call.str("newPasswd");
			return Backend.wrapped("0", "Password changed");
		});

		b.route("users/userInvite", call -> {
			User u = s.user(call.userId);
			String to = call.str("inviteEmail");
			if (u == null || to == null)
				return Backend.flat("1", "No address given");
			if (s.userByEmail(to) != null)
				return Backend.flat("1", to + " is already registered");
			// Store.mail only appends the message to the store's mails list, so no invitation
			// leaves this process.
			s.mail(to, "Invitation", u.fname + " " + u.lname + " invites you to play coin-wager matches. Register in the app with " + to);
			u.inviteCnt++;
			return Backend.flat("0", "Invitation sent to " + to);
		});

		b.route("users/userStatistics", call -> {
			User u = s.user(call.userId);
			if (u == null)
				return Backend.wrapped("1", "No such user");
			Console c = s.activeConsole(u.userId);
			JsonObject dto = new JsonObject();
			Badge latest = null;
			for (Badge x : s.badges)
				if (x.userId == u.userId && x.badgeId == u.latestBadgeId)
					latest = x;
			dto.add("badgeVO", latest == null ? new JsonObject() : Backend.json(latest));
			dto.addProperty("credits", c == null ? 0 : c.credits);
			dto.addProperty("reservedCredit", c == null ? 0 : c.reservedCredit);
			dto.add("userVO", Backend.json(u));
			JsonObject o = Backend.wrapped("0", "");
			o.add("userStatisticsDTO", dto);
			return o;
		});

		b.route("users/allBadges", call -> {
			List<Badge> list = new ArrayList<Badge>();
			for (Badge x : s.badges)
				if (x.userId == call.userId)
					list.add(x);
			if (list.isEmpty())
				return Backend.wrapped("1", "No badges yet");
			JsonObject o = Backend.wrapped("0", "");
			o.add("userBadgeVOs", Backend.json(list));
			return o;
		});

		// Badge pictures: the app's own placeholder icons.
		b.route("/fut-wager/images/badges/", call -> {
			int id = Integer.parseInt(call.path.substring(call.path.lastIndexOf('/') + 1).replace(".png", ""));
			return Files.readAllBytes(Paths.get("src/main/res/drawable/ic_badge_" + id + ".png"));
		});

		b.route("users/minimumbuynowprice", call -> {
			Console c = s.activeConsole(call.userId);
			if (c == null || c.credits < MINIMUM_BUY_NOW_PRICE)
				return Backend.wrapped("1", "A payout needs at least " + MINIMUM_BUY_NOW_PRICE + " credits");
			JsonObject o = Backend.wrapped("0", "");
			o.addProperty("minimumbuynowprice", MINIMUM_BUY_NOW_PRICE);
			return o;
		});

		b.route("adminPayOut/payOutRequest", call -> {
			User u = s.user(call.userId);
			Console c = s.activeConsole(call.userId);
			Payout p = Backend.GSON.fromJson(call.body, Payout.class);
			if (u == null || c == null)
				return Backend.flat("1", "No active console");
			if (p.buynow < MINIMUM_BUY_NOW_PRICE)
				return Backend.flat("1", "The buy-now price must be at least " + MINIMUM_BUY_NOW_PRICE);
			if (p.buynow > c.credits)
				return Backend.flat("1", "You have only " + c.credits + " credits");
			c.credits -= p.buynow;
			p.payOutRequestId = s.nextId();
			p.userId = u.userId;
			p.userName = u.nickname;
			p.order_Date = p.requested_Date = Store.now();
			s.payouts.add(p);
			return Backend.flat("0", "Payout requested");
		});

		b.route("users/payOutDetails", call -> {
			List<Payout> list = new ArrayList<Payout>();
			for (Payout p : s.payouts)
				if (p.userId == call.userId)
					list.add(p);
			if (list.isEmpty())
				return Backend.wrapped("1", "No trophies yet");
			JsonObject o = Backend.wrapped("0", "");
			o.add("payOutRequestVOs", Backend.json(list));
			return o;
		});
	}
}
