/*
 * Lists unsynced orders in a RecyclerView, one row per UnSyncOrderItem, showing the locality name,
 * a formatted status and a sync button. ListAdapter uses UnSyncOrderItem.diff to decide which rows
 * to rebind. The button's enabled state, label and alpha come from each item's isButtonEnabled. A
 * click hands the whole item to onItemClick, so the button only changes once that row is bound
 * again.
 */
package com.dravibex.fiverse.feature_home.presentation.un_sync_polygon

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dravibex.fiverse.databinding.SyncItemLayoutBinding

class UnSyncOrderAdapter(
    val onItemClick: (UnSyncOrderItem) -> Unit,
) : ListAdapter<UnSyncOrderItem, UnSyncOrderAdapter.UnSyncOrderViewHolder>(
        UnSyncOrderItem.diff,
    ) {
    class UnSyncOrderViewHolder(
        val binding: SyncItemLayoutBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(
        holder: UnSyncOrderViewHolder,
        position: Int,
    ) {
        val item = getItem(position)

        val statusName =
            item.statusName
                ?.lowercase()
                ?.replaceFirstChar { it.uppercase() }
                .orEmpty()

        holder.binding.apply {
            firstTextView.text = item.localityName ?: "Unknown Item"
            secondTextView.text =
                "( ${statusName.replace("_", " ")} )"

            // Both branches set all three properties because view holders are reused; setting only
            // one side would leave a recycled row showing the previous item's button state.
            if (!item.isButtonEnabled) {
                button.isEnabled = false
                button.text = "Syncing..."
                button.alpha = 0.5f
            } else {
                button.isEnabled = true
                button.text = "Sync Now"
                button.alpha = 1.0f
            }

            // The listener is replaced on every bind so it captures this position's item, not one
            // from an earlier bind of the same holder.
            button.setOnClickListener { onItemClick(item) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): UnSyncOrderViewHolder {
        val binding =
            SyncItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return UnSyncOrderViewHolder(binding)
    }
}
