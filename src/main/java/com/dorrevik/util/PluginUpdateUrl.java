/*
 * Builds the query URL for the plugin update endpoint from static client fields plus per-call
 * values. init must run first: it fills the channel, screen size, SDK version, language and client
 * version from the context, and until then channelId and screenSize stay null. buildUpdateUrl then
 * appends those fields, the app and server values, the game's package name and version code, the
 * plugin version code and a signature over a subset of them.
 */
package com.dorrevik.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.dorrevik.db.DatabaseUtil;

import java.util.Locale;

public final class PluginUpdateUrl {

    private static final Uri baseUri = Uri.parse("https://ngsdk.d.cn/");

    private static Context appContext;
    private static String channelId;
    private static String platform = "1";
    /**屏幕分辨率*/
    private static String screenSize = null;
    /**SDK库版本*/
    private static String sdkVersion = "1.0";
    /**设备ID*/
    private static String deviceId = "";
    /**旧DeviceID*/
    private static String oldDeviceId = "";
    /**客户端版本*/
    private static String clientVersion = "";
    private static String sessionInfo = "";
    private static String udid = "";
    //是否是模拟器
    private static String emulatorFlag = "0";
    //设备语言
    private static String language = "cn";

    public static void init(Context context) {
        appContext = context;
        channelId = SdkUtils.getChannelId(appContext);
        // Screen size is sent as width "x" height, so a 1080 by 1920 screen gives "1080x1920".
        screenSize = SdkUtils.getScreenWidth(appContext)+"x"+SdkUtils.getScreenHeight(appContext);
        sdkVersion = DatabaseUtil.getVersion();
        emulatorFlag = "0";
        // The locale's language code, such as "zh", replaces the "cn" default.
        language = appContext.getResources().getConfiguration().locale.getLanguage();
        clientVersion = SdkUtils.getClientVersion(appContext);
    }

    public static String buildUpdateUrl(Context context, String appId, String appKey, String serverId) {
        Uri.Builder builder = Uri.withAppendedPath(baseUri, "api/common/pluginUpdate").buildUpon();
        builder.appendQueryParameter("version", clientVersion);
        builder.appendQueryParameter("cid", channelId);
        builder.appendQueryParameter("ss", screenSize);
        builder.appendQueryParameter("pf", platform);
        builder.appendQueryParameter("appid", appId);
        // The signature covers appId and appKey joined by "|", so appid "100" with key "k" signs
        // "100|k".
        builder.appendQueryParameter("sig", SdkUtils.sign(appId+"|"+appKey));
        builder.appendQueryParameter("sov", sdkVersion);
        builder.appendQueryParameter("di", deviceId);
        builder.appendQueryParameter("old_di", oldDeviceId);
        builder.appendQueryParameter("sinfo", sessionInfo);
        // An empty udid is sent as an empty value rather than encrypting "appKey&" on its own.
        if(TextUtils.isEmpty(udid)) {
            builder.appendQueryParameter("udid","");
        } else {
            builder.appendQueryParameter("udid", DatabaseUtil.sdkEncrypt(appKey+"&"+udid));
        }
        builder.appendQueryParameter("server_id",serverId);
        builder.appendQueryParameter("emu",emulatorFlag);
        builder.appendQueryParameter("language",language);

        // This is the full default locale string, such as "zh_CN", while language holds only the
        // language part.
        builder.appendQueryParameter("local",Locale.getDefault().toString());

        String gamePkgName = context.getPackageName();
        // If the package lookup fails, game_vcode stays "0" and the exception is only printed.
        String gameVcode = "0";
        try {
            gameVcode = String.valueOf(context.getPackageManager().getPackageInfo(gamePkgName,
                    PackageManager.GET_META_DATA).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String pluginVcode = String.valueOf(SdkUtils.getPluginVersionCode(context));
        builder.appendQueryParameter("game_pkg_name", gamePkgName);
        builder.appendQueryParameter("game_vcode", gameVcode);
        builder.appendQueryParameter("plugin_vcode", pluginVcode);


        // add framework version
        builder.appendQueryParameter("framework_version", "1.0.4");

        // add parameter signature
        builder.appendQueryParameter("par_sig", DatabaseUtil.buildParamSignature(clientVersion, channelId, screenSize, platform, appId, sdkVersion, deviceId, sessionInfo, gamePkgName, gameVcode, "1.0.4", pluginVcode));

        return builder.toString();
    }

    /**
     * The constructor is private because all state and methods are static.
     */
    private PluginUpdateUrl() {}
}
