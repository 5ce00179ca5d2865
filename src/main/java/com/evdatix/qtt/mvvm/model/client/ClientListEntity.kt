/*
 * Five-field record made Parcelable by hand: writeToParcel and CREATOR.createFromParcel must keep
 * the same field order, since Parcel reads values back by position.
 */
package com.evdatix.qtt.mvvm.model.client

import android.os.Parcel
import android.os.Parcelable

/**
 * @ClassName ClientListEntity
 */
data class ClientListEntity(
    val id: String,
    val customerName: String,
    val customerTypeName: String,
    val customerAddr: String?,
    val isIntention: String
) : Parcelable {

    /**
     * Writes all five strings in constructor order; customerAddr may be null, which writeString
     * accepts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(customerName)
        parcel.writeString(customerTypeName)
        parcel.writeString(customerAddr)
        parcel.writeString(isIntention)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClientListEntity> {
        override fun createFromParcel(parcel: Parcel): ClientListEntity {
            // Reads in write order; every field but customerAddr is asserted non-null, so a null
            // there throws.
            return ClientListEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ClientListEntity?> {
            return arrayOfNulls(size)
        }
    }
}
