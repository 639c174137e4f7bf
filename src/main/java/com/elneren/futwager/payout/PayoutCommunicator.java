/*
 * Sends two kinds of payout call through the shared Volley request queue from AppController and
 * hands each result back to an Activity callback. getPayoutDetails posts a request whose
 * parameters travel in the URL query to the payout base address, and turns the JSON reply into a
 * PayoutResponse. paymentRequest posts a JSON body of card data plus a nested header to the payout
 * request address, and turns the reply into a CommonStatus. Each instance stores only the callback
 * given to its constructor, so build it with the interface that matches the method you call. Both
 * methods return at once, and results arrive later through the listeners.
 */
package com.elneren.futwager.payout;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elneren.futwager.communication.CommunicationUrl;
import com.elneren.futwager.response.CommonStatus;
import com.elneren.futwager.sevices.AppController;
import com.elneren.futwager.utils.Const;
import com.elneren.futwager.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class PayoutCommunicator {
	/*Screens notified of payout responses*/
	PayoutInterface mainpayoutScreen;
	/**
	 * Receives paymentRequest results; stays null when the first constructor was used.
	 */
	PayoutRequestInterface payoutRequestInterface;

	public PayoutCommunicator(PayoutInterface payoutScreen){
		this.mainpayoutScreen = payoutScreen;
	}
	public PayoutCommunicator(PayoutRequestInterface payoutRequestInterface){
		this.payoutRequestInterface = payoutRequestInterface;
	}

	/**
	 * Queues a POST whose parameters all sit in the URL, e.g.
	 * method=PlayerPriceInfo&console=xbox&limit=10; values are appended exactly as passed.
	 */
	public void getPayoutDetails(String api_key, String method, String console, String amount, long timestamp,String hash, String playername, int limit, Context applicationContext){


		String URL  = PayoutConstants.PAYOUT_URL+"?api_key="+api_key+"&method="+method+"&console="+console+
				"&amount="+amount+"&timestamp="+timestamp+"&hash="+hash+
				"&player_name="+playername+ "&limit="+ limit;

		JSONObject jsonObject = new JSONObject();
		try{jsonObject.put("api_key", api_key);
				jsonObject.put("method", method);
				jsonObject.put("console", console);
				jsonObject.put("amount", amount);
				jsonObject.put("timestamp", timestamp);
				jsonObject.put("hash", hash);
				jsonObject.put("player_name", playername);
				jsonObject.put("limit", limit);
				System.out.println(jsonObject);
			} catch (JSONException e)

		{
			System.out.println(e+"exception");
		}


		RequestQueue queue = AppController.getInstance().getRequestQueue();
		// The body argument is null, so the service sees only the query string.
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(
		Request.Method.POST, URL, null, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				System.out.println("**********response**********"+response);
				Gson gson = new GsonBuilder().create();
				// Gson maps reply keys onto PayoutResponse fields by name; keys that are absent
				// leave the field defaults.
				PayoutResponse Obj = gson.fromJson(response.toString(), PayoutResponse.class);
				mainpayoutScreen.payoutDataReceived(Obj);

			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				System.out.println(error+"errorResponse");
				// The error reaches the screen only as its toString text.
				mainpayoutScreen.errorDataReceived(error+"");
			}
		});
		System.out.println(jsObjRequest+"**********jsObjRequest**********");
		// Allows 150000 ms (150 s) per attempt, with Volley's default retry count and backoff.
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
				150000,
				DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		queue.add(jsObjRequest);

	}


	/**
	 * Posts one card's details together with a hdr object of client data, then parses the reply as
	 * a CommonStatus and hands it to payoutRequestInterface.
	 */
	public void paymentRequest(
			int userId,long player_id, long player_price, int consoleType,
			long card_id, String card_type, String name,
			String club, String nation, String position,
			long rating, long pac, long sho, long pas,
			long dri, long def, long phy, long min,
			long max, long range, long start_price, long buy_now_price,
			String issu_date, int no_owners,
			String member_email, String playerImage,String clubImage,
			String nationImage, String cardbackImage, Context applicationContext){

		JSONObject jsonObject = new JSONObject();
		try{
			jsonObject.put("player_id",player_id);
			jsonObject.put("player_price",player_price);
			jsonObject.put("consoleType",consoleType);
			jsonObject.put("card_id",card_id);
			jsonObject.put("card_type",card_type);
			jsonObject.put("name",name);
			jsonObject.put("club",club);
			jsonObject.put("nation",nation);
			jsonObject.put("position",position);
			jsonObject.put("rating",rating);
			jsonObject.put("pac",pac);
			jsonObject.put("sho",sho);
			jsonObject.put("pas",pas);
			jsonObject.put("dri",dri);
			jsonObject.put("def",def);
			jsonObject.put("phy",phy);
			jsonObject.put("min",min);
			jsonObject.put("max",max);
			jsonObject.put("range",range);
			jsonObject.put("start",start_price);
			jsonObject.put("buynow",buy_now_price);
			jsonObject.put("date_issued",issu_date);
			jsonObject.put("owners",no_owners);
			jsonObject.put("member_email",member_email);
			jsonObject.put("playerImage",playerImage);
			jsonObject.put("clubImage",clubImage);
			jsonObject.put("nationImage",nationImage);
			jsonObject.put("cardbackImage",cardbackImage);

			// Nested under the hdr key: the language, the value of Utils.macFinder, the OS, the
			// user id, a fixed version number and Const.VERSION_TYPE.
			JSONObject hdr=new JSONObject();
			hdr.put("lang",Utils.langFinder());
			hdr.put("macid",Utils.macFinder(applicationContext));
			hdr.put("os",Const.OS);
			hdr.put("userid",userId);
			hdr.put("verNo","1.0");
			hdr.put("verType",Const.VERSION_TYPE);

			jsonObject.put("hdr",hdr);
			System.out.println(jsonObject);
		} catch (JSONException e) {

			// If any put fails, the exception is only printed, and the request still goes out with
			// the keys added before the failure.
			System.out.println(e+"exception");
		}
		RequestQueue queue = AppController.getInstance().getRequestQueue();
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(Const.REQUEST_METHOD_POST, CommunicationUrl.PAYOUT_REQUEST_URL, jsonObject, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				System.out.println("**********response**********" + response);
				Gson gson = new GsonBuilder().create();
				CommonStatus logObj = gson.fromJson(response.toString(), CommonStatus.class);
				System.out.println("**********response**********2");
				payoutRequestInterface.payoutrequestDataReceived(logObj);
				System.out.println("**********response**********3");

			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				System.out.println(error + "errorResponse");
				payoutRequestInterface.errorDataReceived(error + "");
			}
		});
		System.out.println(jsObjRequest + "**********jsObjRequest**********");
		// With zero retries, a timeout after 150 s goes straight to onErrorResponse and the
		// request is not resent.
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(150000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		queue.add(jsObjRequest);

	}

}
