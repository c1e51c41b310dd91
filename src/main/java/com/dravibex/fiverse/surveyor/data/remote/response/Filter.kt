/*
 * Filter is a response model that can be sent through an Android Parcel. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order and with the same types, so
 * any field change needs both updated.
 */
package com.dravibex.fiverse.surveyor.data.remote.response

import android.os.Parcel
import android.os.Parcelable

data class Filter(
    val itemTransaction: Long,
    val backgroundColor: String?,
    val id: String,
    val markerIcon: String?,
    val filterIcon: String?,
    val name: String,
    val strokeColor: String?,
    val endPoint: String?,
    val polygonColor: String?,
    val category: String?,
    val zIndex: Int?=0,
    val isFilterAutoSelect:Boolean=false,
    val isPinVisible: Boolean = false,
    val opacity: Float = 0f
):Parcelable {

    /**
     * Fields are written in constructor order, which is the order createFromParcel reads them
     * back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(itemTransaction)
        parcel.writeString(backgroundColor)
        parcel.writeString(id)
        parcel.writeString(markerIcon)
        parcel.writeString(filterIcon)
        parcel.writeString(name)
        parcel.writeString(strokeColor)
        parcel.writeString(endPoint)
        parcel.writeString(polygonColor)
        parcel.writeString(category)
        // Presence flag, followed by the value only when zIndex is set
        if (zIndex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(zIndex)
        }
        // The booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isFilterAutoSelect) 1 else 0)
        parcel.writeInt(if (isPinVisible) 1 else 0)
        parcel.writeFloat(opacity)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Filter> {
        /**
         * Arguments are read by position. The `!!` on id and name throws if those strings were
         * null. For zIndex, a leading 0 gives null; a flag of 1 followed by 5 gives 5.
         */
        override fun createFromParcel(parcel: Parcel): Filter = Filter(
            parcel.readLong(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readFloat()
        )

        override fun newArray(size: Int): Array<Filter?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Filter> = Creator()
    }
}
