/*
 * Drives WebActivity the way Utils.toWebActivity launches it. Each test takes the started Intent
 * from the application's shadow, builds the activity from it, and reaches the page's RhJsInterface
 * through the WebView shadow under its registered name. Bridge methods are then called directly,
 * as page JavaScript would call them. What reaches the game is read from a RecordingListener and
 * from the user SharedPreferences. openPage and assertPageOpened are shared with the dialog tests,
 * which check pages opened by links and buttons.
 */
package com.dalsabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalsabex.utils.ResourceUtils;
import com.dalsabex.utils.Utils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the page as Utils.toWebActivity starts it from the given context. */
    static WebActivity openPage(Context from, String title, String url) {
        Utils.toWebActivity(from, title, url);
        // Reads the application's shadow, which the first test relies on whether the starting
        // context is an Activity or the Application; getNextStartedActivity also takes the intent
        // off the queue.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup() runs create, start and resume, so the layout and WebView exist when the page is
        // returned.
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    /**
     * Consumes the next started intent; with none queued, the intent is null and the check fails
     * with a NullPointerException rather than an assertion message.
     */
    public static void assertPageOpened(String title, String url) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra(WebActivity.EXTRA_TITLE));
        assertEquals(url, intent.getStringExtra(WebActivity.EXTRA_URL));
    }

    private static WebView webView(WebActivity page) {
        // The id is looked up by name at run time through ResourceUtils instead of through R.
        return page.findViewById(ResourceUtils.getId(page, "rh_webview"));
    }

    private static RhJsInterface bridge(WebActivity page) {
        // Gives null when nothing was added under JS_INTERFACE_NAME.
        return (RhJsInterface) shadowOf(webView(page)).getJavascriptInterface(WebActivity.JS_INTERFACE_NAME);
    }

    private static String login(String token, long uid, String name) {
        return "{\"success\":true,\"account\":{\"token\":\"" + token + "\",\"uid\":" + uid
                + ",\"user_name\":\"" + name + "\",\"nick_name\":\"nick " + name
                + "\",\"avatar\":\"http://a/" + name + ".png\",\"gender\":1}}";
    }

    @Test
    public void toWebActivityShowsTitleAndLoadsUrlWithBridge() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the page once from an Activity and once from the Application context; both must
        // show the same title, URL and bridge.
        for (Context from : Arrays.asList(game, app)) {
            WebActivity page = openPage(from, "公告", "http://127.0.0.1/notice.html");
            TextView title = page.findViewById(ResourceUtils.getId(page, "rh_title"));
            assertEquals("公告", title.getText().toString());
            assertEquals("http://127.0.0.1/notice.html", shadowOf(webView(page)).getLastLoadedUrl());
            // The bridge is only callable from the page with JavaScript on, so both are checked
            // together.
            assertTrue(webView(page).getSettings().getJavaScriptEnabled());
            assertNotNull(bridge(page));
        }
    }

    @Test
    public void loginResultsReachTheGameAndDeleteAccountForgetsOne() {
        RecordingListener game = RecordingListener.register();
        RhJsInterface js = bridge(openPage(app, "登录", "http://127.0.0.1/login"));

        js.onLoginResult(login("t1", 101, "ann"));
        js.onLoginResult(login("t2", 202, "bob"));
        // A false success flag and text that is not JSON must both end as code 5 with the failure
        // message, rather than as an exception out of the bridge.
        js.onLoginResult("{\"success\":false}");
        js.onLoginResult("not json");

        assertEquals(Arrays.asList("4:web login success", "4:web login success",
                "5:web login failed", "5:web login failed"), game.results);
        // The login handed to the game is JSON again; uid came in as a number, and getAsString
        // reads a JSON number back as "202".
        JsonObject bob = JsonParser.parseString(game.logins.get(1)).getAsJsonObject();
        assertEquals("t2", bob.get("token").getAsString());
        assertEquals("202", bob.get("uid").getAsString());
        assertEquals("bob", bob.get("user_name").getAsString());
        assertEquals("nick bob", bob.get("nick_name").getAsString());
        assertEquals("http://a/bob.png", bob.get("avatar").getAsString());
        assertEquals(1, bob.get("gender").getAsInt());
        assertEquals("101", JsonParser.parseString(game.logins.get(0)).getAsJsonObject().get("uid").getAsString());

        // Each successful login is kept in USER_PREFS under its uid as the key.
        SharedPreferences saved = app.getSharedPreferences(Utils.USER_PREFS, Context.MODE_PRIVATE);
        assertTrue(saved.contains("101"));
        // The second argument, "101", names the uid key to remove, alongside ann's token t1; bob's
        // entry under 202 must stay.
        js.deleteAccount("9", "101", "t1");
        assertFalse(saved.contains("101"));
        assertTrue(saved.contains("202"));
    }

    @Test
    public void payResultsReachTheGameAndClosefinishesThePage() {
        RecordingListener game = RecordingListener.register();
        WebActivity page = openPage(app, "支付", "http://127.0.0.1/pay");
        RhJsInterface js = bridge(page);

        // Page code 0 reaches the game as 11 and code 1 as 10, each with the order id as the
        // message; JSON that fails to parse gives 11 with "web pay failed".
        js.onPayResult("{\"code\":0,\"order\":\"A1\"}");
        js.onPayResult("{\"code\":1,\"order\":\"A2\"}");
        js.onPayResult("[broken");
        assertEquals(Arrays.asList("11:A1", "10:A2", "11:web pay failed"), game.results);

        // close finishes the activity at once: isFinishing is true without idling the looper.
        js.close();
        assertTrue(page.isFinishing());
    }
}
