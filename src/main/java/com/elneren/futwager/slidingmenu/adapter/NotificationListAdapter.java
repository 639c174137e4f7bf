/*
 * Lists push notifications, one NotificationVOS per row, with title, message, date and an icon
 * chosen from the message type. It is a BaseAdapter over the caller's list, which it holds by
 * reference. getView stores the row views in adapter fields, and setResultImage then writes to
 * notification_imageview, so it must run after getView's lookup for the same row.
 */
package com.elneren.futwager.slidingmenu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneren.futwager.R;
import com.elneren.futwager.response.NotificationVOS;
import com.elneren.futwager.utils.Const;

import java.util.ArrayList;
import java.util.List;

public class NotificationListAdapter extends BaseAdapter {
	Context contextF;
	List<NotificationVOS> notificationlistitems = new ArrayList<NotificationVOS>();
	LayoutInflater inflater;
	/**
	 * Shared across rows; each getView call points these fields at the views of the row being
	 * bound.
	 */
	private TextView notification_title_textview, notification_des_textview,
			time_textview;
	private ImageView notification_imageview;
	private RelativeLayout main_relative;
	public NotificationListAdapter(Context applicationContext,
			List<NotificationVOS> notificationListVoVos) {
		this.contextF = applicationContext;
		this.notificationlistitems = notificationListVoVos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The inflater is created lazily on the first call, and rows are inflated only when no
		// view is offered for reuse.
		if (inflater == null)
			inflater = (LayoutInflater) contextF
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null)
			convertView = inflater.inflate(R.layout.notification_list_row,
					null);

		// The position indexes the held list directly, so it must be below getCount().
		NotificationVOS rowItem = notificationlistitems
				.get(position);
		notification_imageview = (ImageView) convertView
				.findViewById(R.id.notification_imageview);
		notification_title_textview = (TextView) convertView
				.findViewById(R.id.notification_title_textview);
		notification_des_textview = (TextView) convertView
				.findViewById(R.id.notification_des_textview);
		main_relative = (RelativeLayout) convertView
				.findViewById(R.id.main_relative);
		time_textview = (TextView) convertView
				.findViewById(R.id.time_textview);

		notification_title_textview.setText(rowItem.getPushTitle());
		notification_des_textview.setText(rowItem.getPushMessage());
		// The date is shown exactly as the item returns it, with no parsing or formatting.
		time_textview.setText(rowItem.getNotifyDate());

		
		int type = rowItem.getPushMessageType();
		// The icon is set after the texts, using the image view just looked up for this row.
		setResultImage(type);
		
		return convertView;
	}
		// Picks the notification icon for the push message type

	private void setResultImage(int type) {
		
		switch (type) {
		case Const.PUSH_MESSAGE_TYPE_1:
			notification_imageview
					.setImageResource(R.drawable.ic_noti_request);
			break;
		case Const.PUSH_MESSAGE_TYPE_2:
			notification_imageview
					.setImageResource(R.drawable.ic_noti_confirm);
			break;
		case Const.PUSH_MESSAGE_TYPE_3:
			notification_imageview
					.setImageResource(R.drawable.ic_noti_reject);
			break;
		case Const.PUSH_MESSAGE_TYPE_4:
			notification_imageview
					.setImageResource(R.drawable.ic_noti_confirm);
			break;
		case Const.PUSH_MESSAGE_TYPE_5:
			notification_imageview
					.setImageResource(R.drawable.ic_noti_reject);
			break;
		case Const.PUSH_MESSAGE_TYPE_6:
			notification_imageview
					.setImageResource(R.drawable.ic_noti_start);
			break;
		case Const.PUSH_MESSAGE_TYPE_7:
			notification_imageview
					.setImageResource(R.drawable.ic_noti_cancelmatch);
			break;
		case Const.PUSH_MESSAGE_TYPE_8:
			notification_imageview
					.setImageResource(R.drawable.ic_noti_admin);
			break;
		case Const.PUSH_MESSAGE_TYPE_9:
			notification_imageview
					.setImageResource(R.drawable.ic_noti_result_warn);
			break;
		case Const.PUSH_MESSAGE_TYPE_10:
			notification_imageview.setImageResource(R.drawable.ic_noti_won);
			break;
		case Const.PUSH_MESSAGE_TYPE_11:
			notification_imageview.setImageResource(R.drawable.ic_noti_lost);
			break;
		case Const.PUSH_MESSAGE_TYPE_12:
			notification_imageview.setImageResource(R.drawable.ic_noti_draw);
			break;
		case Const.PUSH_MESSAGE_TYPE_13:
			notification_imageview
					.setImageResource(R.drawable.ic_noti_dispute);
			break;
		case Const.PUSH_MESSAGE_TYPE_14:
			notification_imageview
					.setImageResource(R.drawable.ic_noti_dispute_match);
			break;
		case Const.PUSH_MESSAGE_TYPE_15:
			notification_imageview
					.setImageResource(R.drawable.ic_time_expired);
			break;
		case Const.PUSH_MESSAGE_TYPE_16:
			notification_imageview.setImageResource(R.drawable.ic_badge_1);
			break;
		case Const.PUSH_MESSAGE_TYPE_17:
			notification_imageview.setImageResource(R.drawable.ic_badge_2);
			break;
		case Const.PUSH_MESSAGE_TYPE_18:
			notification_imageview.setImageResource(R.drawable.ic_badge_3);
			break;
		case Const.PUSH_MESSAGE_TYPE_19:
			notification_imageview.setImageResource(R.drawable.ic_badge_4);
			break;
		case Const.PUSH_MESSAGE_TYPE_20:
			notification_imageview.setImageResource(R.drawable.ic_badge_5);
			break;
		case Const.PUSH_MESSAGE_TYPE_21:
			notification_imageview.setImageResource(R.drawable.ic_badge_6);
			break;
		case Const.PUSH_MESSAGE_TYPE_22:
			notification_imageview.setImageResource(R.drawable.ic_badge_7);
			break;
		case Const.PUSH_MESSAGE_TYPE_23:
			notification_imageview.setImageResource(R.drawable.ic_badge_8);
			break;
		case Const.PUSH_MESSAGE_TYPE_24:
			notification_imageview.setImageResource(R.drawable.ic_badge_9);
			break;
		case Const.PUSH_MESSAGE_TYPE_25:
			notification_imageview.setImageResource(R.drawable.ic_badge_10);
			break;
		case Const.PUSH_MESSAGE_TYPE_27:
			notification_imageview
					.setImageResource(R.drawable.ic_noti_cancelpayout);
			break;
		
		default:
			notification_imageview.setImageResource(R.drawable.ic_launcher);
			break;
		}
	}

	/**
	 * The count tracks the held list, so the caller must notify the adapter after changing it.
	 */
	@Override
	public int getCount() {
		return notificationlistitems.size();
	}

	@Override
	public Object getItem(int position) {
		return notificationlistitems.get(position);
	}

	/**
	 * The row id is the position itself.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}
}
