/*
 * Lists map layers as selectable rows with a title and an icon, and reports each tap to a
 * MapLayerItemEventInterface. The starting selection comes from the selectedLayers set passed in.
 * A tap changes only the row view's selected state, and the listener receives the item together
 * with that new state.
 */
package com.dravibex.fiverse.surveyor.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.AddNwLayerType
import com.dravibex.fiverse.interfaces.MapLayerItemEventInterface
import com.dravibex.fiverse.network.NetworkUtil
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.utils.setClickListener

class MapLayerItemAdapter(
    private val mapLayerItemEventInterface: MapLayerItemEventInterface,
    private val mapLayerItems: List<MapLayerItem>,
    private val selectedLayers: Set<MapLayerItem>,
    private val layerType: AddNwLayerType?
) :
    RecyclerView.Adapter<MapLayerItemAdapter.MyViewHolder>() {

    override fun getItemCount(): Int = mapLayerItems.size
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.surveyor_bottom_sheet_layout, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: MyViewHolder,
        position: Int
    ) {
        val item = mapLayerItems[position]

        // Items are matched by filterId, not by object equality. The adapter never changes this
        // set, so a rebound row shows the state from selectedLayers again, not its last tap.
        holder.itemView.isSelected =
            selectedLayers.any { it.filterId == item.filterId }

        holder.nameView.text = item.title

        // A null icon path still builds a request, from an empty string.
        val requestOptions = NetworkUtil.buildIconRequest(item.filterIconUrl ?: "")

        // A failed icon load falls back to the transparent drawable, and dontAnimate keeps a
        // recycled row from fading between icons.
        Glide.with(holder.itemView.context).load(requestOptions)
            .apply(RequestOptions().fitCenter()).error(R.drawable.color_transparent).dontAnimate()
            .into(holder.iconView)

        holder.container.setClickListener {
            // A tap flips the item's selection and reports the new state
            holder.itemView.isSelected = !holder.itemView.isSelected
            // The state is read after the flip, so tapping a selected row reports false.
            mapLayerItemEventInterface.setOnMapLayerItemClickListener(item, holder.itemView.isSelected)
        }
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.textLayer)
        val iconView: ShapeableImageView = view.findViewById(R.id.imgLayers)
        val container: LinearLayout = view.findViewById(R.id.layersParentLayout)
    }
}
