/*
 * Shows a summary list where each row has a name, a count and a marker icon loaded from the
 * network. The caller fills items, and binds read from it by position. onCreateViewHolder checks
 * for the row layout's three views and throws naming the first one that is missing.
 */
package com.dravibex.fiverse.feature_home.presentation.order_details

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.ViewSummaryItemBinding
import com.dravibex.fiverse.feature_home.data.remote.response.ResultArray
import com.dravibex.fiverse.network.NetworkUtil

class ViewSummaryAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemCount and onBindViewHolder read this directly, so after replacing or changing it the
     * caller must notify the adapter for the list to redraw.
     */
    var items: ArrayList<ResultArray> = arrayListOf()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        @Suppress("NAME_SHADOWING")
        val holder = holder as ViewSummaryViewHolder
        val item = items[position]
        val itemBinding = holder.binding

        itemBinding.secondTextView.text = item.name

        itemBinding.firstTextView.text = item.count.toString()

        val markerIcon = item.markerIcon ?: ""
        // A null markerIcon is passed to NetworkUtil.buildIconRequest as an empty string.
        val icon = NetworkUtil.buildIconRequest(markerIcon)

        // Both of Glide's memory and disk caches are skipped, so every bind fetches the icon
        // again; circle_shape shows while it loads.
        Glide.with(itemBinding.root.context)
            .load(icon)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(R.drawable.circle_shape)
            .into(itemBinding.imageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_summary_item, parent, false)
        // missingId names the view being checked, so the exception reports the first absent one.
        // The row root must be a LinearLayout for the cast below.
        var missingId = R.id.firstTextView
        val firstTextView = view.findViewById<TextView>(R.id.firstTextView)
        if (firstTextView != null) {
            missingId = R.id.imageView
            val imageView = view.findViewById<ImageView>(R.id.imageView)
            if (imageView != null) {
                missingId = R.id.secondTextView
                val secondTextView = view.findViewById<TextView>(R.id.secondTextView)
                if (secondTextView != null) {
                    val binding = ViewSummaryItemBinding(view as LinearLayout, firstTextView, imageView, secondTextView)
                    return ViewSummaryViewHolder(binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    class ViewSummaryViewHolder(val binding: ViewSummaryItemBinding) : RecyclerView.ViewHolder(binding.root)
}
