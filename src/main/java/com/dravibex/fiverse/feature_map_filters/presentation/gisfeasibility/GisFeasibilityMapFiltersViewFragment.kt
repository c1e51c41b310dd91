/*
 * Shows three collapsible filter sections (lead/comp, feasibility and GIS layers) as a page inside
 * the MapLayerBottomFragment pager. onAttach takes the manager and the selected feasibility and
 * GIS sets from the parent. onCreateView then reads the three layer lists from the manager, and
 * onViewCreated builds a MapFiltersViewAdapter for each non-empty list. Every item tap or section
 * check goes through CustomMapLayerEventInterface to notifyLayerAdapter, which rebuilds the
 * touched section's adapter and forwards the change to mapLayerBottomFragment. These steps depend
 * on lifecycle order, since each reads lateinit fields set by the step before.
 */
package com.dravibex.fiverse.feature_map_filters.presentation.gisfeasibility

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravibex.fiverse.core.enums.LayerType
import com.dravibex.fiverse.databinding.FragmentGisFeasibilityMapFilterViewBinding
import com.dravibex.fiverse.feature_map_filters.presentation.adapter.MapFiltersViewAdapter
import com.dravibex.fiverse.feature_map_filters.presentation.model.LayerSection
import com.dravibex.fiverse.feature_map_filters.presentation.ui.MapLayerBottomFragment
import com.dravibex.fiverse.feature_map_filters.presentation.ui.MapLayerManager
import com.dravibex.fiverse.interfaces.MapLayerItemEventInterface
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.utils.setOnClick
import timber.log.Timber

class GisFeasibilityMapFiltersViewFragment : Fragment() {

    private lateinit var manager: MapLayerManager
    private lateinit var selectedFeasibilityLayers: Set<MapLayerItem>
    private lateinit var selectedGisMapLayers: Set<MapLayerItem>
    private var leadCompLayers = emptyList<LayerSection>()
    private var feasibilityLayers = emptyList<LayerSection>()
    private var gisLayers = emptyList<LayerSection>()
    var mapLayerBottomFragment: MapLayerBottomFragment? = null

    private lateinit var binding: FragmentGisFeasibilityMapFilterViewBinding

    private lateinit var leadCompLayerRV: RecyclerView
    private lateinit var leadCompLayerAdapter: MapFiltersViewAdapter

    private lateinit var feasibilityLayerRV: RecyclerView
    private lateinit var feasibilityLayerAdapter: MapFiltersViewAdapter

    private lateinit var gisLayerRV: RecyclerView
    private lateinit var gisLayerAdapter: MapFiltersViewAdapter

    private var isLeadCompSectionExpanded = true
    private var isFeasibilitySectionExpanded = true
    private var isGisSectionExpanded = true

    /**
     * Holds the fragment instead of being an inner class, so it reaches the private layer lists
     * through that reference; each setup call makes a new instance.
     */
    private class CustomMapLayerEventInterface(private val fragment: GisFeasibilityMapFiltersViewFragment) :
        MapLayerItemEventInterface {
        override fun setOnMapLayerAllItemCheckListener(
            mapLayerItem: MapLayerItem, isChecked: Boolean
        ) {
            val surveyType = mapLayerItem.surveyType
            val categoryType = mapLayerItem.layerType

            // Collects every item in the matching section list that shares both the survey type
            // and the layer type of the first item sent by MapFiltersViewAdapter. Any other layer
            // type yields an empty list, so nothing is rebuilt or forwarded.
            val selectedLayerItems =
                when (categoryType) {
                    LayerType.LEAD_COMP_LAYER -> fragment.leadCompLayers.flatMap { it.mapLayerItems }
                        .filter { it.surveyType == surveyType && it.layerType == categoryType }

                    LayerType.FEASIBILITY_LAYER -> fragment.feasibilityLayers.flatMap { it.mapLayerItems }
                        .filter { it.surveyType == surveyType && it.layerType == categoryType }

                    LayerType.GIS_LAYER -> fragment.gisLayers.flatMap { it.mapLayerItems }
                        .filter { it.surveyType == surveyType && it.layerType == categoryType }

                    else -> emptyList()
                }

            // Each matching item triggers its own rebuild and parent call: with three matching
            // items, the section's adapter is recreated three times and the parent receives three
            // calls, each with the same isChecked.
            selectedLayerItems.forEach {
                notifyLayerAdapter(fragment, isChecked, it)
            }
        }

        override fun setOnMapLayerItemClickListener(
            mapLayerItem: MapLayerItem, isChecked: Boolean
        ) {
            notifyLayerAdapter(fragment, isChecked, mapLayerItem)
        }
    }

