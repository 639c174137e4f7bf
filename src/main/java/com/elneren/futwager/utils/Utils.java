/*
 * Collects static helpers that turn form input (email, password, console type, name) into
 * localized check messages, read the Wi-Fi MAC address and default locale, show an info popup and
 * a shared progress spinner, pick badge images, and stretch a ListView to its full content height.
 * The class also extends Dialog and listens for clicks: showAlertDialog builds a separate
 * full-screen translucent dialog whose OK button calls back into this instance's onClick, which
 * dismisses it. The progress helpers share one static ProgressDialog, so hideProgressDialog must
 * follow a showProgressDialog call.
 */
package com.elneren.futwager.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elneren.futwager.R;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.regex.Pattern;

public class Utils extends Dialog implements android.view.View.OnClickListener {

    public static final Pattern EMAIL_ADDRESS = Pattern
            .compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
    /**
     * The trailing * lets the empty string match, which is why checkName rejects empty input
     * before applying this pattern; allowed characters are ASCII letters, dots, question marks and
     * spaces.
     */
    public static final Pattern NAME = Pattern.compile("[a-zA-Z.? ]*");

    public Utils(Context context) {
        super(context);
    }

    /**
     * Returns one of three localized messages, checking emptiness before format; a null email
     * throws NullPointerException at length().
     */
    public static String checkEmail(Activity ctx, final String email) {
        if (!(email.length() > 0)) {
            return ctx.getString(R.string.email_length);
        } else if (!isEmailValid(email)) {
            return ctx.getString(R.string.invalid_email);
        } else {
            return ctx.getString(R.string.email_ok);
        }
    }

    /**
     * Matches with Android's built-in Patterns.EMAIL_ADDRESS, not with this class's EMAIL_ADDRESS
     * field.
     */
    private static boolean isEmailValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static String macFinder(Context context) {

        WifiManager wifiManager = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo wInfo = wifiManager.getConnectionInfo();
        // String concatenation turns a null MAC into the text "null_VF", so the result is never
        // null.
        String macAddress = wInfo.getMacAddress() + "_VF";
        return macAddress;
    }

    public static String langFinder() {

        // Returns the default locale's language code, such as "en".
        return Locale.getDefault().getLanguage();
    }

    public static String countryFinder() {

        // Returns the country name localized for display, such as "United States" for an English
        // US locale, or an empty string when the locale has no country.
        return Locale.getDefault().getDisplayCountry();
    }

    public static String checkPassword(Activity ctx, final String password) {
        // Needs a non-null value of at least two characters, so "a" gets error_password and "ab"
        // gets password_ok.
        if (password != null && !password.equals("") && password.length() > 1) {
            return ctx.getString(R.string.password_ok);
        } else {
            return ctx.getString(R.string.error_password);
        }
    }

    public static String checkConsole(Activity ctx, final String consoleType) {
        // Any non-null, non-empty console type passes; its content is not checked.
        if (consoleType != null && !consoleType.equals("") && consoleType.length() >= 1) {
            return ctx.getString(R.string.console_ok);
        } else {

            return ctx.getString(R.string.error_console);

        }
    }

    @Override
    public void onClick(View v) {
        // Only valid after showAlertDialog has set mGetImageDialog on this same instance.
        mGetImageDialog.dismiss();
    }

    public static void displayPopupWindow(final View txt_info_button,
                                          String infoMessage, Context context) {
        PopupWindow popup = new PopupWindow(context);
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = layoutInflater.inflate(R.layout.info_popup_content, null);
        popup.setContentView(layout);
        // Set content width and height
        popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        TextView info_show_TextView = (TextView) layout
                .findViewById(R.id.info_textview);
        info_show_TextView.setText(infoMessage);
        // Closes the popup window when touch outside.
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        // Removes default background.
        popup.setBackgroundDrawable(new BitmapDrawable());

        // showAsDropDown places the popup just below the anchor view's lower-left corner.
        popup.showAsDropDown(txt_info_button);
    }

    static ProgressDialog progressDialog;

