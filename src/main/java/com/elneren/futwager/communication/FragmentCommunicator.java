/*
 * Builds a JSON POST body for each console, match, notification and credit action, adds a "hdr"
 * object with language, device id, OS, user id and version fields, and queues the request on the
 * app-wide Volley queue from AppController. When the reply arrives, Gson turns it into a response
 * class, and the result goes to the one listener field that the matching constructor filled.
 * Volley errors go to that listener's error method as a string. An instance keeps no other state,
 * so it can send many requests, but only the methods that read its filled field can deliver a
 * reply. Every request gets a retry policy allowing one retry.
 */
package com.elneren.futwager.communication;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elneren.futwager.interfaces.ActiveMatchWebServiceInterface;
import com.elneren.futwager.interfaces.CommonWebServiceInterface;
import com.elneren.futwager.interfaces.ConsoleFragmentWebServiceInterface;
import com.elneren.futwager.interfaces.CreatorOpponentCancelWebServiceInterface;
import com.elneren.futwager.interfaces.JoinMatchWebServiceInterface;
import com.elneren.futwager.interfaces.MatchCreatorWebServiceInterface;
import com.elneren.futwager.interfaces.MatchFinderWebServiceInterface;
import com.elneren.futwager.interfaces.MatchHistoryWebServiceInterface;
import com.elneren.futwager.interfaces.NotificationWebServiceInterface;
import com.elneren.futwager.interfaces.UserCreditWebServiceInterface;
import com.elneren.futwager.response.ActiveMatchDetails;
import com.elneren.futwager.response.AllNotification;
import com.elneren.futwager.response.CommonStatus;
import com.elneren.futwager.response.Console;
import com.elneren.futwager.response.CreatorOpponentCancelStatus;
import com.elneren.futwager.response.Finder;
import com.elneren.futwager.response.History;
import com.elneren.futwager.response.MonthlyCreditResponse;
import com.elneren.futwager.response.OpponentUserdetails;
import com.elneren.futwager.sevices.AppController;
import com.elneren.futwager.utils.Const;
import com.elneren.futwager.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends each app request as a JSON POST through Volley and passes the parsed reply to a listener
 * interface. Each instance holds the listener its constructor was given, so a reply reaches the
 * listener of the instance that sent the request. A method only works on an instance made by the
 * constructor for its listener; otherwise its callback reads a null field.
 */
public class FragmentCommunicator {

	/*for user credit api*/
	UserCreditWebServiceInterface creditMethods = null;
	
	/*For common response*/
	CreatorOpponentCancelWebServiceInterface commonserviceMethods4 = null;
	/**
	 * Filled only by the constructor with four extra ints, and read only by
	 * doConfirmMatchOpponent.
	 */
	CommonWebServiceInterface commonserviceMethods3 = null;
	/**
	 * Filled only by the constructor with three extra ints, and read only by doConfirmMatch.
	 */
	CommonWebServiceInterface commonserviceMethods1 = null;
	/**
	 * Filled only by the constructor with a cancel listener and two ints, and read only by
	 * doCancelMatch.
	 */
	CreatorOpponentCancelWebServiceInterface commonserviceMethods2 = null;
	/**
	 * Filled only by the constructor that takes a user id, and read by getstartmatchProcess and
	 * getrejectmatchProcess.
	 */
	CommonWebServiceInterface commonserviceMethods=null;
	
	/*For active match response*/
	ActiveMatchWebServiceInterface activeserviceMethods=null;
	
	/*For notification response*/
	NotificationWebServiceInterface notificationserviceMethods=null;
	
	/*for Join match*/
	JoinMatchWebServiceInterface joinserviceMethods=null;
 	
	/*For Console*/
	ConsoleFragmentWebServiceInterface serviceMethods=null;

	//for creator
	MatchCreatorWebServiceInterface creatorserviceMethods=null;
	
	//for finder
	MatchFinderWebServiceInterface finderserviceMethods=null;
	
	//for history
	MatchHistoryWebServiceInterface historyserviceMethods=null;

	/**
	 * Each constructor fills exactly one listener field and leaves the others null. This one
	 * serves getuserCreditProcess only.
	 */
	public FragmentCommunicator(UserCreditWebServiceInterface creditMethods) {
		this.creditMethods = creditMethods;
	}
	
	/*for common webservices communication*/
	public FragmentCommunicator(CreatorOpponentCancelWebServiceInterface webServiceMethods, int dummyPrm1, int dummyPrm2,int dummyPrm3,int dummyPrm4,int dummyPrm5) {
		// The five int arguments are never read. They only give this overload a signature distinct
		// from the two-int cancel constructor, which takes the same listener type. The field
		// serves doCancelMatchOpponent and getdeletematchProcess.
		this.commonserviceMethods4 = webServiceMethods;
	}
	public FragmentCommunicator(CommonWebServiceInterface webServiceMethods, int dummyPrm1, int dummyPrm2,int dummyPrm3,int dummyPrm4) {
		// The four ints are ignored and only select this overload. The field serves
		// doConfirmMatchOpponent, whose success callback is commonopponentDataReceived.
		this.commonserviceMethods3 = webServiceMethods;
	}
	public FragmentCommunicator(CommonWebServiceInterface webServiceMethods, int dummyPrm1, int dummyPrm2,int dummyPrm3) {
		// Three ignored ints select this overload. The field serves doConfirmMatch.
		this.commonserviceMethods1 = webServiceMethods;
	}
	public FragmentCommunicator(CreatorOpponentCancelWebServiceInterface webServiceMethods, int dummyPrm1, int dummyPrm2) {
		// Two ignored ints select this overload. The field serves doCancelMatch, so creator
		// cancels need this instance, while opponent cancels need the five-int one.
		this.commonserviceMethods2 = webServiceMethods;
	}
	public FragmentCommunicator(CommonWebServiceInterface webServiceMethods, int user_id) {
		// The user_id argument is not stored, because every request takes its user id as a method
		// argument. This field serves the start and reject requests.
		this.commonserviceMethods = webServiceMethods;
	}
	/*for active match webservice communication*/
	public FragmentCommunicator(ActiveMatchWebServiceInterface webServiceMethods) {
		// Java picks a single-argument constructor from the argument's static type. An object
		// declared as a type implementing two of these listener interfaces therefore needs a cast
		// to choose one. This field serves getactivematchProcess.
		this.activeserviceMethods = webServiceMethods;
	}
	
