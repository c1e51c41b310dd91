/*
 * Carries one call record between Android components by flattening it into a Parcel and rebuilding
 * it from one, and turns it into the CallDetailDto used by the user listing. writeToParcel and the
 * private Parcel constructor must agree on the same fields, in the same order, with the same 0/1
 * flag before caller and remarks. If they disagree, every field after the mismatch is read from
 * the wrong place. CREATOR is what Android uses to reach that constructor.
 */
package com.dravibex.fiverse.feasibility_module.data.response

import android.os.Parcel
import android.os.Parcelable
import com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.models.CallDetailDto

data class CallDetail(
    val caller: Int? = null,
    val created_at: String? = null,
    val id: Int,
    val rec_type: String? = null,
    val disposition_code: String? = null,
    val disposition_remarks: String? = null,
    val remarks: Remarks? = null,
    val updated_at: String? = null,
    val name: String? = null,
    val role: String? = null,
    val mobile_number: String? = null,
) : Parcelable {
    // Nullable values are preceded by a 0/1 presence flag
    private constructor(parcel: Parcel) : this(
        caller = if (parcel.readInt() == 0) null else parcel.readInt(),
        created_at = parcel.readString(),
        id = parcel.readInt(),
        rec_type = parcel.readString(),
        disposition_code = parcel.readString(),
        disposition_remarks = parcel.readString(),
        remarks = if (parcel.readInt() != 0) Remarks.CREATOR.createFromParcel(parcel) else null,
        updated_at = parcel.readString(),
        name = parcel.readString(),
        role = parcel.readString(),
        mobile_number = parcel.readString()
    )

    override fun describeContents(): Int = 0

    // Write to Parcel must exactly match the order of constructor arguments above
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null caller is written as a single 0. A present caller is written as 1 followed by the
        // value, so it takes two ints.
        if (caller == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(caller)
        }
        dest.writeString(created_at)
        dest.writeInt(id)
        dest.writeString(rec_type)
        dest.writeString(disposition_code)
        dest.writeString(disposition_remarks)
        if (remarks == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Remarks writes its own fields inline at this point, so the constructor must pass the
            // same Parcel to Remarks.CREATOR straight after reading the flag.
            remarks.writeToParcel(dest, flags)
        }
        dest.writeString(updated_at)
        dest.writeString(name)
        dest.writeString(role)
        dest.writeString(mobile_number)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<CallDetail> {
            override fun createFromParcel(parcel: Parcel): CallDetail = CallDetail(parcel)
            override fun newArray(size: Int): Array<CallDetail?> = arrayOfNulls(size)
        }
    }
    /**
     * Copies the fields one to one and sets the two visibility flags from their content. For
     * example, remarks present with empty text and role "agent" gives isRemarkVisible false and
     * isCallerDetailsVisible true.
     */
    fun toCallDetailDto(): CallDetailDto {
        val hasRemark = !remarks?.remarks.isNullOrEmpty()
        val hasUser = !name.isNullOrEmpty() || !role.isNullOrEmpty() || !mobile_number.isNullOrEmpty()

        // Both sections start expanded for DTOs built here.
        return CallDetailDto(
            id = id,
            caller = caller,
            recType = rec_type,
            dispositionCode = disposition_code,
            dispositionRemarks = disposition_remarks,
            remarks = this.remarks,
            updatedAt = updated_at,
            createdAt = created_at,
            name = name,
            role = role,
            mobile_number = mobile_number,
            isRemarkVisible = hasRemark,
            isCallerDetailsVisible = hasUser,
            isRemarksExpanded = true,
            isCallerDetailsExpanded = true
        )
    }

}
