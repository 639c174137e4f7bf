/*
 * Wraps an SQLiteOpenHelper for the Futwager.db database at schema version 1. The nested
 * DatabaseHelper creates a single Login table on first open and repeats that creation on upgrade.
 * The outer class keeps the helper and database handles as fields alongside column-name constants.
 */
package com.elneren.futwager.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FutwagerDb {
	
	private static final String dataBaseName = "Futwager.db";
	private static final String FUT_TABLE = "Registration";
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade on databases created at a lower version.
	 */
	private static final int dataBaseVersion = 1;
	private DatabaseHelper dbHelper;
    private SQLiteDatabase db;
    private static final String DBRow = "_id";
    private static final String STC = "stc";
    private static final String STATUS = "status";
    private static final String EMAIL = "email";
    private static final String LANG = "language";
    private static final String ROLLID = "nickname";
    private static final String USERId = "macId";
    private static final String ROLE = "role";
    private static final String COUNTRY = "country";
    private static final String GENDER = "gender";
    private static final String PROFILE_PIC = "profilePic";
    private static final String OS = "os";
    private static final String FIRST_NAME = "fname";
    private static final String LAST_NAME = "lname";
    private static final String SEC_EMAIL = "secEmail";
    private static final String RAND_UDER_ID = "randUserId";
    private static final String USER_ID = "userId";
    private static final String EMAIL_STATUS = "emailStatus";
    
    
    
    private static class DatabaseHelper extends SQLiteOpenHelper{

		public DatabaseHelper(Context context) {
			super(context, dataBaseName, null, dataBaseVersion);
		}

		@Override
		public void onCreate(SQLiteDatabase _db) {
			
			// _id is declared plain INTEGER, not PRIMARY KEY, so SQLite neither assigns it
			// automatically nor rejects duplicate ids.
			_db.execSQL("CREATE TABLE Login (_id INTEGER, UserName TEXT, Password TEXT, userId TEXT, RollID TEXT,"+
					" profileImg TEXT );");
		}

		@Override
		public void onUpgrade(SQLiteDatabase _db, int oldVersion, int newVersion) {
			// No migration happens here: the upgrade path just repeats onCreate's CREATE TABLE
			// statement on the existing database.
			onCreate(_db);
		}
    	
    }

}
