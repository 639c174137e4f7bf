/*
 * Shows the match result layout; it extends WebServiceMethods but overrides none of its response
 * callbacks here.
 */
package com.elneren.futwager;

import android.os.Bundle;

import com.elneren.futwager.interfaces.WebServiceMethods;

public class MatchResultScreen extends WebServiceMethods{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_matchresult);
	}

}
