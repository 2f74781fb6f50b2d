/*
 * Records, in order, what the SDK hands to the game's DalsaBexListener, so tests can compare plain
 * lists after driving dialogs or the web bridge.
 */
package com.dalsabex;

import java.util.ArrayList;
import java.util.List;

/** The game's listener in tests: keeps each result as "code:msg" and each login. */
public class RecordingListener implements DalsaBexListener {
    public final List<String> results = new ArrayList<>();
    public final List<String> logins = new ArrayList<>();

    /**
     * Installs a fresh listener on the DalsaBex singleton; results delivered before this call are
     * not recorded.
     */
    public static RecordingListener register() {
        RecordingListener listener = new RecordingListener();
        DalsaBex.getInstance().setListener(listener);
        return listener;
    }

    @Override
    public void onResult(int code, String msg) {
        // Joining with ':' gives entries such as "4:web login success", or "33:" when msg is
        // empty.
        results.add(code + ":" + msg);
    }

    @Override
    public void onLoginResult(String user) {
        logins.add(user);
    }
}
