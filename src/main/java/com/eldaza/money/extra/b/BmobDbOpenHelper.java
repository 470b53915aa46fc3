/*
 * Opens or creates the SQLite database named bmob at schema version 1, holding one table of text
 * columns keyed by an autoincrement _id.
 */
package com.eldaza.money.extra.b;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of the old user store: one "bmob" table, read through BContentProvider2.
 */
public class BmobDbOpenHelper extends SQLiteOpenHelper {

	public BmobDbOpenHelper(Context context) {
		super(context, "bmob", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// AUTOINCREMENT keeps SQLite from reusing the _id values of deleted rows.
		db.execSQL("CREATE TABLE IF NOT EXISTS bmob (_id INTEGER PRIMARY KEY AUTOINCREMENT, sessionToken TEXT,"
				+ " user TEXT, api TEXT, file TEXT, push TEXT, io TEXT, upyun TEXT, upyunVer TEXT,"
				+ " ignoreversions TEXT, installation TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
