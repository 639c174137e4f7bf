/*
 * Shows the signed-in user's current match and drives its waiting countdown and its end.
 * onCreateView reads the login preferences, wires the buttons and asks FragmentCommunicator for
 * the active match; the callback methods then switch which buttons and panels are visible. When
 * arguments carry a creator or opponent key, the fetched match opens a join dialog, and its OK
 * button starts three things together: a handler loop that prints elapsed time, a ring animation,
 * and a java.util.Timer task that sends a reject or cancel when time runs out. Button clicks,
 * request results and "MyCustomIntent" push broadcasts all share these timers, tasks, the handler
 * loop and the animator, and each path that ends a countdown cancels whichever of them it touches.
 */
package com.elneren.futwager.slidingmenu;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.widget.DrawerLayout;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneren.futwager.R;
import com.elneren.futwager.WaitingScreen;
import com.elneren.futwager.communication.FragmentCommunicator;
import com.elneren.futwager.dialog.AlertCustomDialog;
import com.elneren.futwager.interfaces.ActiveMatchWebServiceInterface;
import com.elneren.futwager.interfaces.CommonWebServiceInterface;
import com.elneren.futwager.interfaces.CreatorOpponentCancelWebServiceInterface;
import com.elneren.futwager.response.ActiveMatchDetails;
import com.elneren.futwager.response.CommonStatus;
import com.elneren.futwager.response.CreatorOpponentCancelStatus;
import com.elneren.futwager.utils.Const;
import com.elneren.futwager.utils.HoloCircularProgressBar;
import com.elneren.futwager.utils.InfoDialog;
import com.elneren.futwager.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The request handlers below each hide the progress dialog that the matching click or fetch
 * showed, so a request that gets no callback leaves that dialog up.
 */
public class ActiveMatch extends Fragment implements ActiveMatchWebServiceInterface,CommonWebServiceInterface, CreatorOpponentCancelWebServiceInterface{
	
	View rootView;
	private HoloCircularProgressBar mHoloCircularProgressBar;
	private ObjectAnimator mProgressBarAnimator;
	public static final String PREFS_LOGIN = "configurationlogin";
	/**
	 * Static view fields are shared by every instance of the class and are reassigned on each
	 * onCreateView, so they always point at the most recently inflated layout.
	 */
	static ImageView creator_gamertag_ImageView;
	/**
	 * Registered in onCreateView and unregistered in onDestroyView, so it only receives pushes
	 * while this fragment has a view.
	 */
	private PushReceiver receiver;
	/**
	 * Non-null means a notification dialog has been shown; the push receiver shows a new one only
	 * while this is null. Only the dialog's cancel button sets it back to null, so after its OK
	 * button is used no later push opens another dialog from this instance.
	 */
	Dialog mGetImageDialog;
	static Button delete_Button;
	/**
	 * Deadline timer for the opponent's wait; set in the opponent dialog and cancelled and nulled
	 * by every path that ends that wait.
	 */
	Timer timerO;
	static DrawerLayout mDrawer;
	static ImageView opponent_gamertag_ImageView;
	static Button start_Button, reject_Button , cancel_Button;
	static LinearLayout activematch_LinearLayout;
	static TextView noactivematch_TextView;
	TextView creator_gamertag_TextView, opponent_gamertag_TextView, coin_amt_TextView, time_TextView;
	ImageView creator_badge_ImageView, opponent_badge_ImageView;
	/**
	 * user_id and credits come from preferences; recieverUserId and matchId are set by
	 * activeDataReceived and stay 0 until a match has been fetched.
	 */
	int user_id, credits, recieverUserId, matchId;
	String gamer_tag, gcid;
	/**
	 * Chooses which join dialog the next fetched match opens: CREATOR_KEY_1 the creator's,
	 * CREATOR_KEY_2 the opponent's. activeDataReceived resets it to CREATOR_KEY_0, so later
	 * refetches do not open the dialog again.
	 */
	int key;
	/**
	 * Taken from the arguments and sent with the start and reject requests.
	 */
	int notifyId;
	int requestType;
	/**
	 * Set to 1 once a reject succeeds; while it is 1 a push of type "4" is ignored, and handling a
	 * type "4" push puts it back to 0.
	 */
	int rejectStatus = 0;
	TimerTask delayedThreadStartTaskC, delayedThreadStartTaskO;
	Timer timerC;
	/**
	 * consoleType and matchStatus are copied from the fetched match; prefMode is the mode used to
	 * open the login preferences.
	 */
	int consoleType, matchStatus, prefMode = Context.MODE_PRIVATE;	
	public InfoDialog.infoOnClickListener myListener;
	InfoDialog mydialog;
	Button notifCount;
	RelativeLayout timer_RelativeLayout;
	String consoleName;
	String gamerDpsn;
	int handlerFlag = 0;
	/**
	 * Lets onResume skip its first call, because onCreateView has already started the fetch.
	 */
	int firstTime = 0;
	/**
	 * The TimerTasks run on the Timer's own background thread and post through this handler, so
	 * their reject and cancel requests run on the thread that created the fragment, where the
	 * views live.
	 */
	Handler handler = new Handler ();
	Context context;
	/**
	 * comm, built with user_id, sends the creator's reject; commactive, built without it, fetches
	 * the active match.
	 */
	FragmentCommunicator comm;
	FragmentCommunicator commactive;
	protected boolean mAnimationHasEnded = false;
	/**
	 * Runs updateTimerThread; removing that callback here is how every path stops the elapsed-time
	 * display.
	 */
	private Handler customHandler = new Handler();
	/**
	 * notifyId of the last push handled; a broadcast carrying the same id is dropped, so it starts
	 * as "0" to let the first one through.
	 */
	String notiTemp = "0";

