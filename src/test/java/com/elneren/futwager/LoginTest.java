/*
 * Robolectric tests for the sign-in screens: logging in, sign-up with a mailed code and a resend,
 * password reset, waiting for a push token, and the terms, privacy and hidden dialogs. Each test
 * builds real screens, fills their fields and clicks their buttons. It then polls with waitFor
 * until the background answer arrives and checks screens, toasts, the "configurationlogin"
 * preferences and the records in backend.store. The helpers chain screens: the intent a click
 * starts is taken off the shadow queue and used to build the next activity, so extras pass from
 * screen to screen.
 */
package com.elneren.futwager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elneren.futwager.slidingmenu.MainActivity;
import com.google.android.gms.gcm.GoogleCloudMessaging;

public class LoginTest extends ScreenTest {

	@Test
	public void loginOpensMainScreenAndStoresTheConsole() throws Exception {
		newUser("login@test.example", "secret", 4, 50);
		MainActivity main = login("login@test.example", "secret", R.id.console_ps4_button);
		// The login stores GC_ID "2" for this account; the register test expects "0" and the reset
		// test "1" after the same PS4 click, so the value depends on the account as well as the
		// button.
		assertEquals("2", main.getSharedPreferences("configurationlogin", Context.MODE_PRIVATE).getString("GC_ID", null));
	}

	/** Register, resend the code to another address (a bad one first), a wrong code, the right one, log in. */
	@Test
	public void registerResendValidateAndLogIn() throws Exception {
		// Built from a bare intent; every later screen here is built from the intent the screen
		// before it started.
		Activity login = Robolectric.buildActivity(LoginScreen.class).setup().get();
		final RegistrationScreen reg = (RegistrationScreen) next(login, R.id.email_sign_up_button);
		fillRegistration(reg, "new@test.example");
		Activity val = next(reg, R.id.btn_signup);
		assertEquals("Annie", text(val, R.id.nname_textView));
		assertEquals("abcdefghij", backend.store.userByEmail("new@test.example").profilePic);
		// Sign-up mails a code to the registered address; number() later pulls the digits out of
		// such a mail.
		assertTrue(lastMail("new@test.example").contains("code"));

		RevalidationScreen reval = (RevalidationScreen) next(val, R.id.resend_email_button);
		// A malformed address must be refused on the screen itself: the error text shows, and
		// pDialog stays null, which means no request went out.
		type(reval, R.id.email_edittext, "other@test");
		reval.findViewById(R.id.resend_email_button).performClick();
		assertEquals(reval.getString(R.string.invalid_email), text(reval, R.id.email_error_textview));
		assertEquals(View.VISIBLE, reval.findViewById(R.id.email_error_textview).getVisibility());
		assertNull("nothing sent", RevalidationScreen.pDialog);
		type(reval, R.id.email_edittext, "other@test.example");
		// With a valid address the resend succeeds and returns to the validation screen, which
		// replaces val.
		val = next(reval, R.id.resend_email_button);

		// A one-digit code is wrong; the screen stays and only a toast reports it, so waitFor
		// polls the latest toast text.
		type(val, R.id.optCode_edittext, "1");
		val.findViewById(R.id.sign_in_button).performClick();
		waitFor(() -> "Invalid verification code".equals(ShadowToast.getTextOfLatestToast()));
		// The right code is taken from the newest mail to the resend address, which shows the
		// resend went there.
		type(val, R.id.optCode_edittext, number(lastMail("other@test.example")));
		LoginScreen login2 = (LoginScreen) next(val, R.id.sign_in_button);

		// The new account logs in with its sign-up password and the PS4 button that signIn always
		// clicks.
		signIn(login2, "new@test.example", "pass1");
		assertEquals(MainActivity.class.getName(), started(login2).getComponent().getClassName());
		assertEquals("0", login2.getSharedPreferences("configurationlogin", Context.MODE_PRIVATE).getString("GC_ID", null));
		// USER_ID must hold the id the backend gave the new user; the -1 default makes a missing
		// key fail the check.
		assertEquals(backend.store.userByEmail("new@test.example").userId,
				login2.getSharedPreferences("configurationlogin", Context.MODE_PRIVATE).getInt("USER_ID", -1));
	}

