/*
 * Shows the surveyor's map-layer filters inside a MapLayerBottomFragment as up to three
 * collapsible sections (market, planning and final survey), each a RecyclerView with its own
 * MapFiltersViewAdapter over a layer list taken from the parent's MapLayerManager. onAttach must
 * run first because it pulls the manager, the selected-layer set and the add-layer type from the
 * parent chain. onCreateView then snapshots the three lists, and onViewCreated builds only the
 * non-empty sections. Checkbox events from every adapter go through CustomMapLayerEventInterface,
 * which may add or drop linked marketing layers. Each change passes through dispatchLayerItem,
 * which rebuilds the affected section and forwards the change to mapLayerBottomFragment.
 */
package com.dravibex.fiverse.feature_map_filters.presentation.surveyor

import timber.log.Timber
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.AddNwLayerType
import com.dravibex.fiverse.core.enums.MapDrawablesType
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.databinding.FragmentSurveyorMapFilterViewBinding
import com.dravibex.fiverse.feature_map_filters.presentation.adapter.MapFiltersViewAdapter
import com.dravibex.fiverse.feature_map_filters.presentation.model.LayerSection
import com.dravibex.fiverse.feature_map_filters.presentation.ui.MapLayerBottomFragment
import com.dravibex.fiverse.feature_map_filters.presentation.ui.MapLayerManager
import com.dravibex.fiverse.interfaces.MapLayerItemEventInterface
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.surveyor.presentation.SurveyorFragment
import com.dravibex.fiverse.utils.bindClick
import clicks.SectionClickListener
import switches.SwitchCheckedListener

class SurveyorMapFiltersViewFragment : Fragment() {

    private lateinit var binding: FragmentSurveyorMapFilterViewBinding
    private lateinit var marketSurveyRV: RecyclerView
    private lateinit var marketSurveyAdapter: MapFiltersViewAdapter
    /**
     * Each expanded flag starts true and is handed to SectionClickListener as a property
     * reference, so the listener works on this field rather than on a copied value.
     */
    private var isMarketSurveySectionExpanded = true
    private lateinit var planningSurveyRV: RecyclerView
    private lateinit var planningSurveyAdapter: MapFiltersViewAdapter
    private var isPlanningSurveySectionExpanded = true
    private lateinit var finalSurveyRV: RecyclerView
    private lateinit var finalSurveyAdapter: MapFiltersViewAdapter
    private var isFinalSurveySectionExpanded = true

    private var marketSurveyItems: List<LayerSection> = emptyList()
    private var planningSurveyItems: List<LayerSection> = emptyList()
    private var finalSurveyItems: List<LayerSection> = emptyList()
    /**
     * dispatchLayerItem forwards selection changes only while this is non-null.
     */
    var mapLayerBottomFragment: MapLayerBottomFragment? = null

