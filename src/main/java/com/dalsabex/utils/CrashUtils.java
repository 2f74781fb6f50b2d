package com.dalsabex.utils;

import android.content.Context;
import android.util.Log;

/**
 * Records an uncaught exception in the log, then hands it on to the handler that was in place
 * before, so the app ends as it would have.
 */
public class CrashUtils implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "RhCrash";
    private static CrashUtils instance;

    private Thread.UncaughtExceptionHandler previousHandler;
    private String packageName;

    public static synchronized CrashUtils getInstance() {
        if (instance == null) {
            instance = new CrashUtils();
        }
        return instance;
    }

    public void initCrashHandler(Context context) {
        packageName = context.getPackageName();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Without this check a second init would store itself as the previous handler and pass
        // each crash back to itself forever.
        if (current != this) {
            previousHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        // Logged before handing on, since the previous handler usually ends the process.
        Log.e(TAG, packageName + " crashed in thread " + thread.getName(), e);
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, e);
        }
    }
}
