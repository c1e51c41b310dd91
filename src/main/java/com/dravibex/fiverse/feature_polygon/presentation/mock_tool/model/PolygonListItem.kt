/*
 * List row for one polygon, showing its title, coordinate count, selection and enabled state. The
 * DiffUtil callback pairs rows by id and rebinds a row when any property, such as isEnabled,
 * changes.
 */
package com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model

import androidx.recyclerview.widget.DiffUtil

data class PolygonListItem(
    val id: Int,
    val isSelected: Boolean,
    val title: String,
    val coordinatesSize: Int,
    val isEnabled: Boolean
) {
    companion object {
        val diff = object : DiffUtil.ItemCallback<PolygonListItem>() {
            override fun areItemsTheSame(oldItem: PolygonListItem, newItem: PolygonListItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: PolygonListItem, newItem: PolygonListItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
