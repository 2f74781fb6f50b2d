package com.dalsabex.dialog;

import android.text.method.LinkMovementMethod;

/**
 * The one movement method the notice dialogs share: a tap on a link span runs its onClick.
 */
public class LinkMovementHelper extends LinkMovementMethod {
    private static LinkMovementHelper instance;

    /**
     * Made on first use; every dialog that asks gets this same instance.
     */
    public static LinkMovementHelper getInstance() {
        if (instance == null) {
            instance = new LinkMovementHelper();
        }
        return instance;
    }
}
