package com.dalsabex.data;

import com.google.gson.annotations.SerializedName;

/**
 * A web page's login result: whether it succeeded and the account it logged in.
 */
public class LoginResult2 {
    /**
     * Without "success" this reads as false.
     */
    @SerializedName("success")
    private boolean success;

    @SerializedName("account")
    private LoginAccount account;

    /** A login succeeded only when the page says so and hands over its account. */
    public boolean isSuccess() {
        // A page that reports success but sends no account still counts as a failure.
        return success && account != null;
    }

    public LoginAccount getAccount() {
        return account;
    }

    public static class LoginAccount {
        @SerializedName("token")
        private String token;

        @SerializedName("uid")
        private long uid;

        @SerializedName("user_name")
        private String userName;

        @SerializedName("nick_name")
        private String nickName;

        @SerializedName("avatar")
        private String avatar;

        /**
         * Reads as 0 when the page leaves it out.
         */
        @SerializedName("gender")
        private int gender;

        public String getToken() {
            return token;
        }

        public long getUid() {
            return uid;
        }

        public String getUserName() {
            return userName;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getGender() {
            return gender;
        }
    }
}
