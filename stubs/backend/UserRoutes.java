/*
 * Handles registration, code validation, login and password resets against the in-memory Store,
 * and keeps each mail in the store's list instead of sending it.
 */
package backend;

import java.util.Random;

import backend.Backend.Call;
import backend.Store.Console;
import backend.Store.User;

import com.google.gson.JsonObject;

/** The backend replacement's account services: registration, validation, login, passwords. */
class UserRoutes {

	private static final Random RANDOM = new Random();

	static void register(final Backend b) {
		final Store s = b.store;

		b.route("users/userRegistration", call -> {
			String email = call.str("email");
			if (email == null || s.userByEmail(email) != null)
				return Backend.wrapped("1", "Email already registered");
			User u = new User();
			u.userId = s.nextId();
			u.email = email;
			u.fname = call.str("fname");
			u.lname = call.str("lname");
			u.nickname = call.str("nickName");
			u.gender = call.str("gender");
			u.country = call.str("country");
			u.profilePic = call.str("prfPic");
			u.pwd = call.str("pwd");
			u.pushToken = call.str("pushToken");
			u.language = call.body.getAsJsonObject("hdr").get("lang").getAsString();
			u.code = code();
			s.users.add(u);
			// The verification code only lands in the store's mails list, and no mail is
			// delivered.
			s.mail(u.email, "Verification code", "Your verification code is " + u.code);
			JsonObject o = Backend.wrapped("0", "Registration successful. Check your email for the verification code");
			o.add("userVO", Backend.json(u));
			return o;
		});

		b.route("users/regValidate", call -> {
			User u = s.user(call.userId);
			if (u == null || u.code == null || !u.code.equals(call.str("code")))
				return Backend.flat("1", "Invalid verification code");
			u.validated = true;
			u.code = null;
			return Backend.flat("0", "Email verified. Please log in");
		});

		b.route("users/resendVerificationcode", call -> {
			User u = s.user(call.userId);
			if (u == null || u.validated)
				return Backend.flat("1", "No registration is waiting for a code");
			String to = call.str("secEmail");
			if (to != null && !to.isEmpty())
				u.secEmail = to;
			else
				to = u.email;
			u.code = code();
			s.mail(to, "Verification code", "Your verification code is " + u.code);
			return Backend.flat("0", "A new verification code was sent to " + to);
		});

		b.route("users/userLogin", call -> {
			User u = s.userByEmail(String.valueOf(call.str("email")));
			if (u == null || !u.pwd.equals(call.str("pwd")))
				return Backend.wrapped("1", "Invalid email or password");
			if (!u.validated)
				return Backend.wrapped("1", "Please verify your email first");
			u.pushToken = call.str("pushToken");
			u.last_login_date = Store.now();
			// The console type chosen on the login screen becomes the active console when the user has one.
			Console chosen = s.console(u.userId, call.num("consoleType"));
			if (chosen != null) {
				for (Console c : s.consoles(u.userId))
					c.consoleStatus = Store.CONSOLE_INACTIVE;
				chosen.consoleStatus = Store.CONSOLE_ACTIVE;
			}
			return loginReply(s, u, chosen);
		});

		b.route("users/forgotPassword", call -> {
			User u = s.userByEmail(String.valueOf(call.str("email")));
			if (u == null)
				return Backend.flat("1", "This email is not registered");
			u.pwd = "pw" + code();
			u.pwdResetStatus = 1;
			s.mail(u.email, "New password", "Your new password is " + u.pwd);
			return Backend.flat("0", "A new password was sent to your email");
		});
	}

	/**
	 * The login reply: userVO, the chosen console, its credits and the console state ("2" chosen and
	 * active, "1" the user has consoles but none of the chosen type, "0" none).
	 */
	static JsonObject loginReply(Store s, User u, Console active) {
		JsonObject dto = new JsonObject();
		dto.add("userVO", Backend.json(u));
		if (active != null)
			dto.add("consoleVO", Backend.json(active));
		dto.addProperty("credits", active == null ? 0 : active.credits);
		dto.addProperty("gcStatus", active != null ? "2" : s.consoles(u.userId).isEmpty() ? "0" : "1");
		dto.addProperty("monthlyCrdtSts", Store.month().equals(u.monthlyCreditMonth) ? 0 : 1);
		JsonObject o = Backend.wrapped("0", "Login successful");
		o.add("loginDTO", dto);
		return o;
	}

	private static String code() {
		return String.valueOf(100000 + RANDOM.nextInt(900000));
	}
}
