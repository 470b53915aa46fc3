package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.eldaza.money.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;

/** Crash capture: the app's handler takes every crash and writes it to filesDir/log. */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void appStartInstallsTheHandlerAndACrashReachesTheLog() throws Exception {
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        // The logger opens its files once per JVM: open them again in this test's app.
        Field logger = LogUtil.class.getDeclaredField("logger");
        logger.setAccessible(true);
        logger.set(null, null);
        // uncaughtException ends the process after handling; the handling itself is checked here.
        Method handle = CrashHandler.class.getDeclaredMethod("handleException", Throwable.class);
        handle.setAccessible(true);
        assertFalse((Boolean) handle.invoke(CrashHandler.getInstance(), (Object) null));
        assertTrue((Boolean) handle.invoke(CrashHandler.getInstance(), new IllegalStateException("crash 71")));
        LogUtil.flush();
        StringBuilder log = new StringBuilder();
        for (File f : new File(App.getInstance().getFilesDir(), "log").listFiles()) {
            log.append(new String(Files.readAllBytes(f.toPath())));
        }
        assertTrue(log.toString().contains("crash 71"));
    }
}
