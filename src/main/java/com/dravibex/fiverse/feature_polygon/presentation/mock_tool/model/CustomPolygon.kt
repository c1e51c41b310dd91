/*
 * Parcelable form of a named polygon. It writes the id, the name, a coordinate count and then each
 * LatLng as a parcelable, and CREATOR reads them back in that order.
 */
package com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

data class CustomPolygon(
    val id: Int,
    val name: String,
    val coordinates: List<LatLng>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        // The count comes before the points so createFromParcel calls readParcelable exactly that
        // many times; an empty list writes just 0.
        dest.writeInt(coordinates.size)
        for (coordinate in coordinates) {
            dest.writeParcelable(coordinate, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CustomPolygon> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): CustomPolygon {
            val id = parcel.readInt()
            val name = parcel.readString()!!
            val size = parcel.readInt()
            val coordinates = mutableListOf<LatLng?>()
            repeat(size) {
                // This class's loader is passed so the LatLng creator can be found.
                coordinates.add(parcel.readParcelable(CustomPolygon::class.java.classLoader))
            }
            return CustomPolygon(id, name, coordinates as List<LatLng>)
        }

        override fun newArray(size: Int): Array<CustomPolygon?> = arrayOfNulls(size)
    }
}
