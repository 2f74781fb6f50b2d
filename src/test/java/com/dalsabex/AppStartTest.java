/*
 * Runs under Robolectric to check that app startup reaches DalsaBex and that the crash handler
 * logs uncaught exceptions and passes them on. The first test reads the records TestLog writes
 * under its tag to see which lifecycle steps ran. The second installs its own default handler
 * before initCrashHandler, so that handler is the one CrashUtils passes exceptions on to.
 */
package com.dalsabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.util.Log;


import com.dalsabex.channel.sample.TestLog;
import com.dalsabex.utils.CrashUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Joins the messages logged under TestLog's tag, one per line, so a failing assertion prints
     * all of them.
     */
    private static String testLog() {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(TestLog.TAG)) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    @Test
    public void hostStartsRhApplicationAndItsLifecycleReachesDalsaBex() {
        RhApplication app = (RhApplication) RuntimeEnvironment.getApplication();
        assertSame(app, DalsaBex.getInstance().getApplication());
        assertSame(CrashUtils.getInstance(), Thread.getDefaultUncaughtExceptionHandler());

        app.onConfigurationChanged(new Configuration());
        String log = testLog();
        assertTrue(log, log.contains("RhApplication_attachBaseContext"));
        assertTrue(log, log.contains("RhApplication_onCreate"));
        assertTrue(log, log.contains("RhApplication_onConfigurationChanged"));
    }

    @Test
    public void uncaughtExceptionIsLoggedAndHandedOn() throws Exception {
        final List<Throwable> handedOn = new ArrayList<>();
        // Must come before initCrashHandler, which records the default handler set at that moment
        // as the one to call next.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.add(e));
        CrashUtils.getInstance().initCrashHandler(RuntimeEnvironment.getApplication());

        Thread thread = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        thread.start();
        // Waiting for the thread to end ensures the handler has run before the assertions read its
        // results.
        thread.join();

        assertEquals("boom", handedOn.get(0).getMessage());
        ShadowLog.LogItem item = ShadowLog.getLogsForTag(CrashUtils.TAG).get(0);
        assertEquals(Log.ERROR, item.type);
        assertEquals("boom", item.throwable.getMessage());
    }
}