	/*for notification webservice communication*/
	public FragmentCommunicator(NotificationWebServiceInterface webServiceMethods) {
		// Serves getnotificationProcess, notificationacknowledgementProcess and
		// getOpponentDetails, which report through different callback pairs on this one listener.
		this.notificationserviceMethods = webServiceMethods;
	}

	/*for Join Match*/
	public FragmentCommunicator(JoinMatchWebServiceInterface webServiceMethods,int dummyParam) {
		// The int is ignored and only gives this overload its own signature. The field serves
		// joinMatch.
		this.joinserviceMethods = webServiceMethods;
	}
	

	
	/*constructor for Console Activity*/
	public FragmentCommunicator(ConsoleFragmentWebServiceInterface webServiceMethods) {
   		// Serves all five console methods, which share the same success and error callbacks.
   		this.serviceMethods = webServiceMethods;
   	}
	
	/*constructor for creator*/
	public FragmentCommunicator(MatchCreatorWebServiceInterface webServiceMethods) {
		// Serves getCreateMatchProcess and changeClubname, each with its own callback pair.
		this.creatorserviceMethods = webServiceMethods;
	}
	
	/*constructor for finder*/
	public FragmentCommunicator(MatchFinderWebServiceInterface webServiceMethods) {
		// Serves getfindMatchProcess only.
		this.finderserviceMethods = webServiceMethods;
	}
	
	/*constructor for history*/
	public FragmentCommunicator(MatchHistoryWebServiceInterface webServiceMethods) {
		// Serves gethistoryMatchProcess only.
		this.historyserviceMethods = webServiceMethods;
	}
	
	/*
	 * Add Console process
	 */
	
