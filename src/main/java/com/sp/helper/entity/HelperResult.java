/*
 * A Parcelable with no fields. writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so every unparcelled result is a fresh empty instance.
 */
package com.sp.helper.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The result the helper service hands back through {@link com.sp.helper.service.ISPHelperCallback}.
 */
public class HelperResult implements Parcelable {

    public HelperResult() {
    }

    protected HelperResult(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    public static final Creator<HelperResult> CREATOR = new Creator<HelperResult>() {
        @Override
        public HelperResult createFromParcel(Parcel in) {
            return new HelperResult(in);
        }

        @Override
        public HelperResult[] newArray(int size) {
            return new HelperResult[size];
        }
    };
}
