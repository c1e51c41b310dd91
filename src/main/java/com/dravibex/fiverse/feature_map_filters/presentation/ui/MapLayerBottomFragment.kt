/*
 * Draws all of its state from the parent SurveyorFragment instead of storing its own: filter
 * sections come from the parent's layer manager, checked layers from the parent's view model, and
 * GIS layers from a view model scoped to the parent. The view pairs a map-type radio group with
 * one pager page and one tab per section. User choices leave through the BottomSheetEventInterface
 * passed to setListener.
 */
package com.dravibex.fiverse.feature_map_filters.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.presentation.viewmodel.GisLayerSharedViewModel
import com.dravibex.fiverse.databinding.FragmentMapLayerBottomBinding
import com.dravibex.fiverse.feature_map_filters.presentation.adapter.MapFilterSectionPagerAdapter
import com.dravibex.fiverse.interfaces.BottomSheetEventInterface
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.surveyor.presentation.SurveyorFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

/**
 * Layers sheet of the surveyor map: the map type and one page per filter section the manager
 * loaded. Checking a layer on a page is reported to the listener, which draws or clears it.
 */
@AndroidEntryPoint
class MapLayerBottomFragment : Hilt_MapLayerBottomFragment() {

    private lateinit var binding: FragmentMapLayerBottomBinding
    private var listener: BottomSheetEventInterface? = null

    /**
     * Re-read on every access; the cast throws unless the sheet is shown as a child of a
     * SurveyorFragment.
     */
    private val surveyorFragment: SurveyorFragment get() = parentFragment as SurveyorFragment

    val manager: MapLayerManager get() = surveyorFragment.mapLayerManager

    /**
     * When the view model holds no set, each call returns a new empty set that nothing else
     * references.
     */
    val selectedMapLayers: MutableSet<MapLayerItem>
        get() = surveyorFragment.viewModel.selectedMapLayers.value ?: mutableSetOf()
    /**
     * The same set object as selectedMapLayers, exposed through the read-only Set type.
     */
    val selectedFeasibilityLayers: Set<MapLayerItem> get() = selectedMapLayers
    /** The GIS and lead/competition layers are kept by the map's GIS view model, which draws them. */
    val selectedGisLayers: Set<MapLayerItem>
        get() = ViewModelProvider(surveyorFragment)[GisLayerSharedViewModel::class.java].selectedGisMapLayers.value ?: mutableSetOf()

    fun setListener(listener: BottomSheetEventInterface) {
        this.listener = listener
    }

    fun setOnMapLayerItemClickListener(item: MapLayerItem, isChecked: Boolean) {
        // If no listener has been set, the change is dropped.
        listener?.onMapLayerItemChange(item, isChecked)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentMapLayerBottomBinding.inflate(inflater, container, false)
        // Missing arguments fall back to the normal map, and any type other than satellite, hybrid
        // included, checks the normal button.
        val mapType = arguments?.getInt("mapType") ?: GoogleMap.MAP_TYPE_NORMAL
        binding.mapTypeGroup.check(
            if (mapType == GoogleMap.MAP_TYPE_SATELLITE) R.id.satelliteMapType else R.id.normalMapType
        )
        // Attached after the initial check, so selecting the saved type is not reported back as a
        // change.
        binding.mapTypeGroup.setOnCheckedChangeListener { _, checkedId ->
            listener?.onMapTypeChange(
                if (checkedId == R.id.satelliteMapType) GoogleMap.MAP_TYPE_SATELLITE else GoogleMap.MAP_TYPE_NORMAL
            )
        }
        binding.closeButton.setOnClickListener { dismiss() }
        // Copied once, so the pager and the tab labels index the same list even if the manager's
        // list changes later.
        val sections = ArrayList(manager.filterSections)
        binding.viewPager.adapter = MapFilterSectionPagerAdapter(this, sections).apply {
            layerBottomFragment = this@MapLayerBottomFragment
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = sections[position].label
        }.attach()
        return binding.root
    }
}
