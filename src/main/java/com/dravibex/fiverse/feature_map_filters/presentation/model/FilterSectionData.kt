/*
 * Holds one titled filter section and the layer sections it groups. Equality covers all three
 * fields, and the DiffUtil callback lets list adapters diff sections by id.
 */
package com.dravibex.fiverse.feature_map_filters.presentation.model

import androidx.recyclerview.widget.DiffUtil

class FilterSectionData(
    val sectionId: Long,
    val title: String,
    val layerSections: List<LayerSection>
){
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<FilterSectionData>() {
            override fun areContentsTheSame(
                oldItem: FilterSectionData,
                newItem: FilterSectionData
            ): Boolean {
                // Relies on the equals below, so a change in title or in any layer section marks
                // the row as changed and rebinds it.
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: FilterSectionData,
                newItem: FilterSectionData
            ): Boolean {
                // Rows with the same sectionId count as the same item even if their title or
                // layers differ, so DiffUtil rebinds the row instead of removing and inserting it.
                return oldItem.sectionId == newItem.sectionId
            }

        }
    }
    override fun toString(): String {
        return "FilterSectionData(id=$sectionId, title=$title, layerSections=$layerSections)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterSectionData) return false

        if (sectionId != other.sectionId) return false
        if (title != other.title) return false
        if (layerSections != other.layerSections) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sectionId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + layerSections.hashCode()
        return result
    }
}
