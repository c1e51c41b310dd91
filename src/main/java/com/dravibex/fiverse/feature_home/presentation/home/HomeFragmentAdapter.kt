/*
 * Shows a list of orders in a RecyclerView, filling each row with locality, date, order id, circle
 * and status. Rows come from an AsyncListDiffer, which holds the current list and works out row
 * changes when a new list is submitted. Tapping a row passes its order back to the owning
 * HomeFragment.
 */
package com.dravibex.fiverse.feature_home.presentation.home

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.dravibex.fiverse.databinding.OrderItemDesBinding
import com.dravibex.fiverse.feature_home.data.remote.response.OrderResponse
import com.dravibex.fiverse.utils.utilities.Utility

class HomeFragmentAdapter(val fragment: HomeFragment) : RecyclerView.Adapter<HomeViewHolder>() {
    /**
     * Shared by all rows and overwritten on every create and bind, so it only refers to the row
     * most recently handled.
     */
    lateinit var binding: OrderItemDesBinding

    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<OrderResponse>() {
        override fun areItemsTheSame(
            oldItem: OrderResponse,
            newItem: OrderResponse
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: OrderResponse,
            newItem: OrderResponse
        ): Boolean {
            return oldItem.orderId == newItem.orderId
        }
    })

    override fun getItemCount(): Int {
        // The count comes from the differ's current list, so the list must be changed through the
        // differ rather than by editing a separate copy.
        return differ.currentList.size
    }

    override fun onBindViewHolder(
        holder: HomeViewHolder,
        position: Int
    ) {
        // Rebinds to this holder's view, since the shared field may still point to a row created
        // or bound earlier.
        binding = OrderItemDesBinding.bind(holder.itemView)
        val query = differ.currentList[position]

        binding.run {
            localityTV.text = query.localityName
            // A null lastUpdatedAt sets the text to null, which clears any date left by a recycled
            // row.
            dateTV.text = query.lastUpdatedAt?.let { Utility.formatDateShort(it) }
            idTV.text = query.uniqueOrderId ?: ""
            circleTV.text = query.circleName
            statusTV.text = query.displayStatusName
        }

        //setting click listener to the order item in rv
        binding.rootView.setOnClickListener {
            // The listener is set again on each bind, so a recycled row reports the order it
            // currently shows.
            fragment.onOrderItemClicked(query)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HomeViewHolder {
        binding = OrderItemDesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HomeViewHolder(binding.root)
    }

}
