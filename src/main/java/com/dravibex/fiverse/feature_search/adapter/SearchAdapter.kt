/*
 * Shows search results in a RecyclerView and passes a tapped result back to the caller. The
 * adapter reads the public results list for both its count and each bind, and it builds one holder
 * type for every view type. Each holder then lays out the title, subtitle and distance according
 * to the result's SearchLayer.
 */
package com.dravibex.fiverse.feature_search.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dravibex.fiverse.databinding.ItemSearchBinding
import com.dravibex.fiverse.feature_search.presentation.SearchLayer
import com.dravibex.fiverse.feature_search.presentation.SearchResult

 class SearchAdapter(
    private val itemClickListener: (SearchResult) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callers fill or replace this list, and every count and bind reads it directly.
     */
    var results: ArrayList<SearchResult> = ArrayList()

    override fun getItemCount(): Int = results.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSearchBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SearchViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder returns a SearchViewHolder for every view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SearchViewHolder).bind(results[position], itemClickListener)
    }

    class SearchViewHolder(val binding: ItemSearchBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: SearchResult, callback: (SearchResult) -> Unit) {
            val areaText =
                if (data.circleName != null) "(${data.circleName})"
                else ""

            // These fields are cleared first because holders are recycled, so layers that skip
            // them would otherwise show the previous item's text.
            binding.txtSubTitle.text = ""
            binding.txtTimeOrDistance.text = ""

            when (data.layer) {
                SearchLayer.GIS -> {
                    // With label X and circleName North, the title reads "X (North) (GIS data)";
                    // with no circle the area slot stays empty.
                    binding.txtTitle.text = "${data.label} $areaText (GIS data)"
                    // The distance is treated as kilometres, so 0.25 prints as 250.0 m and 3.456
                    // as 3.5 km. The elvis branch runs only when distance is null.
                    data.distance?.let { distance ->
                        val formattedDistance = if (distance < 1.0) {
                            // Show in meters
                            "%.1f m".format(distance * 1000)
                        } else {
                            // Show in kilometers
                            "%.1f km".format(distance)
                        }
                        binding.txtTimeOrDistance.text = formattedDistance
                    } ?: run { binding.txtTimeOrDistance.text = "" }
                }
                SearchLayer.VISION -> {
                    binding.txtTitle.text = "${data.label} (vision data)"
                }

                SearchLayer.PLACE->{
                    binding.txtTitle.text =  Html.fromHtml("<b>${data.label}</b>", Html.FROM_HTML_MODE_LEGACY)
                    binding.txtSubTitle.text = data.address
                }
                else -> {

                }
            }
            // Icon of the result
            binding.imgLogo.setImageResource(data.icon)

            // Click listener (same item model)
            binding.root.setOnClickListener {
                // Each bind sets a new listener, so a recycled row reports the item it now shows.
                callback(data)
            }
        }

    }
}
