/*
 * Parcelable form of a sub-polygon's optional id, name, remarks and coordinate set. Every field is
 * nullable, so writeToParcel and CREATOR.createFromParcel must agree on the same field order and
 * presence flags.
 */
package com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

data class CustomSubPolygonDetail(
    val subPolygonId: Long?,
    val name: String?,
    val remarks: String?,
    val coordinates: Set<LatLng>?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flags precede the optional values
        if (subPolygonId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(subPolygonId)
        }
        // writeString accepts null and readString returns it, so name and remarks need no presence
        // flag, unlike the id and the set.
        dest.writeString(name)
        dest.writeString(remarks)
        if (coordinates == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(coordinates.size)
            for (coordinate in coordinates) {
                dest.writeParcelable(coordinate, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CustomSubPolygonDetail> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): CustomSubPolygonDetail {
            // A 0 flag means null and no long follows; for example, flag 1 followed by 42 gives id
            // 42.
            val id = if (parcel.readInt() == 0) null else parcel.readLong()
            val name = parcel.readString()
            val remarks = parcel.readString()
            val hasCoordinates = parcel.readInt() != 0
            val coordinates: Set<LatLng>? = if (hasCoordinates) {
                val size = parcel.readInt()
                // mutableSetOf keeps insertion order, so the points come back in the order they
                // were written.
                val set = mutableSetOf<LatLng?>()
                repeat(size) {
                    set.add(parcel.readParcelable(CustomSubPolygonDetail::class.java.classLoader))
                }
                set as Set<LatLng>
            } else null
            return CustomSubPolygonDetail(id, name, remarks, coordinates)
        }

        override fun newArray(size: Int): Array<CustomSubPolygonDetail?> = arrayOfNulls(size)
    }
}
