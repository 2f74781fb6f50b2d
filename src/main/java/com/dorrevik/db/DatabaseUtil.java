package com.dorrevik.db;

import android.text.TextUtils;
import android.util.Base64;

import com.dorrevik.util.SdkUtils;

import java.nio.charset.StandardCharsets;

/**
 * The SDK's version and the encodings of the values its requests carry.
 */
public final class DatabaseUtil {
    private static final String SDK_VERSION = "1.0";

    public static String getVersion() {
        return SDK_VERSION;
    }

    /** Base64 of the text's UTF-8 bytes, which the server decodes. */
    public static String sdkEncrypt(String text) {
        // NO_WRAP keeps the result on one line, with no line breaks in the request value.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** Signs the values joined in order with "|", so that a change to any of them shows. */
    public static String buildParamSignature(String... values) {
        // Order matters: ("a", "b") signs "a|b", which is not the same as "b|a".
        return SdkUtils.sign(TextUtils.join("|", values));
    }

    private DatabaseUtil() {}
}
