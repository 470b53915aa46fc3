/*
 * Runs on each broadcast to this receiver. It reads the whole of the file "l" in the app's files
 * directory and writes the same bytes back. It then logs the current time, schedules the alarm
 * again if AlarmUtils reports none, and refreshes every widget through AppHelper.
 */
package com.eldaza.money.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.eldaza.money.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import util.AlarmUtils;
import app.util.AppHelper;
import app.util.LogUtil;

import io.StreamUtils;

import org.apache.commons.io.IOUtils;

import time.DateUtils;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing file makes the input stream throw, and the outer catch swallows it, so the
        // logging, alarm and widget steps still run.
        File file = new File(App.getInstance().getFilesDir() + File.separator + "l");
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            // The whole file must be read first, because opening a FileOutputStream on it
            // truncates it to zero length.
            byte[] data = IOUtils.toByteArray(fileInputStream);
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                fileOutputStream.write(data);
                StreamUtils.finishWrite(fileOutputStream);
            } catch (Exception e) {
                e.printStackTrace();
            }
            StreamUtils.finishRead(fileInputStream);
        } catch (Exception ignored) {
            // failures on the input side are silently ignored
        }

        LogUtil.info("AlarmReceiver", "onReceive: " + DateUtils.formatDate(System.currentTimeMillis(),
                "yyyy-MM-dd HH:mm:ss"));
        // Scheduling only when no alarm is reported avoids registering a second one.
        if (!AlarmUtils.isAlarmScheduled(context)) {
            AlarmUtils.scheduleAlarm(context);
        }
        AppHelper.updateAllWidgets(context);
    }

}
