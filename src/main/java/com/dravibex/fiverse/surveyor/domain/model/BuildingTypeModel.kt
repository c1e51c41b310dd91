/*
 * Carries a building type's id and name as a Parcelable. The Parcel constructor reads id and then
 * name, the order writeToParcel writes them, and reading name with !! throws if null was written.
 */
package com.dravibex.fiverse.surveyor.domain.model

import android.os.Parcel
import android.os.Parcelable

data class BuildingTypeModel(
    val id: Long,
    val name: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BuildingTypeModel> {
            override fun createFromParcel(parcel: Parcel) = BuildingTypeModel(parcel)
            override fun newArray(size: Int) = arrayOfNulls<BuildingTypeModel>(size)
        }
    }
}
