/*
 * Holds one labelled group of campaign users with a count, and makes it Parcelable so it can pass
 * between Android components. The private constructor reads fields in exactly the order
 * writeToParcel writes them. Each user is flattened and rebuilt by CampaignUser itself.
 */
package com.dravibex.fiverse.feasibility_module.data.response

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class Campaign(
    val page_label: String,
    val label_key: String,
    val users: List<CampaignUser>? = null,
    val count: Int
) : Parcelable {

    // The user list is preceded by a 0/1 presence flag and its size
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) {
            null
        } else {
            // The size written before the users both presizes the list and says how many
            // CampaignUser records to read. A two-user list is written as 1, 2, then each user's
            // fields.
            val size = parcel.readInt()
            ArrayList<CampaignUser>(size).apply {
                repeat(size) { add(CampaignUser.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(page_label)
            writeString(label_key)
            if (users == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(users.size)
                for (user in users) {
                    user.writeToParcel(this, flags)
                }
            }
            writeInt(count)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Campaign> {
            override fun createFromParcel(parcel: Parcel): Campaign = Campaign(parcel)
            override fun newArray(size: Int): Array<Campaign?> = arrayOfNulls(size)
        }
    }
}
