/*
 * Shows the in-app credit packs, one CreditAmountVOList per row, with a pack icon, a description
 * and a credit amount. getView reads the stored console type from the configurationlogin
 * preferences and uses it to choose between the item's Xbox and PlayStation credit value for the
 * description. The icon comes from the item's image id through iconSelector.
 */
package com.elneren.futwager.slidingmenu.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneren.futwager.R;
import com.elneren.futwager.response.CreditAmountVOList;
import com.elneren.futwager.utils.Const;

import java.util.List;

public class InappListAdapter extends ArrayAdapter<CreditAmountVOList> {
	Context contextF;

	public InappListAdapter(Context context, int resourceId,
			List<CreditAmountVOList> objects) {
		super(context, resourceId, objects);
		contextF = context;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		InappItem holder = null;
		CreditAmountVOList rowItem = this.getItem(position);
		LayoutInflater mInflater = (LayoutInflater) contextF
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Local copies of the Xbox 360 and PS3 constants, used in the console checks below.
		int xboxconsole = Const.CONSOLE_TYPE_XBOX360;
		int psconsole = Const.CONSOLE_TYPE_PS3;
		SharedPreferences settings = contextF.getSharedPreferences(
				"configurationlogin", Context.MODE_PRIVATE);
		settings.getInt("USER_ID", Const.DEFAULT_USERID);
		settings.getInt("USER_CREDITS", 0);
		settings.getInt("BADGE_ID", 0);
		// The stored console type, 0 if unset. Xbox 360 and Xbox One use the Xbox credit value and
		// PS3 and PS4 the PlayStation value. Any other type leaves the label unset.
		int consoleType = settings.getInt("CONSOLE_TYPE", 0);

		if (convertView == null)
			convertView = mInflater.inflate(R.layout.inapp_list_row, null);
		// The holder is rebuilt on each call rather than kept in the view's tag, so the three
		// lookups repeat on every binding.
		holder = new InappItem();

		holder.inapp_imageview = (ImageView) convertView
				.findViewById(R.id.inapp_imageview);
		holder.des_textview = (TextView) convertView
				.findViewById(R.id.des_textview);
		holder.credit_textview = (TextView) convertView
				.findViewById(R.id.credit_textview);

		System.out.println("********consoleType*********" + consoleType);
		System.out.println("********getVxboxCreditValue*********"
				+ rowItem.getXboxCreditValue());
		System.out.println("********getPsCreditValue*********"
				+ rowItem.getPsCreditValue());

		if (consoleType == xboxconsole || consoleType == Const.CONSOLE_TYPE_XBOXONE) {
			Log.d("In", "VxboxCreditValue");
			// For example, an Xbox credit value of 500 gives "500 Credits Pack".
			holder.des_textview.setText(String.valueOf(rowItem
					.getXboxCreditValue())
					+ " Credits Pack");
		} else if (consoleType == psconsole || consoleType == Const.CONSOLE_TYPE_PS4) {
			Log.d("In", "PsCreditValue");
			holder.des_textview.setText(String.valueOf(rowItem
					.getPsCreditValue())
					+ " Credits Pack");
		}

		// The image id is a string; Integer.parseInt throws NumberFormatException if it is null or
		// not a whole number, and that aborts the row.
		iconSelector(contextF, holder, Integer.parseInt(rowItem
				.getImageId()));
		// The credit amount is shown as a number with no suffix.
		holder.credit_textview.setText(String.valueOf(rowItem
				.getCreditAmount()));

		return convertView;
	}

	/**
	 * Sets the pack icon that belongs to the given image id.
	 * 
	 * @param contextF
	 * @param holder
	 * @param imageId
	 */
	private void iconSelector(Context contextF, InappItem holder, int imageId) {
		System.out.println("************************");
		switch (imageId) {

		case 101:
			holder.inapp_imageview.setImageResource(R.drawable.ic_inapp_1);
			break;

		case 102:
			holder.inapp_imageview.setImageResource(R.drawable.ic_inapp_2);
			break;

		case 103:
			holder.inapp_imageview.setImageResource(R.drawable.ic_inapp_3);
			break;

		case 104:
			holder.inapp_imageview.setImageResource(R.drawable.ic_inapp_4);
			break;

		case 105:
			holder.inapp_imageview.setImageResource(R.drawable.ic_inapp_5);
			break;

		}

	}

	/* private view holder class */
	private class InappItem {
		@SuppressWarnings("unused")
		TextView des_textview, credit_textview;
		ImageView inapp_imageview;
	}
}
