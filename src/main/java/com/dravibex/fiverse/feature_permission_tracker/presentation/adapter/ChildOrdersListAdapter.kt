/*
 * Shows child orders in a RecyclerView list, one row each with the order id, file path and an eye
 * icon for visibility. ListAdapter diffs submitted lists using ChildOrder.diff, and a row tap
 * hands its holder and order to the caller's callback.
 */
package com.dravibex.fiverse.feature_permission_tracker.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.LayoutChildOrderItemBinding
import com.dravibex.fiverse.feature_permission_tracker.presentation.model.ChildOrder

class ChildOrdersListAdapter(
    private val optionClicked: (VH, ChildOrder) -> Unit
) :
    ListAdapter<ChildOrder, ChildOrdersListAdapter.VH>(ChildOrder.diff) {

    /**
     * Overwritten on every onCreateViewHolder call, so it only refers to the latest created row;
     * binding data always goes through each holder's own binding.
     */
    lateinit var binding: LayoutChildOrderItemBinding

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): VH {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so layout params resolve.
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.layout_child_order_item, viewGroup, false)
        binding = LayoutChildOrderItemBinding.bind(view)
        return VH(binding)
    }

    override fun onBindViewHolder(viewHolder: VH, position: Int) {
        // Reads from the list last submitted to the adapter, so position must be within its
        // current size.
        val option = getItem(position)
        //Setup the data
        viewHolder.binding.apply {
            kmlNameTv.text = "Order Id: ${option.id}"
            kmlPathTv.text = "File Path: ${option.filePath}"
            // An open eye for isVisible true, a closed eye for false.
            visibilityBtn.setImageResource(
                 if (option.isVisible) R.drawable.ic_eye_open_24 else R.drawable.ic_eye_closed_24
            )
        }
        //setup the UI
        viewHolder.itemView.setOnClickListener {
            optionClicked(viewHolder, option)
        }
    }

    class VH(val binding: LayoutChildOrderItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
