/*
 * Keeps one packs list that both the screen and its adapter read. onCreate reads the user and
 * console from the login preferences, wires the tap handler, and then requests the price list
 * behind a progress dialog. inappDataReceived fills the list when that request succeeds. A tap
 * sends the pack's Android product identifier to Billing. The refill reply comes back through
 * productIdentifierDataReceived, and every server callback first hides the progress dialog.
 */
package com.elneren.futwager;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import billing.Billing;

import com.elneren.futwager.communication.Communicator;
import com.elneren.futwager.dialog.AlertCustomDialog;
import com.elneren.futwager.interfaces.WebServiceMethods;
import com.elneren.futwager.response.CreditAmountVOList;
import com.elneren.futwager.response.InappListResponse;
import com.elneren.futwager.response.ProductIdentifierResponse;
import com.elneren.futwager.slidingmenu.adapter.InappListAdapter;
import com.elneren.futwager.utils.Const;
import com.elneren.futwager.utils.InfoDialog;
import com.elneren.futwager.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The credit packs on sale. A tap buys the pack's store product; a paid purchase refills the
 * account of the user's console and shows the server's message.
 */
public class InappProductList extends WebServiceMethods {

	/**
	 * The adapter holds this same list object, so replies are copied in with clear and addAll
	 * rather than by replacing the field; row n of the list view is packs.get(n).
	 */
	private final List<CreditAmountVOList> packs = new ArrayList<CreditAmountVOList>();
	private InappListAdapter adapter;
	private int user_id, consoleType;
	private InfoDialog mydialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inapp);
		SharedPreferences settings = getSharedPreferences("configurationlogin", MODE_PRIVATE);
		// With no stored entry, the user id falls back to Const.DEFAULT_USERID and the console
		// type to 0.
		user_id = settings.getInt("USER_ID", Const.DEFAULT_USERID);
		consoleType = settings.getInt("CONSOLE_TYPE", 0);
		ListView listView = (ListView) findViewById(R.id.inapp_listview);
		adapter = new InappListAdapter(this, R.layout.inapp_list_row, packs);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Billing.purchase(InappProductList.this, packs.get(position).getAndroidPrdctIdntfr(),
						new Billing.PurchaseListener() {
							@Override
							public void onPurchaseFinished(String productId, boolean paid) {
								// A purchase that reports paid as false sends no request and shows
								// no dialog, so the credit stays as it was.
								if (paid) {
									Utils.showProgressDialog(InappProductList.this);
									new Communicator(InappProductList.this).refillAccount(productId, consoleType,
											user_id, getApplicationContext());
								}
							}
						});
			}
		});
		Utils.showProgressDialog(this);
		new Communicator(this).getAllInappPriceList(user_id, getApplicationContext());
	}

	@Override
	public void inappDataReceived(InappListResponse inappObj) {
		Utils.hideProgressDialog();
		// Any status other than "0" shows the server's message and leaves the packs already shown
		// unchanged.
		if (inappObj.getResult().getStc().equals("0")) {
			packs.clear();
			packs.addAll(inappObj.getCreditAmountVOList());
			adapter.notifyDataSetChanged();
		} else {
			infoDialog(inappObj.getResult().getStd());
		}
	}

	@Override
	public void inappDataReceivedError(String string) {
		Utils.hideProgressDialog();
		new AlertCustomDialog(this, "dummy").show();
	}

	@Override
	public void productIdentifierDataReceived(ProductIdentifierResponse productIdentifierObj) {
		Utils.hideProgressDialog();
		// The refill reply's message is shown whatever its status code, so the user sees success
		// and failure text alike.
		infoDialog(productIdentifierObj.getResult().getStd());
	}

	@Override
	public void productIdentifierDataReceivedError(String string) {
		Utils.hideProgressDialog();
		new AlertCustomDialog(this, "dummy").show();
	}

	private void infoDialog(String std) {
		// The field keeps the newest dialog so the button listener can dismiss it; each call
		// replaces it.
		mydialog = new InfoDialog(this, new InfoDialog.infoOnClickListener() {
			@Override
			public void onButtonClick() {
				mydialog.dismiss();
			}
		}, std);
		mydialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		mydialog.show();
	}
}