    lateinit var manager: MapLayerManager
    private var addNwLayerType: AddNwLayerType? = null
    private lateinit var selectedMapLayers: MutableSet<MapLayerItem>
    private var surveyorUser: Boolean = false
    /**
     * The unchecked cast requires this fragment to be hosted by a MapLayerBottomFragment; any
     * other parent makes attach throw. If the grandparent is not a SurveyorFragment, surveyorUser
     * stays false and addNwLayerType stays null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment as MapLayerBottomFragment
        manager = parent.manager
        selectedMapLayers = parent.selectedMapLayers
        surveyorUser = (parent.parentFragment as? SurveyorFragment)?.isSurveyorUser ?: false
        addNwLayerType = (parent.parentFragment as? SurveyorFragment)?.currentAddNwLayerType
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSurveyorMapFilterViewBinding.inflate(layoutInflater, container, false)
        // The lists are read once per view creation. Every later setup call resubmits these same
        // snapshots, so a list the manager replaces afterwards shows only after the view is
        // recreated.
        marketSurveyItems = manager.marketingLayers
        planningSurveyItems = manager.planningLayers
        finalSurveyItems = manager.finalLayers
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.marketSurveyBinding.textView.text = getString(R.string.market_survey_filter_header)
        binding.planningSurveyBinding.textView.text = getString(R.string.planning_survey_filter_header)
        binding.finalSurveyBinding.textView.text = getString(R.string.final_survey_filter_header)

        // Empty sections are skipped, so their RecyclerView and adapter fields stay uninitialised
        // and their layout keeps its default visibility.
        if (planningSurveyItems.isNotEmpty()) {
            setupPlanningSurvey()
        }

        if(marketSurveyItems.isNotEmpty()){
            setupMarketSurvey()
        }

        if (finalSurveyItems.isNotEmpty()) {
           setupFinalSurvey()
        }
        // Non-surveyor users never reach this block, so the surveyor layout and switch keep their
        // layout defaults.
        if (surveyorUser) {
            binding.surveyorLayout.visibility = when (surveyorUser) {
                true -> View.VISIBLE
                false -> View.GONE
            }

            // A null filterState counts as off. With filterState true the track is blue and the
            // switch is checked; otherwise it is teal. The checked state is set before the
            // listener is attached further down, so this initial assignment does not fire it.
            binding.surveyorSwitch.isChecked = manager.filterState.value == true
            binding.surveyorSwitch.trackTintList = when {
                manager.filterState.value == true -> ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.app_medium_blue
                )
                else -> ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.app_dark_teal
                )
            }
        }

        binding.marketSurveyBinding.expandCollapseBtn.bindClick(
            SectionClickListener(
                this::isMarketSurveySectionExpanded,
                binding.marketSurveyBinding,
                1
            )
        )
        binding.planningSurveyBinding.expandCollapseBtn.bindClick(
            SectionClickListener(
                this::isPlanningSurveySectionExpanded,
                binding.planningSurveyBinding,
                1
            )
        )
        binding.finalSurveyBinding.expandCollapseBtn.bindClick(
            SectionClickListener(
                this::isFinalSurveySectionExpanded,
                binding.finalSurveyBinding,
                1
            )
        )
        if (surveyorUser) {
            binding.surveyorSwitch.setOnCheckedChangeListener(
                SwitchCheckedListener(
                    this,
                    binding.surveyorSwitch
                )
            )
        }
    }

    /**
     * Runs at first display and again from dispatchLayerItem for every final-survey change. Each
     * call builds a fresh adapter and layout manager and resubmits the snapshot, so rows re-bind
     * against the current selectedMapLayers. When dispatch triggers it, the section is made
     * visible even if its list is empty.
     */
    private fun setupFinalSurvey() {
        finalSurveyRV = binding.finalSurveyBinding.recyclerView
        binding.finalSurveyBinding.root.isVisible = true
        finalSurveyAdapter = MapFiltersViewAdapter(
            selectedMapLayersChecked = selectedMapLayers,
            addNwLayerType = addNwLayerType
        )
        finalSurveyAdapter.listener = CustomMapLayerEventInterface(this@SurveyorMapFiltersViewFragment)
        finalSurveyRV.layoutManager = LinearLayoutManager(requireContext())
        finalSurveyRV.adapter = finalSurveyAdapter
        finalSurveyAdapter.submitList(finalSurveyItems)
    }

    /**
     * Same rebuild as setupFinalSurvey, applied to the market section and its snapshot.
     */
    private fun setupMarketSurvey() {
        marketSurveyRV = binding.marketSurveyBinding.recyclerView
        binding.marketSurveyBinding.root.isVisible = true
        marketSurveyAdapter = MapFiltersViewAdapter(
            selectedMapLayersChecked = selectedMapLayers,
            addNwLayerType = addNwLayerType
        )
        marketSurveyAdapter.listener = CustomMapLayerEventInterface(this@SurveyorMapFiltersViewFragment)
        marketSurveyRV.layoutManager = LinearLayoutManager(requireContext())
        marketSurveyRV.adapter = marketSurveyAdapter
        marketSurveyAdapter.submitList(marketSurveyItems)
    }

    /**
     * Same rebuild as setupFinalSurvey, applied to the planning section and its snapshot.
     */
    private fun setupPlanningSurvey() {
        planningSurveyRV = binding.planningSurveyBinding.recyclerView
        binding.planningSurveyBinding.root.isVisible = true
        planningSurveyAdapter = MapFiltersViewAdapter(
            selectedMapLayersChecked = selectedMapLayers,
            addNwLayerType = addNwLayerType
            )
        planningSurveyAdapter.listener = CustomMapLayerEventInterface(this@SurveyorMapFiltersViewFragment)
        planningSurveyRV.layoutManager = LinearLayoutManager(requireContext())
        planningSurveyRV.adapter = planningSurveyAdapter
        planningSurveyAdapter.submitList(planningSurveyItems)
    }

