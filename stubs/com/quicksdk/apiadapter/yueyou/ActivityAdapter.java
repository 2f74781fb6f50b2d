package com.quicksdk.apiadapter.yueyou;

import android.app.Application;

import com.dalsabex.DalsaBex;

/**
 * Stand-in for the outside channel-adapter SDK's ActivityAdapter, which no registry serves: only
 * the one member that com.callelia.yyrh.R calls. It finds resources in the running app.
 */
public class ActivityAdapter {

    /** The id of the app's resource of that name and type, or 0 where there is none. */
    public static int getResId(String name, String type) {
        Application app = DalsaBex.getInstance().getApplication();
        if (app == null) {
            return 0;
        }
        return app.getResources().getIdentifier(name, type, app.getPackageName());
    }
}
