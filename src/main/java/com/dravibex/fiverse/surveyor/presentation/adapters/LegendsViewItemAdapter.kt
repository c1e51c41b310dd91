/*
 * Shows a list of filters as rows with a name and an icon. Glide loads each icon from the request
 * NetworkUtil builds out of the filter's markerIcon.
 */
package com.dravibex.fiverse.surveyor.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dravibex.fiverse.R
import com.dravibex.fiverse.network.NetworkUtil
import com.dravibex.fiverse.surveyor.data.remote.response.Filter

class LegendsViewItemAdapter(private val filters: List<Filter>) :
    RecyclerView.Adapter<LegendsViewItemAdapter.MyViewHolder>() {

    override fun getItemCount(): Int = filters.size
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): MyViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.legend_items, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: MyViewHolder,
        position: Int
    ) {
        with(filters[position]) {
            // A missing markerIcon still produces a request, built from an empty string.
            val requestOptions = NetworkUtil.buildIconRequest(markerIcon ?: "")

            holder.nameView.text = name

            // fitCenter scales the icon to fit inside the view. A failed load shows the
            // transparent drawable, and dontAnimate skips the transition so a recycled row swaps
            // icons at once.
            Glide.with(holder.itemView.context).load(requestOptions)
                .apply(RequestOptions().fitCenter()).error(R.drawable.color_transparent).dontAnimate()
                .into(holder.iconView)
        }
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.name)
        val iconView: ImageView = view.findViewById(R.id.icon)
    }
}
