/*
 * Shows orders in a RecyclerView, with an optional load-more row, and uses ListAdapter with a
 * DiffUtil callback so that each submitted list is diffed against the previous one. Each OrderItem
 * maps to view type 0 or 1, and onCreateViewHolder and onBindViewHolder depend on that same
 * mapping to create and cast holders. Order rows report taps through orderItemClicked, and the
 * load-more row calls onLoadMoreClicked. unSyncOrders is set from outside and decides for each row
 * whether syncedIcon is shown.
 */
package com.dravibex.fiverse.feature_orders.presentation.orders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.LoadMoreLayoutBinding
import com.dravibex.fiverse.databinding.OrderItemDesBinding
import com.dravibex.fiverse.feature_home.data.remote.response.OrderResponse
import com.dravibex.fiverse.feature_polygon.data.local.enities.UnSyncOrderEntity
import com.dravibex.fiverse.utils.utilities.Utility

class OrderFragmentAdapter(
    private val onLoadMoreClicked: () -> Unit,
    private val orderItemClicked: (OrderResponse) -> Unit
) : ListAdapter<OrderItem, RecyclerView.ViewHolder>(orderItemDiff) {

    /**
     * Read only during bind. Assigning a new list rebinds nothing, so rows already on screen keep
     * their icon until they are bound again.
     */
    var unSyncOrders: List<UnSyncOrderEntity>? = null

    // 0 = order row, 1 = load-more row
    override fun getItemViewType(position: Int): Int {
        return when (val item = currentList[position]) {
            is OrderItem.NormalItem -> 0
            is OrderItem.LoadMoreItem -> 1
        }
    }

    companion object {
        private val orderItemDiff = object : DiffUtil.ItemCallback<OrderItem>() {
            override fun areItemsTheSame(oldItem: OrderItem, newItem: OrderItem): Boolean {
                return when {
                    oldItem is OrderItem.NormalItem && newItem is OrderItem.NormalItem -> {
                        oldItem.order.orderId == newItem.order.orderId
                    }

                    // Load-more rows count as the same item only when isLoading matches. So
                    // LoadMoreItem(false) replaced by LoadMoreItem(true) is diffed as a removal
                    // plus an insertion, not as a change.
                    oldItem is OrderItem.LoadMoreItem && newItem is OrderItem.LoadMoreItem -> {
                        oldItem.isLoading == newItem.isLoading
                    }

                    else -> false
                }
            }

            override fun areContentsTheSame(oldItem: OrderItem, newItem: OrderItem): Boolean {
                return when {
                    oldItem is OrderItem.NormalItem && newItem is OrderItem.NormalItem -> {
                        // Uses the data class equality of NormalItem, which compares the wrapped
                        // OrderResponse.
                        oldItem == newItem
                    }

                    oldItem is OrderItem.LoadMoreItem && newItem is OrderItem.LoadMoreItem -> {
                        oldItem.isLoading == newItem.isLoading
                    }

                    else -> false
                }
            }
        }
    }

    inner class OrderViewHolder(
        val binding: OrderItemDesBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class LoadMoreViewHolder(val binding: LoadMoreLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * The casts hold only while getItemViewType and onCreateViewHolder agree on the 0/1
         * mapping.
         */
        when (val currentItem = getItem(position)) {
            is OrderItem.NormalItem -> {
                (holder as OrderViewHolder).bind(currentItem)
            }

            is OrderItem.LoadMoreItem -> {
                (holder as LoadMoreViewHolder).bind(currentItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Any view type other than 0 falls through to the load-more layout.
        if( viewType == 0){
            val binding = OrderItemDesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return OrderViewHolder(binding)
        }

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.load_more_layout, parent, false)
        return LoadMoreViewHolder(LoadMoreLayoutBinding.bind(view))
    }

    private fun LoadMoreViewHolder.bind(currentItem: OrderItem.LoadMoreItem) {
        with(binding) {
            // The spinner and the button take turns: exactly one of them is visible, depending on
            // isLoading.
            progressBar.isVisible = currentItem.isLoading
            loadMoreButton.isVisible = !currentItem.isLoading
            loadMoreButton.setOnClickListener {
                onLoadMoreClicked()
            }
        }
    }

    private fun OrderViewHolder.bind(currentItem: OrderItem.NormalItem) {
        with(binding) {
            val orderItem = currentItem.order

            localityTV.text = orderItem.localityName
            // A null lastUpdatedAt leaves the date text null, while a missing uniqueOrderId
            // becomes an empty string.
            dateTV.text = orderItem.lastUpdatedAt?.let { Utility.formatDateShort(it) }
            idTV.text = orderItem.uniqueOrderId ?: ""
            circleTV.text = orderItem.circleName
            statusTV.text = orderItem.displayStatusName
            root.setOnClickListener {
                orderItemClicked(orderItem)
            }

            // The row shows syncedIcon only when unSyncOrders has an entry with the same orderId
            // and statusName COMPLETED. A null list or no match hides the icon. This scan runs on
            // every bind.
            val unSyncOrderItem = unSyncOrders?.firstOrNull {
                it.orderId == orderItem.orderId && it.statusName == "COMPLETED"
            }

            syncedIcon.isVisible = unSyncOrderItem != null

        }
    }

}
