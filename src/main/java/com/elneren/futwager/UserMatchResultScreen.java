/*
 * Shows a match outcome chosen by the int extra matchResult. The values 10, 11 and 12 swap in the
 * win, lost and draw backgrounds, 1001 adds a white waiting-status label, and any other value
 * leaves the layout as inflated.
 */
package com.elneren.futwager;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.elneren.futwager.interfaces.WebServiceMethods;

public class UserMatchResultScreen extends WebServiceMethods {
	LinearLayout main_bg_LinearLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_usermatchresult);

		Bundle extras = getIntent().getExtras();

		// A missing key yields 0, which matches no branch below, so the plain layout stays.
		int matchResult=extras.getInt("matchResult");

		main_bg_LinearLayout=(LinearLayout) findViewById(R.id.main_bg_linearlayout);

		if(matchResult==10)
		{
			main_bg_LinearLayout.setBackgroundResource(R.drawable.ic_win_bg);
		}
		else if(matchResult==11)
		{
			main_bg_LinearLayout.setBackgroundResource(R.drawable.ic_lost_bg);
		}
		else if(matchResult==12)
		{
			main_bg_LinearLayout.setBackgroundResource(R.drawable.ic_draw_bg);
		}
		
		else if (matchResult == 1001) {

			  // Built in code rather than in the layout, full width and as tall as its 25sp text.
			  TextView tv = new TextView(this);
			  LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
			    LayoutParams.WRAP_CONTENT);
			  tv.setId(1);
			  tv.setTextSize(25);
				tv.setTextColor(Color.WHITE);
			  tv.setText(R.string.lbl_status_result_wait);
			  tv.setLayoutParams(lp);
			  main_bg_LinearLayout.addView(tv);
			  
			
			 }
	}   

	@Override
	public void onBackPressed()

	{
		finish();
	}

}
