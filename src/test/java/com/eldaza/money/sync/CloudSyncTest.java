package com.eldaza.money.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.eldaza.money.App;
import com.eldaza.money.LocalApi;
import com.eldaza.money.MainActivity;
import com.eldaza.money.TradeFixture;
import com.eldaza.money.data.local.Book;
import com.eldaza.money.data.local.DataQueries;
import com.eldaza.money.data.local.Fund;
import com.eldaza.money.data.local.Trade;
import com.eldaza.money.login.Screens;
import com.eldaza.money.server.ApiServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.session.SessionManager;

import app.util.AppHelper;
import app.util.ImagePaths;
import sync.DataChangedEvent;
import sync.SyncStrategy;
import sync.TipEvent;

/**
 * Cloud sync through the app's server: unpaid it is refused with the code's tip; paid and
 * signed in, what one install made goes up (photos to COS first) and comes down to a fresh one, the
 * newer copy winning.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudSyncTest {

    private final List<String> tips = new ArrayList<>();
    private int synced;

    @Subscribe
    public void onTip(TipEvent event) {
        tips.add(event.message);
    }

    @Subscribe
    public void onSynced(DataChangedEvent event) {
        synced++;
    }

    private void sync(MainActivity main) throws Exception {
        int before = synced;
        main.onSyncClicked(); // what pulling the list down does
        assertTrue(LocalApi.await(() -> synced > before));
    }

    @Test
    public void refusedUnpaidThenSyncsUpAndDownToAFreshInstall() throws Exception {
        try (ApiServer api = LocalApi.server()) {
            api.addUser("13800000039", "secret39");
            MainActivity main = Screens.main();
            Screens.signIn(main, "13800000039", "secret39");
            EventBus.getDefault().register(this);
            main.onSyncClicked();
            assertEquals("[同步功能需开通高级版]", tips.toString());

            // The paid state (not the advanced plan), set by test code only.
            Screens.prefs().edit().putBoolean("isMoneyPayed", true).putInt("pType", 31).commit();
            DataQueries db = App.getInstance().getLocalDatabase();
            Book trip = new Book();
            trip.setU("trip");
            trip.setN("旅行");
            db.insertBook(trip);
            Fund card = new Fund();
            card.setUuid("card");
            card.setName("银行卡");
            db.insertFund(card);
            Trade gift = TradeFixture.insert(0, "gift", 66, "生日", new LocalDate());
            gift.setB("trip");
            gift.setFund("card");
            File photo = new File(ImagePaths.getImageDir(), UUID.randomUUID() + ".jpg");
            photo.getParentFile().mkdirs();
            Files.write(photo.toPath(), new byte[]{1, 2, 3});
            gift.setImages(AppHelper.toImageTag(photo.getName()));
            db.updateTrade(gift);
            Trade salary = TradeFixture.insert(1, "salary", 5000, "工资", new LocalDate());
            sync(main);
            assertTrue(db.listUnsyncedTrades().isEmpty());

            // A fresh install: the defaults, an older copy of the account and a newer one of a trade.
            db.observeDeleteAllTrades().toBlocking().single();
            db.observeDeleteAllFunds().toBlocking().single();
            db.deleteAllBooks();
            Screens.prefs().edit().remove("s_t").remove("fix_book_sync2").commit();
            AppHelper.ensureDefaultBook();
            card.setId(null);
            card.setName("旧卡");
            card.setUpdateTime(1);
            db.insertFund(card);
            salary.setId(null);
            salary.setRemark("奖金");
            salary.setUpdateTime(System.currentTimeMillis() + 60_000);
            db.insertTrade(salary);
            sync(main);

            db.detachAll(); // drops cached entities, rows are read back
            assertEquals("旅行", db.findBookByUuid("trip").getN());
            assertEquals("银行卡", db.findFundByUuid("card").getName());
            Trade down = db.findTradeByUuid(gift.getUuid());
            assertEquals("trip card 66.0 生日", down.getB() + " " + down.getFund() + " " + down.getAmount() + " " + down.getRemark());
            // The photo went to the COS bucket first; the trade carries its address there.
            String folder = AppHelper.buildCosBucketUrl("mo-img") + "/" + SessionManager.getUserId() + "/";
            assertTrue(down.getImages().startsWith(folder) && down.getImages().endsWith("_3.jpg"));
            String key = down.getImages().substring(folder.length());
            assertTrue(new File(App.getInstance().getFilesDir(), "cos/mo-img-YOUR_COS_APP_ID/" + SessionManager.getUserId() + "/" + key).isFile());
            assertEquals("奖金", db.findTradeByUuid(salary.getUuid()).getRemark());
            assertTrue(db.listUnsyncedTrades().isEmpty());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
