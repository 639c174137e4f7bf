/*
 * Lists the user's consoles as rows of type label, gamer tag or PSN, description and an activation
 * icon. It is a BaseAdapter over the list passed in, which it keeps by reference rather than
 * copying. getView looks up every row view on each call and keeps them in adapter fields that the
 * next call overwrites, so those fields only ever refer to the row bound last.
 */
package com.elneren.futwager.slidingmenu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneren.futwager.R;
import com.elneren.futwager.response.ConsoleVO;
import com.elneren.futwager.utils.Const;

import java.util.ArrayList;
import java.util.List;

public class ConsoleListAdapter extends BaseAdapter {
	Context context;
	List<ConsoleVO> consolelistitems = new ArrayList<ConsoleVO>();
	LayoutInflater inflater;
	RelativeLayout activate_relativelayout;
	private TextView consoleType;
	private TextView consoleGamerTagOrPsn;
	private TextView consoleDec;
	private ImageButton activate_ImageButton, edit_ImageButton;
	private int consoleId, userId, consoleStatus;

	public ConsoleListAdapter(Context applicationContext,
			List<ConsoleVO> consoleListVo) {
		this.context = applicationContext;
		this.consolelistitems = consoleListVo;
	}

	/**
	 * The inflater is created on the first call and kept, and a row layout is inflated only when
	 * the list has no view to recycle.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (inflater == null)
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null)
			convertView = inflater.inflate(R.layout.console_list_row, null);

		activate_ImageButton = (ImageButton) convertView
				.findViewById(R.id.activate_imagebutton);
		edit_ImageButton = (ImageButton) convertView
				.findViewById(R.id.edit_imagebutton);
		consoleType = (TextView) convertView
				.findViewById(R.id.consoletype_textview);
		consoleGamerTagOrPsn = (TextView) convertView
				.findViewById(R.id.consolegamertagorpsn_textview);
		consoleDec = (TextView) convertView
				.findViewById(R.id.consoledec_textview);
		activate_relativelayout = (RelativeLayout) convertView
				.findViewById(R.id.activate_relativelayout);

		// Rows are read by position from the held list, so a position outside it throws
		// IndexOutOfBoundsException.
		ConsoleVO rowItem = consolelistitems.get(position);

		// Console types other than these four leave the label text unchanged.
		if (rowItem.getConsoleType() == Const.CONSOLE_TYPE_XBOX360) {
			consoleType.setText("XBOX360");
		}
		if (rowItem.getConsoleType() == Const.CONSOLE_TYPE_XBOXONE) {
			consoleType.setText("XBOXONE");
		}
		if (rowItem.getConsoleType() == Const.CONSOLE_TYPE_PS3) {
			consoleType.setText("PS3");
		}
		if (rowItem.getConsoleType() == Const.CONSOLE_TYPE_PS4) {
			consoleType.setText("PS4");
		}
		consoleGamerTagOrPsn.setText(rowItem.getConsoleGamerTagOrPsn());
		consoleDec.setText(rowItem.getConsoleDec());

		// A status of 7 shows the checked icon and 8 the unchecked one; any other status leaves
		// whatever image the recycled view last had.
		if (rowItem.getConsoleStatus() == 7) {
			activate_ImageButton.setImageResource(R.drawable.ic_agreechecked);

		} else if (rowItem.getConsoleStatus() == 8) {
			activate_ImageButton.setImageResource(R.drawable.ic_agreeunchecked);

		}

		return convertView;
	}

	/**
	 * The row count is the backing list's size, so changes to that list show up once the list view
	 * is notified.
	 */
	@Override
	public int getCount() {
		return consolelistitems.size();
	}

	@Override
	public Object getItem(int position) {
		return consolelistitems.get(position);
	}

	/**
	 * The position doubles as the row id, so ids are not stable when items move.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}
}
