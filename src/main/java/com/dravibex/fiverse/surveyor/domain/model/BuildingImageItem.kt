/*
 * Describes one building image row for a RecyclerView and makes it Parcelable so it can pass
 * between Android components. CREATOR rebuilds items through the Parcel constructor, and
 * DIFF_CALLBACK lets list diffing match rows by id and then compare their shown fields.
 */
package com.dravibex.fiverse.surveyor.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil

data class BuildingImageItem(
    val id: Long,
    val path: String,
    val isDummy: Boolean,
    val isEditMode: Boolean = true,
    val orderId: String? = null,
    val entityId: String? = null,
    val thumbnailPath: String? = null
) : Parcelable {

    /**
     * Reads fields in the same order that writeToParcel writes them. Booleans come back as nonzero
     * ints, and a null path would throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * A new field must be written at the same position here and read at that position in the
     * Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(path)
        dest.writeInt(if (isDummy) 1 else 0)
        dest.writeInt(if (isEditMode) 1 else 0)
        dest.writeString(orderId)
        dest.writeString(entityId)
        dest.writeString(thumbnailPath)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BuildingImageItem> {
            override fun createFromParcel(parcel: Parcel) = BuildingImageItem(parcel)
            override fun newArray(size: Int) = arrayOfNulls<BuildingImageItem>(size)
        }

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BuildingImageItem>() {
            // The same id counts as the same row, so an old id with a new path is an update, not a
            // remove and an insert.
            override fun areItemsTheSame(oldItem: BuildingImageItem, newItem: BuildingImageItem) =
                oldItem.id == newItem.id

            // orderId and entityId are not compared
            override fun areContentsTheSame(oldItem: BuildingImageItem, newItem: BuildingImageItem) =
                oldItem.id == newItem.id &&
                        oldItem.path == newItem.path &&
                        oldItem.isDummy == newItem.isDummy &&
                        oldItem.isEditMode == newItem.isEditMode &&
                        oldItem.thumbnailPath == newItem.thumbnailPath
        }
    }
}
