/*
 * Holds an image path and an integer state and makes them Parcelable so they can be passed in an
 * Intent or Bundle.
 */
package com.sp.helper.bean

import android.os.Parcel
import android.os.Parcelable

open class ImgBean : Parcelable {
    var path: String? = null
    var state = 0

    constructor(path: String?, state: Int) {
        this.path = path
        this.state = state
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, path first and then state. If
     * either side changes this order, the values come back wrong.
     */
    constructor(parcel: Parcel) {
        path = parcel.readString()
        state = parcel.readInt()
    }

    companion object CREATOR : Parcelable.Creator<ImgBean> {
        override fun createFromParcel(parcel: Parcel): ImgBean {
            return ImgBean(parcel)
        }

        override fun newArray(size: Int): Array<ImgBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeInt(state)
    }

    override fun describeContents(): Int {
        return 0
    }
}
