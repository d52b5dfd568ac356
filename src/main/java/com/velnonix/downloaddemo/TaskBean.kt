/*
 * Packs a download task's name, url, id and tag into a Parcel and rebuilds a Task from one,
 * reading the fields in the same order they were written.
 */
package com.velnonix.downloaddemo

import android.os.Parcel
import android.os.Parcelable

/**
 * What TaskService is told to download: the file name, url, notification id and the task's tag.
 */
class TaskBean {
    class Task(val name: String, val url: String, val id: Int, val tag: String) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The read order in createFromParcel must match this write order, or values land in
            // the wrong properties.
            dest.writeString(name)
            dest.writeString(url)
            dest.writeInt(id)
            dest.writeString(tag)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Task> {
                override fun createFromParcel(source: Parcel) =
                    Task(source.readString()!!, source.readString()!!, source.readInt(), source.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<Task>(size)
            }
        }
    }
}
