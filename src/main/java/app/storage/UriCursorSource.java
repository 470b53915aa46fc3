/*
 * Supplies a Cursor for a Uri through a single query method.
 */
package app.storage;

import android.database.Cursor;
import android.net.Uri;

interface UriCursorSource {
    Cursor query(Uri uri);
}
