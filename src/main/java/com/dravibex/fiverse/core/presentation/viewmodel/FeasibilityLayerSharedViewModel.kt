/*
 * Holds the map viewport and zoom from map events and, on each load, reads from Room the metadata
 * of stored areas for that view; a selected layer whose area is stored is drawn from Room, and any
 * other is fetched, with a set of in-progress areas per layer so that a view inside one starts no
 * second request. Drawing happens by emitting FeasibilityLayerState values that carry
 * PolygonOptions and MarkerOptions keyed by entity key, and clearing goes through
 * clearFilterState. Target grids are handled per category, and plottedTargetGridBounds remembers
 * the area last drawn for each category so that a view inside it is not drawn again unless forced.
 * updateMapData must run before a load, because every load reads mapBounds and zoomLevel, and
 * initializeLayerColors must run before plotting for the fallback colours to exist.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import android.content.Context
import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.data.local.entities.FeasibilityModuleMetaDataEntity
import com.dravibex.fiverse.core.data.local.entities.FtthFeasibleEntity
import com.dravibex.fiverse.core.data.local.entities.FwaFeasibleEntity
import com.dravibex.fiverse.core.data.local.entities.FwaGridEntity
import com.dravibex.fiverse.core.data.local.entities.NotFeasibleEntity
import com.dravibex.fiverse.core.data.local.entities.TargetGridEntity
import com.dravibex.fiverse.core.data.remote.response.Building
import com.dravibex.fiverse.core.data.remote.response.FeasibilityResponse
import com.dravibex.fiverse.core.domain.repository.FeasibilityLocalServiceRepository
import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.enums.LayerType
import com.dravibex.fiverse.core.presentation.states.FeasibilityLayerState
import com.dravibex.fiverse.feasibility_module.data.TabSelection
import com.dravibex.fiverse.feasibility_module.data.model.TargetGridLoaderData
import com.dravibex.fiverse.feasibility_module.data.requests.AppliedFilters
import com.dravibex.fiverse.feasibility_module.data.requests.MapFilters
import com.dravibex.fiverse.feasibility_module.data.requests.XfeTargetApiRequester
import com.dravibex.fiverse.feasibility_module.domain.use_case_state.FeasibilityModuleUseCaseStates
import com.dravibex.fiverse.feature_map_filters.presentation.ui.MapLayerManager
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.surveyor.presentation.SurveyorEvents
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.Routers
import com.dravibex.fiverse.utils.toLatLngList
import com.dravibex.fiverse.utils.utilities.MapUtility
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Feasibility layers of the map: for each viewport it draws the FTTH-feasible, FWA-feasible,
 * not-feasible and FWA grid layers and the target grids of the selected categories from Room, and
 * fetches and stores the ones whose stored bounds do not cover the view.
 */
