/*
 * Carries an optional remark text and rescheduled date-time and parcels both as two strings in
 * that order.
 */
package com.dravibex.fiverse.feasibility_module.data.response

import android.os.Parcel
import android.os.Parcelable

data class Remarks(
    val remarks: String? = null,
    val rescheduled_date_time: String? = null
): Parcelable {
    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(remarks)
        dest.writeString(rescheduled_date_time)
    }

    companion object CREATOR : Parcelable.Creator<Remarks> {
        override fun createFromParcel(parcel: Parcel): Remarks {
            // The two reads follow the write order, and a null written by writeString reads back
            // as null.
            return Remarks(
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<Remarks?> {
            return arrayOfNulls(size)
        }
    }
}
