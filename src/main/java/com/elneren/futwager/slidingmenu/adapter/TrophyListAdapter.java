/*
 * Builds trophy list rows for PayOutRequestVOS items held by the ArrayAdapter superclass, each
 * showing the item's name and a player image loaded by URL through the shared Volley ImageLoader.
 * getView inflates trophy_list_row only when no recycled view is passed in, and caches the child
 * views in a PayoutItem holder stored as the view's tag. On recycled views it takes the holder
 * back from the tag instead of searching the layout again.
 */
package com.elneren.futwager.slidingmenu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.elneren.futwager.R;
import com.elneren.futwager.response.PayOutRequestVOS;
import com.elneren.futwager.sevices.AppController;

import java.util.List;

public class TrophyListAdapter extends ArrayAdapter<PayOutRequestVOS> {
	ImageLoader imageLoader = AppController.getInstance().getImageLoader();

	Context contextF;
	
	public TrophyListAdapter(Context context, int textViewResourceId,
			List<PayOutRequestVOS> objects) {
		super(context, textViewResourceId, objects);
	    contextF = context;
	  }

	/**
	 * View holder kept in each row's tag; getView fills its thumbnail, title and rank references,
	 * and writes text and images only to the first two.
	 */
	private class PayoutItem {
	    NetworkImageView player_thumbnail;
	    TextView payout_title_textview;
	    TextView rank;
		TextView player_title_textview;
	  }

	  @Override
	  public View getView(int position, View convertView, ViewGroup parent) {

		  PayOutRequestVOS rowItem = getItem(position);
		  
		    // The inflater is looked up on each call, though it is used only when convertView is
		    // null.
		    LayoutInflater mInflater = (LayoutInflater) contextF
		        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    PayoutItem holder;
		    if (convertView == null) {
		      convertView = mInflater.inflate(R.layout.trophy_list_row, null);
		      holder = new PayoutItem();
		      holder.player_thumbnail = (NetworkImageView) convertView.findViewById(R.id.player_thumbnail);
		      holder.payout_title_textview = (TextView) convertView.findViewById(R.id.player_title);
		      holder.rank=(TextView) convertView.findViewById(R.id.rank);
		      convertView.setTag(holder);
		    } else {
		    	// The cast holds because every row this adapter inflates gets a PayoutItem tag
		    	// before it is returned.
		    	holder = (PayoutItem) convertView.getTag();
		    	System.out.println("******************** NULL************************");
		    }

		    // Recycled rows are rebound to the current item as well
		    System.out.println(rowItem.getNation());
		    System.out.println(rowItem.getName());
		    holder.payout_title_textview.setText(rowItem.getName());
		    holder.player_thumbnail.setImageUrl(rowItem.getPlayerImage(), imageLoader);

		    return convertView;
		  }

}
