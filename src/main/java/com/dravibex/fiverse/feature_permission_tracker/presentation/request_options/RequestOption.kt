/*
 * Holds one selectable permission-request choice, with a DiffUtil callback that lets RecyclerView
 * adapters work out minimal updates between option lists.
 */
package com.dravibex.fiverse.feature_permission_tracker.presentation.request_options

import androidx.recyclerview.widget.DiffUtil
import com.dravibex.fiverse.feature_permission_tracker.presentation.model.RequestPermissionType

data class RequestOption(
    val id:Int,
    val isSelected:Boolean,
    val requestPermissionType: RequestPermissionType
) {
    companion object {
        val diff = object : DiffUtil.ItemCallback<RequestOption>() {
            override fun areItemsTheSame(
                oldItem: RequestOption,
                newItem: RequestOption,
            ): Boolean {
                // Identity is the id alone, so toggling isSelected keeps the same item and updates
                // it in place rather than removing and inserting it.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: RequestOption,
                newItem: RequestOption,
            ): Boolean {
                // Data-class equality compares all three properties, so a changed isSelected
                // triggers a rebind.
                return oldItem == newItem
            }
        }
    }
}
