/*
 * Full-screen translucent dialog with no title, built from the alert_dialog layout. Its single OK
 * button dismisses it unless a caller swaps in another listener through setOnButtonClickListener.
 */
package com.elneren.futwager.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.elneren.futwager.R;

public class AlertCustomDialog extends Dialog
{
	public static final int BUTTON_OK = 1001;
	Dialog mGetImageDialog;
	Button ok_Button;
	public Context context;
	
	public AlertCustomDialog(Activity context,String recipientname)
	{
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		setContentView(R.layout.alert_dialog);
		ok_Button = (Button)findViewById(R.id.ok_button);
		// With both set to false, neither the back key nor an outside touch closes the dialog;
		// only the button does.
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		
		ok_Button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				dismiss();
			}
		});
		
		this.context=context;
	}
	
	public void setOnButtonClickListener(int button, View.OnClickListener onClickListener)
	{
		switch(button)
		{
		case BUTTON_OK:
			// Replaces the default dismiss listener, so the new one must dismiss the dialog
			// itself.
			ok_Button.setOnClickListener(onClickListener);
		break;
		default:
			break;
		}
	}
	

}