	public void addConsoleProcess(int consoleType, String gametag, String club, int user_id,Context context) {
		// The body fields go in first and the hdr object last. prevType is always sent as 0 by
		// this method.
		JSONObject jsonObject = new JSONObject();
		// JSONObject.put can throw JSONException. The empty catch ends building at that point, and
		// the request below is still sent with whatever keys were added before the throw.
		try {
			jsonObject.put("consoleType", consoleType);
			jsonObject.put("consoleGamerTagOrPsn", gametag);
			jsonObject.put("clubName", club);
			jsonObject.put("prevType", 0);

			JSONObject hdr = new JSONObject();

			// Every method builds this header the same way: language and device id come from
			// Utils, OS and version type come from Const, the user id comes from the caller, and
			// verNo is the fixed string "1.0".
			hdr.put("lang", Utils.langFinder());
			hdr.put("macid", Utils.macFinder(context));
			hdr.put("os", Const.OS);
			hdr.put("userid", user_id);
			hdr.put("verNo", "1.0");
			hdr.put("verType", Const.VERSION_TYPE);

			jsonObject.put("hdr", hdr);

		} catch (JSONException e) {
		}

		// The queue is the single one held by the AppController instance, so this request shares
		// it with every other method here.
		RequestQueue queue = AppController.getInstance().getRequestQueue();
		// JsonObjectRequest turns the JSONObject into a string when the request object is created.
		// The body must therefore be complete before this point, and later changes to jsonObject
		// would not be sent.
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(
				Const.REQUEST_METHOD_POST, CommunicationUrl.ADD_CONSOLE_URL,
				jsonObject, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						// The new Console is replaced at once by the Gson result, so the reply
						// alone decides the content. Keys missing from the reply leave the fields
						// at Gson's defaults.
						Console consoleObj = new Console();
						Gson gson = new GsonBuilder().create();
						consoleObj = gson.fromJson(response.toString(),Console.class);

						// Works only on an instance made with the
						// ConsoleFragmentWebServiceInterface constructor.
						serviceMethods.consoleDataReceived(consoleObj);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Concatenating with an empty string turns the VolleyError into its
						// toString text, which is all the listener receives. The error object
						// itself, with any network response it carries, is not passed on.
						serviceMethods.consoleDataReceivedError(error + "");
					}
				});
		// Adding request to request queue
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(150000, 1, 1.0f));
		// The policy set just above gives a first timeout of 150000 ms and one retry. Volley adds
		// the current timeout times the 1.0 multiplier, so the retry waits 300000 ms. A retried
		// POST can reach the server twice.
		queue.add(jsObjRequest);
	}

	/*
	 * Get All Console
	 */

	public void getAllConsoleProcess(int user_id, Context context) {
		// Requests the console list with consoleType, consoleStatus and prevType all fixed at 0,
		// so the caller chooses only the user.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("consoleType", 0);
			jsonObject.put("consoleStatus", 0);
			jsonObject.put("prevType", 0);

			JSONObject hdr = new JSONObject();

			hdr.put("lang", Utils.langFinder());
			hdr.put("macid", Utils.macFinder(context));
			hdr.put("os", Const.OS);
			hdr.put("userid", user_id);
			hdr.put("verNo", "1.0");
			// Unlike the other methods, verType here is the literal string "1" rather than
			// Const.VERSION_TYPE.
			hdr.put("verType", "1");

			jsonObject.put("hdr", hdr);

		} catch (JSONException e) {
		}

		RequestQueue queue = AppController.getInstance().getRequestQueue();
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(
				Const.REQUEST_METHOD_POST, CommunicationUrl.GET_ALL_CONSOLE_URL,
				jsonObject, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Console consoleObj = new Console();
						Gson gson = new GsonBuilder().create();
						consoleObj = gson.fromJson(response.toString(),Console.class);

						// The reply arrives through the same consoleDataReceived callback as add,
						// edit, delete and activate, so the listener gets no sign of which of
						// these requests it answers.
						serviceMethods.consoleDataReceived(consoleObj);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						serviceMethods.consoleDataReceivedError(error + "");
					}
				});
		// Adding request to request queue
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(150000, 1, 1.0f));
		queue.add(jsObjRequest);

	}

	/*
	 * Edit Console process
	 */

	public void editConsoleProcess(String clubName_edit,
			String editconsoledec, String gametag, int consoleType, int user_id,Context context) {

		// Sends consoleDec and the club name along with the console type and gamer tag. Unlike
		// add, this body has no prevType key.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("consoleType", consoleType);
			jsonObject.put("consoleGamerTagOrPsn", gametag);
			jsonObject.put("consoleDec", editconsoledec);
			jsonObject.put("clubName", clubName_edit);

			JSONObject hdr = new JSONObject();

			hdr.put("lang", Utils.langFinder());
			hdr.put("macid", Utils.macFinder(context));
			hdr.put("os", Const.OS);
			hdr.put("userid", user_id);
			hdr.put("verNo", "1.0");
			hdr.put("verType", Const.VERSION_TYPE);

			jsonObject.put("hdr", hdr);

		} catch (JSONException e) {
		}

		RequestQueue queue = AppController.getInstance().getRequestQueue();
		// Posts to EDIT_CONSOLE_URL. The reply and error handling match addConsoleProcess.
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(
				Const.REQUEST_METHOD_POST,
				CommunicationUrl.EDIT_CONSOLE_URL, jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Console consoleObj = new Console();
						Gson gson = new GsonBuilder().create();
						consoleObj = gson.fromJson(response.toString(),Console.class);

						serviceMethods.consoleDataReceived(consoleObj);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						serviceMethods.consoleDataReceivedError(error + "");
					}
				});
		// Adding request to request queue
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(150000, 1, 1.0f));
		queue.add(jsObjRequest);

	}

	/*
	 * delete console process
	 */

	public void deleteConsoleProcess(int consoleStatus,
			String gametag, int consoleType,int user_id,Context context) {

		// The body matches activateConsoleProcess key for key: console type, gamer tag, the
		// caller's consoleStatus, and prevType 0. Only the URL differs, and the status value is
		// sent exactly as passed.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("consoleType", consoleType);
			jsonObject.put("consoleGamerTagOrPsn", gametag);
			jsonObject.put("consoleStatus", consoleStatus);
			jsonObject.put("prevType", 0);
			JSONObject hdr = new JSONObject();

			hdr.put("lang", Utils.langFinder());
			hdr.put("macid", Utils.macFinder(context));
			hdr.put("os", Const.OS);
			hdr.put("userid", user_id);
			hdr.put("verNo", "1.0");
			hdr.put("verType", Const.VERSION_TYPE);

			jsonObject.put("hdr", hdr);

		} catch (JSONException e) {
		}

		RequestQueue queue = AppController.getInstance().getRequestQueue();
		// Posts to DELETE_CONSOLE_URL, with the same retry policy and callbacks as the other
		// console methods.
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(
				Const.REQUEST_METHOD_POST,
				CommunicationUrl.DELETE_CONSOLE_URL, jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Console consoleObj = new Console();
						Gson gson = new GsonBuilder().create();
						consoleObj = gson.fromJson(response.toString(),Console.class);

						serviceMethods.consoleDataReceived(consoleObj);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						serviceMethods.consoleDataReceivedError(error + "");
					}
				});
		// Adding request to request queue
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(150000, 1, 1.0f));
		queue.add(jsObjRequest);

	}

	/*
	 * Activate Console Process
	 */

	public void activateConsoleProcess(int consoleStatus,
			String gametag, int consoleType, int user_id,Context context) {

		// Builds the same four body keys as deleteConsoleProcess.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("consoleType", consoleType);
			jsonObject.put("consoleGamerTagOrPsn", gametag);
			jsonObject.put("consoleStatus", consoleStatus);
			jsonObject.put("prevType", 0);

			JSONObject hdr = new JSONObject();
			hdr.put("lang", Utils.langFinder());
			hdr.put("macid", Utils.macFinder(context));
			hdr.put("os", Const.OS);
			hdr.put("userid", user_id);
			hdr.put("verNo", "1.0");
			hdr.put("verType", Const.VERSION_TYPE);

			jsonObject.put("hdr", hdr);

		} catch (JSONException e) {
		}

		RequestQueue queue = AppController.getInstance().getRequestQueue();
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(
				Const.REQUEST_METHOD_POST,
				CommunicationUrl.ACTIVATE_CONSOLE_URL, jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
					// Prints the raw reply JSON to standard output before parsing it.
					System.out.println("**********response**********"+response);
						Console consoleObj = new Console();
						Gson gson = new GsonBuilder().create();
						consoleObj = gson.fromJson(response.toString(),Console.class);

						// Delivered through the shared console callback, like every other console
						// request.
						serviceMethods.consoleDataReceived(consoleObj);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						serviceMethods.consoleDataReceivedError(error + "");
					}
				});
		// Adding request to request queue
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(150000, 1, 1.0f));
		queue.add(jsObjRequest);

	}

	/*
	 * match_creator service impl
	 */

	public void getCreateMatchProcess(String country, int consoleType,
			String matchDesc, int matchCoins, String continent,
			String matchType, String matchPwd, String gamerTag,String clubName,
			int user_id, Context context) {
		// Sends all nine match settings as given, with consoleType and matchCoins as numbers and
		// the rest as strings. Nothing is checked here, so an empty password or zero coins reaches
		// the server unchanged.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("country", country);
			jsonObject.put("consoleType", consoleType);
			jsonObject.put("matchDesc", matchDesc);
			jsonObject.put("matchCoins", matchCoins);
			jsonObject.put("continent", continent);
			jsonObject.put("clubName", clubName);
			jsonObject.put("matchType", matchType);
			jsonObject.put("matchPwd", matchPwd);
			jsonObject.put("gamerTag", gamerTag);

			JSONObject hdr = new JSONObject();
			hdr.put("lang", Utils.langFinder());
			hdr.put("macid", Utils.macFinder(context));
			hdr.put("os", Const.OS);
			hdr.put("userid", user_id);
			hdr.put("verNo", "1.0");
			hdr.put("verType", Const.VERSION_TYPE);

			jsonObject.put("hdr", hdr);

		} catch (JSONException e) {
		}

		RequestQueue queue = AppController.getInstance().getRequestQueue();
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(
				Const.REQUEST_METHOD_POST,
				CommunicationUrl.MATCH_CREATOR_URL, jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						// The reply is parsed into CommonStatus. It works only on an instance made
						// with the MatchCreatorWebServiceInterface constructor.
						CommonStatus comObj = new CommonStatus();
						Gson gson = new GsonBuilder().create();
						comObj = gson.fromJson(response.toString(),CommonStatus.class);

						creatorserviceMethods.commonstatusDataReceived(comObj);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Errors go to the creator listener's commonstatus error method, not to
						// its club-name error method.
						creatorserviceMethods
								.commonstatusReceivedError(error + "");
					}
				});
		// Adding request to request queue
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(150000, 1, 1.0f));
		queue.add(jsObjRequest);
	}
	
	/*
	 * match_finder service impl
	 */

	public void getfindMatchProcess(String searchKey, int searchType,
			int consoleType, int startIndex,int endIndex, int user_id,Context context){
		// startIndex and endIndex are sent unchanged, so paging is the caller's job, for example 0
		// and 10 and then 10 and 20. searchKey and searchType are also passed through as given.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("searchKey", searchKey);
			jsonObject.put("searchType", searchType);
			jsonObject.put("consoleType", consoleType);
			jsonObject.put("startIndex", startIndex);
			jsonObject.put("endIndex", endIndex);

			JSONObject hdr = new JSONObject();
			hdr.put("lang", Utils.langFinder());
			hdr.put("macid", Utils.macFinder(context));
			hdr.put("os", Const.OS);
			hdr.put("userid", user_id);
			hdr.put("verNo", "1.0");
			hdr.put("verType", Const.VERSION_TYPE);

			jsonObject.put("hdr", hdr);

		} catch (JSONException e) {
		}

		RequestQueue queue = AppController.getInstance().getRequestQueue();
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(
				Const.REQUEST_METHOD_POST,
				CommunicationUrl.MATCH_FINDER_URL, jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Finder findObj = new Finder();
						Gson gson = new GsonBuilder().create();
						findObj = gson.fromJson(response.toString(),Finder.class);

						// Works only on an instance made with the MatchFinderWebServiceInterface
						// constructor.
						finderserviceMethods.finderDataReceived(findObj);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						finderserviceMethods
								.finderReceivedError(error + "");
					}
				});
		// Adding request to request queue
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(150000, 1, 1.0f));
		queue.add(jsObjRequest);
	}

	/*
	 * match_history service impl
	 */

	public void gethistoryMatchProcess(int consoleType,int index,
			int user_id, Context context) {
		// Pages with a single lastIndex value chosen by the caller, not with a start and end pair.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("consoleType", consoleType);
			jsonObject.put("lastIndex", index);

			JSONObject hdr = new JSONObject();
			hdr.put("lang", Utils.langFinder());
			hdr.put("macid", Utils.macFinder(context));
			hdr.put("os", Const.OS);
			hdr.put("userid", user_id);
			hdr.put("verNo", "1.0");
			hdr.put("verType", Const.VERSION_TYPE);

			jsonObject.put("hdr", hdr);

		} catch (JSONException e) {
		}

		RequestQueue queue = AppController.getInstance().getRequestQueue();
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(
				Const.REQUEST_METHOD_POST,
				CommunicationUrl.MATCH_HISTORY_URL, jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						// Prints the raw reply JSON to standard output before parsing it.
						System.out.println("**********response**********"+response);
						History hisObj = new History();
						Gson gson = new GsonBuilder().create();
						hisObj = gson.fromJson(response.toString(),History.class);

						// Works only on an instance made with the MatchHistoryWebServiceInterface
						// constructor.
						historyserviceMethods.historyDataReceived(hisObj);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						 historyserviceMethods
								.historyReceivedError(error + "");
					}
				});
		// Adding request to request queue
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(150000, 1, 1.0f));
		queue.add(jsObjRequest);
	}
	

	/*
	 * join_match service impl
	 */

	public void joinMatch(Context context, int user_id, int matchId, String gamer_tag, String club_name) {
		// The context comes first in this signature, unlike most methods here. The body carries
		// the match id together with the gamer tag and club name the user joins with.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("matchId", matchId);
			jsonObject.put("gamerTag", gamer_tag);
			jsonObject.put("clubName", club_name);

			JSONObject hdr = new JSONObject();
			hdr.put("lang", Utils.langFinder());
			hdr.put("macid", Utils.macFinder(context));
			hdr.put("os", Const.OS);
			hdr.put("userid", user_id);
			hdr.put("verNo", "1.0");
			hdr.put("verType", Const.VERSION_TYPE);

			jsonObject.put("hdr", hdr);

		} catch (JSONException e) {
		}

		RequestQueue queue = AppController.getInstance().getRequestQueue();
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(
				Const.REQUEST_METHOD_POST,
				CommunicationUrl.JOIN_MATCH_URL, jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						CommonStatus commObj = new CommonStatus();
						Gson gson = new GsonBuilder().create();
						commObj = gson.fromJson(response.toString(),CommonStatus.class);

						// Works only on an instance made with the JoinMatchWebServiceInterface
						// constructor that takes the extra int.
						joinserviceMethods.commonstatusDataReceived(commObj);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						 joinserviceMethods
								.commonstatusReceivedError(error + "");
					}
				});
		// Adding request to request queue
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(150000, 1, 1.0f));
		queue.add(jsObjRequest);
	}

	/*
	 * all notification service impl
	 */	
	public void getnotificationProcess(int user_id, int last_index, Context context) {
		// Sends only lastIndex beside the hdr block. The caller advances it to page through
		// notifications.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("lastIndex", last_index);

			JSONObject hdr = new JSONObject();
			hdr.put("lang", Utils.langFinder());
			hdr.put("macid", Utils.macFinder(context));
			hdr.put("os", Const.OS);
			hdr.put("userid", user_id);
			hdr.put("verNo", "1.0");
			hdr.put("verType", Const.VERSION_TYPE);

			jsonObject.put("hdr", hdr);

		} catch (JSONException e) {
		}

		RequestQueue queue = AppController.getInstance().getRequestQueue();
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(
				Const.REQUEST_METHOD_POST,
				CommunicationUrl.ALL_NOTIFICATION_URL, jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						AllNotification notiObj = new AllNotification();
						Gson gson = new GsonBuilder().create();
						notiObj = gson.fromJson(response.toString(),AllNotification.class);

						// Works only on an instance made with the NotificationWebServiceInterface
						// constructor.
						notificationserviceMethods.notificationDataReceived(notiObj);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						 notificationserviceMethods
								.notificationReceivedError(error + "");
					}
				});
		// Adding request to request queue
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(150000, 1, 1.0f));
		queue.add(jsObjRequest);

	}

	/*
	 * Active Match service impl
	 */
	public void getactivematchProcess( int user_id, Context context) {
		// The body holds only the hdr block, so the user id inside it is the only per-request
		// value sent.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject hdr = new JSONObject();
			hdr.put("lang", Utils.langFinder());
			hdr.put("macid", Utils.macFinder(context));
			hdr.put("os", Const.OS);
			hdr.put("userid", user_id);
			hdr.put("verNo", "1.0");
			hdr.put("verType", Const.VERSION_TYPE);

			jsonObject.put("hdr", hdr);

		} catch (JSONException e) {
		}

		RequestQueue queue = AppController.getInstance().getRequestQueue();
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(
				Const.REQUEST_METHOD_POST,
				CommunicationUrl.ACTIVE_MATCH_URL, jsonObject, 
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						ActiveMatchDetails activeObj = new ActiveMatchDetails();
						Gson gson = new GsonBuilder().create();
					
						activeObj = gson.fromJson(response.toString(),ActiveMatchDetails.class);

						// Works only on an instance made with the ActiveMatchWebServiceInterface
						// constructor.
						activeserviceMethods.activeDataReceived(activeObj);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						activeserviceMethods
								.activeReceivedError(error + "");
					}
				});
		// Adding request to request queue
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
		// This request alone uses a first timeout of 300000 ms. With one retry and a multiplier of
		// 1.0, the retry waits 600000 ms.
		queue.add(jsObjRequest);
	}

	/*
	 * Start match by Creator
	 */
	public void getstartmatchProcess( int user_id,int matchId,int requestType,int notifyId, Context context) {
		// hdr is created before the body fields here. The order of puts does not change the sent
		// body, because both objects are only serialized when the request is built.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject hdr = new JSONObject();
			jsonObject.put("matchId", matchId);
			jsonObject.put("requestType", requestType);
			jsonObject.put("notifyId", notifyId);
			hdr.put("lang", Utils.langFinder());
			hdr.put("macid", Utils.macFinder(context));
			hdr.put("os", Const.OS);
			hdr.put("userid", user_id);
			hdr.put("verNo", "1.0");
			hdr.put("verType", Const.VERSION_TYPE);

			jsonObject.put("hdr", hdr);

		} catch (JSONException e) {
		}

		RequestQueue queue = AppController.getInstance().getRequestQueue();
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(
				Const.REQUEST_METHOD_POST,
				CommunicationUrl.START_MATCH_URL, jsonObject, 
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						CommonStatus startObj = new CommonStatus();
						Gson gson = new GsonBuilder().create();
					
						startObj = gson.fromJson(response.toString(),CommonStatus.class);

						// Success goes to commonDataReceived. It works only on an instance made
						// with the constructor that takes a listener and a user id.
						commonserviceMethods.commonDataReceived(startObj);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Errors from the start and reject requests both end in
						// commonReceivedError, so the listener cannot tell from that call which
						// request failed.
						commonserviceMethods
								.commonReceivedError(error + "");
					}
				});
		// Adding request to request queue
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(150000, 1, 1.0f));
		queue.add(jsObjRequest);
	}

	/*
	 * Reject Match by creator method
	 */
	public void getrejectmatchProcess( int user_id, int recieverUserId,int matchId,  int requestType, int notifyId, Context context) {
		// Adds the receiving user's id, under the key recieverUserId, to the same fields that
		// getstartmatchProcess sends.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject hdr = new JSONObject();
			jsonObject.put("matchId", matchId);
			jsonObject.put("recieverUserId", recieverUserId);
			jsonObject.put("requestType", requestType);
			jsonObject.put("notifyId", notifyId);
			hdr.put("lang", Utils.langFinder());
			hdr.put("macid", Utils.macFinder(context));
			hdr.put("os", Const.OS);
			hdr.put("userid", user_id);
			hdr.put("verNo", "1.0");
			hdr.put("verType", Const.VERSION_TYPE);

			jsonObject.put("hdr", hdr);

		} catch (JSONException e) {
		}

		RequestQueue queue = AppController.getInstance().getRequestQueue();
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(
				Const.REQUEST_METHOD_POST,
						CommunicationUrl.REJECT_JOIN_REQUEST_URL, jsonObject, 
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						CommonStatus rejectObj = new CommonStatus();
						Gson gson = new GsonBuilder().create();
						rejectObj = gson.fromJson(response.toString(),CommonStatus.class);
					
						// Uses the same listener field as getstartmatchProcess but a separate
						// success callback, so the two replies can be told apart on success.
						commonserviceMethods.rejectbycreatorDataReceived(rejectObj);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						commonserviceMethods
								.commonReceivedError(error + "");
					}
				});
		// Adding request to request queue
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(150000, 1, 1.0f));
		queue.add(jsObjRequest);
	}
	
	/*
	 * Confirm Match for Opponent
	 */
	
	public void doConfirmMatchOpponent( int user_id, int matchId, int requestType, int notifyId, Context applicationContext) {
		// Sends the match id, request type and notification id. Unlike doConfirmMatch, it sends no
		// receiver id.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("matchId", matchId);
			jsonObject.put("requestType", requestType);
			jsonObject.put("notifyId", notifyId);

			JSONObject hdr = new JSONObject();
			hdr.put("lang", Utils.langFinder());
			hdr.put("macid", Utils.macFinder(applicationContext));
			hdr.put("os", Const.OS);
			hdr.put("userid", user_id);
			hdr.put("verNo", "1.0");
			hdr.put("verType", Const.VERSION_TYPE);

			jsonObject.put("hdr", hdr);

		} catch (JSONException e) {
		}

		RequestQueue queue = AppController.getInstance().getRequestQueue();
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(
				Const.REQUEST_METHOD_POST,
				CommunicationUrl.CONFIRM_MATCH_OPPONENT_URL, jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						CommonStatus Obj = new CommonStatus();
						Gson gson = new GsonBuilder().create();
						Obj = gson.fromJson(response.toString(),CommonStatus.class);
						// Works only on an instance made with the four-int constructor. Success
						// goes to commonopponentDataReceived, while errors use the shared
						// commonReceivedError.
						commonserviceMethods3.commonopponentDataReceived(Obj);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						commonserviceMethods3
								.commonReceivedError(error + "");
					}
				});
		// Adding request to request queue
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(150000, 1, 1.0f));
		queue.add(jsObjRequest);

	}

	/*
	 * Cancel Match for Opponent
	 */
	
	public void doCancelMatchOpponent( int user_id, int matchId, String gamer_tag, Context applicationContext) {
		// The body is the match id and gamer tag only, the same keys as doCancelMatch and
		// getdeletematchProcess, so the URL alone decides the action.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("matchId", matchId);
			jsonObject.put("gamerTag", gamer_tag);
			
			JSONObject hdr = new JSONObject();
			hdr.put("lang", Utils.langFinder());
			hdr.put("macid", Utils.macFinder(applicationContext));
			hdr.put("os", Const.OS);
			hdr.put("userid", user_id);
			hdr.put("verNo", "1.0");
			hdr.put("verType", Const.VERSION_TYPE);

			jsonObject.put("hdr", hdr);

		} catch (JSONException e) {
		}

		RequestQueue queue = AppController.getInstance().getRequestQueue();
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(
				Const.REQUEST_METHOD_POST,
				CommunicationUrl.CANCEL_MATCH_OPPONENT_URL, jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						CreatorOpponentCancelStatus Obj = new CreatorOpponentCancelStatus();
						Gson gson = new GsonBuilder().create();
						Obj = gson.fromJson(response.toString(),CreatorOpponentCancelStatus.class);
						// Needs the five-int constructor, which getdeletematchProcess also needs.
						// Cancel and delete replies arrive through separate callbacks on that
						// listener.
						commonserviceMethods4.cancelDataReceived(Obj);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						commonserviceMethods4.cancelReceivedError(error + "");
					}
				});
		// Adding request to request queue
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(150000, 1, 1.0f));
		queue.add(jsObjRequest);

	}

	/*
	 * Confirm Match for creator
	 */
	
	public void doConfirmMatch( int user_id, int recieverUserId, int matchId, int requestType, int notifyId, Context applicationContext) {
		// Adds the receiving user's id to the fields doConfirmMatchOpponent sends.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("recieverUserId", recieverUserId);
			jsonObject.put("matchId", matchId);
			jsonObject.put("requestType", requestType);
			jsonObject.put("notifyId", notifyId);

			JSONObject hdr = new JSONObject();
			hdr.put("lang", Utils.langFinder());
			hdr.put("macid", Utils.macFinder(applicationContext));
			hdr.put("os", Const.OS);
			hdr.put("userid", user_id);
			hdr.put("verNo", "1.0");
			hdr.put("verType", Const.VERSION_TYPE);

			jsonObject.put("hdr", hdr);

		} catch (JSONException e) {
		}

		RequestQueue queue = AppController.getInstance().getRequestQueue();
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(
				Const.REQUEST_METHOD_POST,
				CommunicationUrl.CONFIRM_MATCH_CREATOR_URL, jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						CommonStatus Obj = new CommonStatus();
						Gson gson = new GsonBuilder().create();
						Obj = gson.fromJson(response.toString(),CommonStatus.class);
						// Works only on an instance made with the three-int constructor.
						commonserviceMethods1.commonDataReceived(Obj);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						commonserviceMethods1
								.commonReceivedError(error + "");
					}
				});
		// Adding request to request queue
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(150000, 1, 1.0f));
		queue.add(jsObjRequest);

	}
