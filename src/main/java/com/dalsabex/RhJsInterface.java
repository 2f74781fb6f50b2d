/*
 * Receives callbacks from JavaScript running in the WebActivity page and passes them to the
 * DalsaBex singleton as numbered result codes. Login and pay results arrive as JSON. Each is
 * parsed on the calling bridge thread, and the result is then reported on the main thread. A
 * successful login is turned into an SdkUserTO, whose string form goes to onLoginResult. close
 * ends the hosting activity, and deleteAccount passes its arguments to Utils.deleteUser.
 */
package com.dalsabex;

import android.webkit.JavascriptInterface;

import com.dalsabex.data.SdkUserTO;
import com.dalsabex.data.LoginResult2;
import com.dalsabex.utils.Utils;

public class RhJsInterface {

    /**
     * Can be null; close only finishes it when it is set.
     */
    private WebActivity activity;

    public RhJsInterface(WebActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void onLoginResult(String json) {
        final LoginResult2 loginResult = Utils.fromJson(json, LoginResult2.class);
        // JavascriptInterface methods are called on a WebView background thread, so the SDK
        // callbacks are posted to the main thread.
        Utils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // A null result, whether from JSON that could not be parsed or from a missing
                // body, is reported the same way as an unsuccessful login: code 5.
                if (loginResult != null && loginResult.isSuccess()) {
                    LoginResult2.LoginAccount account = loginResult.getAccount();
                    SdkUserTO userTO = new SdkUserTO();
                    userTO.setToken(account.getToken());
                    userTO.setUid(account.getUid() + "");
                    userTO.setUserName(account.getUserName());
                    userTO.setNickName(account.getNickName());
                    userTO.setAvatar(account.getAvatar());
                    userTO.setGender(account.getGender());
                    // Code 4 is sent before the user data, so listeners see the success code
                    // first.
                    DalsaBex.getInstance().onResult(4, "web login success");
                    DalsaBex.getInstance().onLoginResult(userTO.toString());
                } else {
                    DalsaBex.getInstance().onResult(5, "web login failed");
                }
            }
        });
    }

    @JavascriptInterface
    public void onPayResult(String json) {
        final RhOrder orderResult = Utils.fromJson(json, RhOrder.class);
        Utils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (orderResult != null) {
                    int code = orderResult.getCode();
                    String order = orderResult.getOrder();
                    // Code 0 maps to 11 and code 1 maps to 10; any other code reports nothing.
                    if (code == 0) {
                        DalsaBex.getInstance().onResult(11, order);
                    } else if (code == 1) {
                        DalsaBex.getInstance().onResult(10, order);
                    }
                } else {
                    // An unparsable pay JSON reuses code 11 with a fixed message in place of an
                    // order.
                    DalsaBex.getInstance().onResult(11, "web pay failed");
                }
            }
        });
    }

    @JavascriptInterface
    public void close() {
        if (activity != null) {
            activity.finish();
        }
    }

    @JavascriptInterface
    public void deleteAccount(String ssoid, String uid, String token) {
        // Integer.parseInt throws NumberFormatException on non-numeric ids, and this call stays on
        // the bridge thread rather than the main thread.
        Utils.deleteUser(DalsaBex.getInstance().getApplication(), Integer.parseInt(ssoid), Integer.parseInt(uid), token);
    }

}
