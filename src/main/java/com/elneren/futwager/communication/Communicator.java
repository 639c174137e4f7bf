/*
 * Sends the app's server calls as JSON POST requests and hands each parsed reply back to a
 * listener. Every method except getLocation builds a body, adds the request to the queue obtained
 * from AppController and returns at once. The reply arrives later in an anonymous Volley callback,
 * which deserializes it with Gson into a response class and calls the matching success or error
 * method on the listener given to the constructor. One instance can therefore have several
 * requests in flight, all reporting to that same listener. getLocation is static and uses no
 * listener; it stores country and continent in shared preferences instead.
 */
package com.elneren.futwager.communication;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elneren.futwager.interfaces.WebServiceMethods;
import com.elneren.futwager.response.AllBadges;
import com.elneren.futwager.response.CommonStatus;
import com.elneren.futwager.response.ForgetPassword;
import com.elneren.futwager.response.InappListResponse;
import com.elneren.futwager.response.Login;
import com.elneren.futwager.response.MatchResult;
import com.elneren.futwager.response.OpponentUserdetails;
import com.elneren.futwager.response.PlayingMatchDetails;
import com.elneren.futwager.response.ProductIdentifierResponse;
import com.elneren.futwager.response.Registration;
import com.elneren.futwager.response.Revalidation;
import com.elneren.futwager.response.TrophyResponse;
import com.elneren.futwager.response.Validation;
import com.elneren.futwager.sevices.AppController;
import com.elneren.futwager.utils.Const;
import com.elneren.futwager.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds one JSON POST per server call and sends it through Volley. Each body carries the call's
 * own keys plus an "hdr" object with lang, macid, os, userid, verNo and verType. Each result is
 * parsed with Gson and passed to this instance's WebServiceMethods listener. Failures go to that
 * listener as a string.
 */
public class Communicator {

	/**
	 * Each Communicator has its own listener. Each anonymous callback below reads this instance's
	 * field when the response arrives.
	 */
	WebServiceMethods serviceMethods = null;

	/**
	 * The listener receives the responses to the requests sent through this instance only.
	 */
	public Communicator(WebServiceMethods webServiceMethods) {
		// Stored without a null check, so a null listener only fails later, when a reply arrives
		// and a callback calls it.
		serviceMethods = webServiceMethods;
	}

	/*--------------------------------------------------------LOGIN-----------------------------------------------------------------------------------*/

