/*
 * Carries the notice list that Gson fills from the data_list key and moves it between components
 * as a Parcelable. The BaseTO fields are written first and then the list, and the Parcel
 * constructor reached through CREATOR reads them back in that same order.
 */
package com.dalsabex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DataList extends BaseTO {
    @SerializedName("data_list")
    private List<Notice> dataList;

    public DataList() {
        super();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(dataList);
    }

    protected DataList(Parcel p) {
        super(p);
        // Reading into a fresh ArrayList means a list written as null comes back empty rather than
        // null. Notice's class loader lets the elements be rebuilt.
        dataList = new ArrayList<>();
        p.readList(dataList, Notice.class.getClassLoader());
    }

    public static final Parcelable.Creator<DataList> CREATOR
            = new Parcelable.Creator<DataList>() {
        @Override
        public DataList createFromParcel(Parcel in) {
            return new DataList(in);
        }

        @Override
        public DataList[] newArray(int size) {
            return new DataList[size];
        }
    };

    public List<Notice> getDataList() {
        return dataList;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
