/*
 * Carries one map layer filter's identity and display settings, and passes it between Android
 * components as a Parcelable. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them. Enums travel as their names and are rebuilt with valueOf. Each
 * nullable number is preceded by a 1/0 presence flag. CREATOR hands the platform a Creator that
 * calls that constructor, and findLayerTransaction turns the raw itemTransaction Long back into a
 * LayerTransaction entry.
 */
package com.dravibex.fiverse.surveyor.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.enums.LayerType
import com.dravibex.fiverse.core.enums.SurveyType

data class MapLayerItem(
    val itemTransaction: Long,
    val title: String,
    @DrawableRes val filterIcon: Int,
    val layerType: LayerType,
    val surveyType: SurveyType,
    val entityType: EntityType,
    @DrawableRes val markerIcon: Int?,
    val strokeColor: String?,
    val backgroundColor: String?,
    val filterIconUrl: String?,
    val filterId: String?,
    val endPoint: String?,
    val category: String?,
    val polygonColor: String?,
    val zIndex: Int?,
    val isFilterAutoSelect: Boolean,
    val isPinVisible: Boolean,
    val opacity: Float?
): Parcelable {

    /**
     * Scans LayerTransaction entries for one whose value equals itemTransaction and returns NONE
     * when none matches, so callers never get null. The layerTransaction property repeats this
     * scan on every read.
     */
    fun findLayerTransaction(): LayerTransaction {
        return LayerTransaction.entries.find { it.value == itemTransaction } ?: LayerTransaction.NONE
    }

    // The transaction under the name the survey view model reads it by
    val layerTransaction: LayerTransaction
        get() = findLayerTransaction()

    /**
     * The reads mirror writeToParcel step for step, and any change to one side must be made on the
     * other. The !! calls hold because title and the enum names are always written as non-null
     * strings. valueOf throws if a written name has no matching constant. For markerIcon, zIndex
     * and opacity, a flag of 0 yields null and no value is read; any other flag reads the value
     * that follows.
     */
    constructor(parcel: Parcel) : this(
        itemTransaction = parcel.readLong(),
        title = parcel.readString()!!,
        filterIcon = parcel.readInt(),
        layerType = LayerType.valueOf(parcel.readString()!!),
        surveyType = SurveyType.valueOf(parcel.readString()!!),
        entityType = EntityType.valueOf(parcel.readString()!!),
        markerIcon = if (parcel.readInt() != 0) parcel.readInt() else null,
        strokeColor = parcel.readString(),
        backgroundColor = parcel.readString(),
        filterIconUrl = parcel.readString(),
        filterId = parcel.readString(),
        endPoint = parcel.readString(),
        category = parcel.readString(),
        polygonColor = parcel.readString(),
        zIndex = if (parcel.readInt() != 0) parcel.readInt() else null,
        isFilterAutoSelect = parcel.readInt() != 0,
        isPinVisible = parcel.readInt() != 0,
        opacity = if (parcel.readInt() != 0) parcel.readFloat() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(itemTransaction)
        parcel.writeString(title)
        parcel.writeInt(filterIcon)
        parcel.writeString(layerType.name)
        parcel.writeString(surveyType.name)
        parcel.writeString(entityType.name)
        // A null markerIcon writes a lone 0, while a present one writes 1 and then the id, so the
        // reader knows whether a second int follows.
        if (markerIcon != null) {
            parcel.writeInt(1)
            parcel.writeInt(markerIcon)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(strokeColor)
        parcel.writeString(backgroundColor)
        parcel.writeString(filterIconUrl)
        parcel.writeString(filterId)
        parcel.writeString(endPoint)
        parcel.writeString(category)
        parcel.writeString(polygonColor)
        if (zIndex != null) {
            parcel.writeInt(1)
            parcel.writeInt(zIndex)
        } else {
            parcel.writeInt(0)
        }
        // Booleans go out as 1 or 0 and are read back with != 0.
        parcel.writeInt(if (isFilterAutoSelect) 1 else 0)
        parcel.writeInt(if (isPinVisible) 1 else 0)
        // The flag is an int but the value is a float, matching readFloat on the read side.
        if (opacity != null) {
            parcel.writeInt(1)
            parcel.writeFloat(opacity)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Returning 0 reports no file descriptors among the contents.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<MapLayerItem> {
        override fun createFromParcel(parcel: Parcel) = MapLayerItem(parcel)

        override fun newArray(size: Int): Array<MapLayerItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapLayerItem> = Creator()
    }
}
