/*
 * Loads map filter definitions through a use case on an IO coroutine scope and turns them into
 * layer lists grouped by section title. loadMapFilters stores the request options and collects the
 * use case flow; on success it keeps the raw data and calls prepareFilters, and on a 401 error it
 * shows a toast on the main thread and passes the code to the unauthorized handler. prepareFilters
 * flattens all items for getMapLayerItem, emits a refresh value on filterEventsFlow, fills the
 * per-title lists and rebuilds filterSections. These public fields are shared state written from
 * the IO scope.
 */
package com.dravibex.fiverse.feature_map_filters.presentation.ui

import timber.log.Timber
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.dravibex.fiverse.feature_map_filters.presentation.model.FilterSectionData
import com.dravibex.fiverse.feature_map_filters.presentation.model.LayerSection
import com.dravibex.fiverse.feature_map_filters.presentation.model.MapFilterSection
import com.dravibex.fiverse.feature_map_filters.presentation.model.toLayerSection
import com.dravibex.fiverse.surveyor.data.remote.response.MapFilterData
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.surveyor.domain.model.toMapLayerItem
import com.dravibex.fiverse.surveyor.domain.use_case_states.SurveyorUseCaseStates
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.Routers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MapLayerManager(
    private val surveyorUseCaseStates: SurveyorUseCaseStates,
    private val context: Context,
) {

    /**
     * Holds the options from the most recent loadMapFilters call.
     */
    var filterId :String ="";

    var forceRefresh: Boolean = false;
    var useCache: Boolean = false;

    /**
     * Raw list from the most recent successful response.
     */
    var mapFilterData: List<MapFilterData>? = null;

    var filterSections = ArrayList<MapFilterSection>()
    var layerItems: List<MapLayerItem> = emptyList()
    var layerCache: List<Any> = emptyList()
    var marketingLayers: List<LayerSection> = emptyList()
    var planningLayers: List<LayerSection> = emptyList()
    var finalLayers: List<LayerSection> = emptyList()
    var d2cExtractionLayers: List<LayerSection> = emptyList()
    var feasibilityLayers: List<LayerSection> = emptyList()
    var gisLayers: List<LayerSection> = emptyList()
    val selectedLayerId: MutableLiveData<String?> = MutableLiveData(null)
    val filterState: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * SupervisorJob keeps one failed collection from cancelling the others, and the handler logs
     * uncaught errors instead of rethrowing them.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, e -> Timber.e(e) })

    /**
     * No replay and no buffer: a value emitted while nobody collects is lost, and emit suspends
     * until every active collector has taken it.
     */
    private val filterEvents: MutableSharedFlow<Int?> = MutableSharedFlow()
    val filterEventsFlow: SharedFlow<Int?> = filterEvents.asSharedFlow()


    private suspend fun prepareFilters(filterData: List<MapFilterData>?) {
        // Sections built from layers, or from filters grouped into a single section
        val data: List<FilterSectionData> = if (filterData != null) {
            // A failure while converting any section drops every section, so data becomes empty.
            try {
                filterData.map { sectionData ->
                    val layerSections: List<LayerSection> = if (sectionData.hasLayers) {
                        sectionData.layers?.mapNotNull { it.toLayerSection() } ?: emptyList()
                    } else {
                        val items = sectionData.filters?.mapNotNull { it.toMapLayerItem() } ?: emptyList()
                        if (items.isNotEmpty()) {
                            // A section without layers becomes a single LayerSection of its
                            // converted filters; for example, three convertible filters give one
                            // LayerSection of three items under the section label.
                            listOf(LayerSection(items, sectionData.label, sectionData.rank, false))
                        } else {
                            emptyList()
                        }
                    }
                    FilterSectionData(sectionData.rank, sectionData.label, layerSections)
                }
            } catch (e: Exception) {
                Timber.e(e)
                emptyList()
            }
        } else {
            emptyList()
        }

        // Two sections, each holding two layer sections of three items, give twelve items here.
        layerItems = data.flatMap { section -> section.layerSections.flatMap { it.mapLayerItems } }

        // Takes the value of the first entry whose rank converts to 9; when there is none, null is
        // emitted.
        val refreshRateInSec =
            filterData?.find { filterData -> filterData.rank.toInt() == 9 }?.value

        filterEvents.emit(refreshRateInSec)

        // Titles must match exactly, including case. When a title is absent, the list from an
        // earlier load is left in place and not cleared.
        data.firstOrNull { it.title == "Marketing Layer" }?.layerSections?.let {
            marketingLayers = it
        }
        data.firstOrNull { it.title == "Planning Layer" }?.layerSections?.let {
            planningLayers = it
        }
        data.firstOrNull { it.title == "Final Layer" }?.layerSections?.let {
            finalLayers = it
        }
        data.firstOrNull { it.title == "GIS Layer" }?.layerSections?.let {
            gisLayers = it
        }
        data.firstOrNull { it.title == "Feasibility Layer" }?.layerSections?.let {
            feasibilityLayers = it
        }
        data.firstOrNull { it.title == "D2C Extraction layer" }?.layerSections?.let {
            d2cExtractionLayers = it
        }

        // A new list replaces the old one on each load.
        filterSections = ArrayList()

        // SURVEYOR is added only if the marketing, planning or final list has items; the GIS and
        // D2C lists play no part here.
        if (marketingLayers.isNotEmpty() || planningLayers.isNotEmpty() || finalLayers.isNotEmpty()) {
            filterSections.add(MapFilterSection.SURVEYOR)
        }

        // GIS_FEASIBILITY is added on every load, even when both GIS lists are empty.
        val allGisLayers = MapFilterSection.GIS_FEASIBILITY

        // The label is assigned on the value read from MapFilterSection.GIS_FEASIBILITY; with
        // feasibility layers present it reads "GIS/Feasibility".
        allGisLayers.label = if (feasibilityLayers.isNotEmpty()) {
            "GIS/Feasibility"
        } else {
            "GIS"
        }

        filterSections.add(allGisLayers)

    }


    /**
     * Each call launches a new collection in scope, and collections started by earlier calls keep
     * running.
     */
    fun loadMapFilters(filterId: String = "",source: String, forceRefresh: Boolean = false, useCache: Boolean = false) {
        try {
        this.filterId = filterId;
        this.forceRefresh = forceRefresh;
        this.useCache = useCache;

        Timber.tag("MapLayerManager")
        Timber.i("INIT Block")
        // The try covers only building and launching the flow. Errors thrown inside onEach reach
        // the scope's exception handler.
        val filters = surveyorUseCaseStates.mapFilterDataUseCase.invoke(filterId = filterId, forceRefresh = forceRefresh,useCache= useCache)
        filters
            .onEach {
            when (it) {
                is ResponseState.Success -> {
                    mapFilterData = it.data
                    prepareFilters(it.data)
                }

                is ResponseState.Loading -> {

                }

                is ResponseState.Error -> {
                    if (it.code == "401") {
                        // Collection runs on an IO thread, so the toast is posted to the main
                        // looper.
                        Handler(Looper.getMainLooper()).post {
                            Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                        }
                        // Only code "401" is handled; other errors are ignored.
                        Routers.getUnAuthorizedToken().onUnAuthorizedToken(it.code)
                    }
                }
            }
        }.launchIn(scope)

        }catch (e: Exception){
                     Timber.e(e);
        }
    }

    /**
     * Linear search that returns the first item with a matching filterId. It returns null, with a
     * warning, when there is no match or prepareFilters has not run yet.
     */
    fun getMapLayerItem(filterId: String): MapLayerItem? {
        val itemFound = layerItems.find { it.filterId == filterId };

        if(itemFound == null) {
            Timber.tag("customMapLayerEventInterface")
            Timber.w("getMapLayerItem: item is null : filterId: $filterId");
        }

        return itemFound;
    }
}
