package com.evdatix.qtt.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * Parcelable entities travel as their Gson JSON; each subclass names a
 * `companion object CREATOR : JsonParcelable.Creator<X>(X::class.java)`.
 */
abstract class JsonParcelable : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))
    override fun describeContents() = 0

    open class Creator<T>(private val cls: Class<T>) : Parcelable.Creator<T> {
        override fun createFromParcel(source: Parcel): T = Gson().fromJson(source.readString(), cls)
        @Suppress("UNCHECKED_CAST")
        override fun newArray(size: Int) = java.lang.reflect.Array.newInstance(cls, size) as Array<T?>
    }
}
