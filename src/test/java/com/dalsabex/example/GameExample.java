package com.dalsabex.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.dalsabex.DalsaBex;
import com.dalsabex.DalsaBexListener;
import com.dalsabex.RhJsInterface;
import com.dalsabex.WebActivity;
import com.dalsabex.dialog.PayDialog;
import com.dalsabex.utils.ResourceUtils;
import com.dalsabex.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's part, run in the host (Robolectric, which starts RhApplication from the manifest):
 * it registers its listener, opens the SDK's web page, whose page reports a login through the
 * bridge, then shows the pay dialog and closes it. It prints what reaches the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void play() {
        // The listener only prints and the test asserts nothing; it passes as long as the flow
        // runs without throwing.
        DalsaBex.getInstance().setListener(new DalsaBexListener() {
            @Override
            public void onResult(int code, String msg) {
                System.out.println("game: result " + code + " \"" + msg + "\"");
            }

            @Override
            public void onLoginResult(String user) {
                System.out.println("game: login " + user);
            }
        });
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();

        Utils.toWebActivity(game, "登录", "http://localhost/login.html");
        // The started intent is read from the game activity's shadow, and setup() runs the page up
        // to resume.
        WebActivity page = Robolectric.buildActivity(WebActivity.class,
                shadowOf(game).getNextStartedActivity()).setup().get();
        WebView webView = page.findViewById(ResourceUtils.getId(page, "rh_webview"));
        // The bridge is fetched by the name WebActivity registers it under, as the page's script
        // would call it.
        RhJsInterface bridge = (RhJsInterface) shadowOf(webView).getJavascriptInterface(WebActivity.JS_INTERFACE_NAME);
        bridge.onLoginResult("{\"success\":true,\"account\":{\"token\":\"tk-1\",\"uid\":10001,"
                + "\"user_name\":\"player1\",\"nick_name\":\"Player One\",\"avatar\":\"\",\"gender\":1}}");

        PayDialog pay = new PayDialog(game);
        pay.show();
        // Closing the pay dialog reports code 33 with an empty message to the listener.
        pay.findViewById(ResourceUtils.getId(game, "rh_pay_dialog_close")).performClick();
    }
}
