/*
 * Builds every server endpoint address the app uses as static strings, concatenated once when the
 * class is first initialized. The base address comes from the "futwager.server" system property,
 * with a built-in default. The web-service root appends "/ws/", and each endpoint appends its
 * module and action path to that root. The fields are plain static, not final, and are evaluated
 * in declaration order, so reassigning MAIN_SERVER afterwards leaves every derived URL unchanged;
 * the property must be set before the class is first used.
 */
package com.elneren.futwager.communication;

public class CommunicationUrl {
	/**
	 * System.getProperty returns its second argument when the property is absent, so an unset
	 * property falls back to the built-in base. This must stay above every field built from it,
	 * since static fields initialize top to bottom.
	 */
	public static String MAIN_SERVER = System.getProperty("futwager.server", "https://203.0.113.10:8080/fut-wager");

	 /**
	  * Example: with base B this is B + "/ws/", so USER_LOGIN_URL becomes B +
	  * "/ws/users/userLogin". Every action path below is appended after this trailing slash and
	  * must not start with one.
	  */
	 public static String MAIN_SERVER_URL=MAIN_SERVER+"/ws/";
	public static String SCREENSHOT_URL=MAIN_SERVER_URL+"match/matchScrnshot";//For Upload Screeshot
	/**
	 * Built from the base itself rather than the "/ws/" root, and ends with a slash so a badge
	 * file name can be appended directly.
	 */
	public static String BADGES_URL=MAIN_SERVER+"/images/badges/";//Badge Location
	
/*---------------------- Start User Module ----------------------------------*/
	public static String USER_REGISTRATION_URL = MAIN_SERVER_URL
			+"users/userRegistration";
	
		public static String USER_LOGIN_URL = MAIN_SERVER_URL
				+"users/userLogin";
				
		 public static String USER_VALIDATION_URL = MAIN_SERVER_URL
				+"users/regValidate";
		
		public static String USER_REVALIDATION_URL = MAIN_SERVER_URL
				+"users/resendVerificationcode";
		
		public static String FORGET_PASSWORD_URL = MAIN_SERVER_URL
				+"users/forgotPassword";
	/*---------------------- End User Module ----------------------------------*/
	
		/*---------------------- Start Console Module ----------------------------------*/
		public static String ADD_CONSOLE_URL = MAIN_SERVER_URL
				+"console/addConsole";
		
		public static String GET_ALL_CONSOLE_URL = MAIN_SERVER_URL
				+"console/getAllConsoles";
				
		public static String EDIT_CONSOLE_URL = MAIN_SERVER_URL
				+"console/editConsole";
		
		public static String DELETE_CONSOLE_URL = MAIN_SERVER_URL
				+"console/deleteConsole";
		
		public static String ACTIVATE_CONSOLE_URL = MAIN_SERVER_URL
				+"console/activateConsole";
		
		public static String MATCH_CREATOR_URL = MAIN_SERVER_URL
				+"match/createMatch";
		
		public static String CLUB_NAME_CHANGE_URL = MAIN_SERVER_URL
				+"console/changeClubname";
		
		public static String MATCH_FINDER_URL = MAIN_SERVER_URL
				+"match/findMatch";

		public static String MATCH_HISTORY_URL = MAIN_SERVER_URL
				+"match/matchHistory";
		
		/**
		 * Independent of MAIN_SERVER: it has its own property, "futwager.location", and defaults
		 * to the public ip-api JSON lookup, so changing the server base does not move it.
		 */
		public static String LOCATION_URL = System.getProperty("futwager.location", "http://ip-api.com/json");
		
		public static String OPPONENT_DETAILS_URL =MAIN_SERVER_URL
				+"users/opponentUserDetails";
		
		public static String JOIN_MATCH_URL =MAIN_SERVER_URL
				+"match/joinMatch";
		
		public static String ALL_NOTIFICATION_URL =MAIN_SERVER_URL
				+"users/AllUserNotifications";
		
		
		
		public static String ACTIVE_MATCH_URL = MAIN_SERVER_URL
				+ "match/activeMatch";
		