	public void doLogin(String pushToken,String emailid,String password,
			int consoleType,final Context applicationContext) {

		// Android's JSONObject.put removes the key instead of storing null. A null pushToken,
		// emailid or password is therefore left out of the body rather than sent as a JSON null.
		// The same holds for every String parameter in this class.
		JSONObject jsonObject = new JSONObject();

		// A JSONException from any put is swallowed. The request then still goes out with whatever
		// keys were added before the failing put.
		try {
			jsonObject.put("pushToken", pushToken);
			jsonObject.put("email", emailid);
			jsonObject.put("pwd", password);
			// consoleType is sent as a JSON number, not as a string.
			jsonObject.put("consoleType", consoleType);

			// The header fields sit in a nested object under "hdr", apart from the call's own keys
			// at the top level of the body.
			JSONObject hdr = new JSONObject();

			// verNo is the same literal in every method of this class. Changing what the server
			// sees for it means changing every copy.
			hdr.put("lang", Utils.langFinder());
			// macFinder receives the Context passed to this method, and that is the Context's only
			// use in building the request.
			hdr.put("macid", Utils.macFinder(applicationContext));
			hdr.put("os", Const.OS);
			// Login takes no user id, so the header carries Const.DEFAULT_USERID. doRegistration
			// does the same, and every other method puts an id supplied by its caller here.
			hdr.put("userid", Const.DEFAULT_USERID);
			hdr.put("verNo", "1.0");
			hdr.put("verType", Const.VERSION_TYPE);
			
			jsonObject.put("hdr", hdr);
			
		} catch (JSONException e) {
		}

		// The queue is fetched from AppController on every call rather than held by this class.
		RequestQueue queue = AppController.getInstance().getRequestQueue();
		
		// The success and error listeners are anonymous inner classes that capture this
		// Communicator. The instance and its listener stay reachable until the request completes
		// or fails.
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(
				Const.REQUEST_METHOD_POST, CommunicationUrl.USER_LOGIN_URL,
				jsonObject, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						
						Login logObj = new Login();
						// A fresh Gson is built for each reply. Its default settings map JSON keys
						// to Java field names one for one.
						Gson gson = new GsonBuilder().create();
						// Gson ignores reply keys that have no matching field and leaves fields at
						// their defaults when the reply lacks their keys. A reply with an
						// unexpected shape still reaches the listener, as a partly empty object.
						logObj = gson.fromJson(response.toString(),Login.class);
						// Reaching this point only means Volley got an HTTP 2xx reply that parsed
						// as a JSON object. Any status carried inside Login is left for the
						// listener to check.
						serviceMethods.loginDataReceived(logObj);
					}
				}, new Response.ErrorListener() {
					// Volley calls this for network failures, timeouts once the retry is used up,
					// non-2xx statuses, and replies that are not a valid JSON object.
					@Override
					public void onErrorResponse(VolleyError error) {
						// Concatenating with "" turns the VolleyError into its toString text. The
						// listener gets only that string, not the status code or the response
						// body.
						serviceMethods.loginDataReceivedError(""+ error);
					}
				});
		
		// Worked through Volley's policy: the first attempt waits 150000 ms (150 s).
		// DEFAULT_MAX_RETRIES is 1 and the backoff multiplier is 1, so the retry timeout grows by
		// 150 s × 1 to 300 s. A silent server can therefore delay the error callback by about 450
		// s.
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(150000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding the request starts it asynchronously, and doLogin returns before any reply
        // exists; results come only through the listener.
        queue.add(jsObjRequest);
	}

	/*--------------------------------------------------------REGISTRATION-----------------------------------------------------------------------------------*/

	public void doRegistration(String country, String email, String fname,
			String gender, String lname, String nickName, String prfPic,
			String pushToken, String pwd, final Context context) {

		// All nine registration fields are strings, including gender and prfPic, and each is sent
		// as passed.
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("country", country);
			jsonObject.put("email", email);
			jsonObject.put("fname", fname);
			jsonObject.put("gender", gender);
			jsonObject.put("lname", lname);
			jsonObject.put("nickName", nickName);
			jsonObject.put("prfPic", prfPic);
			jsonObject.put("pushToken", pushToken);
			// The password goes under "pwd", the same key doLogin uses.
			jsonObject.put("pwd", pwd);

			JSONObject hdr = new JSONObject();

			hdr.put("lang", Utils.langFinder());
			hdr.put("macid", Utils.macFinder(context));
			hdr.put("os", Const.OS);
			// No user id parameter exists for registration, so the header falls back to
			// Const.DEFAULT_USERID just as in doLogin.
			hdr.put("userid", Const.DEFAULT_USERID);
			hdr.put("verNo", "1.0");
			hdr.put("verType", Const.VERSION_TYPE);
			
			jsonObject.put("hdr", hdr);

		} catch (JSONException e) {
		}

		RequestQueue queue = AppController.getInstance().getRequestQueue();
		
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(
				Const.REQUEST_METHOD_POST, CommunicationUrl.USER_REGISTRATION_URL,
				jsonObject, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Registration regObj = new Registration();
						Gson gson = new GsonBuilder().create();
						regObj = gson.fromJson(response.toString(),Registration.class);
						// A registration the server rejects but answers with HTTP 2xx arrives
						// here, not at regDataReceivedError; the listener must inspect the
						// Registration.
						serviceMethods.regDataReceived(regObj);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						serviceMethods.regDataReceivedError(""+ error);
					}
				});

		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(150000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(jsObjRequest);
	}

	/*--------------------------------------------------------VALIDATION-----------------------------------------------------------------------------------*/

	public void doValidation(String vCode,int userID,final Context applicationContext) {

		// Only the code is sent at the top level. The user it belongs to is identified solely by
		// the header's userid.
		JSONObject jsonObject = new JSONObject();

		try {
			// vCode is a String, so a code such as "00412" keeps its leading zeros; an int would
			// have sent 412.
			jsonObject.put("code", vCode);

			JSONObject hdr = new JSONObject();

			hdr.put("lang", Utils.langFinder());
			hdr.put("macid", Utils.macFinder(applicationContext));
			hdr.put("os", Const.OS);
			// From this method onward the header userid is the caller's int argument instead of
			// the default constant.
			hdr.put("userid", userID);
			hdr.put("verNo", "1.0");
			hdr.put("verType", Const.VERSION_TYPE);
			
			jsonObject.put("hdr", hdr);

		} catch (JSONException e) {
		}

		RequestQueue queue = AppController.getInstance().getRequestQueue();
		
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(
				Const.REQUEST_METHOD_POST, CommunicationUrl.USER_VALIDATION_URL,
				jsonObject, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Validation valObj = new Validation();
						Gson gson = new GsonBuilder().create();
						valObj = gson.fromJson(response.toString(),Validation.class);
						serviceMethods.validationDataReceived(valObj);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						serviceMethods.validationDataReceivedError(""+ error);
					}
				});

		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(150000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(jsObjRequest);
	}

	/*--------------------------------------------------------REVALIDATION-----------------------------------------------------------------------------------*/

	public void doRevalidation(String oldemail, String fname, String email,int userID,final Context applicationContext) {

		// The previous address goes under "email" and the new one under "secEmail". Swapping the
		// oldemail and email arguments would swap them in the request.
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("email", oldemail);
			jsonObject.put("fname", fname);
			jsonObject.put("secEmail", email);

			JSONObject hdr = new JSONObject();

			hdr.put("lang", Utils.langFinder());
			hdr.put("macid", Utils.macFinder(applicationContext));
			hdr.put("os", Const.OS);
			hdr.put("userid", userID);
			hdr.put("verNo", "1.0");
			hdr.put("verType", Const.VERSION_TYPE);
			
			jsonObject.put("hdr", hdr);

		} catch (JSONException e) {
		}

		RequestQueue queue = AppController.getInstance().getRequestQueue();
		
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(
				Const.REQUEST_METHOD_POST, CommunicationUrl.USER_REVALIDATION_URL,
				jsonObject, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Revalidation revalObj = new Revalidation();
						Gson gson = new GsonBuilder().create();
						revalObj = gson.fromJson(response.toString(),Revalidation.class);
						serviceMethods.revalidationDataReceived(revalObj);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						serviceMethods.revalidationDataReceivedError(""+ error);
					}
				});

		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(150000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(jsObjRequest);
	}

	/*--------------------------------------------------------FORGETPASSWORD-----------------------------------------------------------------------------------*/

	public void doForgetpassword(String email,int user_id, final Context applicationContext) {

		// The address is the only top-level key, and user_id appears only in the header.
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("email", email);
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
				Const.REQUEST_METHOD_POST, CommunicationUrl.FORGET_PASSWORD_URL,
				jsonObject, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						ForgetPassword forgetpsdObj = new ForgetPassword();
						Gson gson = new GsonBuilder().create();
						forgetpsdObj = gson.fromJson(response.toString(),ForgetPassword.class);
						serviceMethods.forgetpwdDataReceived(forgetpsdObj);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						serviceMethods.forgetpwdDataReceivedError(""+ error);
					}
				});
		
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(150000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(jsObjRequest);
	}
	
	/*--------------------------------------------------------GET LOCATION------------------------------------------------------------------------------*/

	public static void getLocation(final Context applicationContext) {
		

		// No listener is involved. Success is visible only through the stored preferences, and a
		// failure leaves them untouched.
		RequestQueue queue = AppController.getInstance().getRequestQueue();
		
		// The body is null, so no hdr object is sent. The reply is still parsed as a JSON object
		// and must contain "country" and "timezone".
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(
				Const.REQUEST_METHOD_POST, CommunicationUrl.LOCATION_URL, null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						try {
							// getString throws JSONException if the key is absent. The catch below
							// then skips every write, so a reply missing either key stores neither
							// value.
							String country = response.getString("country");
							String timezone = response.getString("timezone");
							// Continent is the text before the first slash of the timezone.
							// "Europe/Berlin" gives "Europe", "America/Argentina/Cordoba" gives
							// "America", and a zone without a slash such as "UTC" is kept whole.
							String continent = timezone.split("/")[0];
							
	                        // Stored in the private "locationdata" file under CONTINENT and
	                        // COUNTRY. Code that reads them must use the same file name and keys.
	                        SharedPreferences login_settings = applicationContext.getSharedPreferences("locationdata", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = login_settings.edit();
                            editor.putString("CONTINENT", continent);
                            editor.putString("COUNTRY", country);
                            // Both keys are written in one synchronous commit, so the two values
                            // are replaced together and never half-updated.
                            editor.commit();
                            
						} catch (JSONException e) {
						}
					}
				}, new Response.ErrorListener() {
					// Errors are dropped silently, and any location stored by an earlier
					// successful call stays in place.
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				});
		
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(150000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(jsObjRequest);
	}

	/*--------------------------------------------------------GET OPPONENT DETAILS------------------------------------------------------------------------------*/

	public void doOpponentDetails(int user_id,int opponentUserId,
			final Context applicationContext) {
		
		// The opponent's id goes at the top level while the requesting user's id goes in the
		// header; the two int parameters must not be swapped.
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("opponentUserId", opponentUserId);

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
				Const.REQUEST_METHOD_POST, CommunicationUrl.OPPONENT_DETAILS_URL,
				jsonObject, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						
						OpponentUserdetails oppObj = new OpponentUserdetails();
						Gson gson = new GsonBuilder().create();
						oppObj = gson.fromJson(response.toString(),OpponentUserdetails.class);
						serviceMethods.opponentDataReceived(oppObj);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						serviceMethods.opponentDataReceivedError(""+ error);
					}
				});
		
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(150000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(jsObjRequest);
	}

	
	/*--------------------------------------------------------CONFIRM BY MATCH CREATOR----------------------------------------------------------------------------*/
	
	public void doConfirmMatch(int user_id,int recieverUserId,int matchId,
			int requestType,int notifyId,final Context applicationContext) {
		
		// Keys are sent exactly as written, including "recieverUserId". Renaming one changes what
		// the server receives.
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("recieverUserId", recieverUserId);
			jsonObject.put("matchId", matchId);
			jsonObject.put("requestType", requestType);
			// requestType and notifyId pass through unchecked; this class gives their values no
			// meaning.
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
				Const.REQUEST_METHOD_POST, CommunicationUrl.CONFIRM_MATCH_CREATOR_URL,
				jsonObject, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						
						CommonStatus Obj = new CommonStatus();
						Gson gson = new GsonBuilder().create();
						Obj = gson.fromJson(response.toString(),CommonStatus.class);
						// Shares confirmDataReceived with doConfirmMatchOpponent, both cancel
						// methods and firstTimeResult. A listener with several of these in flight
						// cannot tell from the callback which call a CommonStatus answers.
						serviceMethods.confirmDataReceived(Obj);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// The error path is shared as well, through confirmDataReceivedError, with
						// the same ambiguity for concurrent calls.
						serviceMethods.confirmDataReceivedError(""+ error);
					}
				});
		
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(150000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(jsObjRequest);
	}
	
	/*--------------------------------------------------------CONFIRM BY OPPONENT----------------------------------------------------------------------------*/
	
	public void doConfirmMatchOpponent(int user_id,int matchId,
			int requestType,int notifyId,final Context applicationContext) {
		
		// Same body as doConfirmMatch but without "recieverUserId". The key set and the URL are
		// the only differences.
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
				Const.REQUEST_METHOD_POST, CommunicationUrl.CONFIRM_MATCH_OPPONENT_URL,
				jsonObject, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						CommonStatus Obj = new CommonStatus();
						Gson gson = new GsonBuilder().create();
						Obj = gson.fromJson(response.toString(),CommonStatus.class);
						serviceMethods.confirmDataReceived(Obj);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						serviceMethods.confirmDataReceivedError(""+ error);
					}
				});
		
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(150000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(jsObjRequest);
	}
	
	/*--------------------------------------------------------CANCEL BY MATCH CREATOR------------------------------------------------------------------------*/
	
	public void doCancelMatch(int user_id,int matchId,String gamer_tag,
			final Context applicationContext) {
		
		// doCancelMatch and doCancelMatchOpponent build identical bodies and reply handling. They
		// differ only in the URL they post to.
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("matchId", matchId);
			// gamer_tag is sent under "gamerTag". A null tag removes that key, and the request
			// still goes out with only matchId.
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
				Const.REQUEST_METHOD_POST, CommunicationUrl.CANCEL_MATCH_CREATOR_URL,
				jsonObject, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						
						CommonStatus Obj = new CommonStatus();
						Gson gson = new GsonBuilder().create();
						Obj = gson.fromJson(response.toString(),CommonStatus.class);
						// A cancel reply is reported through the confirm callback, not through a
						// cancel-specific one.
						serviceMethods.confirmDataReceived(Obj);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						serviceMethods.confirmDataReceivedError(""+ error);
					}
				});
		
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(150000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(jsObjRequest);
	}
	
	/*--------------------------------------------------------CANCEL BY OPPONENT-----------------------------------------------------------------------------*/
	
	public void doCancelMatchOpponent(int user_id,int matchId,String gamer_tag,
			final Context applicationContext) {
		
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
				Const.REQUEST_METHOD_POST, CommunicationUrl.CANCEL_MATCH_OPPONENT_URL,
				jsonObject, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						
						CommonStatus Obj = new CommonStatus();
						Gson gson = new GsonBuilder().create();
						Obj = gson.fromJson(response.toString(),CommonStatus.class);
						serviceMethods.confirmDataReceived(Obj);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						serviceMethods.confirmDataReceivedError(""+ error);
					}
				});
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(150000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(jsObjRequest);
	}
	
	/*--------------------------------------------------------GET PLAYING MATCH DETAILS-----------------------------------------------------------------------------*/

		public void getPlayMatchDetails(int user_id, final Context applicationContext) {
			
			// The body holds only hdr. The header userid is the only input besides the URL.
			JSONObject jsonObject = new JSONObject();

			try {
				
				JSONObject hdr = new JSONObject();

				hdr.put("lang", Utils.langFinder());
				hdr.put("macid", Utils.macFinder(applicationContext));
				hdr.put("os", Const.OS);
				hdr.put("userid",user_id);
				hdr.put("verNo", "1.0");
				hdr.put("verType", Const.VERSION_TYPE);
				
				jsonObject.put("hdr", hdr);
			} catch (JSONException e) {
			}

			RequestQueue queue = AppController.getInstance().getRequestQueue();
			
			JsonObjectRequest jsObjRequest = new JsonObjectRequest(
					Const.REQUEST_METHOD_POST, CommunicationUrl.PLAY_MATCH_DETAILS_URL,
					jsonObject, new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							PlayingMatchDetails valObj = new PlayingMatchDetails();
							Gson gson = new GsonBuilder().create();
							// Parsed into PlayingMatchDetails, the class getUploadingdetails also
							// uses, but reported through playdetailsDataReceived.
							valObj = gson.fromJson(response.toString(),PlayingMatchDetails.class);
							serviceMethods.playdetailsDataReceived(valObj);
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							serviceMethods.playdetailsDataReceivedError(""+ error);
						}
					});
			
			jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(150000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
	        queue.add(jsObjRequest);
		}
		

		/*--------------------------------------------------------MATCH RESULT-----------------------------------------------------------------------------*/

		public void matchResult(int user_id,int matchId,int resultCode,int recieverUserId, final Context applicationContext) {
			
			// resultCode and recieverUserId are sent as given; this class checks neither their
			// range nor that they belong to matchId.
			JSONObject jsonObject = new JSONObject();

			try {
				jsonObject.put("matchId", matchId);
				jsonObject.put("resultCode", resultCode);
				jsonObject.put("recieverUserId", recieverUserId);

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
					Const.REQUEST_METHOD_POST, CommunicationUrl.MATCH_RESULT_URL,
					jsonObject, new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							MatchResult Obj = new MatchResult();
							Gson gson = new GsonBuilder().create();
							Obj = gson.fromJson(response.toString(),MatchResult.class);
							// Reported through matchresultDataReceived with its own MatchResult
							// type, unlike the CommonStatus replies of the confirm and cancel
							// calls.
							serviceMethods.matchresultDataReceived(Obj);
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							serviceMethods.matchresultDataReceivedError(""+ error);
						}
					});
			
			jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(150000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
	        queue.add(jsObjRequest);
		}
		

		/*--------------------------------------------------------GET UPLOADING DETAILS-----------------------------------------------------------------------------*/

			public void getUploadingdetails(int user_id, final Context applicationContext) {
				
				// Header-only body like getPlayMatchDetails. The two differ only in URL, timeout
				// and the listener methods they call.
				JSONObject jsonObject = new JSONObject();

				try {
					
					JSONObject hdr = new JSONObject();

					hdr.put("lang", Utils.langFinder());
					hdr.put("macid", Utils.macFinder(applicationContext));
					hdr.put("os", Const.OS);
					hdr.put("userid",user_id);
					hdr.put("verNo", "1.0");
					hdr.put("verType", Const.VERSION_TYPE);
					
					jsonObject.put("hdr", hdr);
				} catch (JSONException e) {
				}

				RequestQueue queue = AppController.getInstance().getRequestQueue();
				
				JsonObjectRequest jsObjRequest = new JsonObjectRequest(
						Const.REQUEST_METHOD_POST, CommunicationUrl.UPLOAD_IMAGE_DETAILS_URL,
						jsonObject, new Response.Listener<JSONObject>() {
							@Override
							public void onResponse(JSONObject response) {
								PlayingMatchDetails valObj = new PlayingMatchDetails();
								Gson gson = new GsonBuilder().create();
								valObj = gson.fromJson(response.toString(),PlayingMatchDetails.class);
								// The reply type matches getPlayMatchDetails, but it goes to
								// uploaddetailsDataReceived, so the listener can tell the two
								// apart.
								serviceMethods.uploaddetailsDataReceived(valObj);
							}
						}, new Response.ErrorListener() {
							@Override
							public void onErrorResponse(VolleyError error) {
								serviceMethods.uploaddetailsDataReceivedError(""+ error);
							}
						});
				// The timeout is 300000 ms: 300 s for the first attempt and, with the multiplier
				// of 1, 600 s for the single retry. That is about 900 s in the worst case, the
				// longest wait in this class.
				jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(300000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		        queue.add(jsObjRequest);
			}
			
		/*--------------------------------------------------------UPLOAD IMAGE URL-----------------------------------------------------------------------------*/

		public void uploadImageURL(int user_id,int matchId,int createrStatus,int consoleType,
				String url, final Context applicationContext) {
			
			// Only the url string is sent; this method transfers no image bytes.
			JSONObject jsonObject = new JSONObject();

			try {
				jsonObject.put("matchId", matchId);
				jsonObject.put("createrStatus", createrStatus);
				jsonObject.put("consoleType", consoleType);
				// The key "matchScrnshotUrl" is sent exactly as written. A null url removes it
				// from the body.
				jsonObject.put("matchScrnshotUrl", url);

				
				JSONObject hdr = new JSONObject();

				hdr.put("lang", Utils.langFinder());
				hdr.put("macid", Utils.macFinder(applicationContext));
				hdr.put("os", Const.OS);
				hdr.put("userid",user_id);
				hdr.put("verNo", "1.0");
				hdr.put("verType", Const.VERSION_TYPE);
				
				jsonObject.put("hdr", hdr);
			} catch (JSONException e) {
			}

			RequestQueue queue = AppController.getInstance().getRequestQueue();
			
			JsonObjectRequest jsObjRequest = new JsonObjectRequest(
					Const.REQUEST_METHOD_POST, CommunicationUrl.UPLOAD_SCREENSHOT_URL,
					jsonObject, new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							CommonStatus Obj = new CommonStatus();
							Gson gson = new GsonBuilder().create();
							Obj = gson.fromJson(response.toString(),CommonStatus.class);
							// Uses its own uploadimageurlDataReceived callback, although the reply
							// type is the shared CommonStatus.
							serviceMethods.uploadimageurlDataReceived(Obj);
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							serviceMethods.uploadimageurlDataReceivedError(""+ error);
						}
					});
			
			jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(150000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
	        queue.add(jsObjRequest);
		}
		
		/*--------------------------------------------------------GET ALL BADGES-----------------------------------------------------------------------------*/

		public void getAllBadges(int user_id, final Context applicationContext) {
			
			// Header-only request whose reply is parsed into AllBadges.
			JSONObject jsonObject = new JSONObject();

			try {
				
				JSONObject hdr = new JSONObject();

				hdr.put("lang", Utils.langFinder());
				hdr.put("macid", Utils.macFinder(applicationContext));
				hdr.put("os", Const.OS);
				hdr.put("userid",user_id);
				hdr.put("verNo", "1.0");
				hdr.put("verType", Const.VERSION_TYPE);
				
				jsonObject.put("hdr", hdr);
			} catch (JSONException e) {
			}

			RequestQueue queue = AppController.getInstance().getRequestQueue();
			
			JsonObjectRequest jsObjRequest = new JsonObjectRequest(
					Const.REQUEST_METHOD_POST, CommunicationUrl.ALL_BADGES_URL,
					jsonObject, new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							AllBadges badgeObj = new AllBadges();
							Gson gson = new GsonBuilder().create();
							badgeObj = gson.fromJson(response.toString(),AllBadges.class);
							serviceMethods.allBadgeDataReceived(badgeObj);
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							serviceMethods.allBadgeDataReceivedError(""+ error);
						}
					});
			
			jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(150000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
	        queue.add(jsObjRequest);
		}
		
		/*--------------------------------------------------------GET INAPP PRICE LIST-----------------------------------------------------------------------------*/

		public void getAllInappPriceList(int user_id, final Context applicationContext) {
			
			// Header-only like getAllBadges. Its reply is an InappListResponse delivered to
			// inappDataReceived.
			JSONObject jsonObject = new JSONObject();

			try {
				
				JSONObject hdr = new JSONObject();

				hdr.put("lang", Utils.langFinder());
				hdr.put("macid", Utils.macFinder(applicationContext));
				hdr.put("os", Const.OS);
				hdr.put("userid",user_id);
				hdr.put("verNo", "1.0");
				hdr.put("verType", Const.VERSION_TYPE);
				
				jsonObject.put("hdr", hdr);
			} catch (JSONException e) {
			}

			RequestQueue queue = AppController.getInstance().getRequestQueue();
			
			JsonObjectRequest jsObjRequest = new JsonObjectRequest(
					Const.REQUEST_METHOD_POST, CommunicationUrl.INAPP_PRODUCT_URL,
					jsonObject, new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							InappListResponse badgeObj = new InappListResponse();
							Gson gson = new GsonBuilder().create();
							badgeObj = gson.fromJson(response.toString(),InappListResponse.class);
							serviceMethods.inappDataReceived(badgeObj);
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							serviceMethods.inappDataReceivedError(""+ error);
						}
					});
			
			jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(150000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
	        queue.add(jsObjRequest);
		}
		
		/*--------------------------------------------------------PRODUCT IDENTIFIER-----------------------------------------------------------------------------*/
		
			public void refillAccount(String productIdentifier,int consoleType,int user_id, 
					final Context applicationContext) {
				
				// productIdentifier and consoleType are the only top-level keys. A null
				// productIdentifier drops its key, leaving only consoleType and hdr.
				JSONObject jsonObject = new JSONObject();
	
				try {
					jsonObject.put("productIdentifier", productIdentifier);
					jsonObject.put("consoleType", consoleType);
					JSONObject hdr = new JSONObject();
	
					hdr.put("lang", Utils.langFinder());
					hdr.put("macid", Utils.macFinder(applicationContext));
					hdr.put("os", Const.OS);
					hdr.put("userid",user_id);
					hdr.put("verNo", "1.0");
					hdr.put("verType", Const.VERSION_TYPE);
					
					jsonObject.put("hdr", hdr);
				} catch (JSONException e) {
				}
	
				RequestQueue queue = AppController.getInstance().getRequestQueue();
				
				JsonObjectRequest jsObjRequest = new JsonObjectRequest(
						Const.REQUEST_METHOD_POST, CommunicationUrl.PRODUCT_IDENTIFIER_URL,
						jsonObject, new Response.Listener<JSONObject>() {
							@Override
							public void onResponse(JSONObject response) {
								ProductIdentifierResponse badgeObj = new ProductIdentifierResponse();
								Gson gson = new GsonBuilder().create();
								badgeObj = gson.fromJson(response.toString(),ProductIdentifierResponse.class);
								// The reply goes to productIdentifierDataReceived, not
								// confirmDataReceived, so it stays distinguishable from the match
								// calls.
								serviceMethods.productIdentifierDataReceived(badgeObj);
							}
						}, new Response.ErrorListener() {
							@Override
							public void onErrorResponse(VolleyError error) {
								serviceMethods.productIdentifierDataReceivedError(""+ error);
							}
						});
				
				jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(150000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		        queue.add(jsObjRequest);
			}
			
		/*--------------------------------------------------------ALL TROPHY-----------------------------------------------------------------------------*/

			public void getAllTrophy(int user_id, final Context applicationContext) {
				
				// Header-only request whose reply is parsed into TrophyResponse.
				JSONObject jsonObject = new JSONObject();

				try {
					
					JSONObject hdr = new JSONObject();

					hdr.put("lang", Utils.langFinder());
					hdr.put("macid", Utils.macFinder(applicationContext));
					hdr.put("os", Const.OS);
					hdr.put("userid",user_id);
					hdr.put("verNo", "1.0");
					hdr.put("verType", Const.VERSION_TYPE);
					
					jsonObject.put("hdr", hdr);
				} catch (JSONException e) {
				}

				RequestQueue queue = AppController.getInstance().getRequestQueue();
				
				JsonObjectRequest jsObjRequest = new JsonObjectRequest(
						Const.REQUEST_METHOD_POST, CommunicationUrl.ALL_TROPHY_URL,
						jsonObject, new Response.Listener<JSONObject>() {
							@Override
							public void onResponse(JSONObject response) {
								TrophyResponse badgeObj = new TrophyResponse();
								Gson gson = new GsonBuilder().create();
								badgeObj = gson.fromJson(response.toString(),TrophyResponse.class);
								serviceMethods.trophyDataReceived(badgeObj);
							}
						}, new Response.ErrorListener() {
							@Override
							public void onErrorResponse(VolleyError error) {
								serviceMethods.trophyDataReceivedError(""+ error);
							}
						});
				
				jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(150000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		        queue.add(jsObjRequest);
			}
			
		/*--------------------------------------------------------FIRST TIME RESULT-----------------------------------------------------------------------------*/

			public void firstTimeResult(int user_id, final Context applicationContext) {
				
				// Header-only, but unlike the other header-only calls its reply is a CommonStatus
				// routed through confirmDataReceived, alongside the confirm and cancel calls.
				JSONObject jsonObject = new JSONObject();

				try {
					
					JSONObject hdr = new JSONObject();

					hdr.put("lang", Utils.langFinder());
					hdr.put("macid", Utils.macFinder(applicationContext));
					hdr.put("os", Const.OS);
					hdr.put("userid",user_id);
					hdr.put("verNo", "1.0");
					hdr.put("verType", Const.VERSION_TYPE);
					
					jsonObject.put("hdr", hdr);
				} catch (JSONException e) {
				}

				RequestQueue queue = AppController.getInstance().getRequestQueue();
				
				JsonObjectRequest jsObjRequest = new JsonObjectRequest(
						Const.REQUEST_METHOD_POST, CommunicationUrl.FIRST_TIME_RESULT_URL,
						jsonObject, new Response.Listener<JSONObject>() {
							@Override
							public void onResponse(JSONObject response) {
								CommonStatus valObj = new CommonStatus();
								Gson gson = new GsonBuilder().create();
								valObj = gson.fromJson(response.toString(),CommonStatus.class);
								serviceMethods.confirmDataReceived(valObj);
							}
						}, new Response.ErrorListener() {
							@Override
							public void onErrorResponse(VolleyError error) {
								serviceMethods.confirmDataReceivedError(""+ error);
							}
						});
				
				// The same 150 s policy as every method except getUploadingdetails.
				jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(150000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		        queue.add(jsObjRequest);
			}
}
