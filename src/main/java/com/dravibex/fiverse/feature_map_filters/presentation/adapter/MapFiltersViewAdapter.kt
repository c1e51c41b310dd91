/*
 * Binds a vertical list of layer sections. Each row shows the section label, a five-column grid of
 * the section's layer items, and a check box that is checked when every item is in the selected
 * set. Each bind builds a fresh MapLayerItemAdapter that receives this adapter's listener,
 * selected set and layer type, so item taps and section check-box changes both reach the same
 * MapLayerItemEventInterface.
 */
package com.dravibex.fiverse.feature_map_filters.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dravibex.fiverse.core.enums.AddNwLayerType
import com.dravibex.fiverse.databinding.MapFiltersViewLayoutBinding
import com.dravibex.fiverse.feature_map_filters.presentation.model.LayerSection
import com.dravibex.fiverse.interfaces.MapLayerItemEventInterface
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.surveyor.presentation.adapters.MapLayerItemAdapter
import com.dravibex.fiverse.utils.SafeCheckedChangeListener
import com.dravibex.fiverse.utils.SpacingItemDecoration

class MapFiltersViewAdapter(
    private val selectedMapLayers: Set<MapLayerItem>,
    private val addNwLayerType: AddNwLayerType?,
) :
    ListAdapter<LayerSection, RecyclerView.ViewHolder>(LayerSection.diff) {

    // The surveyor filter screen names the checked layers selectedMapLayersChecked.
    constructor(addNwLayerType: AddNwLayerType?, selectedMapLayersChecked: Set<MapLayerItem>) :
        this(selectedMapLayersChecked, addNwLayerType)

    /**
     * Must be set before the first bind: onBindViewHolder hands it to every MapLayerItemAdapter
     * and to the check-box lambda, and reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: MapLayerItemEventInterface

    class VH(val binding: MapFiltersViewLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = MapFiltersViewLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VH(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates VH, whatever the view type.
        val vh = holder as VH
        val layerSection = getItem(position)

        vh.binding.apply {
            textView.text = layerSection.label
            root.isVisible = true

            val layerItemAdapter = MapLayerItemAdapter(
                listener,
                layerSection.mapLayerItems,
                selectedMapLayers,
                addNwLayerType
            )
            // A section check sends only the section's first item, so the listener must work out
            // the rest of the group from it. For an empty section, containsAll of an empty list is
            // true, so the box shows checked, and because there is no first item, toggling it
            // calls nothing.
            val checkItem = layerSection.mapLayerItems.firstOrNull()
            val isAllItemChecked = selectedMapLayers.containsAll(
                layerSection.mapLayerItems
            )
            // Checking the section box applies to every item of the section's layer group
            val onAllItemChecked: (Boolean) -> Unit = { checked ->
                checkItem?.let { listener.setOnMapLayerAllItemCheckListener(it, checked) }
            }

            val layoutManager = GridLayoutManager(root.context, 5)
            recyclerView.layoutManager = layoutManager
            // Rows are recycled, so without this check every rebind would add another spacing
            // decoration to the same RecyclerView and widen the gaps.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(SpacingItemDecoration(5, 24))
            }
            recyclerView.adapter = layerItemAdapter
            materialCheckBox.apply {
                // Clearing the old listener first keeps the programmatic isChecked update on a
                // recycled row from firing the previous row's section callback.
                setOnCheckedChangeListener(null)
                isChecked = isAllItemChecked
                setOnCheckedChangeListener(
                    SafeCheckedChangeListener { _, checked ->
                        onAllItemChecked(checked)
                    }
                )
            }
        }
    }
}
