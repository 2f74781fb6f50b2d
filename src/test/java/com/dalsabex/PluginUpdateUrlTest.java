/*
 * Checks that PluginUpdateUrl, once init has been called with the Robolectric application, builds
 * an https URL to the plugin-update path. The query carries fixed app and framework values, the
 * device's screen size and locale, and the caller's appid and server id. Two URLs built with
 * different appid and key pairs let the test confirm two things: sig is the MD5 of "appid|key",
 * and par_sig, a hash over many parameters joined by "|", changes with the appid.
 */
package com.dalsabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.dorrevik.util.PluginUpdateUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PluginUpdateUrlTest {

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // Signum 1 makes BigInteger read the digest as non-negative, and %032x pads to 32
        // lowercase hex digits, so digests that start with zero bytes keep their leading zeros.
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void updateUrlCarriesTheAppsAndDevicesValues() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PluginUpdateUrl.init(app);
        Uri first = Uri.parse(PluginUpdateUrl.buildUpdateUrl(app, "123", "abc", "s1"));
        Uri second = Uri.parse(PluginUpdateUrl.buildUpdateUrl(app, "456", "def", "s1"));

        assertEquals("https", first.getScheme());
        assertEquals("/api/common/pluginUpdate", first.getPath());
        DisplayMetrics screen = app.getResources().getDisplayMetrics();
        String[][] expected = {
                {"version", "1.0"}, {"cid", "1001"}, {"ss", screen.widthPixels + "x" + screen.heightPixels},
                {"pf", "1"}, {"appid", "123"}, {"sig", md5("123|abc")}, {"sov", "1.0"},
                {"server_id", "s1"}, {"language", Locale.getDefault().getLanguage()},
                {"local", Locale.getDefault().toString()}, {"game_pkg_name", "com.dalsabex.game"},
                {"game_vcode", "1"}, {"plugin_vcode", "3"}, {"framework_version", "1.0.4"}};
        for (String[] parameter : expected) {
            // The parameter name is the failure message, so a mismatch says which query key was
            // wrong.
            assertEquals(parameter[0], parameter[1], first.getQueryParameter(parameter[0]));
        }
        assertEquals(md5("456|def"), second.getQueryParameter("sig"));
        // par_sig covers version, cid, ss, pf, appid, sov, two empty values, the package name,
        // game vcode, framework version and plugin vcode, in that order; sig, server_id, language
        // and local are left out of it.
        assertEquals(md5("1.0|1001|" + expected[2][1] + "|1|123|1.0|||com.dalsabex.game|1|1.0.4|3"),
                first.getQueryParameter("par_sig"));
        // The appid is one of the hashed values, so 123 and 456 must give different par_sig
        // values.
        assertNotEquals(first.getQueryParameter("par_sig"), second.getQueryParameter("par_sig"));
    }
}
