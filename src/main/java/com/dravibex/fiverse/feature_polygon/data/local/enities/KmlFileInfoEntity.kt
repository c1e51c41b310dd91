/*
 * Defines a Room row of the KmlFileInfo table that can also be passed in a Parcel; the secondary
 * constructor reads fields in the same order writeToParcel writes them, so the two must change
 * together.
 */
package com.dravibex.fiverse.feature_polygon.data.local.enities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "KmlFileInfo")
data class KmlFileInfoEntity(
    @PrimaryKey(autoGenerate = true) val id: Int? = null,
    val fileName: String,
    val status: String,
    val timeStamp: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString()
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(fileName)
        parcel.writeString(status)
        parcel.writeString(timeStamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KmlFileInfoEntity> {
        override fun createFromParcel(parcel: Parcel): KmlFileInfoEntity {
            return KmlFileInfoEntity(parcel)
        }

        override fun newArray(size: Int): Array<KmlFileInfoEntity?> {
            return arrayOfNulls(size)
        }
    }
}
