/*
 * Hosts a Google map, sends each settled viewport to two view models scoped to this fragment, and
 * draws what their state flows emit into the polygon, polyline and marker collections held as
 * fields, so each layer's old shapes can be removed before new ones are drawn. Setup runs in
 * order: onViewCreated loads the layer filters and requests the map, then onMapReady installs the
 * listeners, starts the state collectors, applies the map type and centres the camera. With a task
 * that has a grid id and both coordinates, the camera goes to that grid and its popup opens;
 * otherwise it goes to the device's last known location. Taps on target grid polygons or markers
 * are matched against the keyed collections to open the same popup, whose user list entry shows
 * only when the device is within the view model's distance threshold of the grid.
 */
package com.dravibex.fiverse.feasibility_module.presentation.feasibility_map

import android.annotation.SuppressLint
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.NavigationAuthenticator
import com.dravibex.fiverse.core.enums.AddNwLayerType
import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.enums.LayerType
import com.dravibex.fiverse.core.enums.TaskType
import com.dravibex.fiverse.core.presentation.states.GisLayerState
import com.dravibex.fiverse.core.presentation.viewmodel.FeasibilityLayerSharedViewModel
import com.dravibex.fiverse.core.presentation.viewmodel.GisLayerSharedViewModel
import com.dravibex.fiverse.databinding.FragmentFeasibilityModuleBinding
import com.dravibex.fiverse.feasibility_module.data.TabSelection
import com.dravibex.fiverse.feasibility_module.data.model.XfeTaskResponseData
import com.dravibex.fiverse.feasibility_module.presentation.xfe_filters.XfeFilters
import com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.XfeUserListingDialogFragment
import com.dravibex.fiverse.feature_map_filters.presentation.ui.MapLayerManager
import com.dravibex.fiverse.interfaces.BottomSheetEventInterface
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.surveyor.presentation.SurveyorEvents
import com.dravibex.fiverse.utils.AppController
import com.dravibex.fiverse.utils.PersistenceManager
import com.dravibex.fiverse.utils.showFragmentToastMessage
import com.dravibex.fiverse.utils.toLatLng
import com.dravibex.fiverse.utils.utilities.MapUtility
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The feasibility map: the feasible, not-feasible and FWA grid layers and the target grids of the
 * selected categories for the viewport, the GIS overlays, the XFE filters, and the user list of a
 * target grid, opened from its popup or from the task the main screen was started with.
 */
