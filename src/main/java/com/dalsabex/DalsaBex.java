package com.dalsabex;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.dalsabex.data.SdkUserTO;
import com.dalsabex.utils.Utils;

/**
 * SDK core: holds the game's Application, takes its lifecycle calls and hands every result to
 * the listener the game registers.
 */
public class DalsaBex {
    /**
     * One instance for the whole process, made on first use; getInstance is synchronized so two
     * threads cannot each make one.
     */
    private static DalsaBex instance;

    private Application application;
    private DalsaBexListener listener;

    public static synchronized DalsaBex getInstance() {
        if (instance == null) {
            instance = new DalsaBex();
        }
        return instance;
    }

    public void setListener(DalsaBexListener listener) {
        this.listener = listener;
    }

    public Application getApplication() {
        return application;
    }

    /**
     * Kept from attachBaseContext on, so getApplication works even before onCreate runs.
     */
    public void onAppAttachBaseContext(Application application, Context base) {
        this.application = application;
    }

    public void onAppCreate(Application application) {
        this.application = application;
    }

    public void onAppConfigurationChanged(Application application, Configuration newConfig) {
    }

    public void onTerminate() {
    }

    /**
     * Results that arrive before setListener, or while no listener is set, are dropped.
     */
    public void onResult(int code, String msg) {
        if (listener != null) {
            listener.onResult(code, msg);
        }
    }

    /**
     * Saves the login under its uid, so that Utils.deleteUser can forget it, then hands it on.
     */
    public void onLoginResult(String user) {
        // The save is skipped when the text is not JSON of SdkUserTO or no Application is held
        // yet, but the listener still gets the text.
        SdkUserTO userTO = Utils.fromJson(user, SdkUserTO.class);
        if (application != null && userTO != null) {
            // Written before the listener is called, so the listener already finds this login
            // saved.
            application.getSharedPreferences(Utils.USER_PREFS, Context.MODE_PRIVATE).edit()
                    .putString(userTO.getUid(), user).apply();
        }
        if (listener != null) {
            listener.onLoginResult(user);
        }
    }
}
