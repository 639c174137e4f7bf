/*
 * Lets the signed-in user report how the current match ended, then sends them on according to the
 * server's reply. onCreate reads the user id from the "configurationlogin" preferences, shows a
 * blocking progress dialog and asks the Communicator for the match details.
 * playdetailsDataReceived fills in the gamertags, coin amount and badges, and stores matchId and
 * the other player's id in fields. Each of the three buttons sets resultCode and opens a
 * confirmation dialog; confirming calls matchResult, which sends the result.
 * matchresultDataReceived then opens the image upload screen or the user result screen, depending
 * on the returned code.
 */
package com.elneren.futwager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elneren.futwager.communication.Communicator;
import com.elneren.futwager.dialog.AlertCustomDialog;
import com.elneren.futwager.interfaces.WebServiceMethods;
import com.elneren.futwager.response.MatchResult;
import com.elneren.futwager.response.PlayingMatchDetails;
import com.elneren.futwager.utils.Const;
import com.elneren.futwager.utils.Utils;

public class ResultScreen extends WebServiceMethods{
	/*
	 * Global variables for Login preference
	 */
	int prefMode = Activity.MODE_PRIVATE;
	public static final String PREFS_LOGIN = "configurationlogin";
	/**
	 * Static, so it belongs to the class rather than to one screen instance. Each show assigns a
	 * fresh dialog, and hidePDialog sets it back to null so a second hide does nothing.
	 */
	public static ProgressDialog pDialog;
	ImageView opponent_badge_ImageView, creator_badge_ImageView;
	Button won_Button, lost_Button, draw_Button;
	/**
	 * matchId and recieverUserId stay 0 until a successful details reply sets them. resultCode
	 * holds whichever result button was pressed last.
	 */
	int user_id,matchId,resultCode,recieverUserId;
	TextView creator_gamertag_TextView;
	TextView opponent_gamertag_TextView;
	TextView coin_amt_TextView;
	/**
	 * Kept as a field so that matchResult reuses the Communicator created in onCreate, which was
	 * built with this activity.
	 */
	Communicator comm;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_matchresult);
		opponent_badge_ImageView = (ImageView) findViewById(R.id.opponent_badge_imageview);
		creator_badge_ImageView = (ImageView) findViewById(R.id.creator_badge_imageview);
		creator_gamertag_TextView = (TextView) findViewById(R.id.creator_gamertag_textview);
		opponent_gamertag_TextView = (TextView) findViewById(R.id.opponent_gamertag_textview);
		coin_amt_TextView = (TextView) findViewById(R.id.coin_amt_textview);
		won_Button = (Button) findViewById(R.id.won_button);
		lost_Button = (Button) findViewById(R.id.lost_button);
		draw_Button = (Button) findViewById(R.id.draw_button);
		
		SharedPreferences settings = this.getSharedPreferences(PREFS_LOGIN,prefMode);
		// Falls back to Const.DEFAULT_USERID when no login has been stored.
		user_id = settings.getInt("USER_ID", Const.DEFAULT_USERID);
		// Not cancelable, so it blocks input until a details callback dismisses it. The result
		// buttons therefore normally run only after matchId and recieverUserId are filled.
		pDialog = new ProgressDialog(this);
		pDialog.setMessage("Loading...");
		pDialog.setCancelable(false);
		pDialog.show();
		comm = new Communicator(this);
		comm.getPlayMatchDetails(user_id,getApplicationContext());
		won_Button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				resultCode = Const.RESULT_CODE_WIN;
				showActivityDialog(user_id,matchId,resultCode,recieverUserId);
			}
		});
		lost_Button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				resultCode = Const.RESULT_CODE_LOOSE;
				showActivityDialog(user_id,matchId,resultCode,recieverUserId);
			}
		});

		draw_Button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				resultCode = Const.RESULT_CODE_DRAW;
				showActivityDialog(user_id,matchId,resultCode,recieverUserId);
			}
		});
		
	}
	/**
	 * The parameters are final so the Yes listener can capture them. Yes sends the result and then
	 * dismisses the dialog; No only dismisses it. Because the dialog is not cancelable, these two
	 * buttons are the only way to close it.
	 */
	protected void showActivityDialog(final int user_id, final int matchId, final int resultCode, final int recieverUserId) {
	         LayoutInflater layoutInflater = LayoutInflater.from(this);
	         View joinDialogView = layoutInflater.inflate(R.layout.custom_join_dialog, null);
	           final AlertDialog joinDialog = new AlertDialog.Builder(this).create();
	           joinDialog.setView(joinDialogView);
	           joinDialog.setCancelable(false);
	           TextView dialog_description = (TextView) joinDialogView.findViewById(R.id.txt_dia);
	           dialog_description.setText(R.string.lbl_entered_result);
	         
	         Button button_yes = (Button) joinDialogView.findViewById(R.id.btn_yes);
	         button_yes.setOnClickListener(new View.OnClickListener() {
	          @Override
	          
	          public void onClick(View v) {
	           matchResult(user_id,matchId,resultCode,recieverUserId);
	           joinDialog.dismiss();
	          }
	         });
	         
	         Button button_cancel = (Button) joinDialogView.findViewById(R.id.btn_no);
	         button_cancel.setOnClickListener(new View.OnClickListener() {
	          @Override
	          public void onClick(View v) {
	           joinDialog.dismiss();
	          }
	         });
	         joinDialog.show();
	}
	/**
	 * A new progress dialog is needed because hidePDialog nulled the earlier one. The reply
	 * arrives in matchresultDataReceived or matchresultDataReceivedError, and both of them dismiss
	 * this dialog.
	 */
	protected void matchResult(int user_id, int matchId, int resultCode, int recieverUserId) {
		pDialog = new ProgressDialog(this);
		pDialog.setMessage("Loading...");
		pDialog.setCancelable(false);
		pDialog.show();
		comm.matchResult(user_id, matchId, resultCode, recieverUserId, getApplicationContext());
	}
	/**
	 * Back is ignored, so this screen is left only through a reply.
	 */
	@Override
	public void onBackPressed() {

	}
	/**
	 * Dismisses any progress dialog still showing, so its window does not outlive the activity.
	 */
	public void onDestroy() {
		super.onDestroy();
		hidePDialog();
    }
	private void hidePDialog() {
		if (pDialog != null) {
			pDialog.dismiss();
			pDialog = null;
		}
	}
	@Override
	public void playdetailsDataReceived(PlayingMatchDetails playdetailsObj) {
		hidePDialog();
		// Stc "0" is success; on "1" the server's message shows and the screen closes, so no
		// result goes out with the match and receiver ids still 0.
		if(playdetailsObj.getResult().getStc().equals("0")){
			creator_gamertag_TextView.setText(playdetailsObj.getMatchVO().getCreatorGcTag());
			opponent_gamertag_TextView.setText(playdetailsObj.getMatchVO().getOpponentGamerTag());
			// The label text, two spaces, then the match coin amount.
			coin_amt_TextView.setText(getResources().getString(R.string.lbl_match_for)+"  "+playdetailsObj.getMatchVO().getMatchCoin());
			matchId = playdetailsObj.getMatchVO().getMatchId();
			// The receiver is the other participant. Example: if user_id is 7, the creator is 7
			// and the opponent is 12, the receiver is 12. If the user matches neither id,
			// recieverUserId keeps its earlier value, which is 0 on first load.
			if(user_id == playdetailsObj.getMatchVO().getOpponentUserId())
				recieverUserId = playdetailsObj.getMatchVO().getCreatorUserId();
			else if(user_id == playdetailsObj.getMatchVO().getCreatorUserId())
				recieverUserId = playdetailsObj.getMatchVO().getOpponentUserId();
			// The opponent badge goes to the left image and the user's own badge to the creator
			// image, each chosen by Utils.badgeSelector.
			Utils.badgeSelector(playdetailsObj.getMatchVO().getOpponentBadgeId(), opponent_badge_ImageView, this);
			Utils.badgeSelector(playdetailsObj.getMatchVO().getUserBadgeId(), creator_badge_ImageView, this);
		}else if(playdetailsObj.getResult().getStc().equals("1")){
			Toast.makeText(getBaseContext(), playdetailsObj.getResult().getStd(), Toast.LENGTH_LONG).show();
			finish();
		}
		
	}
	@Override
	public void playdetailsDataReceivedError(String msg) {
		hidePDialog();
		// Without the match details a result would go out with zero ids, so the screen closes.
		Toast.makeText(getBaseContext(), "Connection problem", Toast.LENGTH_LONG).show();
		finish();
	}
	@Override
	public void matchresultDataReceived(MatchResult matchresultObj) {
		hidePDialog();
		System.out.println("6*************");
		// Only "0" and "1" are handled. Any other status leaves the screen open with the progress
		// dialog already dismissed.
		if(matchresultObj.getResult().getStc().equals("0")){
			System.out.println("5*************");
			// Code 5 opens ImageUploadScreen. Codes 1 to 4 each reset MATCH_RESULT_STATUS and open
			// UserMatchResultScreen with the "matchResult" extra set to 1001, 10, 11 or 12
			// respectively. Any other code navigates nowhere.
			if(matchresultObj.getMatchResultDTO().getMatchResultCode()==Const.MATCH_RESULT_CODE_5){
				Intent intent3 = new Intent(getApplicationContext(), ImageUploadScreen.class);
				startActivity(intent3);
				finish();
			}else if(matchresultObj.getMatchResultDTO().getMatchResultCode()==Const.MATCH_RESULT_CODE_1){
				SharedPreferences login_settings = getSharedPreferences(PREFS_LOGIN, prefMode);				
				SharedPreferences.Editor editor = login_settings.edit();
				editor.putInt("MATCH_RESULT_STATUS", Const.MATCH_RESULT_STATUS_0);	
				// commit writes synchronously, so the reset status is stored before the next
				// screen starts.
				editor.commit();
				Intent in = new Intent(this, UserMatchResultScreen.class);
	        	Bundle extras= new Bundle();
	        	extras.putInt("matchResult",1001);
	        	in.putExtras(extras);
				startActivity(in);
				finish();
			}else if(matchresultObj.getMatchResultDTO().getMatchResultCode() == Const.MATCH_RESULT_CODE_2){
				System.out.println("MATCH_RESULT_CODE_2");
				SharedPreferences login_settings = getSharedPreferences(PREFS_LOGIN, prefMode);				
				SharedPreferences.Editor editor = login_settings.edit();
				editor.putInt("MATCH_RESULT_STATUS", Const.MATCH_RESULT_STATUS_0);	
				editor.commit();
				Intent in = new Intent(this, UserMatchResultScreen.class);
	        	Bundle extras= new Bundle();
	        	extras.putInt("matchResult",10);
	        	in.putExtras(extras);
				startActivity(in);
				finish();
			}else if(matchresultObj.getMatchResultDTO().getMatchResultCode() == Const.MATCH_RESULT_CODE_3){
				System.out.println("MATCH_RESULT_CODE_3");
				SharedPreferences login_settings = getSharedPreferences(PREFS_LOGIN, prefMode);				
				SharedPreferences.Editor editor = login_settings.edit();
				editor.putInt("MATCH_RESULT_STATUS", Const.MATCH_RESULT_STATUS_0);	
				editor.commit();
				Intent in = new Intent(this, UserMatchResultScreen.class);
	        	Bundle extras= new Bundle();
	        	extras.putInt("matchResult",11);
	        	in.putExtras(extras);
				startActivity(in);
				finish();
			}else if(matchresultObj.getMatchResultDTO().getMatchResultCode() == Const.MATCH_RESULT_CODE_4){
				System.out.println("MATCH_RESULT_CODE_4");
				SharedPreferences login_settings = getSharedPreferences(PREFS_LOGIN, prefMode);				
				SharedPreferences.Editor editor = login_settings.edit();
				editor.putInt("MATCH_RESULT_STATUS", Const.MATCH_RESULT_STATUS_0);	
				editor.commit();
				Intent in = new Intent(this, UserMatchResultScreen.class);
	        	Bundle extras= new Bundle();
	        	extras.putInt("matchResult",12);
	        	in.putExtras(extras);
				startActivity(in);
				finish();
			}
			System.out.println("3*************");
			
		}else if(matchresultObj.getResult().getStc().equals("1")){
			System.out.println("4*************");
			// The server refused the result: its message shows and the screen closes.
			Toast.makeText(getBaseContext(), matchresultObj.getResult().getStd(), Toast.LENGTH_LONG).show();
			finish();
		}
	}
		/**
		 * A title-less dialog that cannot be cancelled by touch or back and shows the result-wait
		 * message. OK resets MATCH_RESULT_STATUS and then finishes the activity.
		 */
		private void showFirstEntryDialog() {
	final Dialog dialog = new Dialog(ResultScreen.this);
	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	dialog.setContentView(R.layout.activity_info_dialog);
	dialog.setCanceledOnTouchOutside(false);
	dialog.setCancelable(false);
	TextView info_TextView =(TextView) dialog.findViewById(R.id.info_textview);
	info_TextView.setText(R.string.lbl_status_result_wait);
	Button ok_Button = (Button) dialog.findViewById(R.id.ok_button);
	ok_Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				System.out.println("MATCH_RESULT_CODE_1");
				System.out.println("1*************");
				SharedPreferences login_settings = getSharedPreferences(PREFS_LOGIN, prefMode);				
				SharedPreferences.Editor editor = login_settings.edit();
				editor.putInt("MATCH_RESULT_STATUS", Const.MATCH_RESULT_STATUS_0);	
				editor.commit();
				finish();
				dialog.dismiss();
				
			}
		});
		dialog.show();
	
}
	/**
	 * The screen stays open after a failed send, so the user can press a result button again. Back
	 * is ignored here.
	 */
	@Override
	public void matchresultDataReceivedError(String msg) {
		hidePDialog();
		AlertCustomDialog alertDialog = new AlertCustomDialog(this, "dummy");
		alertDialog.show();
		
	}
}
