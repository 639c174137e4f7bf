package com.elneren.futwager;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import android.content.Context;

import com.elneren.futwager.slidingmenu.MainActivity;

public class LoginTest extends ScreenTest {

	@Test
	public void loginOpensMainScreenAndStoresTheConsole() throws Exception {
		newUser("login@test.example", "secret", 4, 50);
		MainActivity main = login("login@test.example", "secret", R.id.console_ps4_button);
		assertEquals("2", main.getSharedPreferences("configurationlogin", Context.MODE_PRIVATE).getString("GC_ID", null));
	}
}
