package com.elneren.futwager.interfaces;

import android.app.Activity;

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

/**
 * Base activity with empty default bodies for every web service callback, so a screen overrides
 * only the responses it handles. Any callback it does not override, errors included, is silently
 * dropped. Being abstract, this class is never launched directly.
 */
public abstract class WebServiceMethods extends Activity {

	// Registration Web Service Interface
	public void regDataReceived(Registration regObj) {
	}

	/**
	 * Errors arrive as plain strings. A subclass that must react to a failure has to override the
	 * matching error method as well as the data method.
	 */
	public void regDataReceivedError(String string) {
	}

	// Close Registration Web Service Interface

	// Validation Web Service Interface
	public void validationDataReceived(Validation valObj) {
	}

	public void validationDataReceivedError(String string) {
	}

	// Close Validation Web Service Interface

	// Revalidation Web Service Interface
	public void revalidationDataReceived(Revalidation revalObj) {
	}

	public void revalidationDataReceivedError(String string) {
	}

	// Close Revalidation Web Service Interface

	// Forget Password Web Service Interface
	public void forgetpwdDataReceived(ForgetPassword forgetpsdObj) {
	}

	public void forgetpwdDataReceivedError(String string) {
	}

	// Close Forget Password Web Service Interface

	// Login Web Service Interface
	public void loginDataReceived(Login obj) {
	}

	public void loginDataReceivedError(String msg) {
	}

	// Close Login Web Service Interface

	// Opponent Web Service Interface
	public void opponentDataReceived(OpponentUserdetails oppObj) {
	}

	public void opponentDataReceivedError(String msg) {
	}

	// Close Opponent Web Service Interface

	// Confirm Web Service Interface
	public void confirmDataReceived(CommonStatus confirmObj) {
	}

	/**
	 * Confirm, upload image URL and other status-only calls report through the shared CommonStatus
	 * type.
	 */
	public void confirmDataReceivedError(String msg) {
	}

	// Close Confirm Web Service Interface

	// Playing Match Details Web Service Interface
	public void playdetailsDataReceived(PlayingMatchDetails playdetailsObj) {
	}

	public void playdetailsDataReceivedError(String msg) {
	}

	// Close Playing Match Details Web Service Interface

	// Match Result Web Service Interface
	public void matchresultDataReceived(MatchResult matchresultObj) {
	}

	public void matchresultDataReceivedError(String msg) {
	}

	// Close Match Result Web Service Interface

	// Upload Match Result Details Web Service Interface
	public void uploaddetailsDataReceived(PlayingMatchDetails uploaddetailsObj) {
	}

	/**
	 * Upload details reuse PlayingMatchDetails as their response type, the same type as the
	 * playing match details call.
	 */
	public void uploaddetailsDataReceivedError(String msg) {
	}

	// Close Upload Match Result Details Web Service Interface

	// Upload Image URL Web Service Interface
	public void uploadimageurlDataReceived(CommonStatus uploadimageurlObj) {
	}

	public void uploadimageurlDataReceivedError(String msg) {
	}

	// Close Upload Image URL Web Service Interface

	// Get All Badges Web Service Interface
	public void allBadgeDataReceived(AllBadges allBadgeObj) {
	}

	public void allBadgeDataReceivedError(String msg) {
	}
	// Close All Badges Web Service Interface
	
	//Inapp Web Service Interface
	public void inappDataReceived(InappListResponse inappObj){}
	public void inappDataReceivedError(String string){}
	//Close Inapp Web Service Interface
	
	//Product Identifier Web Service Interface
	public void productIdentifierDataReceived(ProductIdentifierResponse productIdentifierObj){}
	public void productIdentifierDataReceivedError(String string){}
	//Close Product Identifier Web Service Interface

	//Trophy Web Service Interface
	public void trophyDataReceived(TrophyResponse trophyObj){}
	public void trophyDataReceivedError(String string){}
	//Close Trophy Web Service Interface

}
