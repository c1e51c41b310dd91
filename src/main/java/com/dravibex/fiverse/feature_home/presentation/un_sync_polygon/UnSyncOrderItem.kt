/*
 * Holds one unsynced order row and the DiffUtil callback the adapter uses, matching rows by
 * orderId and redrawing them when any property differs.
 */
package com.dravibex.fiverse.feature_home.presentation.un_sync_polygon

import androidx.recyclerview.widget.DiffUtil

data class UnSyncOrderItem(
    val id: Int?,
    val orderId: String?,
    val localityName: String?,
    val statusCode: String?,
    val remark: String?,
    val updatedDate: String?,
    val statusName: String?,
    var isButtonEnabled: Boolean = true,
) {
    companion object {
        val diff =
            object : DiffUtil.ItemCallback<UnSyncOrderItem>() {
                override
                fun areItemsTheSame(
                    oldItem: UnSyncOrderItem,
                    newItem: UnSyncOrderItem,
                ): Boolean = oldItem.orderId == newItem.orderId

                override
                fun areContentsTheSame(
                    oldItem: UnSyncOrderItem,
                    newItem: UnSyncOrderItem,
                ): Boolean = oldItem == newItem
            }
    }
}
