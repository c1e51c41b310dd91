/*
 * Ties several inputs together: the static live data of LocationService feeds each new location
 * into the circle check and into addTrackedPoint, long presses feed PolygonCreatingManager, and
 * the editing manager reports back through onEditingUIChange and onEditingFinish. Map work waits
 * on mapReady, which onMapReady completes, so coroutines started from onViewCreated draw once the
 * map exists. Points go to coordinate files under the order's folder, a WorkManager job turns
 * those files into the order's KML, setupKmlLayer draws that KML and reads its placemarks, and
 * submitPolygon sends it with a map snapshot through a view-model event. The companion's static
 * functions take the fragment as an argument and hold the location, playback and submit-error
 * steps.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.ui.callbacks.KmlWorkObserver
import app.ui.callbacks.PolygonBiFunction
import app.ui.callbacks.PolygonLocationObserver
import app.ui.callbacks.PolygonSupplier
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.maps.android.PolyUtil
import com.google.maps.android.data.Geometry
import com.google.maps.android.data.kml.KmlContainer
import com.google.maps.android.data.kml.KmlLayer
import com.google.maps.android.data.kml.KmlLineString
import com.google.maps.android.data.kml.KmlPlacemark
import com.google.maps.android.data.kml.KmlPoint
import com.google.maps.android.data.kml.KmlPolygon
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.presentation.tools.createPolygon.PolygonCreatingManager
import com.dravibex.fiverse.core.presentation.tools.createPolygon.PolygonManagerState
import com.dravibex.fiverse.core.presentation.tools.editPolygon.EditingState
import com.dravibex.fiverse.core.presentation.tools.editPolygon.PolygonEditingManager
import com.dravibex.fiverse.core.presentation.tools.editPolygon.PolygonEditingResult
import com.dravibex.fiverse.core.enums.AddNwLayerType
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.enums.LayerType
import com.dravibex.fiverse.core.presentation.states.GisLayerState
import com.dravibex.fiverse.core.presentation.viewmodel.GisLayerSharedViewModel
import com.dravibex.fiverse.databinding.FragmentCreatePolygonBinding
import com.dravibex.fiverse.feature_map_filters.presentation.ui.MapLayerManager
import com.dravibex.fiverse.feature_polygon.data.local.ParsedSubPolygonData
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepository
import com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.create_order.CreateOrderBottomFragment
import com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.init_map_setup.InitialMapSetupBottomFragment
import com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_control.PolygonControlBottomFragment
import com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_submit.SubmitOrderUIState
import com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_submit.SubmitOrderViewModel
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon.SubPolygonBottomSheetFragment
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon.SubPolygonEvent
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model.CustomKmlData
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model.ToolMode
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.tool_playback.ToolPlaybackFragment
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.tool_setup.CustomKmlParser
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.tool_setup.ToolSetupFragment
import com.dravibex.fiverse.feature_polygon.services.location_service.LocationService
import com.dravibex.fiverse.feature_polygon.work_manager.UpdateOrderApiCallWorker
import com.dravibex.fiverse.interfaces.BottomSheetEventInterface
import com.dravibex.fiverse.network.CircleKMLManager
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.surveyor.presentation.SurveyorEvents
import com.dravibex.fiverse.surveyor.presentation.dialog.CustomDialogFragment
import com.dravibex.fiverse.utils.PersistenceManager
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.requestLocationUpdates
import com.dravibex.fiverse.utils.showFragmentToastMessage
import com.dravibex.fiverse.utils.utilities.Utility
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import javax.inject.Inject

/**
 * The polygon map of an order: the circle and the user's location are checked first, a new order
 * is named, then the main polygon and its sub-polygons are drawn by GPS (or the mock tool's replay)
 * or by long presses closed on their first marker, edited, saved as coordinate files and a KML,
 * and submitted.
 */
