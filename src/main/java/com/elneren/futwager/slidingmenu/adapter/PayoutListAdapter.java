/*
 * Supplies rows for a list of PlayersResponse items, each showing the player's name, a thumbnail
 * fetched by URL through the shared Volley ImageLoader, and the rating as text. getView gets a
 * LayoutInflater from the stored context on first use and inflates payout_list_row only when no
 * recycled view is passed in. It then looks up the child views and rebinds them on every call. The
 * adapter keeps the list reference handed to its constructor, and getCount, getItem and getItemId
 * all index it by position, with the position also serving as the id.
 */
package com.elneren.futwager.slidingmenu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.elneren.futwager.R;
import com.elneren.futwager.payout.PlayersResponse;
import com.elneren.futwager.sevices.AppController;

import java.util.ArrayList;
import java.util.List;

public class PayoutListAdapter extends BaseAdapter {
    ImageLoader imageLoader = AppController.getInstance().getImageLoader();

    Context contextF;

    LayoutInflater inflater;
    /**
     * These view fields are reassigned on every getView call, so they point only at the children
     * of the row bound last.
     */
    NetworkImageView player_thumbnail;
    TextView payout_title_textview;
    TextView rank;
    TextView player_title_textview, player_rating_textview;
    List<PlayersResponse> playerlistitems = new ArrayList<PlayersResponse>();

    public PayoutListAdapter(Context context,
                             List<PlayersResponse> playerlistitems) {
        this.contextF = context;
        this.playerlistitems = playerlistitems;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (inflater == null) {
            inflater = (LayoutInflater) contextF
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.payout_list_row, null);
        }

        player_thumbnail = (NetworkImageView) convertView.findViewById(R.id.player_thumbnail);
        payout_title_textview = (TextView) convertView.findViewById(R.id.player_title);
        rank = (TextView) convertView.findViewById(R.id.rank);

        PlayersResponse rowItem = playerlistitems.get(position);
        System.out.println(rowItem.getImage().getNation());
        System.out.println(rowItem.getName());
        payout_title_textview.setText(rowItem.getName());
        player_thumbnail.setImageUrl(rowItem.getImage().getPlayer(), imageLoader);
        // The int rating goes through String.valueOf because setText(int) would treat the number
        // as a string resource id.
        rank.setText(String.valueOf(rowItem.getRating()));

        return convertView;
    }

    @Override
    public int getCount() {
        return playerlistitems.size();
    }

    @Override
    public Object getItem(int position) {
        return playerlistitems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
