package com.eldaza.money;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.money.data.local.Trade;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.robolectric.Robolectric;

import rx.Scheduler;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.list.ItemAdapter;
import app.list.ItemData;

/**
 * Shared by the screen tests: trades written through the app's own database, screens
 * opened from the intent their start method builds, and the rows a list shows.
 */
public final class TradeFixture {

    private static long createTime = System.currentTimeMillis();

    /** A trade of the default book at noon of the date. */
    public static Trade insert(int type, String category, double amount, String remark, LocalDate date) {
        Trade trade = new Trade();
        trade.setUuid(UUID.randomUUID().toString());
        trade.setType(type);
        trade.setCategory(category);
        trade.setAmount(amount);
        trade.setRemark(remark);
        trade.setRecordTime(date.toDateTime(new LocalTime(12, 0)).getMillis());
        trade.setCreateTime(++createTime);
        trade.setUpdateTime(createTime);
        App.getInstance().getLocalDatabase().insertTrade(trade);
        return trade;
    }

    /**
     * The screen a user is on when they start the one under test. The database's rx queries then
     * run on the calling thread, so idle() sees their results.
     */
    public static Activity host() {
        RxJavaHooks.setOnIOScheduler(new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler scheduler) {
                return Schedulers.immediate();
            }
        });
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Builds the activity from the intent the host started last, and runs what it posted. */
    public static <T extends Activity> T open(Activity host, Class<T> type) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs what is posted to the main thread, a frame included. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The rows of a list that the holder class shows. */
    public static List<ItemData> rows(View list, Class<?> holder) {
        List<ItemData> rows = new ArrayList<>();
        for (ItemData row : ((ItemAdapter) ((RecyclerView) list).getAdapter()).getItems()) {
            if (row.getViewHolderClass() == holder) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The remarks of the trade rows, in list order. */
    public static List<String> remarks(List<ItemData> rows) {
        List<String> remarks = new ArrayList<>();
        for (ItemData row : rows) {
            remarks.add(((Trade) row.getContent()).getRemark());
        }
        return remarks;
    }

    /** Every text shown under the view. */
    public static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder builder = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                builder.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return builder.toString();
    }
}
