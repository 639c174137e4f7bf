/*
 * Holds fixed values for the payout service: the API keys, a base address read from the
 * futwager.payout system property with a built-in default, and the method, console and limit
 * values that the payout query sends.
 */
package com.elneren.futwager.payout;

public class PayoutConstants {


    public static final String PUBLIC_API_KEY = "YOUR_PUBLIC_API_KEY";
    public static final String PRIVATE_API_KEY = "YOUR_PRIVATE_API_KEY";


    /*--------------------------------Base url------------------------------*/
    public static final String PAYOUT_URL = System.getProperty("futwager.payout", "http://www.fifacoinservice.com/api/v1/");


    /*------------------------------values------------------------------------*/
    public static final String API_KEY = "YOUR_PUBLIC_API_KEY";

    public static final String CONSOLE_XBOX = "xbox";
    public static final String CONSOLE_PLAYSTATION = "playstation";

    public static final int LIMITS = 10;

    public static final String METHOD_PLAYER_INFO = "PlayerInformation";
    public static final String METHOD_PLAYER_PRICE_INFO = "PlayerPriceInfo";

}
