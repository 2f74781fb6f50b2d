/*
 * Connects the app's Android lifecycle callbacks to the DalsaBex singleton, after the parent
 * application class has handled each one. Each callback except onTerminate also records a TestLog
 * entry. attachBaseContext installs the crash handler before DalsaBex receives the base context.
 */
package com.dalsabex;

import android.content.Context;
import android.content.res.Configuration;

import com.dalsabex.channel.sample.TestLog;
import com.dalsabex.utils.CrashUtils;

public class RhApplication extends com.dalsabex.channel.dorrevik.RhApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        TestLog.put(new TestLog.TestRecord("RhApplication_onCreate", ""));
        DalsaBex.getInstance().onAppCreate(this);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        TestLog.put(new TestLog.TestRecord("RhApplication_attachBaseContext", ""));
        // Runs before the DalsaBex attach hook, so the crash handler is already set up when that
        // hook runs.
        CrashUtils.getInstance().initCrashHandler(base);
        DalsaBex.getInstance().onAppAttachBaseContext(this, base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        TestLog.put(new TestLog.TestRecord("RhApplication_onConfigurationChanged", ""));
        DalsaBex.getInstance().onAppConfigurationChanged(this, newConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        DalsaBex.getInstance().onTerminate();
    }

}