/*
 * Cancel Match for Creator
 */
	public void doCancelMatch( int user_id, int matchId, String gamer_tag, Context applicationContext) {
		// Sends the same two body keys as doCancelMatchOpponent but posts to the creator cancel
		// URL.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("matchId", matchId);
			jsonObject.put("gamerTag", gamer_tag);
			
			JSONObject hdr = new JSONObject();
			hdr.put("lang", Utils.langFinder());
			hdr.put("macid", Utils.macFinder(applicationContext));
			hdr.put("os", Const.OS);
			hdr.put("userid", user_id);
			hdr.put("verNo", "1.0");
			hdr.put("verType", Const.VERSION_TYPE);

			jsonObject.put("hdr", hdr);

		} catch (JSONException e) {
		}

		RequestQueue queue = AppController.getInstance().getRequestQueue();
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(
				Const.REQUEST_METHOD_POST,
				CommunicationUrl.CANCEL_MATCH_CREATOR_URL, jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						CreatorOpponentCancelStatus Obj = new CreatorOpponentCancelStatus();
						Gson gson = new GsonBuilder().create();
						Obj = gson.fromJson(response.toString(),CreatorOpponentCancelStatus.class);
						// Reads commonserviceMethods2, not commonserviceMethods4. Creator and
						// opponent cancels therefore need differently built instances, even though
						// both listeners have the same interface type.
						commonserviceMethods2.cancelDataReceived(Obj);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						commonserviceMethods2.cancelReceivedError(error + "");
					}
				});
		// Adding request to request queue
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(150000, 1, 1.0f));
		queue.add(jsObjRequest);

	}
	
	
	
	/*
	 * Notification Acknowledgement Impl
	 */	
	public void notificationacknowledgementProcess(int user_id, int notifyId, Context context) {
		// Sends the notification id to acknowledge beside the hdr block.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("notifyId", notifyId);

			JSONObject hdr = new JSONObject();
			hdr.put("lang", Utils.langFinder());
			hdr.put("macid", Utils.macFinder(context));
			hdr.put("os", Const.OS);
			hdr.put("userid", user_id);
			hdr.put("verNo", "1.0");
			hdr.put("verType", Const.VERSION_TYPE);

			jsonObject.put("hdr", hdr);

		} catch (JSONException e) {
		}

		RequestQueue queue = AppController.getInstance().getRequestQueue();
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(
				Const.REQUEST_METHOD_POST,
				CommunicationUrl.NOTIFICATION_ACKNOWLEDGE_URL, jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						CommonStatus notiObj = new CommonStatus();
						Gson gson = new GsonBuilder().create();
						notiObj = gson.fromJson(response.toString(),CommonStatus.class);
						// Uses the notification listener's acknowledgement callbacks, which are
						// separate from the ones for the notification list.
						notificationserviceMethods.notificationacknowldgementDataReceived(notiObj);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						 notificationserviceMethods
								.notificationacknowldgementReceivedError(error + "");
					}
				});
		// Adding request to request queue
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(150000, 1, 1.0f));
		queue.add(jsObjRequest);
	}
	
	/*
	 * Delete match by Creator
	 */
	
	public void getdeletematchProcess( int user_id, int matchId, String gamer_tag, Context context) {
		// Sends the same keys as the two cancel methods and posts to the creator delete URL.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("matchId", matchId);
			jsonObject.put("gamerTag", gamer_tag);
			
			JSONObject hdr = new JSONObject();
			hdr.put("lang", Utils.langFinder());
			hdr.put("macid", Utils.macFinder(context));
			hdr.put("os", Const.OS);
			hdr.put("userid", user_id);
			hdr.put("verNo", "1.0");
			hdr.put("verType", Const.VERSION_TYPE);

			jsonObject.put("hdr", hdr);

		} catch (JSONException e) {
		}

		RequestQueue queue = AppController.getInstance().getRequestQueue();
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(
				Const.REQUEST_METHOD_POST,
				CommunicationUrl.DELETE_MATCH_CREATOR_URL, jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						CreatorOpponentCancelStatus Obj = new CreatorOpponentCancelStatus();
						Gson gson = new GsonBuilder().create();
						Obj = gson.fromJson(response.toString(),CreatorOpponentCancelStatus.class);
						// Shares the five-int instance with doCancelMatchOpponent but replies
						// through deleteDataReceived and deleteReceivedError.
						commonserviceMethods4.deleteDataReceived(Obj);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						commonserviceMethods4.deleteReceivedError(error + "");
					}
				});
		// Adding request to request queue
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(150000, 1, 1.0f));
		queue.add(jsObjRequest);

	}

	/*
	 * Opponent profile Details
	 */
	
	public void getOpponentDetails( int user_id, int opponentUserId, Context context) {
		// Asks for the profile of opponentUserId. The caller's own id still travels in the hdr
		// block.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("opponentUserId", opponentUserId);

			JSONObject hdr = new JSONObject();
			hdr.put("lang", Utils.langFinder());
			hdr.put("macid", Utils.macFinder(context));
			hdr.put("os", Const.OS);
			hdr.put("userid", user_id);
			hdr.put("verNo", "1.0");
			hdr.put("verType", Const.VERSION_TYPE);

			jsonObject.put("hdr", hdr);

		} catch (JSONException e) {
		}

		RequestQueue queue = AppController.getInstance().getRequestQueue();
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(
				Const.REQUEST_METHOD_POST,
				CommunicationUrl.OPPONENT_DETAILS_URL, jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						OpponentUserdetails oppObj = new OpponentUserdetails();
						Gson gson = new GsonBuilder().create();
						oppObj = gson.fromJson(response.toString(),OpponentUserdetails.class);
					
						// The reply goes to the notification listener, so this request needs the
						// same kind of instance as the notification list and acknowledgement.
						notificationserviceMethods.opponentDataReceived(oppObj);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						notificationserviceMethods.opponentReceivedError(error + "");
					}
				});
		// Adding request to request queue
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(150000, 1, 1.0f));
		queue.add(jsObjRequest);
	}
	
	/*
	 * User Credit Process
	 */
	public void getuserCreditProcess(Context context,int consoleType,int user_id) {
		// Sends only consoleType beside the hdr block. Context is the first parameter and the user
		// id the last.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("consoleType", consoleType);
			
			JSONObject hdr = new JSONObject();
			hdr.put("lang", Utils.langFinder());
			hdr.put("macid", Utils.macFinder(context));
			hdr.put("os", Const.OS);
			hdr.put("userid", user_id);
			hdr.put("verNo", "1.0");
			hdr.put("verType", Const.VERSION_TYPE);

			jsonObject.put("hdr", hdr);

		} catch (JSONException e) {
		}

		RequestQueue queue = AppController.getInstance().getRequestQueue();
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(
				Const.REQUEST_METHOD_POST,
				CommunicationUrl.USER_CREDIT_URL, jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						MonthlyCreditResponse Obj = new MonthlyCreditResponse();
						Gson gson = new GsonBuilder().create();
						Obj = gson.fromJson(response.toString(),MonthlyCreditResponse.class);
						// The reply is parsed into MonthlyCreditResponse. It works only on an
						// instance made with the UserCreditWebServiceInterface constructor.
						creditMethods.creditDataReceived(Obj);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						creditMethods.creditReceivedError(error + "");
					}
				});
		// Adding request to request queue
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(150000, 1, 1.0f));
		queue.add(jsObjRequest);

	}

	
	/*
	 * Update the club Name
	 */
	
	public void changeClubname(Context context,int user_id,String clubName,int consoleType,String gamerTag) {
			// Sends the console type, the new club name and the gamer tag under
			// consoleGamerTagOrPsn, the same key the console methods use.
			JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("consoleType", consoleType);
			jsonObject.put("clubName", clubName);
			jsonObject.put("consoleGamerTagOrPsn", gamerTag);

			JSONObject hdr = new JSONObject();
			hdr.put("lang", Utils.langFinder());
			hdr.put("macid", Utils.macFinder(context));
			hdr.put("os", Const.OS);
			hdr.put("userid", user_id);
			hdr.put("verNo", "1.0");
			hdr.put("verType", Const.VERSION_TYPE);

			jsonObject.put("hdr", hdr);

		} catch (JSONException e) {
		}

		RequestQueue queue = AppController.getInstance().getRequestQueue();
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(
				Const.REQUEST_METHOD_POST,
				CommunicationUrl.CLUB_NAME_CHANGE_URL, jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						// The reply is parsed as a Console, as in the console methods, but goes to
						// the match creator listener. This request therefore needs the
						// MatchCreatorWebServiceInterface constructor, not the console one.
						Console comObj = new Console();
						Gson gson = new GsonBuilder().create();
						comObj = gson.fromJson(response.toString(),Console.class);

						creatorserviceMethods.clubDataReceived(comObj);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Errors go to the creator listener's club-name error method, kept apart
						// from the errors of match creation.
						creatorserviceMethods
								.clubReceivedError(error + "");
					}
				});
		// Adding request to request queue
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(150000, 1, 1.0f));
		queue.add(jsObjRequest);
	}

}
