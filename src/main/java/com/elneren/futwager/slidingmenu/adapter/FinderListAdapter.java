/*
 * Builds the rows of the match finder list, one MatchVO per row, with the creator's badge, club
 * name, win, loss and draw counts, coin stake and win percentage. getView recycles the row view.
 * It reads the logged-in user id from the configurationlogin preferences so that the join label is
 * hidden on the user's own matches. The win percentage comes from the three counts, and counts
 * that are zero or negative show as 0.
 */
package com.elneren.futwager.slidingmenu.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneren.futwager.R;
import com.elneren.futwager.response.MatchVO;
import com.elneren.futwager.utils.Const;
import com.elneren.futwager.utils.Utils;

import java.util.List;

public class FinderListAdapter extends ArrayAdapter<MatchVO> {
	Context contextF;

	public FinderListAdapter(Context context, int resourceId,
			List<MatchVO> objects) {
		super(context, resourceId, objects);
		contextF = context;
	}

	/* private view holder class */
	private class FinderMatchItem {
		private TextView clubName, win_count_textview, coin_count_textview,
				lost_count_textview, draw_count_textview, avg_count_textview,
				game_textview, game_des_textview, join_textview;
		private ImageView badge_imageview;
		private String matchDesc, continent, creatorGcTag;
		private int userBadgeId, creatorUserId, matchCoin,
				matchId, userWonMatch, userLostMatch,
				userDrawMatch;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		FinderMatchItem holder = null;
		MatchVO rowItem = getItem(position);
		LayoutInflater mInflater = (LayoutInflater) contextF
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.match_finder_list_row,
					null);
		}
		// The user id falls back to Const.DEFAULT_USERID when no login has been saved, and it is
		// compared with the match creator below.
		SharedPreferences settings = contextF.getSharedPreferences(
				"configurationlogin", Context.MODE_PRIVATE);

		int user_id = settings.getInt("USER_ID", Const.DEFAULT_USERID);
		settings.getInt("USER_CREDITS", 0);
		settings.getInt("BADGE_ID", 0);

		holder = new FinderMatchItem();

		holder.badge_imageview = (ImageView) convertView
				.findViewById(R.id.badge_imageview);
		holder.clubName = (TextView) convertView
				.findViewById(R.id.des_textview1);
		holder.win_count_textview = (TextView) convertView
				.findViewById(R.id.win_count_textview);
		holder.lost_count_textview = (TextView) convertView
				.findViewById(R.id.lost_count_textview);
		holder.draw_count_textview = (TextView) convertView
				.findViewById(R.id.draw_count_textview);
		holder.avg_count_textview = (TextView) convertView
				.findViewById(R.id.avg_count_textview);
		holder.coin_count_textview = (TextView) convertView
				.findViewById(R.id.coin_count_textview);
		holder.game_textview = (TextView) convertView
				.findViewById(R.id.des_textviewsad);
		holder.game_des_textview = (TextView) convertView
				.findViewById(R.id.des_textvieww);
		holder.join_textview = (TextView) convertView
				.findViewById(R.id.join_textview);
		/*
		 * The join label is hidden on matches created by the current user
		 */
		if (user_id == rowItem.getCreatorUserId()) {
			holder.join_textview.setVisibility(View.INVISIBLE);
		} else {
			holder.join_textview.setVisibility(View.VISIBLE);
		}

		/*
		 * Set the badge image for the creator's badge id
		 */
		Utils.badgeSelector(rowItem.getUserBadgeId(),
				holder.badge_imageview, contextF);
		// The club label shows the creator's club, not the viewing user's.
		holder.clubName.setText(rowItem.getCreatorClubName());

		// If the count of Win_match, lost_match,draw_match and match_coin
		// gt zero,the corresponding count in the UI textview is set.
		// otherwise it set to zero in UI textview

		if (rowItem.getUserWonMatch() > 0) {

			holder.win_count_textview.setText(String.valueOf(rowItem
					.getUserWonMatch()));
		} else {
			holder.win_count_textview.setText("0");
		}
		if (rowItem.getUserLostMatch() > 0) {
			holder.lost_count_textview.setText(String.valueOf(rowItem
					.getUserLostMatch()));
		} else {
			holder.lost_count_textview.setText("0");
		}
		if (rowItem.getUserDrawMatch() > 0) {
			holder.draw_count_textview.setText(String.valueOf(rowItem
					.getUserDrawMatch()));
		} else {
			holder.draw_count_textview.setText("0");
		}

		if (rowItem.getMatchCoin() > 0) {
			holder.coin_count_textview.setText(String.valueOf(rowItem
					.getMatchCoin()));
		} else {
			holder.coin_count_textview.setText("0");
		}

		/*
		 * Average of the user match is calculated by the following
		 * equation....
		 */

		/* Average=userWonMatch/TotalNumberOfMatch*100 */

		int totalMatch = rowItem.getUserDrawMatch()
				+ rowItem.getUserLostMatch() + rowItem.getUserWonMatch();
		int wonMatch = rowItem.getUserWonMatch();
		// Without a won match the average label shows 0.
		if (totalMatch > 0 && wonMatch > 0) {
			// Both operands are cast to double, so the division keeps its fraction instead of
			// truncating to 0.
			double percentageVal = ((double) wonMatch / (double) totalMatch) * 100;
			// String.format uses the default locale, so the decimal separator may be a comma, as
			// in "60,0%".
			holder.avg_count_textview.setText(String.valueOf(String.format(
					"%.1f", percentageVal)) + "%");
		} else {
			// This fallback is a bare "0" with no percent sign, unlike the formatted branch.
			holder.avg_count_textview.setText("0");
		}

		// The creator's gamer tag goes in game_des_textview, and the match description goes in
		// game_textview.
		holder.game_des_textview.setText(rowItem.getCreatorGcTag());
		holder.game_textview.setText(rowItem.getMatchDesc());
		return convertView;
	}
}
