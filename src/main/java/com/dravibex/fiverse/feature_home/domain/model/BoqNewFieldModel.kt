/*
 * Carries one Boq field row (label, user count, unit cost, total and a model count), all as text,
 * and writes it to an Android Parcel and rebuilds it from one.
 */
package com.dravibex.fiverse.feature_home.domain.model

import android.os.Parcel
import android.os.Parcelable

data class BoqNewFieldModel(
    val fieldLabelName: String,
    val userGivenCount: String,
    val costPerUnit: String,
    val totalCost: String,
    val modelGeneratedCount: String = ""
) : Parcelable {
    /**
     * Reads the five strings in the order writeToParcel writes them; reordering either side
     * silently swaps fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
     ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fieldLabelName)
        parcel.writeString(userGivenCount)
        parcel.writeString(costPerUnit)
        parcel.writeString(totalCost)
        parcel.writeString(modelGeneratedCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds the static field it uses to rebuild single instances and
     * arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<BoqNewFieldModel> {
        override fun createFromParcel(parcel: Parcel): BoqNewFieldModel {
            return BoqNewFieldModel(parcel)
        }

        override fun newArray(size: Int): Array<BoqNewFieldModel?> {
            return arrayOfNulls(size)
        }
    }
}
