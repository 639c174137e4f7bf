/*
 * Shows the signed-in user's match history for their stored console as a list that grows one page
 * at a time. Requests go out through FragmentCommunicator, and the results come back through the
 * MatchHistoryWebServiceInterface callbacks, which append rows to the list behind the adapter. The
 * Index field carries the paging position from each response into the next request. While the view
 * exists, a PushReceiver listens for "MyCustomIntent" broadcasts and can raise a full-screen
 * dialog that opens the Notification fragment. The notiTemp and mGetImageDialog fields keep
 * repeated pushes from being handled twice or stacking dialogs.
 */
package com.elneren.futwager.slidingmenu;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elneren.futwager.InappProductList;
import com.elneren.futwager.R;
import com.elneren.futwager.communication.FragmentCommunicator;
import com.elneren.futwager.interfaces.MatchHistoryWebServiceInterface;
import com.elneren.futwager.response.History;
import com.elneren.futwager.response.MatchHistoryVO;
import com.elneren.futwager.slidingmenu.adapter.HistoryListAdapter;
import com.elneren.futwager.utils.Const;
import com.elneren.futwager.utils.InfoDialog;
import com.elneren.futwager.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MatchHistory extends Fragment implements MatchHistoryWebServiceInterface
{

	private ListView history_ListView;

	int end_index = 0;
	int startIndex = 0;
	/**
	 * Paging cursor sent with every history request: 0 until the first successful response, then
	 * the match id that response set.
	 */
	int Index = 0;
	int user_id;
	int consoletype;
	/**
	 * Assigned in onCreateView from the container, so it is null until a view has been created;
	 * receiver registration and removal and both dialogs depend on it.
	 */
	Context context;
	int prefMode = Context.MODE_PRIVATE;
	public static final String PREFS_LOGIN = "configurationlogin";
	HistoryListAdapter historyListAdapter;

	/**
	 * Rows are only ever appended here, so if the view is rebuilt on the same fragment instance,
	 * earlier pages stay and the new request uses the current Index.
	 */
	List<MatchHistoryVO> historylistitems = new ArrayList<MatchHistoryVO>();

	private Handler customHandler = new Handler();

	String gcid;
	int credits;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Without this flag the framework never calls onCreateOptionsMenu, and the credits badge
		// would not appear.
		setHasOptionsMenu(true);
		

	}

	/**
	 * Repeats the title and drawer highlight from onCreateView so they are set again when the
	 * fragment returns to the foreground without its view being rebuilt.
	 */
	public void onResume()
	{
		((MainActivity) getActivity()).setActionBarTitle(getResources().getString(
				R.string.match_history));
		((MainActivity) getActivity()).mDrawerList.setItemChecked(3, true);
		super.onResume();
	}

	/** The receiver registered with the view goes with it, so one push is handled once. */
	@Override
	public void onDestroyView() {
		context.unregisterReceiver(receiver);
		super.onDestroyView();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.fragment_matchhistory, container, false);
		context = container.getContext();
		((MainActivity) getActivity()).setActionBarTitle(getResources().getString(
				R.string.match_history));
		((MainActivity) getActivity()).mDrawerList.setItemChecked(3, true);
		SharedPreferences settings = context.getSharedPreferences(PREFS_LOGIN, prefMode);

		// Missing keys fall back to defaults: Const.DEFAULT_USERID, console type 0, zero credits
		// and gcid "invalid".
		user_id = settings.getInt("USER_ID", Const.DEFAULT_USERID);
		consoletype = settings.getInt("CONSOLE_TYPE", 0);
		credits = settings.getInt("USER_CREDITS",0);
		gcid = settings.getString("GC_ID","invalid");
		
		// Both console states send the user to MyConsoles, but only SELECT_NEW_CONSOLE also skips
		// the first history request further down; with NO_CONSOLE the request is still sent after
		// the replacement is committed.
		if(gcid.equals(Const.NO_CONSOLE)){
			Fragment mFragment = new MyConsoles();
			FragmentManager frgManager = getFragmentManager();
			frgManager.beginTransaction()
			.replace(R.id.frame_container, mFragment).commit();
			
		}else if(gcid.equals(Const.SELECT_NEW_CONSOLE)){
			Fragment mFragment = new MyConsoles();
			FragmentManager frgManager = getFragmentManager();
			frgManager.beginTransaction()
			.replace(R.id.frame_container, mFragment).commit();
		}
		
		
		// Only stores the value; the badge button reads it when the options menu is built.
		setNotifCount(credits);
		
		// A new receiver is made for each view and registered on the container's context, which
		// onDestroyView later unregisters.
		receiver = new PushReceiver(new Handler());
        context.registerReceiver(receiver, new IntentFilter("MyCustomIntent"));
		
        FragmentCommunicator comm = new FragmentCommunicator(MatchHistory.this);
		if(!gcid.equals(Const.SELECT_NEW_CONSOLE)){
		Utils.showProgressDialog(context);
		comm.gethistoryMatchProcess(consoletype,Index,user_id,context);
		}
		
		history_ListView = (ListView) rootView.findViewById(R.id.history_ListView);
		Button btnLoadMore = new Button(context);
		btnLoadMore.setText("Load More");
		btnLoadMore.setTextColor(Color.WHITE);
		btnLoadMore.setBackgroundDrawable(getResources().getDrawable(R.color.transparent_white));
		// The footer is added before setAdapter is called, as older ListView implementations
		// require.
		history_ListView.addFooterView(btnLoadMore);
		// Listening to button event
		btnLoadMore.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View button)
			{

				System.out.println("Load more clicked ");
				
				FragmentCommunicator comm = new FragmentCommunicator(MatchHistory.this);
				Utils.showProgressDialog(context);
				// Sends whatever Index the last successful response left; before any response
				// arrives that is still 0, the same as the first request.
				comm.gethistoryMatchProcess(consoletype,Index,user_id,context);
				
			}
		});
		
		// The adapter holds the same list instance that historyDataReceived appends to, so new
		// rows appear once notifyDataSetChanged runs.
		historyListAdapter = new HistoryListAdapter(getActivity().getApplicationContext(), historylistitems);
		history_ListView.setAdapter(historyListAdapter);
		
		myListener=new InfoDialog.infoOnClickListener()
		{
			
			@Override
			public void onButtonClick()
			{
				 // The dialog is hidden, not dismissed, and stays referenced in mydialog until
				 // infoDialog creates the next one.
				 mydialog.hide();
			}
		};
		
		
		
		
		return rootView;
	}

	
	public InfoDialog.infoOnClickListener myListener;
	InfoDialog mydialog;
	
	
