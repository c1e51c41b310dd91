/*
 * Keeps the GIS map layers in step with the visible map. Map events record the current bounds and
 * zoom. A GIS data event decides whether a fetch is needed, and layer toggles replot or blank a
 * layer from cached data. A fetch runs only at zoom 17 or above, and only when the view has left
 * the last fetched box or a newly selected query key appears. Its result is cached per layer in
 * gisResponse and plotted for layers whose filter is in selectedGisMapLayers. Results and clear
 * requests go out on two shared flows without replay, so a collector must already be subscribed to
 * see them.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import timber.log.Timber

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import android.util.Size

import com.google.android.gms.maps.model.LatLngBounds
import com.dravibex.fiverse.core.data.local.models.GisBoundData
import com.dravibex.fiverse.core.domain.use_case_states.CoreUseCaseStates
import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.enums.LayerType
import com.dravibex.fiverse.core.presentation.states.GisLayerState
import com.dravibex.fiverse.feature_map_filters.presentation.ui.MapLayerManager
import com.dravibex.fiverse.surveyor.data.remote.response.Fiber
import com.dravibex.fiverse.surveyor.data.remote.response.GisFat
import com.dravibex.fiverse.surveyor.data.remote.response.GisLead
import com.dravibex.fiverse.surveyor.data.remote.response.GisOdf
import com.dravibex.fiverse.surveyor.data.remote.response.GisResponse
import com.dravibex.fiverse.surveyor.data.remote.response.Iwan
import com.dravibex.fiverse.surveyor.data.remote.response.Network
import com.dravibex.fiverse.surveyor.data.remote.response.PopSubLayer
import com.dravibex.fiverse.surveyor.data.remote.response.Rsu
import com.dravibex.fiverse.surveyor.domain.model.FeasibilityApiRequester
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.surveyor.presentation.SurveyorEvents
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.utilities.MapUtility

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

/**
 * Hilt-injected view model whose single dependency supplies the GIS layer use case. All state
 * changes come through onEvent. Every coroutine it starts runs in viewModelScope, so requests and
 * emissions stop when the view model is cleared.
 */
