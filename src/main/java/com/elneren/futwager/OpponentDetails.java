/*
 * Shows another player's match record. On creation it hides the content, shows a progress dialog
 * and asks Communicator for the opponent's details. When the status is "0", opponentDataReceived
 * fills in the counts, badge and title and hands the win rate to winPercentage. winPercentage
 * prints the rate as a percentage and draws it on a HoloCircularProgressBar through animate, which
 * drives the bar's "progress" property with an ObjectAnimator and places its marker. A status of
 * "1" shows the server's message in an InfoDialog, and the error callback shows a generic alert.
 */
package com.elneren.futwager;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneren.futwager.communication.Communicator;
import com.elneren.futwager.dialog.AlertCustomDialog;
import com.elneren.futwager.interfaces.WebServiceMethods;
import com.elneren.futwager.response.OpponentUserdetails;
import com.elneren.futwager.utils.Const;
import com.elneren.futwager.utils.HoloCircularProgressBar;
import com.elneren.futwager.utils.InfoDialog;
import com.elneren.futwager.utils.Utils;

import java.util.Random;

public class OpponentDetails extends WebServiceMethods {
	private int user_id;
	private int opponentUserId;
	private TextView total_count_TextView;
	private TextView win_count_TextView;
	private TextView lost_count_TextView;
	private TextView draw_count_TextView;
	private TextView winprecentage_TextView;
	ImageView user_badge_ImageView;
	/**
	 * Static and shared across instances. hidePDialog nulls it, so any later use must recreate it
	 * first.
	 */
	public static ProgressDialog pDialog;
	public static final String PREFS_LOGIN = "configurationlogin";
	int prefMode = Activity.MODE_PRIVATE;
	private ObjectAnimator mProgressBarAnimator;
	private HoloCircularProgressBar mHoloCircularProgressBar;
	protected boolean mAnimationHasEnded = false;
	private static final String TAG = OpponentDetails.class.getSimpleName();
	public InfoDialog.infoOnClickListener myListener;
	LinearLayout main_Layout;
	InfoDialog mydialog; 
	int opponentBadgeId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_opponentdetails);

		// getActionBar returns null when the theme has no action bar, so this screen needs a theme
		// that provides one.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		setTitle(getString(R.string.opponent_detail_screen));
		Bundle bundle = getIntent().getExtras();
		opponentUserId = bundle.getInt("opponentUserId");
		opponentBadgeId=bundle.getInt("opponentBadgeId");
	
		user_id = getSharedPreferences(PREFS_LOGIN, prefMode).getInt(
				"USER_ID", Const.DEFAULT_USERID);

		
		total_count_TextView = (TextView) findViewById(R.id.total_count_textview);
		win_count_TextView = (TextView) findViewById(R.id.win_count_textview);
		lost_count_TextView = (TextView) findViewById(R.id.lost_count_textview);
		draw_count_TextView = (TextView) findViewById(R.id.draw_count_textview);
		winprecentage_TextView = (TextView) findViewById(R.id.winprecentage_textview);
		user_badge_ImageView = (ImageView) findViewById(R.id.user_badge_imageview);
		main_Layout = (LinearLayout) findViewById(R.id.main_layout);
		// Stays hidden until a response with status "0" arrives, so a pending or failed load never
		// shows empty counters.
		main_Layout.setVisibility(View.GONE);

		pDialog = new ProgressDialog(this);
		pDialog.setMessage("Loading...");
		pDialog.setCancelable(false);
		pDialog.show();
		Communicator comm = new Communicator(OpponentDetails.this);

		comm.doOpponentDetails(user_id,opponentUserId, getApplicationContext());
		
		myListener = new InfoDialog.infoOnClickListener() {
			public void onButtonClick() {
				mydialog.hide();
				
			}
		};

		mHoloCircularProgressBar = (HoloCircularProgressBar) findViewById(R.id.holoCircularProgressBar);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every menu item closes the screen, not only the home/up arrow.
		finish();
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		hidePDialog();
	}

	private void hidePDialog() {
		if (pDialog != null) {
			pDialog.dismiss();
			pDialog = null;
		}
	}

	protected void switchColor() {
		// Each channel is drawn from 0..255 on its own, so the arc and the track get two unrelated
		// colours.
		Random r = new Random();
		int randomColor = Color.rgb(r.nextInt(256), r.nextInt(256),
				r.nextInt(256));
		mHoloCircularProgressBar.setProgressColor(randomColor);

		randomColor = Color.rgb(r.nextInt(256), r.nextInt(256), r.nextInt(256));
		mHoloCircularProgressBar.setProgressBackgroundColor(randomColor);

	}

	public void switchTheme() {
	}

	private void animate(final HoloCircularProgressBar progressBar,
			final Animator.AnimatorListener listener) {
		// Math.random() is in [0,1), so the target progress falls in [0,2).
		final float progress = (float) (Math.random() * 2);
		int duration = 1000;

		animate(progressBar, listener, progress, duration);
	}

	/**
	 * Animate.
	 * 
	 * @param progressBar
	 *            the progress bar
	 * @param listener
	 *            the listener
	 * @param progress
	 *            the progress
	 * @param duration
	 *            the duration
	 */
	private void animate(final HoloCircularProgressBar progressBar,
			final Animator.AnimatorListener listener, final float progress,
			final int duration) {

		// Given a single value, ObjectAnimator reads the bar's current progress through its getter
		// as the start value and animates to progress.
		mProgressBarAnimator = ObjectAnimator.ofFloat(progressBar, "progress",
				progress);
		mProgressBarAnimator.setDuration(duration);

		mProgressBarAnimator.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationCancel(final Animator animation) {
			}

			@Override
			public void onAnimationEnd(final Animator animation) {
				// Setting the target again on end leaves the bar exactly at progress, even if the
				// last frame stopped short of it.
				progressBar.setProgress(progress);
			}

			@Override
			public void onAnimationRepeat(final Animator animation) {
			}

			@Override
			public void onAnimationStart(final Animator animation) {
			}
		});
		if (listener != null) {
			mProgressBarAnimator.addListener(listener);
		}
		mProgressBarAnimator.reverse();
		mProgressBarAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(final ValueAnimator animation) {
				// Pushes each frame's value to the bar. The cast holds because the animator was
				// built with ofFloat.
				progressBar.setProgress((Float) animation.getAnimatedValue());
			}
		});
		// The marker jumps to the target at once, while the arc moves toward it over the duration.
		progressBar.setMarkerProgress(progress);
		mProgressBarAnimator.start();
	}

	@Override
	public void opponentDataReceived(OpponentUserdetails obj) {
		hidePDialog();
		if (obj.getResult().getStc().equals("0")) {
			main_Layout.setVisibility(View.VISIBLE);
			
			String fname = obj.getUserDTO().getUserVO().getFname();
			String lname = obj.getUserDTO().getUserVO().getLname();
			int Userid = obj.getUserDTO().getUserVO().getUserId();
			String  nickname= obj.getUserDTO().getUserVO().getNickname();
			String gender = obj.getUserDTO().getUserVO().getGender();
			String profilepic = obj.getUserDTO().getUserVO().getProfilePic();
			int latestBadgeId = obj.getUserDTO().getUserVO().getLatestBadgeId();
			int createdMatchCnt = obj.getUserDTO().getUserVO().getPlayedMatches();
			int drawCnt = obj.getUserDTO().getUserVO().getDrawCnt();
			int wonCnt = obj.getUserDTO().getUserVO().getWonCnt();
			int lostCnt = obj.getUserDTO().getUserVO().getLostCnt();
			int Invitecount = obj.getUserDTO().getUserVO().getInviteCnt();

			
			// The badge comes from the server's latest badge id, not from the opponentBadgeId
			// extra.
			Utils.badgeSelector(latestBadgeId,user_badge_ImageView,this);
			// The title shows the first name, not the nickname.
			settingValues(createdMatchCnt, drawCnt, wonCnt, lostCnt, fname);
			winPercentage(wonCnt, createdMatchCnt);
		}else{
			if(obj.getResult().getStc().equals("1")){
	 
				 infoDialog(obj.getResult().getStd());
			  }
		
	}
	}

	private void settingValues(int createdMatchCnt,int drawCnt,int wonCnt,int lostCnt,String title) {
		System.out.println("********"+title); 
		total_count_TextView.setText(String.valueOf(createdMatchCnt));
		win_count_TextView.setText(String.valueOf(wonCnt));
		lost_count_TextView.setText(String.valueOf(lostCnt));
		draw_count_TextView.setText(String.valueOf(drawCnt));

		setTitle(title);

	}

	private void winPercentage(int wonCnt,int createdMatchCnt) {
		System.out.println("*******createdMatchCnt************&*********wonCnt*******"+createdMatchCnt+"********&********"+wonCnt);
		double percentage; 

		// Both counts at zero mean no matches have been played. The ring animates to empty and the
		// label is set directly, so no 0/0 division happens.
		if (createdMatchCnt == 0 && wonCnt == 0) {
			animate(mHoloCircularProgressBar, null, (float) 0.0, 1000);
			mHoloCircularProgressBar.setMarkerProgress(0.0f);

			winprecentage_TextView.setText("0%");
		} else {
			// The cast to double comes before the division, so integer division does not truncate.
			// For example, 3 wins in 8 matches give 37.5, and value becomes 0.375 on the bar's
			// 0..1 scale.
			percentage = (double) wonCnt / createdMatchCnt * 100;
			 System.out.println("percentage888888888"+percentage);
			final Float value = ((float)percentage) / 100;
			// The first pass sends the ring to 0 with the marker at full. The Handler posts the
			// second pass 1000 ms later, the same as the animation duration, so the sweep to value
			// begins as the first pass ends.
			animate(mHoloCircularProgressBar, null, 0.0f, 1000);
			mHoloCircularProgressBar.setMarkerProgress(1.0f);

			new Handler().postDelayed(new Runnable() {
				public void run() {

					animate(mHoloCircularProgressBar, null,
							value, 1000);

					mHoloCircularProgressBar.setMarkerProgress(0.0f);
				
					// %.2f formats in the default locale: 37.5 becomes "37.50%", and some locales
					// print a comma instead of a point.
					winprecentage_TextView.setText(String.format("%.2f",
							percentage)
							+ "%");
				}
			}, 1000);

		}
	}
	private void infoDialog(String std) {
		
		
			mydialog = new InfoDialog(OpponentDetails.this,myListener,std
					 );
			
			mydialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			mydialog.setCancelable(false);
			mydialog.show();

	}
	@Override
	public void opponentDataReceivedError(String msg) {
		hidePDialog();
		// The text in msg is not displayed; a fixed generic alert is shown instead.
		AlertCustomDialog dialog = new AlertCustomDialog(
				OpponentDetails.this, "dummy");

		dialog.show();

	}
}
