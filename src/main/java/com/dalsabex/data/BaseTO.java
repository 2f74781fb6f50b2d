package com.dalsabex.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable base of the server payloads; it holds no fields of its own, so it writes and reads
 * nothing before the subclass's fields.
 */
public abstract class BaseTO implements Parcelable {

    /**
     * Subclasses call super first, so this base's (empty) part always comes first in the parcel.
     */
    public BaseTO() {
    }

    protected BaseTO(Parcel p) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
