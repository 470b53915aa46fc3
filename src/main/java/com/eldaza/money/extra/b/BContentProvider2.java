/*
 * Exposes a single SQLite table, "bmob", through a content provider whose query, update and delete
 * pass their selection arguments straight to that table, while insert and getType return null. The
 * static init must run first: it builds the authority and base URI from the package name and opens
 * the writable database that every table call uses. queryBmobConfig reads a fixed set of columns
 * by routing through the app's ContentResolver back into query.
 */
package com.eldaza.money.extra.b;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.eldaza.money.App;

public class BContentProvider2 extends ContentProvider {

	private static String authority;
	private static Uri baseUri;
	private static SQLiteDatabase database;

	public static void init(Context context) {
		authority = context.getPackageName() + ".b";
		baseUri = Uri.parse("content://" + authority + "/b");
		database = new BmobDbOpenHelper(context).getWritableDatabase();
	}

	/**
	 * Returns null instead of querying when init has not yet set the base URI.
	 */
	public static Cursor queryBmobConfig() {
		if (baseUri == null) {
			return null;
		}

		return App.getInstance().getContentResolver().query(baseUri,
				new String[] { "sessionToken", "user", "api", "file", "push",
						"io", "upyun", "upyunVer", "ignoreversions",
						"installation" }, null, null, null);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return database.delete("bmob", selection, selectionArgs);
	}

	@Override
	public String getType(Uri uri) {

		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {

		return null;
	}

	@Override
	public boolean onCreate() {
		return false;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		return database.query("bmob", projection, selection, selectionArgs,
				null, null, sortOrder);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return database.update("bmob", values, selection, selectionArgs);
	}

}
