/*
 * Describes a user with optional reporting lead id, user id and name, made Parcelable by hand.
 * writeToParcel and createFromParcel must handle the fields in the same order: reportingLeadId,
 * userId, then userName.
 */
package com.dravibex.fiverse.feature_home.data.remote.response

import android.os.Parcel
import android.os.Parcelable

data class ExistingUser(
    var reportingLeadId: Int? = null,
    var userId: Int? = null,
    var userName: String? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable Int is written as a presence flag followed by the value
        if (reportingLeadId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(reportingLeadId!!)
        }

        if (userId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(userId!!)
        }

        dest.writeString(userName)

    }


    companion object CREATOR : Parcelable.Creator<ExistingUser> {
        override fun createFromParcel(parcel: Parcel): ExistingUser {
            // Reads each Int's presence flag and reads a value only if the flag is nonzero; for
            // example, a null userId was written as the single int 0, so no value follows it.
            return ExistingUser(
                if (parcel.readInt() == 0){
                    null
                }else{
                    parcel.readInt()
                },
                if (parcel.readInt() == 0){
                    null
                }else{
                    parcel.readInt()
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ExistingUser?> {
            return arrayOfNulls(size)
        }
    }
}
