/*
 * Shows orders as RecyclerView rows, with AsyncListDiffer diffing each new list off the main
 * thread. onBindViewHolder checks unSyncOrders to tag rows whose order has a COMPLETED local copy.
 * Each row loads its thumbnail with Glide, formats its date with Utility, and forwards taps to
 * HomeFragment.onOrderItemClicked.
 */
package com.dravibex.fiverse.feature_home.presentation.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.ProgressOrderItemDesBinding
import com.dravibex.fiverse.feature_home.data.remote.response.OrderResponse
import com.dravibex.fiverse.feature_polygon.data.local.enities.UnSyncOrderEntity
import com.dravibex.fiverse.network.NetworkUtil
import com.dravibex.fiverse.utils.utilities.Utility

class InProgressItemAdapter(private val fragment: HomeFragment) :
    RecyclerView.Adapter<HomeViewHolder>() {

    /**
     * Shared by all rows and reassigned on every create and bind, so it only refers to the row
     * handled last.
     */
    lateinit var binding: ProgressOrderItemDesBinding

    /**
     * Read only while binding, so a new value reaches on-screen rows only when they are bound
     * again.
     */
    var unSyncOrders: List<UnSyncOrderEntity>? = null

    /**
     * Items count as the same only when fully equal, and their contents count as the same when
     * their orderIds match.
     */
    private val diffUtil = object : DiffUtil.ItemCallback<OrderResponse>() {
        override fun areItemsTheSame(oldItem: OrderResponse, newItem: OrderResponse): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: OrderResponse, newItem: OrderResponse): Boolean {
            return oldItem.orderId == newItem.orderId
        }

    }

    val differ = AsyncListDiffer(this, diffUtil)

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): HomeViewHolder {
        binding = ProgressOrderItemDesBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return HomeViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: HomeViewHolder, position: Int) {
        // Rebinds from this holder's view because the shared binding may point at another row.
        binding = ProgressOrderItemDesBinding.bind(holder.itemView)
        val currentItem = differ.currentList[position]
        holder.itemView.apply {
            currentItem.thumbnailFilePath?.let {
                // Bypasses Glide's memory cache but keeps the fetched source data on disk, showing
                // the placeholder while loading.
                Glide.with(binding.root.context).load(
                    NetworkUtil.buildFileRequest(
                        binding.root.context, it
                    )
                ).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.annotaion_img_ic).into(binding.thumbnail)
            }
            binding.districtName.text = currentItem.localityName
            val lastUpdatedAt = currentItem.lastUpdatedAt
            binding.lastUpdatedAt.text =
                if (lastUpdatedAt != null) Utility.formatDateShort(lastUpdatedAt) else null
            binding.orderId.text = currentItem.uniqueOrderId ?: ""
            binding.circleName.text = currentItem.circleName
            binding.orderStatus.text = currentItem.displayStatusName
            setOnClickListener {
                fragment.onOrderItemClicked(currentItem)
            }

            // Tag orders that have a completed local copy still waiting to be synced.
            val foundOrder = unSyncOrders?.firstOrNull { unSyncPolygonOrder ->
                unSyncPolygonOrder.orderId == currentItem.orderId && unSyncPolygonOrder.statusName == "COMPLETED"
            }
            // Set both ways because holders are reused, so a tag must be hidden again when the row
            // shows another order.
            binding.unSyncOrderTag.visibility = if (foundOrder != null) View.VISIBLE else View.GONE


        }
    }

}
