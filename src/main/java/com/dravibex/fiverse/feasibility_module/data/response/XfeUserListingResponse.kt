/*
 * Holds one grid's id, name and user list, and turns them into and back out of an Android Parcel.
 * The private constructor must read the fields in exactly the order writeToParcel writes them.
 */
package com.dravibex.fiverse.feasibility_module.data.response

import android.os.Parcel
import android.os.Parcelable

data class XfeUserListingResponse(
    val grid_id: Int? = null,
    val grid_name: String? = null,
    val user_list: List<Campaign>? = null
) : Parcelable {
    // Nullable values are preceded by a 0/1 presence flag
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // The count written by writeToParcel says how many Campaign records follow, and
            // Campaign's own creator rebuilds each one in order.
            val size = parcel.readInt()
            val list = ArrayList<Campaign>(size)
            for (i in 0 until size) {
                list.add(Campaign.CREATOR.createFromParcel(parcel))
            }
            list
        } else {
            null
        }
    ) {
    }

    /**
     * Example: grid_id 5 and two campaigns write 1, 5, the name, 1, 2, then both campaigns.
     * grid_name needs no flag because writeString accepts null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val gridId = grid_id
        if (gridId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(gridId)
        }
        dest.writeString(grid_name)
        val userList = user_list
        if (userList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(userList.size)
            for (campaign in userList) {
                campaign.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Being named CREATOR exposes it as the static field that Android's Parcelable lookup expects.
     * newArray only allocates nulls.
     */
    companion object CREATOR : Parcelable.Creator<XfeUserListingResponse> {
        override fun createFromParcel(parcel: Parcel): XfeUserListingResponse {
            return XfeUserListingResponse(parcel)
        }

        override fun newArray(size: Int): Array<XfeUserListingResponse?> {
            return arrayOfNulls(size)
        }
    }
}
