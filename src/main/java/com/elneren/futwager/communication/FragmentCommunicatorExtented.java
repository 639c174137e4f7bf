/*
 * Sends profile, statistics, invite, password, match-password, credit and buy-now requests to the
 * game server, and hands the parsed replies to a listener. Every method builds a JSON body from
 * its own fields plus a nested "hdr" object (language, the value from Utils.macFinder, OS, user
 * id, a fixed "1.0" version and the version type). It then posts that body on the shared Volley
 * queue from AppController and returns at once. Replies arrive later in a Volley callback, are
 * parsed with Gson into a response class and are passed to one of four listener fields. Each
 * constructor fills only one of those fields and leaves the rest null, so a method may be called
 * only on an instance built with the listener interface it reports to.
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
import com.elneren.futwager.interfaces.CommonWebServiceInterface;
import com.elneren.futwager.interfaces.EditProfileWebServiceInterface;
import com.elneren.futwager.interfaces.PasswordMatchWebServiceInterface;
import com.elneren.futwager.interfaces.UsesStatisticsWebServiceInterface;
import com.elneren.futwager.response.BuynowpriceResponse;
import com.elneren.futwager.response.CommonStatus;
import com.elneren.futwager.response.EditProfile;
import com.elneren.futwager.response.InviteResponse;
import com.elneren.futwager.response.MonthlyCreditResponse;
import com.elneren.futwager.response.UserStatistics;
import com.elneren.futwager.sevices.AppController;
import com.elneren.futwager.utils.Const;
import com.elneren.futwager.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentCommunicatorExtented {
	/**
	 * Binds the listener used by passwordMatch and monthlyCredit. There is no no-argument
	 * constructor, so every instance serves exactly one listener type.
	 */
	public FragmentCommunicatorExtented(PasswordMatchWebServiceInterface mainActivity) {
		passwordserviceMethods=mainActivity;
	}
	/**
	 * Declared after the constructor, yet its null initializer runs before any constructor body,
	 * so the assignment above is not undone.
	 */
	PasswordMatchWebServiceInterface passwordserviceMethods = null;
	
	public FragmentCommunicatorExtented(CommonWebServiceInterface helpandSupport) {
		commonserviceMethodsHelp=helpandSupport;
	}
	/**
	 * Set only by the CommonWebServiceInterface constructor; msgToAdmin is its only reader.
	 */
	CommonWebServiceInterface commonserviceMethodsHelp = null;
	
	
	public FragmentCommunicatorExtented(UsesStatisticsWebServiceInterface staticesBalance) {
		userstatisticsserviceMethods=staticesBalance;
	}
	/**
	 * Receives getUserStaticsticsDetails results; it stays null unless the instance was built with
	 * the statistics constructor.
	 */
	UsesStatisticsWebServiceInterface  userstatisticsserviceMethods= null;	
	
	public FragmentCommunicatorExtented(EditProfileWebServiceInterface profile) {
		editprofilepaswdinvite=profile;
	}
	/**
	 * Shared listener for edituserProfile, inviteUser, changePassword and getBuynowPrice. The
	 * first three all report failures through editProfileReceivedError, so that callback alone
	 * cannot tell which request failed.
	 */
	EditProfileWebServiceInterface editprofilepaswdinvite=null;
	
	
	/**
	 * Posts messageTitle and message beside the common "hdr" block. A parsed CommonStatus goes to
	 * commonDataReceived, and failure text goes to commonReceivedError.
	 */
	public void msgToAdmin(String messageTitle,String message,int user_id,Context mainFragmentHelpSupport){
		//JSON request Creation
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("messageTitle", messageTitle);
			jsonObject.put("message", message);

			JSONObject	hdr=new JSONObject();
			// Utils.macFinder needs the caller's Context, which is why every method here takes
			// one.
			hdr.put("lang", Utils.langFinder());
			hdr.put("macid",Utils.macFinder(mainFragmentHelpSupport));
			hdr.put("os", Const.OS);
			hdr.put("userid",user_id);
			// The version number is a literal, not read from the installed package, and is the
			// same in every request of this class.
			hdr.put("verNo","1.0");
			hdr.put("verType", Const.VERSION_TYPE);
			jsonObject.put("hdr", hdr);
		} catch (JSONException e) {
		
		}
		// Reached even when a put above threw, because the JSONException is swallowed; the request
		// then carries only the keys added before the failure.
		RequestQueue queue = AppController.getInstance().getRequestQueue();
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(
		Const.REQUEST_METHOD_POST, CommunicationUrl.MSG_TO_ADMIN_URL,jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						CommonStatus commonObj = new CommonStatus();
						Gson gson = new GsonBuilder().create();
						// response.toString() is at least "{}", so Gson returns an object here,
						// never null. Unknown keys are ignored, and missing ones keep the values
						// the class's no-argument constructor gives them.
						commonObj = gson.fromJson(response.toString(), CommonStatus.class);
						
						// Runs asynchronously after msgToAdmin has returned; the CommonStatus
						// created above is discarded in favour of Gson's result.
						commonserviceMethodsHelp.commonDataReceived(commonObj);
						
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// The listener gets only the error's string form, so no status code or
						// response body reaches it.
						commonserviceMethodsHelp.commonReceivedError(""+error);
						
					}
		});
		// Sets a 150 s timeout, one retry and a multiplier of 1.0. Volley grows the timeout by
		// itself times the multiplier, so the retry waits 300 s and a dead server is reported
		// after about 450 s. The retry resends the same POST, so the server may receive it twice.
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
		150 * 1000, 1, 1.0f));
		queue.add(jsObjRequest);
		}
	
	/**
	 * Sends consoleType. The parsed UserStatistics goes to userStaticsDataReceived, and failures
	 * go to userStaticsReceivedError.
	 */
	public void getUserStaticsticsDetails(int consoleType,int user_id,Context mainFragmentBadgeProfile){
		
		//Json request Creation
		
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("consoleType", consoleType);
			

			JSONObject	hdr=new JSONObject();
			hdr.put("lang", Utils.langFinder());
			hdr.put("macid",Utils.macFinder(mainFragmentBadgeProfile));
			hdr.put("os", Const.OS);
			hdr.put("userid",user_id);
			hdr.put("verNo","1.0");
			hdr.put("verType", Const.VERSION_TYPE);
			jsonObject.put("hdr", hdr);
		} catch (JSONException e) {
		
		}
		RequestQueue queue = AppController.getInstance().getRequestQueue();
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(
		Const.REQUEST_METHOD_POST, CommunicationUrl.USER_STATISTICS_URL,jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						UserStatistics sObj = new UserStatistics();
						Gson gson = new GsonBuilder().create();
						sObj = gson.fromJson(response.toString(), UserStatistics.class);
						userstatisticsserviceMethods.userStaticsDataReceived(sObj);
						
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						userstatisticsserviceMethods.userStaticsReceivedError(""+error);
						
					}
		});
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
		150 * 1000, 1, 1.0f));
		queue.add(jsObjRequest);
	}
	
	/**
	 * Sends the profile fields and emailEditSts under the server's key names, for example nname as
	 * "nickName"; the reply is parsed as EditProfile.
	 */
	public void edituserProfile(String email,String gender,String fname,String lname,String nname,String country,String gcid,int emailEditSts,int user_id,Context context){
		//Json request Creation
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("email", email);
			jsonObject.put("fname", fname);
			jsonObject.put("lname", lname);
			jsonObject.put("gender", gender);
			jsonObject.put("nickName", nname);
			jsonObject.put("country",country);
			// org.json removes a key when given a null value, so prfPic is left out of the body
			// rather than sent as JSON null.
			jsonObject.put("prfPic",null);
			jsonObject.put("emailEditSts",emailEditSts);
			

			JSONObject	hdr=new JSONObject();
			hdr.put("lang", Utils.langFinder());
			hdr.put("macid",Utils.macFinder(context));
			hdr.put("os", Const.OS);
			hdr.put("userid",user_id);
			hdr.put("verNo","1.0");
			hdr.put("verType", Const.VERSION_TYPE);
			jsonObject.put("hdr", hdr);
		} catch (JSONException e) {
		
		}
		RequestQueue queue = AppController.getInstance().getRequestQueue();
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(
		Const.REQUEST_METHOD_POST, CommunicationUrl.EDIT_PROFILE_URL,jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						EditProfile sObj = new EditProfile();
						Gson gson = new GsonBuilder().create();
						sObj = gson.fromJson(response.toString(), EditProfile.class);
						editprofilepaswdinvite.editProfileDataReceived(sObj);
						
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						editprofilepaswdinvite.editProfileReceivedError(""+error);
						
					}
		});
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
		150 * 1000, 1, 1.0f));
		queue.add(jsObjRequest);
	}
	
	//Invite
	
	public void inviteUser(String email,int user_id,Context context){
		//Json request Creation
		JSONObject jsonObject = new JSONObject();
		// The address goes under "inviteEmail". The reply is parsed as CommonStatus and reported
		// through inviteUsermainDataReceived.
		try {
			jsonObject.put("inviteEmail", email);
			
			
			JSONObject	hdr=new JSONObject();
			hdr.put("lang", Utils.langFinder());
			hdr.put("macid",Utils.macFinder(context));
			hdr.put("os", Const.OS);
			hdr.put("userid",user_id);
			hdr.put("verNo","1.0");
			hdr.put("verType", Const.VERSION_TYPE);
			jsonObject.put("hdr", hdr);
		} catch (JSONException e) {
		
		}
		RequestQueue queue = AppController.getInstance().getRequestQueue();
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(
		Const.REQUEST_METHOD_POST, CommunicationUrl.INVITE_USER_URL,jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
					CommonStatus sObj = new CommonStatus();
						Gson gson = new GsonBuilder().create();
						sObj = gson.fromJson(response.toString(), CommonStatus.class);
						editprofilepaswdinvite.inviteUsermainDataReceived(sObj);
						
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						editprofilepaswdinvite.editProfileReceivedError(""+error);
						
					}
		});
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
		150 * 1000, 1, 1.0f));
		queue.add(jsObjRequest);
	}
	//ChangePassword
	
	public void changePassword(String old_password,String new_password,int user_id,Context context){
		//Json request Creation
		JSONObject jsonObject = new JSONObject();
		try {
			// The reply to this request is parsed as InviteResponse and delivered through
			// inviteUserDataReceived, not a password-specific callback.
			jsonObject.put("currentPwd", old_password);
			jsonObject.put("newPasswd", new_password);
			
			
			JSONObject	hdr=new JSONObject();
			hdr.put("lang", Utils.langFinder());
			hdr.put("macid",Utils.macFinder(context));
			hdr.put("os", Const.OS);
			hdr.put("userid",user_id);
			hdr.put("verNo","1.0");
			hdr.put("verType", Const.VERSION_TYPE);
			jsonObject.put("hdr", hdr);
		} catch (JSONException e) {
		
		}
		RequestQueue queue = AppController.getInstance().getRequestQueue();
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(
		Const.REQUEST_METHOD_POST, CommunicationUrl.CHANGE_PASSWORD_URL,jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						InviteResponse sObj = new InviteResponse();
						Gson gson = new GsonBuilder().create();
						sObj = gson.fromJson(response.toString(), InviteResponse.class);
						editprofilepaswdinvite.inviteUserDataReceived(sObj);
						
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						editprofilepaswdinvite.editProfileReceivedError(""+error);
						
					}
		});
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
		150 * 1000, 1, 1.0f));
		queue.add(jsObjRequest);
	}
	
	/**
	 * Context comes first here, unlike in the other methods. Sends matchId and matchPassword, and
	 * a CommonStatus reply goes to passwordStatusDataReceived.
	 */
	public void passwordMatch(Context passwordMatch,int user_id,int matchId,String matchPassword){
		
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("matchId", matchId);
			jsonObject.put("matchPassword",matchPassword );
			
			JSONObject	hdr=new JSONObject();
			hdr.put("lang", Utils.langFinder());
			hdr.put("macid",Utils.macFinder(passwordMatch));
			hdr.put("os", Const.OS);
			hdr.put("userid",user_id);
			hdr.put("verNo","1.0");
			hdr.put("verType", Const.VERSION_TYPE);
			jsonObject.put("hdr", hdr);
			
		} catch (JSONException e) {
		
		}
		
		RequestQueue queue = AppController.getInstance().getRequestQueue();
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(
		Const.REQUEST_METHOD_POST,CommunicationUrl.PASSWORD_MATCH_URL,jsonObject,
				new Response.Listener<JSONObject>() {
					
					@Override
					public void onResponse(JSONObject response) {
						CommonStatus sObj = new CommonStatus();
						Gson gson = new GsonBuilder().create();
						sObj = gson.fromJson(response.toString(), CommonStatus.class);
						passwordserviceMethods.passwordStatusDataReceived(sObj);
						
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						passwordserviceMethods.passwordStatusReceivedError(""+error);
						
					}
		});
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
		150 * 1000, 1, 1.0f));
		queue.add(jsObjRequest);
	}
	
	
	/**
	 * Uses the same passwordserviceMethods listener as passwordMatch, so monthly credit results
	 * arrive through monthlyStatusDataReceived on that interface.
	 */
	public void monthlyCredit(int consoleType,int user_id,Context monthly_credit){
		
		//Json request Creation
		
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("consoleType", consoleType);
			

			JSONObject	hdr=new JSONObject();
			hdr.put("lang", Utils.langFinder());
			hdr.put("macid",Utils.macFinder(monthly_credit));
			hdr.put("os", Const.OS);
			hdr.put("userid",user_id);
			hdr.put("verNo","1.0");
			hdr.put("verType", Const.VERSION_TYPE);
			jsonObject.put("hdr", hdr);
		} catch (JSONException e) {
		
		}
		RequestQueue queue = AppController.getInstance().getRequestQueue();
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(
		Const.REQUEST_METHOD_POST, CommunicationUrl.MONTHLY_CREDIT_URL,jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						MonthlyCreditResponse sObj = new MonthlyCreditResponse();
						Gson gson = new GsonBuilder().create();
						sObj = gson.fromJson(response.toString(), MonthlyCreditResponse.class);
						passwordserviceMethods.monthlyStatusDataReceived(sObj);
						
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						passwordserviceMethods.monthlyStatusDataReceivedError(""+error);
						
					}
		});
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
		150 * 1000, 1, 1.0f));
		queue.add(jsObjRequest);
	}
	
	public void getBuynowPrice(int user_id,Context context){
		
		//Json request Creation
		
		JSONObject jsonObject = new JSONObject();
		// The body carries only the "hdr" block, so the user is identified solely by its userid.
		try {
			JSONObject	hdr=new JSONObject();
			hdr.put("lang", Utils.langFinder());
			hdr.put("macid",Utils.macFinder(context));
			hdr.put("os", Const.OS);
			hdr.put("userid",user_id);
			hdr.put("verNo","1.0");
			hdr.put("verType", Const.VERSION_TYPE);
			jsonObject.put("hdr", hdr);
		} catch (JSONException e) {
		
		}
		
		RequestQueue queue = AppController.getInstance().getRequestQueue();
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(
		Const.REQUEST_METHOD_POST,CommunicationUrl.BUT_NOW_PRICE_URL,jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						BuynowpriceResponse activeObj = new BuynowpriceResponse();
						Gson gson = new GsonBuilder().create();
						activeObj = gson.fromJson(response.toString(), BuynowpriceResponse.class);
						editprofilepaswdinvite.buyDataReceived(activeObj);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						editprofilepaswdinvite.buyReceivedError(""+error);
					}
		});
		// Doubles the timeout used elsewhere in this class: 300 s on the first try and 600 s on
		// the single retry, so a failure can take about 900 s to reach buyReceivedError.
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
		300 * 1000, 1, 1.0f));
		queue.add(jsObjRequest);
	}
}