@AndroidEntryPoint
class CreatePolygonFragment : Hilt_CreatePolygonFragment(), OnMapReadyCallback,
    BottomSheetEventInterface, PolygonCreatingManager.PolygonCreatingManagerStateChangeListener,
    PolygonEditingManager.EditingUIChangeListener {

    @Inject
    lateinit var polygonRepository: PolygonRepository

    /**
     * Supplies the circle's KML as a flow; loadCircle collects it only after the map is ready.
     */
    @Inject
    lateinit var circleKMLManager: CircleKMLManager

    /**
     * Holds the current order id, read again on every orderId access, and the name a new order was
     * given, which stands in for the locality name when the navigation arguments carry none.
     */
    @Inject
    lateinit var persistenceManager: PersistenceManager

    /**
     * Handed to the GIS shared view model in onViewCreated, before any GIS event is sent.
     */
    @Inject
    lateinit var mapLayerManager: MapLayerManager

    lateinit var binding: FragmentCreatePolygonBinding
    /**
     * Scoped to this fragment; viewModel below returns this same instance under a second name.
     */
    val createPolygonViewModel: CreatePolygonViewModel by viewModels()
    val viewModel: CreatePolygonViewModel get() = createPolygonViewModel
    /**
     * Scoped to the activity, so it outlives this fragment and is the same instance for any
     * fragment of that activity that asks for it the same way.
     */
    private val submitOrderViewModel: SubmitOrderViewModel by activityViewModels()
    /**
     * Scoped to this fragment, not the activity, so its GIS state is not shared with other
     * fragments.
     */
    private val gisLayerSharedViewModel: GisLayerSharedViewModel by viewModels()
    val navArgs: CreatePolygonFragmentArgs by navArgs()

    /**
     * Null until onMapReady; the drawing methods here check it and skip their drawing while it is
     * null.
     */
    var googleMap: GoogleMap? = null
    val map: GoogleMap? get() = googleMap
    /**
     * Completed in onMapReady; coroutines started before the map exists await it, so circle and
     * KML loading can be requested from onViewCreated without racing the map.
     */
    private val mapReady = CompletableDeferred<GoogleMap>()

    /** The order being drawn; a new order's id is stored once it is created. */
    val orderId: String get() = persistenceManager.getOrderId()

    /** Sub-polygons drawn for highlighting, keyed by sub-polygon id. */
    val polygonMap: MutableMap<Long, Polygon> = mutableMapOf()

    /** Sub-polygons drawn by long presses, keyed by sub-polygon id. */
    private val drawnSubPolygons = mutableMapOf<Long, Polygon>()

    /** Coordinate files drawn for editing, tagged with the file's name. */
    private val editOverlays = mutableListOf<Polygon>()

    /** Path files drawn for editing, tagged with the file's name. */
    private val editPaths = mutableListOf<Polyline>()
    /**
     * Set in onViewCreated together with the creating manager; both take the map fragment and this
     * fragment as their listener.
     */
    lateinit var polygonEditingManager: PolygonEditingManager
    private lateinit var polygonCreatingManager: PolygonCreatingManager
    /**
     * Lazy, so one sheet instance serves the whole fragment; showPolygonControl checks isAdded
     * before showing it again.
     */
    val polygonControlBottomFragment: PolygonControlBottomFragment by lazy {
        PolygonControlBottomFragment(this)
    }
    var polygonControlClicked: String = ""
    /**
     * Built once per view in onViewCreated; its save button runs saveAndExit, and
     * onPolygonSubmitError dismisses it.
     */
    lateinit var saveNExitAlertDialoug: AlertDialog
    var continuePolygonLayer: KmlLayer? = null
    /**
     * The drawn circle, replaced by loadKmlFileOnMap and read by isInsideCircle and
     * setCirclePolygon; null also when the circle's KML failed to parse.
     */
    private var circleKmlLayer: KmlLayer? = null
    /**
     * The drawn order KML; setupKmlLayer removes the old one before drawing the file again.
     */
    private var orderKmlLayer: KmlLayer? = null
    /**
     * A circle file waiting for the first location; onLiveLocationChanged takes it and clears it,
     * so the initial check runs once.
     */
    private var pendingCircleFile: File? = null
    /**
     * True from startPolygonEditing until the edit is saved or cancelled; it blocks long-press
     * points and makes back press cancel the edit.
     */
    private var isEditing = false

    /** Points are taken only for this screen's order: an existing one, or a new one once created. */
    private var isOrderReady = false

    /** The walked or replayed path of the main and the sub-polygon, keyed by polygon type. */
    private val trackPoints = mutableMapOf<String, MutableList<LatLng>>()
    /**
     * One polyline per polygon type, replaced with a new one on every tracked point.
     */
    private val trackPolylines = mutableMapOf<String, Polyline>()

    /** The GIS overlays drawn over the polygon, per layer. */
    val gisFatBoxMarkers = mutableListOf<Marker>()
    /**
     * Each list keeps the shapes last drawn for its layer, so the next result for that layer can
     * remove them before drawing new ones.
     */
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

    /**
     * The start values describe a set-up still waiting: the circle loading, the first location not
     * yet found and the user not yet known to be inside the circle.
     */
    val circleLoadingObserver = MutableLiveData(true)
    val userInitLocationFetchingObserver = MutableLiveData(true)
    val userInsideCircleObserver = MutableLiveData(false)

    /**
     * Registered as a field so it exists before the fragment is created, as the Activity Result
     * API requires; it receives the answer to the location-settings prompt launched in
     * onPendingIntentResult.
     */
    private val locationSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                startLocationService()
            } else {
                // Declined or cancelled: the location-disabled handling runs and the service is
                // not started.
                Utility.handleLocationDisabled(requireContext())
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentCreatePolygonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model takes the navigation arguments before any observer or map callback reads
        // them.
        createPolygonViewModel.orderDetail = navArgs.orderDetail
        createPolygonViewModel.isEditable = navArgs.isEditable
        createPolygonViewModel.isOrderFromReSubmitted = navArgs.isFromReSubmit
        // An order passed in already exists, so points are accepted at once; a new order waits for
        // handleCreateOrderResult.
        isOrderReady = navArgs.orderDetail != null
        gisLayerSharedViewModel.mapLayerManager = mapLayerManager
        // Only an existing order overwrites the stored id; for a new order orderId keeps the
        // stored value.
        navArgs.orderDetail?.orderId?.let { persistenceManager.saveOrderId(it) }
        // Falls back to the stored name when there is no order detail or it has no locality name.
        binding.tvLocalityName.text =
            navArgs.orderDetail?.localityName ?: persistenceManager.getAppConstantPref()

        // The cast fails if the layout holds no map fragment under R.id.map.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // onMapReady runs later on the main thread; map work queued before then waits on mapReady.
        mapFragment.getMapAsync(this)
        polygonCreatingManager =
            PolygonCreatingManager(requireContext(), mapFragment, this, viewLifecycleOwner)
        polygonEditingManager = PolygonEditingManager(
            requireContext(), mapFragment, EditPolygon(requireContext()), this, viewLifecycleOwner
        )
        // Shown from onBackPressed once showSaveNExitOnBackPress is set; cancel only closes it.
        saveNExitAlertDialoug = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.alert_title)
            .setMessage(R.string.save_and_exit_message)
            .setPositiveButton(R.string.save) { _, _ -> saveAndExit() }
            .setNegativeButton(R.string.cancel, null)
            .create()

        // Bound to the view's lifecycle, so the callback is removed with the view and back presses
        // route through onBackPressed while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = onBackPressed()
            }
        )
        handleClicks()
        observeStates()
        // getLocation checks the permission and settings; without the permission it only asks for
        // it and starts no updates.
        getLocation(this)
        startMapSetup()
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        map.setOnMapLongClickListener { point ->
            // Points are placed once the order exists and until its polygon is completed
            if (isOrderReady && !isEditing &&
                createPolygonViewModel.activePolygon.isNotEmpty() &&
                createPolygonViewModel.polygonCurrentEvent != "COMPLETE"
            ) {
                polygonCreatingManager.addPoint(point)
            }
        }
        // Each pan or zoom that settles asks for the viewport's data again.
        map.setOnCameraIdleListener { onCameraIdle() }
        // Releases every coroutine waiting in mapReady.await; a later complete call would return
        // false and change nothing.
        mapReady.complete(map)
    }

    // The GIS layers of the viewport load from zoom 17 on
    private fun onCameraIdle() {
        // No map yet: nothing is requested.
        val map = googleMap ?: return
        val bounds = map.projection.visibleRegion.latLngBounds
        val zoom = map.cameraPosition.zoom
        // Sent on every idle, whatever the zoom.
        gisLayerSharedViewModel.onEvent(SurveyorEvents.TriggerMapDataUpdateEvent(bounds, zoom))
        if (zoom >= 17f) {
            // All eight GIS transactions are requested together, and linkedMapOf keeps them in the
            // order written; below zoom 17 none are requested, and the two handlers below add
            // nothing there either.
            gisLayerSharedViewModel.onEvent(
                SurveyorEvents.TriggerGisDataEvent(
                    linkedMapOf(
                        LayerTransaction.GIS_ODF to "true", LayerTransaction.RSU to "true", LayerTransaction.IWAN to "true",
                        LayerTransaction.GIS_FAT_BOX to "true", LayerTransaction.POP to "true", LayerTransaction.FIBER_PATH to "true",
                        LayerTransaction.OH_FIBER to "true", LayerTransaction.UG_FIBER to "true"
                    )
                )
            )
        }
    }

    /** Replaces the markers of the transaction; new ones are added from zoom 17 on. */
    internal fun handleMarkerTransaction(result: GisLayerState, transaction: LayerTransaction, markerList: MutableList<Marker>, markerOptions: List<MarkerOptions>) {
        val map = googleMap ?: return
        // Results for other transactions leave this list as it is.
        if (result.transaction.contains(transaction)) {
            // The old markers leave the map before the list is cleared; clearing alone would leave
            // them drawn with no reference left to remove them.
            markerList.forEach { it.remove() }
            markerList.clear()
            // Example: a result at zoom 16.5 removes the old markers and adds none, so the layer
            // stays empty until a result arrives at zoom 17 or more.
            if (markerOptions.isNotEmpty() && map.cameraPosition.zoom >= 17f) {
                // addMarker can return null, and those entries are dropped.
                markerList.addAll(markerOptions.mapNotNull { map.addMarker(it) })
            }
        }
    }

    /** Replaces the polylines of the transaction, in the colour resource when one is given. */
    internal fun handlePolylineTransaction(result: GisLayerState, transaction: LayerTransaction, polylineList: MutableList<Polyline>, polylineOptions: List<PolylineOptions>, colorResId: Int? = null) {
        val map = googleMap ?: return
        if (result.transaction.contains(transaction)) {
            polylineList.forEach { it.remove() }
            polylineList.clear()
            if (polylineOptions.isNotEmpty() && map.cameraPosition.zoom >= 17f) {
                // The colour resource, when given, overrides any colour in the options once the
                // line is on the map.
                polylineList.addAll(polylineOptions.map { options ->
                    map.addPolyline(options).apply { colorResId?.let { color = requireContext().getColor(it) } }
                })
            }
        }
    }

    // Leaving the screen ends the tracking and the foreground service it started
    override fun onDestroyView() {
        // Posted false, so tracking stops on the main thread after this call returns.
        disableTracking(this)
        // Stops the service whether or not tracking was on.
        requireContext().stopService(Intent(requireContext(), LocationService::class.java))
        super.onDestroyView()
    }

    private fun handleClicks() {
        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.btnControl.setOnClickListener { showPolygonControl() }
        binding.btnTools.setOnClickListener {
            // The unchecked cast turns the callback object into the two-argument function the tool
            // sheet takes; its generic types cannot be checked at runtime.
            @Suppress("UNCHECKED_CAST")
            ToolSetupFragment(PolygonBiFunction(this, 0) as (ToolMode, CustomKmlData?) -> Unit)
                .show(childFragmentManager, "ToolSetupFragment")
        }
        binding.buttonPlay.setOnClickListener { createPolygonViewModel.onPlayButtonPressed() }
        binding.buttonStop.setOnClickListener { createPolygonViewModel.onStopButtonPressed() }
        binding.playbackMenu.setOnClickListener { showPlaybackDialog() }
        // Inserts markers around the selected vertex; addMidpointMarkers does nothing at the first
        // or last vertex.
        binding.btnAddPoint.setOnClickListener { addMidpointMarkers() }
        binding.editPolygonSheet.saveButton.setOnClickListener { applyPolygonEdit() }
        binding.editPolygonSheet.closeButton.setOnClickListener { cancelPolygonEdit() }
    }

    private fun observeStates() {
        // Every observer and coroutine below ends with the view, not the fragment, so a recreated
        // view registers them afresh without duplicates.
        val owner = viewLifecycleOwner
        // The dismiss flag is static, so a new view receives its last value at once;
        // handleCreateOrderResult resets it to false so it does not run twice.
        CreateOrderBottomFragment.bottomSheetDismissClicked.observe(owner) { handleCreateOrderResult(it) }
        // Both location feeds are static LiveData on LocationService, observed for as long as the
        // view lives.
        LocationService.liveLocationObserver.observe(owner, PolygonLocationObserver(this, 0))
        LocationService.coordinateCounterObserver.observe(owner, PolygonLocationObserver(this, 1))
        LocationService.isCoordinatesFinished.observe(owner) { finished ->
            if (finished) createPolygonViewModel.onEvent(CreatePolygonEvents.OnCoordinatesFinished)
        }
        LocationService.isLocationTurnedOffByUser.observe(owner) { turnedOff ->
            if (turnedOff) {
                disableTracking(this)
                Utility.handleLocationDisabled(requireContext())
            }
        }
        // Each flow gets its own coroutine: collect suspends until its flow ends, so a second
        // collect in the same coroutine would wait behind the first.
        owner.lifecycleScope.launch { collectStateSixLaunch(owner, createPolygonViewModel.state) }
        owner.lifecycleScope.launch {
            // Only SubmitOrderUIState values reach the collector; anything else in the flow is
            // dropped.
            collectStateSevenLaunch(
                owner,
                submitOrderViewModel.orderStatusSuccess.filterIsInstance<SubmitOrderUIState>()
            )
        }
        owner.lifecycleScope.launch {
            createPolygonViewModel.polygonState.collect { PolygonSubmitStateObserver(this@CreatePolygonFragment).onState(it) }
        }
        owner.lifecycleScope.launch {
            createPolygonViewModel.saveLocalState.collect { SaveOrderToLocalStateObserver(this@CreatePolygonFragment).onSaveState(it) }
        }
        owner.lifecycleScope.launch {
            createPolygonViewModel.directionLeftState.collect { LeftDirectionObserver(this@CreatePolygonFragment).onDirection(it) }
        }
        owner.lifecycleScope.launch {
            createPolygonViewModel.subPolygonDetailsState.collect { onSubPolygonDetailsState(it) }
        }
        owner.lifecycleScope.launch {
            createPolygonViewModel.subPolygonViewExpandedState.collect(SubPolygonDetailsEmitter(this@CreatePolygonFragment))
        }
        owner.lifecycleScope.launch {
            createPolygonViewModel.subPolygonViewCollapseState.collect(ResetPolygonStylesEmitter(this@CreatePolygonFragment))
        }
        owner.lifecycleScope.launch {
            createPolygonViewModel.subPolygonDeleteState.collect(DeleteSubPolygonDialogEmitter(this@CreatePolygonFragment))
        }
        owner.lifecycleScope.launch {
            createPolygonViewModel.subPolygonCancelState.collect(DeleteFragmentDialogEmitter(this@CreatePolygonFragment))
        }
        owner.lifecycleScope.launch {
            createPolygonViewModel.isOrderCompleted.collect { onUnSyncedOrdersChecked(it) }
        }
        owner.lifecycleScope.launch {
            gisLayerSharedViewModel.surveyorGisState.collect { GisStateObserver(this@CreatePolygonFragment).onState(it) }
        }
        owner.lifecycleScope.launch {
            gisLayerSharedViewModel.mapGisClearState.collect(GisClearStateCollector(this@CreatePolygonFragment))
        }
    }

    /**
     * A new order checks the circle and the user's location first; an existing order shows its
     * saved polygon and the sub-polygon details the server holds.
     */
    private fun startMapSetup() {
        val orderDetail = navArgs.orderDetail
        // No order detail means a new order.
        if (orderDetail == null) {
            // The set-up sheet is shown for new orders only; existing orders go straight to their
            // polygon.
            InitialMapSetupBottomFragment(this).show(childFragmentManager, "InitialMapSetupBottomFragment")
            // A new order is checked against the user's first circle; with no circles, loadCircle
            // just clears the loading flag.
            loadCircle(persistenceManager.userCircles.firstOrNull()?.id)
        } else {
            // An existing order skips the set-up waits, so both flags are cleared at once.
            circleLoadingObserver.value = false
            userInitLocationFetchingObserver.value = false
            loadCircle(orderDetail.circleId)
            // Sub-polygon details and the unsynced check are requested as events; their answers
            // come back through the flows collected in observeStates.
            createPolygonViewModel.onEvent(SubPolygonEvent.GetSubPolygonEvent(orderId))
            createPolygonViewModel.onEvent(CreatePolygonEvents.CheckIsUnSyncOrder(orderId))
            // Coordinate files take precedence: when any .txt exists, the KML is rebuilt from them
            // before it is drawn, and only without them is an existing KML drawn as it is.
            val hasCoordinateFiles = Utility.listNonPngFileNames(requireContext(), orderId)
                .any { it.endsWith(".txt") }
            if (hasCoordinateFiles) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // The progress bar and the drawing wait for the map, since setupKmlLayer
                    // returns without one.
                    mapReady.await()
                    binding.progressBar.visibility = View.VISIBLE
                    val work = Utility.enqueueSaveKmlWork(
                        requireContext(), orderId, createPolygonViewModel.getSubPolygonList(orderId)
                    )
                    // Each state change of the work reaches onOrderKmlWorkInfo while the view
                    // lives.
                    WorkManager.getInstance(requireContext()).getWorkInfoByIdLiveData(work.id)
                        .observe(viewLifecycleOwner) { onOrderKmlWorkInfo(it) }
                }
            } else if (Utility.findKmlFile(requireContext(), orderId) != null) {
                // Only the KML that order details downloaded: it is drawn, and its placemarks
                // give the coordinate files that editing and saving read
                viewLifecycleOwner.lifecycleScope.launch {
                    mapReady.await()
                    setupKmlLayer()
                }
            }
        }
    }

    private fun loadCircle(circleId: String?) {
        // Null or empty id: nothing is drawn, and isInsideCircle then counts every point as inside
        // because no circle polygon exists.
        if (circleId.isNullOrEmpty()) {
            circleLoadingObserver.value = false
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The circle is fetched only once the map exists, since drawing it needs the map.
            mapReady.await()
            circleKMLManager.getCircle(circleId).collect { handleCircleKmlResponse(it, circleId) }
        }
    }

    /** Draws the circle KML and keeps it for the inside-circle check. */
    fun loadKmlFileOnMap(file: File) {
        val map = googleMap ?: return
        // The previous circle leaves the map before the new file is parsed.
        circleKmlLayer?.removeLayerFromMap()
        // A file that fails to parse is logged and leaves no circle, so the inside-circle check
        // passes every point.
        circleKmlLayer = try {
            KmlLayer(map, FileInputStream(file), requireContext()).apply { addLayerToMap() }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        // Cleared whether or not the parse succeeded.
        circleLoadingObserver.value = false
        // Focus is skipped when nothing was drawn or the KML has no points.
        focusOnMap(circleKmlLayer?.let { getBoundsFromKml(it) })
    }

    /**
     * Centres on the bounds at a fixed zoom instead of fitting them, so a large area may reach
     * past the screen; null bounds leave the camera where it is.
     */
    fun focusOnMap(bounds: LatLngBounds?, zoomTo: Float = 15f) {
        if (bounds == null) return
        // moveCamera jumps without animation.
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(bounds.center, zoomTo))
    }

    fun getBoundsFromKml(layer: KmlLayer): LatLngBounds? {
        // Points of every placemark in every nested container.
        val points = kmlPoints(layer.containers)
        // LatLngBounds.Builder.build throws when no point was included, so an empty KML gives null
        // instead.
        if (points.isEmpty()) return null
        val builder = LatLngBounds.Builder()
        points.forEach { builder.include(it) }
        return builder.build()
    }

    /**
     * Walks nested containers recursively; a null container list counts as empty.
     */
    private fun kmlPoints(containers: Iterable<KmlContainer>?): List<LatLng> =
        (containers ?: emptyList()).flatMap { container ->
            container.placemarks.flatMap { geometryPoints(it.geometry) } + kmlPoints(container.containers)
        }

    /**
     * Only a polygon's outer boundary counts, so holes are ignored; any other geometry type adds
     * no points.
     */
    private fun geometryPoints(geometry: Geometry<*>?): List<LatLng> = when (geometry) {
        is KmlPolygon -> geometry.outerBoundaryCoordinates
        is KmlLineString -> geometry.geometryObject
        is KmlPoint -> listOf(geometry.geometryObject)
        else -> emptyList()
    }

    /** The inside-circle check waits for the first location fix after the circle is drawn. */
    fun observeUserInitialLocation(file: File) {
        // The latest location may already be there if the service reported one before the circle
        // was drawn.
        val location = LocationService.liveLocationObserver.value
        if (location != null) {
            onInitialLocationFound(this, file, location)
        } else {
            // Only the latest file is kept; onLiveLocationChanged runs the check with the next
            // location.
            pendingCircleFile = file
        }
    }

    /**
     * Ends the map set-up: the map is focused on the circle and a new order is named before its
     * polygon is drawn.
     */
    fun setCirclePolygon() {
        focusOnMap(circleKmlLayer?.let { getBoundsFromKml(it) })
        // An existing order is already named, so only a new order gets the naming sheet.
        if (navArgs.orderDetail == null) {
            CreateOrderBottomFragment().show(childFragmentManager, "CreateOrderBottomFragment")
        }
    }

    /** The order was created and named: its KML record is started and drawing begins. */
    private fun handleCreateOrderResult(isCreated: Boolean) {
        // A false value, including the reset written below, does nothing.
        if (!isCreated) return
        // Reset at once because the flag is static and would otherwise run this again for the next
        // view that observes it.
        CreateOrderBottomFragment.bottomSheetDismissClicked.value = false
        // From here long presses and tracked points are accepted.
        isOrderReady = true
        binding.tvLocalityName.text = persistenceManager.getAppConstantPref()
        // The name given in the sheet, read back from storage, is sent with the start event.
        createPolygonViewModel.onEvent(CreatePolygonEvents.ClickOnStartButton(persistenceManager.getAppConstantPref()))
        // The literal START keeps the long-press guard in onMapReady open until the event becomes
        // COMPLETE.
        createPolygonViewModel.polygonCurrentEvent = "START"
        showPolygonControl()
    }

    /** The mock playback's toolbar follows the screen state. */
    @Suppress("UNCHECKED_CAST")
    suspend fun collectStateSixItems(flow: StateFlow<*>) =
        collectPlaybackState(flow as StateFlow<CreatePolygonScreenState>)

    private fun showPolygonControl() {
        // Showing a dialog fragment that is already added would throw, so an open sheet is left as
        // it is.
        if (!polygonControlBottomFragment.isAdded) {
            polygonControlBottomFragment.show(childFragmentManager, PolygonControlBottomFragment.TAG)
        }
    }

    private fun showPlaybackDialog() {
        val state = createPolygonViewModel.state.value
        // Without KML data from the mock tool there is nothing to play and no dialog opens.
        val kmlData = state.kmlData ?: return
        // The state was read before this call, so the dialog gets the index and delay from before
        // the press.
        createPolygonViewModel.onPlaybackMenuButtonPressed()
        @Suppress("UNCHECKED_CAST")
        ToolPlaybackFragment(
            kmlData,
            state.currentPlayingPolygonIndex,
            state.delayInterval,
            PolygonBiFunction(this, 1) as (Int, Long) -> Unit,
            LocationService.lastPlayedIndicesOfPolygons
        ).show(childFragmentManager, "ToolPlaybackFragment")
    }

    /**
     * Adds a tracked point to the polygon being drawn and draws the path walked so far. Points are
     * taken only while tracking is on.
     */
    private fun addTrackedPoint(location: Location) {
        val activePolygon = createPolygonViewModel.activePolygon
        // A null tracking value counts as off; points from before the order exists, or while
        // neither polygon is active, are dropped.
        if (LocationService.isTracking.value != true || !isOrderReady ||
            (activePolygon != "mainPolygon" && activePolygon != "subPolygon")
        ) return
        val point = LatLng(location.latitude, location.longitude)
        val isMain = activePolygon == "mainPolygon"
        // Main and sub points go to separate lists in the view model.
        val coordinates = if (isMain) createPolygonViewModel.mainPolygonCoordinateList
        else createPolygonViewModel.subPolygonCoordinateList
        // The first accepted point of each polygon becomes its start location, used below for the
        // closing distance.
        if (isMain && !createPolygonViewModel.isMainPolylineFirstCordFetched) {
            createPolygonViewModel.isMainPolylineFirstCordFetched = true
            createPolygonViewModel.initMainLocation = location
        } else if (!isMain && !createPolygonViewModel.isSubPolylineFirstCordFetched) {
            createPolygonViewModel.isSubPolylineFirstCordFetched = true
            createPolygonViewModel.initSubLocation = location
        }
        coordinates.add(point)
        // The first value of the PLGCDR validation is the closing range; distanceTo gives metres.
        val range = createPolygonViewModel.getMasterDataValidation("PLGCDR", 30.0).first
        val start = if (isMain) createPolygonViewModel.initMainLocation else createPolygonViewModel.initSubLocation
        // Example: with a range of 30, a location 25 m from the start sets the flag true and one
        // 40 m away sets it false; the first point is 0 m from itself, so it is in range.
        createPolygonViewModel.isCompletePolygonDistanceInRange = location.distanceTo(start) <= range
        // Whenever the list holds three or more points, each new point posts true again; postValue
        // hands the value to the main thread.
        if (coordinates.size >= 3) {
            createPolygonViewModel.isMinimumCoordinateFetched = true
            if (isMain) createPolygonViewModel.completePolygonObserver.postValue(true)
            else createPolygonViewModel.submitSubPolygonObserver.postValue(true)
        }
        // trackPoints keeps every point for drawing, apart from the coordinate list that the batch
        // save below hands to the view model.
        val path = trackPoints.getOrPut(activePolygon) { mutableListOf() }
        path.add(point)
        // Without a map the point is still recorded and is drawn with the next polyline once the
        // map exists.
        val map = googleMap ?: return
        // The whole path is redrawn as one new polyline per point, so the cost grows with the
        // path's length.
        trackPolylines.remove(activePolygon)?.remove()
        trackPolylines[activePolygon] = map.addPolyline(
            PolylineOptions().addAll(path).color(if (isMain) Color.BLUE else Color.MAGENTA).width(10f)
        )
        // The main polygon's points are written to its coordinate file in batches of ten; the
        // written ones are then dropped from memory except the last two.
        if (isMain && coordinates.size >= 10) {
            // Example: at exactly ten points all ten are enqueued for writing, and the last
            // argument below is 8; sub-polygon points are not batched here, and saveAndExit writes
            // them with the main list.
            Utility.enqueueCoordFileWork(
                Utility.latLngSetToString(coordinates), "main", 0, "i", requireContext(), orderId
            )
            createPolygonViewModel.saveCoordinatesAndUpdateList(
                requireContext(), coordinates, activePolygon, 0, "i", orderId, coordinates.size - 2
            )
        }
    }

    /** A polygon drawn by long presses was closed on its first marker. */
    override fun onPolygonManagerStateChange(polygonManagerState: PolygonManagerState) {
        // A state without points is ignored; the copy keeps later changes to the manager's list
        // out of the view model.
        val points = ArrayList(polygonManagerState.polygonPoints ?: return)
        polygonManagerState.polygon?.tag = createPolygonViewModel.activePolygon
        if (createPolygonViewModel.activePolygon == "subPolygon") {
            // Keyed by the current subPolygonCnt, the same key removeSubPolygonShapes uses to
            // remove it.
            polygonManagerState.polygon?.let { drawnSubPolygons[createPolygonViewModel.subPolygonCnt] = it }
            // Points are appended, so anything already in the list stays ahead of them.
            createPolygonViewModel.subPolygonCoordinateList.addAll(points)
            createPolygonViewModel.submitSubPolygonObserver.postValue(true)
        } else {
            createPolygonViewModel.mainPolygonCoordinateList.addAll(points)
            // Set directly here, where the tracked path sets it only from the third point.
            createPolygonViewModel.isMinimumCoordinateFetched = true
            createPolygonViewModel.completePolygonObserver.postValue(true)
        }
        // From now on back press asks before leaving.
        createPolygonViewModel.showSaveNExitOnBackPress = true
        polygonEditingManager.registerListeners()
        showPolygonControl()
    }

    /** A GIS layer switched on or off is added to or removed from the selection and redrawn. */
    override fun onMapLayerItemChange(item: MapLayerItem, state: Boolean) {
        // Other layer types are ignored here.
        if (item.layerType == LayerType.GIS || item.layerType == LayerType.LEAD_COMP) {
            // A null set starts empty; assigning it back to value notifies observers even when it
            // is the same set object.
            val layers = gisLayerSharedViewModel.selectedGisMapLayers.value ?: mutableSetOf()
            if (state) layers.add(item) else layers.remove(item)
            gisLayerSharedViewModel.selectedGisMapLayers.value = layers
            gisLayerSharedViewModel.onEvent(SurveyorEvents.TriggerMapLayerStateEvent(requireContext(), item, state))
        }
    }

    override fun onMapTypeChange(type: Int) {
        SetupMapLayerManagerCollector(this).onMapType(type)
    }

    override fun onAddLayerItemClick(type: AddNwLayerType, finish: Boolean) {
        // Only logged on this screen.
        Timber.tag("onAddLayerItemClick").d("$type $finish")
    }

    override fun onButtonClicked(button: String, fromMapClick: Boolean) {
        when (button) {
            "editButton" -> startPolygonEditing()
            // Resuming away from the path's last point asks the user to walk back first; the
            // control sheet that sent this closes itself first.
            "resumeBtn" -> binding.root.post {
                // Finishes the sheet's pending dismissal first; otherwise isAdded would still be
                // true and showPolygonControl would skip showing it again.
                childFragmentManager.executePendingTransactions()
                createPolygonViewModel.showLocationWarningPopup.value = true
                showPolygonControl()
            }
            "insideResumeRange" -> showFragmentToastMessage(getString(R.string.tracking_resumed), false)
            "completeBtn" -> {
                // Set before the KML is built, since the rebuilds after deletes and edits run only
                // once this is true.
                createPolygonViewModel.isMainPolygonCompleted = true
                buildKmlAndSubmit()
            }
        }
    }

    /** Writes the order's KML from its coordinate files and submits it once written. */
    private fun buildKmlAndSubmit() {
        // getSubPolygonList is read inside the coroutine, which ends with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            val work = Utility.enqueueSaveKmlWork(
                requireContext(), orderId, createPolygonViewModel.getSubPolygonList(orderId)
            )
            // The observer receives each state of the work while the view lives.
            WorkManager.getInstance(requireContext()).getWorkInfoByIdLiveData(work.id)
                .observe(viewLifecycleOwner, KmlWorkObserver(true, this@CreatePolygonFragment)::invoke)
        }
    }

    /** Sends the order's KML and a snapshot of the map as its thumbnail. */
    fun submitPolygon() {
        val kmlFile = Utility.findKmlFile(requireContext(), orderId)
        // No KML for the order: a toast, and nothing is sent.
        if (kmlFile == null) {
            showFragmentToastMessage("No Polygon found", false)
            return
        }
        binding.pbSubmit.visibility = View.VISIBLE
        val map = googleMap
        if (map == null) {
            // Without a map the KML is sent without a thumbnail.
            sendPolygon(kmlFile, null)
        } else {
            // The snapshot arrives later on a callback; onSnapshotReady writes it next to the KML
            // and sends both.
            map.snapshot { bitmap -> onSnapshotReady(this, bitmap) }
        }
    }

    private fun sendPolygon(kmlFile: File, thumbnail: File?) {
        val kmlPart = MultipartBody.Part.createFormData(
            "orderKml", kmlFile.name, kmlFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        )
        // No thumbnail file gives a null part, which is passed on as is.
        val thumbnailPart = thumbnail?.let {
            MultipartBody.Part.createFormData("thumbnail", it.name, it.asRequestBody("image/*".toMediaTypeOrNull()))
        }
        createPolygonViewModel.onEvent(
            CreatePolygonEvents.ClickOnCompleteButton(
                file = kmlPart,
                thumbnail = thumbnailPart,
                orderId = orderId,
                localityName = navArgs.orderDetail?.localityName ?: persistenceManager.getAppConstantPref()
            )
        )
    }

    private fun onBackPressed() {
        // An open edit wins over the save prompt, so a back press during editing only leaves
        // editing.
        when {
            isEditing -> cancelPolygonEdit()
            createPolygonViewModel.showSaveNExitOnBackPress -> saveNExitAlertDialoug.show()
            else -> findNavController().popBackStack()
        }
    }

    /** Writes the points still in memory to their coordinate files, then builds and sends the KML. */
    private fun saveAndExit() {
        // Tracking is switched off first so no more points join the lists while they are written.
        LocationService.isTracking.postValue(false)
        val main = createPolygonViewModel.mainPolygonCoordinateList
        val sub = createPolygonViewModel.subPolygonCoordinateList
        // Nothing in memory: the files already on the device are enough for the KML.
        if (main.isEmpty() && sub.isEmpty()) {
            buildKmlAndSubmit()
            return
        }
        // One work writes both lists, given the sub-polygon count.
        val work = Utility.enqueueCoordFilesWork(requireContext(), main, sub, createPolygonViewModel.subPolygonCnt)
        WorkManager.getInstance(requireContext()).getWorkInfoByIdLiveData(work.id)
            .observe(viewLifecycleOwner) { workInfo ->
                when (workInfo?.state) {
                    // Only success continues to the KML; failure shows a toast, and every other
                    // state, or a null WorkInfo, changes nothing.
                    WorkInfo.State.SUCCEEDED -> buildKmlAndSubmit()
                    WorkInfo.State.FAILED -> showFragmentToastMessage("fail to save coordinates. Try again", false)
                    else -> Unit
                }
            }
    }

    fun showErrorDialog(error: String) {
        // The unchecked casts turn the two callback objects into the no-argument functions the
        // dialog takes.
        @Suppress("UNCHECKED_CAST")
        CustomDialogFragment.newInstance(
            0,
            getString(R.string.error_occurred),
            error,
            "Sync Later",
            "Retry",
            true,
            PolygonSupplier(this, 0) as () -> Unit,
            PolygonSupplier(this, 1) as () -> Unit,
            false
        ).show(childFragmentManager, "PolygonSubmitError")
    }

    /** The submit ended (saved on the device or failed to): the screen is left. */
    fun onPolygonSubmitError() {
        binding.pbSubmit.visibility = View.GONE
        // Dismisses the save prompt in case the submit started from it; dismissing a closed dialog
        // does nothing.
        saveNExitAlertDialoug.dismiss()
        findNavController().popBackStack()
    }

    /** Shows the order's KML once it was rebuilt from the coordinate files. */
    private fun onOrderKmlWorkInfo(workInfo: WorkInfo?) {
        // A null WorkInfo returns at once. Only SUCCEEDED and FAILED change the screen.
        when (workInfo?.state ?: return) {
            WorkInfo.State.SUCCEEDED -> {
                binding.progressBar.visibility = View.GONE
                // The KML layer is set up and tracking stopped only if a KML file exists
                // for the order. Otherwise only the progress bar is hidden.
                if (Utility.findKmlFile(requireContext(), orderId) != null) {
                    setupKmlLayer()
                    // Set directly rather than posted, since this runs on the main thread inside a
                    // LiveData observer.
                    LocationService.isTracking.value = false
                }
            }

            WorkInfo.State.FAILED -> {
                binding.progressBar.visibility = View.GONE
                showFragmentToastMessage("No Polygon found", false)
            }

            else -> Unit
        }
    }

    fun reloadKMLLayer() {
        setupKmlLayer()
    }

    /** Draws the order's KML and reads its sub-polygons (ids, names, remarks, coordinates). */
    fun setupKmlLayer() {
        // No map or no KML file: nothing changes, and the previous layer stays drawn.
        val map = googleMap ?: return
        val kmlFile = Utility.findKmlFile(requireContext(), orderId) ?: return
        // The old layer is removed before parsing, so a file that fails to parse leaves no order
        // KML on the map.
        orderKmlLayer?.removeLayerFromMap()
        val layer = try {
            KmlLayer(map, FileInputStream(kmlFile), requireContext()).apply { addLayerToMap() }
        } catch (e: Exception) {
            Timber.e(e)
            return
        }
        orderKmlLayer = layer
        // The file is read a second time with CustomKmlParser; use closes this stream.
        val parsed = FileInputStream(kmlFile).use { CustomKmlParser().parseKmlData(it) }
        // Any result other than Success gives no sub-polygons; coordinates go into a
        // LinkedHashSet, which keeps their order and drops repeats.
        val parsedSubPolygons = (parsed as? ResponseState.Success)?.data?.subPolygonDetails.orEmpty()
            .map { ParsedSubPolygonData(it.subPolygonId, it.name, it.remarks, LinkedHashSet(it.coordinates.orEmpty())) }
        SetupKmlLayerCollector(ArrayList(parsedSubPolygons), this, layer).run()
        focusOnMap(getBoundsFromKml(layer))
    }

    /**
     * The KML's placemarks: a main polygon marks the main polygon completed, a placemark whose
     * coordinate file is missing (as in a downloaded KML) writes it, and sub-polygons not yet known
     * take their coordinates from their placemark.
     */
    fun handlePlacemarks(placemarks: List<KmlPlacemark>) {
        placemarks.forEach { placemark ->
            val id = placemark.getProperty("id")?.removeSuffix(".txt")
            // Example: a placemark id of main_c.txt or main_c both give main_c here.
            if (id == "main_c") {
                createPolygonViewModel.isMainPolygonCompleted = true
            }
            // The points of the placemark's outer ring, line or single point.
            val points = geometryPoints(placemark.geometry)
            // An existing file is never overwritten, so coordinates edited on the device win over
            // the KML's; toSet drops any point repeated later in the list.
            if (id != null && points.isNotEmpty() && !File(File(requireContext().filesDir, orderId), "$id.txt").exists()) {
                Utility.writeDataToFile(requireContext(), orderId, "$id.txt", Utility.latLngSetToString(points.toSet()))
            }
            // A placemark without a numeric subPolygonId stops here; return@forEach moves on to
            // the next placemark.
            val subPolygonId = placemark.getProperty("subPolygonId")?.toLongOrNull() ?: return@forEach
            // Coordinates already known for the sub-polygon are kept; the KML fills in only
            // sub-polygons not yet in the map.
            if (points.isNotEmpty() && !createPolygonViewModel.subPolygonCoordinateMap.containsKey(subPolygonId)) {
                createPolygonViewModel.subPolygonCoordinateMap[subPolygonId] = points.toMutableSet()
            }
        }
    }

    /**
     * Marks the sub-polygon deleted, removes it from the map and rebuilds the order's KML once its
     * main polygon is completed.
     */
    fun deleteSubPolygonDetails(subPolygonId: Long) {
        // Runs in the view's coroutine scope, so it stops if the view goes away midway.
        viewLifecycleOwner.lifecycleScope.launch {
            // Awaited before the fetch below, which therefore runs after this update has finished.
            createPolygonViewModel.updateSubPolygonForDelete(orderId, subPolygonId)
            removeSubPolygonShapes(subPolygonId)
            createPolygonViewModel.subPolygonCoordinateMap.remove(subPolygonId)
            createPolygonViewModel.onEvent(SubPolygonEvent.FetchSubPolygonEvent(orderId))
            rebuildKmlOfCompletedPolygon()
        }
    }

    /** Removes each shape drawn for the sub-polygon: highlighted, drawn by long presses, or drawn from its file for editing. */
    private fun removeSubPolygonShapes(subPolygonId: Long) {
        polygonMap.remove(subPolygonId)?.remove()
        drawnSubPolygons.remove(subPolygonId)?.remove()
        // Example: sub-polygon 3 removes the edit overlay tagged sub_3_c.txt; each match is taken
        // off the map inside the predicate, then dropped from the list.
        editOverlays.removeAll { shape -> (shape.tag == "sub_${subPolygonId}_c.txt").also { if (it) shape.remove() } }
    }

    /**
     * The order's KML is rebuilt from its coordinate files only once the main polygon is completed:
     * an earlier KML would lack the main polygon, and completing skips writing it when a KML exists.
     */
    private suspend fun rebuildKmlOfCompletedPolygon() {
        if (createPolygonViewModel.isMainPolygonCompleted) loadSubPolygonListAndObserve()
    }

    /** Drops the sub-polygon being drawn and returns to the main polygon. */
    fun cancelSubPolygon() {
        // Only the sub-polygon in progress is cleared; subPolygonCoordinateMap and sub-polygons
        // already drawn are not touched.
        createPolygonViewModel.subPolygonCoordinateList.clear()
        trackPoints.remove("subPolygon")
        trackPolylines.remove("subPolygon")?.remove()
        polygonCreatingManager.clear()
        createPolygonViewModel.activePolygon = "mainPolygon"
        createPolygonViewModel.submitSubPolygonObserver.postValue(false)
        createPolygonViewModel.subPolygonButtonState.postValue(true)
        createPolygonViewModel.mainPolygonButtonState.postValue(true)
    }

    /** The sub-polygon being drawn is cancelled; its name and remark are not kept. */
    fun delete(polygonId: Long) {
        Timber.tag("delete").d("cancel sub polygon $polygonId")
        cancelSubPolygon()
        // The name and remark live on the sheet's companion, shared by every instance, so they are
        // cleared here.
        SubPolygonBottomSheetFragment.subPolygonName = ""
        SubPolygonBottomSheetFragment.subPolygonRemarks = ""
    }

    /** Shows the order's coordinate files as shapes that can be picked for editing. */
    private fun startPolygonEditing() {
        // No map: editing does not start and isEditing stays false.
        val map = googleMap ?: return
        isEditing = true
        polygonEditingManager.registerListeners()
        // Shapes from an earlier editing pass are removed from the map and from both lists.
        editOverlays.onEach { it.remove() }.clear()
        editPaths.onEach { it.remove() }.clear()
        // Every .txt coordinate file of the order is drawn, main and sub-polygons alike.
        Utility.listNonPngFileNames(requireContext(), orderId).filter { it.endsWith(".txt") }.forEach { name ->
            val points = Utility.parseFlatFileCoordinates(Utility.readFileText(requireContext(), name, orderId))
            // Files with fewer than two points are skipped.
            if (points.size >= 2) {
                // Example: main_c.txt and sub_3_c.txt are drawn with c, any other .txt file with
                // i; the file name is the tag that removeSubPolygonShapes matches on.
                EditPolygon.drawOverlay(points, if (name.endsWith("_c.txt")) "c" else "i", map, editPaths, name)?.let(editOverlays::add)
            }
        }
        // The true flag makes the text a string resource name.
        showFragmentToastMessage("select_polygon_to_edit", true)
    }

    /** Places the insert markers halfway to both neighbours of the selected vertex. */
    private fun addMidpointMarkers() {
        val manager = polygonEditingManager
        val points = manager.polygonPoints
        val index = manager.selectedIndex
        // Both neighbours are needed. Example: with 5 points, index 0 or 4, or -1 for no
        // selection, returns at once; index 2 places markers between points 1 and 2 and between 2
        // and 3.
        if (index <= 0 || index >= points.size - 1) return
        val ahead = Utility.toLocation(points[index - 1])
        val selected = Utility.toLocation(points[index])
        val after = Utility.toLocation(points[index + 1])
        // The selected marker is locked so it cannot be dragged while inserting.
        manager.selectedMarker?.isDraggable = false
        manager.aheadMarker = manager.createMidpointMarker(ahead, selected, "AheadMarkerTag")
        manager.afterMarker = manager.createMidpointMarker(selected, after, "AfterMarkerTag")
    }

    /** Splices the moved or inserted point (or the route walked to it) into the shape. */
    private fun applyPolygonEdit() {
        val manager = polygonEditingManager
        // Route mode takes the walked route, otherwise the picked points; distinct removes repeats
        // within the segment.
        val segment = (if (manager.directionMode) manager.routeCoordinates else manager.directionPoints).distinct()
        manager.aheadMarker?.remove()
        manager.afterMarker?.remove()
        manager.directionPolyline?.remove()
        // Example: points A, B, C with B selected (index 1) and segment X, Y: AddBefore gives A,
        // X, Y, B, C; AddAfter gives A, B, X, Y, C; DragEnd gives A, X, Y, C; any other action
        // leaves the points as they are.
        when (manager.editAction) {
            "AddBefore", "DragAddBefore" -> manager.polygonPoints.addAll(manager.selectedIndex, segment)
            "AddAfter", "DragAddAfter" -> manager.polygonPoints.addAll(manager.selectedIndex + 1, segment)
            "DragEnd" -> {
                manager.polygonPoints.removeAt(manager.selectedIndex)
                manager.polygonPoints.addAll(manager.selectedIndex, segment)
            }
        }
        // Removes points repeated anywhere in the shape, keeping each first occurrence, and
        // assigns a fresh list.
        manager.polygonPoints = ArrayList(manager.polygonPoints.distinct())
        manager.finishEditing()
    }

    private fun cancelPolygonEdit() {
        val manager = polygonEditingManager
        manager.aheadMarker?.remove()
        manager.afterMarker?.remove()
        manager.directionPolyline?.remove()
        manager.markerManager?.clear()
        manager.polygonPoints.clear()
        manager.markerSelected = false
        manager.editingState = EditingState.Save
        googleMap?.uiSettings?.isScrollGesturesEnabled = true
        isEditing = false
        // Hides the edit bar and the insert button; the null flags leave the other views as they
        // are.
        onEditingUIChange(flag7 = false, flag8 = false)
    }

    /**
     * flag7 shows the edit bar (save, cancel), flag8 the insert-point button and flag6 enables
     * saving; the message is a toast, taken as a string resource name when its flag is true.
     */
    override fun onEditingUIChange(
        flag1: Boolean?,
        flag2: Boolean?,
        message: Pair<String, Boolean>?,
        flag3: Boolean?,
        flag4: Boolean?,
        flag5: Boolean?,
        flag6: Boolean?,
        flag7: Boolean?,
        flag8: Boolean?,
        flag9: Boolean?,
        editingState: EditingState?,
    ) {
        message?.let { (text, isResId) -> showFragmentToastMessage(text, isResId) }
        // A null flag leaves its view unchanged; flags 1 to 5, flag9 and editingState are not used
        // here.
        flag6?.let { binding.editPolygonSheet.saveButton.isEnabled = it }
        flag7?.let { binding.editPolygonSheet.root.visibility = if (it) View.VISIBLE else View.GONE }
        flag8?.let { binding.btnAddPoint.visibility = if (it) View.VISIBLE else View.GONE }
    }

    override fun onNewDirectionRequest(lastPoint: LatLng, nextPoint: LatLng, middlePoint: LatLng) {
        // Example: a last point of 12.5, 77.6 gives the origin 12.5,77.6; the middle point goes as
        // a via: waypoint.
        createPolygonViewModel.onEvent(
            CreatePolygonEvents.GetLeftDirection(
                origin = "${lastPoint.latitude},${lastPoint.longitude}",
                destination = "${nextPoint.latitude},${nextPoint.longitude}",
                waypoint = "via:${middlePoint.latitude},${middlePoint.longitude}"
            )
        )
    }

    /**
     * Writes the edited shape back to its coordinate file, redraws it and rebuilds the KML once
     * the main polygon is completed.
     */
    override fun onEditingFinish(state: EditingState, result: PolygonEditingResult) {
        // Entries that are not LatLng are dropped.
        val points = result.editedPolygonArray.filterIsInstance<LatLng>()
        val fileName = result.editedPolygonFileName
        // No points, or a name not ending in .txt: nothing is written, and the screen stays in
        // editing mode.
        if (points.isEmpty() || !fileName.endsWith(".txt")) return
        // The file is overwritten; toSet drops any point repeated later in the list.
        Utility.writeDataToFile(requireContext(), orderId, fileName, Utility.latLngSetToString(points.toSet()))
        polygonEditingManager.selectedPolygon?.remove()
        polygonEditingManager.selectedPolyline?.remove()
        // Example: sub_7_c.txt gives 7, so sub-polygon 7's other shapes, its old edit overlay
        // included, are removed before the redraw; main_c.txt gives no number and removes nothing.
        fileName.removePrefix("sub_").removeSuffix("_c.txt").toLongOrNull()?.let(::removeSubPolygonShapes)
        // A Polygon result is redrawn with c, anything else with i, under the same file name.
        EditPolygon.drawOverlay(ArrayList(points), if (result.activeGeometry == "Polygon") "c" else "i", googleMap, editPaths, fileName)?.let(editOverlays::add)
        isEditing = false
        onEditingUIChange(flag7 = false, flag8 = false)
        viewLifecycleOwner.lifecycleScope.launch { rebuildKmlOfCompletedPolygon() }
    }

    private fun startLocationService() {
        val intent = Intent(requireContext(), LocationService::class.java)
        // ContextCompat uses startForegroundService on Android 8 and later and startService below
        // that.
        ContextCompat.startForegroundService(requireContext(), intent)
        LocationService.isGpsLocationListenerEnabled.value = true
    }

    companion object {
        /**
         * Request code passed with the permission request in getLocation.
         */
        private const val LOCATION_PERMISSION_REQUEST = 101

        @JvmStatic
        fun onToolModeSelected(fragment: CreatePolygonFragment, toolMode: ToolMode, kmlData: CustomKmlData?): Any {
            // Mock mode without KML data falls back to GPS, as does any other mode.
            if (toolMode == ToolMode.Mock && kmlData != null) {
                // Tracking stops before the mock data is handed to the service.
                LocationService.isTracking.value = false
                LocationService.initializeMockMode.value = kmlData
                fragment.createPolygonViewModel.setupKmlData(kmlData)
            } else {
                LocationService.currentToolMode = ToolMode.Gps
            }
            return Unit
        }

        @JvmStatic
        fun onPlaybackDialogResult(fragment: CreatePolygonFragment, selectedPolygonIndex: Int, playbackDelay: Long): Any {
            // An index of -1 changes nothing.
            if (selectedPolygonIndex == -1) return Unit
            // The choice is stored on the service's static fields and in the view model.
            LocationService.selectedPolygonIndex = selectedPolygonIndex
            LocationService.delayInterval = playbackDelay
            fragment.createPolygonViewModel.updatePlaybackData(selectedPolygonIndex, playbackDelay)
            return Unit
        }

        /** The device's location settings were checked: start the service or ask to switch on. */
        @JvmStatic
        fun onPendingIntentResult(fragment: CreatePolygonFragment, intent: PendingIntent?, isSuccess: Boolean): Any {
            if (isSuccess) {
                fragment.startLocationService()
            } else if (intent != null) {
                // The system dialog asks to switch location on; its answer returns to
                // locationSettingsLauncher.
                fragment.locationSettingsLauncher.launch(IntentSenderRequest.Builder(intent).build())
            } else {
                Utility.handleLocationDisabled(fragment.requireContext())
            }
            return Unit
        }

        @JvmStatic
        fun onLiveLocationChanged(fragment: CreatePolygonFragment, location: Location) {
            // Cleared before use, so the waiting circle check runs on one location only.
            fragment.pendingCircleFile?.let { file ->
                fragment.pendingCircleFile = null
                onInitialLocationFound(fragment, file, location)
            }
            // Until the order is named each fix checks the circle again: the set-up sheet's
            // button, disabled by its first tap, follows it
            if (fragment.createPolygonViewModel.isUserInitLocationFetched && !fragment.isOrderReady) {
                // Example: a user walking out of the circle before naming the order turns the
                // observer false on the next location.
                fragment.userInsideCircleObserver.value =
                    fragment.isInsideCircle(LatLng(location.latitude, location.longitude))
            }
            // Every location also reaches addTrackedPoint, which drops it unless tracking is on
            // for a ready order.
            fragment.addTrackedPoint(location)
        }

        @JvmStatic
        fun onPlaybackCounterChanged(fragment: CreatePolygonFragment, counter: String) {
            fragment.binding.tvPlaybackCounter.text = counter
        }

        /** The first fix: the user may start only inside the circle. */
        @JvmStatic
        fun onInitialLocationFound(fragment: CreatePolygonFragment, file: File, location: Location) {
            Timber.tag("onInitialLocationFound").d("${file.name} $location")
            // Ends the wait for the first location and lets onLiveLocationChanged check the circle
            // again on later locations until the order is named.
            fragment.userInitLocationFetchingObserver.value = false
            fragment.createPolygonViewModel.isUserInitLocationFetched = true
            val isInside = fragment.isInsideCircle(LatLng(location.latitude, location.longitude))
            fragment.userInsideCircleObserver.value = isInside
            // The true flag makes the text a string resource name.
            if (!isInside) fragment.showFragmentToastMessage("outside_circle_message", true)
        }

        @JvmStatic
        fun onSnapshotReady(fragment: CreatePolygonFragment, bitmap: Bitmap?) {
            // No KML file any more: nothing is sent.
            val kmlFile = Utility.findKmlFile(fragment.requireContext(), fragment.orderId) ?: return
            // A null bitmap sends the KML without a thumbnail.
            val thumbnail = bitmap?.let {
                // Example: order 42's thumbnail is 42.png beside the KML; PNG is lossless, so the
                // quality of 100 has no effect, and use closes the stream.
                File(kmlFile.parentFile, "${fragment.orderId}.png").apply {
                    outputStream().use { out -> it.compress(Bitmap.CompressFormat.PNG, 100, out) }
                }
            }
            fragment.sendPolygon(kmlFile, thumbnail)
        }

        /** Retry of a failed submit. */
        @JvmStatic
        fun onErrorDialogAction(fragment: CreatePolygonFragment): Any {
            // Sends the KML already on the device again, with a new snapshot.
            fragment.submitPolygon()
            return Unit
        }

        /**
         * Sync later: the order is kept on the device and sent in the background once the network
         * is back.
         */
        @JvmStatic
        fun onErrorDialogDismissed(fragment: CreatePolygonFragment): Any {
            fragment.createPolygonViewModel.onEvent(
                CreatePolygonEvents.ClickOnSaveLocal(
                    orderId = fragment.orderId,
                    localityName = fragment.persistenceManager.getAppConstantPref()
                )
            )
            // The worker runs only while a network connection is available; each call enqueues a
            // new request.
            val request = OneTimeWorkRequestBuilder<UpdateOrderApiCallWorker>()
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            WorkManager.getInstance(fragment.requireContext()).enqueue(request)
            return Unit
        }

        /** Checks the location permission and settings before the location service starts. */
        @JvmStatic
        fun getLocation(fragment: CreatePolygonFragment): Any {
            val activity = fragment.requireActivity()
            // Only fine location is checked.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
            ) {
                // Without it the permission is requested with code 101, and this call ends there.
                Utility.requestLocationPermission(activity, LOCATION_PERMISSION_REQUEST)
                return Unit
            }
            // A resolvable failure passes its PendingIntent on; any other failure passes null.
            activity.requestLocationUpdates { isEnabled, exception ->
                onPendingIntentResult(fragment, (exception as? ResolvableApiException)?.resolution, isEnabled)
            }
            return Unit
        }

        @JvmStatic
        fun disableTracking(fragment: CreatePolygonFragment): Any {
            Timber.tag("disableTracking").d(fragment.orderId)
            // postValue may be called from any thread; the change lands on the main thread.
            LocationService.isTracking.postValue(false)
            return Unit
        }
    }

    private fun isInsideCircle(point: LatLng): Boolean {
        // With no circle drawn, or one without polygons, every point counts as inside.
        val circlePolygons = circleKmlLayer?.let { kmlPolygons(it.containers) }.orEmpty()
        // A point inside any one polygon of the circle's KML passes; the true argument tests along
        // geodesic edges.
        return circlePolygons.isEmpty() || circlePolygons.any { PolyUtil.containsLocation(point, it, true) }
    }

    /**
     * Outer rings of every polygon placemark, through nested containers; holes and other geometry
     * types are ignored.
     */
    private fun kmlPolygons(containers: Iterable<KmlContainer>?): List<List<LatLng>> =
        (containers ?: emptyList()).flatMap { container ->
            container.placemarks.mapNotNull { (it.geometry as? KmlPolygon)?.outerBoundaryCoordinates } +
                kmlPolygons(container.containers)
        }
}
