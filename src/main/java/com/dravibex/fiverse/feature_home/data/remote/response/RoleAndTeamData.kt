/*
 * Carries a reassign flag with role and team lists and writes them into a Parcel by hand. The
 * Creator must therefore read ints in exactly the order writeToParcel writes them: reassign first,
 * then the role list, then the team list. Each list item is written by its own writeToParcel and
 * read back through its class's Parcelable creator.
 */
package com.dravibex.fiverse.feature_home.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class RoleAndTeamData(
    var reassign: Boolean? = null,
    var reassignRoleList: List<ReassignRoleList>? = emptyList(),
    var reassignTeamList: List<ReassignTeamList>? = emptyList()
) : Parcelable {

    // Each nullable value is preceded by a 0/1 presence flag; lists also carry their size.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val reassign = this.reassign
        if (reassign == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: true writes 1 then 1, false writes 1 then 0, and null writes only a single
            // 0.
            parcel.writeInt(if (reassign) 1 else 0)
        }
        val reassignRoleList = this.reassignRoleList
        if (reassignRoleList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reassignRoleList.size)
            for (item in reassignRoleList) {
                // Items are written back to back with no marker of their own, so the reader
                // depends on the size written just before the loop.
                item.writeToParcel(parcel, flags)
            }
        }
        val reassignTeamList = this.reassignTeamList
        if (reassignTeamList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reassignTeamList.size)
            for (item in reassignTeamList) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RoleAndTeamData> {
        override fun createFromParcel(parcel: Parcel): RoleAndTeamData {
            val reassign: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            // A flag of 0 gives null, not the emptyList() default. An empty list comes back as
            // flag 1, size 0 and an empty ArrayList.
            val reassignRoleList: ArrayList<ReassignRoleList>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<ReassignRoleList>(size)
                for (i in 0 until size) {
                    // Each call must read exactly one item's data, or every later field is read
                    // from the wrong place.
                    list.add(parcelableCreator<ReassignRoleList>().createFromParcel(parcel))
                }
                list
            }
            val reassignTeamList: ArrayList<ReassignTeamList>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<ReassignTeamList>(size)
                for (i in 0 until size) {
                    list.add(parcelableCreator<ReassignTeamList>().createFromParcel(parcel))
                }
                list
            }
            return RoleAndTeamData(reassign, reassignRoleList, reassignTeamList)
        }

        override fun newArray(size: Int): Array<RoleAndTeamData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoleAndTeamData> = Creator()
    }
}
