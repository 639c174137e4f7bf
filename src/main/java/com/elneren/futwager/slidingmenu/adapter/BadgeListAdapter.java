/*
 * Shows a user's badges as list rows, one UserBadgeVO per row, as an ArrayAdapter backed by the
 * caller's list. For each row, getView inflates badge_list_row once per recycled view and caches
 * its views in a BadgeItem stored as the view's tag. It then binds the badge image, the badge name
 * and the badge time.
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
import com.elneren.futwager.response.UserBadgeVO;
import com.elneren.futwager.utils.Const;
import com.elneren.futwager.utils.Utils;

import java.util.List;

public class BadgeListAdapter extends ArrayAdapter<UserBadgeVO> {
	Context contextF;

	public BadgeListAdapter(Context context, int resourceId,
			List<UserBadgeVO> objects) {
		super(context, resourceId, objects);
		contextF = context;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		BadgeItem holder = null;
		UserBadgeVO rowItem = this.getItem(position);
		LayoutInflater mInflater = (LayoutInflater) contextF
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row view needs its views looked up once, and the holder is kept in the tag; a
		// recycled view reuses that holder, so findViewById is skipped.
		if (convertView == null) {
			SharedPreferences settings = contextF.getSharedPreferences(
					"configurationlogin", Context.MODE_PRIVATE);
			settings.getInt("USER_ID", Const.DEFAULT_USERID);
			settings.getInt("USER_CREDITS", 0);
			settings.getInt("BADGE_ID", 0);

			convertView = mInflater.inflate(R.layout.badge_list_row, null);
			holder = new BadgeItem();

			holder.badge_imageview = (ImageView) convertView
					.findViewById(R.id.badge_imageview);
			holder.badge_title_textview = (TextView) convertView
					.findViewById(R.id.badge_title_textview);
			holder.badge_des_textview = (TextView) convertView
					.findViewById(R.id.badge_des_textview);
			convertView.setTag(holder);
		} else {
			holder = (BadgeItem) convertView.getTag();
		}

		// Utils.badgeSelector picks the image from the badge id; the row's two texts come straight
		// from the item.
		Utils.badgeSelector(rowItem.getBadgeId(), holder.badge_imageview,
				contextF);
		holder.badge_title_textview.setText(rowItem.getBadgeName());
		holder.badge_des_textview.setText(rowItem.getBadgeTime());

		return convertView;
	}

	/* private view holder class */
	private class BadgeItem {
		@SuppressWarnings("unused")
		TextView badge_title_textview, badge_des_textview, point_count_textview;
		ImageView badge_imageview;
	}
}
