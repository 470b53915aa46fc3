/*
 * Writes tagged messages through a lazily built java.util.logging Logger to rotating text files in
 * the app's files/log folder, and zips that folder for export. Debug calls are dropped, while info
 * and error go through log(). The logging flag set during export makes log() drop messages until
 * the zip is done.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import com.eldaza.money.App;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

public class LogUtil {

    /**
     * Built on the first log() call with double-checked locking; volatile so that other threads
     * see the assigned logger.
     */
    private static volatile Logger logger;

    private static boolean logging;

    public static void debug(String tag, String message) {
        debugWithThrowable(tag, message, null);
    }

    public static void debugWithThrowable(String tag, String message, Throwable throwable) {
        // debug output is discarded
    }

    public static void error(String tag, String message) {
        errorWithThrowable(tag, message, null);
    }

    public static void errorWithThrowable(String tag, String message, Throwable throwable) {
        log(Level.SEVERE, tag, message, throwable);
    }

    public static void flush() {
        if (logger != null) {
            Handler[] handlers = logger.getHandlers();
            for (Handler handler : handlers) {
                handler.flush();
            }
        }
    }

    /**
     * Returns null for a null array, otherwise a new mutable list in array order.
     */
    public static <T> List<T> asList(T... a) {
        if (a == null) return null;

        List<T> r = new ArrayList<T>(a.length);
        Collections.addAll(r, a);
        return r;
    }

    /**
     * Returns null if the log folder doesn't exist or zipping fails; the zip goes in the cache
     * folder and is named by the current time in milliseconds.
     */
    public static File exportLogFile(Context context) {
        try {
            logging = true;

            File fileLogDir = new File(App.getInstance().getFilesDir(), "log");

            if (!fileLogDir.exists()) {
                return null;
            }

            // Flushing first pushes buffered records from the handlers into the files before they
            // are zipped.
            flush();

            File f = new File(context.getCacheDir(), System.currentTimeMillis() + ".zip");
            ZipUtil.zip(asList(fileLogDir), f);

            return f;
        } catch (Exception e) {
            Log.w("LogUtil", "getLogFile", e);
        } finally {
            logging = false;
        }

        return null;
    }

    public static void info(String tag, String message) {
        infoWithThrowable(tag, message, null);
    }

    public static void infoWithThrowable(String tag, String message, Throwable throwable) {
        log(Level.INFO, tag, message, throwable);
    }

    public static void log(Level level, String tag, String message, Throwable throwable) {
        if (logging) {
            return;
        }
        if (logger == null) {
            synchronized (LogUtil.class) {
                if (logger == null) {
                    logger = Logger.getLogger("LogUtil");

                    // With parent handlers off, records go only to the file handler and not to the
                    // platform console.
                    logger.setUseParentHandlers(false);

                    File fileLogDir = new File(App.getInstance().getFilesDir(), "log");

                    if (fileLogDir.exists() || fileLogDir.mkdir()) {
                        Handler fileHandler;
                        try {
                            // Rotates between log0.txt and log1.txt, each up to 500000 bytes,
                            // appending across restarts; if the folder or the handler can't be
                            // made, the logger has no handler and messages are lost.
                            fileHandler = new FileHandler(fileLogDir.getAbsolutePath() + "/log%g.txt", 500000, 2, true);
                            fileHandler.setFormatter(new LogFormatter());
                            logger.addHandler(fileHandler);
                        } catch (Exception e) {
                            Log.e("LogUtil", "FileLogger init failed", e);
                        }
                    }
                }
            }
        }

        // Level and throwable pass through unchanged; the text becomes e.g. "tag:MD, msg:code:
        // 200, true".
        logger.log(level, String.format("tag:%s, msg:%s", tag, message), throwable);
    }
}
