package util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.eldaza.money.receiver.AlarmReceiver;

import org.joda.time.LocalDate;

/**
 * The alarm that wakes AlarmReceiver at the start of each day. The pending intent is one-shot, so
 * it is gone once the alarm has fired and the receiver schedules the next one.
 */
public final class AlarmUtils {

    private AlarmUtils() {
    }

    public static boolean isAlarmScheduled(Context context) {
        return getPendingIntent(context, PendingIntent.FLAG_NO_CREATE) != null;
    }

    /** Sets the alarm for the next midnight. */
    public static void scheduleAlarm(Context context) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (manager == null) {
            return;
        }
        long triggerAt = new LocalDate().plusDays(1).toDateTimeAtStartOfDay().getMillis();
        manager.set(AlarmManager.RTC, triggerAt, getPendingIntent(context, 0));
    }

    private static PendingIntent getPendingIntent(Context context, int flags) {
        flags |= PendingIntent.FLAG_ONE_SHOT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        Intent intent = new Intent(context, AlarmReceiver.class);
        return PendingIntent.getBroadcast(context, 0, intent, flags);
    }
}
