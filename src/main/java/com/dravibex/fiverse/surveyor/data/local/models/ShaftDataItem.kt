/*
 * Describes one shaft's FAT counts and placement, and supplies a DiffUtil callback for list
 * adapters.
 */
package com.dravibex.fiverse.surveyor.data.local.models

import androidx.annotation.Keep
import androidx.recyclerview.widget.DiffUtil

@Keep
data class ShaftDataItem(
    val id: Long?,
    val towerID: Long?,
    val shaftId: String?,
    val fatCount: Int?,
    val fatVsConnectableFlatsCount: Int?,
    val fatPlacementId: Int?,
    val surveyTypeId: Int,
    val currentTimeMillis: Long? = null
) {
    companion object {
        @JvmField
        val diff = object : DiffUtil.ItemCallback<ShaftDataItem>() {
            override fun areItemsTheSame(oldItem: ShaftDataItem, newItem: ShaftDataItem): Boolean {
                // Identity is the shaftId string alone, so two items whose shaftId is null count
                // as the same item.
                return oldItem.shaftId == newItem.shaftId
            }

            override fun areContentsTheSame(
                oldItem: ShaftDataItem,
                newItem: ShaftDataItem
            ): Boolean {
                // Data-class equality compares every field, currentTimeMillis included, so a
                // changed timestamp alone marks the item changed.
                return oldItem == newItem
            }
        }
    }
}
