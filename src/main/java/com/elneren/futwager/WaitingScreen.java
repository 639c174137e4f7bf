/*
 * Holds the user on a waiting screen while a match is pending. onCreate shows a blocking progress
 * dialog, asks Communicator for the user's current match, starts a rotating logo and launches a
 * background countdown thread. When the match details arrive, the gamertags, wager amount and
 * badges are filled in and the other player's id is worked out. The countdown runs on its own and
 * opens ResultScreen once it reaches zero. The back key is ignored, and onDestroy stops the thread
 * and clears the dialog.
 */
package com.elneren.futwager;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneren.futwager.communication.Communicator;
import com.elneren.futwager.dialog.AlertCustomDialog;
import com.elneren.futwager.interfaces.WebServiceMethods;
import com.elneren.futwager.response.PlayingMatchDetails;
import com.elneren.futwager.utils.Const;
import com.elneren.futwager.utils.Utils;

public class WaitingScreen extends WebServiceMethods implements
		AnimationListener {

	ImageView opponent_badge_ImageView, creator_badge_ImageView,imgLogo;
	TextView creator_gamertag_TextView, opponent_gamertag_TextView,
			coin_amt_TextView;
	public static final String PREFS_LOGIN = "configurationlogin";
	int prefMode = Context.MODE_PRIVATE;
	int user_id, matchId, recieverUserId,resultCode;
	public static ProgressDialog pDialog;
	Communicator comm;

	private ProgressBar progBar;
	/**
	 * Created with the activity on the main thread, so runnables posted from the countdown thread
	 * run there and may touch views.
	 */
	private Handler mHandler = new Handler();
	RelativeLayout dynamic_timer;
	/**
	 * Remaining steps of the countdown; the worker thread decrements it and the posted UI
	 * runnables read it.
	 */
	private int mProgressStatus = 100;
	/**
	 * The countdown thread; onDestroy interrupts it.
	 */
	private Thread timer;
	Animation animRotate;

	
	private TextView  text;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_waiting);

		opponent_badge_ImageView = (ImageView) findViewById(R.id.opponent_badge_imageview);
		creator_badge_ImageView = (ImageView) findViewById(R.id.creator_badge_imageview);
		creator_gamertag_TextView = (TextView) findViewById(R.id.creator_gamertag_textview);
		opponent_gamertag_TextView = (TextView) findViewById(R.id.opponent_gamertag_textview);
		coin_amt_TextView = (TextView) findViewById(R.id.coin_amt_textview);
		imgLogo= (ImageView) findViewById(R.id.imgLogo);

		


		progBar = (ProgressBar) findViewById(R.id.progressBar);
		
		text = (TextView) findViewById(R.id.counter_textview);

		SharedPreferences settings = getSharedPreferences(PREFS_LOGIN,
				prefMode);

		user_id = settings.getInt("USER_ID", Const.DEFAULT_USERID);

		pDialog = new ProgressDialog(this);
		pDialog.setMessage("Loading...");
		pDialog.setCancelable(false);
		pDialog.show();

		// The outcome is handled by playdetailsDataReceived or playdetailsDataReceivedError below,
		// and both dismiss the dialog.
		comm = new Communicator(this);
		comm.getPlayMatchDetails(user_id, getApplicationContext());
		
		animRotate = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
		// The listener callbacks below all have empty bodies.
		animRotate.setAnimationListener(this);
		
		imgLogo.startAnimation(animRotate);
		
		doTimer();
	}

	// Counts down from 100 in 3-second steps, then opens the result screen.
	private void doTimer() {

		timer = new Thread(new Runnable() {

			@Override
			public void run() {

				// With 100 steps of 3 seconds each, the screen waits about 300 seconds, or five
				// minutes, before ResultScreen opens.
				while (mProgressStatus > 0) {
					mProgressStatus--;

					// The runnable reads mProgressStatus when it runs on the main thread, not when
					// it is posted; on the last pass it sees 0, starts ResultScreen and finishes
					// this activity.
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							progBar.setProgress(mProgressStatus);
							text.setText(mProgressStatus + "");
							stopperFun();
						}

						private void stopperFun() {

							if (mProgressStatus == 0) {
								Intent intent = new Intent(
										WaitingScreen.this, ResultScreen.class);
								startActivity(intent);
								finish();
							}

						}
					});
					// Sleeping after the post means the final 0 update is already queued; finish
					// then triggers onDestroy, whose interrupt wakes this sleep and ends the
					// thread.
					try {
						Thread.sleep(3000);
					} catch (InterruptedException e) {
						// The activity is destroyed: the countdown ends here.
						return;
					}
				}
			}
		});
		timer.start();

	}

	/**
	 * An empty body stops the back key from closing this screen while it waits.
	 */
	@Override
	public void onBackPressed() {
		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Wakes the sleeping countdown thread, which then returns.
		timer.interrupt();
		hidePDialog();
	}

	private void hidePDialog() {
		if (pDialog != null) {
			pDialog.dismiss();
			pDialog = null;
		}
	}
	
	@Override
	public void playdetailsDataReceived(PlayingMatchDetails playdetailsObj) {
		
		hidePDialog();
		
		// Only a status of "0" fills the views; "1" and any other code leave them as laid out.
		if (playdetailsObj.getResult().getStc().equals("0")) {

			creator_gamertag_TextView.setText(playdetailsObj.getMatchVO()
					.getCreatorGcTag());
			opponent_gamertag_TextView.setText(playdetailsObj.getMatchVO()
					.getOpponentGamerTag());
			
			coin_amt_TextView.setText((getResources().getString(R.string.lbl_match_for))+"  "+playdetailsObj.getMatchVO().getMatchCoin());
			matchId = playdetailsObj.getMatchVO().getMatchId();
			
			// recieverUserId becomes the other participant: the creator when this user is the
			// opponent, and the opponent when this user is the creator. If the id matches neither,
			// it keeps its earlier value.
			if (user_id==playdetailsObj.getMatchVO().getOpponentUserId())
			{
				
				recieverUserId=playdetailsObj.getMatchVO().getCreatorUserId();
				
				
			}
			else if (user_id==playdetailsObj.getMatchVO().getCreatorUserId())
			{
				
				 recieverUserId=playdetailsObj.getMatchVO().getOpponentUserId();
				
			}
	

			
			Utils.badgeSelector(
					playdetailsObj.getMatchVO().getOpponentBadgeId(),
					 opponent_badge_ImageView,this);
			Utils.badgeSelector(playdetailsObj.getMatchVO().getUserBadgeId(),
					 creator_badge_ImageView,this);
			

		} else if (playdetailsObj.getResult().getStc().equals("1")) {

		}

	}

	@Override
	public void playdetailsDataReceivedError(String msg) {
		hidePDialog();
		AlertCustomDialog alert_d = new AlertCustomDialog(this, "dummy");
		alert_d.show();

	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	
		
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}
	

}
