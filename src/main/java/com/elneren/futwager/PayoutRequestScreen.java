/*
 * Screen where a user requests a payout for one player card and sends it to the server. On
 * creation it reads the user id, console type, email and credit from the login preferences, takes
 * the card (a PlayersResponse) and a minimum payout from the intent extras, and prefills the start
 * and buy-now prices with the card's min and max. The send button parses the fields and passes
 * them to fieldValidation, which checks credit, date, owner count and both prices before sending
 * the request through PayoutCommunicator. The reply callbacks start a credit refresh through
 * FragmentCommunicator and store the fresh count. A shared static progress dialog stays up from
 * sending until a callback calls hidePDialog.
 */
package com.elneren.futwager;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.elneren.futwager.communication.FragmentCommunicator;
import com.elneren.futwager.dialog.AlertCustomDialog;
import com.elneren.futwager.interfaces.UserCreditWebServiceInterface;
import com.elneren.futwager.payout.PayoutCommunicator;
import com.elneren.futwager.payout.PayoutRequestInterface;
import com.elneren.futwager.payout.PlayersResponse;
import com.elneren.futwager.response.CommonStatus;
import com.elneren.futwager.response.MonthlyCreditResponse;
import com.elneren.futwager.sevices.AppController;
import com.elneren.futwager.utils.Const;
import com.elneren.futwager.utils.InfoDialog;
import com.elneren.futwager.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PayoutRequestScreen extends PayoutRequestInterface implements UserCreditWebServiceInterface {
	private Calendar calendar;
	/**
	 * Card details copied from the PlayersResponse in onCreate; all of them are passed through to
	 * paymentRequest.
	 */
	long player_id,player_price,card_id,rating,pac,min,max,range,buynow,dri,sho,pas,phy,def;
	/**
	 * Holds the card's min, like buynow holds its max; both are used only to build price error
	 * messages.
	 */
	long start;
	int  userId,consoleType;
	String card_type,name,club,nation,position,member_email,playerImage,nationImage,cardbackImage,clubImage;
	PlayersResponse items;
	private int year, month, day;
	ImageLoader imageLoader = AppController.getInstance().getImageLoader();
	/**
	 * Static, so every instance shares it; hidePDialog nulls it after dismissing so later calls do
	 * nothing.
	 */
	public static ProgressDialog pDialog;
	// IDs for widgets
	NetworkImageView player_NetworkImageView;
	EditText issue_date_EditText, no_of_owners_EditText, start_EditText,
			buy_now_price_EditText;
	TextView no_of_owners_error_TextView, issue_date_error_TextView,
			start_error_TextView, buy_now_price_error_TextView;
	ImageButton info1_ImageButton, info2_ImageButton, info3_ImageButton,
			info4_ImageButton;

	// Layout elements
	Button send_Button;
	public static final String PREFS_LOGIN = "configurationlogin";
	int prefMode = Context.MODE_PRIVATE;

	/**
	 * Used by every infoDialog: pressing its button dismisses the dialog and also finishes this
	 * screen.
	 */
	public InfoDialog.infoOnClickListener myListener;//Dialog Button Listener
	int minimumPayout;
	InfoDialog mydialog;//dialog instance
	FragmentCommunicator commactive;
	/**
	 * credit is read once in onCreate; creditDataReceived updates only the stored preference, not
	 * this field.
	 */
	int credit,status;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payoutrequest);

		setTitle(getString(R.string.payout_request_screen));
		SharedPreferences settings = getSharedPreferences(PREFS_LOGIN,
				prefMode);
		// Missing preferences fall back to defaults; a missing email becomes "invalid" and is sent
		// as is.
		userId=settings.getInt("USER_ID", Const.DEFAULT_USERID);
		consoleType=settings.getInt("CONSOLE_TYPE", 0);
		member_email=settings.getString("EMAIL", "invalid");
		credit=settings.getInt("USER_CREDITS", 0);
		commactive= new FragmentCommunicator(this);
		
		// Instantiate / get widgets
		info1_ImageButton = (ImageButton) findViewById(R.id.info1_imagebutton);
		info2_ImageButton = (ImageButton) findViewById(R.id.info2_imagebutton);
		info3_ImageButton = (ImageButton) findViewById(R.id.info3_imagebutton);
		info4_ImageButton = (ImageButton) findViewById(R.id.info4_imagebutton);
		
		no_of_owners_error_TextView = (TextView) findViewById(R.id.no_of_owners_error_textview);
		issue_date_error_TextView = (TextView) findViewById(R.id.issue_date_error_textview);
		start_error_TextView = (TextView) findViewById(R.id.start_error_textview);
		buy_now_price_error_TextView= (TextView) findViewById(R.id.buy_now_price_error_textview);
		

		issue_date_EditText = (EditText) findViewById(R.id.issue_date_edittext);

		no_of_owners_EditText = (EditText) findViewById(R.id.no_of_owners_edittext);
		start_EditText = (EditText) findViewById(R.id.start_edittext);
		buy_now_price_EditText= (EditText) findViewById(R.id.buy_now_price_edittext);
		// Get Player Image
		player_NetworkImageView = (NetworkImageView) findViewById(R.id.player_image);

		send_Button = (Button) findViewById(R.id.send_button);
		// getting current date
		calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);

		// Calendar.MONTH is zero-based, so January gives 0 and is shown as "01".
		showDate(year, month + 1, day);

		Bundle extras = getIntent().getExtras();
		// The card must be in the extras under "key"; the lines below call methods on it directly.
		items = (PlayersResponse) getIntent().getExtras().getSerializable(
				"key");
		minimumPayout = extras.getInt("minimumPayout");

		
		
		// Setting player name as title

		setTitle(items.getName());

		// Getting details of the selected player

		player_id=items.getPlayer_id();
		// The request's player price is the card's max, the same value as the prefilled buy-now
		// price.
		player_price=items.getMax();
		card_id=items.getCard_id();
		card_type=items.getCard_type();
		name=items.getName();
		club=items.getClub();
		nation=items.getNation();
		position=items.getPosition();
		rating=items.getRating();
		pac=items.getPac();
		sho=items.getSho();
		pas=items.getPas();
		dri=items.getDri();
		def=items.getDef();
		phy=items.getPhy();
		min=items.getMin();
		max=items.getMax();
		range=items.getRange();
		start=items.getMin();
		buynow=items.getMax();
		playerImage=items.getImage().getPlayer();
		clubImage=items.getImage().getClub();
		nationImage=items.getImage().getNation();
		cardbackImage=items.getImage().getCardback();
		
		//setting min and  max price

		start_EditText.setText(String.valueOf(min));
		buy_now_price_EditText.setText(String.valueOf(max));

		myListener = new InfoDialog.infoOnClickListener() {
			public void onButtonClick() {
				mydialog.dismiss();
				finish();

			}
		};

		

		issue_date_EditText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Goes through the activity's managed dialogs, so onCreateDialog builds the picker
				// for id 999.
				showDialog(999);

			}
		});

		player_NetworkImageView.setImageUrl(items.getImage().getPlayer(), imageLoader);
		send_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A blank or non-numeric entry becomes 0 and is then checked like any other
				// number; 0 owners always fails the owner check.
				int no_owners = 0;
				long start_price=0, buy_now_price=0;

				String issu_date = issue_date_EditText.getText().toString();
				
				
				try {
					 no_owners = Integer
							.parseInt(no_of_owners_EditText.getText().toString());
				}catch(Exception e){
					no_owners = 0;
				}
				
				try {
					 start_price = Long
							.parseLong(start_EditText.getText().toString());
				}catch(Exception e){
					start_price = 0;
				}
				
				try {
					 buy_now_price = Long
							.parseLong(buy_now_price_EditText.getText().toString());
				}catch(Exception e){
					buy_now_price = 0;
				}
				
			


				fieldValidation(issu_date, no_owners, start_price,
						buy_now_price);
			}
		});

		info1_ImageButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Utils.displayPopupWindow(v,
						getString(R.string.lbl_payout_request_info_date),
						getApplicationContext());

			}
		});

		info2_ImageButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Utils.displayPopupWindow(v,
						getString(R.string.lbl_payout_request_info_owner),
						getApplicationContext());

			}
		});

		info3_ImageButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Utils.displayPopupWindow(v,
						getString(R.string.lbl_payout_request_info_start_price),
						getApplicationContext());

			}
		});
		info4_ImageButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Utils.displayPopupWindow(v,
						getString(R.string.lbl_payout_request_info_buy_now_price),
						getApplicationContext());

			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		hidePDialog();
	}

	/**
	 * Can be called any number of times; only the first call after a show dismisses anything.
	 */
	private void hidePDialog() {
		if (pDialog != null) {
			pDialog.dismiss();
			pDialog = null;
		}
	}
	protected void fieldValidation(String issu_date, int no_owners,
			long start_price, long buy_now_price) {

		// The credit gate comes first: with credit 500 and buy-now 600 no field errors are shown,
		// and the low-credit dialog closes the screen when dismissed.
		if(buy_now_price<=credit){
		// Validate issue date
		if (issu_date.length() > 0) {
			issue_date_error_TextView.setVisibility(View.GONE);

		} else {
			issue_date_error_TextView.setVisibility(View.VISIBLE);
		}

		// Validate number of owners
		if (no_owners > 0) {
			no_of_owners_error_TextView.setVisibility(View.GONE);
		} else {
			no_of_owners_error_TextView.setVisibility(View.VISIBLE);
		}

		// Validate start and buy now prices
		isStart_price(start_price,buy_now_price);
      isBuyNow_price(buy_now_price,start_price);

		if (issu_date.length() > 0 && isStart_price(start_price,buy_now_price) && isBuyNow_price(buy_now_price,start_price)
				&& no_owners > 0) {
			if (buy_now_price >= minimumPayout) {
				// Not cancelable, so it stays until a reply or error callback hides it or the
				// activity is destroyed.
				pDialog = new ProgressDialog(this);
				pDialog.setMessage("Loading...");
				pDialog.setCancelable(false);
				pDialog.show();
				// The communicator is given this activity, whose overridden callbacks receive the
				// reply.
				PayoutCommunicator comm = new PayoutCommunicator(this);
				comm.paymentRequest(userId, player_id, player_price,
						consoleType, card_id, card_type, name, club, nation,
						position, rating, pac, sho, pas, dri, def, phy, min,
						max, range, start_price, buy_now_price, issu_date,
						no_owners, member_email,playerImage,clubImage,nationImage,cardbackImage, getApplicationContext());
			} else {

				showDialog();
			}
		}
		}else{
			infoDialog("you have low Credit");
		}
	}
	/**
	 * Unlike infoDialog, its OK button only dismisses the dialog and leaves the form open for
	 * correction.
	 */
	private void showDialog() {
		final View joinlastDialogView = LayoutInflater.from(this).inflate(
				R.layout.activity_info_dialog, null);
		final AlertDialog joinDialogjoinlast = new AlertDialog.Builder(this)
				.create();

		joinDialogjoinlast.setView(joinlastDialogView);
		joinDialogjoinlast.setCancelable(false);
		TextView infoTextView = (TextView) joinlastDialogView
				.findViewById(R.id.info_textview);
		infoTextView.setText(getString(R.string.lbl_amount_error) + " " + minimumPayout);
		Button button = (Button) joinlastDialogView
				.findViewById(R.id.ok_button);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				joinDialogjoinlast.dismiss();
			}
		});
		joinDialogjoinlast.show();
	}
	/**
	 * Valid when min <= start <= max and start differs from buy-now; with min 1000 and max 5000,
	 * start 5000 with buy-now 5000 fails.
	 */
	private boolean isStart_price(long start_price,long buy_now_price) {
		
		boolean isValid = false;
		
			if (start_price >= min && start_price <= max && start_price != buy_now_price ) {
				start_error_TextView.setVisibility(View.GONE);
				isValid=true;
			} else {
				start_error_TextView.setVisibility(View.VISIBLE);
				start_error_TextView.setText("Price should be between "+start+" and "+buynow +" and not equal");
			}
		return isValid;
	}
	/**
	 * The minimum payout is tested before the range, so with minimumPayout 2000 a buy-now of 1500
	 * gets the "greater than" message even when it lies within min and max.
	 */
	private boolean isBuyNow_price(long buy_now_price,long start_price) {
		
		boolean isValid = false;
		if(buy_now_price>=minimumPayout){
			if (buy_now_price >= min && buy_now_price <= max && start_price != buy_now_price) {
				buy_now_price_error_TextView.setVisibility(View.GONE);
				isValid=true;
			} else {
				buy_now_price_error_TextView.setVisibility(View.VISIBLE);
				buy_now_price_error_TextView.setText("Price should be between "+start+" and "+buynow +" and not equal");
				isValid=false;
			}
			
		}else{
			buy_now_price_error_TextView.setVisibility(View.VISIBLE);
			buy_now_price_error_TextView.setText("Price should be greater than "+minimumPayout);
			isValid=false;
		}
		
		return isValid;
	}
	@Override
	protected Dialog onCreateDialog(int id) {

		if (id == 999) {
			// Today is the latest date the picker allows; the earliest comes from a fixed string
			// parsed with the same dd-MM-yyyy pattern that showDate writes.
			SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy");
			Date d = null;
			try {
				d = f.parse("01-09-2014");
			} catch (ParseException e) {
		
			}
			long milliseconds = d.getTime();
			// The picker opens on the date captured in onCreate, not on the date currently in the
			// field.
			DatePickerDialog dpd = new DatePickerDialog(this, myDateListener,
					year, month, day);
			dpd.getDatePicker().setMaxDate(new Date().getTime());
			System.out.println("**************" + new Date().getTime());
			dpd.getDatePicker().setMinDate(milliseconds);
			return dpd;
		}
		return null;

	}

	private DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
			// The picker reports a zero-based month, so one is added before formatting.
			showDate(selectedYear, selectedMonth + 1, selectedDay);

			Date date = new Date(year, month, day);
		}
	};

	/**
	 * Pads day and month to two digits in dd-MM-yyyy order; day 7 and month 3 give "07-03-"
	 * followed by the year, and this text is sent as the issue date.
	 */
	private void showDate(int year, int month, int day) {
		String m, d;
		if (month < 10)
			m = "0" + month;
		else
			m = "" + month;
		if (day < 10)
			d = "0" + day;
		else
			d = "" + day;
		issue_date_EditText.setText(new StringBuilder().append(d).append("-")
				.append(m).append("-").append(year));
	}

	@Override
	public void onBackPressed() {
		// Closes the screen directly, discarding any entered values.
		finish();
	}
	@Override
	public void payoutrequestDataReceived(CommonStatus obj) {
		
		
		
		
			// Status "0" starts a credit refresh for the same console and user and leaves the
			// progress dialog up until a credit callback hides it. Status "1" hides it at once.
			// Other codes change nothing on screen.
			if(obj.getStc().equals("0")){
				commactive.getuserCreditProcess(this, consoleType, userId);
				infoDialog(obj.getStd());
			}else if(obj.getStc().equals("1")){
				hidePDialog();
			
				infoDialog(obj.getStd());
				}
			}
	/**
	 * The transparent background lets the dialog's own layout show. As it is not cancelable, only
	 * its button closes it, and that also finishes the screen.
	 */
	private void infoDialog(String std) {
		mydialog = new InfoDialog(this, myListener,
			std);
		mydialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		mydialog.setCancelable(false);
		mydialog.show();

	}

	@Override
	public void errorDataReceived(String error) {
		
			// The screen stays open after the generic alert, so the user can send again.
			hidePDialog();
			AlertCustomDialog dialog = new AlertCustomDialog(this,"dummy");
			dialog.show();
		
		
	}

	@Override
	public void creditDataReceived(MonthlyCreditResponse creditobj) {
		
		hidePDialog();
		
		// Success stores the fresh credit count in the login preferences under the same key that
		// onCreate reads. Status "1" means only the credit fetch failed, after the payout was
		// accepted, so the server's message for the fetch is shown.
		if(creditobj.getResult().getStc().equals("0")){
			System.out.println(">>>>>>>>>>>CREDIT<<<<<<<<<<<");
			// The stored count is what the next onCreate reads into credit for the low-credit
			// check.
			int credits=creditobj.getCreditsDTO().getCredit();
			System.out.println(">>>>>>>>>>>"+credits+"<<<<<<<<<<<");
			SharedPreferences login_settings = getSharedPreferences(PREFS_LOGIN, prefMode);
			SharedPreferences.Editor editor = login_settings.edit();
			editor.putInt("USER_CREDITS", credits);
			editor.commit();
		
		}else if(creditobj.getResult().getStc().equals("1")){
			infoDialog(creditobj.getResult().getStd());
		}
	}

	@Override
	public void creditReceivedError(String msg) {
		// Mirrors errorDataReceived for a failed credit refresh; the payout reply has already been
		// shown by then.
		hidePDialog();
		AlertCustomDialog dialog = new AlertCustomDialog(this,"dummy");
		dialog.show();
		
	}

}
