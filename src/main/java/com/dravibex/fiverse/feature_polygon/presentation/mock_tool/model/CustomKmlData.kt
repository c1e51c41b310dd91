/*
 * Moves one KML file's id, name, polygons and optional sub-polygon details through a Parcel.
 * writeToParcel writes the fields in a fixed order, and createFromParcel reads them back in that
 * same order. Each nested item is handed to its own class's writer and creator.
 */
package com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model

import android.os.Parcel
import android.os.Parcelable

data class CustomKmlData(
    val id: Int,
    val fileName: String,
    val polygons: List<CustomPolygon>,
    val subPolygonDetails: List<CustomSubPolygonDetail>?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(fileName)
        // The count is written before the items so the reader knows how many to read; two polygons
        // give 2, then two polygon records.
        dest.writeInt(polygons.size)
        for (polygon in polygons) {
            polygon.writeToParcel(dest, flags)
        }
        // Presence flag precedes the optional list
        if (subPolygonDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(subPolygonDetails.size)
            for (detail in subPolygonDetails) {
                detail.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CustomKmlData> {
        override fun createFromParcel(parcel: Parcel): CustomKmlData {
            val id = parcel.readInt()
            // The !! matches writeToParcel, which always writes a non-null fileName.
            val fileName = parcel.readString()!!
            val polygonSize = parcel.readInt()
            val polygons = mutableListOf<CustomPolygon>()
            repeat(polygonSize) {
                polygons.add(CustomPolygon.CREATOR.createFromParcel(parcel))
            }
            // Flag 0 means the details were null; any other value means a count and that many
            // detail records follow.
            val hasDetails = parcel.readInt() != 0
            val details = if (hasDetails) {
                val size = parcel.readInt()
                val list = mutableListOf<CustomSubPolygonDetail>()
                repeat(size) {
                    list.add(CustomSubPolygonDetail.CREATOR.createFromParcel(parcel))
                }
                list
            } else null
            return CustomKmlData(id, fileName, polygons, details)
        }

        override fun newArray(size: Int): Array<CustomKmlData?> = arrayOfNulls(size)
    }
}
