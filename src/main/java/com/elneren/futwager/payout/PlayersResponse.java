/*
 * Holds one card as read from the coin service reply, with a nested Image holding its picture
 * URLs; PayoutScreen lists these and passes on the tapped one.
 */
package com.elneren.futwager.payout;

import java.io.Serializable;

/**
 * One player card from the coin service. Serializable because the payout list passes it to
 * PayoutRequestScreen as an intent extra.
 */
public class PlayersResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * No constructor or setter writes these fields, so they keep Java defaults (0 or null) unless
	 * a reflective reader fills them.
	 */
	private long player_id;
	private String name;
	private long card_id;
	private String card_type;
	private String club;
	private String nation;
	private String position;
	private int rating;
	private int pac;
	private int sho;
	private int pas;
	private int dri;
	private int def;
	private int phy;
	/**
	 * min, max and range are longs; club and nation are strings here, unlike the numeric fields of
	 * PayOutRequestVOS.
	 */
	private long min;
	private long max;
	private long range;
	private Image image;

	/** Image URLs of the card. */
	public static class Image implements Serializable {

		private static final long serialVersionUID = 1L;

		/**
		 * Image must be Serializable too; otherwise writing the card into an intent extra fails
		 * with NotSerializableException.
		 */
		private String player;
		private String club;
		private String nation;
		private String cardback;

		public String getPlayer() {
			return player;
		}

		public String getClub() {
			return club;
		}

		public String getNation() {
			return nation;
		}

		public String getCardback() {
			return cardback;
		}
	}

	public long getPlayer_id() {
		return player_id;
	}

	public String getName() {
		return name;
	}

	public long getCard_id() {
		return card_id;
	}

	public String getCard_type() {
		return card_type;
	}

	public String getClub() {
		return club;
	}

	public String getNation() {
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

	public Image getImage() {
		return image;
	}
}
