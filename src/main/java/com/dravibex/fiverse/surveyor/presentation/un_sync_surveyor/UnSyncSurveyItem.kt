/*
 * Holds one row of unsynced survey data (an entity type, a title and two counts) and makes it
 * parcelable so rows can travel in a Bundle. The companion diff callback is what the adapter uses
 * to match old and new rows.
 */
package com.dravibex.fiverse.surveyor.presentation.un_sync_surveyor

import android.os.Parcel
import android.os.Parcelable

import androidx.recyclerview.widget.DiffUtil

import com.dravibex.fiverse.core.enums.EntityType

data class UnSyncSurveyItem(
    val type: EntityType,
    val title: String,
    val count: Int,
    val syncedData: Int
) : Parcelable {
    companion object{
        // Items are compared by their entity type only
        val diff = object : DiffUtil.ItemCallback<UnSyncSurveyItem>(){
            // Contents are compared by type too, so a row whose title or counts change under the
            // same type is treated as unchanged.
            override fun areContentsTheSame(
                oldItem: UnSyncSurveyItem,
                newItem: UnSyncSurveyItem
            ): Boolean {
                return oldItem.type == newItem.type
            }

            override fun areItemsTheSame(
                oldItem: UnSyncSurveyItem,
                newItem: UnSyncSurveyItem
            ): Boolean {
                return oldItem.type == newItem.type
            }

        }

        @JvmField
        val CREATOR: Parcelable.Creator<UnSyncSurveyItem> =
            object : Parcelable.Creator<UnSyncSurveyItem> {
                // Reads fields in the order writeToParcel writes them; the type comes back from
                // its stored name, and valueOf throws if no constant matches.
                override fun createFromParcel(source: Parcel): UnSyncSurveyItem {
                    return UnSyncSurveyItem(
                        source.readString()!!.let { EntityType.valueOf(it) },
                        source.readString()!!,
                        source.readInt(),
                        source.readInt()
                    )
                }

                override fun newArray(size: Int): Array<UnSyncSurveyItem?> =
                    arrayOfNulls(size)
            }
    }



    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(type.name)
        dest.writeString(title)
        dest.writeInt(count)
        dest.writeInt(syncedData)
    }
}