    /**
     * One instance is created per section setup; each holds the fragment so it can reach the
     * manager, the selected set and the add-layer type.
     */
    private class CustomMapLayerEventInterface(private val fragment: SurveyorMapFiltersViewFragment) :
        MapLayerItemEventInterface {
        override fun setOnMapLayerAllItemCheckListener(
            mapLayerItem: MapLayerItem,
            isSelected: Boolean
        ) {
            // The select-all toggle takes every manager item with the clicked item's layerType and
            // surveyType and drops those whose entityType equals that of the pending add-layer
            // type. Each remaining item is dispatched separately, so its section is rebuilt once
            // per item. For example, 3 matches with 1 excluded gives 2 dispatches and 2 rebuilds.
            fragment.manager.layerItems.filter {
                it.layerType == mapLayerItem.layerType && it.surveyType == mapLayerItem.surveyType
            }.filterNot {
                it.entityType == fragment.addNwLayerType?.entityType
            }.forEach { item -> dispatchLayerItem(fragment, isSelected, item) }
        }

        override fun setOnMapLayerItemClickListener(mapLayerItem: MapLayerItem, isSelected: Boolean) {
            // Handle individual SurveyType options
            dispatchLayerItem(fragment, isSelected, mapLayerItem)

            // Handle conditional MARKETING selection logic
            if (mapLayerItem.filterId == MapDrawablesType.LANE_USER_DRIVEN_MARKETING.value && isSelected) {
                // Selecting LANE_USER_DRIVEN_MARKETING also selects ROAD_USER_DRIVEN_MARKETING and
                // ROAD_MISSING_MARKETING when the manager finds them. Items already in
                // selectedMapLayers are skipped, so they are not dispatched twice. The membership
                // test relies on MapLayerItem equality.
                val missingMarkets = mutableListOf<MapLayerItem>()

                fragment.manager.getMapLayerItem(MapDrawablesType.ROAD_USER_DRIVEN_MARKETING.value)
                    ?.takeIf { it !in fragment.selectedMapLayers }
                    ?.let { missingMarkets += it }

                fragment.manager.getMapLayerItem(MapDrawablesType.ROAD_MISSING_MARKETING.value)
                    ?.takeIf { it !in fragment.selectedMapLayers }
                    ?.let { missingMarkets += it }

                missingMarkets.forEach { selection ->
                    Timber.tag("customMapLayerEventInterface")
                    Timber.d("handleMissingOption: selection : $selection")
                    dispatchLayerItem(
                        fragment,
                        isSelected,
                        selection
                    )
                }
            }

            // The link also runs in reverse: unticking either road item dispatches
            // LANE_USER_DRIVEN_MARKETING as deselected, even if it was not selected. For example,
            // unticking ROAD_MISSING_MARKETING gives two dispatches, the road item and then the
            // lane item, both false. Unticking the lane item does not touch the road items.
            if ((mapLayerItem.filterId == MapDrawablesType.ROAD_USER_DRIVEN_MARKETING.value && !isSelected) || (mapLayerItem.filterId == MapDrawablesType.ROAD_MISSING_MARKETING.value && !isSelected)) {
                fragment.manager.getMapLayerItem(MapDrawablesType.LANE_USER_DRIVEN_MARKETING.value)
                    ?.let { selection ->
                        Timber.tag("customMapLayerEventInterface")
                        Timber.d("handleMissingOption: selection : $selection")
                        dispatchLayerItem(
                            fragment,
                            isSelected,
                            selection
                        )
                    }
            }
        }
    }

    companion object {
        // Rebuilds the section of the item's survey type and forwards the change to the bottom sheet
        fun dispatchLayerItem(
            fragment: SurveyorMapFiltersViewFragment,
            isSelected: Boolean,
            selection: MapLayerItem,
        ) {
            // A surveyType outside these three rebuilds no section but is still forwarded below.
            when (selection.surveyType) {
                SurveyType.FINAL -> {
                    fragment.setupFinalSurvey()
                    Timber.d("handleMissingOptions: FinalSurvey Adapter Notify")
                }

                SurveyType.PLANNING -> {
                    fragment.setupPlanningSurvey()
                    Timber.d("handleMissingOptions: PlanningSurvey Adapter Notify")
                }

                SurveyType.MARKETING -> {
                    fragment.setupMarketSurvey()
                    Timber.d("handleMissingOptions: MarketSurvey Adapter Notify")
                }

                else -> {}
            }
            // Forwarding happens after the rebuild. With no bottom fragment set, the section is
            // redrawn but the change goes nowhere else.
            fragment.mapLayerBottomFragment?.setOnMapLayerItemClickListener(selection, isSelected)
        }
    }

}

// The filter screen reads the surveyor's pending add-layer type under this name.
private val SurveyorFragment.currentAddNwLayerType get() = getCurrentAddNwLayerType()