Button notifCount;
	
	/**
	 * Credit count shown on the badge; it is filled from preferences in onCreateView.
	 */
	int mNotifCount=0;
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
	    inflater.inflate(R.menu.main, menu);

	    MenuItem item = menu.findItem(R.id.badge);
	    // The badge is a button inside the menu item's action view, so its own click listener
	    // opens the in-app product list instead of onOptionsItemSelected.
	    notifCount=(Button) item.getActionView().findViewById(R.id.notif_count);
	    notifCount.setText(String.valueOf(mNotifCount));
		
	    notifCount.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 Intent intent = new Intent(context,InappProductList.class);
			     startActivity(intent);
				
			}
		});
	    
	    super.onCreateOptionsMenu(menu, inflater);
	}

	/**
	 * Changing the count after the menu exists does not update the button text; that happens only
	 * the next time onCreateOptionsMenu runs.
	 */
	private void setNotifCount(int Count){
	     this.mNotifCount=Count;
	}
	
	public boolean onOptionsItemSelected(MenuItem item) 
	{
	    int id = item.getItemId();
	    // Reports the badge item as handled so it goes no further; every other item returns false
	    // for other handlers.
	    if (id == R.id.badge) {
	        return true;
	    }
	    return false;
	}
	
	@Override
	public void historyDataReceived(History history)
	{
		Utils.hideProgressDialog();
		// A status code of "0" means rows are present. Every other code leaves the list as it is,
		// but the adapter is still notified below.
		if (history.getResult().getStc().equals("0"))
		{
			// The cursor comes from the first entry of the page, not the last. For a page listing
			// match ids 57 then 42, the next Load More sends 57.
			Index = history.getMatchHistoryVo().get(0).getMatchId();

			
			
			for (int i = 0; i < history.getMatchHistoryVo().size(); i++)
			{
		
			    int consoleType = history.getMatchHistoryVo().get(i).getConsoleType();
				String continent = history.getMatchHistoryVo().get(i).getContinent();
			    String matchDesc = history.getMatchHistoryVo().get(i).getMatchDesc();
				int matchType = history.getMatchHistoryVo().get(i).getMatchType();
				int matchId = history.getMatchHistoryVo().get(i).getMatchId();
			    int opponentUserId = history.getMatchHistoryVo().get(i).getOpponentUserId();
				String createdTym = history.getMatchHistoryVo().get(i).getCreatedTym();
				String expTym = history.getMatchHistoryVo().get(i).getExpTym();
				int matchCoin = history.getMatchHistoryVo().get(i).getMatchCoin();
				String creatrScrnshotUrl = history.getMatchHistoryVo().get(i).getCreatrScrnshotUrl();
				String opponentScrnshotUrl = history.getMatchHistoryVo().get(i)
						.getOpponentScrnshotUrl();
				String opponentGamerTag = history.getMatchHistoryVo().get(i)
						.getOpponentGamerTag();
				String opponentClubName = history.getMatchHistoryVo().get(i).getOpponentClubName();
			    int userBadgeId = history.getMatchHistoryVo().get(i).getUserBadgeId();
				int creatorUserId = history.getMatchHistoryVo().get(i).getCreatorUserId();
				String creatorGcTag = history.getMatchHistoryVo().get(i).getCreatorGcTag();
			    int userWonMatch = history.getMatchHistoryVo().get(i).getUserWonMatch();
				int userDrawMatch = history.getMatchHistoryVo().get(i).getUserDrawMatch();
				int userLostMatch = history.getMatchHistoryVo().get(i).getUserLostMatch();
				String creatorClubName = history.getMatchHistoryVo().get(i).getCreatorClubName();
				int matchWinnerId = history.getMatchHistoryVo().get(i).getMatchWinnerId();
				int status = history.getMatchHistoryVo().get(i).getStatus();
				int opponentBadgeId = history.getMatchHistoryVo().get(i).getOpponentBadgeId();

				System.out.println(creatorUserId);
				System.out.println(creatorGcTag);
				System.out.println(creatorClubName);
				System.out.println(matchId);
				System.out.println(matchCoin);
				// Each row is rebuilt as a new MatchHistoryVO from the received entry's fields, so
				// the list holds its own objects rather than the response's.
				MatchHistoryVO hisMatch = new MatchHistoryVO(consoleType, continent, matchDesc,
						matchType, matchId, opponentUserId, createdTym, expTym, matchCoin,
						creatrScrnshotUrl, opponentScrnshotUrl, opponentGamerTag,
						opponentClubName, userBadgeId, creatorUserId, creatorGcTag, userWonMatch,
						userDrawMatch, userLostMatch, creatorClubName, matchWinnerId, status,
						opponentBadgeId);

				historylistitems.add(hisMatch);
			}
		}
		else if (history.getResult().getStc().equals("1"))
		{
		}
		// Runs for every response, whether or not rows were added.
		historyListAdapter.notifyDataSetChanged();
		
		
	}

	private void infoDialog(String msg)
    {	
    
	
	   // Each call replaces mydialog, and myListener hides whichever dialog is current.
	   mydialog = new InfoDialog(context, myListener, msg);
		
		mydialog.show();
		mydialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		mydialog.setCancelable(false);
		
    }

	@Override
	public void historyReceivedError(String message)
	{

		// On failure only the progress indicator is cleared, and Index and the list stay
		// untouched, so Load More retries the same page.
		Utils.hideProgressDialog();
	}

	
	Dialog mGetImageDialog;
	private PushReceiver receiver;
	/**
	 * Last push notifyId handled; it starts as "0", so the first real push always passes the check
	 * in onReceive.
	 */
	String notiTemp="0";
	
	@SuppressWarnings("deprecation")
	
	public void showNotificationDialog(android.view.View viewer,final Fragment mFragment, final Bundle bundle){
		
		
		// Translucent, title-less dialog stretched to fill the window by the layout params below.
		mGetImageDialog=new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		mGetImageDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
		
		mGetImageDialog.setContentView(R.layout.notification_dialog);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();

		Window window = mGetImageDialog.getWindow();
		params.copyFrom(window.getAttributes());
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(params);
		
		Button ok_Button=(Button)mGetImageDialog.findViewById(R.id.ok_button);
				
		Button cancel_Button=(Button)mGetImageDialog.findViewById(R.id.cancel_button);
				
		ImageView msgIconImageView =(ImageView)mGetImageDialog.findViewById(R.id.msg_icon_imageview);
		
		TextView titleTextView =(TextView)mGetImageDialog.findViewById(R.id.title_textview);
		
		TextView matterTextView =(TextView)mGetImageDialog.findViewById(R.id.matter_textview);
		
		
		
	
		ok_Button.setOnClickListener(new View.OnClickListener()
			{
			@Override
			public void onClick(View v)
			{
				
				
				// OK dismisses the dialog and swaps in the target fragment with the given
				// arguments. It does not clear mGetImageDialog; only the cancel path does.
				mGetImageDialog.dismiss();
				mFragment.setArguments(bundle);
			 	FragmentManager	fragmentManager = getFragmentManager();
			 	fragmentManager.beginTransaction()
					.replace(R.id.frame_container, mFragment).commit();
			}
		});

		cancel_Button.setOnClickListener(new View.OnClickListener()
		{
			
			public void onClick(View v)
			{
				
				
				mGetImageDialog.dismiss();
				// Clearing the field lets onReceive show a dialog for the next push, because it
				// checks this field for null.
				mGetImageDialog=null;
				
				
			}
		});
		mGetImageDialog.show();
	 
		
	}

	public class PushReceiver extends BroadcastReceiver
	{

		private final Handler handler;

		public PushReceiver(Handler handler)
		{
			this.handler = handler;
		}

		@Override
		public void onReceive(Context context, Intent intent)
		{
			System.out.println("============14=============");

			Bundle bundle = intent.getExtras();

			// Only handle a notification id that differs from the last one seen
			if (!notiTemp.equals(bundle.getString("notifyId")))
			{
				notiTemp=String.valueOf(bundle.getString("notifyId"));

				String pushType = bundle.getString("pushType");
				String pushTitle = bundle.getString("pushTitle");
				String alertMsg = bundle.getString("alertMsg");
				String notifyId = bundle.getString("notifyId");
				String badgeNumber = bundle.getString("badgeNumber");
				String notifyCount = bundle.getString("notifyCount");


				System.out.println("============Push=============");
				System.out
						.println(bundle.getString("pushType") + bundle.getString("pushTitle")
								+ bundle.getString("alertMsg") + bundle.getString("notifyId")
								+ bundle.getString("badgeNumber"));

				final String temp = bundle.getString("pushType", "");
				String tempPushTitle = bundle.getString("pushTitle");
				String tempAlertMsg = bundle.getString("alertMsg");
				String tempNotifyId = bundle.getString("notifyId");
				String tempNotifyCount = bundle.getString("notifyCount");
				
				Fragment mFragment = new Notification();
				Bundle args = new Bundle();
				args.putInt("NOTIFICATION_KEY", Const.NOTIFICATION_KEY_VALUE_1);
				
				
				View viewer = getView();
				 
				// A dialog is shown only while the fragment has a view and no dialog is held, so a
				// burst of pushes opens at most one.
				if(viewer!=null && mGetImageDialog==null){
				showNotificationDialog(viewer,mFragment, args);
				}
				
				// Push types differ only in their log line; each passing push gets the same dialog
				// and the same Notification target.
				if (temp.equals("1")) {
					System.out.println("********PUSH_MESSAGE_TYPE_1**********");
				} else if (temp.equals("2")) {
					System.out.println("********PUSH_MESSAGE_TYPE_2**********");
				} else if (temp.equals("3")) {
					System.out.println("********PUSH_MESSAGE_TYPE_3**********");
				} else if (temp.equals("4")) {
					System.out.println("********PUSH_MESSAGE_TYPE_4**********");
				} else if (temp.equals("5")) {
					System.out.println("********PUSH_MESSAGE_TYPE_5**********");
				} else if (temp.equals("6")) {
					System.out.println("********PUSH_MESSAGE_TYPE_6**********");
				} else if (temp.equals("7")) {
					System.out.println("============91=============");
				}
				
				System.out.println("notiTemp****inside"+notiTemp);
			}
			
			
		}
	}

}
