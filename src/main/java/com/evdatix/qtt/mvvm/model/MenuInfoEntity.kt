/*
 * Holds one menu entry's strings and its sort key, and makes the entry Parcelable so it can be
 * passed between Android components. writeToParcel and the Parcel constructor must keep the same
 * order. The twelve constructor values come first, in declaration order, followed by versionNumber
 * and messageCount. CREATOR rebuilds each instance through that constructor.
 */
package com.evdatix.qtt.mvvm.model

import android.os.Parcel
import android.os.Parcelable

data class MenuInfoEntity(
    val name: String?,
    val imgUrl: String?,
    val screen: String?,
    val menuOwnType: String?,
    val menuType: String?,
    val menuTypeName: String?,
    val menuInType: String?,
    val appMark: String?,
    val urlAddress: String?,
    val id: String?,
    val parentId: String?,
    val sort: Int
) : Parcelable {
    /**
     * Declared in the class body rather than the primary constructor, so the data-class equals,
     * hashCode, copy and toString ignore this field and messageCount.
     */
    var versionNumber: String? = null
    var messageCount: Int = 0   //消息个数

    /**
     * readString may return null, which the nullable fields accept; sort is read last of the
     * constructor values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    ) {
        // Read after the constructor values because writeToParcel writes these two last.
        versionNumber = parcel.readString()
        messageCount = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(imgUrl)
        parcel.writeString(screen)
        parcel.writeString(menuOwnType)
        parcel.writeString(menuType)
        parcel.writeString(menuTypeName)
        parcel.writeString(menuInType)
        parcel.writeString(appMark)
        parcel.writeString(urlAddress)
        parcel.writeString(id)
        parcel.writeString(parentId)
        parcel.writeInt(sort)
        // Comes after sort. Moving it without changing the Parcel constructor the same way would
        // shift every later value.
        parcel.writeString(versionNumber)
        parcel.writeInt(messageCount)
    }

    /**
     * Zero means the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MenuInfoEntity> {
        override fun createFromParcel(parcel: Parcel): MenuInfoEntity {
            return MenuInfoEntity(parcel)
        }

        override fun newArray(size: Int): Array<MenuInfoEntity?> {
            return arrayOfNulls(size)
        }
    }
}
