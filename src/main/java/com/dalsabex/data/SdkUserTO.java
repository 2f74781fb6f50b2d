/*
 * Carries the logged-in user whose JSON DalsaBex.onLoginResult parses and whose uid keys the saved
 * login. Gson reads and writes its fields by their serialized names.
 */
package com.dalsabex.data;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * The logged-in user handed to the game; toString gives it as JSON.
 */
public class SdkUserTO {
    @SerializedName("token")
    private String token;

    /**
     * A string, while LoginResult2's account uid is a long; it is used as-is as the
     * SharedPreferences key.
     */
    @SerializedName("uid")
    private String uid;

    @SerializedName("user_name")
    private String userName;

    @SerializedName("nick_name")
    private String nickName;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("gender")
    private int gender;

    public void setToken(String token) {
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * Builds a new Gson on each call; Gson leaves null fields out of the JSON by default.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
