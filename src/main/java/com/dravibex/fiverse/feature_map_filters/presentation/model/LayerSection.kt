/*
 * Models one toggleable map layer group: a label, an id, the MapLayerItem entries it holds and a
 * mutable checked flag. It compares by value over all four fields and offers a DiffUtil callback
 * keyed on id. Parcelable is written by hand, so CREATOR must read the fields in exactly the order
 * writeToParcel writes them.
 */
package com.dravibex.fiverse.feature_map_filters.presentation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem

class LayerSection(
    val mapLayerItems: List<MapLayerItem>,
    val label: String,
    val id: Long,
    var isChecked: Boolean
) : Parcelable {

    companion object {

        const val MISSING_LAYER_TITLE = "Missing Layer"
        const val VISION_LAYER_TITLE = "Vision Layer"
        const val USER_DRIVEN_LAYER_TITLE = "User Driven Layer"

        val diff = object : DiffUtil.ItemCallback<LayerSection>() {
            override fun areContentsTheSame(
                oldItem: LayerSection,
                newItem: LayerSection
            ): Boolean {
               // Only id is compared, so a change in label, items or isChecked alone does not
               // count as a content change and the row is not rebound.
               return oldItem.id == newItem.id
            }

            override fun areItemsTheSame(
                oldItem: LayerSection,
                newItem: LayerSection
            ): Boolean {
                return oldItem.id == newItem.id
            }

        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<LayerSection> {
            override fun createFromParcel(parcel: Parcel): LayerSection {
                // Reads in writeToParcel order: id, label, item count, the items, then the flag,
                // where any nonzero int is true; a null label fails the non-null assertion.
                return LayerSection(
                    id = parcel.readLong(),
                    label = parcel.readString()!!,
                    mapLayerItems = List(parcel.readInt()) { MapLayerItem.CREATOR.createFromParcel(parcel) },
                    isChecked = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<LayerSection?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun toString(): String {
        return "LayerSection(id=$id, label=$label, mapLayerItems=$mapLayerItems, isChecked=$isChecked)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LayerSection) return false

        if (id != other.id) return false
        if (label != other.label) return false
        if (mapLayerItems != other.mapLayerItems) return false
        if (isChecked != other.isChecked) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + mapLayerItems.hashCode()
        result = 31 * result + isChecked.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(label)
        // The count tells CREATOR how many items to read back; an empty list writes 0 and no
        // items.
        dest.writeInt(mapLayerItems.size)
        mapLayerItems.forEach { it.writeToParcel(dest, flags) }
        // The flag is stored as 1 or 0.
        dest.writeInt(if (isChecked) 1 else 0)
    }
}
