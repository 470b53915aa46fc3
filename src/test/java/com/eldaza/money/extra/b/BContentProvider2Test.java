package com.eldaza.money.extra.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;

import com.eldaza.money.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.session.SessionManager;
import app.util.AppUtils;

/** A user row left in the old store is read through the provider by the session and the request header. */
@RunWith(RobolectricTestRunner.class)
public class BContentProvider2Test {

    @Test
    public void oldUserRowIsReadThroughTheProvider() {
        // App.onCreate opened the store, as no session "n" is saved; it is still empty.
        assertFalse(SessionManager.hasCachedUser());

        // The row an older version of the app wrote.
        ContentValues row = new ContentValues();
        row.put("sessionToken", "token1");
        row.put("user", "{\"objectId\":\"u42\",\"username\":\"ann\"}");
        BmobDbOpenHelper old = new BmobDbOpenHelper(App.getInstance());
        old.getWritableDatabase().insert("bmob", null, row);
        old.close();

        Cursor cursor = BContentProvider2.queryBmobConfig();
        assertTrue(cursor.moveToFirst());
        assertEquals("token1", cursor.getString(cursor.getColumnIndex("sessionToken")));
        cursor.close();
        assertTrue(SessionManager.hasCachedUser());
        assertTrue(SessionManager.isLoggedIn());
        assertEquals("u42", AppUtils.getUserObjectId());

        SessionManager.clearLocalRecords();
        assertFalse(SessionManager.hasCachedUser());
    }
}