@AndroidEntryPoint
class FeasibilityModuleFragment : Hilt_FeasibilityModuleFragment(), OnMapReadyCallback,
    GoogleMap.OnPolygonClickListener, GoogleMap.OnMarkerClickListener, BottomSheetEventInterface {

    /**
     * Handed to both view models in onViewCreated; its filter events re-apply the current map type
     * once the map exists.
     */
    @Inject
    lateinit var mapLayerManager: MapLayerManager

    @Inject
    lateinit var appController: AppController

    @Inject
    lateinit var navigationAuthenticator: NavigationAuthenticator

    @Inject
    lateinit var persistenceManager: PersistenceManager

    /**
     * Set in onCreateView and used for the filter button, the popup anchor and posting the delayed
     * popup.
     */
    lateinit var binding: FragmentFeasibilityModuleBinding
    /**
     * Assigned only in onMapReady; the filter-event collector checks isInitialized, while the
     * camera and click callbacks can only fire after that assignment.
     */
    lateinit var map: GoogleMap

    val viewModel: FeasibilityModuleViewModel by viewModels()
    /**
     * viewModels() scopes both of these to this fragment, so they are created and cleared with it.
     */
    val feasibleLayerSharedViewModel: FeasibilityLayerSharedViewModel by viewModels()
    val gisLayerSharedViewModel: GisLayerSharedViewModel by viewModels()

    /** The task the main screen was opened with, if any. */
    var xfeTaskResponse: XfeTaskResponseData? = null

    /**
     * Shapes are kept per layer so a redraw can remove the previous polygons from the map before
     * adding new ones.
     */
    val ftthFeasibleBuildingsPolygons = mutableListOf<Polygon>()
    val fwaFeasibleBuildingsPolygons = mutableListOf<Polygon>()
    val notFeasibleBuildingsPolygons = mutableListOf<Polygon>()
    val fwaGridPolygons = mutableListOf<Polygon>()
    /**
     * One marker list per feasibility transaction, created empty by handleFeasibleLayer on first
     * use and reused afterwards.
     */
    private val feasibleLayerMarkers = mutableMapOf<LayerTransaction, MutableList<Marker>>()
    /**
     * Keyed by module; a module's whole list is removed at once, and taps are matched by searching
     * every list.
     */
    val targetGridPolygons = mutableMapOf<String, List<Polygon>>()
    val targetGridMarkers = mutableMapOf<String, List<Marker>>()

    /**
     * Each overlay list is emptied and refilled as a whole by handleMarkerTransaction or
     * handlePolylineTransaction.
     */
    val gisFatBoxMarkers = mutableListOf<Marker>()
    val polylines = mutableListOf<Polyline>()
    val ohPolylines = mutableListOf<Polyline>()
    val ugPolylines = mutableListOf<Polyline>()
    val iwanMarkers = mutableListOf<Marker>()
    val rsuMarkers = mutableListOf<Marker>()
    val gisOdfMarkers = mutableListOf<Marker>()
    val popCwipMarkers = mutableListOf<Marker>()
    val popRfsMarkers = mutableListOf<Marker>()
    val popMobilityMarkers = mutableListOf<Marker>()
    val popMwMarkers = mutableListOf<Marker>()
    val leadMarkers = mutableListOf<Marker>()
    val compMarkers = mutableListOf<Marker>()
    val dthMarkers = mutableListOf<Marker>()

    /**
     * At most one popup is open; showTargetGridPopup dismisses the previous one first.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Grid id and position of the open popup, set before its layout so processPopupMenuItems can
     * read them; null makes that wiring return early.
     */
    private var popupGrid: Pair<String, LatLng>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFeasibilityModuleBinding.inflate(inflater, container, false)
        // API 33 and later use the typed getParcelable overload, older versions the deprecated
        // untyped one; with no arguments or no entry the task stays null.
        xfeTaskResponse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("xfe_feasibility_task_data", XfeTaskResponseData::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("xfe_feasibility_task_data")
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getUserID(requireContext())
        // Once the layers arrive, the auto-select ones are switched on
        viewLifecycleOwner.lifecycleScope.launch {
            // Events arriving before onMapReady are skipped; onMapReady applies the map type
            // itself, so nothing is lost.
            mapLayerManager.filterEventsFlow.collect { if (::map.isInitialized) onMapTypeChange(map.mapType) }
        }
        mapLayerManager.loadMapFilters(source = "feasibility")
        // Both view models receive the same manager before any map event is sent to them.
        feasibleLayerSharedViewModel.mapLayerManager = mapLayerManager
        gisLayerSharedViewModel.mapLayerManager = mapLayerManager
        binding.filterButton.setOnClickListener { openXfeFilters() }
        (childFragmentManager.findFragmentById(R.id.feasibility_map) as SupportMapFragment).getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // Listeners are installed before the collectors start, so shapes drawn from the first
        // states can already be tapped.
        map.setOnCameraIdleListener { onCameraIdle() }
        map.setOnPolygonClickListener(this)
        map.setOnMarkerClickListener(this)
        // Collection starts only here because every collector draws on the map, which is now
        // assigned.
        observeStates()
        // If the view model holds no map type yet, hybrid is used.
        onMapTypeChange(viewModel.mapType.value ?: GoogleMap.MAP_TYPE_HYBRID)
        // post returns a Boolean, so the let result is never null and the elvis branch runs only
        // when there is no task or it lacks a grid id or a coordinate.
        xfeTaskResponse?.takeIf { isFeasibilityTaskDataAvailable(it) }?.let { task ->
            val gridLatLng = LatLng(task.grid_latitude!!, task.grid_longitude!!)
            focusOnLocation(gridLatLng)
            // The popup needs the window the map view is attached to
            binding.root.post { showTargetGridPopup(task.grid_id!!, gridLatLng) }
        } ?: focusOnUserLocation()
    }

    // Without a task the map opens where the user is
    @SuppressLint("MissingPermission")
    private fun focusOnUserLocation() {
        try {
            // lastLocation can deliver null when no fix is cached; the camera then stays where it
            // is and no initial location is stored.
            LocationServices.getFusedLocationProviderClient(requireActivity()).lastLocation.addOnSuccessListener { location ->
                location ?: return@addOnSuccessListener
                feasibleLayerSharedViewModel.userInitialGPSLocation = location
                focusOnLocation(location.toLatLng())
            }
        } catch (e: SecurityException) {
            // Thrown without location permission; it is only logged and the camera is left
            // unmoved.
            Timber.e(e)
        }
    }

    /**
     * Each flow is collected in its own coroutine on the view lifecycle scope, so all stop when
     * the view is destroyed; collectors receive the fragment to reach the map and the shape
     * collections.
     */
    private fun observeStates() {
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch { appController.masterDataAvailable.collect(FeasibilitySettingsCollector(this@FeasibilityModuleFragment)) }
        owner.lifecycleScope.launch { feasibleLayerSharedViewModel.feasibilityLayerState.collect(FeasibilityStateCollector(this@FeasibilityModuleFragment)) }
        owner.lifecycleScope.launch { feasibleLayerSharedViewModel.clearFilterState.collect { clearFilterStateMapData(it) } }
        owner.lifecycleScope.launch { feasibleLayerSharedViewModel.isFtthLoading.collect(FtthApiProgressCollector(this@FeasibilityModuleFragment)) }
        owner.lifecycleScope.launch { feasibleLayerSharedViewModel.isFwaLoading.collect(FwaApiProgressCollector(this@FeasibilityModuleFragment)) }
        owner.lifecycleScope.launch { feasibleLayerSharedViewModel.isFwaGridLoading.collect(FwaGridApiProgressCollector(this@FeasibilityModuleFragment)) }
        owner.lifecycleScope.launch { feasibleLayerSharedViewModel.isNotFeasibleLoading.collect(NotFeasibleProgressObserver(this@FeasibilityModuleFragment)) }
        owner.lifecycleScope.launch { feasibleLayerSharedViewModel.isTargetGridLoading.collect(TargetGridProgressObserver(this@FeasibilityModuleFragment)) }
        owner.lifecycleScope.launch { feasibleLayerSharedViewModel.commonUiState.collect(CommonApiProgressCollector(this@FeasibilityModuleFragment)) }
        owner.lifecycleScope.launch { feasibleLayerSharedViewModel.targetMapLocation.collect { FilterActionNavigationCollector(this@FeasibilityModuleFragment).invoke(it) } }
        owner.lifecycleScope.launch { gisLayerSharedViewModel.surveyorGisState.collect { GisStateObserver(this@FeasibilityModuleFragment).onGisState(it) } }
        owner.lifecycleScope.launch { gisLayerSharedViewModel.mapGisClearState.collect(GisClearStateCollector(this@FeasibilityModuleFragment)) }
    }

    // The viewport goes to both view models; the GIS layers load from zoom 17 on
    private fun onCameraIdle() {
        val bounds = map.projection.visibleRegion.latLngBounds
        val zoom = map.cameraPosition.zoom
        // Every idle camera sends the viewport to both view models and asks for feasibility data,
        // whatever the zoom.
        feasibleLayerSharedViewModel.onEvent(SurveyorEvents.TriggerMapDataUpdateEvent(bounds, zoom))
        feasibleLayerSharedViewModel.onEvent(SurveyorEvents.TriggerFeasibilityDataEvent)
        gisLayerSharedViewModel.onEvent(SurveyorEvents.TriggerMapDataUpdateEvent(bounds, zoom))
        // Matches the zoom check in the transaction handlers: at zoom 16.5 no GIS request is sent,
        // and any later GIS state only removes existing markers and polylines without adding new
        // ones.
        if (zoom >= 17f) {
            gisLayerSharedViewModel.onEvent(
                SurveyorEvents.TriggerGisDataEvent(
                    linkedMapOf(
                        LayerTransaction.GIS_ODF to "true", LayerTransaction.RSU to "true", LayerTransaction.IWAN to "true",
                        LayerTransaction.GIS_FAT_BOX to "true", LayerTransaction.POP to "true", LayerTransaction.LEAD to "true",
                        LayerTransaction.COMPETITION to "true", LayerTransaction.DTH to "true", LayerTransaction.FIBER_PATH to "true",
                        LayerTransaction.OH_FIBER to "true", LayerTransaction.UG_FIBER to "true"
                    )
                )
            )
        }
    }

    fun focusOnLocation(latLng: LatLng) {
        // Uses the view model's default zoom, so the task's grid and the user location open at the
        // same scale.
        MapUtility.moveCamera(map, latLng, feasibleLayerSharedViewModel.DEFAULT_ZOOM_LEVEL)
    }

    /**
     * The marker list passed on is the same instance on every call for a transaction, so earlier
     * markers stay reachable.
     */
    fun handleFeasibleLayer(
        transaction: LayerTransaction,
        layer: MutableMap<String, Pair<PolygonOptions, MarkerOptions?>>,
        polygons: MutableList<Polygon>,
    ) = handleFeasibleLayerChunks(transaction, layer, polygons, feasibleLayerMarkers.getOrPut(transaction) { mutableListOf() })

    fun removeTargetGridPolygons(module: String) {
        // remove returns null for an unknown module, making repeated calls no-ops; each polygon is
        // also removed from the map.
        targetGridPolygons.remove(module)?.forEach { it.remove() }
    }

    fun removeTargetGridMarkers(module: String) {
        targetGridMarkers.remove(module)?.forEach { it.remove() }
    }

    fun clearAllTargetGridPolygonsSafely() {
        // Keys are copied first because removeTargetGridPolygons deletes entries; iterating the
        // live key set while removing would throw ConcurrentModificationException.
        targetGridPolygons.keys.toList().forEach { removeTargetGridPolygons(it) }
    }

    fun clearAllTargetGridMarkersSafely() {
        targetGridMarkers.keys.toList().forEach { removeTargetGridMarkers(it) }
    }

    /** Replaces the markers of the transaction; new ones are added from zoom 17 on. */
    internal fun handleMarkerTransaction(result: GisLayerState, transaction: LayerTransaction, markerList: MutableList<Marker>, markerOptions: List<MarkerOptions>) {
        // States that do not list this transaction leave its markers untouched.
        if (result.transaction.contains(transaction)) {
            markerList.forEach { it.remove() }
            markerList.clear()
            if (markerOptions.isNotEmpty() && map.cameraPosition.zoom >= 17f) {
                // addMarker can return null, and mapNotNull keeps such entries out of the list.
                markerList.addAll(markerOptions.mapNotNull { map.addMarker(it) })
            }
        }
    }

    /** Replaces the polylines of the transaction, in the colour resource when one is given. */
    internal fun handlePolylineTransaction(result: GisLayerState, transaction: LayerTransaction, polylineList: MutableList<Polyline>, polylineOptions: List<PolylineOptions>, colorResId: Int? = null) {
        if (result.transaction.contains(transaction)) {
            polylineList.forEach { it.remove() }
            polylineList.clear()
            if (polylineOptions.isNotEmpty() && map.cameraPosition.zoom >= 17f) {
                // The resource colour overrides any colour in the options and is resolved with
                // requireContext, so the fragment must be attached.
                polylineList.addAll(polylineOptions.map { options ->
                    map.addPolyline(options).apply { colorResId?.let { color = requireContext().getColor(it) } }
                })
            }
        }
    }

    /** Adds or removes the layer in the selection and publishes the set. */
    fun updateFilterToggle(layer: MapLayerItem, selection: MutableLiveData<MutableSet<MapLayerItem>>, isSelected: Boolean) {
        // The existing set is changed in place and assigned back so observers are notified; adding
        // a layer already present or removing an absent one leaves the set unchanged.
        val layers = selection.value ?: mutableSetOf()
        if (isSelected) layers.add(layer) else layers.remove(layer)
        selection.value = layers
    }

    /** Loads the target grids of the selected categories for the viewport. */
    fun prepareTargetGridCategories() {
        // Reads the selected categories at call time and sends them with the request.
        feasibleLayerSharedViewModel.onEvent(
            SurveyorEvents.TriggerTargetGridDataEvent(feasibleLayerSharedViewModel.selectedTargetGridCategories())
        )
    }

    override fun onMapLayerItemChange(item: MapLayerItem, state: Boolean) {
        // LEAD_COMP layers go into both selections, GIS layers only into the GIS one, and every
        // other type only into the feasibility one.
        when (item.layerType) {
            LayerType.GIS -> updateFilterToggle(item, gisLayerSharedViewModel.selectedGisMapLayers, state)
            LayerType.LEAD_COMP -> {
                updateFilterToggle(item, gisLayerSharedViewModel.selectedGisMapLayers, state)
                updateFilterToggle(item, feasibleLayerSharedViewModel.selectedFeasibilityMapLayers, state)
            }
            else -> updateFilterToggle(item, feasibleLayerSharedViewModel.selectedFeasibilityMapLayers, state)
        }
        // Both view models receive the change whatever the layer type.
        feasibleLayerSharedViewModel.onEvent(SurveyorEvents.TriggerMapLayerStateEvent(requireContext(), item, state))
        gisLayerSharedViewModel.onEvent(SurveyorEvents.TriggerMapLayerStateEvent(requireContext(), item, state))
    }

    override fun onMapTypeChange(type: Int) {
        // Each call starts its own coroutine on the view's scope, so the handler is cancelled with
        // the view.
        viewLifecycleOwner.lifecycleScope.launch { MapTypeChangeHandler(this@FeasibilityModuleFragment).onMapTypeChanged(type) }
    }

    /**
     * These two events have no effect on this screen.
     */
    override fun onAddLayerItemClick(type: AddNwLayerType, finish: Boolean) = Unit

    override fun onButtonClicked(button: String, fromMapClick: Boolean) = Unit

    private fun openXfeFilters() {
        XfeFilters().apply {
            arguments = Bundle().apply {
                // The current filters are copied into an ArrayList for the dialog; applied
                // selections go straight to the view model.
                putParcelableArrayList("selectedXfeFilters", ArrayList(feasibleLayerSharedViewModel.selectedXfeFilters))
            }
            setupDialogListener { selections: ArrayList<TabSelection> ->
                feasibleLayerSharedViewModel.applyXfeFilters(selections)
            }
        }.show(childFragmentManager, "XfeFilters")
    }

    // A tapped target grid opens its popup
    override fun onPolygonClick(polygon: Polygon) {
        // Only target grid polygons open a popup; taps on other layers' polygons return here. The
        // popup is titled with the polygon's tag and placed at its centroid.
        val grid = targetGridPolygons.values.flatten().firstOrNull { it == polygon } ?: return
        showTargetGridPopup(grid.tag.toString(), MapUtility.centroid(grid.points))
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Returning false for other markers leaves them to the map's default click handling; true
        // consumes the tap.
        if (targetGridMarkers.values.flatten().none { it == marker }) return false
        showTargetGridPopup(marker.tag.toString(), marker.position)
        return true
    }

    @SuppressLint("InflateParams")
    private fun showTargetGridPopup(gridId: String, latLng: LatLng) {
        // Dismissing first keeps a single popup, and its pending auto-dismiss no longer matches
        // the new content view.
        popupWindow?.dismiss()
        // Inflated without a parent because the popup window supplies its own container.
        val layout = layoutInflater.inflate(R.layout.target_grid_popup, null) as LinearLayout
        layout.findViewById<TextView>(R.id.popupGridName).text = gridId
        // Must be set before the layout listener runs, since processPopupMenuItems reads it.
        popupGrid = gridId to latLng
        layout.viewTreeObserver.addOnGlobalLayoutListener(PopupMenuLayoutListener(layout, this))
        popupWindow = PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            // Shown at the centre of the fragment's root view, not at the grid's screen position.
            showAtLocation(binding.root, Gravity.CENTER, 0, 0)
        }
    }

    /** Wires the popup's items; the user list shows only near the grid. */
    @SuppressLint("MissingPermission")
    fun processPopupMenuItems(v: LinearLayout) {
        // Returns when the popup's grid was cleared, as onDestroyView does.
        val (gridId, latLng) = popupGrid ?: return
        val userList = v.findViewById<LinearLayout>(R.id.xfeGridUserList)
        val progressBar = v.findViewById<ProgressBar>(R.id.popupProgress)
        // The grid id fills both list slots, which onUserListItemClick passes as the two ids to
        // the dialog.
        userList.setOnClickListener { onUserListItemClick(listOf(gridId, gridId), latLng) }
        v.findViewById<View>(R.id.openInMaps).setOnClickListener { openLocationInMapsOnClick(latLng) }
        // The spinner shows until a location answer arrives; a null location, a failure and a
        // SecurityException all end in the same handler with null.
        progressBar.visibility = View.VISIBLE
        try {
            LocationServices.getFusedLocationProviderClient(requireActivity()).lastLocation
                .addOnSuccessListener { onPopupLocationReceived(latLng, userList, progressBar, it) }
                .addOnFailureListener { onPopupLocationReceived(latLng, userList, progressBar, null) }
        } catch (e: SecurityException) {
            onPopupLocationReceived(latLng, userList, progressBar, null)
        }
        // Closes the popup after timerValue.first milliseconds, but only while this layout is
        // still its content, so a newer popup is left open.
        v.postDelayed({ if (popupWindow?.contentView == v) popupWindow?.dismiss() }, feasibleLayerSharedViewModel.timerValue.first.toLong())
    }

    private fun onPopupLocationReceived(latLng: LatLng, userList: LinearLayout, progressBar: ProgressBar, location: Location?) {
        progressBar.visibility = View.GONE
        // With no location there is no distance and the list is hidden; with a threshold of 200, a
        // distance of 150 shows the list and 250 hides it.
        val distance = location?.let { MapUtility.distance(LatLng(it.latitude, it.longitude), latLng) }
        val isNear = distance != null && distance <= feasibleLayerSharedViewModel.userListGPSValue.first
        userList.visibility = if (isNear) View.VISIBLE else View.GONE
        if (!isNear) {
            // The view model's message is used when present, otherwise the string resource.
            showFragmentToastMessage(feasibleLayerSharedViewModel.userListGPSValue.second ?: getString(R.string.user_list_out_of_range), false)
        }
        // A call task opens the grid's user list as soon as it shows
        val task = xfeTaskResponse
        // Only a GRID_CALL task whose grid is the popup's grid, and only when the list is visible,
        // opens the user list on its own; this repeats each time that popup opens near the grid.
        if (task != null && isFeasibilityTaskDataAvailable(task) && task.taskType == TaskType.GRID_CALL && popupGrid?.first == task.grid_id && userList.visibility == View.VISIBLE) {
            Timber.tag("AWSSO").d("performing click on xfeGridUserList $task")
            // The click runs the listener set above, which dismisses the popup and opens the
            // dialog.
            userList.performClick()
        }
    }

    private fun onUserListItemClick(grid: List<String>, latLng: LatLng) {
        // The popup is closed before the dialog opens so the two never overlap.
        popupWindow?.dismiss()
        Timber.d("user list of ${grid.first()} at $latLng")
        // The launch task, which may be null, goes to the dialog along with both grid ids.
        XfeUserListingDialogFragment.newInstance(grid[0], grid[1], xfeTaskResponse)
            .show(childFragmentManager, "XfeUserListingDialogFragment")
    }

    private fun openLocationInMapsOnClick(latLng: LatLng) {
        // The geo URI carries the coordinates both as the position and as the query.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:${latLng.latitude},${latLng.longitude}?q=${latLng.latitude},${latLng.longitude}")))
    }

    /** A task names a grid and where it lies. */
    fun isFeasibilityTaskDataAvailable(task: XfeTaskResponseData): Boolean =
        task.grid_id != null && task.grid_latitude != null && task.grid_longitude != null

    override fun onDestroyView() {
        // Dismissed here so the popup cannot outlive the view it is anchored to.
        popupWindow?.dismiss()
        // The popup's items are wired 300 ms after its layout; without a grid that wiring does nothing
        popupGrid = null
        super.onDestroyView()
    }
}
