package com.dorrevik.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.dalsabex.utils.Utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The app's and the device's values that the plugin update request carries. The channel id and
 * the plugin's version code are meta-data the app declares in its manifest.
 */
public final class SdkUtils {
    public static final String META_CHANNEL_ID = "dorrevik_channel_id";
    public static final String META_PLUGIN_VERSION_CODE = "dorrevik_plugin_version_code";

    public static String getChannelId(Context context) {
        // Read with get, since a number in the manifest arrives as an Integer; a value of 12
        // becomes "12", and no value at all becomes "0".
        Object channelId = getMetaData(context).get(META_CHANNEL_ID);
        return channelId == null ? "0" : String.valueOf(channelId);
    }

    public static int getPluginVersionCode(Context context) {
        // Gives 0 when the value is missing or is not an int.
        return getMetaData(context).getInt(META_PLUGIN_VERSION_CODE, 0);
    }

    public static int getScreenWidth(Context context) {
        return Utils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return Utils.getScreenHeight(context);
    }

    /** The app's version name, or "" when the package cannot be read. */
    public static String getClientVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The lower-case hex MD5 digest of the text's UTF-8 bytes. */
    public static String sign(String text) {
        try {
            // Every Java platform provides MD5, so the catch below is not expected to run.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Formatting a Byte always gives two hex digits, even for negative bytes, so the
                // digest is always 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Bundle getMetaData(Context context) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            // metaData is null when the manifest declares none; Bundle.EMPTY spares callers a null
            // check.
            return metaData == null ? Bundle.EMPTY : metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return Bundle.EMPTY;
        }
    }

    private SdkUtils() {}
}
