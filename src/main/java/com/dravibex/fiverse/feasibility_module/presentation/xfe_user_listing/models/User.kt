/*
 * Holds one listed user with call history and position in the full listing, and parcels it field
 * by field. Reads mirror writes in the same order, and a mismatch shifts every later value.
 */
package com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.models

import android.os.Parcel
import android.os.Parcelable

data class User(
    val id: Long,
    val userRecType: String,
    val name: String,
    val offers: String,
    val callList: List<CallDetailDto>,
    var isViewCallHistoryExpanded : Boolean,
    val absolutePosition: Int,
    // The listing sends no number for a user, so the dial row stays hidden
    val mobileNo: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(userRecType)
        parcel.writeString(name)
        parcel.writeString(offers)
        // The size goes first so createFromParcel can build a List of exactly that length, with
        // each entry reading the next CallDetailDto inline; an empty list writes only 0.
        parcel.writeInt(callList.size)
        callList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (isViewCallHistoryExpanded) 1 else 0)
        parcel.writeInt(absolutePosition)
        parcel.writeString(mobileNo)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(
                id = parcel.readLong(),
                userRecType = parcel.readString()!!,
                name = parcel.readString()!!,
                offers = parcel.readString()!!,
                callList = List(parcel.readInt()) { CallDetailDto.CREATOR.createFromParcel(parcel) },
                isViewCallHistoryExpanded = parcel.readInt() != 0,
                absolutePosition = parcel.readInt(),
                mobileNo = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }
}
