/*
 * Holds the app's shared constants: string keys, user-facing console status messages, numeric
 * codes for consoles, requests, match results, notifications, push messages, badges and menu
 * positions, coin-range and continent labels, and two waiting timers. Every member except
 * REQUEST_METHOD_POST is static final with a constant value, so the int codes can serve as switch
 * case labels, as Utils.badgeSelector does with the badge ids. Most numeric codes equal the number
 * in their name; the exceptions are noted where they occur.
 */
package com.elneren.futwager.utils;

public class Const {

    public static final String GC_ID = "GC_ID";
    public static final String START_DATE = "01-09-2014";
    /**
     * 2 * 60 * 1000 evaluates to 120000, two minutes when counted in milliseconds;
     * TIMER_OPPONENT_WAITING below has the same value.
     */
    public static final int TIMER_CREATOR_WAITING = 2 * 60 * 1000;


    public static final int TIMER_OPPONENT_WAITING = 2 * 60 * 1000;
    public static final int OPPONENT_KEY_3 = 3;


    public static final String PREFS_LOGIN = "configurationlogin";
    public static final String PREFS_CONSOLE = "configurationconsole";

    /**
     * STD_0_STATUS_n texts report successful console actions and STD_1_STATUS_n texts report
     * failed or refused ones; the STD_0 and STD_1 prefixes separate the two groups.
     */
    public static final String STD_0_STATUS_1 = "Console added successfully";
    public static final String STD_0_STATUS_2 = "console deleted successfully";
    public static final String STD_0_STATUS_3 = "console edited successfully";
    public static final String STD_0_STATUS_4 = "console activated successfully";
    public static final String STD_0_STATUS_5 = "Success";

    public static final String STD_1_STATUS_1 = "Already 4 console added";
    public static final String STD_1_STATUS_2 = "Console with same type already added";
    public static final String STD_1_STATUS_3 = "Console with same type and gamertag already added";
    public static final String STD_1_STATUS_4 = "No console available";
    public static final String STD_1_STATUS_5 = "console not deleted successfully";
    public static final String STD_1_STATUS_6 = "console not edited successfully";
    public static final String STD_1_STATUS_7 = "console activation failed";

    /**
     * Each of these key strings equals its own constant name, for example USER_ID is "USER_ID".
     */
    public static final String CLUB_NAME = "CLUB_NAME";
    public static final String CONSOLE_TYPE = "CONSOLE_TYPE";
    public static final String GAMER_TAG = "GAMER_TAG";
    public static final String USER_ID = "USER_ID";
    public static final int DEFAULT_USERID = 0;
    public static final String NOTIFICATION_COUNT = "NOTIFICATION_COUNT";

    /**
     * Console-state codes are digit Strings rather than ints, so comparisons need equals, not ==.
     */
    public static final String ACTIVATED_CONSOLE = "2";
    public static final String NO_CONSOLE = "0";
    public static final String SELECT_NEW_CONSOLE = "1";
    public static final String ALREADY_3_CONSOLE = "3";

    //console type constant
    public static final int CONSOLE_TYPE_XBOX360 = 1;
    /**
     * Console type codes run 1 to 4 with no gap.
     */
    public static final int CONSOLE_TYPE_XBOXONE = 2;
    public static final int CONSOLE_TYPE_PS3 = 3;
    public static final int CONSOLE_TYPE_PS4 = 4;

    //Request type constant
    public static final int REQUEST_TYPE_2 = 2;
    /**
     * Only request types 2, 3, 4 and 6 are defined; there is no code for 1 or 5.
     */
    public static final int REQUEST_TYPE_3 = 3;
    public static final int REQUEST_TYPE_4 = 4;
    public static final int REQUEST_TYPE_6 = 6;


    //Match result constants
    public static final int MATCH_RESULT_STATUS_0 = 0;
    /**
     * Result statuses 0 through 6 each equal their suffix; MATCH_RESULT_STATUS is a separate
     * string key whose text is its own name.
     */
    public static final int MATCH_RESULT_STATUS_1 = 1;
    public static final int MATCH_RESULT_STATUS_2 = 2;
    public static final int MATCH_RESULT_STATUS_3 = 3;
    public static final int MATCH_RESULT_STATUS_4 = 4;
    public static final int MATCH_RESULT_STATUS_5 = 5;
    public static final int MATCH_RESULT_STATUS_6 = 6;
    public static final String MATCH_RESULT_STATUS = "MATCH_RESULT_STATUS";

    public static final int STATUS_REG = 198;
    public static final int STATUS_REG_CHANGED = 119;
    public static final int EMAIL_STATUS_0 = 0;
    public static final int EMAIL_STATUS_1 = 1;
    public static final int VERSION_TYPE = 1;
    public static final String PASSWORD_RESET_STATUS = "PASSWORD_RESET_STATUS";

