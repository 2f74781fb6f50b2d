package com.dalsabex;

/**
 * The game's side of the SDK: the one listener a game registers on DalsaBex to receive results.
 */
public interface DalsaBexListener {

    /**
     * Reaches the game only through DalsaBex, and only while this listener is registered there.
     */
    void onResult(int code, String msg);

    /** The logged-in user as JSON. */
    void onLoginResult(String user);
}
