/*
 * Holds one payout request as a fixed record: the constructor sets all thirty-four fields and only
 * getters follow, so the values never change after construction. Besides the request's own data
 * (dates, ids, price, console, status), it repeats the card's stats and keeps the card's four
 * image URLs as separate strings.
 */
package com.elneren.futwager.response;

import java.io.Serializable;

/**
 * One payout request (trophy) of the user, with the requested player card. Serializable because
 * the trophy list passes it to TrophyScreen as an intent extra.
 */
public class PayOutRequestVOS implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Dates are kept as the strings given; nothing here parses or checks them.
	 */
	private String order_Date;
	private int payOutRequestId;
	private long player_id;
	private int userId;
	private String userName;
	/**
	 * player_price, like start and buynow, is a long, so coin amounts above the int range still
	 * fit.
	 */
	private long player_price;
	private int consoleType;
	/**
	 * Unlike PlayersResponse, card_type and nation are ints and club is a long here, so values
	 * cannot be copied between the two classes without conversion.
	 */
	private long card_id;
	private int card_type;
	private String name;
	private long club;
	private int nation;
	private String position;
	private int rating;
	private int pac;
	private int sho;
	private int pas;
	private int dri;
	private int def;
	private int phy;
	private long min;
	private long max;
	private long range;
	private long start;
	private long buynow;
	private String date_issued;
	private int owners;
	private String member_email;
	/**
	 * Where PlayersResponse nests its four image URLs in Image, this class keeps them as four flat
	 * strings.
	 */
	private String playerImage;
	private String clubImage;
	private String nationImage;
	private String cardbackImage;
	/**
	 * status is stored as the int given; nothing in this class gives it a meaning.
	 */
	private int status;
	private String requested_Date;

	/**
	 * Arguments are copied to fields strictly by position. Many neighbours share a type: pac, sho,
	 * pas, dri, def and phy are all int, and min, max, range, start and buynow are all long.
	 * Swapping two of them still compiles and silently stores the wrong stat; passing pac 90 and
	 * sho 70 in each other's places makes getPac return 70.
	 */
	public PayOutRequestVOS(String order_Date, int payOutRequestId, long player_id, int userId,
			String userName, long player_price, int consoleType, long card_id, int card_type, String name,
			long club, int nation, String position, int rating, int pac, int sho, int pas, int dri, int def,
			int phy, long min, long max, long range, long start, long buynow, String date_issued,
			int owners, String member_email, String playerImage, String clubImage, String nationImage,
			String cardbackImage, int status, String requested_Date) {
		this.order_Date = order_Date;
		this.payOutRequestId = payOutRequestId;
		this.player_id = player_id;
		this.userId = userId;
		this.userName = userName;
		this.player_price = player_price;
		this.consoleType = consoleType;
		this.card_id = card_id;
		this.card_type = card_type;
		this.name = name;
		this.club = club;
		this.nation = nation;
		this.position = position;
		this.rating = rating;
		this.pac = pac;
		this.sho = sho;
		this.pas = pas;
		this.dri = dri;
		this.def = def;
		this.phy = phy;
		this.min = min;
		this.max = max;
		this.range = range;
		this.start = start;
		this.buynow = buynow;
		this.date_issued = date_issued;
		this.owners = owners;
		this.member_email = member_email;
		this.playerImage = playerImage;
		this.clubImage = clubImage;
		this.nationImage = nationImage;
		this.cardbackImage = cardbackImage;
		this.status = status;
		this.requested_Date = requested_Date;
	}

	public String getOrder_Date() {
		return order_Date;
	}

	public int getPayOutRequestId() {
		return payOutRequestId;
	}

	public long getPlayer_id() {
		return player_id;
	}

	public int getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public long getPlayer_price() {
		return player_price;
	}

	public int getConsoleType() {
		return consoleType;
	}

	public long getCard_id() {
		return card_id;
	}

	public int getCard_type() {
		return card_type;
	}

	public String getName() {
		return name;
	}

	public long getClub() {
		return club;
	}

	public int getNation() {
		return nation;
	}

	public String getPosition() {
		return position;
	}

	public int getRating() {
		return rating;
	}

	public int getPac() {
		return pac;
	}

	public int getSho() {
		return sho;
	}

	public int getPas() {
		return pas;
	}

	public int getDri() {
		return dri;
	}

	public int getDef() {
		return def;
	}

	public int getPhy() {
		return phy;
	}

	public long getMin() {
		return min;
	}

	public long getMax() {
		return max;
	}

	public long getRange() {
		return range;
	}

	public long getStart() {
		return start;
	}

	public long getBuynow() {
		return buynow;
	}

	public String getDate_issued() {
		return date_issued;
	}

	public int getOwners() {
		return owners;
	}

	public String getMember_email() {
		return member_email;
	}

	public String getPlayerImage() {
		return playerImage;
	}

	public String getClubImage() {
		return clubImage;
	}

	public String getNationImage() {
		return nationImage;
	}

	public String getCardbackImage() {
		return cardbackImage;
	}

	public int getStatus() {
		return status;
	}

	public String getRequested_Date() {
		return requested_Date;
	}
}