@HiltViewModel
class FeasibilityLayerSharedViewModel @Inject constructor(
    val feasibilityModuleUseCaseStates: FeasibilityModuleUseCaseStates,
    val feasibilityLocalServiceRepository: FeasibilityLocalServiceRepository,
) : ViewModel() {

    /** The layers offered by the map filters; findFilter reads them. */
    var mapLayerManager: MapLayerManager? = null

    /**
     * Starts as a zero-size box at (0, 0), so a load that runs before the first
     * TriggerMapDataUpdateEvent reads that box.
     */
    var mapBounds: LatLngBounds = LatLngBounds(LatLng(0.0, 0.0), LatLng(0.0, 0.0))
    /**
     * Starting at 0.0 keeps it below ZOOM_LEVEL_MIN_TARGET_GRID (12), so no target grid is loaded
     * or fetched until a real zoom has arrived.
     */
    var zoomLevel: Double = 0.0

    /** The map bounds scaled by 1.2 that the last local draw read. */
    var FEASIBILITY_SCALED_MAP_BOUNDS: LatLngBounds? = null

    // Zoom thresholds; the master data replaces them (FeasibilitySettingsCollector).
    var ZOOM_LEVEL_MIN_TARGET_GRID = 12f
    var ZOOM_LEVEL_MAX_TARGET_GRID = 16f
    var ZOOM_LEVEL_FEASIBILITY = 15f
    var DEFAULT_ZOOM_LEVEL = 16f

    var timerValue: Pair<Double, String?> = 10000.0 to null
    var userListGPSValue: Pair<Double, String?> = 200.0 to null
    var targetGridTimerValue: Pair<Double, String?> = 40000.0 to null
    var userInitialGPSLocation: android.location.Location? = null

    /**
     * checkFilterStatus tests membership in this set with contains, so it depends on how
     * MapLayerItem defines equality; selectedTargetGridCategories and the layer checks also read
     * it.
     */
    val selectedFeasibilityMapLayers = MutableLiveData<MutableSet<MapLayerItem>>(mutableSetOf())
    var selectedXfeFilters: ArrayList<TabSelection> = arrayListOf()

    // Areas being fetched per layer, so a view inside one of them starts no second request
    val inProgressFtthApiCallingBounds = mutableSetOf<LatLngBounds?>()
    val inProgressFwaApiCallingBounds = mutableSetOf<LatLngBounds?>()
    val inProgressFwaGridApiCallingBounds = mutableSetOf<LatLngBounds?>()
    val inProgressNotFeasibleApiCallingBounds = mutableSetOf<LatLngBounds?>()
    val inProgressTargetGridApiCallingBounds = mutableSetOf<LatLngBounds?>()
    /**
     * The scaled area last requested for each layer; processLayer writes it just before that
     * layer's fetch starts.
     */
    var scaledFtthMapBounds: LatLngBounds? = null
    var scaleFwaMapBounds: LatLngBounds? = null
    var scaledFwaGridMapBounds: LatLngBounds? = null
    var scaledNotMapBounds: LatLngBounds? = null
    var scaledTargetGridMapBounds: LatLngBounds? = null

    /**
     * Background target grid jobs by key; onCleared cancels each one that is not null.
     */
    val targetGridBackgroundJobs = mutableMapOf<String, Job?>()
    /**
     * A concurrent map, because plotTargetGrid writes it and applyXfeFilters and
     * deleteAllFeasibilityData clear it from coroutines on Dispatchers.IO.
     */
    private val plottedTargetGridBounds = ConcurrentHashMap<String, LatLngBounds>()
    /**
     * Empty until initializeLayerColors runs; until then plotFeasibleLayer falls back to
     * Color.GRAY and plotTargetGrid to Color.BLUE whenever a layer item has no polygonColor.
     */
    private val layerColors = mutableMapOf<LayerTransaction, Int>()

    val _commonUiState = MutableSharedFlow<Pair<Boolean?, String?>>()
    val commonUiState = _commonUiState.asSharedFlow()
    val _isFtthLoading = MutableSharedFlow<Pair<Boolean?, String?>>()
    val isFtthLoading = _isFtthLoading.asSharedFlow()
    val _isFwaLoading = MutableSharedFlow<Pair<Boolean?, String?>>()
    val isFwaLoading = _isFwaLoading.asSharedFlow()
    val _isNotFeasibleLoading = MutableSharedFlow<Pair<Boolean?, String?>>()
    val isNotFeasibleLoading = _isNotFeasibleLoading.asSharedFlow()
    val _isFwaGridLoading = MutableSharedFlow<Pair<Boolean?, String?>>()
    val isFwaGridLoading = _isFwaGridLoading.asSharedFlow()
    /**
     * Loader state for target grids, sent per category rather than as one flag.
     */
    val _isTargetGridLoading = MutableSharedFlow<TargetGridLoaderData>()
    val isTargetGridLoading = _isTargetGridLoading.asSharedFlow()
    val _targetMapLocation = MutableSharedFlow<LatLng?>()
    val targetMapLocation = _targetMapLocation.asSharedFlow()

    /**
     * A MutableSharedFlow built with no arguments keeps no replay, so a state emitted while
     * nothing collects it is dropped; the map has to collect before loads start.
     */
    private val _feasibilityLayerState = MutableSharedFlow<FeasibilityLayerState>()
    val feasibilityLayerState = _feasibilityLayerState.asSharedFlow()
    private val _clearFilterState = MutableSharedFlow<Set<LayerTransaction>>()
    val clearFilterState = _clearFilterState.asSharedFlow()

    /** Map and layer events of the feasibility map. */
    fun onEvent(event: SurveyorEvents) {
        // Event types not listed here are ignored.
        when (event) {
            is SurveyorEvents.TriggerMapDataUpdateEvent -> updateMapData(event.bounds, event.zoom)
            is SurveyorEvents.TriggerFeasibilityDataEvent -> loadFeasibilityLayers()
            is SurveyorEvents.TriggerTargetGridDataEvent -> viewModelScope.launch(Dispatchers.IO) {
                // Passes true to force the redraw of the requested categories.
                loadLocalTargetGrid(this@FeasibilityLayerSharedViewModel, event.filterCategories, true)
            }
            is SurveyorEvents.TriggerMapLayerStateEvent -> onMapLayerStateChange(event.layerItem, event.isSelected)
            is SurveyorEvents.TriggerClearMapFeasibilityDataEvent -> deleteAllFeasibilityData()
            else -> {}
        }
    }

    // A selected layer is drawn for the view; a deselected one is taken off the map
    private fun onMapLayerStateChange(layerItem: MapLayerItem, isSelected: Boolean) {
        // Selecting one layer reloads every selected layer for the view, with target grids forced.
        if (isSelected) {
            loadFeasibilityLayers(forceRedraw = true)
            return
        }
        // Deselection fetches nothing; it only emits a state with this layer's transaction and
        // category.
        val transaction = layerItem.findLayerTransaction()
        viewModelScope.launch {
            _feasibilityLayerState.emit(
                FeasibilityLayerState(transaction = mutableSetOf(transaction), category = layerItem.category)
            )
        }
    }

    /** Keeps the viewport that the next load reads. */
    private fun updateMapData(bounds: LatLngBounds, zoom: Float) {
        // No load starts here; the next load reads these two values.
        mapBounds = bounds
        zoomLevel = zoom.toDouble()
    }

    /** Draws every selected layer for the current viewport, fetching what Room does not cover. */
    private fun loadFeasibilityLayers(forceRedraw: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            // The metadata rows of stored areas for the current view, passed on to the local draw.
            val entities = feasibilityLocalServiceRepository.isBoundDataExists(mapBounds)
            loadLocalFeasibilityLayers(this@FeasibilityLayerSharedViewModel, entities, false)
            // For example, at zoom 11.5 the target grids are skipped and only the feasibility
            // layers load.
            if (zoomLevel >= ZOOM_LEVEL_MIN_TARGET_GRID) {
                loadLocalTargetGrid(this@FeasibilityLayerSharedViewModel, selectedTargetGridCategories(), forceRedraw)
            }
        }
    }

    /** The categories of the selected target grid layers. */
    fun selectedTargetGridCategories(): List<String> =
        selectedFeasibilityMapLayers.value.orEmpty()
            .filter { it.entityType == EntityType.TARGET_GRID }
            .mapNotNull { it.category }
            .distinct()

    /**
     * New XFE filters change which target grids the server sends: the stored grids are dropped and
     * fetched again, and the map moves to the centroid of what the filters match.
     */
    fun applyXfeFilters(filters: ArrayList<TabSelection>) {
        // Stored before the coroutine starts, because navigateToTargetGrid reads it.
        selectedXfeFilters = filters
        viewModelScope.launch(Dispatchers.IO) {
            // The order matters: stored grids are deleted and the drawn bounds cleared first, so
            // that the forced reload at the end cannot treat the view as already drawn, and the
            // map is told to remove the old grids before the new ones arrive.
            val categories = selectedTargetGridCategories()
            deleteAllTargetGridData(categories)
            plottedTargetGridBounds.clear()
            clearMapFiltersData(setOf(LayerTransaction.TARGET_GRID))
            navigateToTargetGrid(categories)
            loadLocalTargetGrid(this@FeasibilityLayerSharedViewModel, categories, true)
        }
    }

    private suspend fun navigateToTargetGrid(categories: List<String>) {
        // With no filters, nothing is requested and the map does not move.
        if (selectedXfeFilters.isEmpty()) return
        // Selections by tab name; if two tabs share a name, the last one wins, and a tab that is
        // missing becomes an empty list below.
        val filters = selectedXfeFilters.associate { it.tabName to it.selectedItems.toList() }
        // Sends the current view, tableView set to true and the selected categories, and hands
        // each response to handleNavigateToTargetGrid.
        feasibilityModuleUseCaseStates.getXfeGridLayerUseCase(
            XfeTargetApiRequester(
                mapFilters = MapFilters(
                    maxLat = mapBounds.northeast.latitude, maxLong = mapBounds.northeast.longitude,
                    minLat = mapBounds.southwest.latitude, minLong = mapBounds.southwest.longitude,
                    zoom = zoomLevel
                ),
                tableView = true,
                filterCriteria = AppliedFilters(
                    circleName = filters["Circle Name"].orEmpty(),
                    townName = filters["Town Name"].orEmpty(),
                    gridId = filters["Grid Id"].orEmpty(),
                    remarks = filters["Category"].orEmpty()
                ),
                category = categories
            )
        ).collect {
            // Each item of the use case flow is read as a response of this shape.
            @Suppress("UNCHECKED_CAST")
            handleNavigateToTargetGridResult(it as ResponseState<CommonResponse<FeasibilityResponse>>)
        }
    }

    /** Removes every stored layer and target grid, with their bounds. */
    fun deleteAllFeasibilityData() {
        // The drawn bounds are cleared only after runDeleteAllMetaData returns, in the same IO
        // coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            runDeleteAllMetaData()
            plottedTargetGridBounds.clear()
        }
    }

    /** Asks the map to remove what it drew for these transactions. */
    fun clearMapFiltersData(transactions: Set<LayerTransaction>) {
        // Emitted on viewModelScope's default dispatcher, not on IO.
        viewModelScope.launch { _clearFilterState.emit(transactions) }
    }

    /** Colours of the layers whose filter brings none. */
    fun initializeLayerColors(context: Context) {
        // Colours come from resources through the given context; each call replaces the earlier
        // values.
        layerColors[LayerTransaction.FTTH_FEASIBLE] = context.getColor(R.color.ftth_feasibility)
        layerColors[LayerTransaction.FWA_FEASIBLE] = context.getColor(R.color.fwa_feasibility)
        layerColors[LayerTransaction.NOT_FEASIBLE] = context.getColor(R.color.not_feasible)
        layerColors[LayerTransaction.FWA_GRID] = context.getColor(R.color.fwa_grid)
        layerColors[LayerTransaction.TARGET_GRID] = context.getColor(R.color.target_grid)
    }

    /** Whether the feasibility layer of this entity type is selected. */
    fun checkFilterStatus(entityType: EntityType): Boolean {
        // If no feasibility item exists for the entity type, or mapLayerManager is not set, the
        // layer counts as not selected.
        val filter = findFilter(LayerType.FEASIBILITY, entityType) ?: return false
        return selectedFeasibilityMapLayers.value?.contains(filter) == true
    }

    /**
     * The first matching item in the manager's list; null when mapLayerManager is null.
     */
    fun findFilter(layerType: LayerType, entityType: EntityType): MapLayerItem? =
        mapLayerManager?.layerItems?.find {
            it.layerType == layerType && it.entityType == entityType
        }

    /**
     * Searches the selected layers before the manager's items, so a selected instance wins;
     * entityId defaults to category, and a null entityId matches items whose category is null.
     */
    fun findTargetGridFilter(
        layerType: LayerType,
        entityType: EntityType,
        category: String? = null,
        entityId: String? = category,
    ): MapLayerItem? =
        (selectedFeasibilityMapLayers.value.orEmpty() + mapLayerManager?.layerItems.orEmpty()).find {
            it.layerType == layerType && it.entityType == entityType && it.category == entityId
        }

    /** Draws the layer from Room when stored bounds cover the view, otherwise fetches it. */
    internal suspend fun processLayer(
        selectedLayers: List<MapLayerItem>,
        regions: List<FeasibilityModuleMetaDataEntity>,
        layer: MapLayerItem,
        layerType: LayerTransaction,
        drawFeaturesOnMap: () -> Unit,
    ) {
        // A layer that is not selected is neither drawn nor fetched.
        if (selectedLayers.none { it.itemTransaction == layer.itemTransaction }) return
        // regions are the metadata rows the caller read for the view; one carrying this layer's id
        // means Room already holds the view, so the layer is drawn from Room with no request.
        if (regions.any { it.feasibilityLayerId.toLong() == layerType.value }) {
            drawFeaturesOnMap()
            return
        }
        // Falls back to the unscaled view when no scaled bounds have been set yet.
        val scaled = FEASIBILITY_SCALED_MAP_BOUNDS ?: mapBounds
        // The else branch covers NOT_FEASIBLE and any other transaction, which then share the
        // not-feasible set.
        val inProgress = when (layerType) {
            LayerTransaction.FTTH_FEASIBLE -> inProgressFtthApiCallingBounds
            LayerTransaction.FWA_FEASIBLE -> inProgressFwaApiCallingBounds
            LayerTransaction.FWA_GRID -> inProgressFwaGridApiCallingBounds
            else -> inProgressNotFeasibleApiCallingBounds
        }
        // The check uses the unscaled view: if an in-progress area spans latitudes 10 to 12 and
        // longitudes 70 to 72, a view from 10.5 to 11.5 and 70.5 to 71.5 lies inside it and starts
        // no request.
        if (inProgress.any { it != null && it.contains(mapBounds.southwest) && it.contains(mapBounds.northeast) }) return
        when (layerType) {
            LayerTransaction.FTTH_FEASIBLE -> scaledFtthMapBounds = scaled
            LayerTransaction.FWA_FEASIBLE -> scaleFwaMapBounds = scaled
            LayerTransaction.FWA_GRID -> scaledFwaGridMapBounds = scaled
            else -> scaledNotMapBounds = scaled
        }
        // The scaled area is recorded before the request so that views inside it return early at
        // the check above.
        inProgress.add(scaled)
        // The loader is shown before the request starts.
        updateLoaderData(layerType, true to null)
        // The request is keyed by a single map entry of the layer and "true", with an empty
        // category; the second element is read as (success, message, payload).
        val result = fetchFeasibilityResult(mapOf(layerType to "true").entries.first(), scaled, mapBounds, "").second
        // On failure the loader flag becomes null and carries the message; the result handler is
        // still called, with whatever payload came back.
        if (!result.first) updateLoaderData(layerType, null to result.second)
        // The handler picks its layer by this number: 0 FTTH, 1 FWA, 2 FWA grid, and 3 for not
        // feasible or any other transaction.
        val kind = when (layerType) {
            LayerTransaction.FTTH_FEASIBLE -> 0
            LayerTransaction.FWA_FEASIBLE -> 1
            LayerTransaction.FWA_GRID -> 2
            else -> 3
        }
        FeasibilityResultHandler(this, kind).invoke(result.third)
    }

    /** Sends the payload of a successful answer, or its error, as (success, message, payload). */
    internal suspend fun handleSuccess(flow: ProducerScope<Any?>, response: CommonResponse<FeasibilityResponse>?) {
        // A 401 first goes to the unauthorized-token router with the code as text, and then fails
        // with the response message.
        if (response?.code == 401) {
            Routers.getUnAuthorizedToken().onUnAuthorizedToken("${response.code}")
            flow.send(Triple(false, response.message, null))
            return
        }
        // Success means the data is not null; a null response sends (false, null, null).
        flow.send(Triple(response?.data != null, response?.message, response?.data))
    }

    fun plotFtthFeasible() = plotFeasibleLayer(LayerTransaction.FTTH_FEASIBLE, EntityType.FTTH_FEASIBLE)

    /**
     * FWA feasible looks up its layer item under EntityType.FTTH_FWA.
     */
    fun plotFwaFeasible() = plotFeasibleLayer(LayerTransaction.FWA_FEASIBLE, EntityType.FTTH_FWA)

    fun plotNotFeasible() = plotFeasibleLayer(LayerTransaction.NOT_FEASIBLE, EntityType.NOT_FEASIBLE)

    fun plotFwaGrid() = plotFeasibleLayer(LayerTransaction.FWA_GRID, EntityType.FWA_GRID)

    // Reads the layer's rows inside the scaled bounds and sends them to the map as shapes
    private fun plotFeasibleLayer(transaction: LayerTransaction, entityType: EntityType) {
        // Each helper fills items with the layer's stored rows; the when below turns them into
        // shapes by type.
        viewModelScope.launch(Dispatchers.IO) {
            val items = ArrayList<Any>()
            when (transaction) {
                LayerTransaction.FTTH_FEASIBLE -> addFtthFeasibleInBounds(items)
                LayerTransaction.FWA_FEASIBLE -> fetchFwaFeasible(items)
                LayerTransaction.FWA_GRID -> fetchFwaGrid(items)
                else -> fetchNotFeasible(items)
            }
            val layer = findFilter(LayerType.FEASIBILITY, entityType)
            // Colour precedence: the layer item's polygonColor, then the colour from
            // initializeLayerColors, then gray; Color.parseColor throws IllegalArgumentException
            // on a string it cannot parse.
            val fill = layer?.polygonColor?.let { Color.parseColor(it) } ?: layerColors[transaction] ?: Color.GRAY
            val shapes = mutableMapOf<String, Pair<PolygonOptions, MarkerOptions?>>()
            // Items of any other type are skipped, and a repeated key keeps the last shape.
            items.forEach { item ->
                when (item) {
                    is FtthFeasibleEntity -> buildingShape(item.key, item.entity, fill)
                    is FwaFeasibleEntity -> buildingShape(item.key, item.entity, fill)
                    is NotFeasibleEntity -> buildingShape(item.key, item.entity, fill)
                    is FwaGridEntity -> item.entity.polygon_json?.takeIf { it.size > 2 }?.let {
                        // An FWA grid needs more than two points and is drawn as a stroke only,
                        // with no fill and no marker.
                        item.key to (PolygonOptions().addAll(it.toLatLngList()).strokeColor(fill).strokeWidth(2f) to null)
                    }
                    else -> null
                }?.let { shapes[it.first] = it.second }
            }
            // The state names only this transaction, and only this layer's map is filled.
            val state = FeasibilityLayerState(transaction = mutableSetOf(transaction))
            when (transaction) {
                LayerTransaction.FTTH_FEASIBLE -> state.ftthFeasibleLayer.putAll(shapes)
                LayerTransaction.FWA_FEASIBLE -> state.fwaFeasibleLayer.putAll(shapes)
                LayerTransaction.FWA_GRID -> state.fwaGridLayer.putAll(shapes)
                else -> state.notFeasibleLayer.putAll(shapes)
            }
            _feasibilityLayerState.emit(state)
        }
    }

    // A building is drawn by its outline, or as a small square round its point
    private fun buildingShape(key: String, building: Building, fill: Int): Pair<String, Pair<PolygonOptions, MarkerOptions?>>? {
        // A building with no latitude or no longitude is left out.
        val centre = LatLng(building.building_lat ?: return null, building.building_lon ?: return null)
        // With fewer than three boundary points, a square of 0.00005 degrees each way is used; a
        // centre at (12.0, 77.0) gives a box from 11.99995 to 12.00005 and from 76.99995 to
        // 77.00005.
        val outline = building.boundary?.takeIf { it.size > 2 }?.toLatLngList()
            ?: MapUtility.boundsToPolygon(LatLngBounds(LatLng(centre.latitude - 0.00005, centre.longitude - 0.00005), LatLng(centre.latitude + 0.00005, centre.longitude + 0.00005)))
        return key to (PolygonOptions().addAll(outline).fillColor(fill).strokeColor(fill).strokeWidth(1f) to
            MarkerOptions().position(centre).icon(BitmapDescriptorFactory.defaultMarker(hue(fill))).title(building.building_id))
    }

    /**
     * colorToHSV fills hue, saturation and value, and the hue (0 to 360) is what defaultMarker
     * takes; pure red gives 0 and pure blue gives 240.
     */
    private fun hue(color: Int): Float = FloatArray(3).also { Color.colorToHSV(color, it) }[0]

    /** Sends the stored target grids of the layer's category inside the view to the map. */
    fun plotTargetGrid(mapGridType: MapLayerItem) {
        viewModelScope.launch(Dispatchers.IO) {
            val items = ArrayList<Any>()
            fetchTargetGrid(mapGridType, items)
            // Same precedence as the other layers, but with Color.BLUE as the last fallback.
            val fill = mapGridType.polygonColor?.let { Color.parseColor(it) } ?: layerColors[LayerTransaction.TARGET_GRID] ?: Color.BLUE
            val state = FeasibilityLayerState(
                transaction = mutableSetOf(LayerTransaction.TARGET_GRID),
                category = mapGridType.category
            )
            // Grids without more than two points are skipped; the marker sits at the grid's
            // location, or at the centroid of its outline when it has none.
            items.filterIsInstance<TargetGridEntity>().forEach { grid ->
                val outline = grid.entity.polygon_json?.takeIf { it.size > 2 }?.toLatLngList() ?: return@forEach
                val centre = grid.location ?: MapUtility.centroid(outline)
                state.targetGridLayer[grid.key] =
                    PolygonOptions().addAll(outline).fillColor(fill).strokeColor(fill).strokeWidth(2f).clickable(true) to
                        MarkerOptions().position(centre).icon(BitmapDescriptorFactory.defaultMarker(hue(fill))).title(grid.key)
            }
            // Records the area drawn for the category even when no grid was drawn; a null category
            // is stored under the empty string, and processTargetGridLayer sets
            // FEASIBILITY_SCALED_MAP_BOUNDS just before calling plotAction.
            plottedTargetGridBounds[mapGridType.category.orEmpty()] = FEASIBILITY_SCALED_MAP_BOUNDS ?: mapBounds
            _feasibilityLayerState.emit(state)
        }
    }

    /** Plots the target grid layer when stored bounds of its category hold the view. */
    internal fun processTargetGridLayer(
        layers: List<MapLayerItem>,
        entities: List<FeasibilityModuleMetaDataEntity>,
        filter: MapLayerItem,
        transaction: LayerTransaction,
        plotAction: (MapLayerItem) -> Unit,
    ) {
        // When the filter is not selected or no stored area holds the view, the category's loader
        // is turned off and nothing is drawn.
        if (filter !in layers || entities.isEmpty()) {
            updateLoaderData(transaction, false to null, filter.category.orEmpty())
            return
        }
        // The area read is the view scaled by 1.2, kept in FEASIBILITY_SCALED_MAP_BOUNDS for
        // plotTargetGrid.
        FEASIBILITY_SCALED_MAP_BOUNDS = MapUtility.scaleBounds(mapBounds, 1.2)
        plotAction(filter)
    }

    /** Draws a category from Room unless the view lies inside what was last drawn for it. */
    internal suspend fun processTargetGridMetaData(
        category: String,
        entities: List<FeasibilityModuleMetaDataEntity>,
        forceLoad: Boolean,
    ) {
        // If the area last drawn for the category holds both corners of the view and forceLoad is
        // false, isBoundInside is true; forceLoad always makes it false.
        val plotted = plottedTargetGridBounds[category]
        val isBoundInside = !forceLoad && plotted != null &&
            plotted.contains(mapBounds.southwest) && plotted.contains(mapBounds.northeast)
        processTargetGridMetaDataCategory(viewModelScope, category, entities, isBoundInside)
    }

    suspend fun getTargetGridMetaData(category: String): List<FeasibilityModuleMetaDataEntity> =
        feasibilityLocalServiceRepository.isBoundDataExistsForCategory(mapBounds, category)

    /** Fetches the categories that Room does not hold for the view. */
    internal suspend fun validateTargetGridRequestedCategories(categories: List<String>) {
        // Below the minimum target grid zoom nothing is fetched, just as with an in-progress area
        // that already holds the view.
        if (zoomLevel < ZOOM_LEVEL_MIN_TARGET_GRID) return
        if (inProgressTargetGridApiCallingBounds.any { it != null && it.contains(mapBounds.southwest) && it.contains(mapBounds.northeast) }) return
        // One scaled area is shared by every requested category, and getTargetGridData reads it.
        scaledTargetGridMapBounds = MapUtility.scaleBounds(mapBounds, 1.2)
        inProgressTargetGridApiCallingBounds.add(scaledTargetGridMapBounds)
        // Each category's loader is shown before the fetch starts.
        categories.forEach { updateLoaderData(LayerTransaction.TARGET_GRID, true to null, it) }
        fetchTargetGridDataForCategories(viewModelScope, categories)
    }

    /**
     * Returns what loadTargetGridData returns on success; on failure or a null payload it turns
     * the category's loader off with the message and returns false.
     */
    internal suspend fun getTargetGridData(category: String): Boolean {
        val result = fetchFeasibilityResult(
            mapOf(LayerTransaction.TARGET_GRID to "true").entries.first(),
            scaledTargetGridMapBounds ?: mapBounds, mapBounds, category
        ).second
        val response = result.third
        return if (result.first && response != null) {
            loadTargetGridData(response, category)
        } else {
            updateLoaderData(LayerTransaction.TARGET_GRID, false to result.second, category)
            false
        }
    }

    /**
     * Fetches the category for the given area rather than the view; a failed answer is dropped
     * without touching the loader.
     */
    internal suspend fun getTargetGridDataInBackground(currentVirtualBounds: LatLngBounds, category: String) {
        val result = fetchFeasibilityResult(
            mapOf(LayerTransaction.TARGET_GRID to "true").entries.first(),
            currentVirtualBounds, mapBounds, category
        ).second
        result.third?.takeIf { result.first }?.let { fetchTargetGridDataInBackground(it, category) }
    }

    /**
     * Forgetting the drawn area means the next processTargetGridMetaData call does not count the
     * view as already drawn.
     */
    internal suspend fun deleteTargetGridData(category: String) {
        runDeleteTargetGridData(category)
        plottedTargetGridBounds.remove(category)
    }

    override fun onCleared() {
        // Cancels each pending background target grid job that is not null when the ViewModel is
        // cleared.
        targetGridBackgroundJobs.values.forEach { it?.cancel() }
        Timber.d("FeasibilityLayerSharedViewModel cleared")
    }
}
