/*
 * Lists the user's trophies from a payout request reply and opens one in detail when tapped.
 * onCreate reads USER_ID, shows a blocking progress dialog, requests getAllTrophy, and binds a
 * TrophyListAdapter built over playerlistitems. trophyDataReceived refills that list from the
 * reply, or adds a "no trophies" label when the status is "1". A row tap passes its position and
 * item to TrophyScreen.
 */
package com.elneren.futwager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneren.futwager.communication.Communicator;
import com.elneren.futwager.dialog.AlertCustomDialog;
import com.elneren.futwager.interfaces.WebServiceMethods;
import com.elneren.futwager.response.PayOutRequestVOS;
import com.elneren.futwager.response.TrophyResponse;
import com.elneren.futwager.slidingmenu.adapter.TrophyListAdapter;
import com.elneren.futwager.utils.Const;

import java.util.ArrayList;
import java.util.List;

public class TrophyListScreen extends WebServiceMethods{
	public static final String PREFS_LOGIN = "configurationlogin";
	public static ProgressDialog pDialog;
	int prefMode = Activity.MODE_PRIVATE;
	private ListView trophy_listview;
	RelativeLayout main_Relative;
	TrophyListAdapter trophyListAdapter;
	int user_id;
	/**
	 * The adapter is built over this list. trophyDataReceived adds to it and then calls
	 * notifyDataSetChanged so the rows redraw.
	 */
	List<PayOutRequestVOS> playerlistitems = new ArrayList<PayOutRequestVOS>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trophylist);
		setTitle(getString(R.string.trophy_screen));
		main_Relative = (RelativeLayout)findViewById(R.id.main_relativelayout);
		SharedPreferences settings = getSharedPreferences(PREFS_LOGIN,prefMode);
		settings.getString("EMAIL", "invalid");
		user_id = settings.getInt("USER_ID", Const.DEFAULT_USERID);
		trophy_listview = (ListView)findViewById(R.id.trpohyListView);

		pDialog = new ProgressDialog(this);
		pDialog.setMessage("Loading...");
		pDialog.setCancelable(false);
		pDialog.show();
		Communicator comm = new Communicator(this);
		comm.getAllTrophy(user_id,getApplicationContext());
		
		// Bound before the reply arrives, so the list first shows empty.
		trophyListAdapter = new TrophyListAdapter(this, R.layout.trophy_list_row, playerlistitems);
		trophy_listview.setAdapter(trophyListAdapter);
		trophy_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View viewClicked, int position, long id) {

				// For putExtra to accept the item, PayOutRequestVOS must be Serializable or
				// Parcelable.
				PayOutRequestVOS items = (PayOutRequestVOS) trophy_listview.getItemAtPosition(position);
				Intent intent = new Intent(TrophyListScreen.this,TrophyScreen.class);
				intent.putExtra("POSITION",position);
				intent.putExtra("key",items);
				startActivity(intent);
			}
		});
	}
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
	public void onBackPressed() {
		super.onBackPressed();
	}
	public void trophyDataReceived(TrophyResponse obj) {
		hidePDialog();
		// Both are emptied before refilling, so a repeated reply does not duplicate rows.
		playerlistitems.clear();
		trophyListAdapter.clear();
		if(obj.getResult().getStc().equals("0")){ 
			// Each reply item is copied field by field into a new PayOutRequestVOS and appended.
			// Three items give three rows, and notifyDataSetChanged runs once per item.
			for(int i=0;i<obj.getPayOutRequestVOs().size();i++){
				String order_Date = obj.getPayOutRequestVOs().get(i).getOrder_Date();
				int payOutRequestId = obj.getPayOutRequestVOs().get(i).getPayOutRequestId();
				long player_id = obj.getPayOutRequestVOs().get(i).getPlayer_id();
				int userId = obj.getPayOutRequestVOs().get(i).getUserId();
				String userName = obj.getPayOutRequestVOs().get(i).getUserName();
				long player_price = obj.getPayOutRequestVOs().get(i).getPlayer_price();
				int consoleType = obj.getPayOutRequestVOs().get(i).getConsoleType();
				long card_id = obj.getPayOutRequestVOs().get(i).getCard_id();
				int card_type = obj.getPayOutRequestVOs().get(i).getCard_type();
				String name = obj.getPayOutRequestVOs().get(i).getName();
				long club = obj.getPayOutRequestVOs().get(i).getClub();
				int nation = obj.getPayOutRequestVOs().get(i).getNation();
				String position = obj.getPayOutRequestVOs().get(i).getPosition();
				int rating = obj.getPayOutRequestVOs().get(i).getRating();
				int pac = obj.getPayOutRequestVOs().get(i).getPac();
				int sho = obj.getPayOutRequestVOs().get(i).getSho();
				int pas = obj.getPayOutRequestVOs().get(i).getPas();
				int dri = obj.getPayOutRequestVOs().get(i).getDri();
				int def = obj.getPayOutRequestVOs().get(i).getDef();
				int phy = obj.getPayOutRequestVOs().get(i).getPhy();
				long min = obj.getPayOutRequestVOs().get(i).getMin();
				long max = obj.getPayOutRequestVOs().get(i).getMax();
				long range = obj.getPayOutRequestVOs().get(i).getRange();
				long start = obj.getPayOutRequestVOs().get(i).getStart();
				long buynow = obj.getPayOutRequestVOs().get(i).getBuynow();
				String date_issued = obj.getPayOutRequestVOs().get(i).getDate_issued();
				int owners = obj.getPayOutRequestVOs().get(i).getOwners();
				String member_email = obj.getPayOutRequestVOs().get(i).getMember_email();
				String playerImage = obj.getPayOutRequestVOs().get(i).getPlayerImage();
				String clubImage = obj.getPayOutRequestVOs().get(i).getClubImage();
				String nationImage = obj.getPayOutRequestVOs().get(i).getNationImage();
				String cardbackImage = obj.getPayOutRequestVOs().get(i).getCardbackImage();
				int status = obj.getPayOutRequestVOs().get(i).getStatus();
				String requested_Date = obj.getPayOutRequestVOs().get(i).getRequested_Date();
				PayOutRequestVOS objplayer = new PayOutRequestVOS(order_Date, payOutRequestId, player_id, userId,userName, player_price, consoleType, card_id, card_type, name, club, nation, position, rating, pac, sho, pas, dri, def, phy, min, max, range, start, buynow, date_issued, owners, member_email, playerImage, clubImage, nationImage, cardbackImage, status, requested_Date);
				playerlistitems.add(objplayer);
				trophyListAdapter.notifyDataSetChanged();
			}
		}else if(obj.getResult().getStc().equals("1")){
			 // The label gets id 1, 22sp white text, and full width. It is added to the main
			 // RelativeLayout, and each "1" reply adds another one.
			 TextView tv=new TextView(this);
			 LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			 tv.setId(1);
			 tv.setTextSize(22);
			 tv.setTextColor(Color.WHITE);
			 tv.setText(R.string.lbl_no_trophies);
			 tv.setLayoutParams(lp);
			 main_Relative.addView(tv);
			}
	}
	@Override
	public void trophyDataReceivedError(String string) {
		hidePDialog();
		AlertCustomDialog alertDialog = new AlertCustomDialog(this, "dummy");
		alertDialog.show();
	}

}