    companion object {
        /**
         * Ignores isChecked when rebuilding, because the new adapter takes its checked state from
         * the selected set captured in onAttach. The setup methods use binding, so the view must
         * exist. A null layerType throws at the !! before anything runs, and a layer type outside
         * the three sections skips the rebuild but still reaches the parent.
         */
        fun notifyLayerAdapter(
            fragment: GisFeasibilityMapFiltersViewFragment,
            isChecked: Boolean,
            item: MapLayerItem,
        ) {
            when (item.layerType!!) {
                LayerType.FEASIBILITY_LAYER -> {
                    fragment.setupFeasibilityLayers()
                    Timber.e("handleMissingOptions: Feasibility Layer Adapter Notify")
                }

                LayerType.GIS_LAYER -> {
                    fragment.setupGisLayers()
                    Timber.e("handleMissingOptions: GIS Layer Adapter Notify")
                }

                LayerType.LEAD_COMP_LAYER -> {
                    fragment.setupLeadCompLayers()
                    Timber.e("handleMissingOptions: Lead Comp Layer Adapter Notify")
                }

                else -> {}
            }
            // Runs after the rebuild; when mapLayerBottomFragment is null, the change goes no
            // further than this fragment.
            fragment.mapLayerBottomFragment?.setOnMapLayerItemClickListener(item, isChecked)

        }
    }

    /**
     * Replaces the section's adapter and layout manager outright instead of notifying the old
     * adapter, and makes the section visible. The three setup methods differ only in binding slot,
     * selected set and list.
     */
    private fun setupLeadCompLayers() {
        leadCompLayerRV = binding.thirdFilters.recyclerView
        binding.thirdFilters.root.isVisible = true
        leadCompLayerAdapter = MapFiltersViewAdapter(selectedGisMapLayers, null)
        leadCompLayerAdapter.listener = CustomMapLayerEventInterface(this)
        leadCompLayerRV.layoutManager = LinearLayoutManager(requireContext())
        leadCompLayerRV.adapter = leadCompLayerAdapter
        leadCompLayerAdapter.submitList(leadCompLayers)
    }

    private fun setupFeasibilityLayers() {
        feasibilityLayerRV = binding.firstFilters.recyclerView
        binding.firstFilters.root.isVisible = true
        feasibilityLayerAdapter = MapFiltersViewAdapter(selectedFeasibilityLayers, null)
        feasibilityLayerAdapter.listener = CustomMapLayerEventInterface(this)
        feasibilityLayerRV.layoutManager = LinearLayoutManager(requireContext())
        feasibilityLayerRV.adapter = feasibilityLayerAdapter
        feasibilityLayerAdapter.submitList(feasibilityLayers)
    }

    private fun setupGisLayers() {
        gisLayerRV = binding.secondFilters.recyclerView
        binding.secondFilters.root.isVisible = true
        gisLayerAdapter = MapFiltersViewAdapter(selectedGisMapLayers, null)
        gisLayerAdapter.listener = CustomMapLayerEventInterface(this)
        gisLayerRV.layoutManager = LinearLayoutManager(requireContext())
        gisLayerRV.adapter = gisLayerAdapter
        gisLayerAdapter.submitList(gisLayers)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the parent is not a MapLayerBottomFragment; the pager
        // adapter places this page in that fragment's child fragment manager.
        val parent = parentFragment as MapLayerBottomFragment

        manager = parent.manager
        selectedFeasibilityLayers = parent.selectedFeasibilityLayers
        selectedGisMapLayers = parent.selectedGisLayers

        // Timber.tag applies only to the next log call, so each tag labels the Timber.d line after
        // it.
        Timber.tag("Feasibility Layers")
        Timber.d(selectedFeasibilityLayers.toString())
        Timber.tag("GIS Map Layers")
        Timber.d(selectedGisMapLayers.toString())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentGisFeasibilityMapFilterViewBinding.inflate(layoutInflater, container, false)
        this.binding = binding
        // manager is set in onAttach, which runs before onCreateView. d2cExtractionLayers fills
        // the lead/comp section.
        leadCompLayers = manager.d2cExtractionLayers
        feasibilityLayers = manager.feasibilityLayers
        gisLayers = manager.gisLayers
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            thirdFilters.textView.text = "Lead/Comp Layer"
            firstFilters.textView.text = "Feasibility Layer"
            secondFilters.textView.text = "GIS Layer"

            // Empty lists are skipped, so their section roots are never made visible here and keep
            // whatever visibility the layout gives them.
            if (leadCompLayers.isNotEmpty()) {
                setupLeadCompLayers()
            }
            if (feasibilityLayers.isNotEmpty()) {
                setupFeasibilityLayers()
            }
            if (gisLayers.isNotEmpty()) {
                setupGisLayers()
            }

            // Each button expands or collapses its section's list
            thirdFilters.expandCollapseBtn.setOnClick {
                // The setup methods never change RecyclerView visibility, so a collapsed section
                // stays collapsed when a check rebuilds its adapter.
                isLeadCompSectionExpanded = !isLeadCompSectionExpanded
                thirdFilters.recyclerView.isVisible = isLeadCompSectionExpanded
            }
            firstFilters.expandCollapseBtn.setOnClick {
                isFeasibilitySectionExpanded = !isFeasibilitySectionExpanded
                firstFilters.recyclerView.isVisible = isFeasibilitySectionExpanded
            }
            secondFilters.expandCollapseBtn.setOnClick {
                isGisSectionExpanded = !isGisSectionExpanded
                secondFilters.recyclerView.isVisible = isGisSectionExpanded
            }
        }
    }
}
