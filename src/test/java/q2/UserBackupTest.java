/*
 * Checks the per-user backup round trip. With a user id in the au preference, a custom book, a
 * category and a trade are created. SessionManager.logout then writes backup_u/user-1.zip and
 * empties the data, and BackupManager.importUserBackup for the same id brings all three back.
 */
package q2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.eldaza.money.App;
import com.eldaza.money.LocalApi;
import com.eldaza.money.TradeFixture;
import com.eldaza.money.data.local.Book;
import com.eldaza.money.data.local.Category;
import com.eldaza.money.data.local.DataQueries;

import java.io.File;

import app.session.SessionManager;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Per-user backup: logout saves the user's data to backup_u/uid.zip; logging in again restores it. */
@RunWith(RobolectricTestRunner.class)
public class UserBackupTest {

    @Test
    public void logoutSavesAndLoginRestoresTheUsersData() throws Exception {
        App app = App.getInstance();
        DataQueries db = app.getLocalDatabase();
        // au holds JSON whose u field is the user id; user-1 is also the name of the zip file.
        app.getPreferences().edit().putString("au", "{\"u\":\"user-1\"}").apply();
        Book trip = new Book();
        trip.setU("trip");
        trip.setN("旅行");
        db.insertBook(trip);
        Category gift = new Category();
        gift.setUuid("gift");
        gift.setName("礼物");
        // Blocks until the category is stored, so the trade inserted next can use its uuid gift.
        db.observeInsertCategory(gift).toBlocking().single();
        TradeFixture.insert(0, "gift", 66, "生日", new LocalDate());
        TradeFixture.host();

        SessionManager.logout();
        // The zip already exists when logout returns, while the clearing of the data goes on
        // afterwards.
        assertTrue(new File(app.getFilesDir(), "backup_u/user-1.zip").isFile());
        // The books are cleared after the trades and the default one made again: wait for the end.
        assertTrue(LocalApi.await(() -> db.findBookByUuid("trip") == null && db.findBookByUuid("default") != null));
        // Checked only after the wait, once the clearing has ended.
        assertTrue(db.listTradesSortedByTime().isEmpty());
        assertNull(db.findCategoryByUuid("gift"));

        // What LoginActivity does once the same user is signed in again.
        app.getPreferences().edit().putString("au", "{\"u\":\"user-1\"}").apply();
        // The id is stored again first, as a fresh sign-in would store it, so getUserId gives
        // user-1 and the matching zip is read.
        new BackupManager().importUserBackup(SessionManager.getUserId());
        // The import runs asynchronously, so the test waits until the single trade is back.
        assertTrue(LocalApi.await(() -> db.listTradesSortedByTime().size() == 1));
        assertEquals("生日", db.listTradesSortedByTime().get(0).getRemark());
        assertEquals("旅行", db.findBookByUuid("trip").getN());
        assertEquals("礼物", db.findCategoryByUuid("gift").getName());
    }
}
