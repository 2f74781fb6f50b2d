package com.dalsabex.data;

import com.google.gson.annotations.SerializedName;

/**
 * Server payload describing an update: the APK to download, the text to show and the package it
 * installs.
 */
public class UpdateInfo {
    @SerializedName("url")
    private String url;

    @SerializedName("content")
    private String content;

    @SerializedName("package_name")
    private String packageName;

    /**
     * The version to install, as the server names it.
     */
    @SerializedName("version_name")
    private String versionName;

    /**
     * Reads as 0 when the server leaves it out.
     */
    @SerializedName("version_code")
    private int versionCode;

    /** Size in MB, as the server writes it. */
    @SerializedName("size")
    private String size;

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getSize() {
        return size;
    }
}
