/*
 * Lists the user's match history. Each row shows both players' club names, gamer tags and badges,
 * plus a won or lost label and icon, or a status label when the match has no winner. The adapter
 * keeps the list passed in and the row views in shared fields, which getView reassigns on every
 * call. matchResult writes into game_result_textview, so it only works after getView has looked
 * that view up for the current row. Tapping the opponent's badge opens OpponentDetails for that
 * opponent.
 */
package com.elneren.futwager.slidingmenu.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneren.futwager.OpponentDetails;
import com.elneren.futwager.R;
import com.elneren.futwager.response.MatchHistoryVO;
import com.elneren.futwager.utils.Const;
import com.elneren.futwager.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class HistoryListAdapter extends BaseAdapter {
	Context contextF;
	List<MatchHistoryVO> historylistitems = new ArrayList<MatchHistoryVO>();
	LayoutInflater inflater;
	/**
	 * These views belong to whichever row was bound last, because every getView call overwrites
	 * them.
	 */
	private TextView user_clubname_textview, game_result_textview,
			opponent_clubame_textview, opponent_consoletag_textview,
			user_consoletag_textview;
	private ImageView opponent_badge_imageview, result_imageview,
			user_badge_imageview;

	public HistoryListAdapter(Context applicationContext,
			List<MatchHistoryVO> historyListVo) {
		this.contextF = applicationContext;
		this.historylistitems = historyListVo;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (inflater == null)
			inflater = (LayoutInflater) contextF
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null)
			convertView = inflater.inflate(R.layout.match_history_list_row,
					null);

		// The item is final so that the badge click listener below can capture this row's match.
		final MatchHistoryVO rowItem = historylistitems
				.get(position);
		SharedPreferences settings = contextF.getSharedPreferences(
				"configurationlogin", Context.MODE_PRIVATE);
		// Without a saved login the id is Const.DEFAULT_USERID, which only produces Won when it
		// equals the winner id.
		int user_id = settings.getInt("USER_ID", Const.DEFAULT_USERID);

		user_clubname_textview = (TextView) convertView
				.findViewById(R.id.user_clubname_textview);
		user_consoletag_textview = (TextView) convertView
				.findViewById(R.id.user_consoletag_textview);

		game_result_textview = (TextView) convertView
				.findViewById(R.id.game_result_textview);
		opponent_clubame_textview = (TextView) convertView
				.findViewById(R.id.opponent_clubame_textview);
		opponent_consoletag_textview = (TextView) convertView
				.findViewById(R.id.opponent_consoletag_textview);
		user_badge_imageview = (ImageView) convertView
				.findViewById(R.id.user_badge_imageview);
		result_imageview = (ImageView) convertView
				.findViewById(R.id.result_imageview);
		opponent_badge_imageview = (ImageView) convertView
				.findViewById(R.id.opponent_badge_imageview);
		Utils.badgeSelector(rowItem.getUserBadgeId(), user_badge_imageview,
				contextF);

		// A badge id of 0 hides the opponent badge. Setting the visibility on both branches resets
		// what a recycled row showed.
		if (rowItem.getOpponentBadgeId() == 0) {
			opponent_badge_imageview.setVisibility(View.INVISIBLE);

		} else {
			opponent_badge_imageview.setVisibility(View.VISIBLE);
			Utils.badgeSelector(rowItem.getOpponentBadgeId(),
					opponent_badge_imageview, contextF);
		}

		user_clubname_textview.setText(rowItem.getCreatorClubName());

		user_consoletag_textview.setText(rowItem.getCreatorGcTag());

		opponent_clubame_textview.setText(rowItem.getOpponentClubName());
		opponent_consoletag_textview.setText(rowItem.getOpponentGamerTag());

		opponent_clubame_textview.setText(rowItem.getOpponentClubName());
		opponent_consoletag_textview.setText(rowItem.getOpponentGamerTag());

		// If the user_id matches the match winner id, Won is shown for this
		// user

		if (user_id == rowItem.getMatchWinnerId()) {
			game_result_textview.setText(contextF.getResources().getString(
					R.string.lbl_won));
			result_imageview.setImageResource(R.drawable.ic_win);

		} else if (rowItem.getOpponentUserId() == rowItem.getMatchWinnerId()) {
			// If the opponentUserId matches the match winner id, Lost is
			// shown for this user
			result_imageview.setImageResource(R.drawable.ic_lost);
			game_result_textview.setText(contextF.getResources().getString(
					R.string.lbl_lost));
		}

		// Without a winner the match status is shown instead
		if (rowItem.getMatchWinnerId() == 0) {
			result_imageview.setVisibility(View.INVISIBLE);
			matchResult(rowItem.getStatus());
		} else {
			result_imageview.setVisibility(View.VISIBLE);
		}
		// A new listener replaces the old one on each binding, so a recycled view always opens the
		// opponent of the row it currently shows.
		opponent_badge_imageview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int opponentId = rowItem.getOpponentUserId();
				int opponentBadgeId = rowItem.getOpponentBadgeId();
				Intent detailsIntent = new Intent(contextF,
						OpponentDetails.class);
				// The context may not be an Activity, and starting an activity from a non-Activity
				// context requires FLAG_ACTIVITY_NEW_TASK.
				detailsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Bundle b = new Bundle();
				System.out.println("********" + rowItem.getOpponentUserId()
						+ "************");
				// The opponent is passed as int extras under the keys opponentUserId and
				// opponentBadgeId.
				b.putInt("opponentUserId", opponentId);
				b.putInt("opponentBadgeId", opponentBadgeId);
				detailsIntent.putExtras(b);
				contextF.startActivity(detailsIntent);
			}

		});

		return convertView;
	}

	/**
	 * Sets the result label to the string resource for the given history status constant; any
	 * other status leaves the label as it is.
	 */
	private void matchResult(int matchstatus) {
		switch (matchstatus) {
		case Const.HISTORY_STATUS_11:
			game_result_textview.setText(contextF.getResources().getString(
					R.string.lbl_history_status_11));
			break;
		case Const.HISTORY_STATUS_12:
			game_result_textview.setText(contextF.getResources().getString(
					R.string.lbl_history_status_12));
			break;
		case Const.HISTORY_STATUS_15:
			game_result_textview.setText(contextF.getResources().getString(
					R.string.lbl_history_status_15));
			break;
		case Const.HISTORY_STATUS_16:
			game_result_textview.setText(contextF.getResources().getString(
					R.string.lbl_history_status_16));
			break;
		case Const.HISTORY_STATUS_17:
			game_result_textview.setText(contextF.getResources().getString(
					R.string.lbl_history_status_17));
			break;
		case Const.HISTORY_STATUS_18:
			game_result_textview.setText(contextF.getResources().getString(
					R.string.lbl_history_status_18));
			break;
		case Const.HISTORY_STATUS_30:
			game_result_textview.setText(contextF.getResources().getString(
					R.string.lbl_history_status_30));
			break;

		default:
			break;
		}
	}

	/**
	 * The row count follows the held list, which is shared with the caller rather than copied.
	 */
	@Override
	public int getCount() {
		return historylistitems.size();
	}

	@Override
	public Object getItem(int position) {
		return historylistitems.get(position);
	}

	/**
	 * Row ids are just positions.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}
}
