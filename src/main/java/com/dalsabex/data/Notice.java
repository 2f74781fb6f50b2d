/*
 * Holds one notice that Gson parses from the server's JSON by the fields' serialized names, and
 * lets it travel between components as a Parcelable. The parcel constructor and writeToParcel
 * carry the same four strings in the same order.
 */
package com.dalsabex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One notice of the server's "data_list": a title, HTML content, an optional ad image and an
 * optional detail page.
 */
public class Notice extends BaseTO {
    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    @SerializedName("ad_image_url")
    private String adImageUrl;

    @SerializedName("detail_url")
    private String detailUrl;

    public Notice() {
        super();
    }

    /**
     * Reads the four strings in exactly the order writeToParcel writes them; changing the order on
     * one side alone would put, say, the content into the title.
     */
    protected Notice(Parcel p) {
        super(p);
        title = p.readString();
        content = p.readString();
        adImageUrl = p.readString();
        detailUrl = p.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(adImageUrl);
        dest.writeString(detailUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild a Notice from a parcel through the protected constructor.
     */
    public static final Parcelable.Creator<Notice> CREATOR
            = new Parcelable.Creator<Notice>() {
        @Override
        public Notice createFromParcel(Parcel in) {
            return new Notice(in);
        }

        @Override
        public Notice[] newArray(int size) {
            return new Notice[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAdImageUrl() {
        return adImageUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }
}