    // notification key constants
    public static final int NOTIFICATION_STATUS_25 = 25;
    /**
     * Notification status codes are listed out of numeric order (25, 29, 26, 37), and each equals
     * its suffix.
     */
    public static final int NOTIFICATION_STATUS_29 = 29;
    public static final int NOTIFICATION_STATUS_26 = 26;
    public static final int NOTIFICATION_STATUS_37 = 37;

    public static final int HISTORY_STATUS_30 = 30;

    public static final String USER_CREDITS = "USER_CREDITS";



    /**
     * Menu positions are offset by one: MENU_POSITION_n holds n + 1, so MENU_POSITION_0 is 1 and
     * MENU_POSITION_8 is 9.
     */
    public static final int MENU_POSITION_0 = 1;
    public static final int MENU_POSITION_1 = 2;
    public static final int MENU_POSITION_2 = 3;
    public static final int MENU_POSITION_3 = 4;
    public static final int MENU_POSITION_4 = 5;
    public static final int MENU_POSITION_5 = 6;
    public static final int MENU_POSITION_6 = 7;
    public static final int MENU_POSITION_7 = 8;
    public static final int MENU_POSITION_8 = 9;

    /**
     * Badge ids 1 to 11 are the case labels of Utils.badgeSelector, which sets drawable ic_badge_n
     * for id n; they must stay compile-time constants for that switch to compile.
     */
    public static final int BADDGE_ID_1 = 1;
    public static final int BADDGE_ID_2 = 2;
    public static final int BADDGE_ID_3 = 3;
    public static final int BADDGE_ID_4 = 4;
    public static final int BADDGE_ID_5 = 5;
    public static final int BADDGE_ID_6 = 6;
    public static final int BADDGE_ID_7 = 7;
    public static final int BADDGE_ID_8 = 8;
    public static final int BADDGE_ID_9 = 9;
    public static final int BADDGE_ID_10 = 10;
    public static final int BADDGE_ID_11 = 11;

    public static final String BADDGE_ID_EXTENTION = ".png";

    public static final String PROJECT_NUMBER = "YOUR_GCM_PROJECT_NUMBER";

    public static final String PUSHTOKEN_ERROR = "Error :SERVICE_NOT_AVAILABLE";

    /**
     * The only field here that is not final, so it can be reassigned at runtime and, not being a
     * constant, cannot serve as a switch case label.
     */
    public static int REQUEST_METHOD_POST = 1;

    public static final String VERSION_NUMBER = "1.0";

    /**
     * NOTIFICATION_KEY and CREATOR_KEY are string keys, and CREATOR_KEY_0 to CREATOR_KEY_2 are the
     * int values 0 to 2 kept alongside them.
     */
    public static final String NOTIFICATION_KEY = "NOTIFICATION_KEY";
    public static final String CREATOR_KEY = "CREATOR_KEY";
    public static final int CREATOR_KEY_0 = 0;
    public static final int CREATOR_KEY_1 = 1;
    public static final int CREATOR_KEY_2 = 2;

    public static final int CREATOR_STATUS_1 = 1;
    public static final int CREATOR_STATUS_2 = 2;