    long timeInMilliseconds = 0L;
    /**
     * Stays 0 in this class, so the displayed time is simply the time elapsed since startTime.
     */
    long timeSwapBuff = 0L;
    long updatedTime = 0L;
    private long startTime = 0L;
    /**
     * Value the action-bar badge shows; it is read only when the options menu is created.
     */
    int mNotifCount = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this, onCreateOptionsMenu would not be called and the badge would not appear.
		setHasOptionsMenu(true);
	}
	
	/**
	 * The receiver registered with the view goes with it, so one push is handled once. The
	 * countdown's timers, handler loop and animator stop with it too.
	 */
	@Override
	public void onDestroyView() {
		// Uses the same container context the receiver was registered with in onCreateView.
		context.unregisterReceiver(receiver);
		if(timerC!=null)
		{
			timerC.cancel();
		}
		if(timerO!=null)
		{
			timerO.cancel();
		}
		if(mProgressBarAnimator!=null)
	    {
		mProgressBarAnimator.cancel();
	    }
		customHandler.removeCallbacks(updateTimerThread);
		super.onDestroyView();
	}

	 @Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                             Bundle savedInstanceState) {
		 	rootView = inflater.inflate(R.layout.fragment_activematch, container, false);
		 	// Kept for registering the receiver, reading preferences, building dialogs and
		 	// starting activities for the rest of this view's life.
		 	context = container.getContext();
			((MainActivity) getActivity()).setActionBarTitle(getResources().getString(R.string.active_match));
			((MainActivity) getActivity()).mDrawerList.setItemChecked(4, true);
			
			// Registered without a scheduler handler, so onReceive runs on the main thread and may
			// touch views directly.
			receiver = new PushReceiver(new Handler());
			context.registerReceiver(receiver,new IntentFilter(
					"MyCustomIntent"));
			
			 start_Button = (Button)rootView.findViewById(R.id.start_button);
			 reject_Button = (Button)rootView.findViewById(R.id.reject_button);
			 activematch_LinearLayout = (LinearLayout)rootView.findViewById(R.id.activematch_linearlayout);
			 noactivematch_TextView = (TextView)rootView.findViewById(R.id.noactivematch_textview);
			 cancel_Button = (Button)rootView.findViewById(R.id.cancel_button);
			 delete_Button = (Button)rootView.findViewById(R.id.delete_button);
			 opponent_gamertag_ImageView = (ImageView)rootView.findViewById(R.id.opponent_gamertag_imageview);
			 creator_gamertag_ImageView = (ImageView)rootView.findViewById(R.id.creator_gamertag_imageview);
			 opponent_badge_ImageView = (ImageView)rootView.findViewById(R.id.opponent_badge_imageview);
			 creator_badge_ImageView = (ImageView)rootView.findViewById(R.id.creator_badge_imageview);
			 creator_gamertag_TextView = (TextView)rootView.findViewById(R.id.creator_gamertag_textview);
			 opponent_gamertag_TextView = (TextView)rootView.findViewById(R.id.opponent_gamertag_textview);
			 coin_amt_TextView = (TextView)rootView.findViewById(R.id.coin_amt_textview);
			 mDrawer = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
			 timer_RelativeLayout = (RelativeLayout)rootView.findViewById(R.id.timer_relativelayout);
	    	 time_TextView	= (TextView)rootView.findViewById(R.id.time_textview);
			mHoloCircularProgressBar = (HoloCircularProgressBar) rootView.findViewById(R.id.holoCircularProgressBar);
			
			// Missing values fall back to defaults; a missing console id becomes "invalid", which
			// matches neither console check below.
			SharedPreferences settings = context.getSharedPreferences(PREFS_LOGIN, prefMode);
		    user_id= settings.getInt("USER_ID", Const.DEFAULT_USERID);
			gamer_tag= settings.getString("GAMER_TAG", null);
			credits = settings.getInt("USER_CREDITS", 0);
			gcid= settings.getString("GC_ID", "invalid");
			
			 // With no console, or with a new console to be selected, this fragment is replaced by
			 // MyConsoles. The view is still built and returned; with SELECT_NEW_CONSOLE the fetch
			 // below is skipped, while with NO_CONSOLE it still runs.
			 if (gcid.equals(Const.NO_CONSOLE)) {
					Fragment mFragment = new MyConsoles();
					getFragmentManager().beginTransaction()
					.replace(R.id.frame_container, mFragment).commit();
					}
					else if (gcid.equals(Const.SELECT_NEW_CONSOLE)) {
						Fragment mFragment = new MyConsoles();
						getFragmentManager().beginTransaction()
						.replace(R.id.frame_container, mFragment).commit();
					}
			// Only stores the value; the badge picks it up when the menu is created.
			setNotifCount(credits);    
			comm = new FragmentCommunicator(this,user_id);
			commactive = new FragmentCommunicator(this);
		    Bundle bundlemain = this.getArguments();
			// Arguments mean the screen was opened for a pending match, so the drawer is locked
			// closed and its indicator disabled until a result or push unlocks it. Without
			// arguments only the delete button is shown.
			if (bundlemain != null) {
				System.out.println("bundle============1=============");
				MainActivity.mDrawerToggle.setDrawerIndicatorEnabled(false);
		    	mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
				key = bundlemain.getInt("CREATOR_KEY", Const.CREATOR_KEY_0);
				notifyId = bundlemain.getInt("notifyId", 0);
				System.out.println("*******key********"+key);
				if(key != Const.CREATOR_KEY_1){
				}
				}else
			{
				start_Button.setVisibility(View.GONE);
				reject_Button.setVisibility(View.GONE);
				cancel_Button.setVisibility(View.GONE);
				delete_Button.setVisibility(View.VISIBLE);
			}
			// The progress dialog shown here is hidden by whichever fetch handler runs.
			if(!gcid.equals(Const.SELECT_NEW_CONSOLE))
			{
			Utils.showProgressDialog(context);
			getActivematch();
			}
			// Cancels the creator's deadline timer and stops the tick loop before sending the
			// start request, so the automatic reject cannot fire while that request is pending.
			start_Button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if(timerC!=null)
					{
						timerC.cancel();
						timerC = null;
					}
						customHandler.removeCallbacks(updateTimerThread);
					 	Utils.showProgressDialog(context);
						requestType = Const.REQUEST_TYPE_6;
						FragmentCommunicator comm = new FragmentCommunicator(ActiveMatch.this, user_id);
						comm.getstartmatchProcess( user_id, matchId, requestType, notifyId, context);
				}
			});
			
			// Sends REQUEST_TYPE_3, the same request the creator's deadline task sends when time
			// runs out, after stopping that deadline first.
			reject_Button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if(timerC!=null)
					{
						timerC.cancel();
						timerC = null;
					}
					customHandler.removeCallbacks(updateTimerThread);
					 requestType = Const.REQUEST_TYPE_3;
				        Utils.showProgressDialog(context);
				        creatorReject(requestType);
				}
			});
			
			// Cancels the opponent's deadline task and timer first, so the automatic cancel and
			// this manual one are not both sent.
			cancel_Button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if(delayedThreadStartTaskO!=null)
					{
						delayedThreadStartTaskO.cancel();  
					}
					if(timerO!=null)
					{
						timerO.cancel();
						timerO = null;
					}
					customHandler.removeCallbacks(updateTimerThread);
					Utils.showProgressDialog(context);
					opponentCancel();
				}
			});
			
			// Stops any opponent deadline, then sends the delete through a communicator built with
			// the same five-argument constructor as opponentCancel.
			delete_Button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if(delayedThreadStartTaskO!=null)
					{
						System.out.println("delayedThreadStartTaskO*******NULL");
						delayedThreadStartTaskO.cancel();
					}
					if(timerO!=null)
					{
						timerO.cancel();
						timerO = null;
					}
					Utils.showProgressDialog(context);
					FragmentCommunicator comm = new FragmentCommunicator(ActiveMatch.this, 1, 2, 3, 4, 5);
					comm.getdeletematchProcess(user_id, matchId, gamer_tag, context);	
				}
			});
			
			// Passed to every info dialog; its only action hides the dialog most recently stored
			// in mydialog.
			myListener = new InfoDialog.infoOnClickListener() {
				
				@Override
				public void onButtonClick() {
					mydialog.hide();
				}
				};

	        return rootView;
		 
	 }
	 
	 /**
	  * Sets the label used in the join dialogs' text; a console type matching neither pair leaves
	  * the earlier value, null at first.
	  */
	 private void consoleChecker() {
			if(consoleType == Const.CONSOLE_TYPE_XBOX360 || consoleType == Const.CONSOLE_TYPE_XBOXONE)
			{ 
			consoleName = "Gamer Tag";
			}
			else if(consoleType == Const.CONSOLE_TYPE_PS3||consoleType == Const.CONSOLE_TYPE_PS4)
			{ 
			consoleName = "PSN";
			}
			
			}
	 
	    /**
	     * The badge text is set once here from mNotifCount; later calls to setNotifCount do not
	     * change a menu that is already shown.
	     */
	    @Override
		public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		   inflater.inflate(R.menu.main, menu);
		   notifCount = (Button) menu.findItem(R.id.badge).getActionView().findViewById(R.id.notif_count);
		   notifCount.setText(String.valueOf(mNotifCount));
			super.onCreateOptionsMenu(menu, inflater);
		}
		
		private void setNotifCount(int count) {
			mNotifCount = count;
			}
		
		/**
		 * The badge click is consumed and does nothing; returning false for other items lets the
		 * activity handle them.
		 */
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
	    // Handle item selection
	    switch (item.getItemId()) {
        case R.id.badge:
        	
            return true;
	    default:
	    	return false;
	    }
		}
	 
	 /**
	  * Uses recieverUserId and matchId from the last fetch, so it must come after
	  * activeDataReceived has run for a match, or it sends zeros.
	  */
	 protected void creatorReject(int requestType) {
		 comm.getrejectmatchProcess(user_id, recieverUserId, matchId, requestType, notifyId, context);		
		}
	 
	/**
	 * Called both by the cancel button and by the opponent's deadline task once time runs out.
	 */
	protected void opponentCancel() {
		 
			FragmentCommunicator comm = new FragmentCommunicator (ActiveMatch.this, 1, 2, 3, 4, 5);
			comm.doCancelMatchOpponent(user_id, matchId, gamer_tag,context);
			}
	 
	/**
	 * Its outcome is handled by activeDataReceived or activeReceivedError, which both hide the
	 * progress dialog.
	 */
	private void getActivematch() {
		
		commactive.getactivematchProcess(user_id,context);			
			
	}
	 
	@Override
	public void onResume() {
		((MainActivity) getActivity()).setActionBarTitle(getResources().getString(R.string.active_match));
		((MainActivity) getActivity()).mDrawerList.setItemChecked(4, true);
		// Later resumes hide the timer panel and fetch again, so the screen matches the server
		// after the user comes back.
		if(firstTime == 0)
	    {   firstTime = 1;  }
		   else{
			   System.out.println("******ONRESUME********");
			   timer_RelativeLayout.setVisibility(View.GONE);	
			   Utils.showProgressDialog(context);
			   getActivematch();
		       }
		super.onResume();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Picks a random target in the range 0 to 2 and animates to it over 1000 ms.
	 */
	private void animate(final HoloCircularProgressBar progressBar, final Animator.AnimatorListener listener) {
        final float progress = (float) (Math.random() * 2);
        int duration = 1000;
       animate(progressBar, listener, progress, duration);
    }
   
	/**
	 * Animates the bar's "progress" property toward the given value over duration milliseconds.
	 * The animator is stored in mProgressBarAnimator so that every path ending a countdown can
	 * cancel it.
	 */
	private void animate(final HoloCircularProgressBar progressBar, final Animator.AnimatorListener listener,
            final float progress, final int duration) {

        mProgressBarAnimator = ObjectAnimator.ofFloat(progressBar, "progress", progress);
        mProgressBarAnimator.setDuration(duration);

        mProgressBarAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationCancel(final Animator animation) {
                mProgressBarAnimator.end();
                System.out.println("*3");
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
            	System.out.println("animation Stopped");
            	 customHandler.removeCallbacks(updateTimerThread);
                progressBar.setProgress(progress);
            }

            @Override
            public void onAnimationRepeat(final Animator animation) {
            	 System.out.println("*4");
            }

            @Override
            public void onAnimationStart(final Animator animation) {
            	System.out.println("*5");
            }
        });
        if (listener != null) {
        	System.out.println("*7");
            mProgressBarAnimator.addListener(listener);
        }
        mProgressBarAnimator.reverse();
        mProgressBarAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
            	System.out.println("*1");
                progressBar.setProgress((Float) animation.getAnimatedValue());
            }
        });
        System.out.println("*6");
        // The marker is set to the target before the animation starts.
        progressBar.setMarkerProgress(progress);
        mProgressBarAnimator.start();
    }
	
	/**
	 * "0" means a match exists and "1" means none; any other code changes nothing except hiding
	 * the progress dialog.
	 */
	@Override
	public void activeDataReceived(ActiveMatchDetails activeobj) {
		Utils.hideProgressDialog();
		if (activeobj.getResult().getStc().equals("0")) {
			reject_Button.setVisibility(View.GONE);
			timer_RelativeLayout.setVisibility(View.GONE);
			noactivematch_TextView.setVisibility(View.GONE);
			activematch_LinearLayout.setVisibility(View.VISIBLE); 
			// The receiver is the other party: with user 7, creator 7 and opponent 9, it becomes
			// 9. If the user is neither, the earlier value is kept.
			if (user_id == activeobj.getMatchVO().getOpponentUserId())
				recieverUserId = activeobj.getMatchVO().getCreatorUserId();
	       else if (user_id == activeobj.getMatchVO().getCreatorUserId())
				recieverUserId = activeobj.getMatchVO().getOpponentUserId();  
			matchId = activeobj.getMatchVO().getMatchId();
			Utils.badgeSelector(
					activeobj.getMatchVO().getUserBadgeId(),
					creator_badge_ImageView, context);
			
			Utils.badgeSelector(
					activeobj.getMatchVO().getOpponentBadgeId(),
					opponent_badge_ImageView, context);
			creator_gamertag_TextView.setText(activeobj.getMatchVO().getCreatorGcTag());
			opponent_gamertag_TextView.setText(activeobj.getMatchVO().getOpponentGamerTag());
			coin_amt_TextView.setText("Match for  "+activeobj.getMatchVO().getMatchCoin());
			consoleType = activeobj.getMatchVO().getConsoleType();
			consoleChecker();
			// gamerDpsn is set only when the user holds the expected role, otherwise the dialog
			// shows the previous value. Resetting key keeps later refetches from opening the
			// dialog again.
			if(key == Const.CREATOR_KEY_1)
			{  
				if(user_id == activeobj.getMatchVO().getCreatorUserId())
			   gamerDpsn = activeobj.getMatchVO().getOpponentGamerTag();
			  showCreatorDialog();
		      key = Const.CREATOR_KEY_0;
			}
			else if(key == Const.CREATOR_KEY_2)
			{  
			 if(user_id == activeobj.getMatchVO().getOpponentUserId())
			   gamerDpsn = activeobj.getMatchVO().getCreatorGcTag();
			  showOpponentDialog();
		      key = Const.CREATOR_KEY_0;
			}
			matchStatus = activeobj.getMatchVO().getStatus();
			System.out.println("*********matchStatus********"+matchStatus);
		} else if (activeobj.getResult().getStc().equals("1")) {
			activematch_LinearLayout.setVisibility(View.GONE);
			noactivematch_TextView.setVisibility(View.VISIBLE);
			}
			}

	/**
	 * Two-step dialog for the opponent: the first shows the creator's tag, its yes button opens an
	 * info dialog, and that dialog's OK starts the countdown. Both dialogs can be cancelled, so
	 * backing out skips the countdown entirely.
	 */
	private void showOpponentDialog() {
		
		LayoutInflater inflater = LayoutInflater.from(context);
    	final View joinDialogView = inflater.inflate(R.layout.custom_join_dialog, null);
    	final AlertDialog joinDialog = new AlertDialog.Builder(context).create();
    	joinDialog.setView(joinDialogView);
    	joinDialog.setCancelable(true);
    	joinDialog.setCanceledOnTouchOutside(true);
    	TextView matter_TextView = (TextView) joinDialogView.findViewById(R.id.txt_dia);
		Button btn_no = (Button) joinDialogView.findViewById(R.id.btn_no);
		btn_no.setVisibility(View.GONE);
	    matter_TextView.setText("Please add user on your console with "+consoleName+"  ('"+gamerDpsn+"').");
    	 joinDialogView.findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
	               
			@Override
			public void onClick(View v) {
			    	 LayoutInflater inflater = LayoutInflater.from(context);
			    	 final View joinlastDialogView  = inflater.inflate(R.layout.activity_info_dialog, null);
			    	 final AlertDialog joinDialogjoinlast = new AlertDialog.Builder(context).create();
			    	 joinDialogjoinlast.setView(joinlastDialogView);
			    	 joinDialogjoinlast.setCancelable(true);
			    	 joinDialogjoinlast.setCanceledOnTouchOutside(true);
			    	 // A new Timer is made on each yes press; the previous one is cancelled first
			    	 // so only one opponent deadline can be pending.
			    	 if(timerO!=null)
			    	 {
			    		 timerO.cancel();
			    	 }
			    	 timerO = new Timer();
			    	 Button button = (Button) joinlastDialogView.findViewById(R.id.ok_button);
			    	 button.setOnClickListener(new View.OnClickListener()
				     {

						@Override
						public void onClick(View v) {
							joinDialogjoinlast.dismiss();
							joinDialog.dismiss();
							start_Button.setVisibility(View.GONE);
		        	    	reject_Button.setVisibility(View.GONE);
		    	    		cancel_Button.setVisibility(View.VISIBLE);
		    	    		opponent_gamertag_ImageView.setVisibility(View.VISIBLE);
		    	    		creator_gamertag_ImageView.setVisibility(View.VISIBLE);
		    	    		timer_RelativeLayout.setVisibility(View.VISIBLE);
		    	    		
		    	    		// Resetting startTime right before the first tick makes the display
		    	    		// start at 0:00.
		    	    		startTime = SystemClock.uptimeMillis();
		                    customHandler.postDelayed(updateTimerThread, 0);
		    	    		
		    	    		 // The ring and the deadline task below use the same
		    	    		 // TIMER_OPPONENT_WAITING delay in milliseconds, so the ring runs out
		    	    		 // as the automatic cancel is sent.
		    	    		 animate(mHoloCircularProgressBar,null, 1.0f, Const.TIMER_OPPONENT_WAITING);
		    	    		 mHoloCircularProgressBar.setMarkerProgress(1.0f);
		    	    		 // The task runs on the Timer thread, so it posts opponentCancel back
		    	    		 // through handler instead of calling it directly.
		    	    		 delayedThreadStartTaskO = new TimerTask() {
							        @Override
							        public void run() {
							            handler.post(new Runnable() {
							                public void run() {		                	
							                	System.out.println("CREATOR_KEY_2-------TIMER IS RUNNI-**********");
							                	opponentCancel();
							                }
							            });
							        }
							    };
		    	    		timerO.schedule(delayedThreadStartTaskO, Const.TIMER_OPPONENT_WAITING);
		    	    		
						}
					  });
			         joinDialogjoinlast.show();
				}
	               });
	    joinDialog.show();
	}

	/**
	 * Same two-step flow for the creator, but neither dialog can be cancelled, so the creator
	 * always reaches the countdown. The creator's state shows only reject, and the deadline sends
	 * a reject with REQUEST_TYPE_3.
	 */
	private void showCreatorDialog() {
		LayoutInflater inflater = LayoutInflater.from(context);
    	 final View joinDialogView = inflater.inflate(R.layout.custom_join_dialog, null);
    	 final AlertDialog joinDialog = new AlertDialog.Builder(context).create();
    	 joinDialog.setView(joinDialogView);
    	 joinDialog.setCancelable(false);
    	 TextView matter_TextView = (TextView) joinDialogView.findViewById(R.id.txt_dia);
 		Button btn_no = (Button) joinDialogView.findViewById(R.id.btn_no);
 		btn_no.setVisibility(View.GONE);
    	 matter_TextView.setText("Please add user on your console with "+consoleName+"  ('"+gamerDpsn+"').");
    	 joinDialogView.findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
	               
	        @Override
			public void onClick(View v) {
	        	LayoutInflater inflater = LayoutInflater.from(context);
		    	 final View joinlastDialogView  = inflater.inflate(R.layout.activity_info_dialog, null);
		    	 final AlertDialog joinDialogjoinlast = new AlertDialog.Builder(context).create();
		    	 joinDialogjoinlast.setView(joinlastDialogView);
		    	 joinDialogjoinlast.setCancelable(false);
	        	 timerC = new Timer();
		    	 Button button = (Button) joinlastDialogView.findViewById(R.id.ok_button);
		    	 button.setOnClickListener(new View.OnClickListener()
			     {

					@Override
					public void onClick(View v) {
						start_Button.setVisibility(View.GONE);
						reject_Button.setVisibility(View.VISIBLE);
						cancel_Button.setVisibility(View.GONE);
						opponent_gamertag_ImageView.setVisibility(View.GONE);
						creator_gamertag_ImageView.setVisibility(View.VISIBLE);
	    	    		timer_RelativeLayout.setVisibility(View.VISIBLE);
	    	    		
	    	    		startTime = SystemClock.uptimeMillis();
	                    customHandler.postDelayed(updateTimerThread, 0);
	    	    		
	    	    		 // Ring and deadline share TIMER_CREATOR_WAITING, so both end together.
	    	    		 animate(mHoloCircularProgressBar,null, 1.0f, Const.TIMER_CREATOR_WAITING);
	    	    		 mHoloCircularProgressBar.setMarkerProgress(1.0f);
						joinDialogjoinlast.dismiss();
						joinDialog.dismiss();	            	
						delayedThreadStartTaskC = new TimerTask() {
							@Override
							public void run() {
								handler.post(new Runnable() {
									public void run() {
										System.out
												.println("CREATOR_KEY_1*******TIMER IS RUNNIBF**********");
										requestType = Const.REQUEST_TYPE_3;
										creatorReject(requestType);
									}
								});
							}
						};
						timerC.schedule(delayedThreadStartTaskC, Const.TIMER_CREATOR_WAITING);
	
					  }
				});
	        	 joinDialogjoinlast.show();
			}
		});
	    joinDialog.show();
	}

	@Override
	public void activeReceivedError(String msg) {
		Utils.hideProgressDialog();
		System.out.println("errorrrrrr");
		AlertCustomDialog dialog = new AlertCustomDialog(getActivity(), "dummy");
		dialog.show();
	}

	@Override
	public void commonDataReceived(CommonStatus commonobj) {
		Utils.hideProgressDialog();
		MainActivity.mDrawerToggle.setDrawerIndicatorEnabled(true);
		mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
		 if(commonobj.getStc().equals("0")){
			 System.out.println("============12=============");
			 Intent intent2 = new Intent(context,WaitingScreen.class);
		  	 startActivity(intent2);
		 }
		 else if(commonobj.getStc().equals("1"))
		 {
			 System.out.println("============13=============");
		 }

	}
	
	@Override
	public void commonReceivedError(String msg) {
		
		if(delayedThreadStartTaskO!=null)
		{
			delayedThreadStartTaskO.cancel();
		}
		
		if(delayedThreadStartTaskC!=null)
		{
			delayedThreadStartTaskC.cancel();
		}
		
		if(timerO!=null)
		{
			timerO.cancel();
			timerO = null;
		}
		if(timerC!=null)
		{
			timerC.cancel();
			timerC = null;
		}
		if(mProgressBarAnimator!=null)
	    {
		mProgressBarAnimator.cancel();
	    }
		customHandler.removeCallbacks(updateTimerThread);
		delete_Button.setVisibility(View.VISIBLE);
		reject_Button.setVisibility(View.GONE);
		timer_RelativeLayout.setVisibility(View.GONE);
		start_Button.setVisibility(View.GONE);
		creator_gamertag_ImageView.setVisibility(View.GONE);
		opponent_gamertag_ImageView.setVisibility(View.GONE);
		Utils.hideProgressDialog();
		MainActivity.mDrawerToggle.setDrawerIndicatorEnabled(true);
		mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
		AlertCustomDialog dialog = new AlertCustomDialog(getActivity(), "dummy");
		dialog.show();

	}

	@Override
	public void cancelDataReceived(CreatorOpponentCancelStatus cancelobj) {
		MainActivity.mDrawerToggle.setDrawerIndicatorEnabled(true);
		mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
		Utils.hideProgressDialog();
		if(cancelobj.getStc().equals("0"))
		 {	
			 infoDialog(cancelobj.getStd());
			 if(timerC!=null)
			    {
				timerC.cancel();
				timerC = null;
			    }
			 if(delayedThreadStartTaskO!=null)
				{
					delayedThreadStartTaskO.cancel();
				}
				
				if(timerO!=null)
				{
					timerO.cancel();
					timerO = null;
				}
			 if(mProgressBarAnimator!=null)
		    {
			mProgressBarAnimator.cancel();
		    }
		  handler.removeCallbacks(delayedThreadStartTaskO);
		  customHandler.removeCallbacks(updateTimerThread);
		  timer_RelativeLayout.setVisibility(View.GONE);	
		  opponent_gamertag_ImageView.setVisibility(View.GONE);
		  creator_gamertag_ImageView.setVisibility(View.GONE);
		  commactive.getactivematchProcess(user_id,context);
		  mHoloCircularProgressBar.setVisibility(View.GONE);
		 }
		 else if(cancelobj.getStc().equals("1"))
		 {
			 infoDialog(cancelobj.getStd());
		 }
		
	}
	
	/**
	 * Puts back the same title and drawer selection that onResume sets.
	 */
	public void commonDrawer() {
		((MainActivity) getActivity()).setActionBarTitle(getResources().getString(R.string.active_match));
		((MainActivity) getActivity()).mDrawerList.setItemChecked(4, true);
	}

	@Override
	public void cancelReceivedError(String msg) {
		MainActivity.mDrawerToggle.setDrawerIndicatorEnabled(true);
		mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
		Utils.hideProgressDialog();
	
		timer_RelativeLayout.setVisibility(View.GONE);	
		opponent_gamertag_ImageView.setVisibility(View.GONE);
		creator_gamertag_ImageView.setVisibility(View.GONE);
		commactive.getactivematchProcess(user_id,context);
		mHoloCircularProgressBar.setVisibility(View.GONE);
		AlertCustomDialog dialog = new AlertCustomDialog(getActivity(), "dummy");
		dialog.show();

	}
	
	@Override
	public void rejectbycreatorDataReceived(CommonStatus rejectbycreatorobj) {
		System.out.println("============21=============");
		Utils.hideProgressDialog();
		if(rejectbycreatorobj.getStc().equals("0"))
		 {
			if(delayedThreadStartTaskC!=null)
			{
				delayedThreadStartTaskC.cancel();
			}
			
			if(timerO!=null)
			{
				timerO.cancel();
				timerO = null;
			}
			if(timerC!=null)
			{
				timerC.cancel();
				timerC = null;
			}
			if(mProgressBarAnimator!=null)
		    {
			mProgressBarAnimator.cancel();
		    }
			customHandler.removeCallbacks(updateTimerThread);
			rejectStatus = 1;
			MainActivity.mDrawerToggle.setDrawerIndicatorEnabled(true);
			mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
			delete_Button.setVisibility(View.VISIBLE);
			reject_Button.setVisibility(View.GONE);
			timer_RelativeLayout.setVisibility(View.GONE);
			start_Button.setVisibility(View.GONE);
			creator_gamertag_ImageView.setVisibility(View.GONE);
			opponent_gamertag_ImageView.setVisibility(View.GONE);
			MainActivity.mDrawerToggle.setDrawerIndicatorEnabled(true);
			mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
			getActivematch();
			infoDialog(rejectbycreatorobj.getStd());
		 }
		 else if(rejectbycreatorobj.getStc().equals("1"))
		 {
			 infoDialog(rejectbycreatorobj.getStd());
		 }
		
	}
	
	/**
	 * Each call replaces mydialog, so myListener and a type "6" push only hide the newest dialog.
	 * It cannot be cancelled, so its button is the only way out.
	 */
	private void infoDialog(String std) {
		mydialog = new InfoDialog(context, myListener, std);
    	mydialog.show();
 		mydialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
 		mydialog.setCancelable(false);
	}
	
	@Override
	public void commonopponentDataReceived(CommonStatus commonobj) {
		if(delayedThreadStartTaskO!=null)
		{
			delayedThreadStartTaskO.cancel();
		}
		
		if(delayedThreadStartTaskC!=null)
		{
			delayedThreadStartTaskC.cancel();
		}
		
		if(timerO!=null)
		{
			timerO.cancel();
			timerO = null;
		}
		if(timerC!=null)
		{
			timerC.cancel();
			timerC = null;
		}
		if(mProgressBarAnimator!=null)
	    {
		mProgressBarAnimator.cancel();
	    }
		customHandler.removeCallbacks(updateTimerThread);
		MainActivity.mDrawerToggle.setDrawerIndicatorEnabled(true);
		mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
		delete_Button.setVisibility(View.VISIBLE);
		reject_Button.setVisibility(View.GONE);
		timer_RelativeLayout.setVisibility(View.GONE);
		start_Button.setVisibility(View.GONE);
		creator_gamertag_ImageView.setVisibility(View.GONE);
		opponent_gamertag_ImageView.setVisibility(View.GONE);
		getActivematch();
		MainActivity.mDrawerToggle.setDrawerIndicatorEnabled(true);
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
		}

	@Override
	public void deleteDataReceived(CreatorOpponentCancelStatus deleteobj) {
		Utils.hideProgressDialog();
		if(deleteobj.getStc().equals("0"))
		 {
			mHoloCircularProgressBar.setVisibility(View.GONE);
			getActivematch();
			infoDialog(deleteobj.getStd());
		
		 }
		else if(deleteobj.getStc().equals("1"))
		{
			
		}
	}

	@Override
	public void deleteReceivedError(String msg) {
		Utils.hideProgressDialog();
		AlertCustomDialog dialog = new AlertCustomDialog(getActivity(), "dummy");
		dialog.show();

		}
	
	
	/**
	 * Acts on pushes by their "pushType" extra. Every type that reaches an end state cancels the
	 * same timers, tasks, animator and tick loop that the request handlers do, so a push and a
	 * response can arrive in either order.
	 */
	public class PushReceiver extends BroadcastReceiver {

		private final Handler handler;

		public PushReceiver(Handler handler) {
			this.handler = handler;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			System.out.println("============14=============");
			Bundle extras = intent.getExtras();
			// Drops repeated notifyIds. When the extra is missing, getString gives null, which
			// never equals notiTemp, so the push is handled and notiTemp becomes "null"; later
			// pushes without an id are then dropped.
			if (!(notiTemp.equals(extras.getString("notifyId")))) {
			notiTemp = String.valueOf(extras.getString("notifyId"));
			String pushType = extras.getString("pushType", "");
			String pushTitle = extras.getString("pushTitle");
			String alertMsg = extras.getString("alertMsg");
			String notifyId = extras.getString("notifyId");
			String badgeNumber = extras.getString("badgeNumber");
			System.out.println("===========PuSH NOTIFICATION=============");
			System.out.println(pushType+pushTitle+alertMsg+notifyId+badgeNumber);
			final String callFrom = pushType;
			final Fragment mFragment = new Notification();
			final Bundle bundle = new Bundle();
			bundle.putInt("NOTIFICATION_KEY", Const.NOTIFICATION_KEY_VALUE_1);
			// Dialogs are shown only while the fragment still has a view; getView is null once the
			// view is destroyed.
			final View viewer = getView();
			// Type "1" opens the notification dialog only when none of the start, cancel or reject
			// buttons is showing, so it does not interrupt a match in progress.
			if (callFrom.equals("1")) {
				System.out.println("********PUSH_MESSAGE_TYPE_1**********");
				if(start_Button.isShown() || cancel_Button.isShown() || reject_Button.isShown()){
					//Do Nothing
				} else {
					if (viewer != null) {
				        if (mGetImageDialog == null)
						showNotificationDialog(viewer,mFragment, bundle);				       
					}
				}
			    System.out.println("*******KEY*******"+key);
			} else if (callFrom.equals("2")) {
				System.out.println("********PUSH_MESSAGE_TYPE_2**********");
			} else if (callFrom.equals("3"))
			{
				System.out.println("********PUSH_MESSAGE_TYPE_3**********");
				MainActivity.mDrawerToggle.setDrawerIndicatorEnabled(true);
				mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
				if(delayedThreadStartTaskO!=null)
				{
					delayedThreadStartTaskO.cancel();
				}
				
				if(timerO!=null)
				{
					timerO.cancel();
					timerO = null;
				}
				customHandler.removeCallbacks(updateTimerThread);
				timer_RelativeLayout.setVisibility(View.GONE);
				activematch_LinearLayout.setVisibility(View.GONE); 
				noactivematch_TextView.setVisibility(View.VISIBLE);
				if (viewer != null) {
			        if (mGetImageDialog == null)
			        showNotificationDialog(viewer,mFragment, bundle);
			    }
				
			} else if (callFrom.equals("4")) {
				if(rejectStatus != 1){
				System.out.println("********PUSH_MESSAGE_TYPE_4**********");
				if(delayedThreadStartTaskC!=null)
				{
					delayedThreadStartTaskC.cancel();
				}
				if(timerO!=null)
				{
					timerO.cancel();
					timerO = null;
				}
				if(timerC!=null)
				{
					timerC.cancel();
					timerC = null;
				}
				if(mProgressBarAnimator!=null)
			    {
				mProgressBarAnimator.cancel();
			    }
				customHandler.removeCallbacks(updateTimerThread);
				timer_RelativeLayout.setVisibility(View.GONE);	
				opponent_gamertag_ImageView.setVisibility(View.VISIBLE);
				creator_gamertag_ImageView.setVisibility(View.VISIBLE);
				start_Button.setVisibility(View.VISIBLE);	
				delete_Button.setVisibility(View.GONE);
				reject_Button.setVisibility(View.VISIBLE);
				cancel_Button.setVisibility(View.GONE);
				rejectStatus = 0;
				}
			} else if (callFrom.equals("5")) {
				System.out.println("********PUSH_MESSAGE_TYPE_5**********");
				MainActivity.mDrawerToggle.setDrawerIndicatorEnabled(true);
				mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
				mHoloCircularProgressBar.setVisibility(View.GONE);
				if(delayedThreadStartTaskC!=null)
				{
					delayedThreadStartTaskC.cancel();
				}
				if(timerC!=null)
				{
					timerC.cancel();
					timerC = null;
				}
				if(delayedThreadStartTaskO!=null)
				{
					delayedThreadStartTaskO.cancel();
				}
				if(timerO!=null)
				{
					timerO.cancel();
					timerO = null;
				}
				if(mProgressBarAnimator!=null)
			    {
				mProgressBarAnimator.cancel();
			    }
				customHandler.removeCallbacks(updateTimerThread);
				activematch_LinearLayout.setVisibility(View.VISIBLE); 
				delete_Button.setVisibility(View.VISIBLE);
				creator_gamertag_ImageView.setVisibility(View.GONE);
				opponent_gamertag_ImageView.setVisibility(View.GONE);
				opponent_gamertag_TextView.setVisibility(View.GONE);
				start_Button.setVisibility(View.GONE);
				timer_RelativeLayout.setVisibility(View.GONE);
				reject_Button.setVisibility(View.GONE);
				cancel_Button.setVisibility(View.GONE);
			
				if (viewer != null) {
			        if (mGetImageDialog == null)
			        showNotificationDialog(viewer, mFragment, bundle);
			    }
				
			} else if (callFrom.equals("6")) {
				System.out.println("********PUSH_MESSAGE_TYPE_6**********");
				if(mydialog!=null)
				{
				mydialog.hide();	
				}
				if(delayedThreadStartTaskC!=null)
				{
					delayedThreadStartTaskC.cancel();
				}
				if(delayedThreadStartTaskO!=null)
				{
					delayedThreadStartTaskO.cancel();
				}
				if(timerO!=null)
				{
					timerO.cancel();
					timerO = null;
				}
				if(timerC!=null)
				{
					timerC.cancel();
					timerC = null;
				}
				if(mProgressBarAnimator!=null)
			    {
				mProgressBarAnimator.cancel();
			    }
				if(delayedThreadStartTaskO!=null)
				{
					handler.removeCallbacks(delayedThreadStartTaskO);
				}
				customHandler.removeCallbacks(updateTimerThread);
				MainActivity.mDrawerToggle.setDrawerIndicatorEnabled(true);
				mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
				Intent intent1 = new Intent(context,WaitingScreen.class);
		    	context.startActivity(intent1);
			} else if (callFrom.equals("15")) {
				if(mProgressBarAnimator!=null)
			    {
				mProgressBarAnimator.cancel();
			    }
				System.out.println("match expired");
				MainActivity.mDrawerToggle.setDrawerIndicatorEnabled(true);
				mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
				if(delayedThreadStartTaskC!=null)
				{
					delayedThreadStartTaskC.cancel();
				}
				if(timerC!=null)
				{
					timerC.cancel();
					timerC = null;
				}
				if(delayedThreadStartTaskO!=null)
				{
					delayedThreadStartTaskO.cancel();
				}
				if(timerO!=null)
				{
					timerO.cancel();
					timerO = null;
				}
				if(mProgressBarAnimator!=null)
			    {
				mProgressBarAnimator.cancel();
			    }
				customHandler.removeCallbacks(updateTimerThread);
				activematch_LinearLayout.setVisibility(View.VISIBLE); 
				delete_Button.setVisibility(View.VISIBLE);
				creator_gamertag_ImageView.setVisibility(View.GONE);
				opponent_gamertag_ImageView.setVisibility(View.GONE);
				opponent_gamertag_TextView.setVisibility(View.GONE);
				start_Button.setVisibility(View.GONE);
				timer_RelativeLayout.setVisibility(View.GONE);
				reject_Button.setVisibility(View.GONE);
				cancel_Button.setVisibility(View.GONE);
				Fragment mFragmente = new Notification();
				if (viewer != null) {
					if (mGetImageDialog == null)
						showNotificationDialog(viewer, mFragmente, bundle);
				}
			}
			
			else if (callFrom.equals("7")) {
				// Type "7" offers the notification only while the countdown ring is not showing.
				if (!mHoloCircularProgressBar.isShown()) {
				System.out.println("============91=============");
				System.out.println("********PUSH_MESSAGE_TYPE_7**********");
						if (viewer != null) {
					        if (mGetImageDialog == null)
					        showNotificationDialog(viewer,mFragment, bundle);
					    }
				}
			}
			
			System.out.println("notiTemp****inside"+notiTemp);
			}
		}
	}
	
	public void openNotification(Context context)
	{
	}

	/**
	 * Shows a full-screen translucent dialog. OK replaces this fragment with the given one and
	 * cancel only closes the dialog.
	 */
	public void showNotificationDialog(final View viewer,final Fragment mFragment, final Bundle bundle) {
    	// dialog
    	mGetImageDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
    	mGetImageDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
    	mGetImageDialog.setContentView(R.layout.notification_dialog);    
    	WindowManager.LayoutParams params = new  WindowManager.LayoutParams();
        Window window   = mGetImageDialog.getWindow();
        // Copying the window's current attributes first keeps its other settings while width and
        // height are forced to fill the screen.
        params.copyFrom(window.getAttributes());
        params.width    = WindowManager.LayoutParams.MATCH_PARENT;
        params.height   = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        Button ok_Button = (Button)mGetImageDialog.findViewById(R.id.ok_button);
        Button cancel__Button = (Button)mGetImageDialog.findViewById(R.id.cancel_button);
        ImageView img = (ImageView)mGetImageDialog.findViewById(R.id.msg_icon_imageview);
        TextView title_TextView = (TextView)mGetImageDialog.findViewById(R.id.title_textview);
        TextView matter_TextView = (TextView)mGetImageDialog.findViewById(R.id.matter_textview);
		
        ok_Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mGetImageDialog.dismiss();			
				// The arguments are set before the transaction, while the new fragment is not yet
				// attached, which setArguments requires.
				mFragment.setArguments(bundle);
				getFragmentManager().beginTransaction()
						.replace(R.id.frame_container,
								mFragment)
						.commit();
			}	  
		});
        cancel__Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mGetImageDialog.dismiss();
				// Clearing the field lets the push receiver show a dialog again.
				mGetImageDialog = null;
			}		  
		});
	
		mGetImageDialog.show();
    }
	
	/**
	 * Prints elapsed time since startTime as minutes and zero-padded seconds. For example, 125,430
	 * ms gives 125 seconds, which is 2 minutes and 5 seconds, shown as "2:05". uptimeMillis does
	 * not advance while the device is in deep sleep, so the display can fall behind the wall
	 * clock.
	 */
	private Runnable updateTimerThread = new Runnable() 
	{
	   public void run() 
	   {
		   System.out.println("updateTimerThread");  		  
	        timeInMilliseconds = SystemClock.uptimeMillis() - startTime;
	        updatedTime = timeSwapBuff + timeInMilliseconds;
	        int secs = (int) (updatedTime / 1000);              
	        int mins = secs / 60;
	        secs = secs % 60;              
	        int milliseconds = (int) (updatedTime % 1000);             
	        time_TextView.setText("" + mins + ":" + String.format("%02d", secs)); 
	        // Reposts itself with no delay, so it runs again whenever the main queue reaches it.
	        // Only customHandler.removeCallbacks stops it, which is why every end path calls that.
	        customHandler.postDelayed(this, 0);
	   }
	};
	
}