	/**
	 * Reset a forgotten password (a bad address first), the old one then fails, the mailed one logs
	 * in; the user has no console of the chosen type (PS4), so the consoles screen is to offer it.
	 * A sign-in sent on the first login screen while a reset is sent still opens the main screen.
	 */
	@Test
	public void forgotPasswordThenLogInWithTheMailedOne() throws Exception {
		// Two accounts: one whose password gets reset, and one that signs in on the first screen
		// while the reset screen is open.
		newUser("forgot@test.example", "oldpw", 2, 0);
		newUser("early@test.example", "pw", 4, 0);
		LoginScreen first = Robolectric.buildActivity(LoginScreen.class).setup().get();
		Activity forgot = next(first, R.id.forget_password_button);
		// An address with nothing after the @ is refused without a request.
		type(forgot, R.id.email_edittext, "forgot@");
		forgot.findViewById(R.id.reset_pswd_button).performClick();
		assertEquals(forgot.getString(R.string.invalid_email), text(forgot, R.id.email_error_textview));
		assertNull("nothing sent", ForgotPasswordScreen.pDialog);
		// The first login screen stays alive behind the reset screen, so it can still sign in.
		signIn(first, "early@test.example", "pw");
		// An unknown address is sent; whatever answer comes, the earlier sign-in must still open
		// the main screen.
		type(forgot, R.id.email_edittext, "nobody@test.example");
		forgot.findViewById(R.id.reset_pswd_button).performClick();
		assertEquals(MainActivity.class.getName(), started(first).getComponent().getClassName());
		// Waits for that request to end before the next one, because pDialog is a static field
		// shared by the screen.
		waitFor(() -> ForgotPasswordScreen.pDialog == null);
		type(forgot, R.id.email_edittext, "forgot@test.example");
		forgot.findViewById(R.id.reset_pswd_button).performClick();
		// The dialog can be showing before its content is set, so the wait also needs the txt_info
		// view.
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.txt_info) != null);
		assertEquals("A new password was sent to your email", text(ShadowDialog.getLatestDialog().findViewById(R.id.txt_info)));
		// OK is still unclicked here, so the reset screen must not finish yet.
		assertFalse("the screen stays while its message shows", forgot.isFinishing());
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		// OK starts the login screen; building it from that intent keeps any extras it set.
		Intent back = started(forgot);
		LoginScreen login = Robolectric.buildActivity(LoginScreen.class, back).setup().get();
		// The mailed password is the run of non-space characters after "password is"; group(1) is
		// used for the sign-in below.
		Matcher m = Pattern.compile("password is (\\S+)").matcher(lastMail("forgot@test.example"));
		assertTrue(m.find());

		signIn(login, "forgot@test.example", "oldpw");
		// The old password must now fail, and the only sign of it is a toast.
		waitFor(() -> "Invalid email or password".equals(ShadowToast.getTextOfLatestToast()));
		signIn(login, "forgot@test.example", m.group(1));
		assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());
		SharedPreferences p = login.getSharedPreferences("configurationlogin", Context.MODE_PRIVATE);
		// Both values are written by the last sign-in, which clicked the PS4 button.
		assertEquals("1", p.getString("GC_ID", null));
		assertEquals(4, p.getInt("CONSOLE_TYPE", 0));
	}

	/** While push registration fails, sign up sends nothing and gets a new token; then it registers with that token. */
	@Test
	public void signUpWaitsForAPushToken() throws Exception {
		// While this static is set, token requests fail with this value, so the filled form has no
		// "gcm-" token yet.
		GoogleCloudMessaging.failure = "TIMEOUT";
		try {
			final RegistrationScreen reg = Robolectric.buildActivity(RegistrationScreen.class).setup().get();
			fillRegistration(reg, "token@test.example");
			// Cleared before the click so that the new token request the click starts can succeed.
			GoogleCloudMessaging.failure = null;
			reg.findViewById(R.id.btn_signup).performClick();
			// The first click sends nothing: it shows this toast and asks for a token again.
			assertEquals("Connection problem", ShadowToast.getTextOfLatestToast());
			waitFor(() -> ((String) ReflectionHelpers.getField(reg, "pushToken")).startsWith("gcm-"));
			// No account exists yet, which proves the sign-up waited for the token.
			assertNull(backend.store.userByEmail("token@test.example"));
			// The second click registers, and the stored account carries the new token.
			next(reg, R.id.btn_signup);
			assertTrue(backend.store.userByEmail("token@test.example").pushToken.startsWith("gcm-"));
		} finally {
			// Reset in finally so that a failed assertion cannot leave token requests failing for
			// later tests in the same JVM.
			GoogleCloudMessaging.failure = null;
		}
	}

	/** Terms and privacy open with their texts; the fifth long press, and not the fourth, opens the auth dialog. */
	@Test
	public void termsPrivacyAndHiddenDialogsOpen() throws Exception {
		LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
		login.findViewById(R.id.conditions_button).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals(login.getString(R.string.terms_conditions_s), text(d.findViewById(R.id.title_button)));
		// OK must dismiss the terms dialog before the privacy one is opened.
		d.findViewById(R.id.ok_button).performClick();
		assertFalse(d.isShowing());
		login.findViewById(R.id.privacy_button).performClick();
		d = ShadowDialog.getLatestDialog();
		assertEquals(login.getString(R.string.privacy_policy_text), text(d.findViewById(R.id.matter_textview)));

		// Counts the dialogs already shown (terms and privacy), so the hidden dialog shows up as
		// exactly one more.
		int shown = ShadowDialog.getShownDialogs().size();
		for (int i = 1; i <= 5; i++) {
			// Checked before each press, so presses one to four must open nothing.
			assertEquals(shown, ShadowDialog.getShownDialogs().size());
			// Down and up share downTime t, and the paused main looper is advanced 2 seconds
			// between them, so each pair is one long press held 2 s.
			long t = SystemClock.uptimeMillis();
			login.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			login.onTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
		}
		// After the fifth press exactly one new dialog has been shown.
		assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	/** Clicks the button and builds the activity the screen starts once the answer is in. */
	private static Activity next(Activity screen, int buttonId) throws Exception {
		// The next screen may start only after a network answer, so started() polls for it.
		screen.findViewById(buttonId).performClick();
		Intent i = started(screen);
		// The class is read from the intent's component, so the caller need not know which screen
		// comes next; a name that is not an Activity throws.
		Class<? extends Activity> c = Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(c, i).setup().get();
	}

	private static Intent started(final Activity screen) throws Exception {
		// A one-slot array lets the lambda keep the intent it pops; getNextStartedActivity removes
		// it from the queue, so each start is seen once.
		final Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null);
		return started[0];
	}

	private static void signIn(final LoginScreen login, String email, String pwd) throws Exception {
		// Sign-in is pressed only once the screen holds a push token; the sign-up test shows that
		// without one nothing is sent.
		waitFor(() -> ReflectionHelpers.getField(login, "pushToken") != null);
		type(login, R.id.email_edittext, email);
		type(login, R.id.password_edittext, pwd);
		// PS4 is clicked every time, so every login made through this helper picks that console.
		login.findViewById(R.id.console_ps4_button).performClick();
		login.findViewById(R.id.email_sign_in_button).performClick();
	}

	/** Waits for the push token and the country, then fills the sign-up form for Ann Lee ("Annie"). */
	private static void fillRegistration(final RegistrationScreen reg, String email) throws Exception {
		// The country field is filled in the background; both it and the token must be ready
		// before the form is filled.
		waitFor(() -> ReflectionHelpers.getField(reg, "pushToken") != null && text(reg, R.id.edittext_country).length() > 0);
		type(reg, R.id.email_edittext, email);
		type(reg, R.id.edittext_first_name, "Ann");
		type(reg, R.id.edittext_last_name, "Lee");
		type(reg, R.id.edittext_nick_name, "Annie");
		type(reg, R.id.edittext_password, "pass1");
		type(reg, R.id.edittext_confirm_password, "pass1");
		reg.findViewById(R.id.radiobtn_female).performClick();
		reg.findViewById(R.id.radiobtn_agree).performClick();
	}

	private static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	private static String text(Activity a, int id) {
		return text(a.findViewById(id));
	}

	private static String text(View v) {
		// Casts to TextView, which EditText extends, so it reads inputs and labels alike.
		return ((TextView) v).getText().toString();
	}

	private static String number(String mail) {
		// Returns the first run of at least four digits, e.g. "your code 12345" gives "12345"; the
		// assertion fails the test if the mail has none.
		Matcher m = Pattern.compile("\\d{4,}").matcher(mail);
		assertTrue(m.find());
		return m.group();
	}
}
