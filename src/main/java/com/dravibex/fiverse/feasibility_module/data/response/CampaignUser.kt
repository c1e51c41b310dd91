/*
 * Holds one campaign user record, with optional call details, circle, grid, location and offers,
 * and turns it into a listing User or moves it through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order. Each nullable number and the
 * call detail list gets an int flag first: 0 means null and 1 means a value follows. The list then
 * writes its size, and each CallDetail is written by its own writeToParcel and read back through
 * CallDetail.CREATOR.
 */
package com.dravibex.fiverse.feasibility_module.data.response

import android.os.Parcel
import android.os.Parcelable
import com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.models.User

data class CampaignUser(
    val call_details: List<CallDetail>? = null,
    val circle: String? = null,
    val grid: Int? = null,
    val hit_date: String? = null,
    val id: Long,
    val lat: Double? = null,
    val long: Double? = null,
    val offers: String? = null,
    val qid: String? = null
) :Parcelable{
    fun getNextLabel(userNumber: Int): String {
        return "User $userNumber"
    }
    /**
     * The label comes from position, not absolutePosition, so position 3 gives "User 3". A null
     * offers becomes "N/A", and a null call_details becomes an empty list of DTOs.
     */
    fun toUser(position:Int,absolutePosition: Int,userRecType:String):User =
        User(id,
            userRecType,
            getNextLabel(position),
            offers ?: "N/A",
            call_details?.map {
                it.toCallDetailDto()
            }?: listOf(),
            false,
            absolutePosition
        )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A flag of 0 marks a null list, so the reader can tell it apart from an empty list, which
        // is written as 1 followed by size 0.
        if (call_details == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size comes before the elements so the reader knows how many CallDetail records
            // to read.
            dest.writeInt(call_details.size)
            for (call_detail in call_details) {
                call_detail.writeToParcel(dest, flags)
            }
        }
        // writeString accepts null itself, so string fields need no presence flag.
        dest.writeString(circle)
        if (grid == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(grid)
        }
        dest.writeString(hit_date)
        // id is non-null, so it is written without a flag.
        dest.writeLong(id)
        if (lat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(lat)
        }
        if (long == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(long)
        }
        dest.writeString(offers)
        dest.writeString(qid)
    }

    companion object CREATOR : Parcelable.Creator<CampaignUser> {
        override fun createFromParcel(parcel: Parcel): CampaignUser {
            val call_detailsPresent = parcel.readInt()
            // The size is read only when the flag is non-zero, which mirrors the writer.
            val call_detailsSize = if (call_detailsPresent == 0) 0 else parcel.readInt()
            val call_details = if (call_detailsPresent == 0) {
                null
            } else {
                val call_details = ArrayList<CallDetail>(call_detailsSize)
                for (i in 0 until call_detailsSize) {
                    call_details.add(CallDetail.CREATOR.createFromParcel(parcel))
                }
                call_details
            }
            val circle = parcel.readString()
            val gridsize = parcel.readInt()
            val grid = if (gridsize == 0) {
                null
            } else {
                parcel.readInt()
            }
            val hit_date = parcel.readString()
            // Reads must follow the write order exactly: call_details, circle, grid, hit_date, id,
            // lat, long, offers, qid. Any mismatch shifts every later value.
            val id: Long = parcel.readLong()
            val latsize = parcel.readInt()
            val lat = if (latsize == 0) {
                null
            } else {
                parcel.readDouble()
            }
            val longsize = parcel.readInt()
            val long = if (longsize == 0) {
                null
            } else {
                parcel.readDouble()
            }
            val offers = parcel.readString()
            val qid = parcel.readString()
            return CampaignUser(
                call_details, circle, grid, hit_date, id, lat, long, offers, qid
            )
        }

        override fun newArray(size: Int): Array<CampaignUser?> {
            return arrayOfNulls(size)
        }
    }
}
