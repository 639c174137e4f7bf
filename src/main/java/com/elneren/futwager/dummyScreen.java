/*
 * Shows the activity_matchresult layout on top of WebServiceMethods and adds no behaviour of its
 * own.
 */
package com.elneren.futwager;

import android.os.Bundle;

import com.elneren.futwager.interfaces.WebServiceMethods;

public class dummyScreen extends WebServiceMethods  {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_matchresult);


	}

	

}