    /**
     * Each payload key is followed by a constant of matching type named with a _VALUE suffix: ints
     * for the id and sender, Strings for the title and alert message.
     */
    public static final String NOTIFICATIONID_KEY = "notifyId";
    /**
     * Despite the _1 suffix this value is 0.
     */
    public static final int NOTIFICATIONID_KEY_VALUE_1 = 0;
    public static final int NOTIFICATION_KEY_VALUE_0 = 0;
    public static final int NOTIFICATION_KEY_VALUE_1 = 1;
    public static final String NOTIFICATION_TITLE_KEY = "pushTitle";
    /**
     * This is the four-letter text "null", not a Java null reference, so it matches only through
     * equals against that exact text.
     */
    public static final String NOTIFICATION_TITLE_KEY_VALUE_1 = "null";
    public static final String NOTIFICATION_ALERT_MSG_KEY = "alertMsg";
    public static final String NOTIFICATION_ALERT_MSG_KEY_VALUE_1 = "null";
    public static final String NOTIFICATION_SENDER_USERID_KEY = "senderUserId";
    public static final int NOTIFICATION_SENDER_USERID_KEY_VALUE_1 = 0;
    /**
     * Push message types run 1 to 27 with no gap, each equal to its suffix.
     */
    public static final int PUSH_MESSAGE_TYPE_1 = 1;
    public static final int PUSH_MESSAGE_TYPE_2 = 2;
    public static final int PUSH_MESSAGE_TYPE_3 = 3;
    public static final int PUSH_MESSAGE_TYPE_4 = 4;
    public static final int PUSH_MESSAGE_TYPE_5 = 5;
    public static final int PUSH_MESSAGE_TYPE_6 = 6;
    public static final int PUSH_MESSAGE_TYPE_7 = 7;
    public static final int PUSH_MESSAGE_TYPE_8 = 8;
    public static final int PUSH_MESSAGE_TYPE_9 = 9;
    public static final int PUSH_MESSAGE_TYPE_10 = 10;
    public static final int PUSH_MESSAGE_TYPE_11 = 11;
    public static final int PUSH_MESSAGE_TYPE_12 = 12;
    public static final int PUSH_MESSAGE_TYPE_13 = 13;
    public static final int PUSH_MESSAGE_TYPE_14 = 14;
    public static final int PUSH_MESSAGE_TYPE_15 = 15;
    public static final int PUSH_MESSAGE_TYPE_16 = 16;
    public static final int PUSH_MESSAGE_TYPE_17 = 17;
    public static final int PUSH_MESSAGE_TYPE_18 = 18;
    public static final int PUSH_MESSAGE_TYPE_19 = 19;
    public static final int PUSH_MESSAGE_TYPE_20 = 20;
    public static final int PUSH_MESSAGE_TYPE_21 = 21;
    public static final int PUSH_MESSAGE_TYPE_22 = 22;
    public static final int PUSH_MESSAGE_TYPE_23 = 23;
    public static final int PUSH_MESSAGE_TYPE_24 = 24;
    public static final int PUSH_MESSAGE_TYPE_25 = 25;
    public static final int PUSH_MESSAGE_TYPE_26 = 26;
    public static final int PUSH_MESSAGE_TYPE_27 = 27;

    public static final int ACTIVE_MATCH_9 = 9;
    public static final int ACTIVE_MATCH_10 = 10;
    public static final int ACTIVE_MATCH_27 = 27;

    public static final int ACTIVE_MATCH_28 = 28;

    /**
     * Match type codes are digit Strings, compared as text.
     */
    public static final String MATCH_TYPE_NOT_PRIVATE = "1";
    public static final String MATCH_TYPE_PRIVATE = "2";

    /**
     * Each coin range is a "low-high" String; neighbouring ranges share an endpoint, e.g. 1000
     * ends COIN_RANGE_1 and starts COIN_RANGE_2, and COIN_RANGE_DEFAULT spans from the lowest low
     * to the highest high, 1 to 300000.
     */
    public static final String COIN_RANGE_1 = "1-1000";

    public static final String COIN_RANGE_2 = "1000-15000";
    public static final String COIN_RANGE_3 = "15000-25000";
    public static final String COIN_RANGE_4 = "25000-75000";
    public static final String COIN_RANGE_5 = "75000-150000";
    public static final String COIN_RANGE_6 = "150000-300000";
    public static final String COIN_RANGE_DEFAULT = "1-300000";

    public static final String CONTINENT_1 = "Asia";
    public static final String CONTINENT_2 = "Africa";
    public static final String CONTINENT_3 = "North america";
    public static final String CONTINENT_4 = "South america";
    public static final String CONTINENT_5 = "Antarctica";
    public static final String CONTINENT_6 = "Europe";
    public static final String CONTINENT_7 = "Australia";

    //Match result
    public static final int MATCH_RESULT_CODE_1 = 1;
    /**
     * Result codes 1 to 5 equal their suffixes; RESULT_CODE_WIN, LOOSE and DRAW at the end reuse
     * the values 1 to 3.
     */
    public static final int MATCH_RESULT_CODE_2 = 2;
    public static final int MATCH_RESULT_CODE_3 = 3;
    public static final int MATCH_RESULT_CODE_4 = 4;
    public static final int MATCH_RESULT_CODE_5 = 5;


    public static final int OS = 1;

    /**
     * History statuses 11, 12 and 15 to 18 equal their suffixes; HISTORY_STATUS_30 sits earlier in
     * the class.
     */
    public static final int HISTORY_STATUS_11 = 11;
    public static final int HISTORY_STATUS_12 = 12;
    public static final int HISTORY_STATUS_15 = 15;
    public static final int HISTORY_STATUS_16 = 16;
    public static final int HISTORY_STATUS_17 = 17;
    public static final int HISTORY_STATUS_18 = 18;

    public static final int RESULT_CODE_WIN=1;
    public static final int RESULT_CODE_LOOSE=2;
    public static final int RESULT_CODE_DRAW=3;
}
