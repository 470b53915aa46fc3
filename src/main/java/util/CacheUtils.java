package util;

import com.eldaza.money.App;

import app.session.SessionManager;

/**
 * Clears what the app keeps of the signed-in user after a logout.
 */
public final class CacheUtils {

    private CacheUtils() {
    }

    /** Removes the user record that the content provider keeps for the session. */
    public static void clearUserCache() {
        SessionManager.clearLocalRecords();
    }

    /** Drops the book held in memory as the current one. */
    public static void clearBookCache() {
        App.currentBook = null;
    }
}
