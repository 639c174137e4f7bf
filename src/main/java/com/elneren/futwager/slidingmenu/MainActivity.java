/*
 * Builds the drawer from navMenuTitles and swaps one section fragment into frame_container for
 * each tapped row. displayView is the one place that maps a row to a fragment. It also marks the
 * row checked, sets the title from the same array index and closes the drawer. The drawer toggle
 * ties the action bar's home button to the drawer and is kept in step in onPostCreate and
 * onConfigurationChanged.
 */
package com.elneren.futwager.slidingmenu;

import android.app.Activity;
import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elneren.futwager.R;

/**
 * The main screen: a drawer whose rows 1 to 9 open the sections in frame_container. Row 0 is
 * the header. The sections check their own row and set the action bar title. The intent's
 * "position" extra names the row shown first (1, the finder, when absent).
 */
public class MainActivity extends Activity {

	private DrawerLayout mDrawerLayout;
	public ListView mDrawerList;
	public static ActionBarDrawerToggle mDrawerToggle;
	private String[] navMenuTitles;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// The array order must match displayView's switch, because the title is read with the row
		// number as index; index 0 is the header row.
		navMenuTitles = new String[] { getString(R.string.app_name), getString(R.string.match_finder),
				getString(R.string.match_creator), getString(R.string.match_history),
				getString(R.string.active_match), getString(R.string.static_match),
				getString(R.string.my_consoles), getString(R.string.my_profile),
				getString(R.string.notifications), getString(R.string.helpsupport) };

		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.list_slidermenu);
		mDrawerList.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_activated_1, navMenuTitles));
		mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				displayView(position);
			}
		});

		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);
		mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.drawable.ic_launcher,
				R.string.drawer_open, R.string.drawer_close);
		mDrawerLayout.setDrawerListener(mDrawerToggle);

		// On recreation the fragment manager restores the shown fragment by itself, so the start
		// row is applied only on a fresh start.
		if (savedInstanceState == null) {
			displayView(getIntent().getIntExtra("position", 1));
		}
	}

	private void displayView(int position) {
		Fragment fragment;
		switch (position) {
		case 1:
			fragment = new MatchFinder();
			break;
		case 2:
			fragment = new MatchCreator();
			break;
		case 3:
			fragment = new MatchHistory();
			break;
		case 4:
			fragment = new ActiveMatch();
			break;
		case 5:
			fragment = new StaticesBalance();
			break;
		case 6:
			fragment = new MyConsoles();
			break;
		case 7:
			fragment = new Myprofile();
			break;
		case 8:
			fragment = new Notification();
			break;
		case 9:
			fragment = new HelpandSupport();
			break;
		default:
			// Row 0, and any number outside 1 to 9, returns here without changing the fragment,
			// the checked row or the title.
			return;
		}
		getFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
		mDrawerList.setItemChecked(position, true);
		setActionBarTitle(navMenuTitles[position]);
		mDrawerLayout.closeDrawer(mDrawerList);
	}

	public void setActionBarTitle(String title) {
		getActionBar().setTitle(title);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// A home-button tap is consumed by the toggle to open or close the drawer; other items go
		// to the default handling.
		return mDrawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Runs after the instance state is restored, so the drawer indicator matches whether the
		// drawer is open.
		mDrawerToggle.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mDrawerToggle.onConfigurationChanged(newConfig);
	}
}
