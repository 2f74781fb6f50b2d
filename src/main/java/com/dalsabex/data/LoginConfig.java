/*
 * Holds login settings that Gson fills from snake_case JSON keys, such as a login ban flag with
 * its tip, a forward address, a system timestamp and privacy links, and passes them across a
 * Parcel. The protected Parcel constructor must read fields in exactly the order writeToParcel
 * writes them, after the BaseTO part that super handles on both sides. A new field has to go at
 * the same position in both methods.
 */
package com.dalsabex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class LoginConfig extends BaseTO {
    @SerializedName("login_forbid")
    private int loginForbidden;

    @SerializedName("login_forbid_tip")
    private String loginForbidTip;

    @SerializedName("other_info")
    private Map<String, Object> otherInfo;

    @SerializedName("change_login_status")
    private int changeLoginStatus;

    @SerializedName("forword_url")
    private String forwordUrl;

    /**
     * Written with writeLong and read with readLong; using an int call on either side alone would
     * shift every later field.
     */
    @SerializedName("sys_time_stamp")
    private long sysTimeStamp;

    @SerializedName("enable_privacy_policy")
    private int enablePrivacyPolicy;

    @SerializedName("privacy_policy_url")
    private String privacyPolicyUrl;

    @SerializedName("user_agreement_url")
    private String userAgreementUrl;

    public LoginConfig() {
        super();
    }

    protected LoginConfig(Parcel p) {
        super(p);
        loginForbidden = p.readInt();
        loginForbidTip = p.readString();
        // Map values are rebuilt with HashMap's class loader, which reaches only platform classes,
        // so other_info values must be types the platform can read without app classes. A null map
        // is written as null and reads back as null.
        otherInfo = p.readHashMap(HashMap.class.getClassLoader());
        changeLoginStatus = p.readInt();
        forwordUrl = p.readString();
        sysTimeStamp = p.readLong();
        enablePrivacyPolicy = p.readInt();
        privacyPolicyUrl = p.readString();
        userAgreementUrl = p.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(loginForbidden);
        dest.writeString(loginForbidTip);
        dest.writeMap(otherInfo);
        dest.writeInt(changeLoginStatus);
        dest.writeString(forwordUrl);
        dest.writeLong(sysTimeStamp);
        dest.writeInt(enablePrivacyPolicy);
        dest.writeString(privacyPolicyUrl);
        dest.writeString(userAgreementUrl);
    }

    public static final Parcelable.Creator<LoginConfig> CREATOR
            = new Parcelable.Creator<LoginConfig>() {
        @Override
        public LoginConfig createFromParcel(Parcel in) {
            return new LoginConfig(in);
        }

        @Override
        public LoginConfig[] newArray(int size) {
            return new LoginConfig[size];
        }
    };

    public int getLoginForbidden() {
        return loginForbidden;
    }

    public String getLoginForbidTip() {
        return loginForbidTip;
    }

    public Map<String, Object> getOtherInfo() {
        return otherInfo;
    }

    public int getChangeLoginStatus() {
        return changeLoginStatus;
    }

    public String getForwordUrl() {
        return forwordUrl;
    }

    public long getSysTimeStamp() {
        return sysTimeStamp;
    }
}
