/*
 * Searches the coin service for player cards by name and hands a chosen card to
 * PayoutRequestScreen. onCreate reads the minimum buy-now price from the intent and the console
 * type from the login preferences. The search button calls search, whose reply comes back through
 * payoutDataReceived or errorDataReceived. The same minimum price goes out with every search and
 * is forwarded as "minimumPayout" on a tap.
 */
package com.elneren.futwager;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.elneren.futwager.dialog.AlertCustomDialog;
import com.elneren.futwager.payout.PayoutCommunicator;
import com.elneren.futwager.payout.PayoutConstants;
import com.elneren.futwager.payout.PayoutInterface;
import com.elneren.futwager.payout.PayoutResponse;
import com.elneren.futwager.payout.PlayersResponse;
import com.elneren.futwager.slidingmenu.adapter.PayoutListAdapter;
import com.elneren.futwager.utils.Const;

/**
 * Finds the player card the user listed: asks the coin service for the typed player name on the
 * user's console family and lists the cards; a tap opens PayoutRequestScreen for that card.
 */
public class PayoutScreen extends PayoutInterface {

	int minimumBuyNowPrice, consoleType;
	EditText player_name_EditText;
	ListView player_listview;
	List<PlayersResponse> playerlistitems = new ArrayList<PlayersResponse>();
	PayoutListAdapter payoutListAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payout);
		// Myprofile passes the minimum buy-now price; StaticesBalance passes nothing.
		Bundle extras = getIntent().getExtras();
		// With no extras, or no such key, minimumBuyNowPrice stays 0, and 0 is what every search
		// sends.
		if (extras != null)
			minimumBuyNowPrice = extras.getInt("minimumBuyNowPrice");
		consoleType = getSharedPreferences("configurationlogin", MODE_PRIVATE).getInt("CONSOLE_TYPE", 0);
		player_name_EditText = (EditText) findViewById(R.id.player_name_edittext);
		player_listview = (ListView) findViewById(R.id.payoutListView);
		payoutListAdapter = new PayoutListAdapter(this, playerlistitems);
		player_listview.setAdapter(payoutListAdapter);
		findViewById(R.id.search_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				search(player_name_EditText.getText().toString().trim());
			}
		});
		player_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(PayoutScreen.this, PayoutRequestScreen.class);
				intent.putExtra("key", playerlistitems.get(position));
				intent.putExtra("minimumPayout", minimumBuyNowPrice);
				startActivity(intent);
			}
		});
	}

	private void search(String name) {
		// PS3 and PS4 map to the PlayStation family; every other value, including the default 0,
		// is sent as Xbox.
		String console = consoleType == Const.CONSOLE_TYPE_PS3 || consoleType == Const.CONSOLE_TYPE_PS4 ? PayoutConstants.CONSOLE_PLAYSTATION
				: PayoutConstants.CONSOLE_XBOX;
		// Whole seconds, used both in the hash and in the request: 12,345 ms gives 12.
		long timestamp = System.currentTimeMillis() / 1000;
		try {
			// The service checks the hash: MD5 of the public key, the timestamp and the private key.
			byte[] d = MessageDigest.getInstance("MD5").digest(
					(PayoutConstants.API_KEY + timestamp + PayoutConstants.PRIVATE_API_KEY).getBytes("UTF-8"));
			// Signum 1 makes the 16 digest bytes a positive number, and %032x pads it to 32 hex
			// digits, so a digest whose first byte is 0x0a still starts with "0a" instead of
			// losing its leading zero.
			String hash = String.format("%032x", new BigInteger(1, d));
			// The name is URL-encoded before sending, so "ab cd" goes out as "ab+cd"; a name that
			// is empty after trimming is still sent.
			new PayoutCommunicator(this).getPayoutDetails(PayoutConstants.API_KEY, PayoutConstants.METHOD_PLAYER_INFO,
					console, String.valueOf(minimumBuyNowPrice), timestamp, hash, URLEncoder.encode(name, "UTF-8"),
					PayoutConstants.LIMITS, getApplicationContext());
		} catch (Exception e) {
			// A missing digest algorithm or encoding ends up here and shows the same dialog as a
			// failed request.
			errorDataReceived(String.valueOf(e));
		}
	}

	@Override
	public void payoutDataReceived(PayoutResponse obj) {
		playerlistitems.clear();
		// A reply without players counts as an empty result: the list is cleared and the toast
		// says no card was found.
		if (obj.getPlayers() != null)
			playerlistitems.addAll(obj.getPlayers());
		payoutListAdapter.notifyDataSetChanged();
		if (playerlistitems.isEmpty())
			Toast.makeText(this, "No player card found", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void errorDataReceived(String str) {
		new AlertCustomDialog(this, "dummy").show();
	}
}
