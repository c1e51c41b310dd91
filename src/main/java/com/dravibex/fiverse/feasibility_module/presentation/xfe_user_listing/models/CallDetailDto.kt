/*
 * Holds one call record shown under a listed user, with visibility and expansion flags for its
 * remarks and caller sections, and flattens it into an Android Parcel and back. The parcel stores
 * no field names, so writeToParcel and createFromParcel must visit the fields in exactly the same
 * order. Adding, removing or reordering a field on one side only shifts every later read. The
 * nested Remarks is written inline through its own writeToParcel.
 */
package com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.models

import android.os.Parcel
import android.os.Parcelable
import com.dravibex.fiverse.feasibility_module.data.response.Remarks

/**
 * The two expansion flags are var so the list can toggle them in place; as constructor properties
 * they also count in equals and hashCode.
 */
data class CallDetailDto(
    val id: Int,
    val caller: Int?,
    val recType: String?,
    val dispositionCode: String?,
    val dispositionRemarks: String?,
    val remarks: Remarks?,
    val updatedAt: String?,
    val createdAt: String?,
    val name: String?,
    val role: String?,
    val mobile_number: String?,
    val isRemarkVisible: Boolean,
    val isCallerDetailsVisible: Boolean,
    var isRemarksExpanded: Boolean,
    var isCallerDetailsExpanded: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Nullable values are preceded by a presence flag
        if (caller == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(caller)
        }
        // writeString encodes null on its own, so string fields need no flag.
        parcel.writeString(recType)
        parcel.writeString(dispositionCode)
        parcel.writeString(dispositionRemarks)
        if (remarks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Remarks writes its fields straight into this parcel, so the reader must call
            // Remarks.CREATOR at this same point.
            remarks.writeToParcel(parcel, flags)
        }
        parcel.writeString(updatedAt)
        parcel.writeString(createdAt)
        parcel.writeString(name)
        parcel.writeString(role)
        parcel.writeString(mobile_number)
        // Booleans go out as 1 or 0, and the reader takes any nonzero int as true.
        parcel.writeInt(if (isRemarkVisible) 1 else 0)
        parcel.writeInt(if (isCallerDetailsVisible) 1 else 0)
        parcel.writeInt(if (isRemarksExpanded) 1 else 0)
        parcel.writeInt(if (isCallerDetailsExpanded) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CallDetailDto> {
        override fun createFromParcel(parcel: Parcel): CallDetailDto {
            return CallDetailDto(
                id = parcel.readInt(),
                caller = if (parcel.readInt() == 0) null else parcel.readInt(),
                recType = parcel.readString(),
                dispositionCode = parcel.readString(),
                dispositionRemarks = parcel.readString(),
                remarks = if (parcel.readInt() != 0) Remarks.CREATOR.createFromParcel(parcel) else null,
                updatedAt = parcel.readString(),
                createdAt = parcel.readString(),
                name = parcel.readString(),
                role = parcel.readString(),
                mobile_number = parcel.readString(),
                isRemarkVisible = parcel.readInt() != 0,
                isCallerDetailsVisible = parcel.readInt() != 0,
                isRemarksExpanded = parcel.readInt() != 0,
                isCallerDetailsExpanded = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CallDetailDto?> = arrayOfNulls(size)
    }
}
