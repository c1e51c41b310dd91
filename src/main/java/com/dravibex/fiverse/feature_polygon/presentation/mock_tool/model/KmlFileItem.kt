/*
 * List row for one KML file, holding its display name, path, content Uri and selection state. The
 * DiffUtil callback treats rows with the same id as one item and redraws that row when any field
 * differs.
 */
package com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model

import android.net.Uri
import androidx.recyclerview.widget.DiffUtil

data class KmlFileItem(
    val id: Int,
    val name: String?,
    val filePath: String?,
    val contentUri: Uri,
    val isSelected: Boolean
) {
    companion object {
        val diff = object : DiffUtil.ItemCallback<KmlFileItem>() {
            override fun areItemsTheSame(oldItem: KmlFileItem, newItem: KmlFileItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: KmlFileItem, newItem: KmlFileItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
