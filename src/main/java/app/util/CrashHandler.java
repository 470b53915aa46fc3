/*
 * Replaces the process-wide uncaught exception handler with a singleton. For every non-null
 * throwable it shows a toast, logs the crash, waits three seconds and kills the process. init must
 * run first: it stores the context for the toast and remembers the previous default handler, which
 * is used only when the throwable is null.
 */
package app.util;

import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private Context context;
    private Map<String, String> crashInfo = new HashMap<String, String>();
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Created eagerly at class load, so every getInstance call returns the same handler.
     */
    private static CrashHandler INSTANCE = new CrashHandler();

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Returns false only for a null throwable, which makes uncaughtException fall back to the
     * previous handler.
     */
    private boolean handleException(Throwable paramThrowable) {
        if (paramThrowable == null) {
            return false;
        }
        // The crashing thread may have no Looper, so a new thread prepares one to be able to show
        // the toast and then loops to keep it displayed.
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                Toast.makeText(CrashHandler.this.context, "程序异常请勿卸载\n联系客服微信：support_helper", Toast.LENGTH_LONG).show();
                Looper.loop();
            }
        }.start();

        logCrash(paramThrowable);

        return true;
    }

    private void logCrash(Throwable paramThrowable) {
        LogUtil.errorWithThrowable("CrashHandler", "crash",paramThrowable);
    }

    /**
     * Must be called once with a context that remains valid, since the toast uses it after a
     * crash.
     */
    public void init(Context paramContext) {
        this.context = paramContext;
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread paramThread, Throwable paramThrowable) {
        // The previous handler runs only when handleException declined and one was installed
        // before init.
        if ((!handleException(paramThrowable)) && (this.defaultHandler != null)) {
            this.defaultHandler.uncaughtException(paramThread, paramThrowable);
            return;
        }
        try {
            // The three-second pause gives the toast time to appear before the process is killed.
            Thread.sleep(3000L);
        } catch (InterruptedException localInterruptedException) {
            Log.e("CrashHandler", "error : ", localInterruptedException);
        }
        // Kills the process directly instead of returning, so the crash never reaches the
        // platform's default dialog; System.exit follows as a second attempt.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }
}
