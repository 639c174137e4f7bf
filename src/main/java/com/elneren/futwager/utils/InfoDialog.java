/*
 * Shows a title-less dialog built from info_dialog, with the text given at construction placed in
 * its message view and OK clicks forwarded to the supplied infoOnClickListener; the click handler
 * does not dismiss the dialog, leaving that to the listener.
 */
package com.elneren.futwager.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.elneren.futwager.R;

public class InfoDialog extends Dialog {

	public infoOnClickListener infoListener;// Instance of an interface
	public String info;

	public interface infoOnClickListener {

		public abstract void onButtonClick();

	}

	public InfoDialog(Context context,
			infoOnClickListener infoOnClickListener, String info) {
		super(context);
		this.infoListener = infoOnClickListener;
		this.info = info;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Window features must be requested before setContentView adds content, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.info_dialog);

		Button btn = (Button) findViewById(R.id.btn_ok);
		TextView infotxt = (TextView) findViewById(R.id.txt_info);
		
		infotxt.setText(info);

		btn.setOnClickListener(new View.OnClickListener() {
			

			@Override
			public void onClick(View v) {
				infoListener.onButtonClick();

			}
			
		});

	}



}
