package com.sp.helper.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable base for beans handed between screens; it writes no fields of its own.
 */
public abstract class BaseBean implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