		public static String CONFIRM_MATCH_CREATOR_URL = MAIN_SERVER_URL
				+ "match/confirmMatchbyCreator";
		
		public static String CANCEL_MATCH_CREATOR_URL = MAIN_SERVER_URL
				+ "match/cancelMatchbyCreator";
		
		/**
		 * Resolves to the same action path as CANCEL_MATCH_CREATOR_URL, so both names reach one
		 * server endpoint.
		 */
		public static String DELETE_MATCH_CREATOR_URL = MAIN_SERVER_URL
				+ "match/cancelMatchbyCreator";
		
		public static String CONFIRM_MATCH_OPPONENT_URL = MAIN_SERVER_URL
				+ "match/confirmMatchbyOpponent";
		
		public static String CANCEL_MATCH_OPPONENT_URL = MAIN_SERVER_URL
				+ "match/cancelMatchbyOpponent";
		
		public static String START_MATCH_URL = MAIN_SERVER_URL
				+ "match/startMatch";
		
		public static String REJECT_JOIN_REQUEST_URL = MAIN_SERVER_URL
				+ "match/rejectJoinRequest";
		
		public static String ACKNOWLDGEMENT_URL =MAIN_SERVER_URL
				+ "users/Acknowledgement";
		
		public static String PLAY_MATCH_DETAILS_URL = MAIN_SERVER_URL
				+ "match/playingMatchDetails";
		
		public static String MATCH_RESULT_URL = MAIN_SERVER_URL
				+ "match/resultAction";
		
		public static String NOTIFICATION_ACKNOWLEDGE_URL =MAIN_SERVER_URL
				+ "users/notifyAcknowledgement";
		
		public static String UPLOAD_IMAGE_DETAILS_URL =MAIN_SERVER_URL
				+ "match/disputeMatchDetails";
		
		public static String UPLOAD_SCREENSHOT_URL =MAIN_SERVER_URL
				+ "match/uploadScreenshot";
		
		public static String MSG_TO_ADMIN_URL =MAIN_SERVER_URL
				+ "users/userMsgToAdmin";
		
		public static String USER_STATISTICS_URL =MAIN_SERVER_URL
				+ "users/userStatistics";
		 
		public static String ALL_BADGES_URL =MAIN_SERVER_URL
				+ "users/allBadges";
		
		public static String EDIT_PROFILE_URL =MAIN_SERVER_URL
				+ "users/profileEdit";
		
		public static String INVITE_USER_URL =MAIN_SERVER_URL
				+ "users/userInvite";
		
		public static String CHANGE_PASSWORD_URL =MAIN_SERVER_URL
				+ "users/resetPassword";
		 
		/**
		 * Uses the "adminPayOut" module path instead of "users" or "match".
		 */
		public static String PAYOUT_REQUEST_URL =MAIN_SERVER_URL
				+ "adminPayOut/payOutRequest";
		
		public static String INAPP_PRODUCT_URL =MAIN_SERVER_URL
				+ "users/productIdentifier";
		
		
		/**
		 * Despite the name, this targets the addCredictedAmount action; the productIdentifier
		 * action is INAPP_PRODUCT_URL above.
		 */
		public static String PRODUCT_IDENTIFIER_URL =MAIN_SERVER_URL
				+ "users/addCredictedAmount";
		
		public static String ALL_TROPHY_URL =MAIN_SERVER_URL
				+ "users/payOutDetails";
		
		public static String PASSWORD_MATCH_URL =MAIN_SERVER_URL
				+ "match/matchPassword";
		
		public static String MONTHLY_CREDIT_URL =MAIN_SERVER_URL
				+ "users/paidAppCreditAction";
		
		
		
		
		public static String FIRST_TIME_RESULT_URL =MAIN_SERVER_URL
				+ "match/userMatchRsltSts";
		
		public static String USER_CREDIT_URL =MAIN_SERVER_URL
				+ "users/getUserCredits";
		
		public static String BUT_NOW_PRICE_URL =MAIN_SERVER_URL
				+ "users/minimumbuynowprice";
		
		
		
		
}