    public static void showProgressDialog(Context context) {
        // Each call creates a new dialog and overwrites the shared static field, so
        // hideProgressDialog closes only the most recent one.
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Loading. Please wait.");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideProgressDialog() {

        // Throws NullPointerException if no showProgressDialog call has run yet, since the field
        // starts null.
        progressDialog.dismiss();
    }

    public static String kConverter(int i) {
        String value;

        float quotient=0,remainder=0;

        if(i>=1000){
            quotient=i/1000;
            remainder=i%1000;

            if(remainder==0){
                DecimalFormat df = new DecimalFormat("#.#");
                value=df.format(quotient);

            }

        }
        return null;

    }

    public static String checkName(Activity ctx, final String name) {
        // Empty input is rejected here first because the NAME pattern alone would accept it; e.g.
        // "" gets name_length, and "Ann-Marie" gets invalid_name because the hyphen is not
        // allowed.
        if (!(name.length() > 0)) {
            return ctx.getString(R.string.name_length);
        } else if (!isNameValid(name)) {
            return ctx.getString(R.string.invalid_name);
        } else {
            return ctx.getString(R.string.name_ok);
        }
    }

    private static boolean isNameValid(String name) {
        return NAME.matcher(name).matches();
    }

    Dialog mGetImageDialog;

    public void showAlertDialog(Context context) {

        mGetImageDialog = new Dialog(context,
                android.R.style.Theme_Translucent_NoTitleBar);

        mGetImageDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);

        mGetImageDialog.setContentView(R.layout.opponent_dialog);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = mGetImageDialog.getWindow();
        // Copying the current attributes first keeps the gravity set above, while only width and
        // height are widened to fill the parent.
        params.copyFrom(window.getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        Button ok_Button = (Button) mGetImageDialog.findViewById(R.id.ok_button);
        // Clicks go to this instance's onClick, which dismisses mGetImageDialog.
        ok_Button.setOnClickListener(this);
        mGetImageDialog.show();
    }

    public static void badgeSelector(int badgeId, ImageView badge_ImageView, Context context) {

        // Ids 1 to 11 set drawable ic_badge_n; any other id leaves the ImageView's current image
        // in place.
        switch (badgeId) {
            case Const.BADDGE_ID_1:
                badge_ImageView.setImageResource(R.drawable.ic_badge_1);
                break;
            case Const.BADDGE_ID_2:
                badge_ImageView.setImageResource(R.drawable.ic_badge_2);
                break;
            case Const.BADDGE_ID_3:
                badge_ImageView.setImageResource(R.drawable.ic_badge_3);
                break;
            case Const.BADDGE_ID_4:
                badge_ImageView.setImageResource(R.drawable.ic_badge_4);
                break;
            case Const.BADDGE_ID_5:
                badge_ImageView.setImageResource(R.drawable.ic_badge_5);
                break;
            case Const.BADDGE_ID_6:
                badge_ImageView.setImageResource(R.drawable.ic_badge_6);
                break;
            case Const.BADDGE_ID_7:
                badge_ImageView.setImageResource(R.drawable.ic_badge_7);
                break;

            case Const.BADDGE_ID_8:
                badge_ImageView.setImageResource(R.drawable.ic_badge_8);
                break;

            case Const.BADDGE_ID_9:
                badge_ImageView.setImageResource(R.drawable.ic_badge_9);
                break;
            case Const.BADDGE_ID_10:
                badge_ImageView.setImageResource(R.drawable.ic_badge_10);
                break;
            case Const.BADDGE_ID_11:
                badge_ImageView.setImageResource(R.drawable.ic_badge_11);
                break;
            default:
                break;

        }
    }

    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null)
            return;

        // Rows are measured no wider than the list's current width, so if the list has no width
        // yet they are measured against zero width.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(),
                View.MeasureSpec.AT_MOST);
        int totalHeight = 0;
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // Passing null as convertView asks the adapter for a fresh row for every position, so
            // each row is measured on its own.
            view = listAdapter.getView(i, null, listView);

            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

            totalHeight += view.getMeasuredHeight();

        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows, e.g. three rows of 50 px with 2 px dividers
        // give 150 + 2 * 2 = 154; Math.max keeps an empty adapter at 0 instead of a negative
        // divider sum.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));

        listView.setLayoutParams(params);
        listView.requestLayout();

    }

}
