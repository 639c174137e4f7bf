package com.elneren.futwager;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.elneren.futwager.communication.Communicator;
import com.elneren.futwager.dialog.AlertCustomDialog;
import com.elneren.futwager.interfaces.WebServiceMethods;
import com.elneren.futwager.response.CommonStatus;
import com.elneren.futwager.response.MatchResult;
import com.elneren.futwager.response.PlayingMatchDetails;
import com.elneren.futwager.utils.Const;

/**
 * 
 * In this Screen User can view the creator GamerTag and Opponent Gamertag of the
 * Match, and the respective coin value also viewed here
 * 
 * The Match_Result can be selected in this screen.
 * 
 */

public class FirstTimeResultScreen extends WebServiceMethods {
	public static final String PREFS_LOGIN = "configurationlogin";

	int prefMode = MODE_PRIVATE;

	int user_id;

	// Variable Declaration

	TextView creator_gamertag_TextView, opponent_gamertag_TextView,
			coin_amt_TextView;

	Button won_Button, lost_Button, draw_Button;

	int matchResult, recieverUserId, matchId, reSult, resultCode;

	/**
	 * Static and shared across instances. dialogeStart replaces it on every call.
	 */
	public static ProgressDialog pDialog;

	Communicator comm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_firsttime_matchresult);
		setTitle(getString(R.string.match_result_screen));

		creator_gamertag_TextView = (TextView) findViewById(R.id.creator_gamertag_textview);
		opponent_gamertag_TextView = (TextView) findViewById(R.id.opponent_gamertag_textview);
		coin_amt_TextView = (TextView) findViewById(R.id.coin_amt_textview);
		won_Button = (Button) findViewById(R.id.won_button);
		lost_Button = (Button) findViewById(R.id.lost_button);
		draw_Button = (Button) findViewById(R.id.draw_button);

		// PREFERENCES USER//

		SharedPreferences settings = getSharedPreferences(PREFS_LOGIN,
				prefMode);

		// With no stored id this is 0, and 0 is what the requests send.
		user_id = settings.getInt("USER_ID", Const.DEFAULT_USERID);

		// Communication Class Instantiation

		comm = new Communicator(this);

		/**
		 * Showing Progress Bar Dialog in UI Thread
		 * */
		dialogeStart();

		Bundle extras = getIntent().getExtras();
		// With no extras, matchResult stays 0. That matches no case below, so all three buttons
		// keep their layout visibility.
		if (extras != null) {
			matchResult = extras.getInt("MATCH_RESULT");

		}

		// Checking the Match_Result Type

		/*
		 * When the Result_type has the value 4 only the Lost option is shown
		 */
		switch (matchResult) {
		case Const.MATCH_RESULT_STATUS_4:
			won_Button.setVisibility(View.GONE);
			draw_Button.setVisibility(View.GONE);
			lost_Button.setVisibility(View.VISIBLE);
			break;

		/*
		 * When the Result_type has the value 5 only the Won option is shown
		 */

		case Const.MATCH_RESULT_STATUS_5:
			won_Button.setVisibility(View.VISIBLE);
			draw_Button.setVisibility(View.GONE);
			lost_Button.setVisibility(View.GONE);
			break;
		/*
		 * When the Result_type has only value of 6 only the User can view as A
		 * DRAW
		 */

		case Const.MATCH_RESULT_STATUS_6:
			won_Button.setVisibility(View.GONE);
			draw_Button.setVisibility(View.VISIBLE);
			lost_Button.setVisibility(View.GONE);
			break;

		}

		// getPlayMatchDetails() - Get the Play Match Details

		comm.getPlayMatchDetails(user_id, getApplicationContext());

		won_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// reSult codes are 10 for won, 11 for lost and 12 for draw. They are not sent with
				// firstTimeResult. They go to UserMatchResultScreen as "matchResult" only after
				// confirmDataReceived gets stc "0".
				reSult = 10;

				 dialogeStart();

				comm.firstTimeResult(user_id, getApplicationContext());

			}

		});

		lost_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				reSult = 11;

				dialogeStart();

				comm.firstTimeResult(user_id, getApplicationContext());

			}

		});

		draw_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				reSult = 12;

				dialogeStart();

				comm.firstTimeResult(user_id, getApplicationContext());

			}

		});

	}

	// Show the loading dialog

	private void dialogeStart() {

		pDialog = new ProgressDialog(this);
		// Showing progress dialog before making http request
		pDialog.setMessage("Loading...");
		// Not cancelable, so the back key cannot dismiss it during a request.
		pDialog.setCancelable(false);

		pDialog.show();
	}

	/**
	 * The empty override drops the back key, so the user cannot leave this screen without
	 * submitting a result, unless the match details fail to load.
	 */
	@Override
	public void onBackPressed() {

	}

	/**
	 * When onDestroy is called close the Progressbar
	 */

	@Override
	public void onDestroy() {
		super.onDestroy();
		hidePDialog();
	}

	/**
	 * Cancel the Progress Bar
	 */

	private void hidePDialog() {
		if (pDialog != null) {
			pDialog.dismiss();
			pDialog = null;
		}
	}

	@Override
	public void playdetailsDataReceived(PlayingMatchDetails playdetailsObj) {
		hidePDialog();
		if (playdetailsObj.getResult().getStc().equals("0")) {


			creator_gamertag_TextView.setText(playdetailsObj.getMatchVO()
					.getCreatorGcTag());

			opponent_gamertag_TextView.setText(playdetailsObj.getMatchVO()
					.getOpponentGamerTag());

			// The label is joined to the coin amount with two spaces. For example, 50 coins shows
			// the lbl_match_for text, two spaces, then "50".
			coin_amt_TextView.setText(getResources().getString(
					R.string.lbl_match_for)
					+ "  "
					+ playdetailsObj.getMatchVO().getMatchCoin());

			matchId = playdetailsObj.getMatchVO().getMatchId();

			// The receiver is the other player in the match. If user_id matches neither side,
			// recieverUserId keeps its previous value, which starts at 0.
			if (user_id == playdetailsObj.getMatchVO().getOpponentUserId()) {

				recieverUserId = playdetailsObj.getMatchVO().getCreatorUserId();

			} else if (user_id == playdetailsObj.getMatchVO().getCreatorUserId()) {

				recieverUserId = playdetailsObj.getMatchVO()
						.getOpponentUserId();

			}

		}
		if (playdetailsObj.getResult().getStc().equals("1")) {

		}

	}

	@Override
	public void playdetailsDataReceivedError(String msg) {
		hidePDialog();
		// Back is ignored here, so without the match details the screen closes.
		Toast.makeText(getBaseContext(), "Connection problem", Toast.LENGTH_LONG).show();
		finish();
	}

	@Override
	public void matchresultDataReceived(MatchResult matchresultObj) {
		hidePDialog();

		System.out.println("6*************");

		if (matchresultObj.getResult().getStc().equals("0")) {

			SharedPreferences login_settings = getSharedPreferences(
					PREFS_LOGIN, prefMode);

			// Save user preferences. We need an Editor object to
			// make changes.
			SharedPreferences.Editor editor = login_settings.edit();
			// Success resets MATCH_RESULT_STATUS to 0. commit writes synchronously before the
			// handler goes on.
			editor.putInt("MATCH_RESULT_STATUS", Const.MATCH_RESULT_STATUS_0);
			editor.commit();

		}
		if (matchresultObj.getResult().getStc().equals("1")) {

		}

	}

	@Override
	public void matchresultDataReceivedError(String msg) {

		hidePDialog();

		/**
		 * Show Error Dialog
		 * */
		AlertCustomDialog alert1 = new AlertCustomDialog(
				FirstTimeResultScreen.this, "dummy");
		alert1.show();
	}

	@Override
	public void confirmDataReceived(CommonStatus oppObj) {
		hidePDialog();

		System.out.println("6*************");

		if (oppObj.getStc().equals("0")) {

			SharedPreferences login_settings = getSharedPreferences(
					PREFS_LOGIN, prefMode);

			// Save user preferences. We need an Editor object to
			// make changes.
			SharedPreferences.Editor editor = login_settings.edit();
			editor.putInt("MATCH_RESULT_STATUS", Const.MATCH_RESULT_STATUS_0);
			editor.commit();

				// Passes the chosen result on, and finish keeps the back key from returning to
				// this screen.
				Intent intent = new Intent(this, UserMatchResultScreen.class);
				Bundle bundle = new Bundle();
				bundle.putInt("matchResult", reSult);
				intent.putExtras(bundle);

				startActivity(intent);
				finish();

		}
		if (oppObj.getStc().equals("1")) {

		}

	}

	@Override
	public void confirmDataReceivedError(String msg) {
		hidePDialog();

		/**
		 * Show Error Dialog
		 * */
		AlertCustomDialog alert1 = new AlertCustomDialog(
				FirstTimeResultScreen.this, "dummy");
		alert1.show();
		
	}

}