@HiltViewModel
class GisLayerSharedViewModel @Inject constructor(
    private val coreUseCaseStates: CoreUseCaseStates,
) : ViewModel() {

    /**
     * Public and lateinit so it can be assigned from outside. findFilter checks isInitialized and
     * returns null until it is set, so no layer from a fetch is plotted before then.
     */
    lateinit var mapLayerManager: MapLayerManager

    private var size: Size? = null

    /**
     * Set together with zoomLevel by TriggerMapDataUpdateEvent. getGisData reads it only when zoom
     * is at least 17 or a cached box exists, and both need that event first. This means the
     * default zoom of 0 keeps an early call from touching the uninitialized property.
     */
    private lateinit var mapBounds: LatLngBounds

    /**
     * 17 is the fetch threshold used in getGisData. The default of 0 keeps every call below it
     * until the first map update.
     */
    private var zoomLevel: Float = 0f

    /**
     * Cache of the last non-empty list per layer from successful fetches. A layer's list is
     * replaced only when a response carries a non-empty one, so an empty result keeps the earlier
     * entries. onMapLayerStateChange replots from here without a new request.
     */
    private var gisResponse: GisResponse = GisResponse()
    /**
     * The set of layers that are switched on. It is read here with !!, so its value must never be
     * set to null. A layer from a fetch is plotted only when its filter is in this set.
     */
    var selectedGisMapLayers = MutableLiveData<MutableSet<MapLayerItem>>(mutableSetOf())
    /**
     * Box of the last fetch and the query keys already fetched for it. A null box means nothing is
     * cached. Resetting to a null box with an empty map makes the next call at zoom 17 or more
     * fetch again.
     */
    private var gisBoundData: GisBoundData = GisBoundData(null, mutableMapOf<LayerTransaction, String>())

    /**
     * Internal rather than private, so code in the same module outside this class can emit layer
     * states here. With no replay or buffer, emit suspends until current collectors take the
     * value, and the value is lost when none are subscribed. This is why each emit runs in its own
     * launched coroutine.
     */
    internal val _surveyorGisState =
        MutableSharedFlow<GisLayerState>()
    val surveyorGisState = _surveyorGisState.asSharedFlow()

    private val _mapGisClearState =
        MutableSharedFlow<Map<LayerTransaction, String>?>()
    /**
     * Carries the query whose markers are to be removed, or null when sent by
     * TriggerClearMapGisDataEvent.
     */
    val mapGisClearState = _mapGisClearState.asSharedFlow()

    /**
     * Filled once from mapLayerManager.layerItems by findFilter. While it stays empty, each
     * findFilter call reads layerItems again.
     */
    private var gisFilters = emptyList<MapLayerItem>()

    /**
     * One collecting job per set of selected query keys. A new request with the same key set
     * cancels the old job first, while different key sets run side by side. Entries are
     * overwritten, never removed.
     */
    private val gisJobs = mutableMapOf<Set<LayerTransaction>, Job>()

    /**
     * Launching keeps callers from suspending on the emit, which waits until current collectors
     * receive the value.
     */
    private fun clearGisData(
        markerQuery: Map<LayerTransaction, String>? = null
    ) {
        viewModelScope.launch {
            _mapGisClearState.emit(markerQuery)
        }
    }

    /**
     * Decides whether the current view needs a fetch, starts it, and on success caches and plots
     * each returned layer. The full query map, not just the selected entries, goes to the request
     * and to the clear emissions.
     */
    private fun getGisData(
        gisQuery: Map<LayerTransaction, String>,
    ) {
        // One flag per selected key: true when gisBoundData already holds that key, so any false
        // means a key was newly selected. Example: cached keys {A} and selected {A, B} give [true,
        // false], so at zoom 17 or more a fetch follows even if the view has not moved.
        val hasGisQueryChanged: MutableList<Boolean> = mutableListOf()

        // Only entries whose value is "true" count as selected. With none, hasGisQueryChanged
        // stays empty and cannot trigger a fetch, so only the bounds clause decides.
        val selectedGisQuery = gisQuery.filter { it.value == "true" }

        selectedGisQuery.forEach { (key, _) ->
            hasGisQueryChanged.add(gisBoundData.gisQueries.containsKey(key))
        }

        Timber.d("gisBoundData: ${gisBoundData.gisQueries}")

        Timber.d("gisQuery: $gisQuery")

        // Holds true when the view is still inside the cached box. With no cached box it falls
        // back to zoom: at zoom 16 it is true and blocks the fetch, and at zoom 18 it is false and
        // lets the bounds clause below pass.
        val isBoundsChanged = if (gisBoundData.scaledMapBounds != null) {
            isBoundsInside(
                innerBounds = mapBounds,
                outerBounds = gisBoundData.scaledMapBounds!!
            ).also { isInside ->
                if (!isInside) {
                    // Leaving the box drops the fetched keys but keeps the old box.
                    // hasGisQueryChanged was computed before this reset, so it still reflects the
                    // old keys. Below zoom 17 no fetch follows, and the box stays with an empty
                    // key map until a later call.
                    gisBoundData = GisBoundData(scaledMapBounds = gisBoundData.scaledMapBounds!!, mutableMapOf<LayerTransaction, String>())
                }
            }
        } else (zoomLevel < 17f)

        Timber.d("isBoundInside GIS($isBoundsChanged) :")

        // Logged only. It is true exactly when the bounds clause of the fetch condition holds at
        // zoom 17 or more.
        val isBoundsOutside = !isBoundsChanged && zoomLevel >= 17f

        Timber.d("isBoundInside --> $isBoundsOutside")

        // Fetch rule: zoom at least 17, and either the view left the cached box (or no box exists)
        // or a selected key is new. Example: zoom 18, view inside the box, all selected keys
        // cached gives false or false, so no request is made.
        if ((!isBoundsChanged || hasGisQueryChanged.contains(false)) && zoomLevel >= 17f) {

            // The cast reuses the map object held by gisBoundData, so putAll adds the selected
            // keys into that same map, which then becomes the key map of the new gisBoundData.
            // Keys from earlier fetches in the same box stay. After leaving the box the map starts
            // empty, so only the current keys remain.
            @Suppress("UNCHECKED_CAST")
            val filteredMap = (gisBoundData.gisQueries as MutableMap<LayerTransaction, String>).also { mapBeforeFilter ->
                if (selectedGisQuery.isNotEmpty()) {
                    // An empty selection adds nothing, leaving the cached keys as they are.
                    mapBeforeFilter.putAll(selectedGisQuery)
                }
            }

            Timber.d("filteredMap: $filteredMap")

            // The cache is written before the request returns, so a repeat call during the request
            // sees the keys as fetched and starts nothing. The error branch undoes this.
            gisBoundData = GisBoundData(
                scaledMapBounds = MapUtility.scaleBounds(
                    originalBounds = mapBounds, scale = 1.2
                ), gisQueries = filteredMap
            )

            // Recomputed from the same mapBounds and scale, so the requested box is the box just
            // cached. Its southwest and northeast corners become the minimum and maximum latitude
            // and longitude of the request.
            val bounds = MapUtility.scaleBounds(
                originalBounds = mapBounds, scale = 1.2
            )

            // Keyed by the set of selected keys, so repeating the same selection cancels its
            // in-flight collection before the new one takes its slot.
            gisJobs[selectedGisQuery.keys]?.cancel()
            gisJobs[selectedGisQuery.keys] = coreUseCaseStates.getGisLayersUseCase(
                FeasibilityApiRequester(
                    minLat = bounds.southwest.latitude,
                    minLng = bounds.southwest.longitude,
                    maxLat = bounds.northeast.latitude,
                    maxLng = bounds.northeast.longitude,
                    zoom = this@GisLayerSharedViewModel.zoomLevel.toDouble(),
                    queries = gisQuery
                )
            ).onEach { gisResponseState ->
                when (gisResponseState) {
                    is ResponseState.Error -> {
                        // On an error the markers for this query are cleared and the box and
                        // keys written above are dropped, so the next request fetches again.
                        clearGisData(gisQuery)
                        gisBoundData = GisBoundData(null, mutableMapOf<LayerTransaction, String>())
                    }
                    is ResponseState.Loading -> {

                    }

                    is ResponseState.Success -> {
                        Timber.i("New data: ${gisResponseState.data?.data?.lead_users?.size}")
                        // A 401 code hands the state to emitGisData on its own coroutine but does
                        // not stop the handling below; the clear and the plotting still run.
                        if (gisResponseState.data?.code == 401) {
                            viewModelScope.launch {
                                emitGisData(gisResponseState)
                            }
                        }

                        // Clears markers for every key in gisQuery, including keys whose value is
                        // not "true", before the new lists are cached and plotted.
                        clearGisData(gisQuery)

                        // Handle FAT
                        gisResponseState.data?.data?.fat?.let { fatList ->
                            if (fatList.isNotEmpty()) {
                                // Every block below follows this pattern. A non-null, non-empty
                                // list replaces that layer's cached list, then its filter is
                                // looked up, and the list is plotted only if that filter is among
                                // the selected layers. A missing or unselected filter still leaves
                                // the list cached for a later toggle.
                                gisResponse = gisResponse.copy(fat = fatList)
                                val gisFilter =
                                    this.findFilter(
                                        layerType = LayerType.GIS,
                                        entityType = EntityType.FAT,
                                    )

                                // Both checks read the LiveData value with !!, and the isNotEmpty
                                // test only short-cuts before the contains test.
                                if (this.selectedGisMapLayers.value!!.isNotEmpty() && gisFilter != null && this.selectedGisMapLayers.value!!.contains(
                                        gisFilter
                                    )
                                ) {
                                    plotGisFatBox(gisFilter, fatList)
                                }
                            }
                        }

                        // Handle Fiber
                        gisResponseState.data?.data?.fiber?.let { fiberList ->
                            if (fiberList.isNotEmpty()) {
                                // The fiber, OH fiber and UG fiber lists are cached in separate
                                // fields and matched to separate entity types, so one can be
                                // plotted while another is not.
                                gisResponse = gisResponse.copy(fiber = fiberList)
                                val gisFilter =
                                    this.findFilter(
                                        layerType = LayerType.GIS,
                                        entityType = EntityType.FIBER,
                                    )
                                if (this.selectedGisMapLayers.value!!.isNotEmpty() && gisFilter != null && this.selectedGisMapLayers.value!!.contains(
                                        gisFilter
                                    )
                                ) {
                                    plotFiber(gisFilter, fiberList)
                                }
                            }
                        }

                        // Handle OH Fiber
                        gisResponseState.data?.data?.ohFiber?.let { ohFiberList ->
                            if (ohFiberList.isNotEmpty()) {
                                gisResponse = gisResponse.copy(ohFiber = ohFiberList)
                                val gisFilter =
                                    this.findFilter(
                                        layerType = LayerType.GIS,
                                        entityType = EntityType.OH_FIBER,
                                    )
                                if (this.selectedGisMapLayers.value!!.isNotEmpty() && gisFilter != null && this.selectedGisMapLayers.value!!.contains(
                                        gisFilter
                                    )
                                ) {
                                    plotOhFiber(gisFilter, ohFiberList)
                                }
                            }
                        }

                        // Handle UG Fiber
                        gisResponseState.data?.data?.ugFiber?.let { ugFiberList ->
                            if (ugFiberList.isNotEmpty()) {
                                gisResponse = gisResponse.copy(ugFiber = ugFiberList)
                                val gisFilter =
                                    this.findFilter(
                                        layerType = LayerType.GIS,
                                        entityType = EntityType.UG_FIBER,
                                    )
                                if (this.selectedGisMapLayers.value!!.isNotEmpty() && gisFilter != null && this.selectedGisMapLayers.value!!.contains(
                                        gisFilter
                                    )
                                ) {
                                    plotUgFiber(gisFilter, ugFiberList)
                                }
                            }
                        }

                        // Handle IWAN
                        gisResponseState.data?.data?.iwan?.let { iwanList ->
                            if (iwanList.isNotEmpty()) {
                                gisResponse = gisResponse.copy(iwan = iwanList)
                                val gisFilter =
                                    this.findFilter(
                                        layerType = LayerType.GIS,
                                        entityType = EntityType.IWAN,
                                    )
                                if (this.selectedGisMapLayers.value!!.isNotEmpty() && gisFilter != null && this.selectedGisMapLayers.value!!.contains(
                                        gisFilter
                                    )
                                ) {
                                    plotIwan(gisFilter, iwanList)
                                }
                            }
                        }

                        // Handle RSU
                        gisResponseState.data?.data?.rsu?.let { rsuList ->
                            if (rsuList.isNotEmpty()) {
                                gisResponse = gisResponse.copy(rsu = rsuList)

                                val gisFilter =
                                    this.findFilter(
                                        layerType = LayerType.GIS,
                                        entityType = EntityType.RSU,
                                    )
                                if (this.selectedGisMapLayers.value!!.isNotEmpty() && gisFilter != null && this.selectedGisMapLayers.value!!.contains(
                                        gisFilter
                                    )
                                ) {
                                    plotRsu(gisFilter, rsuList)
                                }
                            }
                        }

                        // Handle ODF
                        gisResponseState.data?.data?.odf?.let { odfList ->
                            if (odfList.isNotEmpty()) {
                                gisResponse = gisResponse.copy(odf = odfList)
                                val gisFilter =
                                    this.findFilter(
                                        layerType = LayerType.GIS,
                                        entityType = EntityType.ODF,
                                    )
                                if (this.selectedGisMapLayers.value!!.isNotEmpty() && gisFilter != null && this.selectedGisMapLayers.value!!.contains(
                                        gisFilter
                                    )
                                ) {
                                    plotGisOdf(gisFilter, odfList)
                                }
                            }
                        }

                        // Handle POP CWIP
                        gisResponseState.data?.data?.pop?.cwip?.let { cwipList ->
                            if (cwipList.isNotEmpty()) {
                                // Only this POP sub-list is replaced in the cached pop object, so
                                // the other sub-lists keep their entries. The same update repeats
                                // in the next three blocks.
                                gisResponse =
                                    gisResponse.copy(pop = gisResponse.pop.copy(cwip = cwipList))
                                val gisFilter =
                                    this.findFilter(
                                        layerType = LayerType.GIS,
                                        entityType = EntityType.POP_CWIP,
                                    )
                                if (this.selectedGisMapLayers.value!!.isNotEmpty() && gisFilter != null && this.selectedGisMapLayers.value!!.contains(
                                        gisFilter
                                    )
                                ) {
                                    plotPopCwip(gisFilter, cwipList)
                                }
                            }
                        }

                        // Handle POP FTTH RFS
                        gisResponseState.data?.data?.pop?.ftthRfsPop?.let { ftthRfsList ->
                            if (ftthRfsList.isNotEmpty()) {
                                gisResponse =
                                    gisResponse.copy(pop = gisResponse.pop.copy(ftthRfsPop = ftthRfsList))
                                val gisFilter =
                                    this.findFilter(
                                        layerType = LayerType.GIS,
                                        entityType = EntityType.POP_FTTH_RFS,
                                    )
                                if (this.selectedGisMapLayers.value!!.isNotEmpty() && gisFilter != null && this.selectedGisMapLayers.value!!.contains(
                                        gisFilter
                                    )
                                ) {
                                    plotPopFtthRfs(gisFilter, ftthRfsList)
                                }
                            }
                        }

                        // Handle POP Mobility RFS
                        gisResponseState.data?.data?.pop?.mobilityRfsPop?.let { mobilityRfsList ->
                            if (mobilityRfsList.isNotEmpty()) {
                                gisResponse =
                                    gisResponse.copy(pop = gisResponse.pop.copy(mobilityRfsPop = mobilityRfsList))
                                val gisFilter =
                                    this.findFilter(
                                        layerType = LayerType.GIS,
                                        entityType = EntityType.POP_MOBILITY_RFS,
                                    )
                                if (this.selectedGisMapLayers.value!!.isNotEmpty() && gisFilter != null && this.selectedGisMapLayers.value!!.contains(
                                        gisFilter
                                    )
                                ) {
                                    plotPopMobility(gisFilter, mobilityRfsList)
                                }
                            }
                        }

                        // Handle POP MW
                        gisResponseState.data?.data?.pop?.mw?.let { mwList ->
                            if (mwList.isNotEmpty()) {
                                gisResponse =
                                    gisResponse.copy(pop = gisResponse.pop.copy(mw = mwList))
                                val gisFilter =
                                    this.findFilter(
                                        layerType = LayerType.GIS,
                                        entityType = EntityType.POP_MW,
                                    )
                                if (this.selectedGisMapLayers.value!!.isNotEmpty() && gisFilter != null && this.selectedGisMapLayers.value!!.contains(
                                        gisFilter
                                    )
                                ) {
                                    plotPopMw(gisFilter, mwList)
                                }
                            }
                        }

                        // Handle Lead Users
                        gisResponseState.data?.data?.lead_users?.let { leadList ->
                            if (leadList.isNotEmpty()) {
                                // Lead and competition lists are cached under lead_users and
                                // comp_users, the same fields the toggle branches read.
                                gisResponse = gisResponse.copy(lead_users = leadList)
                                val gisFilter =
                                    this.findFilter(
                                        layerType = LayerType.GIS,
                                        entityType = EntityType.LEAD,
                                    )
                                if (this.selectedGisMapLayers.value!!.isNotEmpty() && gisFilter != null && this.selectedGisMapLayers.value!!.contains(
                                        gisFilter
                                    )
                                ) {
                                    plotGisLead(gisFilter, leadList)
                                }
                            }
                        }

                        // Handle Competition Users
                        gisResponseState.data?.data?.comp_users?.let { compList ->
                            if (compList.isNotEmpty()) {
                                gisResponse = gisResponse.copy(comp_users = compList)

                                val gisFilter =
                                    this.findFilter(
                                        layerType = LayerType.GIS,
                                        entityType = EntityType.COMPETITION,
                                    )
                                if (this.selectedGisMapLayers.value!!.isNotEmpty() && gisFilter != null && this.selectedGisMapLayers.value!!.contains(
                                        gisFilter
                                    )
                                ) {
                                    plotGisComp(gisFilter, compList)
                                }
                            }
                        }

                        // Handle 4G Site
                        gisResponseState.data?.data?.fourg_site?.let { fourgSiteList ->
                            if (fourgSiteList.isNotEmpty()) {
                                // The 4G and 5G site lists both go through plotNetworkSite. Only
                                // the filter looked up and the list passed differ.
                                gisResponse = gisResponse.copy(fourg_site = fourgSiteList)
                                val gisFilter =
                                    this.findFilter(
                                        layerType = LayerType.GIS,
                                        entityType = EntityType.FOURG_SITE,
                                    )
                                if (this.selectedGisMapLayers.value!!.isNotEmpty() && gisFilter != null && this.selectedGisMapLayers.value!!.contains(
                                        gisFilter
                                    )
                                ) {
                                    plotNetworkSite(gisFilter, fourgSiteList)
                                }
                            }
                        }

                        // Handle 5G Site
                        gisResponseState.data?.data?.fiveg_site?.let { fivegSiteList ->
                            if (fivegSiteList.isNotEmpty()) {
                                gisResponse = gisResponse.copy(fiveg_site = fivegSiteList)
                                val gisFilter =
                                    findFilter(
                                        layerType = LayerType.GIS,
                                        entityType = EntityType.FIVEG_SITE,
                                    )
                                if (selectedGisMapLayers.value!!.isNotEmpty() && gisFilter != null && selectedGisMapLayers.value!!.contains(
                                        gisFilter
                                    )
                                ) {
                                    plotNetworkSite(gisFilter, fivegSiteList)
                                }
                            }
                        }

                        // Handle DTH
                        gisResponseState.data?.data?.dth?.let { dthList ->
                            if (dthList.isNotEmpty()) {
                                gisResponse = gisResponse.copy(dth = dthList)
                                val gisFilter =
                                    findFilter(
                                        layerType = LayerType.GIS,
                                        entityType = EntityType.DTH,
                                    )
                                if (selectedGisMapLayers.value!!.isNotEmpty() && gisFilter != null && selectedGisMapLayers.value!!.contains(
                                        gisFilter
                                    )
                                ) {
                                    plotGisDth(gisFilter, dthList)
                                }
                            }
                        }
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Tests only the two opposite corners of the inner box against the outer one, and both must be
     * inside for a true result. getGisData uses it to decide whether the visible area is still
     * covered by the last fetched box.
     */
    private fun isBoundsInside(innerBounds: LatLngBounds, outerBounds: LatLngBounds): Boolean {
        val innerBoundsNortheast = innerBounds.northeast
        val innerBoundsSouthwest = innerBounds.southwest
        return outerBounds.contains(innerBoundsSouthwest) &&
                outerBounds.contains(innerBoundsNortheast)
    }

    /**
     * Replots or blanks one layer when it is toggled, using only cached data and no network
     * request. Each branch pairs an itemTransaction code with one cached list, its plot call and
     * its LayerTransaction. A code not listed here does nothing.
     */
    private fun onMapLayerStateChange(
        layerItem: MapLayerItem,
        isSelected: Boolean
    ) {
        when (layerItem.itemTransaction) {
            403L -> {
                // Plots from cache only when the layer is switched on and something is cached.
                // Otherwise, whether the layer was switched off or nothing was fetched yet, it
                // emits a state with just that layer's transaction and an empty list. The other
                // branches follow the same rule.
                if (gisResponse.fat.isNotEmpty() && isSelected) {
                    plotGisFatBox(layerItem, gisResponse.fat)
                } else {
                    viewModelScope.launch {
                        _surveyorGisState.emit(
                            GisLayerState(
                                LayerTransactionList = setOf(LayerTransaction.GIS_FAT_BOX),
                                gisFatList = arrayListOf()
                            )
                        )
                    }
                }
            }

            408L -> {
                if (gisResponse.fiber.isNotEmpty() && isSelected) {
                    plotFiber(layerItem, gisResponse.fiber)
                } else {
                    viewModelScope.launch {
                        _surveyorGisState.emit(
                            GisLayerState(
                                LayerTransactionList = setOf(LayerTransaction.FIBER_PATH),
                                fiberList = arrayListOf()
                            )
                        )
                    }
                }
            }

            410L -> {
                if (gisResponse.ohFiber.isNotEmpty() && isSelected) {
                    plotOhFiber(layerItem, gisResponse.ohFiber)
                } else {
                    viewModelScope.launch {
                        _surveyorGisState.emit(
                            GisLayerState(
                                LayerTransactionList = setOf(LayerTransaction.OH_FIBER),
                                gisOhFiberList = arrayListOf()
                            )
                        )
                    }
                }
            }

            411L -> {
                if (gisResponse.ugFiber.isNotEmpty() && isSelected) {
                    plotUgFiber(layerItem, gisResponse.ugFiber)
                } else {
                    viewModelScope.launch {
                        _surveyorGisState.emit(
                            GisLayerState(
                                LayerTransactionList = setOf(LayerTransaction.UG_FIBER),
                                gisUgFiberList = arrayListOf()
                            )
                        )
                    }
                }
            }

            421L -> {
                if (gisResponse.iwan.isNotEmpty() && isSelected) {
                    plotIwan(layerItem, gisResponse.iwan)
                } else {
                    viewModelScope.launch {
                        _surveyorGisState.emit(
                            GisLayerState(
                                LayerTransactionList = setOf(LayerTransaction.IWAN),
                                gisIwanList = arrayListOf()
                            )
                        )
                    }
                }
            }

            422L -> {
                if (gisResponse.rsu.isNotEmpty() && isSelected) {
                    plotRsu(layerItem, gisResponse.rsu)
                } else {
                    viewModelScope.launch {
                        _surveyorGisState.emit(
                            GisLayerState(
                                LayerTransactionList = setOf(LayerTransaction.RSU),
                                gisRsuList = arrayListOf()
                            )
                        )
                    }
                }
            }

            404L -> {
                if (gisResponse.odf.isNotEmpty() && isSelected) {
                    plotGisOdf(layerItem, gisResponse.odf)
                } else {
                    viewModelScope.launch {
                        _surveyorGisState.emit(
                            GisLayerState(
                                LayerTransactionList = setOf(LayerTransaction.GIS_ODF),
                                gisOdfList = arrayListOf()
                            )
                        )
                    }
                }
            }

            632L -> {
                // Logs the toggle for this layer; the competition and DTH branches log the same
                // way.
                Timber.i("LEAD: $isSelected")
                if (gisResponse.lead_users.isNotEmpty() && isSelected) {
                    plotGisLead(layerItem, gisResponse.lead_users)
                } else {
                    viewModelScope.launch {
                        _surveyorGisState.emit(
                            GisLayerState(
                                LayerTransactionList = setOf(LayerTransaction.LEAD),
                                gisLeadList = arrayListOf()
                            )
                        )
                    }
                }
            }

            633L -> {
                Timber.i("COMPETITION: $isSelected")
                if (gisResponse.comp_users.isNotEmpty() && isSelected) {
                    plotGisComp(layerItem, gisResponse.comp_users)
                } else {
                    viewModelScope.launch {
                        _surveyorGisState.emit(
                            GisLayerState(
                                LayerTransactionList = setOf(LayerTransaction.COMPETITION),
                                gisCompList = arrayListOf()
                            )
                        )
                    }
                }
            }

            646L -> {
                Timber.i("DTH: $isSelected")
                if (gisResponse.dth.isNotEmpty() && isSelected) {
                    plotGisDth(layerItem, gisResponse.dth)
                } else {
                    viewModelScope.launch {
                        _surveyorGisState.emit(
                            GisLayerState(
                                LayerTransactionList = setOf(LayerTransaction.DTH),
                                gisDthList = arrayListOf()
                            )
                        )
                    }
                }
            }

            // The POP branches read their sub-list from the cached pop object, which getGisData
            // updates one sub-list at a time.
            423L -> {
                if (gisResponse.pop!!.cwip.isNotEmpty() && isSelected) {
                    plotPopCwip(layerItem, gisResponse.pop!!.cwip)
                } else {
                    viewModelScope.launch {
                        _surveyorGisState.emit(
                            GisLayerState(
                                LayerTransactionList = setOf(LayerTransaction.POP_CWIP),
                                gisPopCwipList = arrayListOf()
                            )
                        )
                    }
                }
            }

            424L -> {
                if (gisResponse.pop!!.ftthRfsPop.isNotEmpty() && isSelected) {
                    plotPopFtthRfs(layerItem, gisResponse.pop!!.ftthRfsPop)
                } else {
                    viewModelScope.launch {
                        _surveyorGisState.emit(
                            GisLayerState(
                                LayerTransactionList = setOf(LayerTransaction.POP_FTTH_RFS),
                                gisPopFtthRfsList = arrayListOf()
                            )
                        )
                    }
                }
            }

            425L -> {
                if (gisResponse.pop!!.mobilityRfsPop.isNotEmpty() && isSelected) {
                    plotPopMobility(layerItem, gisResponse.pop!!.mobilityRfsPop)
                } else {
                    viewModelScope.launch {
                        _surveyorGisState.emit(
                            GisLayerState(
                                LayerTransactionList = setOf(LayerTransaction.POP_MOBILITY_RFS),
                                gisPopMobilityList = arrayListOf()
                            )
                        )
                    }
                }
            }

            426L -> {
                if (gisResponse.pop!!.mw.isNotEmpty() && isSelected) {
                    plotPopMw(layerItem, gisResponse.pop!!.mw)
                } else {
                    viewModelScope.launch {
                        _surveyorGisState.emit(
                            GisLayerState(
                                LayerTransactionList = setOf(LayerTransaction.POP_MW),
                                gisPopMwList = arrayListOf()
                            )
                        )
                    }
                }
            }

            // Both site branches plot through plotNetworkSite with their own cached list.
            // Switching one off sends an empty list only for its own transaction.
            444L -> {
                if (gisResponse.fourg_site.isNotEmpty() && isSelected) {
                    plotNetworkSite(layerItem, gisResponse.fourg_site)
                } else {
                    viewModelScope.launch {
                        _surveyorGisState.emit(
                            GisLayerState(
                                LayerTransactionList = setOf(LayerTransaction.FOURG_SITE),
                                gisFourgSiteList = arrayListOf()
                            )
                        )
                    }
                }
            }

            445L -> {
                if (gisResponse.fiveg_site.isNotEmpty() && isSelected) {
                    plotNetworkSite(layerItem, gisResponse.fiveg_site)
                } else {
                    viewModelScope.launch {
                        _surveyorGisState.emit(
                            GisLayerState(
                                LayerTransactionList = setOf(LayerTransaction.FIVEG_SITE),
                                gisFivegSiteList = arrayListOf()
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Looks up the TARGET_GRID entry under the LEAD_COMP layer type. It returns null when no such
     * filter exists or mapLayerManager is not set yet.
     */
    fun getMapLayerItem(): MapLayerItem? {
        return findFilter(layerType = LayerType.LEAD_COMP, entityType = EntityType.TARGET_GRID)
    }

    /**
     * Returns the first filter whose layer type matches and whose filterId, as a string, contains
     * the entity type's code. The layer type defaults to GIS, the type every call in getGisData
     * passes.
     */
    fun findFilter(
        layerType: LayerType = LayerType.GIS,
        entityType: EntityType,
    ): MapLayerItem? {
        // Loads the filter list on first use. If mapLayerManager is not assigned, it logs an
        // exception and returns null without caching anything, so a later call tries again.
        if (gisFilters.isEmpty()) {
            if (!::mapLayerManager.isInitialized) {
                Timber.e(
                    Exception("MapLayerManager not initialized")
                )
                return null
            }
            gisFilters = mapLayerManager.layerItems
        }

        Timber.d("findFilter")
        // Logs the first code match regardless of layer type; this result does not feed the
        // returned value.
        gisFilters.firstOrNull { it.filterId.toString().contains(entityType.code) }.also {
            Timber.i("findFilter: entityType: $entityType GisFilters $it")
        }

        // A substring match, so any filterId whose text contains the code qualifies, and the first
        // such item in layerItems order wins.
        val filter = gisFilters.find {
            it.layerType == layerType && it.filterId.toString().contains(entityType.code)
        }
        Timber.d("findFilter")
        Timber.i(
            "availableFilters gis : ${gisFilters.size} , findFilter: entityType: $entityType, filter: $filter"
        )
        return filter
    }

    /**
     * Single entry point for surveyor events. A TriggerMapDataUpdateEvent must come before a GIS
     * data event for zoomed-in fetches to use current bounds, because getGisData reads the stored
     * bounds and zoom rather than taking them as arguments.
     */
    fun onEvent(event: SurveyorEvents) {
        when (event) {
            is SurveyorEvents.TriggerScreenManagerEvent -> {
                this.size = event.size
            }

            is SurveyorEvents.TriggerGisDataEvent -> {
                getGisData(event.gisQuery)
            }

            is SurveyorEvents.TriggerMapLayerStateEvent -> {
                onMapLayerStateChange(
                    layerItem = event.layerItem,
                    isSelected = event.isSelected
                )
            }

            is SurveyorEvents.TriggerMapDataUpdateEvent -> {
                // Only stores the new bounds and zoom; no fetch starts until a TriggerGisDataEvent
                // follows.
                this.mapBounds = event.bounds
                this.zoomLevel = event.zoom
            }

            is SurveyorEvents.TriggerClearMapGisDataEvent -> {
                // Sends null on the clear flow, then resets the cache, so the next GIS data event
                // at zoom 17 or more fetches again.
                clearGisData()
                gisBoundData = GisBoundData(null, mutableMapOf<LayerTransaction, String>())
            }

            else -> {}
        }
    }
}

// The view model plots these layers on itself.
private fun GisLayerSharedViewModel.plotUgFiber(item: MapLayerItem, fibers: List<Fiber>) = plotUgFiber(this, item, fibers)
/**
 * Forwards to the three-argument plotRsu with this view model as the first argument, so calls
 * inside the class pass just the layer item and list.
 */
private fun GisLayerSharedViewModel.plotRsu(item: MapLayerItem, items: List<Rsu>) = plotRsu(this, item, items)
/**
 * Same forwarding for the POP mobility sub-layer list.
 */
private fun GisLayerSharedViewModel.plotPopMobility(item: MapLayerItem, items: List<PopSubLayer>) = plotPopMobility(this, item, items)
/**
 * Same forwarding for the POP MW sub-layer list.
 */
private fun GisLayerSharedViewModel.plotPopMw(item: MapLayerItem, items: List<PopSubLayer>) = plotPopMw(this, item, items)
