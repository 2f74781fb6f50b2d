/*
 * Holds only the privacy switch and the two agreement links, under the same JSON keys LoginConfig
 * uses, so Gson can fill either class from the same fields. It carries them across a Parcel after
 * the BaseTO part.
 */
package com.dalsabex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PrivacyInfo extends BaseTO {
    @SerializedName("enable_privacy_policy")
    private int enablePrivacyPolicy;

    @SerializedName("privacy_policy_url")
    private String privacyPolicyUrl;

    @SerializedName("user_agreement_url")
    private String userAgreementUrl;

    public PrivacyInfo() {
        super();
    }

    protected PrivacyInfo(Parcel p) {
        super(p);
        // The order is int, string, string, mirroring writeToParcel. Reordering one side alone
        // would read the links into the wrong fields.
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
        dest.writeInt(enablePrivacyPolicy);
        dest.writeString(privacyPolicyUrl);
        dest.writeString(userAgreementUrl);
    }

    public static final Parcelable.Creator<PrivacyInfo> CREATOR
            = new Parcelable.Creator<PrivacyInfo>() {
        @Override
        public PrivacyInfo createFromParcel(Parcel in) {
            return new PrivacyInfo(in);
        }

        @Override
        public PrivacyInfo[] newArray(int size) {
            return new PrivacyInfo[size];
        }
    };

    public int getEnablePrivacyPolicy() {
        return enablePrivacyPolicy;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public String getUserAgreementUrl() {
        return userAgreementUrl;
    }
}
