package com.elneren.futwager;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elneren.futwager.communication.CommunicationUrl;
import com.elneren.futwager.communication.Communicator;
import com.elneren.futwager.dialog.AlertCustomDialog;
import com.elneren.futwager.interfaces.WebServiceMethods;
import com.elneren.futwager.response.AllBadges;
import com.elneren.futwager.response.UserBadgeVO;
import com.elneren.futwager.slidingmenu.adapter.BadgeListAdapter;
import com.elneren.futwager.utils.Const;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * This Badge Screen is to view the List of all the Badges earned by the logged-in user.
 */

public class BadgeListScreen extends WebServiceMethods {
	/**
	 * Static, so every instance shares one dialog. hidePDialog nulls it after dismissing, so later
	 * calls skip it.
	 */
	public static ProgressDialog pDialog;
	public static final String PREFS_LOGIN = "configurationlogin";
	int user_id;
	// ListView and List of listitems
	private ListView badge_listview;
	/**
	 * The adapter is built on this same list object. allBadgeDataReceived appends to it and then
	 * notifies the adapter, so the list must be changed in place, never replaced.
	 */
	List<UserBadgeVO> badgelistitems = new ArrayList<UserBadgeVO>();
	ProgressDialog pIDialog;

	// Bitmap for HeadImage
	Bitmap bitmap;
	int prefMode = MODE_PRIVATE;
	// Instance of badgelistadapter
	BadgeListAdapter badgeListAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_badgelist);
		setTitle(getString(R.string.badge_screen));

		// PREFERENCES//

		// Reading the logged in user from the preferences
		SharedPreferences settings = getSharedPreferences(PREFS_LOGIN,
				prefMode);
		settings.getString("EMAIL", "invalid");

		// With no stored id this is 0, and 0 is what gets sent to getAllBadges.
		user_id = settings.getInt("USER_ID", Const.DEFAULT_USERID);

		// Listview from xml is assigned to this variable
		badge_listview = (ListView) findViewById(R.id.badgeListView);
		// The dialog is shown before the request starts. allBadgeDataReceived,
		// allBadgeDataReceivedError or onDestroy closes it.
		pDialog = new ProgressDialog(this);
		// Showing progress dialog before making http request
		pDialog.setMessage("Loading...");
		// Not cancelable, so the back key cannot dismiss it while the list is loading.
		pDialog.setCancelable(false);

		pDialog.show();
		Communicator comm = new Communicator(this);
		comm.getAllBadges(user_id, getApplicationContext());

		// The badgelistadapter assigned to the listview
		badgeListAdapter = new BadgeListAdapter(this, R.layout.badge_list_row,
				badgelistitems);
		// The list is empty here, so no rows show until a successful response fills it.
		badge_listview.setAdapter(badgeListAdapter);

		// Click Event of the Listview
		badge_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The list stays disabled while the badge dialog is open, so a second tap cannot
				// open another dialog. Only the dialog's OK button enables it again.
				badge_listview.setEnabled(false);
				// position indexes badgelistitems directly, the same list the adapter shows in
				// order.
				showNotificationBadge(
						badgelistitems.get(position).getBadgeDescription(),
						badgelistitems.get(position).getBadgeId(),
						badgelistitems.get(position).getBadgeTime(),
						badgelistitems.get(position).getBadgeName());

				badgelistitems.get(position).getBadgeDescription();
				badgelistitems.get(position).getBadgeId();
				badgelistitems.get(position).getBadgeTime();
				badgelistitems.get(position).getBadgeName();
			}
		});
	}

	/**
	 * Show Notification Badge for the Push Notification
	 **/
	protected void showNotificationBadge(String badgeDescription,
			int badgeId, String badgeTime, String badgeName) {
		// The translucent no-title theme, together with the FILL_PARENT width and height below,
		// makes the dialog cover the whole screen.
		final Dialog mGetBadgeImageDialog = new Dialog(this,
				android.R.style.Theme_Translucent_NoTitleBar);

		mGetBadgeImageDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
		mGetBadgeImageDialog.setContentView(R.layout.badge_dialog);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		Window window = mGetBadgeImageDialog.getWindow();
		// The window's current attributes are kept, and only the width and height are changed.
		params.copyFrom(window.getAttributes());
		params.width = WindowManager.LayoutParams.FILL_PARENT;
		params.height = WindowManager.LayoutParams.FILL_PARENT;

		window.setAttributes(params);

		Button ok_Button = (Button) mGetBadgeImageDialog
				.findViewById(R.id.ok_button);
		ImageView imgAvatar = (ImageView) mGetBadgeImageDialog
				.findViewById(R.id.imgAvatar);
		ImageView msg_icon_ImageView = (ImageView) mGetBadgeImageDialog
				.findViewById(R.id.msg_icon_imageview);
		TextView title_TextView = (TextView) mGetBadgeImageDialog
				.findViewById(R.id.title_textview);
		TextView matter_TextView = (TextView) mGetBadgeImageDialog
				.findViewById(R.id.matter_textview);
		title_TextView.setText(badgeName);
		// The body text is hidden, so badgeDescription and badgeTime do not appear in the dialog.
		matter_TextView.setVisibility(View.GONE);
		/**
		 * Pick The Appropriate Image link List based on the Badge_id from the
		 * List
		 * 
		 * */

		showPushBadgeImage(badgeId, imgAvatar, msg_icon_ImageView);

		// If ok_Button is pressed the dialog should be closed!

		ok_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				badge_listview.setEnabled(true);
				mGetBadgeImageDialog.dismiss();
			}
		});

		// The back key cancels the dialog, and the list is enabled again as the OK button does.
		mGetBadgeImageDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				badge_listview.setEnabled(true);
			}
		});

		mGetBadgeImageDialog.show();
	}

	/**
	 * Picking the Badge Image URL
	 * 
	 * */
	private void showPushBadgeImage(int badge_Id, ImageView imgAvatar,
			ImageView msg_icon_ImageView) {

		String imgurl;

		// Ids 1 to 11 load BADGES_URL + id + ".png" and set the bundled ic_badge_<id> icon. For
		// example, id 3 gives BADGES_URL followed by "3.png" and ic_badge_3. Any other id leaves
		// both image views unchanged.
		switch (badge_Id) {

		// Badge Image for Badge Id 1
		case Const.BADDGE_ID_1:

			// Storing the image URL in String Variable

			imgurl = CommunicationUrl.BADGES_URL + 1 + ".png";

			imageDisplay(imgurl, imgAvatar);

			msg_icon_ImageView.setImageResource(R.drawable.ic_badge_1);

			break;

		// Badge Image for Badge Id 2
		case Const.BADDGE_ID_2:

			// Storing the image URL in String Variable

			imgurl = CommunicationUrl.BADGES_URL + 2 + ".png";

			imageDisplay(imgurl, imgAvatar);

			msg_icon_ImageView.setImageResource(R.drawable.ic_badge_2);

			break;

		// Badge Image for Badge Id 3
		case Const.BADDGE_ID_3:

			// Storing the image URL in String Variable

			imgurl = CommunicationUrl.BADGES_URL + 3 + ".png";

			imageDisplay(imgurl, imgAvatar);

			msg_icon_ImageView.setImageResource(R.drawable.ic_badge_3);

			break;

		// Badge Image for Badge Id 4
		case Const.BADDGE_ID_4:

			// Storing the image URL in String Variable

			imgurl = CommunicationUrl.BADGES_URL + 4 + ".png";

			imageDisplay(imgurl, imgAvatar);

			msg_icon_ImageView.setImageResource(R.drawable.ic_badge_4);

			break;

		// Badge Image for Badge Id 5
		case Const.BADDGE_ID_5:

			// Storing the image URL in String Variable

			imgurl = CommunicationUrl.BADGES_URL + 5 + ".png";

			imageDisplay(imgurl, imgAvatar);

			msg_icon_ImageView.setImageResource(R.drawable.ic_badge_5);

			break;

		// Badge Image for Badge Id 6
		case Const.BADDGE_ID_6:

			// Storing the image URL in String Variable

			imgurl = CommunicationUrl.BADGES_URL + 6 + ".png";

			imageDisplay(imgurl, imgAvatar);

			msg_icon_ImageView.setImageResource(R.drawable.ic_badge_6);

			break;
		// Badge Image for Badge Id 7
		case Const.BADDGE_ID_7:

			// Storing the image URL in String Variable

			imgurl = CommunicationUrl.BADGES_URL + 7 + ".png";

			imageDisplay(imgurl, imgAvatar);

			msg_icon_ImageView.setImageResource(R.drawable.ic_badge_7);

			break;
		// Badge Image for Badge Id 8
		case Const.BADDGE_ID_8:

			// Storing the image URL in String Variable

			imgurl = CommunicationUrl.BADGES_URL + 8 + ".png";

			imageDisplay(imgurl, imgAvatar);

			msg_icon_ImageView.setImageResource(R.drawable.ic_badge_8);

			break;
		// Badge Image for Badge Id 9
		case Const.BADDGE_ID_9:

			// Storing the image URL in String Variable

			imgurl = CommunicationUrl.BADGES_URL + 9 + ".png";

			imageDisplay(imgurl, imgAvatar);

			msg_icon_ImageView.setImageResource(R.drawable.ic_badge_9);

			break;
		// Badge Image for Badge Id 10
		case Const.BADDGE_ID_10:

			// Storing the image URL in String Variable

			imgurl = CommunicationUrl.BADGES_URL + 10 + ".png";

			imageDisplay(imgurl, imgAvatar);

			msg_icon_ImageView.setImageResource(R.drawable.ic_badge_10);

			break;
		// Badge Image for Badge Id 11
		case Const.BADDGE_ID_11:

			// Storing the image URL in String Variable

			imgurl = CommunicationUrl.BADGES_URL + 11 + ".png";

			imageDisplay(imgurl, imgAvatar);

			msg_icon_ImageView.setImageResource(R.drawable.ic_badge_11);

			break;

		}

	}

	/**
	 * Display the Appropriate Badge Image
	 * 
	 * */
	private void imageDisplay(String imgurl, final ImageView imgAvatar) {
		// The download runs in the background, and the avatar is set on the main thread once it
		// finishes. A null bitmap clears the image view.
		new LoadImage() {
			@Override
			protected void onPostExecute(Bitmap mBitmap) {
				super.onPostExecute(mBitmap);
				imgAvatar.setImageBitmap(mBitmap);
			}
		}.execute(imgurl);
	}

	/**
	 * When onDestroy is called close the Progressbar
	 */

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismisses a progress dialog that may still be showing, so its window is not leaked once
		// the activity is gone.
		hidePDialog();
	}

	/**
	 * Cancel the Progress Bar
	 */

	private void hidePDialog() {
		// The null check makes repeated calls harmless. Both a response callback and onDestroy may
		// call this.
		if (pDialog != null) {
			pDialog.dismiss();
			pDialog = null;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}

	/**
	 * Badge list response received from the server
	 */

	@Override
	public void allBadgeDataReceived(AllBadges allBadgeObj) {

		hidePDialog();
		// Rows are added only when stc is "0". They are appended to what the list already holds,
		// not swapped in.
		if (allBadgeObj.getResult().getStc().equals("0")) {
			for (int i = 0; i < allBadgeObj.getUserBadgeVOs().size(); i++) {
				/**
				 * Storing the Data to the Variables
				 * */
				int badge_Id = allBadgeObj.getUserBadgeVOs().get(i)
						.getBadgeId();
				// This local shadows the field user_id and holds the id from each badge entry.
				int user_id = allBadgeObj.getUserBadgeVOs().get(i)
						.getUserId();
				String badgeTime = allBadgeObj.getUserBadgeVOs().get(i)
						.getBadgeTime();
				String badgeName = allBadgeObj.getUserBadgeVOs().get(i)
						.getBadgeName();
				String badgeDesc = allBadgeObj.getUserBadgeVOs().get(i)
						.getBadgeDescription();

				/**
				 * Storing the Data to the UserBadgeVO
				 * */

				UserBadgeVO userbadgeVO = new UserBadgeVO(badge_Id, user_id,
						badgeTime, badgeName, badgeDesc);

				// Adding the values into the listitems

				badgelistitems.add(userbadgeVO);

			}
		}
		if (allBadgeObj.getResult().getStc().equals("1")) {

		}
		// This runs for every response, whatever the status.
		badgeListAdapter.notifyDataSetChanged();

	}

	@Override
	public void allBadgeDataReceivedError(String msg) {
		hidePDialog();

		/**
		 * Show Error Dialog
		 * */
		AlertCustomDialog alert1 = new AlertCustomDialog(BadgeListScreen.this,
				"dummy");
		alert1.show();

	}

	/**
	 * Async task to load the Badge Image
	 * */

	class LoadImage extends AsyncTask<String, String, Bitmap> {

		/**
		 * Before starting background thread Show Progress Bar Dialog
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Each task overwrites the shared pIDialog field, and onPostExecute dismisses whatever
			// the field holds at that moment.
			pIDialog = new ProgressDialog(BadgeListScreen.this);
			pIDialog.setMessage("Loading Image ....");
			pIDialog.show();

		}

		/**
		 * Get Image from Url
		 * */
		protected Bitmap doInBackground(String... args) {
			// Each download starts empty, so a failed one gives null and not an earlier badge.
			Bitmap bitmap = null;
			try (InputStream in = (InputStream) new URL(args[0]).getContent()) {
				// The cast relies on getContent returning an InputStream for image content. Any
				// exception is caught and printed here.
				bitmap = BitmapFactory.decodeStream(in);

			} catch (Exception e) {
				e.printStackTrace();
			}
			return bitmap;
		}

		/**
		 * After Completed Download the Image
		 * */
		protected void onPostExecute(Bitmap mimage) {

			System.out.println("*******Bitmap image********" + mimage);
			// Both branches dismiss the dialog. A null image also shows a toast.
			if (mimage != null) {
				pIDialog.dismiss();

			} else {

				pIDialog.dismiss();

				Toast.makeText(getApplicationContext(),
						"Image Does Not exist or Network Error",
						Toast.LENGTH_SHORT).show();

			}
		}
	}

}
