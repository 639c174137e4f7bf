/*
 * Displays one player card passed in by the launching intent. The Serializable PayOutRequestVOS
 * under "key" supplies the name, rating, position, six stat values and four image URLs, and
 * onCreate copies them into the views of activity_card in one pass. Images are fetched through the
 * ImageLoader that AppController hands out, so the NetworkImageViews fill in asynchronously after
 * the screen appears. The screen keeps no state past onCreate, and both its okay button and the
 * back key just close it.
 */
package com.elneren.futwager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.elneren.futwager.response.PayOutRequestVOS;
import com.elneren.futwager.sevices.AppController;
import com.elneren.futwager.utils.Const;

public class TrophyScreen extends Activity {

	/**
	 * Fetched once, when the activity object is built, and shared by every NetworkImageView below.
	 */
	ImageLoader imageLoader = AppController.getInstance().getImageLoader();
	NetworkImageView playercard_NetworkImageView, playerphoto_NetworkImageView,
			currentclub_NetworkImageView, nation_NetworkImageView;
	TextView player_name_TextView, playerrating_TextView,
			playerposition_TextView, pace_rate_TextView, shot_rate_TextView,
			pass_rate_TextView, dribble_rate_TextView, defense_rate_TextView,
			physical_rate_TextView;
	PayOutRequestVOS items;
	Button proceed_Button;
	int position, user_id;

	public static final String PREFS_LOGIN = "configurationlogin";
	int prefMode = Context.MODE_PRIVATE;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card);
		setTitle(getString(R.string.payout_card_screen));

		// The login preferences file holds the signed-in user's id; if USER_ID was never stored,
		// Const.DEFAULT_USERID is used instead.
		SharedPreferences settings = getSharedPreferences(PREFS_LOGIN,
				prefMode);
		user_id = settings.getInt("USER_ID", Const.DEFAULT_USERID);

		player_name_TextView = (TextView) findViewById(R.id.player_name_textview);
		playerrating_TextView = (TextView) findViewById(R.id.textView_playerrating);
		playerposition_TextView = (TextView) findViewById(R.id.textView_playerposition);
		pace_rate_TextView = (TextView) findViewById(R.id.textView_pace_rate);
		shot_rate_TextView = (TextView) findViewById(R.id.textView_shot_rate);
		pass_rate_TextView = (TextView) findViewById(R.id.textView_pass_rate);
		dribble_rate_TextView = (TextView) findViewById(R.id.textView_dribble_rate);
		defense_rate_TextView = (TextView) findViewById(R.id.textView_defense_rate);
		physical_rate_TextView = (TextView) findViewById(R.id.textView_physical_rate);
		playercard_NetworkImageView = (NetworkImageView) findViewById(R.id.imageview_playercard);
		playerphoto_NetworkImageView = (NetworkImageView) findViewById(R.id.imageView_playerphoto);
		currentclub_NetworkImageView = (NetworkImageView) findViewById(R.id.imageView_currentclub);
		nation_NetworkImageView = (NetworkImageView) findViewById(R.id.imageView_nation);
		proceed_Button=(Button) findViewById(R.id.proceed_button);

		// POSITION is read only when extras exist, and an absent key gives 0.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			position = extras.getInt("POSITION");
		}
		System.out.println("POSITION" +position );
		// The card data arrives as a Serializable extra under "key" and is cast to
		// PayOutRequestVOS.
		items = (PayOutRequestVOS) getIntent().getExtras().getSerializable("key");
		System.out.println(items.getClub());
		player_name_TextView.setText(items.getName().toString());
		// String.valueOf turns the value into text first; an int handed straight to setText would
		// be taken as a string resource id.
		playerrating_TextView.setText(String.valueOf(items.getRating()));
		playerposition_TextView.setText(items.getPosition());
		pace_rate_TextView.setText(String.valueOf(items.getPac()));
		shot_rate_TextView.setText(String.valueOf(items.getSho()));
		pass_rate_TextView.setText(String.valueOf(items.getPas()));
		dribble_rate_TextView.setText(String.valueOf(items.getDri()));
		defense_rate_TextView.setText(String.valueOf(items.getDef()));
		physical_rate_TextView.setText(String.valueOf(items.getPhy()));
		// Each setImageUrl starts an asynchronous fetch through the shared loader, and the view
		// updates when the download completes.
		playercard_NetworkImageView.setImageUrl(items.getCardbackImage(),
				imageLoader);
		playerphoto_NetworkImageView.setImageUrl(items.getPlayerImage(),
				imageLoader);
		currentclub_NetworkImageView.setImageUrl(items.getClubImage(),
				imageLoader);
		nation_NetworkImageView.setImageUrl(items.getNationImage(), imageLoader);
		// Replaces the layout's button label with the okay string; clicking it only finishes this
		// activity, returning to whatever started it.
		proceed_Button.setText(R.string.lbl_okay);
		proceed_Button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				finish();
			}
		});

	}

	/**
	 * Back behaves the same as the okay button.
	 */
	@Override
	public void onBackPressed() {
		finish();

	}

}
