package com.dravibex.fiverse.surveyor.presentation

import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import android.content.Intent
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.widget.PopupWindow
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.NavigationAuthenticator
import com.dravibex.fiverse.core.enums.LayerType
import com.dravibex.fiverse.core.enums.MapDrawablesType
import com.dravibex.fiverse.core.presentation.tools.createPolygon.PolygonCreatingManager
import com.dravibex.fiverse.core.presentation.tools.editPolygon.EditingState
import com.dravibex.fiverse.core.presentation.tools.editPolyline.PolylineEditingManager
import com.dravibex.fiverse.core.presentation.tools.editPolyline.PolylineEditingResult
import com.dravibex.fiverse.core.presentation.viewmodel.GisLayerSharedViewModel
import com.dravibex.fiverse.core.utils.MapLayerKeys
import com.dravibex.fiverse.databinding.FragmentSurveyorBinding
import com.dravibex.fiverse.feature_map_filters.presentation.ui.MapLayerBottomFragment
import com.dravibex.fiverse.feature_map_filters.presentation.ui.MapLayerManager
import com.dravibex.fiverse.feature_permission_tracker.domain.repository.PermissionTrackerRepository
import com.dravibex.fiverse.feature_permission_tracker.presentation.PermissionTrackingManager
import com.dravibex.fiverse.feature_permission_tracker.presentation.interfaces.PermissionTrackingStateChangeListener
import com.dravibex.fiverse.feature_polygon.services.location_service.LocationService
import com.dravibex.fiverse.feature_search.presentation.SearchViewModel
import com.dravibex.fiverse.interfaces.BottomSheetEventInterface
import com.dravibex.fiverse.interfaces.OnSaveFormActionInterface
import com.dravibex.fiverse.network.CircleKMLManager
import com.dravibex.fiverse.surveyor.data.local.models.LaneSegmentNode
import com.dravibex.fiverse.surveyor.domain.model.VisionRoadMappingModel
import com.dravibex.fiverse.surveyor.presentation.bottomsheet.AddMissingElementsFragment
import com.dravibex.fiverse.surveyor.presentation.buildings.LegendsFragment
import com.dravibex.fiverse.surveyor.presentation.buildings.SurveyorAlertSheet
import com.dravibex.fiverse.utils.PersistenceManager
import com.dravibex.fiverse.utils.maps.MapLocationIcon
import com.dravibex.fiverse.utils.showFragmentToastMessage
import dagger.hilt.android.AndroidEntryPoint
import java.util.LinkedHashMap
import java.util.Stack
import java.util.Timer
import java.util.TimerTask
import kotlin.Pair
import androidx.activity.OnBackPressedCallback
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline
import timber.log.Timber
import android.graphics.Color
import com.google.android.gms.maps.model.CircleOptions
import android.view.View
import com.dravibex.fiverse.core.data.local.models.AirtelMarkerOptions
import com.dravibex.fiverse.core.enums.AddNwLayerType
import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.core.enums.Source
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.surveyor.data.local.entities.AddMarkerFormEntity
import com.dravibex.fiverse.utils.utilities.MapUtility
import kotlin.random.Random
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import androidx.fragment.app.DialogFragment
import androidx.work.WorkManager
import com.dravibex.fiverse.core.utils.RoadDimens
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.PolylineOptions
import android.app.AlertDialog
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.dravibex.fiverse.FTTHApplication
import com.dravibex.fiverse.surveyor.data.local.entities.VisionRoad
import com.dravibex.fiverse.surveyor.presentation.dialog.CustomDialogFragment
import com.dravibex.fiverse.utils.launchAndCollect
import com.dravibex.fiverse.utils.utilities.Utility
import java.text.DecimalFormat
import kotlinx.coroutines.launch
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.maps.android.ui.IconGenerator
import kotlinx.coroutines.Job
import com.dravibex.fiverse.surveyor.data.local.entities.createNewStartEndPointEntity
import com.dravibex.fiverse.utils.showLongFragmentToast
import com.dravibex.fiverse.utils.toLatLng
import com.dravibex.fiverse.utils.toSurveyType
import okhttp3.internal.toLongOrDefault
import androidx.fragment.app.activityViewModels
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.data.kml.KmlLayer
import com.dravibex.fiverse.surveyor.data.local.entities.LinkedMarker
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import java.io.File
import java.io.FileInputStream
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.dravibex.fiverse.feature_permission_tracker.presentation.model.RequestPermissionType
import com.dravibex.fiverse.utils.setSafeClickListener
import com.dravibex.fiverse.core.enums.SurveyorSession
import com.google.maps.android.collections.MarkerManager
import android.widget.CompoundButton
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model.ToolMode
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.presentation.states.GisLayerState
import com.dravibex.fiverse.core.presentation.tools.createPolygon.PolygonManagerState
import com.dravibex.fiverse.core.presentation.tools.createPolygon.PolylineAppearance
import kotlin.math.ceil
import android.content.res.ColorStateList
import androidx.core.view.isVisible
import com.dravibex.fiverse.feature_permission_tracker.presentation.HandleEntirePolygonAction
import com.dravibex.fiverse.utils.Routers
import com.dravibex.fiverse.utils.ScreenMetricsCompat
import app.permission.tracking.PermissionTrackingAction
import com.google.maps.android.PolyUtil
import android.annotation.SuppressLint
import android.os.RemoteException
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.dravibex.fiverse.feature_polygon.data.local.ParsedSubPolygonData
import com.dravibex.fiverse.feature_search.presentation.SearchView
import com.dravibex.fiverse.utils.EasyDebounce
import com.dravibex.fiverse.utils.maps.ShowPopUp
import kotlin.time.Duration.Companion.milliseconds
import com.dravibex.fiverse.utils.ResponseState
import kotlinx.coroutines.flow.collectLatest
import androidx.activity.addCallback
import com.dravibex.fiverse.surveyor.domain.model.BuildingTypeModel
import com.dravibex.fiverse.surveyor.presentation.buildings.commercial.CommercialBuildingFormFragment
import com.dravibex.fiverse.surveyor.presentation.buildings.housing.HousingBuildingFormFragment
import com.dravibex.fiverse.surveyor.presentation.buildings.residential.ResidentialBuildingFormFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.maps.android.SphericalUtil
import com.dravibex.fiverse.surveyor.presentation.fatBox_form.FatBoxDialogFragment
import com.dravibex.fiverse.surveyor.presentation.hand_hole_details.HandholeFormFragment
import com.dravibex.fiverse.surveyor.presentation.house_pin.HousePinFormFragment
import com.dravibex.fiverse.surveyor.presentation.lane_survey_form.LaneSurveyDialogFragment
import com.dravibex.fiverse.surveyor.presentation.man_hole_details.ManholeFormFragment
import com.dravibex.fiverse.surveyor.presentation.odf_form.OdfFormFragment
import androidx.core.os.bundleOf
import com.dravibex.fiverse.surveyor.presentation.buildings.select_building.SelectBuildingFragment
import com.dravibex.fiverse.surveyor.presentation.otb_details.OtbFormFragment
import com.dravibex.fiverse.surveyor.presentation.pole_details.PoleDetailsFragment
import com.dravibex.fiverse.surveyor.presentation.road_closure.RoadClosureFormFragment
import javax.inject.Inject
import androidx.navigation.fragment.NavHostFragment
import app.surveyor.PopupDisplayCallback
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.TaskExecutors
import com.google.maps.android.data.kml.KmlLineString
import com.google.maps.android.data.kml.KmlPolygon
import androidx.work.ExistingWorkPolicy
import androidx.work.OutOfQuotaPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.NetworkType
import androidx.work.Constraints
import androidx.work.Data
import kotlin.jvm.internal.Ref
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dravibex.fiverse.surveyor.work_manager.ImageSyncWorker
import java.util.EnumSet
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.LiveData
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.view.MotionEvent
import android.widget.ImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dravibex.fiverse.feature_permission_tracker.presentation.AppearanceConfig
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonScreenState
import com.dravibex.fiverse.surveyor.data.local.models.CurrentSurveyorProgressData
import com.dravibex.fiverse.utils.findNavController
import android.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon.SubPolygonBottomSheetFragment
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model.CustomKmlData
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.tool_playback.ToolPlaybackFragment
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.tool_setup.ToolSetupFragment
import com.dravibex.fiverse.feature_user.presentation.onboarding.OnboardingActivity
import com.dravibex.fiverse.surveyor.presentation.un_sync_surveyor.UnSyncSurveyItem
import com.dravibex.fiverse.surveyor.presentation.un_sync_surveyor.UnSyncSurveyorDialog
import android.Manifest
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import androidx.core.graphics.toColorInt
import com.google.android.gms.maps.model.CameraPosition
import com.dravibex.fiverse.feature_log_manager.data.LogManager
import kotlinx.coroutines.Deferred
import java.time.format.DateTimeFormatter
import java.util.Date
import com.dravibex.fiverse.utils.toLayerType
import com.dravibex.fiverse.surveyor.domain.model.KmlBoundsAndParsedPolygons
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import android.util.TypedValue
import com.dravibex.fiverse.utils.ScrollingGradient
import com.dravibex.fiverse.utils.toEntityType
import com.dravibex.fiverse.feature_permission_tracker.presentation.model.PermissionTrackingState
import com.google.android.gms.maps.model.PatternItem
import com.dravibex.fiverse.surveyor.data.local.models.getFatIds
import com.dravibex.fiverse.surveyor.data.local.models.getLaneIds
import com.dravibex.fiverse.surveyor.data.local.models.getMissingBuildingIds
import com.dravibex.fiverse.surveyor.data.local.models.getOdfIds
import com.dravibex.fiverse.surveyor.data.local.models.getPoleIds
import com.dravibex.fiverse.surveyor.data.local.models.getRoadIdsByLayer
import com.dravibex.fiverse.surveyor.data.local.models.getUserDrivenBuildingIds
import com.dravibex.fiverse.utils.isTablet
import com.dravibex.fiverse.utils.setRoadLineEnabled

@AndroidEntryPoint
class SurveyorFragment : Hilt_SurveyorFragment(R.layout.fragment_surveyor),
    BottomSheetEventInterface, SurveyorAlertSheet.BottomSheetListener,
    GoogleMap.OnMarkerClickListener, GoogleMap.OnPolygonClickListener,
    OnMapReadyCallback, OnSaveFormActionInterface,
    GoogleMap.OnMarkerDragListener, GoogleMap.OnPolylineClickListener, PermissionTrackingStateChangeListener,
    PolygonCreatingManager.PolygonCreatingManagerStateChangeListener {
    /**
     * Runs on each construction of the fragment, including recreation, before any lifecycle
     * callback.
     */
    init {
        LocationService.isTracking.setValue(false)
    }

    private var isFirstDistanceLimitReached = false

    private var isSurveyorAutoPaused: MutableLiveData<Boolean> = MutableLiveData(false)

    private var isSurveyorStart = false

    internal var isSurveyorUser = false

    private var isBottomSheetOpen = false

    private var checkInitializerSurvey = false

    private var firstLocation: MutableLiveData<Location?> = MutableLiveData()

    private var observer: Observer<Location>? = null

    private var coordinateCountObserver: Observer<String>? = null

    internal var isPolylineEditingInProgress = false

    private var onBackPressed: OnBackPressedCallback? = null

    lateinit var binding: FragmentSurveyorBinding

    lateinit var map: GoogleMap

    lateinit var persistenceManager: PersistenceManager

    private val gisLayerSharedViewModel: GisLayerSharedViewModel by viewModels()

    private var bottomSheetFragment: SurveyorAlertSheet? = null

    private var legendDialogFragment: LegendsFragment? = null

    private var mapLayerControlFragment: MapLayerBottomFragment? = null

    private lateinit var addMissingElementsFragment: AddMissingElementsFragment

    val viewModel: SurveyorFragmentViewModel by viewModels()

    private val searchViewModel: SearchViewModel by viewModels()

    internal val navArgs by navArgs<SurveyorFragmentArgs>()

    lateinit var navigationAuthenticator: NavigationAuthenticator

    lateinit var repository: PermissionTrackerRepository

    lateinit var mapLayerManager: MapLayerManager

    lateinit var circleKMLManager: CircleKMLManager

    lateinit var mapLayerController: MapLayerController

    private var serviceIntent: Intent? = null

    private var operationalRoadLine: Polyline? = null

    private var operationalRoadCircle: Circle? = null

    private var fusedLocationClient: FusedLocationProviderClient? = null

    lateinit var permissionTrackingManager: PermissionTrackingManager

    internal lateinit var polygonCreatingManager: PolygonCreatingManager

    internal lateinit var polylineEditingManager: PolylineEditingManager

    var lastLocation: Location? = null

    /**
     * Starts on the start-survey key until a map object is selected.
     */
    var selectedMapObjID: String = MapDrawablesType.START_SURVEY.key()

    var initialStartPoint: String? = null

    var initialEndPoint: String? = null

    lateinit var selectedMapObjLatLng: LatLng

    private var lastSelectedMarkerPosition: LatLng? = null

    //Lane Survey Start
    var isFormDetailExist = MutableLiveData<Boolean?>(null)

    var isLaneSegmentAdditionStart = false

    var isLaneSegmentDeletionStart = false

    /**
     * The no-argument Handler takes the looper of the thread that builds the fragment, unlike
     * laneSurveyHandler, which is pinned to the main looper.
     */
    private val handler = Handler()

    var currentOperationType = MutableLiveData<AddNwLayerType?>(null)

    private var operationalRoadMarkers: MutableList<Marker> = mutableListOf()

    private var missingRoadValidationValue: Pair<Double, Double> = Pair(100.0, 30.0)

    private val LOCATION_PERMISSION_REQUEST_CODE = 100

    /**
     * Iterates in insertion order, and a repeated segment ID replaces the earlier entry without
     * changing its place.
     */
    var selectedRoadSegments = LinkedHashMap<Long, LaneSegmentNode>()

    private val laneSurveyHandler = Handler(Looper.getMainLooper())

    var gisFatBoxMarkers: MutableList<Marker> = mutableListOf()

    private var runnable: Runnable? = null

    private var clearLaneSurveyTask: Runnable? = null

    private var circle: Circle? = null

    private val buildingCreationMarkers = MutableLiveData<ArrayList<Marker>?>()

    private var syncDataTimer: Timer? = null

    private var syncLocalImageTimer: Timer? = null

    private var memoryInfoTimer: Timer? = null

    var polylines: ArrayList<Polyline> = arrayListOf()

    var ohPolylines: ArrayList<Polyline> = arrayListOf()

    var ugPolylines: ArrayList<Polyline> = arrayListOf()

    var iwanMarkers: MutableList<Marker> = mutableListOf()

    var rsuMarkers: MutableList<Marker> = mutableListOf()

    var gisOdfMarkers: MutableList<Marker> = mutableListOf()

    var popCwipMarkers: MutableList<Marker> = mutableListOf()

    var popRfsMarkers: MutableList<Marker> = mutableListOf()

    var popMobilityMarkers: MutableList<Marker> = mutableListOf()

    var popMwMarkers: MutableList<Marker> = mutableListOf()

    var fourGMarkers: MutableList<Marker> = mutableListOf()

    var fiveGMarkers: MutableList<Marker> = mutableListOf()

    private var isPlaybackDialogOpen = MutableLiveData<Boolean>(false)

    var polylineCollection = mutableSetOf<Polyline>()

    val visionRoadMapping = mutableMapOf<Int, VisionRoadMappingModel>()

    private var customLocationIcon: MapLocationIcon = MapLocationIcon()

    private val GIS_API_CALL = "gisAPiCalling"

    //ResumeSurvey timer stack
    var lastEntryEndPoint = Stack<String>()

    var autoResumeSurveyTimer: Timer? = null

    var autoResumeSurveyTask: TimerTask? = null

    var currentPopupWindow: PopupWindow? = null

    var currentPopupWindowTimerValue: Pair<Double, String?>? = null

    private var startSurveyViewAutoHideTimerValue: Pair<Double, String?>? = null

    // polygon queue map
    val mapLayerChangeQueue = MapLayerChangeQueue()

    /**
     * One polygon per Long key; putting the same key again replaces the previous polygon.
     */
    val polygonMap: MutableMap<Long, Polygon> = mutableMapOf()

    private val polylineEditingUIChangeListener = object :
        PolylineEditingManager.EditingUIChangeListener {
        override val surveyorFragment: SurveyorFragment
            get() = this@SurveyorFragment

        override fun onEditingFinished(
            editingState: EditingState?,
            result: PolylineEditingResult
        ) {
            // Only the Done state saves the edit and restores map clicks; any other state just
            // clears the selection, leaving the map polyline, the layer style and the saved road
            // untouched.
            if (editingState == EditingState.Done) {
                // Register this fragment with the map again
                map.setOnMarkerClickListener(this@SurveyorFragment)
                map.setOnMarkerDragListener(this@SurveyorFragment)

                // If the selected ID gives no road keys, the listener returns here after the
                // toast, before any polyline, style or saved road is changed, so nothing is left
                // half-updated.
                val (egaIdFiberInt, fatBoxId) = MapLayerKeys.getRoadKeys(selectedMapObjID)
                    ?: run {
                        showFragmentToastMessage("onEditingFinish: Invalid Road Keys", false)
                        return
                    }

                // This lookup, the style lookup and the key lookup above all read
                // selectedMapObjID, so that ID must still name the edited road until the reset at
                // the end of this branch.
                val missingRoadPolyline = selectedMissingRoad()

                // Get the edited polyline array from the result
                val editedPolylineArray = result.editedPolygonArray

                // Update polyline on map
                missingRoadPolyline?.setPoints(editedPolylineArray)
                missingRoadPolyline?.setClickable(true)

                // Update polyline data in layer controller
                val lineStyle = getRoadPolylineOption(selectedMapObjID, LayerType.MISSING)
                lineStyle?.points?.clear()
                lineStyle?.addAll(editedPolylineArray)

                // The road is saved with the same edited array that was just applied to the map
                // polyline and the layer style, so all three hold the same points.
                viewModel.saveMissingRoad(egaIdFiberInt, editedPolylineArray, fatBoxId)

                isPolylineEditingInProgress = false
                // Layer clicks come back only after a finished edit; other states leave them as
                // they were.
                mapLayerController.setLayersClickable(true)

                // Done leaves the text "null" here, not a null reference, while every other state
                // leaves an empty string.
                selectedMapObjID = "null"
            } else {

                Timber.tag("onEditingFinish")
                Timber.e("editingState: $editingState")
                selectedMapObjID = ""
            }
        }
    }

    private val fragmentTags = listOf(
        "AddMissingElementsFragment",
        "MapLayerBottomFragment",
        "LegendsFragment",
        "PoleDetailsFragment",
        "SelectBuildingFragment",
        "FatBoxDialogFragment",
        "OdfFormFragment",
        "OtbFormFragment",
        "ManholeFormFragment",
        "HandholeFormFragment",
        "RoadClosureFormFragment",
        "LaneSurveyDialogFragment",
        "HousePinFormFragment"
    )

    private fun addCircle(latLng: LatLng) {
        // Removes the previous circle so at most one stays on the map.
        if (circle != null) {
            circle?.remove()
        }
        circle = map.addCircle(CircleOptions().also {
            it.center(latLng)
            // CircleOptions radius is in metres, so this marks a 50 m area.
            it.radius(50.0)
            // Alpha 128 of 255 gives a half-transparent red outline, and alpha 32 a faint red
            // fill.
            it.strokeColor(Color.argb(128, 255, 0, 0))
            it.fillColor(Color.argb(32, 255, 0, 0))
            it.strokeWidth(4.0f)
        })
    }

    /**
     * Same as addCircle but with a 100 m radius, and it also replaces any existing circle.
     */
    private fun addCircleFat(latLng: LatLng) {
        if (circle != null) {
            circle?.remove()
        }
        circle = map.addCircle(CircleOptions().also {
            it.center(latLng)
            it.radius(100.0)
            it.strokeColor(Color.argb(128, 255, 0, 0))
            it.fillColor(Color.argb(32, 255, 0, 0))
            it.strokeWidth(4.0f)
        })
    }

    // ──────────────────────────────────────────────────────────────────────
    // ── Add Layer Item Function ──────────────────────────────────────────
    // ──────────────────────────────────────────────────────────────────────
    private fun addLayerItem(markerLocation: LatLng) {
        // The ID is drawn from 1 until Long.MAX_VALUE (upper bound exclusive), so it is always
        // positive and never 0. It is random rather than sequential, so uniqueness is not checked
        // here. The same ID goes into the marker tag, the name tag key and the database row.
        val markerId = Random.nextLong(1, Long.MAX_VALUE)
        // The selected type is nullable. A null type, or any type not listed below, falls through
        // to the house-pin branch.
        when (currentOperationType.getValue()) {
            AddNwLayerType.AUTO_FAT -> {
            }

            AddNwLayerType.MISSING_ROAD, AddNwLayerType.CAMERA -> {
                if (operationalRoadMarkers.isEmpty()) {
                    // With showToast = false, a failed check returns with no alert. The check only
                    // runs while no operational road markers exist; once one exists, camera
                    // placement skips it.
                    if (!validateOperation(
                            "ZWUJHV",
                            getString(R.string.you_have_not_added_any_missing_box_inside_your_wpa),
                            50.0,
                            showToast = false,
                        )
                    ) return
                }
                // Each component is passed back in under its own key, and only the first element
                // of each result is kept. On the first call both inputs are 0.0. The pair is
                // refreshed before the location check, so it changes even when the tap is
                // rejected.
                missingRoadValidationValue =
                    viewModel.getMasterDataValidation("MMRDAO", missingRoadValidationValue.first).first to
                            viewModel.getMasterDataValidation("ROCLMP", missingRoadValidationValue.second).first
                if (isLocationValid(markerLocation))
                    createMissingRoad(markerLocation)
            }

            AddNwLayerType.FAT_BOX -> {
                // Every missing-layer branch below is gated by the same key, message and 50.0
                // value. On failure the tap does nothing and no alert is shown.
                if (validateOperation(
                        "ZWUJHV",
                        getString(R.string.you_have_not_added_any_missing_box_inside_your_wpa),
                        50.0,
                        showToast = false,
                    )
                ) {
                    // Inside addLayerItem -> AddNwLayerType.FAT_BOX
                    val fatMarker =
                        MapUtility.addMarker(map, markerLocation, R.drawable.ic_fat_black_red, true, null)
                    // A null marker logs and returns without a toast. In this branch m(null) has
                    // not run yet, unlike the pole, road-marker, ODF, OTB, manhole and handhole
                    // branches.
                    if (fatMarker == null) {
                        Timber.tag("addLayerItem")
                        Timber.e("addLayerItem: fat is null")
                        return
                    }

                    val fatLatLng = fatMarker.getPosition()

                    if (isLocationValid(fatLatLng)) {
                        binding.btnDeleteMarker.setText(getString(R.string.delete))

                        changeDeleteButtonRole()

                        // The tag format is "<entity>_<layer>_<layerOwnerId()>@<markerId>". For
                        // example, it ends in "@42" for markerId 42. Every branch builds it the
                        // same way with its own EntityType.
                        fatMarker.setTag("${EntityType.FAT.value}_${LayerType.MISSING.value}_${layerOwnerId()}@$markerId")
                        selectedMapObjID = fatMarker.getTag().toString()

                        selectedMapObjLatLng = fatMarker.getPosition()

                        // The marker is recorded in at most one controller list, chosen by the
                        // user's survey type. NONE records it in no list, but it is still stored
                        // in the database below.
                        when (viewModel.currentUserSurveyType) {
                            SurveyType.NONE -> {
                            }

                            SurveyType.PLANNING -> {
                                mapLayerController.planningMissingFatMarkers.add(fatMarker)
                            }

                            SurveyType.FEASIBILITY -> {
                                val pinOptions = AirtelMarkerOptions.Builder().apply {
                                    position = fatMarker.getPosition()
                                    icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_fat_black_red)
                                }.build()

                                val nameTagOptions =
                                    AirtelMarkerOptions.Builder().apply {
                                        position = fatMarker.getPosition()
                                        icon = BitmapDescriptorFactory.fromResource(
                                            R.drawable.ic_name_tag_missing
                                        )
                                    }.build()

                                mapLayerController.feasibilityMissingFatMarkers.add(fatMarker)
                                // This key uses LayerType.USER_DRIVEN while the marker's own tag
                                // uses MISSING. Name-tag options are keyed by this string, while
                                // pin options are keyed by fatMarker.c().toString(). If slot 2 is
                                // absent from either map, the put is skipped by ?.
                                val nameTagKey =
                                    "${EntityType.FAT.value}_${LayerType.USER_DRIVEN.value}_${layerOwnerId()}@$markerId"
                                MapLayerController.nameTagOptionsBySurvey[2]?.put(nameTagKey, nameTagOptions)
                                MapLayerController.markerOptionsBySurvey[2]?.put(fatMarker.getTag().toString(), pinOptions)
                            }

                            SurveyType.MAINTENANCE -> {
                                mapLayerController.maintenanceMissingFatMarkers.add(fatMarker)
                            }
                            else -> {}
                        }

                        // The database row is written only after the location check passes. A
                        // rejected tap leaves nothing stored.
                        viewModel.addNewMissingFatBox(markerId, fatMarker.getPosition())
                        map.setOnMarkerClickListener(this)
                        map.setOnMarkerDragListener(this)

                        // selectedMapObjLatLng was just set from fatMarker.a(). If it is null,
                        // form validation, m(null) and setHasChanges are all skipped, even though
                        // the marker and database row already exist.
                        val selectedLatLng = selectedMapObjLatLng ?: return
                        validateFatForm(Source.MISSING_LAYER, true, innerMarkerValidation(selectedMapObjID, selectedLatLng))
                        currentOperationType.postValue(null)
                        mapLayerController.setHasChanges(true)
                    } else {
                        // Outside the valid area, the marker is handed to f() and only a toast
                        // follows. No tag, list entry or database row is created for it.
                        fatMarker.remove()
                        this.showFragmentToastMessage(
                            "you_are_outside_the_polygon_area", true
                        )
                    }
                }
            }

            AddNwLayerType.POLE -> {
                if (validateOperation(
                        "ZWUJHV",
                        getString(R.string.you_have_not_added_any_missing_box_inside_your_wpa),
                        50.0,
                        showToast = false,
                    )
                ) {
                    // Here m(null) runs before the marker is placed. It therefore runs even when
                    // addMarker returns null or the location is rejected. The same order is used
                    // for the road marker, ODF, OTB, manhole and handhole branches.
                    currentOperationType.postValue(null)
                    MapUtility.addMarker(map, markerLocation, R.drawable.ic_pole_black, true, null)?.also { poleMarker ->
                        val poleLatLng = poleMarker.getPosition()
                        if (isLocationValid(poleLatLng)) {
                            binding.btnDeleteMarker.setText(getString(R.string.delete))
                            changeDeleteButtonRole()
                            poleMarker.setTag("${EntityType.POLE.value}_${LayerType.MISSING.value}_${layerOwnerId()}@$markerId")
                            selectedMapObjID = poleMarker.getTag().toString()
                            selectedMapObjLatLng = poleMarker.getPosition()

                            when (viewModel.currentUserSurveyType) {
                                SurveyType.NONE -> {
                                }

                                SurveyType.PLANNING -> {
                                    mapLayerController.planningMissingPoleMarkers.add(poleMarker)
                                }

                                SurveyType.FEASIBILITY -> {
                                    mapLayerController.feasibilityMissingPoleMarkers.add(poleMarker)
                                }

                                SurveyType.MAINTENANCE -> {
                                    mapLayerController.maintenanceMissingPoleMarkers.add(poleMarker)
                                }
                                else -> {}
                            }

                            viewModel.addMissingPoleInDB(markerId, poleMarker.getPosition())

                            map.setOnMarkerClickListener(this)
                            map.setOnMarkerDragListener(this)

                            validatePoleForm(true)
                            mapLayerController.setHasChanges(true)
                        } else {
                            poleMarker.remove()
                            this.showFragmentToastMessage(
                                "you_are_outside_the_polygon_area", true
                            )
                        }
                    } ?: this.showFragmentToastMessage("you_are_outside_the_polygon_area", true)
                }
            }

            AddNwLayerType.MARKER -> {
                if (validateOperation(
                        "ZWUJHV",
                        getString(R.string.you_have_not_added_any_missing_box_inside_your_wpa),
                        50.0,
                        showToast = false,
                    )
                ) {
                    currentOperationType.postValue(null)
                    MapUtility.addMarker(map, markerLocation, R.drawable.ic_road_marker_black, true, null)?.also { roadMarker ->
                        val roadMarkerLatLng = roadMarker.getPosition()
                        if (isLocationValid(roadMarkerLatLng)) {
                            // A road marker hides the road-marker panel instead of relabelling the
                            // delete button, and it runs no form validation.
                            binding.roadMarkerPanel.visibility = View.GONE
                            disableViewAfterDelay(binding.btnEndPoint)

                            roadMarker.setTag("${EntityType.ROAD_MARKER.value}_${LayerType.MISSING.value}_${layerOwnerId()}@$markerId")
                            selectedMapObjID = roadMarker.getTag().toString()
                            selectedMapObjLatLng = roadMarker.getPosition()

                            when (viewModel.currentUserSurveyType) {
                                SurveyType.NONE -> {
                                }

                                SurveyType.PLANNING -> {
                                    mapLayerController.planningMissingRoadMarkers.add(roadMarker)
                                }

                                SurveyType.FEASIBILITY -> {
                                    mapLayerController.feasibilityMissingRoadMarkers.add(roadMarker)
                                }

                                SurveyType.MAINTENANCE -> {
                                    mapLayerController.maintenanceMissingRoadMarkers.add(roadMarker)
                                }
                                else -> {}
                            }

                            map.setOnMarkerClickListener(this)
                            map.setOnMarkerDragListener(this)

                            this.showFragmentToastMessage("add_marker_instruction", true)

                            // orderID falls back to "0" when null. A non-numeric value makes
                            // toInt() throw. Coordinates are written as "lat, lng" with a space,
                            // taken from selectedMapObjLatLng set just above.
                            viewModel.addRoadMarkerFormInDB(
                                AddMarkerFormEntity(
                                    orderID = (viewModel.orderID ?: "0").toInt(),
                                    latLng = "${selectedMapObjLatLng?.latitude}, ${selectedMapObjLatLng?.longitude}",
                                    userID = viewModel.currentUserID,
                                    markerID = markerId.toString(),
                                    surveyTypeId = viewModel.currentUserSurveyType.value,
                                    createAtTimeMillis = System.currentTimeMillis(),
                                    currentTimeMillis = System.currentTimeMillis()
                                )
                            )
                            // Stack entries are "lat,lng" with no space, for example "12.5,77.25".
                            // The most recent road marker is on top. This differs from the "lat,
                            // lng" form stored in the database row.
                            lastEntryEndPoint.push("${roadMarker.getPosition().latitude},${roadMarker.getPosition().longitude}")
                            mapLayerController.setHasChanges(true)
                        } else {
                            roadMarker.remove()
                            this.showFragmentToastMessage("you_are_outside_the_polygon_area", true)
                        }
                    } ?: this.showFragmentToastMessage("you_are_outside_the_polygon_area", true)
                }
            }

            AddNwLayerType.TENTATIVE_ODF -> {
                if (validateOperation(
                        "ZWUJHV",
                        getString(R.string.you_have_not_added_any_missing_box_inside_your_wpa),
                        50.0,
                        showToast = false,
                    )
                ) {
                    currentOperationType.postValue(null)

                    MapUtility.addMarker(map, markerLocation, R.drawable.ic_tentative_odf_black, true, null)?.also { odfMarker ->
                        val odfLatLng = odfMarker.getPosition()
                        if (isLocationValid(odfLatLng)) {
                            binding.btnDeleteMarker.setText(getString(R.string.delete))

                            changeDeleteButtonRole()
                            odfMarker.setTag("${EntityType.TENTATIVE_ODF.value}_${LayerType.MISSING.value}_${layerOwnerId()}@$markerId")
                            selectedMapObjID = odfMarker.getTag().toString()
                            selectedMapObjLatLng = odfMarker.getPosition()

                            when (viewModel.currentUserSurveyType) {
                                SurveyType.NONE -> {
                                }

                                SurveyType.PLANNING -> {
                                    mapLayerController.planningMissingOdfMarkers.add(odfMarker)
                                }

                                SurveyType.FEASIBILITY -> {
                                    mapLayerController.feasibilityMissingOdfMarkers.add(odfMarker)
                                }

                                SurveyType.MAINTENANCE -> {
                                    mapLayerController.maintenanceMissingOdfMarkers.add(odfMarker)
                                }
                                else -> {}
                            }

                            viewModel.addNewTentativeOdfInDB(markerId, odfMarker.getPosition())

                            map.setOnMarkerClickListener(this)
                            map.setOnMarkerDragListener(this)
                            validateOdfForm(true)
                            mapLayerController.setHasChanges(true)
                        } else {
                            odfMarker.remove()
                            this.showFragmentToastMessage("you_are_outside_the_polygon_area", true)
                        }
                    } ?: this.showFragmentToastMessage("you_are_outside_the_polygon_area", true)
                }
            }

            AddNwLayerType.OTB -> {
                if (validateOperation(
                        "ZWUJHV",
                        getString(R.string.you_have_not_added_any_missing_box_inside_your_wpa),
                        50.0,
                        showToast = false,
                    )
                ) {
                    currentOperationType.postValue(null)
                    // The result of this lookup is not used in this branch. The manhole and
                    // handhole branches make the same call.
                    viewModel.getMasterDataValidation("EPPTJI", 100.0)

                    MapUtility.addMarker(map, markerLocation, R.drawable.ic_otb, true, null)?.also { otbMarker ->
                        val otbLatLng = otbMarker.getPosition()
                        if (isLocationValid(otbLatLng)) {
                            binding.btnDeleteMarker.setText(getString(R.string.delete))
                            changeDeleteButtonRole()
                            otbMarker.setTag("${EntityType.OTB.value}_${LayerType.MISSING.value}_${layerOwnerId()}@$markerId")

                            selectedMapObjID = otbMarker.getTag().toString()
                            selectedMapObjLatLng = otbMarker.getPosition()

                            // Only FEASIBILITY and MAINTENANCE record an OTB marker in a
                            // controller list. PLANNING and NONE fall into else, so the marker is
                            // kept only on the map and in the database. Manhole and handhole
                            // follow the same rule.
                            when (viewModel.currentUserSurveyType) {
                                SurveyType.FEASIBILITY -> {
                                    Timber.tag("AddNwLayerType"); Timber.e("OTB Planning Missing")
                                    mapLayerController.feasibilityMissingOtbMarkers.add(otbMarker)
                                }

                                SurveyType.MAINTENANCE -> {
                                    Timber.tag("AddNwLayerType"); Timber.e("OTB Final Missing")
                                    mapLayerController.maintenanceMissingOtbMarkers.add(otbMarker)
                                }

                                else -> {
                                }
                            }
                            viewModel.addMissingOtbInDB(markerId, otbMarker.getPosition())

                            map.setOnMarkerClickListener(this)
                            map.setOnMarkerDragListener(this)
                            validateOtbForm(true)
                            mapLayerController.setHasChanges(true)
                        } else {
                            otbMarker.remove()
                            this.showFragmentToastMessage("you_are_outside_the_polygon_area", true)
                        }
                    } ?: this.showFragmentToastMessage("you_are_outside_the_polygon_area", true)
                }
            }

            AddNwLayerType.MANHOLE -> {
                if (validateOperation(
                        "ZWUJHV",
                        getString(R.string.you_have_not_added_any_missing_box_inside_your_wpa),
                        50.0,
                        showToast = false,
                    )
                ) {
                    currentOperationType.postValue(null)
                    viewModel.getMasterDataValidation("EPPTJI", 100.0)

                    MapUtility.addMarker(map, markerLocation, R.drawable.ic_manhole, true, null)?.also { otbMarker ->
                        val otbLatLng = otbMarker.getPosition()
                        if (isLocationValid(otbLatLng)) {
                            binding.btnDeleteMarker.setText(getString(R.string.delete))
                            changeDeleteButtonRole()
                            otbMarker.setTag("${EntityType.MANHOLE.value}_${LayerType.MISSING.value}_${layerOwnerId()}@$markerId")

                            selectedMapObjID = otbMarker.getTag().toString()
                            selectedMapObjLatLng = otbMarker.getPosition()

                            when (viewModel.currentUserSurveyType) {
                                SurveyType.FEASIBILITY -> {
                                    Timber.tag("AddNwLayerType"); Timber.e("manhole Planning Missing")
                                    mapLayerController.feasibilityMissingManholeMarkers.add(otbMarker)
                                }

                                SurveyType.MAINTENANCE -> {
                                    Timber.tag("AddNwLayerType"); Timber.e("manhole Final Missing")
                                    mapLayerController.maintenanceMissingManholeMarkers.add(otbMarker)
                                }

                                else -> {
                                }
                            }
                            viewModel.addMissingManholeInDB(markerId, otbMarker.getPosition())

                            map.setOnMarkerClickListener(this)
                            map.setOnMarkerDragListener(this)
                            validateManholeForm(true)
                            mapLayerController.setHasChanges(true)
                        } else {
                            otbMarker.remove()
                            this.showFragmentToastMessage("you_are_outside_the_polygon_area", true)
                        }
                    } ?: this.showFragmentToastMessage("you_are_outside_the_polygon_area", true)
                }
            }

            AddNwLayerType.HANDHOLE -> {
                if (validateOperation(
                        "ZWUJHV",
                        getString(R.string.you_have_not_added_any_missing_box_inside_your_wpa),
                        50.0,
                        showToast = false,
                    )
                ) {
                    currentOperationType.postValue(null)
                    viewModel.getMasterDataValidation("EPPTJI", 100.0)

                    MapUtility.addMarker(map, markerLocation, R.drawable.ic_handhole, true, null)?.also { otbMarker ->
                        val otbLatLng = otbMarker.getPosition()
                        if (isLocationValid(otbLatLng)) {
                            binding.btnDeleteMarker.setText(getString(R.string.delete))
                            changeDeleteButtonRole()
                            otbMarker.setTag("${EntityType.HANDHOLE.value}_${LayerType.MISSING.value}_${layerOwnerId()}@$markerId")

                            selectedMapObjID = otbMarker.getTag().toString()
                            selectedMapObjLatLng = otbMarker.getPosition()

                            when (viewModel.currentUserSurveyType) {
                                SurveyType.FEASIBILITY -> {
                                    Timber.tag("AddNwLayerType"); Timber.e("Handhole Planning Missing")
                                    mapLayerController.feasibilityMissingHandholeMarkers.add(otbMarker)
                                }

                                SurveyType.MAINTENANCE -> {
                                    Timber.tag("AddNwLayerType"); Timber.e("Handhole Final Missing")
                                    mapLayerController.maintenanceMissingHandholeMarkers.add(otbMarker)
                                }

                                else -> {
                                }
                            }
                            viewModel.addMissingHandholeInDB(markerId, otbMarker.getPosition())

                            map.setOnMarkerClickListener(this)
                            map.setOnMarkerDragListener(this)
                            validateHandholeForm(true)
                            mapLayerController.setHasChanges(true)
                        } else {
                            otbMarker.remove()
                            this.showFragmentToastMessage("you_are_outside_the_polygon_area", true)
                        }
                    } ?: this.showFragmentToastMessage("you_are_outside_the_polygon_area", true)
                }
            }

            AddNwLayerType.VIRTUAL_FAT -> {
                // Unlike the other marker branches, this one has no validateOperation gate.
                // m(null) and setHasChanges run after the helper call, whatever it did with the
                // marker.
                handleAddNwLayerTypeCommon(
                    markerLocation,
                    markerId,
                ) { fatMarker ->
                    onVirtualFatMarkerAdded(this, markerId, fatMarker)
                }
                currentOperationType.postValue(null)
                mapLayerController.setHasChanges(true)
            }

            AddNwLayerType.ROAD_CLOSURE -> {
                currentOperationType.postValue(null)
                MapUtility.addMarker(map, markerLocation, R.drawable.roadclosure_missing_planning, true, null)?.also {
                    it.setTag("${EntityType.ROAD_CLOSURE.value}_${LayerType.MISSING.value}_${layerOwnerId()}@$markerId")
                    selectedMapObjID = it.getTag().toString()
                    selectedMapObjLatLng = it.getPosition()
                    when (viewModel.currentUserSurveyType) {
                        SurveyType.PLANNING -> mapLayerController.missingRoadClosurePlanningItems.add(it)
                        SurveyType.MARKETING -> mapLayerController.missingRoadClosureMarketingItems.add(it)
                        else -> {}
                    }
                    addLayerItem(markerId, it)
                }
            }

            AddNwLayerType.HOUSE_PIN -> {
                // House pins take the same random ID, and all other types end up here too.
                createHousePin(markerLocation, markerId)
            }

            else -> {
                createHousePin(markerLocation, markerId)
            }
        }
    }

    //Map Functionality related functions

    private fun addLayerItem(
        layerItemID: Long,
        fromMarker: Marker
    ) {
        val updatedRoadNameLabel = getString(R.string.missing_road)

        binding.appCompatButton2.setText(updatedRoadNameLabel)

        val extraData = fromMarker.getPosition()

        val closureStored = viewModel.addMissingRoadClosureInDB(layerItemID, extraData)

        map.setOnMarkerClickListener(this@SurveyorFragment)
        map.setOnMarkerDragListener(this)

        // The form loads the row stored above (a form opened before it saves a second row), so it opens once the row is in
        viewLifecycleOwner.lifecycleScope.launch {
            closureStored.join()
            validateRoadClosureForm(true)
        }
    }

    internal fun cancelTimers() {
        syncDataTimer?.cancel()
        syncLocalImageTimer?.cancel()
    }

    internal fun changeDeleteButtonRole(
        isPolyline: Boolean = false,
        isEditEnabled: Boolean = false,
        isDeleteButtonVisible: Boolean = true,
    ) {
        if (viewModel.currentUserSurveyType == SurveyType.NONE) {
            binding.btnDelete.visibility = View.GONE
            if (!isPolyline)
                return
        }
        if (isPolyline) {
            if (isEditEnabled) {
                binding.btnDelete.visibility = View.VISIBLE
                binding.btnDelete.setImageResource(R.drawable.delete_red)
                binding.btnDelete.contentDescription = getString(R.string.click_to_delete)
            } else {
                binding.btnDelete.visibility = View.GONE
            }

            binding.cardView.visibility = View.VISIBLE
            binding.imageView2.visibility = View.VISIBLE
        } else {
            binding.btnDelete.visibility = if (!isDeleteButtonVisible) View.GONE else View.VISIBLE
            binding.btnDelete.setImageResource(R.drawable.delete_gry)
            binding.btnDelete.contentDescription = getString(R.string.disable)

            binding.imageView2.visibility = View.GONE
        }
    }

    private fun changePolylineToLaneSelectionView(roadID: Long, laneID: Long, color: Int, autoRestore: Boolean, topInsertion: Boolean) {

        val rdCmp01 = getUserDrivenRoad()
        Timber.d("UD ROAD: ${rdCmp01.size}")
        val roadToLane =
            rdCmp01.firstOrNull { it.getTag().toString().split('@').last().split(':').first() == roadID.toString() }
        roadToLane?.run {
            val roadOrientation = this.getColor()
            val roadImage = this.getWidth()
            setWidth(RoadDimens.selectedLaneSurveyRoadWidth)
            this.setColor(requireContext().getColor(R.color.road_selected))

            val initialPointMarker = MapUtility.addMarker(map, getPoints().first(), R.drawable.lane, false, Pair(0.5f, 0.5f))
            val finalPointMarker = MapUtility.addMarker(map, getPoints().last(), R.drawable.lane, false, Pair(0.5f, 0.5f))

            if (null != initialPointMarker && null != finalPointMarker) {
                val laneSegmentNode = LaneSegmentNode(
                    initialPointMarker,
                    finalPointMarker,
                    null,
                    null,
                    laneID,
                    roadImage,
                    this.getPattern()?.let { ArrayList(it) },
                    roadOrientation
                )

                setPattern(null)
                if (topInsertion) {
                    val newMap = linkedMapOf(roadID to laneSegmentNode).also { it.putAll(selectedRoadSegments) }
                    selectedRoadSegments = newMap
                } else {
                    selectedRoadSegments[roadID] = laneSegmentNode
                }
            }
        }

        selectedRoadSegments.forEach { (t, u) ->
            Timber.d("Lane map index($t): ${u.leftNodeID} == ${u.rightNodeID}")
        }
        if (autoRestore) {
            restoreLaneSurveyRoadsToUserDrivenRoads()
        }
    }

    internal fun clearLaneSurvey() {
        if(clearLaneSurveyOperationalData()) {
            isLaneSegmentDeletionStart = false
            isLaneSegmentAdditionStart = false
            binding.imageView2.visibility = View.GONE
            binding.cardView.visibility = View.GONE
        }
    }

    private fun clearLaneSurveyOperationalData(segmentColorValue: Int? = null): Boolean {
        return try {
            Timber.d("Attempting to clear the lane survey data...")
            Timber.e("Checking1... ${MapLayerController.layerRegistry[1]}}")
            selectedRoadSegments.forEach { (t, segmentNode) ->
                Timber.d("Removing markers for road ID: $t")
                val roadData = getUserDrivenRoad().firstOrNull { it.getTag().toString().split('@').last().split(':').first() == t.toString() }
                segmentNode.initialPointMarker.remove()
                segmentNode.finalPointMarker.remove()
                val isFromDB = roadData?.getTag().toString().split(':').last() == "null"
                val activeLayers = viewModel.selectedMapLayers.getValue()
                val isMarketingLayerOn = activeLayers?.any { it.filterId == MapDrawablesType.LANE_USER_DRIVEN_MARKETING.id } == true

                roadData?.setWidth(if(isMarketingLayerOn && !isFromDB) RoadDimens.laneSurveyRoadWidth else segmentNode.width)
                roadData?.setPattern(if(!isMarketingLayerOn || isFromDB) segmentNode.pattern?.filterIsInstance<PatternItem>() else null)
                roadData?.setColor(segmentColorValue ?: segmentNode.segmentColorValue)
            }
            Timber.e("Checking2... ${MapLayerController.layerRegistry}")
            selectedRoadSegments.clear()
            Timber.d("Cleared the lane survey data...")
            true
        } catch (err: Exception) {
            Timber.e(err)
            false
        }
    }

    private fun clearMissingRoadOperationalData() {
        operationalRoadMarkers.forEach {
            it.remove()
        }
        operationalRoadMarkers.clear()

        operationalRoadLine?.remove()
        operationalRoadLine = null

        operationalRoadCircle?.remove()
        operationalRoadCircle = null

        currentOperationType.postValue(null)
        selectedMissingRoad()?.setClickable(true)
        selectedMapObjID = "null"

        binding.floatingActionButton13.visibility = View.GONE
        binding.floatingActionButton7.visibility = View.GONE
        mapLayerController.setLayersEnabled(true)
    }

    private fun addMissingRoadLayerOverMap(latLng: LatLng) {
        val markerColorCode =
            if (viewModel.currentUserSurveyType == SurveyType.MARKETING) "#FC8585" else "#EAB6D5"
        val mapLineColorCode =
            if (viewModel.currentUserSurveyType == SurveyType.MARKETING) "#60FC8585" else "#60EAB6D5"
        val marker = MapUtility.addMarker(map, latLng, R.drawable.ic_marker_red, false, null)

        val circle = CircleOptions().apply {
            center(latLng)
            strokeColor(0)
            fillColor(Color.parseColor(mapLineColorCode))
            radius(missingRoadValidationValue.second.div(2))
        }.let {
            map.addCircle(it)
        }

        val lineCoordinatesList = operationalRoadMarkers.map { it.getPosition() }.plus(latLng)
        val line = PolylineOptions().apply {
            addAll(lineCoordinatesList)
            color(Color.parseColor(markerColorCode))
            clickable(false)
        }.let {
            map.addPolyline(it)
        }

        if (null != marker) {
            operationalRoadMarkers.add(marker)
            operationalRoadCircle = circle

            line.setPattern(
                listOf(
                    Gap(20f),
                    Dash(20f),
                    Gap(20f),
                    Dash(20f)
                )
            )

            operationalRoadLine = line
        }
    }

    private fun anyMajorDialogVisible(): Boolean {
        for (tag in fragmentTags) {
            val f = childFragmentManager.findFragmentByTag(tag)
            val visible = when (f) {
                is BottomSheetDialogFragment -> f.dialog?.isShowing == true
                is DialogFragment -> f.dialog?.isShowing == true
                else -> f != null && f.isAdded && f.isVisible
            }
            if (visible) return true
        }
        return false
    }

    private fun applyMarkerRelocationRestriction(marker: Marker, location: LatLng, geoFenceRadius: Float = 50f) {
        val position = marker.getPosition()
        if (!isWithinGeofence(position, location)) {
            val nearestValidPoint = getNearestPointWithinGeofence(position, location)
            marker.setPosition(nearestValidPoint)
            Timber.d("Marker repositioned within geofence boundary after drag end.")
        }
    }

    private fun cancelImageSyncWork() {
        val context = requireContext()
        WorkManager.getInstance(context)
            .cancelUniqueWork("ImageSyncWork")
    }

    private fun createDialogForGettingMarkerLocation(layerType: AddNwLayerType) {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(getString(R.string.info))
            setMessage(getString(R.string.to_place_a_marker_please_long_press_on_the_map))
            setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                // The operation type is set only after OK is pressed, so dismissing the dialog any
                // other way leaves no placement mode active.
                currentOperationType.postValue(layerType)
                if (layerType == AddNwLayerType.BUILDING) {
                    selectedMapObjID = EntityType.BUILDING.value + '_' + LayerType.MISSING.value + '_' + layerOwnerId()
                    Timber.d("DialogForGetting : selectedMapObjID - $selectedMapObjID , current -${
                        layerOwnerId()
                    }")
                    binding.floatingActionButton7.visibility = View.VISIBLE
                } else if (layerType == AddNwLayerType.MISSING_ROAD) {
                    binding.floatingActionButton7.visibility = View.VISIBLE
                    mapLayerController.setMissingLayersVisible(false)
                    val title = getString(R.string.plan_missing_road)
                    // replace swaps every occurrence of "30" in the resource text, not just the
                    // distance figure.
                    val message = getString(R.string.missing_road_placement_info).replace(
                        "30",
                        missingRoadValidationValue.second.toString()
                    )

                    CustomDialogFragment.newInstance(
                        R.drawable.ic_surveyor_selection_info,
                        title,
                        message,
                        getString(R.string.cancel_label),
                        getString(R.string.ok),
                        false,
                        {
                            showFragmentToastMessage(
                                getString(R.string.missing_road_placement_info_full).replace(
                                    "30",
                                    missingRoadValidationValue.second.toString()
                                ),
                                false
                            )
                        },
                        {}
                    ).show(childFragmentManager, "MissingRoadInfoDialog")
                }
            }
        }.create().show()
    }

    private fun createHousePin(
        markerLocation: LatLng,
        randomID: Long
    ) {
        val markerHouseAccess =
            navigationAuthenticator.userNavigation.contains("HINY2534T11821YL")
        val markerLocationValidation: Boolean =
            validateOperation("ZWUJHV", getString(R.string.marker_location_status), 50.0)

        // Both the allowed code and the location validation must pass. Otherwise the method does
        // nothing and gives no message.
        if (markerLocationValidation && markerHouseAccess) {
            if (currentOperationType.getValue() != null) {
                mapLayerController.setMissingLayersVisible(true)
            }
            // Clearing the operation type ends placement mode. Missing layers are shown again only
            // when an operation had been active.
            currentOperationType.postValue(null)
            val layerType = LayerType.MISSING
            val iconNameTag =
                EntityType.HOUSE_PIN.value + '_' + layerType.value + '_' + layerOwnerId()
            val iconDrawableResID: Int =
                Utility.getDrawableIdByName(iconNameTag)
            val context = FTTHApplication.getAppContext()
            val markerIconFactory = IconGenerator(context)
            markerIconFactory.setBackground(
                FTTHApplication.getAppContext().getDrawable(iconDrawableResID)
            ).also {
                markerIconFactory.setTextAppearance(
                    context, R.style.MarkerCustomLabel
                )
            }

            val markerOptions2 = MarkerOptions().apply {
                position(markerLocation)
                icon(BitmapDescriptorFactory.fromBitmap(markerIconFactory.makeIcon(" ")))
                draggable(true)
                anchor(.5f, 1.0f)
            }

            val missingHousePin = map.addMarker(markerOptions2)

            if (missingHousePin != null) {
                if (isLocationValid(missingHousePin.getPosition())) {
                    val deleteBtnStr: String = getString(R.string.delete)
                    binding.appCompatButton2.setText(deleteBtnStr)
                    changeDeleteButtonRole()
                    // Tag format is entity_layer_surveyorId@randomID, so the same randomID links
                    // the map pin to the database record added below.
                    missingHousePin.setTag(
                        EntityType.HOUSE_PIN.value + '_' + layerType.value + '_' + layerOwnerId() + '@' + randomID
                    )
                    selectedMapObjID = missingHousePin.getTag().toString()
                    selectedMapObjLatLng = missingHousePin.getPosition()

                    when (viewModel.currentUserSurveyType) {
                        SurveyType.BUILDING -> {}
                        SurveyType.GROUND -> {}
                        SurveyType.MARKETING -> {
                            Timber.tag("AddNwLayerType")
                            Timber.e("HousePin Marketing Missing")
                            mapLayerController.marketingMissingHousePins.add(missingHousePin)
                        }

                        SurveyType.PLANNING -> {
                            Timber.tag("AddNwLayerType")
                            Timber.e("HousePin Planning Missing")
                            mapLayerController.planningMissingHousePins.add(missingHousePin)
                        }

                        else -> {}
                    }

                    viewModel.addMissingHousePinInDB(randomID, missingHousePin.getPosition())

                    map.setOnMarkerClickListener(this)
                    map.setOnMarkerDragListener(this)
                    validateHousePinForm(true)
                } else {
                    missingHousePin.remove()
                    showFragmentToastMessage(
                        "you_are_outside_the_polygon_area",
                        true
                    )
                }
            } else {
                showFragmentToastMessage(
                    "you_are_outside_the_polygon_area",
                    true
                )
            }
        }
    }

    private fun createLocalImageSyncPeriodicTimer() {
        val localImageSyncProcessTime: Int =
            viewModel.getMasterDataValidation(
                "LIPSYT",
                2.0
            ).first.toInt()

        syncLocalImageTimer?.cancel()
        syncLocalImageTimer = Timer()
        // delay and period are given in minutes
        syncLocalImageTimer?.schedule(
            ImageSyncTimerTask(Ref.IntRef(), this),
            localImageSyncProcessTime * 60 * 1000L,
            localImageSyncProcessTime * 60 * 1000L
        )
    }

    private fun createMemoryInfoTimer() {
        memoryInfoTimer = Timer()

        // checkMemory runs on the Timer thread every 2000 ms after an initial 2000 ms delay.
        memoryInfoTimer?.schedule(object : TimerTask() {
            override fun run() {
                checkMemory()
            }
        }, 2000, 2000) // Update every 2 seconds
    }

    private fun createMissingBuilding(allLatLng: MutableList<LatLng>): Job? {
        var buildingJob: Job? = null
        try {
            // The ID is in the range 0 until Int.MAX_VALUE. It becomes the suffix after '@' in the
            // polygon tag and is also passed to addBuildingInVision.
            val randomID = Random.nextInt(Int.MAX_VALUE)
            val buildingCreationMissingPolygon = map.addPolygon(
                PolygonOptions().apply { addAll(allLatLng) }
            )
            buildingCreationMissingPolygon.setTag(EntityType.BUILDING.value + '_' + LayerType.MISSING.value + '_' + viewModel.currentUserSurveyType.surveyName + '@' + randomID)
            selectedMapObjID = buildingCreationMissingPolygon.getTag().toString()
            buildingCreationMissingPolygon.setClickable(true)
            buildingCreationMissingPolygon.setStrokeColor(
                requireContext().getColor(R.color.polygon_stroke_color)
            )
            buildingCreationMissingPolygon.setFillColor(
                Color.parseColor(
                    if (viewModel.currentUserSurveyType == SurveyType.MARKETING) {
                        "#FFB1B1"
                    } else {
                        "#EBD3E1"
                    }
                )
            )
            buildingCreationMissingPolygon.setStrokeWidth(10f)

            // A BUILDING survey type adds the polygon to no controller list.
            when (viewModel.currentUserSurveyType) {
                SurveyType.BUILDING -> {}
                SurveyType.GROUND -> mapLayerController.thirdMissingBuildings.add(buildingCreationMissingPolygon)
                SurveyType.MARKETING -> mapLayerController.marketingMissingBuildings.add(
                    buildingCreationMissingPolygon
                )

                SurveyType.PLANNING -> mapLayerController.planningMissingBuildings.add(
                    buildingCreationMissingPolygon
                )

                else -> {}
            }
            map.setOnPolygonClickListener(this)
            // Each marker is removed from the map before the list is cleared; clearing first would
            // drop the only references to them.
            buildingCreationMarkers.getValue()?.forEach { marker ->
                marker.remove()
            }
            buildingCreationMarkers.getValue()?.clear()

            val allPoints = buildingCreationMissingPolygon.getPoints()

            viewModel.addBuildingInVision(
                allPoints, randomID.toLong()
            )
            buildingJob = viewModel.prepareBuildingData(selectedMapObjID, true)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return buildingJob
    }

    private fun createMissingRoad(latLng: LatLng) {
        val maxLimit: Double = viewModel.getMasterDataValidation(
            "MMRDLM",
            200.0
        ).first
        // Sum of segment lengths along the existing markers plus the new point. For markers 0 m
        // and 10 m apart and a new point 15 m further on, the sum is 10 + 15 = 25.
        var lineDistance = 0.0
        if (operationalRoadMarkers.size >= 1) {
            val allPolyPoints = operationalRoadMarkers.map { it.getPosition() }.toMutableList()
            allPolyPoints.add(latLng)
            for (i in allPolyPoints.indices) {
                if (i < allPolyPoints.size - 1) {
                    lineDistance += MapUtility.distance(
                        allPolyPoints[i],
                        allPolyPoints[i + 1]
                    )
                }
            }
            // The button appears only once at least one marker exists.
            binding.floatingActionButton13.visibility = View.VISIBLE
        }
        // With no markers yet, the first point is placed with no distance checks.
        if (operationalRoadMarkers.isEmpty()) {
            addMissingRoadLayerOverMap(latLng)
        } else if (operationalRoadCircle != null && MapUtility.distance(
                operationalRoadCircle!!.getCenter(),
                latLng
            ) < operationalRoadCircle!!.getRadius()
        ) {
            if (lineDistance <= missingRoadValidationValue.first) {
                operationalRoadCircle?.remove()
                operationalRoadCircle = null
                operationalRoadLine?.remove()
                operationalRoadLine = null
                addMissingRoadLayerOverMap(latLng)
            } else if (lineDistance > missingRoadValidationValue.first && lineDistance < maxLimit) {
                if (!isFirstDistanceLimitReached) {

                    val title = getString(R.string.sufficiency_limit_title)
                    // Every "100" in the resource text is replaced by the first threshold.
                    val message = getString(R.string.sufficiency_limit_message).replace(
                        "100",
                        missingRoadValidationValue.first.toString()
                    )
                    CustomDialogFragment.newInstance(
                        R.drawable.ic_sufficiency_limit,
                        title,
                        message,
                        getString(R.string.continue_label),
                        getString(R.string.submit_label),
                        true,
                        {
                            if (operationalRoadMarkers.size > 1) {
                                submitMissingRoadData()
                            }
                        },
                        {
                            isFirstDistanceLimitReached = true
                        }
                    ).show(childFragmentManager, "MissingRoadFirstLimitDialog")
                } else {
                    operationalRoadCircle?.remove()
                    operationalRoadCircle = null
                    operationalRoadLine?.remove()
                    operationalRoadLine = null
                    addMissingRoadLayerOverMap(latLng)
                }
            } else if (lineDistance >= maxLimit) {

                val title = getString(R.string.sufficiency_limit_title)

                // Every "200" in the resource text is replaced by maxLimit as a Double, for
                // example "200.0".
                val message = getString(R.string.sufficiency_second_limit_message).replace(
                    "200", maxLimit.toString()
                )

                CustomDialogFragment.newInstance(
                    R.drawable.ic_sufficiency_limit,
                    title,
                    message,
                    "",
                    getString(R.string.submit_label),
                    false,
                    {
                        if (operationalRoadMarkers.size > 1) {
                            submitMissingRoadData()
                        }
                    },
                    {}
                ).show(childFragmentManager, "MissingRoadSecondLimitDialog")
            }
        } else {

            val title = getString(R.string.proximity_limit_title)
            val message =
                "Your distance from previous marker\n" +
                        "to new marker should be within 30m."
            CustomDialogFragment.newInstance(
                R.drawable.ic_surveyor_selection_info,
                title,
                message,
                getString(R.string.cancel_label),
                getString(R.string.ok),
                false,
                {},
                {}
            ).show(childFragmentManager, "MissingRoadMaxLimitDialog")
        }
    }

    fun createPopupText(roadObject: VisionRoad?): String {
        // roadObject must be non-null; !! throws NullPointerException otherwise. A blank or
        // whitespace-only type is shown as "Street".
        val type = if (roadObject!!.getRoadData().road_type.toString().trim().length == 0) {
            "Street"
        } else {
            roadObject.getRoadData().road_type
        }
        var roadPopup = "Road Information:, Road Type: " + type
        val roadWidth = roadObject.getRoadData().road_width_mt
        if (roadWidth != null) {
            val roadWidthMt = roadWidth.toDouble()
            try {
                // At most two decimals, with trailing zeros dropped: 3.456 gives "3.46" and 4.0
                // gives "4".
                val df = DecimalFormat("#.##")
                val formattedWidth = df.format(roadWidthMt)

                roadPopup += ", Road Width (mt): $formattedWidth"
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        return roadPopup
    }

    private fun createResumeSurveyPeriodicTimer() {
        // The observer is bound to the view lifecycle, and null values are ignored, so only an
        // explicit true or false starts or stops the timer.
        isSurveyorAutoPaused.observe(viewLifecycleOwner) { isSurveyorAutoPaused ->
            if (isSurveyorAutoPaused != null) {
                if (isSurveyorAutoPaused) {
                    autoResumeSurveyTimer?.cancel()
                    autoResumeSurveyTimer = Timer()
                    val autoResumeTask = ResumeSurveyTimerTask(this)
                    autoResumeSurveyTask = autoResumeTask
                    // The first run comes 1 second after the pause, then it repeats every 10
                    // seconds until the pause ends.
                    autoResumeSurveyTimer?.schedule(autoResumeTask, 1000L, 10000L)
                } else {
                    // A cancelled java.util.Timer cannot be scheduled again, so both references
                    // are cleared and the next pause builds a new Timer.
                    if (autoResumeSurveyTimer != null && autoResumeSurveyTask != null) {
                        autoResumeSurveyTask?.cancel()
                        autoResumeSurveyTimer?.cancel()
                        autoResumeSurveyTask = null
                        autoResumeSurveyTimer = null
                    }
                }
            }
        }

    }

    private fun createStartPoint() {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val location = fusedLocationClient?.getCurrentLocationSuspend()
                if (location == null) {
                    Timber.e("Location is null")
                    return@launch
                }
                if (viewModel.kmlPolygonOptions == null) return@launch
                if (!isLocationInPolygonRange(location.toLatLng()).first) return@launch

                // The cached start and end points are refreshed even when a start point already
                // exists and the function returns early.
                val startPointData = viewModel.getStartEndPoint("START")
                initialStartPoint = startPointData?.initialLatLng
                initialEndPoint = viewModel.getStartEndPoint("END")?.initialLatLng
                if (startPointData != null) return@launch
                // This flag is set before the insert, so at most one start point is created per
                // view model, even if this runs again before the database write finishes.
                if (viewModel.isUserInitLocationFetched) return@launch
                if (!isSurveyorUser()) return@launch
                viewModel.isUserInitLocationFetched = true
                val startPoint = createNewStartEndPointEntity(
                    viewModel.currentUserID.toString(),
                    viewModel.orderID!!,
                    Random.nextInt(Integer.MAX_VALUE).toString(),
                    viewModel.currentUserSurveyType.id,
                    location.toLatLng(),
                    location.toLatLng(),
                    System.currentTimeMillis(),
                    System.currentTimeMillis(),
                    "START"
                )
                viewModel.addStartEndPointInDB(startPoint)
                // This is stored as "lat,lng", the same form as initialLatLng.
                initialStartPoint =  "${location.latitude},${location.longitude}"
                showLongFragmentToast("Start point set! You can drag the marker within 50 meters of your current location.")
            } catch (e: Exception) {
                showLongFragmentToast("$e, Error fetching location or storing endpoint")
                Timber.e(e, "Error fetching location or storing endpoint")
            }
        }

    }

    private fun createSyncPeriodicTimer() {
        val (syncTime, _) = viewModel.getMasterDataValidation("IMPSYT", 7.0)

        syncDataTimer?.cancel()
        syncDataTimer = Timer().also {
            it.schedule(object : TimerTask() {
                override fun run() {
                    // This runs on the Timer thread, and requireContext() throws if the fragment
                    // is detached at that moment.
                    viewModel.onEvent(
                        SurveyorEvents.TriggerSyncDataEvent(
                            requireContext()
                        )
                    )
                }
            }, syncTime.toInt() * 60 * 1000L, syncTime.toInt() * 60 * 1000L)
        }
    }

    //Call this function to delete countable Latlongs from the list
    internal fun deleteItems(latLongList: MutableSet<Location>?, itemsCnt: Int) {
        try {
            // Nothing is removed unless the set holds at least itemsCnt entries. A partial delete
            // never happens.
            if (!latLongList.isNullOrEmpty() && latLongList.size >= itemsCnt) {
                for (i in 0 until itemsCnt) {
                    // This removes the first element in the set's iteration order, once per pass.
                    latLongList.remove(latLongList.elementAt(0))
                    Timber.tag("inside delete items")
                    Timber.d(latLongList.size.toString())
                }
            }
        } catch (e: java.lang.Exception) {
            // Failures are only logged, so the caller cannot tell whether anything was deleted.
            Timber.e(e)
        }
    }

    internal fun deleteLaneSurveyDialog(roadID: Long, laneID: Long, polyline: Polyline) {
        val dialog = CustomDialogFragment.newInstance(
            iconId = 0,
            titleText = getString(R.string.confirm_delete),
            subTitleText = getString(R.string.do_you_want_to_delete_all_items_on_click_done),
            positiveButtonText = getString(R.string.done),
            cancelButtonEnabled = true,
            positiveAction = {
                if (selectedRoadSegments.isNotEmpty()) {
                    val roadSegmentList =
                        viewModel.deleteLaneSurveyRoadSegments(laneID, listOf(roadID))
                    val surveyTypeValue = polyline.getTag().toString().toSurveyType().id
                    lifecycleScope.launch {
                        DeleteLaneSurveyDialogLauncher(
                            fragment = this@SurveyorFragment,
                            surveyId = roadID,
                            laneIndex = surveyTypeValue,
                            laneData = roadSegmentList,
                            polyline = polyline
                        )()
                    }
                }
            },
            negativeAction = {
                polyline.setWidth(RoadDimens.selectedLaneSurveyRoadWidth)
                polyline.setColor(requireContext().getColor(R.color.orange))

                isLaneSegmentDeletionStart = false
                clearLaneSurveyOperationalData()
            }
        ,
            negativeButtonText = null)
        dialog.show(childFragmentManager, "ConfirmDeleteLaneSurveyDialog")
    }

    internal suspend fun deleteLinkedMarker(id: Long) {
        // A null or empty marker list leaves nothing to update. Each linked marker is updated with
        // false.
        val linkedMarker = viewModel.getFatDetails(id.toString())?.linkedMarker
            ?.takeIf {
                !it.isNullOrEmpty()
            }

        linkedMarker?.forEach { marker ->
            updateLinkedMarker(marker.id, id.toString(), false)
        }
    }

    private fun deleteMapDrawables() {
        try {
            // The first segment of the object id is the symbol, the last one carries the entity id
            val symbolId = selectedMapObjID.split('_').first()
            val lastPart = selectedMapObjID.split('@').last()
            val rpSubstringId = if (lastPart.contains(':')) lastPart.split(':').first() else lastPart
            val deletedId = rpSubstringId.toLongOrDefault(0L)
            // Layer type id sent along with the delete event
            var ids: Int? = null

            fun handleEndOps() {
                try {
                    showFragmentToastMessage("delete_map_item", true)
                    viewModel.onEvent(
                        SurveyorEvents.TriggerDeleteEntityEvent(
                            this.requireContext(),
                            deletedId.toString(),
                            ids.toString(), navArgs.orderID ?: "", symbolId
                        )
                    )
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            when {
                selectedMapObjID.contains(MapDrawablesType.FAT_VISION_PLANNING.id) -> {
                    ids = 3
                    val finalDeletedID = deletedId
                    lifecycleScope.launch {
                        deleteLinkedMarker(finalDeletedID)
                        viewModel.deleteFatFormDetails(finalDeletedID)
                    }
                    handleEndOps()
                }

                !selectedMapObjID.contains(MapDrawablesType.FAT_USER_DRIVEN_PLANNING.id).not() -> {
                    try {
                        lifecycleScope.launch {
                            val ref = Ref.ObjectRef<Int?>()
                            deleteUserDrivenFatData(ref, deletedId)
                            ids = ref.element
                            handleEndOps()
                        }
                    } catch (e: Exception) {
                        Timber.tag("DeleteMapDrawable")
                        Timber.e(
                            e, "Error occurred while handling map item removal for ID: $selectedMapObjID"
                        )
                    }
                }

                selectedMapObjID.contains(MapDrawablesType.FAT_MISSING_PLANNING.id) -> {
                    val isMapItemRemoved =
                        removeMapItem(getMapLayerController().missingFatPlanningItems, selectedMapObjID)
                    removeMapItem(
                        getMapLayerController().userDrivenFatPlanningItems,
                        selectedMapObjID.replace("missing", "user")
                    )
                    MapLayerController.markerOptionsBySurveyType[2]?.remove(
                        selectedMapObjID.replace("missing", "user")
                    )
                    ids = 3

                    if (isMapItemRemoved) {
                        val finalDeletedID = deletedId
                        lifecycleScope.launch {
                            deleteLinkedMarker(finalDeletedID)
                            viewModel.deleteVisionFatBox(finalDeletedID)
                            viewModel.deleteFatFormDetails(deletedId)
                        }
                        handleEndOps()
                        return
                    }
                    handleEndOps()

                }

                selectedMapObjID.contains(MapDrawablesType.TENTATIVE_ODF_MISSING_PLANNING.id) || selectedMapObjID.contains(
                    MapDrawablesType.TENTATIVE_ODF_USER_DRIVEN_PLANNING.id
                ) -> {
                    val isMapItemRemoved =
                        removeMapItem(getMapLayerController().missingTentativeOdfPlanningItems, selectedMapObjID)

                    val isUserDrivenMapItemRemoved =
                        removeMapItem(getMapLayerController().userDrivenTentativeOdfPlanningItems, selectedMapObjID)

                    ids = 4
                    lifecycleScope.launch {
                        deleteTentativeOdfData(deletedId, Ref.ObjectRef<Int?>().apply { element = ids }, isUserDrivenMapItemRemoved, isMapItemRemoved)
                    }
                    handleEndOps()
                }

                selectedMapObjID.contains(MapDrawablesType.POLE_MISSING_PLANNING.id) || selectedMapObjID.contains(
                    MapDrawablesType.POLE_USER_DRIVEN_PLANNING.id
                ) -> {
                    val isMapItemRemoved =
                        removeMapItem(getMapLayerController().missingPolePlanningItems, selectedMapObjID)
                    val isUserDrivenMapItemRemoved =
                        removeMapItem(getMapLayerController().userDrivenPolePlanningItems, selectedMapObjID)

                    ids = 5
                    lifecycleScope.launch {
                        deletePoleData(deletedId, Ref.ObjectRef<Int?>().apply { element = ids }, isUserDrivenMapItemRemoved, isMapItemRemoved)

                    }
                    handleEndOps()
                }

                selectedMapObjID.contains(MapDrawablesType.OTB_MISSING_PLANNING.id) || selectedMapObjID.contains(
                    MapDrawablesType.OTB_USER_DRIVEN_PLANNING.id
                ) -> {
                    val isMapItemRemoved =
                        removeMapItem(getMapLayerController().missingOtbPlanningItems, selectedMapObjID)
                    val isUserDrivenMapItemRemoved =
                        removeMapItem(getMapLayerController().userDrivenOtbPlanningItems, selectedMapObjID)

                    ids = 8
                    if (isUserDrivenMapItemRemoved || isMapItemRemoved) {
                        viewModel.deleteOtbForm(deletedId)
                    }
                    handleEndOps()
                }

                selectedMapObjID.contains(MapDrawablesType.MANHOLE_MISSING_PLANNING.id) || selectedMapObjID.contains(
                    MapDrawablesType.MANHOLE_USER_DRIVEN_PLANNING.id
                ) -> {
                    val isMapItemRemoved =
                        removeMapItem(getMapLayerController().missingManholePlanningItems, selectedMapObjID)
                    val isUserDrivenMapItemRemoved =
                        removeMapItem(getMapLayerController().userDrivenManholePlanningItems, selectedMapObjID)

                    ids = 9
                    lifecycleScope.launch {

                        deleteManholeData(deletedId, Ref.ObjectRef<Int?>().apply { element = ids }, isUserDrivenMapItemRemoved, isMapItemRemoved)
                    }
                    handleEndOps()
                }

                selectedMapObjID.contains(MapDrawablesType.HANDHOLE_MISSING_PLANNING.id) || selectedMapObjID.contains(
                    MapDrawablesType.HANDHOLE_USER_DRIVEN_PLANNING.id
                ) -> {
                    val isMapItemRemoved =
                        removeMapItem(getMapLayerController().missingHandholePlanningItems, selectedMapObjID)
                    val isUserDrivenMapItemRemoved =
                        removeMapItem(getMapLayerController().userDrivenHandholePlanningItems, selectedMapObjID)

                    ids = 10
                    lifecycleScope.launch {
                        deleteHandholeData(deletedId, Ref.ObjectRef<Int?>().apply { element = ids }, isUserDrivenMapItemRemoved, isMapItemRemoved)
                    }
                    handleEndOps()
                }

                selectedMapObjID.contains(MapDrawablesType.ROAD_CLOSURE_MISSING_MARKETING.id) || selectedMapObjID.contains(
                    MapDrawablesType.ROAD_CLOSURE_USER_DRIVEN_MARKETING.id
                ) -> {
                    val isMapItemRemoved =
                        removeMapItem(getMapLayerController().missingRoadClosureMarketingItems, selectedMapObjID)
                    val isUserDrivenMapItemRemoved =
                        removeMapItem(getMapLayerController().userDrivenRoadClosureMarketingItems, selectedMapObjID)

                    ids = 11
                    lifecycleScope.launch {
                        viewModel.deleteRoadClosureForm(deletedId)
                    }
                    handleEndOps()
                }

                selectedMapObjID.contains(MapDrawablesType.ROAD_CLOSURE_MISSING_PLANNING.id) || selectedMapObjID.contains(
                    MapDrawablesType.ROAD_CLOSURE_USER_DRIVEN_PLANNING.id
                ) -> {
                    val isMapItemRemoved =
                        removeMapItem(getMapLayerController().missingRoadClosurePlanningItems, selectedMapObjID)
                    val isUserDrivenMapItemRemoved =
                        removeMapItem(getMapLayerController().userDrivenRoadClosurePlanningItems, selectedMapObjID)

                    ids = 11
                    lifecycleScope.launch {
                        viewModel.deleteRoadClosureForm(deletedId)
                    }
                    handleEndOps()
                }

                selectedMapObjID.contains(MapDrawablesType.ROAD_MARKER_MISSING_PLANNING.id) || selectedMapObjID.contains(
                    MapDrawablesType.ROAD_MARKER_USER_DRIVEN_PLANNING.id
                ) -> {
                    val isMapItemRemoved =
                        removeMapItem(getMapLayerController().missingRoadMarkerPlanningItems, selectedMapObjID)
                    val isUserDrivenMapItemRemoved =
                        removeMapItem(getMapLayerController().userDrivenRoadMarkerPlanningItems, selectedMapObjID)

                    ids = 1

                    if (isUserDrivenMapItemRemoved || isMapItemRemoved) {
                        viewModel.deleteUserDrivenAddedMarker(markerId = deletedId)
                    }

                    binding.floatingActionButton8.visibility = View.GONE
                    handleEndOps()
                }

                selectedMapObjID.contains(MapDrawablesType.OLT_VISION_PLANNING.id) -> {
                    lifecycleScope.launch {
                        viewModel.deleteBuildingByID(selectedMapObjID, requireContext())
                    }
                    ids = 2
                    handleEndOps()
                    return
                }

                selectedMapObjID.contains(MapDrawablesType.BUILDING_VISION_MARKETING.id) || selectedMapObjID.contains(
                    MapDrawablesType.BUILDING_VISION_PLANNING.id
                ) -> {
                    handleEndOps()
                }

                selectedMapObjID.contains(MapDrawablesType.BUILDING_USER_DRIVEN_MARKETING.id) -> {
                    try {
                        lifecycleScope.launch {
                            val ref = Ref.ObjectRef<Any?>()
                            DeleteMapDrawablesTask(this@SurveyorFragment, ref, deletedId)()
                            ids = ref.element as Int?
                            handleEndOps()
                        }


                    } catch (e: Exception) {
                        Timber.tag("DeleteMapDrawable")
                        Timber.e(
                            e, "Error occurred while handling map item removal for ID: $selectedMapObjID"
                        )
                        handleEndOps()
                    }
                }

                selectedMapObjID.contains(MapDrawablesType.BUILDING_MISSING_MARKETING.id) -> {
                    ids = 2
                    try {
                        lifecycleScope.launch {
                            removeMapItem(getMapLayerController().missingBuildingMarketingItems, selectedMapObjID)
                            removeMapItem(
                                getMapLayerController().userDrivenBuildingMarketingItems,
                                selectedMapObjID.replace("missing", "user")
                            )
                            val building = viewModel.deleteBuildingByID(selectedMapObjID, requireContext())
                            val buildingSource = building?.buildingData?.source
                            Timber.tag("DeleteMapDrawable")
                            Timber.d("Building source: $buildingSource")
                            ids = 2
                        }

                        handleEndOps()
                    } catch (e: Exception) {
                        Timber.tag("DeleteMapDrawable")
                        Timber.e(
                            e, "Error occurred while handling map item removal for ID: $selectedMapObjID"
                        )
                        handleEndOps()
                    }
                }

                selectedMapObjID.contains(MapDrawablesType.BUILDING_USER_DRIVEN_PLANNING.id) -> {
                    try {
                        lifecycleScope.launch {
                            val ref = Ref.ObjectRef<Int?>()
                            deleteUserDrivenBuildingData(ref, deletedId)
                            ids = ref.element
                            handleEndOps()
                        }


                    } catch (e: Exception) {
                        Timber.tag("DeleteMapDrawable")
                        Timber.e(
                            e,
                            "Error occurred while handling map item removal for ID: $selectedMapObjID"
                        )
                        handleEndOps()
                    }
                }

                selectedMapObjID.contains(MapDrawablesType.BUILDING_MISSING_PLANNING.id) -> {
                    ids = 2
                    try {
                        lifecycleScope.launch {

                            removeMapItem(getMapLayerController().missingBuildingPlanningItems, selectedMapObjID)
                            removeMapItem(
                                getMapLayerController().userDrivenBuildingPlanningItems,
                                selectedMapObjID.replace("missing", "user")
                            )
                            val building = viewModel.deleteBuildingByID(selectedMapObjID, requireContext())
                            val buildingSource = building?.buildingData?.source
                            Timber.tag("DeleteMapDrawable")
                            Timber.d("Building source: $buildingSource")
                            ids = 2
                        }

                        handleEndOps()
                    } catch (e: Exception) {
                        Timber.tag("DeleteMapDrawable")
                        Timber.e(
                            e, "Error occurred while handling map item removal for ID: $selectedMapObjID"
                        )
                        handleEndOps()
                    }
                }

                selectedMapObjID.contains(MapDrawablesType.HOUSE_PIN_USER_DRIVEN_MARKETING.id) || selectedMapObjID.contains(
                    MapDrawablesType.HOUSE_PIN_MISSING_MARKETING.id
                ) -> {
                    Timber.tag("deleteMapDra")
                    Timber.e("deleteMapDra: HousePin Marketing: selected: $selectedMapObjID")
                    val isUserDrivenRemoved =
                        removeMapItem(getMapLayerController().userDrivenHousePinMarketingItems, selectedMapObjID)
                    val isMissingRemoved =
                        removeMapItem(getMapLayerController().missingHousePinMarketingItems, selectedMapObjID)

                    ids = 12

                    if (isUserDrivenRemoved || isMissingRemoved) {
                        viewModel.deleteHousePinForm(deletedId)
                    }

                    binding.floatingActionButton8.visibility = View.GONE
                    handleEndOps()

                }

                selectedMapObjID.contains(MapDrawablesType.HOUSE_PIN_USER_DRIVEN_PLANNING.id) || selectedMapObjID.contains(
                    MapDrawablesType.HOUSE_PIN_MISSING_PLANNING.id
                ) -> {

                    Timber.tag("deleteMapDra")
                    Timber.e("deleteMapDra: HousePin Planning: selected: $selectedMapObjID")
                    val isUserDrivenRemoved =
                        removeMapItem(getMapLayerController().userDrivenHousePinPlanningItems, selectedMapObjID)
                    val isMissingRemoved =
                        removeMapItem(getMapLayerController().missingHousePinPlanningItems, selectedMapObjID)

                    ids = 12

                    if (isUserDrivenRemoved || isMissingRemoved) {
                        viewModel.deleteHousePinForm(deletedId)
                    }

                    binding.floatingActionButton8.visibility = View.GONE
                    handleEndOps()

                }

                selectedMapObjID.contains(MapDrawablesType.ROAD_USER_DRIVEN_MARKETING.id) || selectedMapObjID.contains(
                    MapDrawablesType.ROAD_MISSING_MARKETING.id
                ) -> {

                    Timber.tag("deleteMapDra")
                    Timber.e("deleteMapDra: Marketing Road: selected: $selectedMapObjID")
                    val isUserDrivenRemoved =
                        removeMapItem(getMapLayerController().userDrivenRoadMarketingItems, selectedMapObjID)
                    val isMissingRemoved =
                        removeMapItem(getMapLayerController().missingRoadMarketingItems, selectedMapObjID)
                    Timber.tag("deleteMapDra")
                    Timber.e(
                        "deleteMapDra: Marketing Road: selected: $selectedMapObjID , isUserDrivenRemoved: " +
                                "$isUserDrivenRemoved, isMissingRemoved: $isMissingRemoved"
                    )

                    ids = 1

                    if (isUserDrivenRemoved || isMissingRemoved) {
                        viewModel.deleteMissingRoad(deletedId)
                    }

                    binding.floatingActionButton8.visibility = View.GONE
                    handleEndOps()

                }

                selectedMapObjID.contains(MapDrawablesType.ROAD_USER_DRIVEN_PLANNING.id) || selectedMapObjID.contains(
                    MapDrawablesType.ROAD_MISSING_PLANNING.id
                ) -> {

                    Timber.tag("deleteMapDra")
                    Timber.e("deleteMapDra: Road Planning selected: $selectedMapObjID")
                    val isUserDrivenRemoved =
                        removeMapItem(getMapLayerController().userDrivenRoadPlanningItems, selectedMapObjID)
                    val isMissingRemoved =
                        removeMapItem(getMapLayerController().missingRoadPlanningItems, selectedMapObjID)
                    Timber.tag("deleteMapDra")
                    Timber.e(
                        "deleteMapDra: Planning Road: selected: $selectedMapObjID , isUserDrivenRemoved: " +
                                "$isUserDrivenRemoved, isMissingRemoved: $isMissingRemoved"
                    )

                    ids = 1

                    if (isUserDrivenRemoved || isMissingRemoved) {
                        viewModel.deleteMissingRoad(deletedId)
                    }

                    binding.floatingActionButton8.visibility = View.GONE
                    handleEndOps()

                }

                else -> {
                    handleEndOps()
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    private fun deleteNetworkElementsDialog() {
        CustomDialogFragment.newInstance(
            iconId = R.drawable.ic_sufficiency_limit,
            titleText = getString(R.string.title_delete_nw_elements),
            subTitleText = getString(R.string.msg_nw_elements),
            positiveButtonText = getString(R.string.delete_label),
            negativeButtonText = getString(R.string.cancel),
            cancelButtonEnabled = true,
            positiveAction = {
                binding.cardView.visibility = View.GONE
                deleteMapDrawables()
            },
            negativeAction = { }
        ).show(childFragmentManager, "ConfirmDeleteNwElementDialog")
    }

    internal fun deletePolylineItems(itemsCnt: Int) {
        Timber.i("inside delete items $itemsCnt")
        Timber.d(polylineCollection.size.toString())
        if (polylineCollection.isEmpty()) {
            return
        }
        try {
            if (polylineCollection.size >= itemsCnt) {
                for (item in 0 until itemsCnt) {
                    // mutableSetOf keeps insertion order, so this removes the oldest entries
                    // first. For example, 5 entries and itemsCnt 3 leave 2. If itemsCnt is greater
                    // than the size, nothing is removed.
                    val itemToRemove = polylineCollection.elementAt(0)
                    polylineCollection.remove(itemToRemove)
                    Timber.i("inside delete items")
                    Timber.d(polylineCollection.size.toString())
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    internal fun disableViewAfterDelay(view: View) {
        // Cancels any pending hide, so only the latest call's timer can hide a view.
        runnable?.let { handler.removeCallbacks(it) }
        view.visibility = View.VISIBLE
        val hideRunnable = Runnable {
            view.visibility = View.GONE
            removeCircle()
        }
        runnable = hideRunnable
        handler.postDelayed(
            hideRunnable, startSurveyViewAutoHideTimerValue?.first?.toLong() ?: 5000L
        )
    }

    /**
     * Returns Unit when the layer is added or needs no change, and null if anything throws.
     */
    private fun enableMapFilterLayer(filterId: String): Unit? {
        return try {
            val selectedLayer = mapLayerManager.getMapLayerItem(filterId)
            val myLayers: MutableSet<MapLayerItem>? =
                viewModel.selectedMapLayers.value

            // An unknown id or an already-selected layer is a no-op. No event is sent.
            if (selectedLayer == null || myLayers?.contains(selectedLayer) == true) {
                return Unit
            }
            myLayers?.add(selectedLayer)
            // The set is mutated in place, then assigned back so the change is published.
            viewModel.selectedMapLayers.value = myLayers

            viewModel.onEvent(
                SurveyorEvents.TriggerMapLayerStateEvent(
                    requireContext(),
                    selectedLayer,
                    true
                )
            )
            Unit
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    private fun enablePolylineEditing() = lifecycleScope.launch {
        // Every check that can abort comes before any UI or controller change, so a failed
        // selection leaves the screen as it was.
        val missingRoad = selectedMissingRoad()
        if (missingRoad == null){
            showFragmentToastMessage("Invalid road selection. Try again", false)
            Timber.w("enablePolylineEditing : missingRoad not found")
            return@launch
        }
        Timber.i("enablePolylineEditing: Used missing road: points: ${missingRoad.points}")
        val selectRoadKeys = MapLayerKeys.getRoadKeys(selectedMapObjID)
        val roadId = selectRoadKeys?.first
        if (roadId == null){
            Timber.i("enablePolylineEditing: roadId not found")
            return@launch
        }
        val surveyType = missingRoad.tag.toString().toSurveyType()
        binding.imageView2.performClick()
        binding.bottomsheetLaneSurveyControlBinding.root.visibility = View.GONE
        isPolylineEditingInProgress = true
        mapLayerController.setEnabled(false)
        val polylineTag = missingRoad.tag.toString()
        polylineEditingManager.roadId = roadId
        polylineEditingManager.surveyType = surveyType
        polylineEditingManager.layerType = LayerType.MISSING
        val polylineToEdit = polylineEditingManager.googleMap.addPolyline(
            PolylineOptions()
                .color(Color.CYAN)
                .width(13f)
                .clickable(true)
                .addAll(missingRoad.points)
        )
        polylineToEdit.tag = polylineTag
        // The visible region can only be read on the main thread
        Handler(Looper.getMainLooper()).post {
            polylineEditingManager.bounds =
                polylineEditingManager.googleMap.projection.visibleRegion.latLngBounds
        }
        // The manager takes the vertex clicks and drags until the edit is finished
        map.setOnMarkerClickListener(polylineEditingManager)
        map.setOnMarkerDragListener(polylineEditingManager)
        polylineEditingManager.uiChangeListener?.applyUiState(
            b3 = true,
            b4 = false,
            b5 = false,
        )
        val polylinePoints = polylineToEdit.points
        // Editing needs at least three points and a Save state. Otherwise only a label is shown
        // and no markers are created.
        if (polylinePoints.size >= 3) {
            if (polylineEditingManager.editingState == EditingState.Save) {
                polylineEditingManager.markerCollection?.clear()
                polylineEditingManager.editedPolyline = polylineToEdit
                Timber.i("selected polyline name")
                Timber.d(polylineEditingManager.editedPolyline?.tag.toString())
                polylineEditingManager.markerCollection =
                    polylineEditingManager.markerManager?.newCollection()
                val selectedPolylinePoints = polylineToEdit.points
                // The editing points are de-duplicated, but the loop below still adds one marker
                // per original point, repeats included.
                polylineEditingManager.points = ArrayList(selectedPolylinePoints.distinct())
                polylineToEdit.points.forEach { latLng ->
                    Timber.i("contains points")
                    Timber.d(polylineEditingManager.bounds?.contains(latLng).toString())
                    polylineEditingManager.markerCollection?.addMarker(
                        MarkerOptions()
                            .icon(BitmapDescriptorFactory.defaultMarker(240f))
                            .position(latLng)
                    )
                }
                Timber.i("marker manager")
                Timber.d(polylineEditingManager.markerCollection.toString())
            } else {
                polylineEditingManager.uiChangeListener?.applyUiState(
                    pair = Pair(
                        "Kindly Done the selected polyline",
                        false
                    )
                )
            }
        } else {
            polylineEditingManager.uiChangeListener?.applyUiState(
                pair = Pair(
                    "minimum_coordinate_for_edit",
                    true
                )
            )
        }
    }

    internal fun focusOnMap(
        bound: LatLngBounds? = null,
        latLng: LatLng = LatLng(
            LocationService.currentLocation.latitude,
            LocationService.currentLocation.longitude
        ),
        zoom: Float = map.cameraPosition.zoom,
        isAnimating: Boolean = true,
    ) {
        // Bounds take precedence, with 100 px padding. A zoom of 0 keeps the current zoom. Default
        // arguments read the current location and zoom at call time.
        val cameraUpdate = bound?.let { CameraUpdateFactory.newLatLngBounds(it, 100) }
            ?: if (zoom == 0f) {
                CameraUpdateFactory.newLatLng(latLng)
            } else {
                CameraUpdateFactory.newLatLngZoom(latLng, zoom)
            }
        if (isAnimating) {
            map.animateCamera(cameraUpdate)
        } else {
            map.moveCamera(cameraUpdate)
        }
    }

    private fun getCircleFile(file: File): KmlLayer {
        return KmlLayer(map, FileInputStream(file), requireContext())
    }

    private fun getLocationServiceValues(): Pair<Long, Float> {
        // Each value is the first element of a master-data lookup, with 8000 and 5 as fallbacks.
        // The first is truncated to Long.
        return viewModel.getMasterDataValidation("SULUTI", 8000.0).first.toLong() to
                viewModel.getMasterDataValidation("SULUDM", 5.0)
                    .first.toFloat()
    }

    internal fun getNearByCoordinates(coordinates: List<LatLng>?): List<LatLng>? {
        // Null input gives null. No point within 20 gives an empty list. The threshold uses
        // MapUtility.distance units.
        if (coordinates == null) return null
        val userLocation = LatLng(LocationService.currentLocation.latitude, LocationService.currentLocation.longitude)
        val threshold = 20.0
        val nearbyPoints = coordinates.filter { point ->
            MapUtility.distance(userLocation, point) <= threshold
        }
        Timber.i("findNearbyPoints")
        Timber.d(nearbyPoints.toString())
        return nearbyPoints
    }

    /**
     * Clamps a point to at most 50 m from originalPosition, moving it along the line toward the
     * center. The distance is geodesic, but the move is linear in degrees, so the result is about,
     * not exactly, 50 m away.
     */
    private fun getNearestPointWithinGeofence(
        outsideLatLng: LatLng,
        originalPosition: LatLng
    ): LatLng {
        // Work on a copy of the original position
        val centerPoint = LatLng(originalPosition.latitude, originalPosition.longitude)

        val distanceArray = FloatArray(1)
        Location.distanceBetween(
            centerPoint.latitude, centerPoint.longitude,
            outsideLatLng.latitude, outsideLatLng.longitude,
            distanceArray
        )

        val distanceInMeters = distanceArray[0]

        // If the point is within the fifty meters limit, return it directly
        if (distanceInMeters <= 50f) {
            return outsideLatLng
        }

        // Calculate the fraction along the line to place the point at exactly fifty meters
        val fraction = (50f / distanceInMeters).toDouble()

        val newLat = centerPoint.latitude + fraction * (outsideLatLng.latitude - centerPoint.latitude)
        val newLng = centerPoint.longitude + fraction * (outsideLatLng.longitude - centerPoint.longitude)

        return LatLng(newLat, newLng)
    }

    private fun getRoadPolylineOption(selectedRoadKey: String, layerType: LayerType): PolylineOptions? {
        val surveyType = viewModel.currentUserSurveyType

        // Only these three layer types have option maps. Any other type, a survey type with no
        // map, or an unknown key yields null.
        val result: Map<String, PolylineOptions>? = when (layerType) {
            LayerType.UNDIVIDED -> MapLayerController.undividedRoadOptions[surveyType]
            LayerType.MISSING -> MapLayerController.missingRoadOptions[surveyType]
            LayerType.DLANESURVEYL1 -> MapLayerController.laneSurveyRoadOptions[surveyType]
            else -> null
        }

        if (result == null) {
            Timber.w("findSelectedUserDrivenRoad: selectedUserDrivenRoad not found")
            return null
        }

        return result.getOrDefault(selectedRoadKey, null)
    }

    private fun getSelectedPolygonName(polygonIndex: Int): String {
        // Index 0 is "MP", and any other index n is "SP n", for example 2 gives "SP 2".
        return if (polygonIndex == 0) {
            "MP"
        } else "SP $polygonIndex"
    }

    /**
     * The survey part of the layer keys this surveyor's map objects carry,
     * "<entity>_<layer>_<survey>@<id>".
     */
    internal fun layerOwnerId(): String = viewModel.currentUserSurveyType.surveyName

    private fun getUserDrivenRoad(): List<Polyline> {
        // Returns a copy of the controller's base list with the matching extra lists appended to it.
        // FINAL merges four lists, MARKETING and PLANNING merge two, and any other type merges the
        // third pair.
        return mapLayerController.run {
            when (viewModel.currentUserSurveyType) {
                SurveyType.FINAL -> {
                    this.userDrivenRoads.toMutableList().apply {
                        addAll(this@run.userDrivenRoadsExtra)
                        addAll(this@run.userDrivenRoadsTwo)
                        addAll(this@run.userDrivenRoadsTwoExtra)
                    }
                }

                SurveyType.MARKETING -> {
                    this.userDrivenRoads.toMutableList().apply {
                        addAll(this@run.userDrivenRoadsExtra)
                    }
                }

                SurveyType.PLANNING -> {
                    this.userDrivenRoadsTwo.toMutableList().apply {
                        addAll(this@run.userDrivenRoadsTwoExtra)
                    }
                }

                else -> {
                    this.userDrivenRoadsThree.toMutableList().apply {
                        addAll(this@run.userDrivenRoadsThreeExtra)
                    }
                }
            }
        }
    }

    private fun getValidKeys(
        surveyorFats : List<Marker>,
        tag : String,
        position: LatLng,
        maxDistance: Double
    ): java.util.ArrayList<LinkedMarker> {
        // Skips the marker carrying the given tag, and any marker farther than maxDistance.
        return surveyorFats.filter { existingMarker ->
            existingMarker.tag != tag &&
                    MapUtility.distance(existingMarker.position, position) <= maxDistance
        }.map {
            val markerTag = it.tag.toString()
            // The key is the tag text before the first '@', or the whole tag if there is none. For
            // example, "F12@x" gives "F12". A null tag becomes "null".
            LinkedMarker(markerTag.substringBefore('@', markerTag))
        }.toCollection(java.util.ArrayList())
    }

    /**
     * Adds one marker for the current AddNwLayerType to the MISSING layer, then passes it to
     * onMarkerValid. Any failed check returns without calling the callback.
     */
    private fun handleAddNwLayerTypeCommon(
        markerLocation: LatLng,
        randomID: Long,
        onMarkerValid: (Marker) -> Unit
    ) {
        // Runs before anything touches the map, so a failed check leaves no marker behind.
        if (!validateOperation(
                "ZWUJHV",
                getString(R.string.miss_cable_missroad_error),
                50.0
            )
        ) return

        val layerType: AddNwLayerType? = currentOperationType.getValue()
        if (layerType == null) {
            Timber.tag("addLayerItem")
            Timber.e("addLayerItem: LayerType is null")
            return
        }

        // The same string is used as the drawable name, so it must match an existing drawable
        // resource.
        val uniqueIdentity =
            "${layerType.entityType.value}_${LayerType.MISSING.value}_${layerOwnerId()}"
        // The tag is the identity plus "@" and the id. For example, identity "X" and id 42 give
        // "X@42". It is the key compared against selectedMapObjID elsewhere.
        val tag = "${uniqueIdentity}@${randomID}"

        val drawableId = Utility.getDrawableIdByName(uniqueIdentity)

        // ✅ Add a new map Marker
        val newMarker = MapUtility.addMarker(map, markerLocation, drawableId, true, null)
        // A null marker is reported as being outside the polygon area.
        if (newMarker == null) {
            showFragmentToastMessage("you_are_outside_the_polygon_area", true)
            return
        }

        val missingRoads = mapLayerController.getLayerItems(
            layerType.entityType,
            LayerType.MISSING,
            viewModel.currentUserSurveyType
        )
        // The marker already exists here, so this path and the location check below call f() on it
        // before returning.
        if (missingRoads == null) {
            newMarker.remove()
            showFragmentToastMessage(layerType.entityType.value + " variable not found", false)
            return
        }

        if (!isLocationValid(newMarker.getPosition())) {
            newMarker.remove()
            Timber.tag("addLayerItem")
            Timber.e("addLayerItem: isLocationValid is false, tag: $tag")
            return
        }

        // The marker is stored and tagged before selectedMapObjID and selectedMapObjLatLng point
        // to it, so the selection always refers to a stored item.
        missingRoads.add(newMarker)
        changeDeleteButtonRole()
        newMarker.setTag(tag)
        selectedMapObjID = tag
        selectedMapObjLatLng = newMarker.getPosition()
        onMarkerValid(newMarker) // ✅ call back to continue custom logic
    }

    /**
     * Wires every button and observer. It uses viewLifecycleOwner, so it can only run while the
     * fragment has a view.
     */
    private fun handleClick() {
        binding.surveyorLayoutHeaderBinding.btnMenu.setSafeClickListener { onOverflowMenuClick(this, it) }
        binding.surveyorLayoutHeaderBinding.btnBack.setSafeClickListener { onBackClick(this, it) }
        binding.surveyorLayoutHeaderBinding.pauseButton.setSafeClickListener { onPauseSurveyClick(this, it) }
        binding.surveyorLayoutHeaderBinding.imageView.setSafeClickListener { onMapLayersClick(this, it) }
        binding.appCompatButton2.setSafeClickListener { handleClick10Six(it) }
        binding.floatingActionButton.setSafeClickListener { handleClick10Seven(it) }
        binding.floatingActionButton2.setSafeClickListener { onAddNetworkElementClick(this, it) }
        binding.btnDeleteMarker.setSafeClickListener { handleClick8Start(it) }
        binding.btnDelete.setSafeClickListener { handleClick10Nine(it) }
        binding.imageView2.setSafeClickListener { handleClick14Seven(it) }
        binding.floatingActionButton7.setSafeClickListener { onDeleteMissingLayerClick(this, it) }
        binding.cancelButton.setOnClickListener { onDeleteMissingLayerClick(this, it) }
        binding.floatingActionButton13.setSafeClickListener { onSubmitMissingLayerClick(this, it) }
        binding.addFinalSubmitButton.setSafeClickListener { handleClick15One(it) }
        binding.floatingActionButton17.setSafeClickListener { handleClick17One(it) }
        binding.snapToRoadSwitchMenuBinding.switchSnapToRoad.setOnCheckedChangeListener(::handleClick18One)
        binding.pausedOverlay.setSafeClickListener { handleClick20One(it) }
        binding.floatingActionButton12.setSafeClickListener { handleClick21One(it) }
        binding.btnClear.setSafeClickListener { onResetPolygonsClick(it) }
        binding.imageView.setSafeClickListener { applyPolylineEdit(this, it) }
        binding.imageView4.setSafeClickListener { discardPolylineEdit(this, it) }
        binding.bottomsheetEditRoadBinding.addAheadBtn.setOnClickListener { binding.floatingActionButton9.performClick() }
        binding.bottomsheetEditRoadBinding.addAfterBtn.setOnClickListener { binding.floatingActionButton9.performClick() }
        LocationService.isTracking.observe(viewLifecycleOwner) { onSurveyRunningChanged(this, it) }
        isFormDetailExist.observe(viewLifecycleOwner) {
        }
        buildingCreationMarkers.observe(viewLifecycleOwner) {
            // The building save button appears only once at least two markers exist.
            if (it != null && it.size >= 2) {
                Timber.tag("SurveyorFragment/handleClick")
                Timber.d("buildingMarkers: $it")
                binding.floatingActionButton13.visibility = View.VISIBLE
            } else {
                binding.floatingActionButton13.visibility = View.GONE
            }
        }
        binding.surveyorLayoutHeaderBinding.btnAlert.setOnClickListener {
            locationAlertDialog()
        }
        binding.floatingActionButton3.setOnClickListener {
            // SUB_SECTION requests finish the drawn polygon first, before the request type is
            // checked and any coordinates are gathered.
            if (permissionTrackingManager.requestType == RequestPermissionType.SUB_SECTION) {
                polygonCreatingManager.finishPolygon()
            }
            with(permissionTrackingManager) {
                val type = requestType
                if (type == null) {
                    hostFragment.showFragmentToastMessage("Choose a permission type", false)
                } else if (type.ordinal == 0 || type.ordinal == 2) {
                    // Only the first and third permission types create a child order
                    val parentId = persistenceManager.getOrderId()
                    // nextInt(3000) gives 0..2999, so an id looks like "<orderId>_child_1234".
                    val childId = parentId + "_child_" + java.util.Random().nextInt(3000)
                    // LinkedHashSet drops vertices shared between polygons and keeps the order
                    // they were first seen in. LatLng compares by latitude and longitude.
                    val coordinates = LinkedHashSet<LatLng>()
                    for (polygon in polygons) {
                        for (point in polygon.getPoints()) {
                            coordinates.add(LatLng(point.latitude, point.longitude))
                        }
                    }
                    saveChildOrderCoordinates(parentId, childId, coordinates)
                }
            }
        }
        binding.floatingActionButton4.setOnClickListener {
            val fragment = permissionTrackingManager.viewChildOrdersFragment
            // The dialog is shown only when it is not already visible, so repeated taps do not
            // show it twice.
            if (!fragment.isVisible) {
                permissionTrackingManager.initializeChildOrders()

                val bundle = Bundle().apply {
                    putString("", permissionTrackingManager.persistenceManager.getOrderId())
                    putParcelableArray(
                        "ChildOrders",
                        permissionTrackingManager.childOrders.toTypedArray()
                    )
                    // Only the ids of visible KML entries are passed, so the dialog can mark which
                    // child orders are shown.
                    val visibleIDs = permissionTrackingManager.kmlLayerManager.kmlDataList
                        .filter { it.isVisible }
                        .map { it.id }
                        .toTypedArray()
                    putStringArray("VisibleChildOrders", visibleIDs)
                }
                fragment.arguments = bundle
                fragment.show(
                    permissionTrackingManager.hostFragment.childFragmentManager,
                    "ViewChildOrdersFragment"
                )
            }
        }
        binding.floatingActionButton9.setOnClickListener {
            with(polylineEditingManager) {
                Timber.tag("editd polygon array")
                Timber.d(points.toString())
                Timber.tag("mid location array")
                // This requires selectedIndex to have a point on each side. The first or last
                // point would index outside points.
                Timber.d("clicked marker: ${points[selectedIndex]} clciked marker plus 1: ${points[selectedIndex - 1]} ${points[selectedIndex + 1]}")

                selectedMarker?.setDraggable(false)
                val aheadLoc = Utility.toLocation(points[selectedIndex - 1])
                val selectedLoc = Utility.toLocation(points[selectedIndex])
                val afterLoc = Utility.toLocation(points[selectedIndex + 1])
                // The ahead and after markers span the segments before and after the selected
                // point.
                beforeMarker = createMarker(aheadLoc, selectedLoc, "AheadMarkerTag")
                afterMarker = createMarker(selectedLoc, afterLoc, "AfterMarkerTag")
                uiChangeListener?.applyUiState(
                    b3 = true,
                    b4 = false,
                    b5 = false,
                    pair = null
                )
            }
        }

        binding.bottomsheetEditRoadBinding.btnDeleteCoordinate.setOnClickListener {
            showDeleteMissingRoadCoordinateDialog()
        }
        binding.bottomsheetEditRoadBinding.btnRoadEditingSession.setOnClickListener {
            showRoadEditingSessionDialog()
        }
        binding.bottomsheetEditRoadBinding.btnEnableEditing.setOnClickListener {
            enablePolylineEditing()
        }
        // Swaps the single "show actions" button for the action buttons, and hides cancel.
        binding.bottomsheetLaneSurveyControlBinding.btnShowActions.setOnClickListener {
            binding.bottomsheetLaneSurveyControlBinding.btnShowActions.visibility = View.GONE
            binding.bottomsheetLaneSurveyControlBinding.btnStartLaneSurvey.visibility = View.VISIBLE
            binding.bottomsheetLaneSurveyControlBinding.btnDeleteMissingRoad.visibility = View.VISIBLE


            binding.bottomsheetLaneSurveyControlBinding.btnCancel.visibility = View.GONE
        }
        binding.bottomsheetLaneSurveyControlBinding.btnStartLaneSurvey.setOnClickListener {
            binding.bottomsheetLaneSurveyControlBinding.root.visibility = View.GONE
            val missingRoadPolylines = mapLayerController.getLayerItems(
                EntityType.ROAD,
                LayerType.MISSING,
                viewModel.currentUserSurveyType
            )
            if (missingRoadPolylines == null) {
                Timber.e("btnStartLaneSurvey: missingRoadPolylines not found")
                return@setOnClickListener
            }
            // The polyline is found by comparing its tag with selectedMapObjID, the same tag
            // format set when an item is added.
            val missingRoad = missingRoadPolylines.firstOrNull {
                val polylineTag: Any? = (it as Polyline).getTag()
                polylineTag.toString().equals(selectedMapObjID)
            } as Polyline?

            if (missingRoad == null) {
                Timber.e("btnStartLaneSurvey: missingRoad not found")
                return@setOnClickListener
            }

            performPolylineOperation(missingRoad)
        }
        binding.bottomsheetLaneSurveyControlBinding.btnCancel.setOnClickListener {
            selectedMapObjID = ""
            binding.bottomsheetLaneSurveyControlBinding.root.visibility = View.GONE
        }
        binding.bottomsheetLaneSurveyControlBinding.btnDeleteMissingRoad.setOnClickListener {
            showDeleteMissingRoadDialog()
        }

        // Non-surveyor users load sub polygons at once. Otherwise they load after the boundary
        // polygon is saved.
        if (!isSurveyorUser) {
            viewModel.onEvent(SurveyorEvents.GetSubPolygonEvent)
        }

    }

    // Applies the pending segment edit to the polyline and redraws it with its markers
    private fun applyPolylineEdit(fragment: SurveyorFragment, view: View) {
        val polylineEditingManager = fragment.polylineEditingManager
        polylineEditingManager.uiChangeListener?.applyUiState(
            b1 = false,
            b2 = false
        )
        polylineEditingManager.googleMap.getUiSettings().setAllGesturesEnabled(true)
        polylineEditingManager.markerSelected = false


        // Duplicate coordinates are removed from the pending segment before it is spliced in.
        // Without this, a point repeated by successive drag events would be inserted twice.
        polylineEditingManager.segmentPoints =
            ArrayList(polylineEditingManager.segmentPoints.distinct())
        polylineEditingManager.previewPolyline?.remove()
        polylineEditingManager.afterMarker?.remove()
        polylineEditingManager.beforeMarker?.remove()

        // Perform the operation based on the drag action type
        when (polylineEditingManager.dragAction) {
            "AddAfter" -> {

                // Inserting at selectedIndex + 1 is valid even when the selected point is the last
                // one, because addAll at index == size appends.
                polylineEditingManager.points.addAll(
                    polylineEditingManager.selectedIndex + 1,
                    polylineEditingManager.segmentPoints
                )
            }

            "DragEnd" -> {
                // DragEnd replaces the selected vertex with the segment. For example, points
                // [A,B,C] with selectedIndex 1 and segment [X,Y] become [A,X,Y,C]. An empty
                // segment simply removes B.
                polylineEditingManager.points.removeAt(polylineEditingManager.selectedIndex)
                polylineEditingManager.points.addAll(
                    polylineEditingManager.selectedIndex,
                    polylineEditingManager.segmentPoints
                )
            }

            "DragAddBefore" -> {
                // The "before" variants insert at selectedIndex, which pushes the selected vertex
                // after the segment. For example, [A,B,C] at index 1 with [X] becomes [A,X,B,C].
                polylineEditingManager.points.addAll(
                    polylineEditingManager.selectedIndex,
                    polylineEditingManager.segmentPoints
                )
            }

            "DragAddAfter" -> {
                polylineEditingManager.points.addAll(
                    polylineEditingManager.selectedIndex + 1,
                    polylineEditingManager.segmentPoints
                )
            }

            "AddBefore" -> {
                polylineEditingManager.points.addAll(
                    polylineEditingManager.selectedIndex,
                    polylineEditingManager.segmentPoints
                )
            }

            "Delete" -> {
                // Delete uses the same remove-then-insert splice as DragEnd, so any segment points
                // take the deleted vertex's place.
                polylineEditingManager.points.removeAt(polylineEditingManager.selectedIndex)
                polylineEditingManager.points.addAll(
                    polylineEditingManager.selectedIndex,
                    polylineEditingManager.segmentPoints
                )
            }

            else -> {

            }
        }

        // The old collection's markers are cleared before a new collection replaces it. Otherwise
        // the stale markers would remain alongside the recreated ones.
        polylineEditingManager.markerCollection?.clear()
        // distinct keeps only the first occurrence of each coordinate. A segment point that equals
        // an existing vertex is therefore dropped wherever it appears, even when the two are not
        // adjacent.
        polylineEditingManager.points = ArrayList(polylineEditingManager.points.distinct())

        // The previous edited polyline is removed before the new one is drawn, so only one magenta
        // line remains on the map.
        polylineEditingManager.editedPolyline?.remove()
        val polyline = polylineEditingManager.googleMap.addPolyline(
            PolylineOptions().apply {
                this.addAll(polylineEditingManager.points)
                color(Color.MAGENTA)
            }
        )
        polyline.setClickable(true)
        polylineEditingManager.editedPolyline = polyline

        // Reset marker collection
        polylineEditingManager.markerCollection =
            polylineEditingManager.markerManager?.newCollection()

        // Recreate markers for all points
        polylineEditingManager.points.forEach { latLng ->
            Utility.setCurrentLocationMarker(polylineEditingManager.markerCollection, latLng)
        }

        // Editing is finished only after the points, polyline and markers have all been rebuilt.
        polylineEditingManager.finishEditing()
    }

    // Drops the pending segment edit and restores the markers of the current polyline
    private fun discardPolylineEdit(fragment: SurveyorFragment, view: View) {
        val polylineEditingManager = fragment.polylineEditingManager
        // Undo, redo and save are disabled because discarding leaves nothing pending to act on.
        polylineEditingManager.uiChangeListener?.applyUiState(
            b6 = true,
            b1 = false,
            b2 = false,
            b3 = false
        )
        polylineEditingManager.markerSelected = false
        polylineEditingManager.googleMap.getUiSettings().setAllGesturesEnabled(true)

        polylineEditingManager.previewPolyline?.remove()
        polylineEditingManager.afterMarker?.remove()
        polylineEditingManager.beforeMarker?.remove()

        // points is left untouched here, so the markers are rebuilt from the last applied polyline
        // and the pending segment is lost.
        polylineEditingManager.markerCollection?.clear()
        polylineEditingManager.points.forEach { latLng ->
            Utility.setCurrentLocationMarker(polylineEditingManager.markerCollection, latLng)
        }

        polylineEditingManager.uiChangeListener?.applyUiState(
            b1 = false,
            b2 = false
        )

        polylineEditingManager.finishEditing()
    }

    private fun onOverflowMenuClick(fragment: SurveyorFragment, view: View) {
        fragment.showOverflowMenu()
    }

    private fun onMissingRoadDeleteDismissed(): Unit {
    }

    private fun onSurveyRunningChanged(fragment: SurveyorFragment, b1: Boolean?): Unit {
        // A null value leaves the button label as it was.
        if (b1 != null) {
            if (b1) {
                fragment.binding.appCompatButton2.setText(R.string.str_pause)
            } else {
                fragment.binding.appCompatButton2.setText(R.string.survey_start)
            }
        }
    }

    private fun onBuildingMarkersChanged(fragment: SurveyorFragment, it: List<*>): Unit {
        // The submit button appears only once at least three building markers exist. Below three,
        // this makes no change, so whatever was shown before remains.
        if (it.size >= 3) {
            fragment.binding.floatingActionButton13.visibility = View.VISIBLE
            fragment.binding.floatingActionButton8.visibility = View.GONE
            fragment.binding.cardView.visibility = View.GONE
        }
    }

    private fun onDeleteMissingLayerClick(fragment: SurveyorFragment, view: View): Unit {
        // Missing-layer actions run only while location tracking is on. A null tracking value
        // counts as off.
        if (LocationService.isTracking.getValue() == true) {
            when (fragment.currentOperationType.getValue()) {
                AddNwLayerType.BUILDING -> {
                    fragment.removeMissingBuildingOperationalData()
                }

                AddNwLayerType.MISSING_ROAD -> {

                    // With more than one road marker, deletion needs confirmation in a dialog. A
                    // single marker is cleared immediately with a toast, and an empty list is
                    // cleared without one.
                    if (fragment.operationalRoadMarkers.size > 1) {
                        CustomDialogFragment.newInstance(
                            iconId = 0,
                            titleText = fragment.getString(R.string.delete_polyline),
                            subTitleText = fragment.getString(R.string.delete_full_polyline),
                            positiveButtonText = fragment.getString(R.string.cancel_operation),
                            negativeButtonText = fragment.getString(R.string.dont_delete),
                            cancelButtonEnabled = true,
                            positiveAction = { onMissingRoadDeleteConfirmed(fragment) },
                            negativeAction = { onMissingRoadDeleteDismissed() },
                        ).show(
                            fragment.childFragmentManager,
                            "MissingRoadDeleteDialog"
                        )
                    } else if (fragment.operationalRoadMarkers.isNotEmpty()) {
                        fragment.clearMissingRoadOperationalData()
                        showFragmentToastMessage(fragment, "missing_road_deleted", true)
                    } else {
                        fragment.clearMissingRoadOperationalData()
                    }


                }

                else -> {

                }
            }

        } else {
            fragment.showFragmentToastMessage(
                fragment.getString(R.string.start_show_pause_cancel),
                false
            )
        }

    }

    private fun onMissingRoadDeleteConfirmed(fragment: SurveyorFragment): Unit {
        fragment.clearMissingRoadOperationalData()
        showFragmentToastMessage(fragment, "missing_road_deleted", true)
    }

    private fun onSubmitMissingLayerClick(fragment: SurveyorFragment, view: View): Unit {

        if (LocationService.isTracking.getValue() == true) {
            when (fragment.currentOperationType.getValue()) {
                AddNwLayerType.BUILDING -> {
                    // When the marker list is null, no building is created, but the buttons,
                    // operation type and camera restriction are still reset below.
                    val buildingMarkers = fragment.buildingCreationMarkers.getValue()
                    val latLngList =
                        buildingMarkers?.map { marker -> marker.getPosition() }?.toMutableList()
                    if (latLngList != null) {
                        fragment.createMissingBuilding(allLatLng = latLngList)
                    }
                    fragment.binding.floatingActionButton13.visibility = View.GONE
                    fragment.binding.floatingActionButton7.visibility = View.GONE
                    // The operation type is reset after every building submit, so the next
                    // add-network action no longer shows the missing-layer warning.
                    fragment.currentOperationType.postValue(null)
                    // Camera movement is restricted again once the building submit finishes.
                    fragment.getMapLayerController().setCameraMovementRestricted(true)
                }

                AddNwLayerType.MISSING_ROAD -> {
                    // Submitting a missing road always asks for confirmation, even with a single
                    // marker, unlike deletion.
                    CustomDialogFragment.newInstance(
                        iconId = 0,
                        titleText = fragment.getString(R.string.str_confirm_submit),
                        subTitleText = fragment.getString(R.string.are_you_sure_to_submit_the_missing_road_layer),
                        positiveButtonText = fragment.getString(R.string.cancel_operation),
                        negativeButtonText = fragment.getString(R.string.dont_submit),
                        cancelButtonEnabled = true,
                        positiveAction = { onMissingRoadSubmitConfirmed(fragment) },
                        negativeAction = { onMissingRoadSubmitDismissed() },
                    ).show(
                        fragment.childFragmentManager,
                        "MissingRoadSubmitDialog"
                    )
                }

                else -> {

                }
            }
        } else {
            fragment.showFragmentToastMessage(
                fragment.getString(R.string.start_show_pause_cancel),
                false
            )

        }
    }

    private fun onMissingRoadSubmitDismissed(): Unit {
    }

    private fun onMissingRoadSubmitConfirmed(fragment: SurveyorFragment): Unit {
        fragment.submitMissingRoadData()
    }

    private fun onPauseSurveyClick(
        fragment: SurveyorFragment,
        view: View
    ): Unit {
        // Only a SYNCED session can pause. A null result does nothing, and any other session state
        // shows the start alert.
        when (fragment.viewModel.checkSessionValidity().getValue()) {
            SurveyorSession.SYNCED -> {
                if (fragment.selectedMapObjID == MapDrawablesType.SURVEY_MODE_SETUP.id) {
                    showFragmentToastMessage(fragment, "survey_start_alert", true)
                } else {
                    if (fragment.currentOperationType.getValue() != null) {
                        fragment.showWarningDialogOnAddingMissingLayer(
                            onPositiveAction = { repeatPauseClick(fragment) }
                        )
                    } else {
                        if (fragment.isPolylineEditingInProgress) {
                            fragment.showRoadEditingSessionDialog()
                        } else {
                            fragment.isSurveyorAutoPaused.setValue(false)
                            fragment.pauseSurvey()
                            // When checkInitializerSurvey is set, pausing also collapses and hides
                            // the search view.
                            if (fragment.checkInitializerSurvey) {
                                fragment.binding.searchView.reset(true)
                                fragment.binding.searchView.setVisibility(View.GONE)
                            }
                        }

                    }
                }

            }

            null -> {

            }

            else -> {
                showFragmentToastMessage(fragment, "survey_start_alert", true)
            }
        }

    }

    private fun repeatPauseClick(fragment: SurveyorFragment): Unit {
        // Simulates a tap on the header pause button so the pause flow runs again once the
        // missing-layer warning has been accepted.
        fragment.binding.surveyorLayoutHeaderBinding.pauseButton.performClick()
    }

    private fun onBackClick(fragment: SurveyorFragment, view: View) {
        fragment.onBackPressed?.handleOnBackPressed()
    }

    private fun onMapLayersClick(fragment: SurveyorFragment, view: View): Unit {
        // The map layers panel follows the same session rules as pause: SYNCED and past setup, a
        // null session does nothing, and any other state shows the start alert.
        when (fragment.viewModel.checkSessionValidity().getValue()) {
            SurveyorSession.SYNCED -> {
                if (fragment.selectedMapObjID == MapDrawablesType.SURVEY_MODE_SETUP.id) {
                    showFragmentToastMessage(fragment, "survey_start_alert", true)
                } else {
                    // The lane survey control sheet is hidden first so it does not sit over the
                    // map layers panel.
                    fragment.binding.bottomsheetLaneSurveyControlBinding.root.visibility = View.GONE
                    fragment.showMapLayersFragment()

                }
            }

            null -> {

            }

            else -> {
                showFragmentToastMessage(fragment, "survey_start_alert", true)
            }
        }

    }

    private fun onAddNetworkElementClick(
        fragment: SurveyorFragment,
        view: View
    ): Unit {
        if (LocationService.isTracking.getValue() == true) {
            if (MapDrawablesType.SURVEY_MODE_SETUP.id == fragment.selectedMapObjID) {
                showFragmentToastMessage(fragment, "survey_start_alert", isSuccess = true)
            } else {
                val map = fragment.map
                // A null map, or a value below 12, falls through to the zoom warning toast instead
                // of opening the sheet.
                if (map != null && map.getCameraPosition().zoom >= 12f) {
                    if (fragment.currentOperationType.getValue() != null) {
                        // The sheet opener is passed as the positive action, so the network
                        // elements sheet opens only after the warning about the in-progress
                        // missing layer is accepted.
                        fragment.showWarningDialogOnAddingMissingLayer(fragment::showNetworkElementsBottomSheet)
                    } else {
                        // While a road edit is pending, the sheet is not opened and only a
                        // pending-action toast is shown.
                        if (fragment.isPolylineEditingInProgress) {
                            showFragmentToastMessage(fragment, "pending_action_msg", true)
                        }else{
                            fragment.binding.bottomsheetLaneSurveyControlBinding.root.visibility =
                                View.GONE
                            // This assigns the literal string "null", not a Kotlin null. It still
                            // differs from SURVEY_MODE_SETUP's id, so the setup checks elsewhere
                            // treat the survey as past setup.
                            fragment.selectedMapObjID = "null"
                            fragment.showNetworkElementsBottomSheet()
                        }
                    }
                } else {
                    showFragmentToastMessage(fragment, "missing_layer_zoom_warning", true)
                }
            }
        } else {
            // When tracking is off, the alert depends on whether setup mode is still selected: the
            // start alert if so, otherwise the pause alert.
            if (MapDrawablesType.SURVEY_MODE_SETUP.id == fragment.selectedMapObjID) {
                showFragmentToastMessage(fragment, "survey_start_alert", isSuccess = true)

            } else {
                showFragmentToastMessage(fragment, "survey_pause_alert", isSuccess = true)

            }
        }
    }

    private fun handleClick10Six(view: View) {
        var visionLayer: String
        var userDrivenLayer: String
        var missingLayer: String
        try {
            visionLayer = MapLayerKeys.resolveDrawableType(
                selectedMapObjID,
                LayerType.VISION
            )?.layerName ?: ""

            userDrivenLayer = MapLayerKeys.resolveDrawableType(
                selectedMapObjID,
                LayerType.USER_DRIVEN
            )?.layerName ?: ""
            missingLayer = MapLayerKeys.resolveDrawableType(
                selectedMapObjID,
                LayerType.MISSING
            )?.layerName ?: ""
        } catch (ex: Exception) {
            Timber.e(ex)
            return
        }
        Timber.tag("bindingStartSurvey")
        Timber.d("Vision: $visionLayer")
        Timber.tag("bindingStartSurvey")
        Timber.d("$userDrivenLayer")
        Timber.tag("bindingStartSurvey")
        Timber.d("$missingLayer")

        if (visionLayer.contains(EntityType.BUILDING.layerName) ||
            userDrivenLayer.contains(EntityType.BUILDING.layerName) ||
            missingLayer.contains(EntityType.BUILDING.layerName)
        ) {
            viewModel.prepareBuildingData(selectedMapObjID, false)
        } else if (visionLayer.contains(EntityType.ROAD_MARKER.layerName) ||
            userDrivenLayer.contains(EntityType.ROAD_MARKER.layerName) ||
            missingLayer.contains(EntityType.ROAD_MARKER.layerName)
        ) {
            val key = selectedMapObjID.substringAfterLast('@')
            showMarkerDetailsDialog(key, selectedMapObjLatLng ?: LatLng(0.0, 0.0))
        } else if (visionLayer.contains(EntityType.TENTATIVE_ODF.layerName) ||
            userDrivenLayer.contains(EntityType.TENTATIVE_ODF.layerName) ||
            missingLayer.contains(EntityType.TENTATIVE_ODF.layerName)
        ) {
            validateOdfForm()
        } else if (visionLayer.contains(EntityType.FAT.layerName) ||
            userDrivenLayer.contains(EntityType.FAT.layerName) ||
            missingLayer.contains(EntityType.FAT.layerName)
        ) {
            val source = Source.fromMapObjectId(selectedMapObjID)
            if (binding.surveyActionText.text.contains(getString(R.string.inner_boundary))) {
                val markers = selectedMapObjLatLng?.let {
                    innerMarkerValidation(selectedMapObjID, it)
                } ?: return
                source?.let {
                    validateFatForm(
                        it,
                        innerFatList = markers
                    )
                }
            } else {
                source?.let { validateFatForm(source = it) }
            }
        } else if (visionLayer.contains(EntityType.OTB.layerName) ||
            userDrivenLayer.contains(EntityType.OTB.layerName) ||
            missingLayer.contains(EntityType.OTB.layerName)) {
            val source = Source.fromMapObjectId(selectedMapObjID)
            source?.let { validateOtbForm() }

        } else if (visionLayer.contains(EntityType.MANHOLE.layerName) ||
            userDrivenLayer.contains(EntityType.MANHOLE.layerName) ||
            missingLayer.contains(EntityType.MANHOLE.layerName)
        ) {
            val source = Source.fromMapObjectId(selectedMapObjID)
            source?.let { validateManholeForm() }
        } else if (visionLayer.contains(EntityType.HANDHOLE.layerName) ||
            userDrivenLayer.contains(EntityType.HANDHOLE.layerName) ||
            missingLayer.contains(EntityType.HANDHOLE.layerName)
        ) {
            val source = Source.fromMapObjectId(selectedMapObjID)
            source?.let { validateHandholeForm() }
        } else if (visionLayer.contains(EntityType.ROAD_CLOSURE.layerName) ||
            userDrivenLayer.contains(EntityType.ROAD_CLOSURE.layerName) ||
            missingLayer.contains(EntityType.ROAD_CLOSURE.layerName)
        ) {
            val source = Source.fromMapObjectId(selectedMapObjID)
            source?.let { validateRoadClosureForm() }
        } else if (userDrivenLayer.contains(EntityType.ROAD.layerName) ||
            missingLayer.contains(EntityType.ROAD.layerName)
        ) {
            validateLaneSurveyForm()
        } else if (userDrivenLayer.contains(EntityType.LANE_SURVEY.layerName) ||
            missingLayer.contains(EntityType.LANE_SURVEY.layerName)
        ) {
            validateLaneSurveyForm()
        } else if (userDrivenLayer.contains(EntityType.POLE.layerName) ||
            missingLayer.contains(EntityType.POLE.layerName)
        ) {
            validatePoleForm()
        } else if (userDrivenLayer.contains(EntityType.HOUSE_PIN.layerName) ||
            missingLayer.contains(EntityType.HOUSE_PIN.layerName)
        ) {
            validateHousePinForm()
        } else if (MapDrawablesType.START_SURVEY.layerName.equals(selectedMapObjID)) {
            if (viewModel.checkSessionValidity().value == SurveyorSession.SYNCED) {

                if(LocationService.currentToolMode==ToolMode.Gps)
                {
                    LocationService.isTracking.setValue(true)
                }
                createStartPoint()
                isSurveyorStart = true
                map.getUiSettings().setAllGesturesEnabled(true)
                map.getUiSettings().setZoomControlsEnabled(true)
                binding.cardView.visibility = View.GONE
                viewModel.checkForSurveyorCreatedData()

            }
        } else if (MapDrawablesType.SURVEY_MODE_SETUP.layerName.equals(selectedMapObjID)) {
            if (viewModel.checkSessionValidity().value == SurveyorSession.SYNCED) {
                showToolSetupDialog()
            }
        }
    }

    private fun handleClick10Seven(view: View){
        binding.legendHint.hintContainer.visibility = View.GONE
        mapLayerManager.mapFilterData?.let {

            if (!anyMajorDialogVisible()) {
                legendDialogFragment = LegendsFragment.newInstance(it)
                legendDialogFragment?.show(childFragmentManager, "LegendsFragment")

            }
        }
    }

    private fun handleClick14Seven(view: View){
        clearLaneSurvey()
    }

    private fun handleClick8Start(view: View){
        Timber.d("key: $selectedMapObjID")
        val userDrivenNetworkLayerKey =
            "${EntityType.ROAD.layerName}_" +
                    "${LayerType.USER_DRIVEN.layerName}_" +
                    layerOwnerId()

        val missingNetworkLayerKey =
            "${EntityType.ROAD.layerName}_" +
                    "${LayerType.MISSING.layerName}_" +
                    layerOwnerId()
        val userDrivenSurveyLayer =
            "${EntityType.LANE_SURVEY.layerName}_" +
                    "${LayerType.USER_DRIVEN.layerName}_" +
                    layerOwnerId()

        val missingSurveyLayerKey =
            "${EntityType.LANE_SURVEY.layerName}_" +
                    "${LayerType.MISSING.layerName}_" +
                    layerOwnerId()
        if (selectedMapObjID.contains("$userDrivenNetworkLayerKey@") ||
            selectedMapObjID.contains("$missingNetworkLayerKey@") ||
            selectedMapObjID.contains("$userDrivenSurveyLayer@") ||
            selectedMapObjID.contains("$missingSurveyLayerKey@")
        ) {

            CustomDialogFragment.newInstance(
                iconId = 0,
                titleText = getString(R.string.delete_road_segment),
                positiveButtonText = getString(R.string.yes),
                negativeButtonText = getString(R.string.no),
                cancelButtonEnabled = true,
                positiveAction = { startLaneSegmentAddition() },
                negativeAction = { handleClick10Eight() }
            ).show(childFragmentManager, "ConfirmDeleteLaneSegmentDialog")

        } else {
            deleteNetworkElementsDialog()
        }
    }

    private fun startLaneSegmentAddition() {
        showFragmentToastMessage("select_lane_segment", true)
        isLaneSegmentAdditionStart = true
    }

    private fun handleClick10Eight() {
        isLaneSegmentDeletionStart=true
        if(selectedRoadSegments.size==1) {
            try {
                val currentObj = selectedRoadSegments.entries.firstOrNull()
                if (currentObj != null) {
                    val userDrivenRoads = mapLayerController.getLayerItems(
                        EntityType.ROAD, LayerType.USER_DRIVEN, viewModel.currentUserSurveyType
                    )
                    val missingRoads = mapLayerController.getLayerItems(
                        EntityType.ROAD,
                        LayerType.MISSING,
                        viewModel.currentUserSurveyType
                    )
                    // The user driven and missing roads together, the layer lists left as they are
                    val laneSegmentMarkers = userDrivenRoads.orEmpty().plus(
                        missingRoads.orEmpty()
                    ).filterIsInstance<Polyline>()

                    // The polyline whose tag matches the selected segment's key
                    val selectedPolyline: Polyline? = laneSegmentMarkers?.firstOrNull { item ->
                        currentObj.key.toString() ==
                            item.getTag().toString().split('@').last()
                                .split(':').first()
                    }

                    selectedPolyline?.let {
                        val laneSegmentId = currentObj.key
                        val laneID = currentObj.value.laneID ?: 0L
                        deleteLaneSurveyDialog(laneSegmentId, laneID, it)
                    }
                }
            }
            catch(e:Exception){
                showFragmentToastMessage(e.message ?: "Something went wrong", false)
            }

        }
        else{
            showFragmentToastMessage("lane_segment_delete_condition_warning", true)
        }
    }

    private fun handleClick10Nine(view: View){
        deleteNetworkElementsDialog()
    }

    private fun handleClick15One(view: View){
        viewModel.isFinalSubmitClicked = true
        setSaveButtonLoadingState(true)
        lifecycleScope.launch {
            checkUnsyncedBeforeSubmit(this@SurveyorFragment)
        }
    }

    private fun handleClick17One(view: View){
        viewModel.onEvent(SurveyorEvents.TriggerSyncDataEvent(this.requireContext()))
        cancelImageSyncWork()
        scheduleImageSync()
    }

    private fun handleClick18One(switch: CompoundButton, isChecked: Boolean) {
        binding.snapLayout.snapLabel.text = if (isChecked) "SNAP ON" else "SNAP OFF"

    }

    private fun handleClick20One(view: View){
        pauseSurvey()
        createStartPoint()
    }

    private fun handleClick21One(view: View){
        permissionTrackingManager.requestOptionsFragment.apply{
            if(!isVisible) {
                show(permissionTrackingManager.hostFragment.childFragmentManager, "RequestPermissionOptionsFragment")
            }
        }
    }

    /**
     * Clears the drawing and leaves drawing mode. The listener gets isDrawn false with no editing
     * markers or polylines, and polygonType is kept.
     */
    private fun onResetPolygonsClick(view: View) {
        polygonCreatingManager.clear()
        polygonCreatingManager.isDrawn = false
        (polygonCreatingManager.stateChangeListener as PolygonCreatingManager.PolygonCreatingManagerStateChangeListener)
            .onPolygonManagerStateChange(PolygonManagerState(
                isEditing = false,
                polygonType=polygonCreatingManager.polygonType,
                polygonPoints = null,
                polygon = null))
        // Permission-tracking polygons are cleared after the drawing state is reset.
        permissionTrackingManager.clearPolygons()
    }

    private fun handleMarkerLocationUpdate(marker: Marker) {
        val id = marker.getTag().toString()
        val markerId = id.split("@").last()
        // Dispatch is by the "<type>@" prefix of the marker's id. An unmatched prefix leaves this
        // null, so a valid move is kept with no update call.
        var updateLocationApi: ((String, LatLng) -> Any?)? = null

        // Per its use below, first is read as the maximum allowed move distance and must be a
        // Number, and second is the error text shown on rejection.
        val masterValidation = viewModel.getMasterDataValidation("YKFJYH", 50.0)

        if (id.startsWith("${MapDrawablesType.TENTATIVE_ODF_USER_DRIVEN_PLANNING}@") || id.startsWith(
                "${MapDrawablesType.TENTATIVE_ODF_MISSING_PLANNING}@") || id.startsWith(
                "${MapDrawablesType.ODF_VISION_PLANNING}@")) {
            updateLocationApi = { markerId, position -> viewModel.updateOdfMarkerLocation(markerId, position)

            }
        } else if (id.startsWith("${MapDrawablesType.POLE_USER_DRIVEN_PLANNING}@") || id.startsWith(
                "${MapDrawablesType.POLE_MISSING_PLANNING}@")) {
            updateLocationApi = { markerId, position -> viewModel.updatePoleLocation(markerId, position) }
        } else if (id.startsWith("${MapDrawablesType.FAT_USER_DRIVEN_PLANNING}@") || id.startsWith(
                "${MapDrawablesType.FAT_MISSING_PLANNING}@")) {
            updateLocationApi = { markerId, position -> viewModel.updateFatMarkerLocation(markerId, position) }
        }else if (id.startsWith("${MapDrawablesType.ROAD_MARKER_USER_DRIVEN_PLANNING}@") || id.startsWith(
                "${MapDrawablesType.ROAD_MARKER_MISSING_PLANNING}@")) {
            updateLocationApi = { markerId, position -> viewModel.updateUserMarkerLocation(markerId, position) }
        }else if (id.startsWith("${MapDrawablesType.OTB_USER_DRIVEN_PLANNING}@") || id.startsWith(
                "${MapDrawablesType.OTB_MISSING_PLANNING}@")) {
            updateLocationApi = { markerId, position -> viewModel.updateOtbMarkerLocation(markerId, position) }
        }
        else if (id.startsWith("${MapDrawablesType.MANHOLE_USER_DRIVEN_PLANNING}@") || id.startsWith(
                "${MapDrawablesType.MANHOLE_MISSING_PLANNING}@")) {
            updateLocationApi = { markerId, position -> viewModel.updateManholeMarkerLocation(markerId, position) }
        }
        else if (id.startsWith("${MapDrawablesType.HANDHOLE_USER_DRIVEN_PLANNING}@") || id.startsWith(
                "${MapDrawablesType.HANDHOLE_MISSING_PLANNING}@")) {
            updateLocationApi = { markerId, position -> viewModel.updateHandholeMarkerLocation(markerId, position) }
        }
        else if (id.startsWith("${MapDrawablesType.ROAD_CLOSURE_USER_DRIVEN_PLANNING}@") ||
            id.startsWith("${MapDrawablesType.ROAD_CLOSURE_MISSING_PLANNING}@")||
            id.startsWith("${MapDrawablesType.ROAD_CLOSURE_USER_DRIVEN_MARKETING}@")||
            id.startsWith("${MapDrawablesType.ROAD_CLOSURE_MISSING_MARKETING}@")
            ) {
            updateLocationApi = { markerId, position -> viewModel.updateRoadClosureMarkerLocation(markerId, position) }
        }

        // A move is accepted only if the new position passes isLocationValid and lies within the
        // master distance of lastSelectedMarkerPosition. With no recorded position, the distance
        // is measured from 0,0.
        val isValid = isLocationValid(marker.getPosition()) && run {
            val lng = lastSelectedMarkerPosition ?: LatLng(0.0, 0.0)
            val distance = MapUtility.distance(marker.getPosition(), lng)
            distance <= (masterValidation.first as Number).toDouble()
        }
        // Returning here skips the snap-back and the toast.
        if (isValid) {
            updateLocationApi?.invoke(markerId, marker.getPosition())
            if (id == selectedMapObjID) selectedMapObjLatLng = marker.getPosition()
            return
        }

        //set marker to the default position.
        marker.setPosition(lastSelectedMarkerPosition!!)
        // A null message from the master data falls back to the generic location error string.
        showFragmentToastMessage(masterValidation.second ?: getString(R.string.app_failed_to_validate_location_msg), false)
    }

    /**
     * Generic helper function to handle marker transactions for layer data
     */
    internal fun handleMarkerTransaction(result: GisLayerState, transaction: LayerTransaction, markerList: MutableList<Marker>, markerOptions: List<MarkerOptions>) {
        if (result.transaction.contains(transaction)) {
            // f() is called on every old marker before the list is emptied, so no handle is
            // dropped while still referenced.
            markerList.forEach { it.remove() }
            markerList.clear()

            // Old markers are always removed, but new ones are only added when map.g().x is at
            // least 17.
            if (markerOptions.isNotEmpty() && (map.getCameraPosition().zoom >= 17f)) {
                // chunk size grows by one for every 20000 markers; each chunk is keyed by its index
                val chunkSize = ceil(markerOptions.size / 20000.0).toInt()
                val list = try {
                    markerOptions.chunked(chunkSize).mapIndexed { index, chunk -> chunk.associateBy { index } }
                } catch (e: IllegalArgumentException) {
                    emptyList()
                }
                Timber.d("Total records: ${markerOptions.size} == Chunk records: $chunkSize == subList size: ${list.size}")
                list.forEach {
                    markerList.addAll(it.entries.map { entry ->
                        map.addMarker(entry.value)?.apply {
                            setTag(MapDrawablesType.FAT_GIS.value)
                        }!!
                    })
                    map.setOnMarkerClickListener(this)
                }
            }
        }
    }

    /**
     * Generic helper function to handle polyline transactions for layer data
     */
    internal fun handlePolylineTransaction(result: GisLayerState, transaction: LayerTransaction,polylineList: MutableList<Polyline>,polylineOptions: List<PolylineOptions>,colorResId: Int? = null) {
        if (result.transaction.contains(transaction)) {
            polylineList.forEach { it.remove() }
            polylineList.clear()
            // As with markers, old polylines are always removed, and new ones are added only at
            // map.g().x of 17 or more.
            if (polylineOptions.isNotEmpty() && (map.getCameraPosition().zoom >= 17f)) {
                polylineList.addAll(polylineOptions.map { polylineOption ->
                    map.addPolyline(polylineOption).apply {
                        // colorResId is a color resource, resolved against the context. When it is
                        // null, the option's own color is kept.
                        colorResId?.let { colorId ->
                            setColor(requireContext().getColor(colorId))
                        }
                    }
                })
            }
        }
    }

    /**
     * lane selected from the map: fetch the road ids for the lane segment and highlight them
     */
    internal fun highlightLaneSegments(
        roadID: Long,
        laneID: Long,
        color: Int,
        topInsertion: Boolean = false
    ) {
        // Road ids are fetched only for a non-zero laneID while nothing is selected yet. Otherwise
        // only the given roadID is highlighted.
        laneID.takeIf { it != 0L  && selectedRoadSegments.isEmpty() }?.let {
            val roadIds = viewModel.getLaneSurveyRoadIDs(
                it,
                roadID,
                selectedMapObjID.toSurveyType().value
            )
            // Each call adds an observer tied to the view lifecycle, so results arriving after the
            // view is destroyed are not applied.
            roadIds.observe(viewLifecycleOwner) {
                Timber.d("Alex road ids: $it")
                it.forEach { laneRoadID ->changePolylineToLaneSelectionView(laneRoadID, laneID, color, false, topInsertion)}
            }
        } ?: changePolylineToLaneSelectionView(roadID, laneID, color,false, topInsertion)
    }

    private fun handleRequestPermission(requestPermissionType: RequestPermissionType) {
        when (requestPermissionType) {
            RequestPermissionType.ENTIRE_POLYGON -> {
                initiateEntirePolygonRequest()}
            RequestPermissionType.SUB_POLYGON -> {
                // polygon draw
                polygonCreatingManager.polylineAppearance = PolylineAppearance()
                polygonCreatingManager.isDrawn = true
                polygonCreatingManager.polygonType = "subPolygon"

                (polygonCreatingManager.stateChangeListener as PolygonCreatingManager.PolygonCreatingManagerStateChangeListener)
                    .onPolygonManagerStateChange(
                    PolygonManagerState(
                        isEditing=true,
                        polygonType="subPolygon",
                        polygonPoints = null,
                        polygon = null))

            }
            RequestPermissionType.SINGLE_POINT ->{initiateSinglePolygonRequest()}
            // Pole requests are ignored here.
            RequestPermissionType.POLE_REQUEST -> {}
            else -> {}
        }

    }

    private fun handleViewMode() {
        Timber.tag("HandleViewMode")

        val currentSurveyType = viewModel.getCurrentUserSurveyType()

        Timber.e("currentUserSurveyType: $currentSurveyType, isSurveyorUser: $isSurveyorUser")
        // The action buttons are shown only to surveyor users, and the snap-to-road menu is always
        // hidden in this mode.
        binding.floatingActionButton2.visibility = if (isSurveyorUser) View.VISIBLE else View.GONE
        binding.floatingActionButton17.visibility = if (isSurveyorUser) View.VISIBLE else View.GONE
        binding.snapToRoadSwitchMenuBinding.root.visibility = View.GONE
        // Headers are hidden for non-surveyors, but this method never makes them visible again.
        if(!isSurveyorUser){
            binding.surveyorLayoutHeaderBinding.headerPrimaryView.visibility = View.GONE
            binding.surveyorLayoutHeaderBinding.headerSecondaryView.visibility = View.GONE
        }

    }

    private fun initProperties() {

        viewModel.setupCoreData(
            userId = persistenceManager.getUserId().toInt(),
            orderId = navArgs.orderID ?: "",
            newStatusCode = navArgs.statusCode,
            circleId = navArgs.circleID,
            performSurveyStatus = isSurveyorUser
        )
        handleViewMode()
        
        val navyColor = requireContext().getColor(com.dravibex.fiverse.R.color.S2S_VIEW)
        
        binding.btnQuickBoq.imageTintList = ColorStateList.valueOf(navyColor)
        binding.fabGroup.imageTintList = ColorStateList.valueOf(navyColor)
        binding.fabTools.imageTintList = ColorStateList.valueOf(navyColor)
        binding.addAreaListFAB.imageTintList = ColorStateList.valueOf(navyColor)
        binding.deleteFAB.imageTintList = ColorStateList.valueOf(navyColor)
        
        val screenManager = ScreenMetricsCompat.getCurrentScreen(requireContext())
        gisLayerSharedViewModel.onEvent(
            SurveyorEvents.TriggerScreenManagerEvent(
                screenManager
            )
        )

        addMissingElementsFragment = AddMissingElementsFragment()
        addMissingElementsFragment.setListener(this)


        mapLayerManager.loadMapFilters(
            filterId = navArgs.orderID!!,
            source = "surveyor"
        )
        // Filters are loaded first, then the same manager instance is shared with both view
        // models.
        viewModel.mapLayerManager = mapLayerManager
        gisLayerSharedViewModel.mapLayerManager = mapLayerManager


        observeSurveyorStates()
        observeGisStates()
        observerSubPolygonState()

         viewModel.checkSessionValidity().observe(viewLifecycleOwner) { session ->
            when (session) {
                SurveyorSession.LOADING -> {
                    binding.progressBar.isVisible = true
                    binding.appCompatButton2.setText(getString(R.string.start_survey))
                }
                SurveyorSession.SYNCING -> {
                    binding.progressBar.isVisible = false
                    binding.appCompatButton2.setText(getString(R.string.survey_completed))
                }
                SurveyorSession.SYNCED -> {
                    binding.progressBar.isVisible = false
                    binding.appCompatButton2.setText(getString(R.string.resume_survey))
                    // Only for non-surveyor users, resuming marks the START_SURVEY object as
                    // selected, hides the card and checks for surveyor-created data.
                    if (!isSurveyorUser) {
                        selectedMapObjID = MapDrawablesType.START_SURVEY.value
                        map.getUiSettings().setAllGesturesEnabled(true)
                        map.getUiSettings().setZoomControlsEnabled(true)

                        binding.cardView.isVisible = false
                        viewModel.checkForSurveyorCreatedData()
                    }
                    // A toast is shown whenever no user ID is found for the current survey type.
                    viewModel.getUserID(viewModel.getCurrentUserSurveyType())
                        ?: showFragmentToastMessage(this, "Surveyor data not found", false)
                }
                SurveyorSession.LOGOUT -> {
                    showFragmentToastMessage(this, "logout_message", true)
                    // Logout goes through the unauthorized-token handler with "401".
                    Routers.getUnAuthorizedToken().onUnAuthorizedToken("401")
                }
            }
        }

        viewModel.prepareCommercialMasterData()

        observePlaybackDialogState()
        setupMockToolbarButtons()
        setupMockCoordinatesFinished()
        observeGisClearState()
        // The periodic sync timers and the unsynced-data observer run only for surveyor users.
        if (isSurveyorUser) {
            createSyncPeriodicTimer()
            createLocalImageSyncPeriodicTimer()
            createResumeSurveyPeriodicTimer()
            observeUnSyncDataEvent()
        }


    }

    private fun initiateEntirePolygonRequest() {
        val action = HandleEntirePolygonAction(
            permissionTrackingManager,
            ArrayList(viewModel.kmlPolygonOptions!!.points)
        )
        // The warning dialog is shown only when the host fragment still has a context. Confirming
        // runs the whole-polygon action on the KML points, and declining runs
        // PermissionTrackingAction with 3.
        permissionTrackingManager.hostFragment.context?.let { context ->
            CustomDialogFragment.newInstance(
                iconId = R.drawable.warning_icon,
                titleText = context.getString(R.string.warning_title),
                subTitleText = context.getString(R.string.warning_description),
                positiveButtonText = context.getString(R.string.warning_accept),
                negativeButtonText = context.getString(R.string.warning_decline),
                cancelButtonEnabled = true,
                positiveAction = action,
                negativeAction = PermissionTrackingAction(
                    permissionTrackingManager,
                    3
                )
            ).show(
                permissionTrackingManager.hostFragment.childFragmentManager,
                "showEntirePolygonWarningDialog"
            )
        }
        // The map focuses on the KML bounds even when no dialog was shown.
        focusOnMap(viewModel.kmlPolygonBounds, zoom = 20f, isAnimating = true)

    }

    private fun initiateSinglePolygonRequest() {

            val buildingMarketingItem = mapLayerManager.getMapLayerItem(MapDrawablesType.BUILDING_VISION_MARKETING.value)
            if (buildingMarketingItem != null) {
                // The list is changed in place and then assigned back, because only the assignment
                // notifies LiveData observers. When the value is null, nothing is added.
                viewModel.selectedMapLayers.value?.add(buildingMarketingItem)
                viewModel.selectedMapLayers.value = viewModel.selectedMapLayers.value
            }

    }

    fun innerMarkerValidation(tag: String, position: LatLng): ArrayList<LinkedMarker> {
        val radius = 100.0
        val (maxDistance, validationErrorMessage) = viewModel.getMasterDataValidation("EPPTJI", radius)
        // The type is the text before the first "_". A tag with no "_" is used whole: "X_12" gives
        // "X".
        val type = tag.substringBefore("_")
        // Only FAT tags are checked. Every other type logs and returns an empty list.
        if (type == EntityType.FAT.value) {
            val drivenLayers = mapLayerController.getLayerItems(
                EntityType.FAT,
                layerType = LayerType.MISSING,
                viewModel.getCurrentUserSurveyType()
            ) ?: emptyList()
            
            val userDrivenLayers = mapLayerController.getLayerItems(
                EntityType.FAT,
                layerType = LayerType.USER_DRIVEN,
                viewModel.getCurrentUserSurveyType()
            ) ?: emptyList()
            
            // MISSING and USER_DRIVEN FAT items are checked together. A null result from either
            // lookup counts as empty.
            val layerData = (drivenLayers + userDrivenLayers).filterIsInstance<Marker>()
            
            return if (layerData.isEmpty()) {
                arrayListOf()
            } else {
                val validPositionKeys =
                    this.getValidKeys(layerData, (tag), position, maxDistance.toDouble())
                // A non-empty result is reported to the user. R.string.duct_fat_message is used
                // when master data gives no message.
                if (validPositionKeys.isNotEmpty()) {
                    showFragmentToastMessage(
                        validationErrorMessage ?: getString(R.string.duct_fat_message),
                        false
                    )
                }
                validPositionKeys
            }
        } else {
            val logger = Timber
            logger.tag("addLayerItem")
            logger.e("addLayerItem: LayerType is null")
        }
        return arrayListOf()
    }

    /**
     * Editing is allowed only when the survey type taken from selectedMapObjID equals the current
     * user's survey type.
     */
    private fun isEditActionAuthorized(): Boolean {
        val entitySurveyType = selectedMapObjID.toSurveyType()
        val currentUserSurveyType = viewModel.getCurrentUserSurveyType()

        val isAuthorized = entitySurveyType == currentUserSurveyType

        val logger = Timber
        logger.d("selectedMapObjID: $selectedMapObjID , viewModel.currentUserSurveyType ${viewModel.getCurrentUserSurveyType()}")
        logger.tag("SurveyorFragment")
        logger.e("entitySurveyType: $entitySurveyType, currentUserSurveyType: $currentUserSurveyType , isEditActionAuthorized: $isAuthorized")
        return isAuthorized
    }

    // user location is within the range or not
    private fun isLocationInPolygonRange(location: LatLng): Pair<Boolean, Double> {
        // The threshold comes from master data, with 500.0 as the default. The returned distance
        // is passed back alongside the verdict.
        val (distanceThreshold, _) = viewModel.getMasterDataValidation(
            key = "YCHZVN",
            defaultValue = 500.0,
        )
        // Needs a loaded KML polygon, since `!!` throws without one. first() also throws when the
        // point list is empty.
        val points = viewModel.getKmlPolygonOptions()!!.points
        var closestPoint = points.first()
        var minDistance = Double.MAX_VALUE

        // Only vertices are measured, not points along the edges between them.
        for (point in points) {
            val distance = MapUtility.distance(location, point)
            if (distance < minDistance) {
                closestPoint = point
                minDistance = distance
            }
        }

        val distance = MapUtility.distance(location, closestPoint)
        val isWithinRange = points.contains(closestPoint) && distance <= distanceThreshold
        return Pair(isWithinRange, distance)
    }

    // user location is anywhere inside the polygon
    private fun isLocationInsidePolygon(userLatLng: LatLng): Boolean {
        val polygonLatLongs = viewModel.getKmlPolygonOptions()
        val points = polygonLatLongs!!.points
        val ALLOWED_ERROR = 0.1
        val HALF_PI = Math.PI / 2

        val pointCount = points.size
        if (pointCount != 0) {
            // Ray casting along rhumb lines: an odd number of crossed edges means the point is inside
            var crossings = 0

            // Latitude and longitude are taken in radians, so they compare directly against
            // HALF_PI and PI.
            val x = Math.toRadians(userLatLng.latitude)
            val y = Math.toRadians(userLatLng.longitude)

            // start with the last vertex so the first edge closes the polygon
            val pointA = points[pointCount - 1]
            var aX = Math.toRadians(pointA.latitude)
            var aY = Math.toRadians(pointA.longitude)

            for (point in points) {
                val deltaY = wrapLongitude(y - aY)

                // if point coincides with vertex, return true
                if (x == aX && deltaY == 0.0) {
                    return true
                }

                val bX = Math.toRadians(point.latitude)
                val bY = Math.toRadians(point.longitude)
                val deltaYB = wrapLongitude(bY - aY)

                // An edge counts only when its longitude span contains the point's. Edges touching
                // a pole latitude (±HALF_PI), or with a span of -PI or less, are never counted.
                val crossesEdge = when {
                    (deltaY >= 0.0 && deltaY >= deltaYB) || (deltaY < 0.0 && deltaY < deltaYB) -> false
                    x <= -HALF_PI || aX <= -HALF_PI || bX <= -HALF_PI || aX >= HALF_PI || bX >= HALF_PI -> false
                    deltaYB <= -Math.PI -> false
                    else -> {
                        val remainingY = deltaYB - deltaY
                        // Latitude of the edge at the point's longitude, interpolated linearly in
                        // longitude: aX=0, bX=0.2, deltaYB=0.4, deltaY=0.1 gives remainingY=0.3
                        // and linearX=(0.2*0.1+0*0.3)/0.4=0.05.
                        val linearX = (bX * deltaY + aX * remainingY) / deltaYB
                        // An edge wholly in the northern half with the point below it is not
                        // crossed. One wholly in the southern half with the point on or above it
                        // is crossed. Mixed edges are settled by the Mercator comparison.
                        when {
                            aX >= 0.0 && bX >= 0.0 && x < linearX -> false
                            (aX <= 0.0 && bX <= 0.0 && x >= linearX) || x >= HALF_PI -> true
                            else -> mercator(x) >=
                                    (mercator(bX) * deltaY + mercator(aX) * remainingY) / deltaYB
                        }
                    }
                }
                if (crossesEdge) {
                    crossings++
                }

                // The end of this edge becomes the start of the next one.
                aX = bX
                aY = bY
            }

            // An odd crossing count means inside. An even count, or an empty polygon, falls
            // through to the tolerance check below.
            if ((crossings and 1) != 0) {
                return true
            }
        }


        // check for error against all edges
        val givenPoint = userLatLng


        // The result here comes from PolyUtil.isLocationOnPath with ALLOWED_ERROR. It is reached only when ray casting
        // did not already return true.
        return PolyUtil.isLocationOnPath(
            givenPoint,
            viewModel.kmlPolygonOptions?.points.orEmpty(),
            false,
            ALLOWED_ERROR
        )


    }

    // user location is valid if it is inside the polygon or within range of its closest vertex
    private fun isLocationValid(location: LatLng): Boolean {
        val isPointInPolygon = this.isLocationInsidePolygon(location)
        val isPointInRange = this.isLocationInPolygonRange(location)
        // Valid when inside the polygon or within the master-data threshold of its nearest vertex.
        // Both checks always run.
        val isLocationInValid = (isPointInPolygon || (isPointInRange.first))
        return isLocationInValid
    }

    /**
     * Matching uses contains, so any ID that embeds either value counts.
     */
    private fun String.isMissingRoad(): Boolean =
        contains(MapDrawablesType.ROAD_MISSING_MARKETING.value) ||
                contains(MapDrawablesType.ROAD_MISSING_PLANNING.value)

    private fun String.isUserRoad(): Boolean =
        contains(MapDrawablesType.ROAD_USER_DRIVEN_MARKETING.value) ||
                contains(MapDrawablesType.ROAD_USER_DRIVEN_PLANNING.value)

    private fun String.isVisionRoad(): Boolean =
        contains(MapDrawablesType.ROAD_VISION_MARKETING.value) ||
                contains(MapDrawablesType.ROAD_VISION_PLANNING.value)

    /**
     * Location.distanceBetween writes the distance in meters into results[0]. The check is
     * inclusive at 50 m.
     */
    private fun isWithinGeofence(point: LatLng, polygonCenter: LatLng): Boolean {
        val snappedMarkerLatLng = LatLng(polygonCenter.latitude, polygonCenter.longitude)
        val snappedResults = FloatArray(1)
        android.location.Location.distanceBetween(
            snappedMarkerLatLng.latitude,
            snappedMarkerLatLng.longitude,
            point.latitude,
            point.longitude,
            snappedResults
        )
        val distanceInMeters = snappedResults[0]
        return distanceInMeters <= 50
    }

    /**
     * Requires selectedRoadSegments to be non-empty, since first() and last() on its entries throw
     * otherwise. Links the new road to whichever end of the chain, oldest or newest segment, lies
     * nearer. Returns false and leaves the map untouched when neither end is within 20.
     */
    internal fun linkNewSegment(newRoadId: Long, mapObjLine: Polyline): Boolean {
        // 1. Determine Which Edge points we use for tracking
        val last = selectedRoadSegments.entries.last()
        val first = selectedRoadSegments.entries.first()

        // 2. Last Added Road Line Boundary Points
        val lastRoad = listOf(
            last.value.initialPointMarker.getPosition(),
            last.value.finalPointMarker.getPosition()
        )

        // 3. Compare the current road points with the last and the first road
        val lastRoadPrediction = MapUtility.findClosestSegment(ArrayList(mapObjLine.getPoints()), lastRoad)
        Timber.i("Last line Prediction: $lastRoadPrediction")

        val firstRoad = listOf(
            first.value.initialPointMarker.getPosition(),
            first.value.finalPointMarker.getPosition()
        )

        val firstLinePrediction = MapUtility.findClosestSegment(ArrayList(mapObjLine.getPoints()), firstRoad)
        Timber.i("First line Prediction: $firstLinePrediction")

        // 4. Find Closer First or Last
        val closerPrediction = if (lastRoadPrediction.first > firstLinePrediction.first) {
            Pair(first, firstLinePrediction)
        } else {
            Pair(last, lastRoadPrediction)
        }

        Timber.i("Distance: ${closerPrediction.second.first}")

        // 5. check if distance is within 20
        if (closerPrediction.second.first > 20.0) {
            return false
        }

        // 6. Based on Left or Right put newRoadId
        if (closerPrediction.second.second.third.contains("right")) {
            // Reassigning an existing key keeps its place in the LinkedHashMap, so the chain order
            // survives the copy.
            selectedRoadSegments[closerPrediction.first.key] = closerPrediction.first.value.copy(
                rightNodeID = newRoadId
            )
        } else {
            selectedRoadSegments[closerPrediction.first.key] = closerPrediction.first.value.copy(
                leftNodeID = newRoadId
            )
        }
        return true
    }

    fun loadKmlFileOnMap(
        kmlLinkedWithPolygon: String,
    ): List<ParsedSubPolygonData> {
        val data = getBoundsFromKml(getCircleFile(File(kmlLinkedWithPolygon)))
        // The camera jumps to the KML bounds at zoom 20 without animation before the sub-polygons
        // are returned.
        focusOnMap(data.bounds, zoom = 20f, isAnimating = false)
        return data.subPolygons
    }

    private fun locationAlertDialog() {
        // Set before showing, so locationRangeAlert does not stack another sheet while this one is
        // open.
        isBottomSheetOpen = true
        bottomSheetFragment = SurveyorAlertSheet()
        bottomSheetFragment?.surveyorFragment = this// Show the bottom sheet dialog
        bottomSheetFragment?.show(childFragmentManager, bottomSheetFragment?.tag)
    }

    /**
     * Returns true only when the location is inside the polygon but farther than the beyond
     * threshold, or when an exception was logged. With thresholds of 500 and 200: inside at 300
     * returns false with no sheet, and outside at 300 opens the sheet and returns false. Outside
     * at 600 auto-pauses a running survey and returns false, and inside at 600 opens the sheet and
     * returns true.
     */
    private fun locationRangeAlert(location: LatLng): Boolean {
        try {
            val (isLocationInPolygonRange, range) = isLocationInPolygonRange(location)
            // Only the first element of each returned pair is used as a threshold.
            val beyondRange = viewModel.getMasterDataValidation("YCHZVN", 500.0)
            val warnRange = viewModel.getMasterDataValidation("QPIYHC", 200.0)

            if (isLocationInPolygonRange && range <= beyondRange.first) return false

            if (!isLocationInPolygonRange && range > beyondRange.first) {
                // Already paused (auto or by hand): a pause would toggle the survey back on and start another resume timer
                if (isSurveyorAutoPaused.getValue() == true || LocationService.isTracking.getValue() != true) return false
                isSurveyorAutoPaused.setValue(true)
                pauseSurvey()
                // The pause has already happened, so an open sheet only suppresses a second sheet.
                if (isBottomSheetOpen) return false
                locationAlertDialog()
            } else if (range > warnRange.first && !isBottomSheetOpen) {
                locationAlertDialog()
            }

            return isLocationInPolygonRange && range > beyondRange.first
        } catch (exception: Exception) {
            Timber.v(exception)
        }
        return true
    }

    @SuppressLint("PotentialBehaviorOverride")
    private fun mapEventListeners() {
        map.setOnCameraIdleListener {
            val zoom = map.getCameraPosition().zoom
            // GIS data is only loaded from zoom level 17 on
            if (zoom >= 17.0f) {
                val bounds = map.getProjection().getVisibleRegion().latLngBounds
                updateMapData(bounds, zoom)
                // Zoomed-in moves refresh map data at once, while the layer requests go through
                // the debounce under a single key with a 1000 ms window. Four events are sent: the
                // seven site layers together, then FIBER_PATH, OH_FIBER and UG_FIBER one at a
                // time.
                EasyDebounce.debounce(GIS_API_CALL, 1000.milliseconds) {
                    val layerViewModel = gisLayerSharedViewModel
                    // Site layers first, then each fiber layer in its own request
                    layerViewModel.onEvent(
                        SurveyorEvents.TriggerGisDataEvent(
                            linkedMapOf(
                                LayerTransaction.GIS_ODF to "true",
                                LayerTransaction.RSU to "true",
                                LayerTransaction.IWAN to "true",
                                LayerTransaction.GIS_FAT_BOX to "true",
                                LayerTransaction.POP to "true",
                                LayerTransaction.FOURG_SITE to "true",
                                LayerTransaction.FIVEG_SITE to "true",
                                LayerTransaction.FIBER_PATH to "false",
                                LayerTransaction.OH_FIBER to "false",
                                LayerTransaction.UG_FIBER to "false"
                            )
                        )
                    )
                    layerViewModel.onEvent(
                        SurveyorEvents.TriggerGisDataEvent(
                            linkedMapOf(
                                LayerTransaction.GIS_ODF to "false",
                                LayerTransaction.RSU to "false",
                                LayerTransaction.IWAN to "false",
                                LayerTransaction.GIS_FAT_BOX to "false",
                                LayerTransaction.POP to "false",
                                LayerTransaction.FOURG_SITE to "false",
                                LayerTransaction.FIVEG_SITE to "false",
                                LayerTransaction.FIBER_PATH to "true",
                                LayerTransaction.OH_FIBER to "false",
                                LayerTransaction.UG_FIBER to "false"
                            )
                        )
                    )
                    layerViewModel.onEvent(
                        SurveyorEvents.TriggerGisDataEvent(
                            linkedMapOf(
                                LayerTransaction.GIS_ODF to "false",
                                LayerTransaction.RSU to "false",
                                LayerTransaction.IWAN to "false",
                                LayerTransaction.GIS_FAT_BOX to "false",
                                LayerTransaction.POP to "false",
                                LayerTransaction.FOURG_SITE to "false",
                                LayerTransaction.FIVEG_SITE to "false",
                                LayerTransaction.FIBER_PATH to "false",
                                LayerTransaction.OH_FIBER to "true",
                                LayerTransaction.UG_FIBER to "false"
                            )
                        )
                    )
                    layerViewModel.onEvent(
                        SurveyorEvents.TriggerGisDataEvent(
                            linkedMapOf(
                                LayerTransaction.GIS_ODF to "false",
                                LayerTransaction.RSU to "false",
                                LayerTransaction.IWAN to "false",
                                LayerTransaction.GIS_FAT_BOX to "false",
                                LayerTransaction.POP to "false",
                                LayerTransaction.FOURG_SITE to "false",
                                LayerTransaction.FIVEG_SITE to "false",
                                LayerTransaction.FIBER_PATH to "false",
                                LayerTransaction.OH_FIBER to "false",
                                LayerTransaction.UG_FIBER to "true"
                            )
                        )
                    )
                }
            } else {
                // Below zoom 17 the GIS layers are cleared instead of requested, and the search
                // centre below is updated in both cases.
                gisLayerSharedViewModel.onEvent(SurveyorEvents.TriggerClearMapGisDataEvent)
            }
            SearchView.updateMapCenter(binding.searchView, map.getCameraPosition().target)
        }

        val onMapLongClick: (LatLng) -> Unit = onMapLongClick@{
            Timber.d("selectedMapObjID: $selectedMapObjID")
            val manager = polygonCreatingManager
            Timber.tag("PolygonManager")
            Timber.e("Map Long Click: ${it.latitude}, ${it.longitude}")
            if (manager.isDrawn) {
                Timber.tag("PolygonManager")
                Timber.e("Map Long Click: ${it.latitude}, ${it.longitude}")
                // The first vertex has no previous circle to check against, so it is added
                // unconditionally.
                if (manager.points.isEmpty()) {
                    manager.addPoint(it)
                } else {
                    // The distance must be strictly less than the circle radius, and a null circle
                    // falls through to the dialog.
                    val circle = manager.circle
                    // A new vertex has to lie inside the range circle of the previous one
                    if (circle != null &&
                        MapUtility.distanceBetween(circle.getCenter(), it) < manager.circle!!.getRadius()
                    ) {
                        manager.addPoint(it)
                    } else {
                        val context = manager.context
                        CustomDialogFragment.newInstance(
                            R.drawable.ic_distance_warning,
                            context.getString(R.string.distance_limit_title),
                            "Your distance from previous marker\nto new marker should be within 30m.",
                            context.getString(R.string.cancel_label),
                            context.getString(R.string.ok_label),
                            false,
                            {},
                            {}
                        ).show(manager.handler.childFragmentManager, "missingRoadSubmitDialog")
                    }
                }
            }

            // A null tracking value counts as tracking, and only an explicit false blocks the
            // actions below.
            if (LocationService.isTracking.getValue() != false &&
                !MapDrawablesType.SURVEY_MODE_SETUP.id.equals(selectedMapObjID) &&
                !isPolylineEditingInProgress
            ) {
                selectedMapObjLatLng = it
                if (currentOperationType.getValue() == AddNwLayerType.BUILDING) {
                    val markers = buildingCreationMarkers.getValue()
                    // While building markers are already placed and their action bar is shown,
                    // further long presses are ignored.
                    if (!markers.isNullOrEmpty() &&
                        binding.buildingCreationActions.visibility == View.VISIBLE
                    ) {
                        return@onMapLongClick
                    }
                    val message = getString(R.string.building_creation_status)
                    if (validateOperation("ZWUJHV", message, 50.0, showToast = false)) {
                        val vertices = onLongPressedCreatePolygonVertices(it)
                        val updatedMarkers = ArrayList<Marker>()
                        for (vertex in vertices) {
                            val marker = MapUtility.addMarker(map, vertex, 0, true, null)
                            // A null marker is skipped and does not count toward the hint
                            // threshold.
                            if (marker != null) {
                                val existingMarkers = buildingCreationMarkers.getValue() ?: ArrayList()
                                if (existingMarkers.isNotEmpty()) {
                                    updatedMarkers.addAll(buildingCreationMarkers.getValue()!!.toList())
                                }
                                updatedMarkers.add(marker)
                                buildingCreationMarkers.setValue(updatedMarkers)
                                binding.buildingCreationActions.visibility = View.VISIBLE
                                // The hint stays until at least three markers exist, the fewest
                                // that outline a polygon.
                                if (updatedMarkers.size >= 3) {
                                    binding.buildingCreationHint.visibility = View.GONE
                                }
                            }
                        }
                    }
                } else if (!anyMajorDialogVisible()) {
                    addLayerItem(it)
                }
            }
        }
        map.setOnMapLongClickListener(onMapLongClick)

        map.setOnCameraMoveListener {
            ShowPopUp(requireContext(), map, binding.surveyorMap, currentPopupWindow).show()
        }
    }

    private fun observeLiveLocation() {
        observer = Observer { location ->
            customLocationIcon.update(context, map, location)

            // A new coroutine is started on every location update, scoped to the view lifecycle so
            // it is cancelled with the view.
            viewLifecycleOwner.lifecycleScope.launch {
                LiveLocationCollector(this@SurveyorFragment).collect()
            }

            // Condition 1: Check if the location is inside the polygons
            if (location != null && viewModel.kmlPolygonOptions != null) {
                // A point is stored when it lies inside the polygons or, failing that, when
                // locationRangeAlert returns true; a null location or missing KML polygons stores
                // nothing.
                if (
                    isLocationInsidePolygon(
                        LatLng(
                            location.latitude,
                            location.longitude
                        )
                    )
                ) {

                    storeCoordinateInLocal(location)
                } else if (locationRangeAlert(LatLng(location.latitude, location.longitude))) {
                    storeCoordinateInLocal(location)
                }
            }

            //now check if validation to show alert or not is on
            val isAlertEnabled = (viewModel.getMasterDataValidation(
                "LTLGDG",
                0.0
            ).first).toDouble()

            Timber.tag("observeLiveLocation")
            Timber.d("Location is not found: $location, $isAlertEnabled")

            //alert only if survey is started
            if (isSurveyorStart && isAlertEnabled == 1.0) {
                // The alert only fires when the survey is started, the "LTLGDG" validation value
                // is exactly 1.0 (the default 0.0 keeps it off), and the fix is exactly 0,0; a
                // null location never triggers it.
                if (location != null && location.latitude == 0.0 && location.longitude == 0.0) {

                    // A null message from "LTLGVL" falls back to the string resource below.
                    val messageLatLngZero = viewModel.getMasterDataValidation("LTLGVL",0.0).second

                    //alert
                    Timber.tag("observeLiveLocation")
                    Timber.d("Location messageLatLngZero " + messageLatLngZero)
                    CustomDialogFragment
                        .newInstance(
                            iconId = R.drawable.ic_location_tracker,
                            titleText = getString(R.string.location_alert),
                            subTitleText = messageLatLngZero ?: getString(R.string.location_alert_message1),
                            positiveButtonText = getString(R.string.proceed_anyway),
                            negativeButtonText = getString(R.string.reopen_application),
                            cancelButtonEnabled = true,
                            positiveAction = {
                                NavHostFragment.findNavController(this@SurveyorFragment).navigateUp()
                            },
                            negativeAction = {
                                // relaunch the app in a fresh task and end the current process
                                val context = requireContext()
                                val launchIntentForPackage =
                                    context.packageManager.getLaunchIntentForPackage(context.packageName)
                                launchIntentForPackage?.addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                )
                                context.startActivity(launchIntentForPackage)
                                Runtime.getRuntime().exit(0)
                            }
                        )
                        .show(childFragmentManager, "LATLNGZeroWarningDialog")

                }
            }


        }
        // observeForever is not bound to any lifecycle, so this observer keeps receiving updates
        // until it is passed to removeObserver; because it reads viewLifecycleOwner and
        // binding-backed state, it has to be removed before the view is destroyed.
        LocationService.liveLocationObserver.observeForever(observer!!)
    }

    private fun observePlaybackDialogState() {
        isPlaybackDialogOpen.observe(viewLifecycleOwner, Observer { isOpen ->
            if (isOpen) {
                // Playback state is read from LocationService at the moment the flag turns true,
                // not when it was set.
                showPolygonPlaybackDialog(
                    LocationService.customKmlData,
                    LocationService.delayInterval,
                    LocationService.selectedPolygonIndex,
                    LocationService.lastPlayedIndicesOfPolygons.toMutableMap()
                )

            }
        })
    }

    private fun observePlaybackCounter() {
        coordinateCountObserver?.let { LocationService.coordinateCounterObserver.removeObserver(it) }
        coordinateCountObserver = Observer { count ->
            binding.textView2.text = count
        }
        // Also registered with observeForever, so the counter text keeps updating until this
        // observer is removed.
        LocationService.coordinateCounterObserver.observeForever(coordinateCountObserver!!)
    }

    private fun observeIsTracking() {
        LocationService.isTracking.observe(viewLifecycleOwner, Observer { isTracking ->
            if (!isTracking) {
                // Call onEvent when tracking stops only if snap to road switch is checked
                if (binding.snapToRoadSwitchMenuBinding.switchSnapToRoad.isChecked) {
                    // lastLocation may still be null here if no fix has arrived yet.
                    viewModel.onEvent(SurveyorEvents.TriggerSnapToRoadEvent(lastLocation))
                }
            }
        })
    }

    /**
     * This function observes sync data status from the SurveyorFragmentViewModel, and if the status is successful,
     * the onUnSyncItemSwitchChange() event is triggered for the case of Surveyor user role.
     */
    private fun observeSyncDataStatus() {
        viewModel.syncUnSyncedData.observe(viewLifecycleOwner) {
            // The unsynced-only view is refreshed only after a successful sync, with the filter
            // on, for surveyor users.
            if (it is ResponseState.Success &&
                viewModel.isShowUnSyncDataOnly() &&
                isSurveyorUser
            ) {
                onUnSyncItemSwitchChange(viewModel.isShowUnSyncDataOnly)
            }
        }
    }

    /**
     * This function is used to observe and display a progress indicator while uploading a JSON file to the server.
     */
    private fun observeUploadJsonStatus() {
        viewModel.uploadJsonStatus.observe(viewLifecycleOwner, Observer {
            binding.circularProgressIndicator.visibility =
                if (it is ResponseState.Loading) View.VISIBLE else View.GONE
            // Loading only toggles the spinner; other states hide it and then act on the result.
            if (it !is ResponseState.Loading)
                when (it) {
                    is ResponseState.Error -> {
                        setViewOnlyState(false)
                        showFragmentToastMessage(
                            "Error: " + it.message,
                            false
                        )
                        // The error code is passed as a string so the router can decide whether it
                        // means an expired token.
                        Routers.unAuthorizedToken.onUnAuthorizedToken(it.code.toString())
                    }

                    is ResponseState.Success -> {
                        // Uses the fragment's lifecycleScope, so the update can outlive the
                        // current view.
                        lifecycleScope.launch {
                            UploadJsonStatusObserver(this@SurveyorFragment, it)()
                        }
                    }
                }
        })
    }

    private fun observeSyncDataError() {
        viewModel.isSyncError().observe(viewLifecycleOwner, Observer {
            it?.let {
                // A sync error makes the view read-only: true here is passed on as false.
                val isEditable = !it

                setViewOnlyState(isEditable)
            }
        })
    }

    /**
     * This function observes the unsynced-only filter state from the mapLayerManager and executes a block of code when the
     * value of the filter state changes. The block of code is executed with the filter state value.
     */
    private fun observeUnSyncDataEvent() {
        mapLayerManager.filterState.observe(viewLifecycleOwner, Observer {
            // Null events are ignored, so the filter keeps its previous value.
            it?.let {
                val isShowUnSyncDataOnly = it
                Timber.tag("UnSyncDataEvent")
                Timber.d("isShowUnSyncDataOnly: $isShowUnSyncDataOnly")
                viewModel.isShowUnSyncDataOnly = isShowUnSyncDataOnly
            }
        })
    }

    private fun observeGisStates() {
        viewLifecycleOwner.lifecycleScope.launch {
            gisLayerSharedViewModel.surveyorGisState.collectLatest {
                GisStatesCollector(this@SurveyorFragment).collect(it)
            }
        }

    }

    private fun observeGisClearState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collect rather than collectLatest, so every clear request is handled in order.
            gisLayerSharedViewModel.mapGisClearState.collect(GisClearStateCollector(this@SurveyorFragment))
        }
    }

    private fun observeRoadTraversingStates() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.roadTraversing.collectLatest {
                RoadTraversingCollector(this@SurveyorFragment).collect(it)
            }
        }
    }

    private fun observeSnappedToRoad() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.snappedToRoadState.collectLatest {
                SnappedToRoadObserver(this@SurveyorFragment)(it)
            }
        }
    }

    private fun observeSurveyorStates() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.surveyorState.collectLatest {
                handleSurveyorState(it)
            }
        }
    }

    /**
     * Observes the sub-polygon states.
     *
     * Each of these states is collected in its own coroutine within the fragment's `lifecycleScope`:
     * - [subPolygonDetailsState]: the sub-polygon details, keeping only the latest value.
     * - [subPolygonViewCollapseState]: the collapse state of the sub-polygon view.
     * - [subPolygonViewExpandedState]: the expanded state of the sub-polygon view.
     */
    private fun observerSubPolygonState() {
        // Observe sub-polygon details state change
        lifecycleScope.launch {
            // collectLatest cancels a still-running observeSubPolygonDetails when a newer value
            // arrives. The emitted values are not passed to any of the handlers.
            viewModel.subPolygonDetailsState.collectLatest {
                SubPolygonStateObserver(this@SurveyorFragment)(it)
            }
        }
        // Observe sub-polygon collapse state change
        lifecycleScope.launch {
            viewModel.subPolygonViewCollapseState.collect {
                PolygonMapObserver(this@SurveyorFragment).emit(it)
            }
        }

        // Observe sub-polygon expand state change
        lifecycleScope.launch {
            viewModel.subPolygonViewExpandedState.collect {
                SubPolygonIdObserver(this@SurveyorFragment).emit(it)

            }
        }
    }

    private fun onBackPressed() {
        onBackPressed =
            requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), true) {
                // Launching in lifecycleScope ties the back action to the fragment, so it is
                // cancelled when the fragment is destroyed.
                lifecycleScope.launch {
                    BackPressedHandler(this@SurveyorFragment)()
                }
            }
    }

    private fun onLongPressedCreatePolygonVertices(center: LatLng): List<LatLng> {
        val vertices = mutableListOf<LatLng>()
        // Four corners at 5 m from the center
        for (angle in 45 until 360 step 90) {
            // The loop visits 45, 135, 225 and 315, so exactly four vertices come back, one per
            // diagonal, in that order.
            vertices.add(SphericalUtil.computeOffset(center, 5.0, angle.toDouble()))
        }
        return vertices
    }

    internal fun onSubmitButtonPressed() {
        setLoadingState(true)
        // The fragment is captured here so the coroutine can reach its resources and child
        // fragment manager.
        val context = this
        lifecycleScope.launch(context = Dispatchers.IO) {
            val interLinkedFatStatus = viewModel.getInterLinkedFatStatus()
            Timber.tag("onSubmitButtonPressed")
            Timber.e("interLinkedFatStatus: $interLinkedFatStatus")
            // A false first flag takes priority and gives the resource message. Otherwise the
            // message shows the truncated percentage, e.g. 79.6 becomes 79, and a null percentage
            // prints "null".
            if (!interLinkedFatStatus.first || !interLinkedFatStatus.second.status) {
                val message = if (!interLinkedFatStatus.first) {
                    context.getString(R.string.permissible_inter_fat_distance_is_not_valid)
                } else {
                    "The permissible inter-fat distance is less than ${
                        interLinkedFatStatus.second.percentage?.toInt()
                    }% of Planned Fat Box. Please make necessary changes before final submission."
                }
                CustomDialogFragment.newInstance(
                    iconId = R.drawable.ic_info,
                    titleText = context.getString(R.string.final_validation),
                    subTitleText = message,
                    positiveButtonText = context.getString(R.string.validate),
                    negativeButtonText = context.getString(R.string.cancel),
                    cancelButtonEnabled = false,
                    positiveAction = {
                        context.setLoadingState(false)
                    },
                    negativeAction = {

                    }
                ).show(context.childFragmentManager, "FinalValidationDialog")

                // The coverage percentage is only requested once both inter-fat checks pass.
                return@launch
            }
            val response = viewModel.getCoveredRoadsAndBuildingsPercentage()
            // Progress is updated on the main thread because the rest of this coroutine runs on
            // IO.
            withContext(Dispatchers.Main) {
                SurveyorFragmentOnSubmitButtonPressed(context, response).execute()
            }
        }
    }

    private fun openBuildingDialog(
        buildingId: Long,
        orderId: String,
        buildingType: BuildingTypeModel,
        isEditMode: Boolean,
        isInstantiating: Boolean
    )

    {
        // This copies the property to a local so the null check smart-casts. With no selected
        // location, a toast is shown and no form opens.
        val latLng = selectedMapObjLatLng
        if (latLng == null) {
            showFragmentToastMessage("building_location_error", true)
            return
        }

        val latLngString = "${latLng.latitude},${latLng.longitude}"
        // A missing user ID becomes 0 rather than aborting.
        val userId = viewModel.getUserID(selectedMapObjID.toSurveyType()) ?: 0
        val value = buildingType.name
        val id = selectedMapObjID

        // An ID part naming the vision or user-driven layer marks an object of the vision layer
        val source = if (id.split('_')
                .any { it.contains(LayerType.VISION.layerName) || it.contains(LayerType.USER_DRIVEN.layerName) }
        ) {
            Source.VISION_LAYER
        } else {
            Source.MISSING_LAYER
        }

        val sourceName = source.getLayerName()

        // Pick the building layers of the current user's survey type
        val list: List<Polygon> = when (viewModel.getCurrentUserSurveyType().ordinal) {
            0 -> emptyList()
            1 -> {
                // Vision and user-driven buildings are searched together because the source check
                // above puts both under VISION_LAYER.
                if (sourceName == Source.VISION_LAYER.getLayerName()) mapLayerController.primaryVisionBuildings + mapLayerController.primaryUserDrivenBuildings
                else mapLayerController.primaryMissingBuildings
            }

            2 -> {
                if (sourceName == Source.VISION_LAYER.getLayerName()) mapLayerController.secondaryVisionBuildings + mapLayerController.secondaryUserDrivenBuildings
                else mapLayerController.secondaryMissingBuildings
            }

            3 -> {
                if (sourceName == Source.VISION_LAYER.getLayerName()) mapLayerController.tertiaryVisionBuildings + mapLayerController.tertiaryUserDrivenBuildings
                else mapLayerController.tertiaryMissingBuildings
            }

            else -> throw NoWhenBranchMatchedException()
        }

        Timber.d("Generated list: $list")
        // The lookup compares the polygon tag as a string with selectedMapObjID. If nothing matches,
        // entity is null.
        val entity = list.find { it.tag.toString() == selectedMapObjID }
        Timber.d("Building points: $entity")

        // Only the name prefix picks the form. A type starting with none of these three opens
        // nothing.
        when {
            value.startsWith("Housing") -> {
                val housingBuilding = HousingBuildingFormFragment()
                val bundle = Bundle().apply {
                    putString("orderId", orderId)
                    // The Housing form receives userId as a Long, while the Residential and
                    // Commercial forms get an Int.
                    putLong("userId", userId.toLong())
                    putLong("entityId", buildingId)
                    putString("latLng", latLngString)
                    putParcelable("buildingType", buildingType)
                    putBoolean("isSurveyor", true)
                    // Edit mode needs both the caller's flag and the authorization check.
                    putBoolean(
                        "editMode",
                        isEditMode && isEditActionAuthorized()
                    )
                    putString("source", sourceName)
                    putInt("surveyTypeId", id.toSurveyType().id)
                    putString(
                        "polygon",
                        entity?.points?.map { "${it.latitude}-${it.longitude}" }.toString()
                    )
                }
                housingBuilding.arguments = bundle
                housingBuilding.setListener(this)
                // A type change reopens this dialog with the new type and edit flag, but keeps
                // buildingId, orderId and isInstantiating.
                housingBuilding.setupDialogListenerOnBuildingTypeChange {
                    openBuildingDialog(buildingId, orderId, it.first, it.second, isInstantiating)
                }
                // If a newly created object's form closes unsaved, a warning is shown and then
                // building type selection reopens.
                housingBuilding.setupDialogListener { isSaved ->
                    if (isInstantiating && !isSaved) {
                        showWarningDialogOnCloseOfMissingLayerForm {
                            openSelectBuildingDialog(buildingId, orderId, isEditMode, true)
                        }
                    }
                }

                housingBuilding.show(
                    childFragmentManager,
                    "HousingBuildingFormFragment"
                )
            }

            value.startsWith("Residential") -> {
                val residentialBuilding = ResidentialBuildingFormFragment()
                val bundle = Bundle().apply {
                    putString("orderId", orderId)
                    putInt("userId", userId)
                    putLong("entityId", buildingId)
                    putString("latLng", latLngString)
                    putParcelable("buildingType", buildingType)
                    putBoolean("isSurveyor", true)
                    putBoolean(
                        "editMode",
                        isEditMode && isEditActionAuthorized()
                    )
                    putString("source", sourceName)
                    putInt("surveyTypeId", id.toSurveyType().id)
                    putString(
                        "polygon",
                        entity?.points?.map { "${it.latitude}-${it.longitude}" }.toString()
                    )
                }
                residentialBuilding.arguments = bundle
                residentialBuilding.setListener(this)
                residentialBuilding.setupDialogListenerOnBuildingTypeChange {
                    openBuildingDialog(buildingId, orderId, it.first, it.second, isInstantiating)
                }
                residentialBuilding.setupDialogListener { isSaved ->

                    if (isInstantiating && !isSaved) {
                        showWarningDialogOnCloseOfMissingLayerForm {
                            openSelectBuildingDialog(buildingId, orderId, isEditMode, true)
                        }
                    }
                }
                residentialBuilding.show(
                    childFragmentManager,
                    "ResidentialBuildingFormFragment"
                )
            }

            value.startsWith("Commercial") -> {
                val commercialBuilding = CommercialBuildingFormFragment()
                val bundle = Bundle().apply {
                    putString("orderId", orderId)
                    putInt("userId", userId)
                    putLong("entityId", buildingId)
                    putString("latLng", latLngString)
                    putBoolean("isSurveyor", true)
                    putBoolean(
                        "editMode",
                        isEditMode && isEditActionAuthorized()
                    )
                    putString("source", sourceName)
                    putInt("surveyTypeId", id.toSurveyType().id)
                    putString(
                        "polygon",
                        entity?.points?.map { "${it.latitude}-${it.longitude}" }.toString()
                    )
                }
                commercialBuilding.arguments = bundle
                commercialBuilding.setListener(this)
                commercialBuilding.setupDialogListenerOnBuildingTypeChange {
                    openBuildingDialog(buildingId, orderId, it.first, it.second, isInstantiating)
                }
                commercialBuilding.setupDialogListener { isSaved ->
                    if (isInstantiating && !isSaved) {
                        showWarningDialogOnCloseOfMissingLayerForm {
                            openSelectBuildingDialog(buildingId, orderId, isEditMode, true)
                        }
                    }
                }
                commercialBuilding.show(
                    childFragmentManager,
                    "CommercialBuildingFormFragment"
                )
            }
        }
    }

    private fun openBuildingForm() {
        viewModel.buildingDataStatus.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                val (isInstantiating, resultData) = result
                val (isDataAvailable, buildingTypeModel) = resultData
                val validation = viewModel.getMasterDataValidation("ZWUJHV", 50.0)
                // Outside survey type NONE, the selected object must lie within the validated distance of the current location
                val canOpen = if (viewModel.currentUserSurveyType != SurveyType.NONE) {
                    // A missing selected position falls back to LatLng(0.0, 0.0), so the distance
                    // is always computed and never sees null.
                    val distance = MapUtility.distance(
                        selectedMapObjLatLng ?: LatLng(0.0, 0.0),
                        LocationService.currentLocation.toLatLng()
                    )
                    // The limit is inclusive: with a first value of 50, an object exactly 50.0
                    // away can still be opened, but one 50.1 away cannot.
                    distance <= validation.first.toDouble()
                } else {
                    true
                }
                // With building data available the dialog opens even when out of range; it is only
                // editable when the object is in range and editing is authorized.
                if (isDataAvailable) {
                    if (buildingTypeModel != null) {
                        val id = viewModel.buildingID ?: 0L
                        // orderID is non-null asserted here, so a null order id throws rather than
                        // opening with a default.
                        val orderId = viewModel.orderID!!
                        openBuildingDialog(
                            id,
                            orderId,
                            buildingTypeModel,
                            canOpen && isEditActionAuthorized(),
                            isInstantiating
                        )
                    } else {
                        showFragmentToastMessage(this, "building_type_error", true)
                    }
                } else if (canOpen) {
                    if (!anyMajorDialogVisible()) {
                        openSelectBuildingDialog(
                            viewModel.buildingID ?: 0L,
                            viewModel.orderID!!,
                            true,
                            isInstantiating
                        )
                    }
                } else {
                    // When the validation pair carries no message, the generic string resource is
                    // used instead.
                    val message = validation.second ?: getString(R.string.select_a_building_to_open)
                    showFragmentToastMessage(message, false)
                }
            }
        }
    }

    private fun openFatBoxForm(
        id: String,
        source: Source,
        isEditMode: Boolean,
        isInstantiating: Boolean = false,
        innerFatList: ArrayList<LinkedMarker>? = null
    ) {
        // Returning early keeps at most one major dialog open at a time.
        if (anyMajorDialogVisible()) return

        // The user id depends on the survey type derived from the selected object id. If it cannot
        // be resolved, a toast is shown and no dialog opens.
        val userId = viewModel.getUserID(selectedMapObjID.toSurveyType())
        if (userId == null) {
            showFragmentToastMessage(this, "UserId not found", false)
            return
        }

        val dialog = FatBoxDialogFragment()
        val bundle = Bundle().apply {
            // Edit mode needs both the caller's request and the authorization check; either one
            // false opens the form read-only.
            putBoolean("editMode", isEditMode && isEditActionAuthorized())
            // When the nav arg is null, the order id is sent as the string "0".
            putString("orderId", navArgs.orderID ?: "0")
            putInt("userId", userId)
            // The same (0.0, 0.0) fallback applies when no object position is selected.
            putParcelable("latLng", selectedMapObjLatLng ?: LatLng(0.0, 0.0))
            putString("entityId", id)
            putInt("surveyTypeId", selectedMapObjID.toSurveyType().id)
            putBoolean("isSurveyor", true)
            putString("source", source.layerName)
            // Logged at error level, so the inner marker count shows up even when lower log levels
            // are filtered out.
            Timber.tag("openFatBoxForm").e("innerFatList size: " + innerFatList?.size)
            putParcelableArrayList("innerMarker", innerFatList)
        }
        dialog.apply {
            arguments = bundle
            setListener(this@SurveyorFragment)
            // A failed close of a form opened during instantiation shows a warning whose action
            // reopens the form. The reopened form also passes isInstantiating = true, so every
            // further failed close warns again.
            setupDialogListener { isSuccess ->
                if (isInstantiating && !isSuccess) {
                    showWarningDialogOnCloseOfMissingLayerForm {
                        openFatBoxForm(id, source, isEditMode, true)
                    }
                }
            }
        }.show(childFragmentManager, "FatBoxDialogFragment")
    }

    private fun openHandholeForm(
        id: String,
        isEditMode: Boolean,
        isInstantiating: Boolean = false
    ) {
        if (anyMajorDialogVisible()) return

        val userId = viewModel.getUserID(selectedMapObjID.toSurveyType())
        if (userId == null) {
            showFragmentToastMessage(this, "UserId not found", false)
            return
        }

        val dialog = HandholeFormFragment()
        val bundle = Bundle().apply {
            putBoolean("editMode", isEditMode && isEditActionAuthorized())
            putInt("userId", userId)
            putString("orderId", navArgs.orderID ?: "0")
            putParcelable("latLng", selectedMapObjLatLng ?: LatLng(0.0, 0.0))
            putString("entityId", id)
            putInt("surveyTypeId", selectedMapObjID.toSurveyType().id)
            putBoolean("isSurveyor", true)
        }
        dialog.apply {
            arguments = bundle
            setListener(this@SurveyorFragment)
            setupDialogListener { isSuccess ->
                if (isInstantiating && !isSuccess) {
                    showWarningDialogOnCloseOfMissingLayerForm {
                        openHandholeForm(id, isEditMode, true)
                    }
                }
            }
        }.show(childFragmentManager, "HandholeFormFragment")
    }

    private fun openHousePinForm(
        id: Long,
        isEditMode: Boolean,
        isInstantiating: Boolean = false
    ) {
        if (anyMajorDialogVisible()) return

        val userId = viewModel.getUserID(selectedMapObjID.toSurveyType())
        if (userId == null) {
            showFragmentToastMessage(this, "UserId not found", false)
            return
        }

        val dialog = HousePinFormFragment()
        val bundle = Bundle().apply {
            putBoolean("editMode", isEditMode && isEditActionAuthorized())
            putInt("userId", userId)
            putString("orderId", navArgs.orderID ?: "0")
            putParcelable("latLng", selectedMapObjLatLng ?: LatLng(0.0, 0.0))
            // House pins are the only forms keyed by a Long entity id. The other forms use String
            // ids.
            putLong("entityId", id)
            putInt("surveyTypeId", selectedMapObjID.toSurveyType().id)
            putBoolean("isSurveyor", true)
        }
        dialog.apply {
            arguments = bundle
            setListener(this@SurveyorFragment)
            setupDialogListener { isSuccess, homePassCount ->
                if (isInstantiating && !isSuccess) {
                    showWarningDialogOnCloseOfMissingLayerForm {
                        openHousePinForm(id, isEditMode, true)
                    }
                }
                // The house pin marker is refreshed only after a successful save that also
                // returned a home-pass count.
                if (isSuccess && homePassCount != null) {
                    updateHousePinMarker(homePassCount)
                }
            }
        }.show(childFragmentManager, "HousePinFormFragment")
    }

    private fun openLaneSurveyForm(laneID: Long?, isEditMode: Boolean) {
        if (anyMajorDialogVisible()) return

        val userId = viewModel.getUserID(selectedMapObjID.toSurveyType())
        if (userId == null) {
            showFragmentToastMessage(this, "UserId not found", false)
            return
        }
        // Keys come from a LinkedHashMap, so node ids keep the order in which segments were
        // selected. The list is presized to the map size.
        val startingNodeIds: ArrayList<Long> = ArrayList(selectedRoadSegments.size)
        for (entry in selectedRoadSegments) {
            startingNodeIds.add(entry.key)
        }
        // The lane form has no instantiation retry. Its callback clears the lane operation data
        // and hides the card view.
        LaneSurveyDialogFragment(
            context = this,
            startingNodeIds = startingNodeIds,
            laneId = laneID,
            userId = userId,
            orderId = navArgs.orderID?.toIntOrNull() ?: 0,
            surveyTypeId = selectedMapObjID.toSurveyType().id,
            isSurveyor = true,
            operationMode = isEditMode && isEditActionAuthorized(),
            preSelectedLatLng = selectedMapObjLatLng
                ?: LatLng(0.0, 0.0),
            callback = {
                clearLaneSurveyOperationalData()
                binding.cardView.visibility = View.GONE
            }
        ).show(childFragmentManager, "LaneSurveyDialogFragment")
    }

    private fun openManholeForm(
        id: String,
        isEditMode: Boolean,
        isInstantiating: Boolean = false
    ) {
        if (anyMajorDialogVisible()) return

        val userId = viewModel.getUserID(selectedMapObjID.toSurveyType())
        if (userId == null) {
            showFragmentToastMessage(this, "UserId not found", false)
            return
        }
        val dialog = ManholeFormFragment()
        val bundle = Bundle().apply {
            putBoolean("editMode", isEditMode && isEditActionAuthorized())
            putInt("userId", userId)
            putString("orderId", navArgs.orderID ?: "0")
            putParcelable("latLng", selectedMapObjLatLng ?: LatLng(0.0, 0.0))
            putString("entityId", id)
            putInt("surveyTypeId", selectedMapObjID.toSurveyType().id)
            putBoolean("isSurveyor", true)
        }
        dialog.apply {
            arguments = bundle
            setListener(this@SurveyorFragment)
            setupDialogListener { isSuccess ->
                if (isInstantiating && !isSuccess) {
                    showWarningDialogOnCloseOfMissingLayerForm {
                        openManholeForm(id, isEditMode, true)
                    }
                }
            }
        }.show(childFragmentManager, "ManholeFormFragment")
    }

    private fun openOdfForm(
        id: String,
        isEditMode: Boolean,
        isInstantiating: Boolean = false
    ) {
        if (anyMajorDialogVisible()) return

        val userId = viewModel.getUserID(selectedMapObjID.toSurveyType())
        if (userId == null) {
            showFragmentToastMessage(this, "UserId not found", false)
            return
        }
        val dialog = OdfFormFragment()
        val bundle = Bundle().apply {
            putBoolean("editMode", isEditMode && isEditActionAuthorized())
            putString("orderId", navArgs.orderID ?: "0")
            putInt("userId", userId)
            putParcelable("latLng", selectedMapObjLatLng ?: LatLng(0.0, 0.0))
            putString("entityId", id)
            putInt("surveyTypeId", selectedMapObjID.toSurveyType().id)
            putBoolean("isSurveyor", true)
        }
        dialog.apply {
            arguments = bundle
            setListener(this@SurveyorFragment)
            setupDialogListener { isSuccess ->
                if (isInstantiating && !isSuccess) {
                    showWarningDialogOnCloseOfMissingLayerForm {
                        openOdfForm(id, isEditMode, true)
                    }
                }
            }
        }.show(childFragmentManager, "OdfFormFragment")
    }

    private fun openOtbForm(id: String, isEditMode: Boolean, isInstantiating: Boolean = false) {
        // Nothing opens while another major dialog is showing.
        if (anyMajorDialogVisible()) return
        val surveyType = selectedMapObjID.toSurveyType()

        // Without a user id for this survey type, a toast is shown and no form opens.
        val user = viewModel.getUserID(surveyType) ?: run {
            showFragmentToastMessage(this, "UserId not found", false)
            return
        }
        OtbFormFragment().also { fragment ->
            val bundle = Bundle().also {
                // Edit mode is granted only if the caller asks for it and the edit action is
                // authorized.
                it.putBoolean("editMode", isEditMode && isEditActionAuthorized())
                it.putInt("userId", user)
                // A missing order id is sent as "0" and a missing position as (0.0, 0.0).
                it.putString("orderId", navArgs.orderID ?: "0")
                it.putParcelable("latLng", selectedMapObjLatLng ?: LatLng(0.0, 0.0))
                it.putString("entityId", id)
                it.putInt("surveyTypeId", selectedMapObjID.toSurveyType().id)
                it.putBoolean("isSurveyor", true)
            }
            fragment.arguments = bundle
            fragment.setListener(this)
            // A form opened for a new element asks before it is closed without saving
            fragment.setupDialogListener { isSaved ->
                if (isInstantiating && !isSaved) {
                    // Reopening keeps isInstantiating true, so every unsaved close of a new
                    // element brings the warning back.
                    showWarningDialogOnCloseOfMissingLayerForm {
                        openOtbForm(id, isEditMode, isInstantiating = true)
                    }
                }
            }
            fragment.show(childFragmentManager, "OtbFormFragment")
        }
    }

    private fun openPoleForm(id: String, isEditMode: Boolean, isInstantiating: Boolean = false) {
        if (anyMajorDialogVisible()) return
        val surveyType = selectedMapObjID.toSurveyType()

        val user = viewModel.getUserID(surveyType) ?: run {
            showFragmentToastMessage(this, "UserId not found", false)
            return
        }
        PoleDetailsFragment().also { fragment ->
            val bundle = Bundle().also {
                it.putBoolean("editMode", isEditMode && isEditActionAuthorized())
                it.putInt("userId", user)
                it.putString("orderId", navArgs.orderID ?: "0")
                it.putParcelable("latLng", selectedMapObjLatLng ?: LatLng(0.0, 0.0))
                it.putString("entityId", id)
                it.putInt("surveyTypeId", selectedMapObjID.toSurveyType().id)
                it.putBoolean("isSurveyor", true)
            }
            fragment.arguments = bundle
            fragment.setListener(this)
            // Same close-without-saving warning as the OTB form, reopening this pole form.
            fragment.setupDialogListener { isSaved ->
                if (isInstantiating && !isSaved) {
                    showWarningDialogOnCloseOfMissingLayerForm {
                        openPoleForm(id, isEditMode, isInstantiating = true)
                    }
                }
            }
            fragment.show(childFragmentManager, "PoleDetailsFragment")
        }
    }

    private fun openRoadClosureForm(
        id: String, isEditMode: Boolean, isInstantiating: Boolean = false,
    ) {
        if (anyMajorDialogVisible()) return
        val surveyType = selectedMapObjID.toSurveyType()

        val user = viewModel.getUserID(surveyType) ?: run {
            showFragmentToastMessage(this, "UserId not found", false)
            return
        }
        RoadClosureFormFragment().also { fragment ->
            val bundle = Bundle().also {
                it.putBoolean("editMode", isEditMode && isEditActionAuthorized())
                it.putInt("userId", user)
                it.putString("orderId", navArgs.orderID ?: "0")
                it.putParcelable("latLng", selectedMapObjLatLng ?: LatLng(0.0, 0.0))
                it.putString("entityId", id)
                it.putInt("surveyTypeId", selectedMapObjID.toSurveyType().id)
                it.putBoolean("isSurveyor", true)
            }
            fragment.arguments = bundle
            fragment.setListener(this)
            // Same close-without-saving warning, reopening this road closure form.
            fragment.setupDialogListener { isSaved ->
                if (isInstantiating && !isSaved) {
                    showWarningDialogOnCloseOfMissingLayerForm {
                        openRoadClosureForm(id, isEditMode, isInstantiating = true)
                    }
                }
            }
            fragment.show(childFragmentManager, "RoadClosureFormFragment")
        }
    }

    private fun openSelectBuildingDialog(buildingId: Long, orderId: String, isEditMode: Boolean, isInstantiating: Boolean = false) {
        SelectBuildingFragment().also { fragment ->
            fragment.arguments = bundleOf(
                "building_types" to ArrayList(viewModel.buildingTypeList)
            )
            // The chosen type goes on to the building dialog, and isInstantiating is passed along.
            fragment.onBuildingSelected = { buildingType ->
                openBuildingDialog(buildingId, orderId, buildingType, isEditMode, isInstantiating)
            }
            // Cancelling only warns for a new building. When editing, the picker just closes.
            fragment.onCancelled = {
                if (isInstantiating){
                    showWarningDialogOnCloseOfMissingLayerForm {
                        openSelectBuildingDialog(buildingId, orderId, isEditMode, isInstantiating = true)
                    }
                }
            }
            fragment.show(childFragmentManager, "SelectBuildingFragment")
        }
    }

    internal fun pauseSurvey() {
        val statusText = binding.surveyControls.pauseSurvey

        // The menus and layer panel are hidden on both pause and resume.
        binding.toolsMenu.setVisibility(View.GONE)
        binding.layerPanel.panelContent.setVisibility(View.GONE)
        binding.optionsMenu.setVisibility(View.GONE)

        // Toggles location tracking between paused and running
        if (LocationService.isTracking.getValue() == true) {
            binding.pausedOverlay.setVisibility(View.VISIBLE)
            LocationService.isTracking.setValue(false)
            stopLocationService()
            binding.resumeSurveyHint.setVisibility(View.VISIBLE)
            statusText.setText(R.string.survey_paused)
        } else {
            binding.pausedOverlay.setVisibility(View.GONE)
            startLocationService()
            LocationService.isTracking.setValue(true)
            binding.resumeSurveyHint.setVisibility(View.GONE)
            statusText.setText(R.string.survey_running)
        }
        // While a polyline is being edited, clickability is left as it is. Otherwise map objects
        // become clickable only when tracking reads false after the toggle.
        if (!isPolylineEditingInProgress) {
            mapLayerController.setMapObjectsClickable(LocationService.isTracking.getValue() == false)
        }
    }

    internal fun performPolylineOperation(polyline: Polyline) {
        // Runs in the view's lifecycle scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { performPolylineOperationWork(polyline) }
    }

    private fun prepareKMLCircle() {
        // Without a circle id, a toast is shown and nothing is fetched.
        val circleId = viewModel.getCircleID() ?: run {
            showFragmentToastMessage(this, "circle_id_error", true)
            return
        }

        // This uses the fragment's scope, not the view's. With collectLatest, a new emission
        // cancels any work still running for the previous one.
        lifecycleScope.launch {
            circleKMLManager.getCircle(circleId).collectLatest {
                handleCircleKmlResponse(circleId, it)
            }
        }
    }

    private fun removeCircle() {
        // The reference is cleared as well, so a second call does nothing.
        circle?.remove()
        circle = null
    }

    /**
     * Removes every item whose tag, as a string, equals matchingCriteria. Items that are not a
     * polygon, polyline or marker never match.
     */
    internal fun <T> removeMapItem(itemList: MutableList<T>, matchingCriteria: String): Boolean {
        // Matches a map object by its tag and removes it from the map when it matches
        val isMatchingItem: (T) -> Boolean = { item ->
            try {
                when (item) {
                    is Polygon -> (item.tag?.toString() == matchingCriteria).also {
                        if (it) item.remove()
                    }

                    is Polyline -> (item.tag?.toString() == matchingCriteria).also {
                        if (it) item.remove()
                    }

                    is Marker -> (item.tag?.toString() == matchingCriteria).also {
                        if (it) item.remove()
                    }

                    else -> false
                }
            } catch (e: Exception) {
                Timber.d(e)
                false
            }
        }
        // The predicate also removes each matched object from the map, so map and list drop the
        // same items together. An item whose tag check or removal throws is logged and stays in
        // the list. Returns true if anything was removed.
        return itemList.removeIf(isMatchingItem)
    }

    private fun removeMissingBuildingOperationalData() {
        currentOperationType.postValue(null)
        // The markers are taken off the map before the list is emptied, so none stay drawn without
        // a reference.
        buildingCreationMarkers.getValue()?.forEach { marker ->
            marker.remove()
        }
        buildingCreationMarkers.getValue()?.clear()
        currentOperationType.postValue(null)

        binding.buildingCreationToolbar.setVisibility(View.GONE)
        binding.buildingCreationHint.setVisibility(View.GONE)
        // Clickability is restored unconditionally, whatever the tracking state.
        mapLayerController.setMapObjectsClickable(true)
    }

    private fun setUiData() {
        navArgs.localityName?.let {
            binding.surveyorLayoutHeaderBinding.titleView.text = it
        }
    }

    private fun setupMockCoordinatesFinished() {
        // Only a finished state produces an event; an unfinished one is logged.
        LocationService.isCoordinatesFinished.observe(viewLifecycleOwner) { isFinished ->
            if (isFinished) {
                viewModel.onEvent(SurveyorEvents.OnCoordinatesFinished)
            } else {
                Timber.tag(TAG)
                Timber.d("isCoordinatesFinished: Not Finished")
            }
        }
    }

    private fun setupGoogleMap() {
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.google_map_fragment) as SupportMapFragment
        mapFragment.getMapAsync(this)

        setupPolygonCreatingManager(mapFragment)
        setupPermissionTrackingManager(mapFragment)
        setupPolylineEditingManager(mapFragment)
    }

    /**
     * Schedules removal of the lane survey road data after a delay, cancelling any pending run.
     */
    private fun restoreLaneSurveyRoadsToUserDrivenRoads() {
        // At most one clear task is pending. Each call cancels the previous one, so repeated calls
        // restart the 10 000 ms delay instead of stacking removals.
        clearLaneSurveyTask?.let { laneSurveyHandler.removeCallbacks(it) }

        clearLaneSurveyTask =
            Runnable { clearLaneSurveyOperationalData() }.also { task ->
                laneSurveyHandler.postDelayed(task, 10000L)
            }
    }

    private fun searchView() {
        val surveyorBinding = binding
        val searchClickHandler = View.OnClickListener { _ ->
            val searchWidget = surveyorBinding.searchView
            // Closing the search hides it and, once a survey is initialized, turns tracking off
            // and pauses the survey.
            if (searchWidget.visibility == View.VISIBLE) {
                binding.floatingActionButton16.imageTintList = ColorStateList.valueOf(
                    requireContext().getColor(R.color.blue)
                )
                searchWidget.reset(true)
                searchWidget.visibility = View.GONE
                if (checkInitializerSurvey) {
                    LocationService.isTracking.setValue(false)
                    pauseSurvey()
                }

            } else {
                // Opening the search hides the lane survey control sheet.
                binding.bottomsheetLaneSurveyControlBinding.root.visibility = View.GONE
                binding.floatingActionButton16.imageTintList = ColorStateList.valueOf(
                    requireContext().getColor(R.color.red)
                )
                searchWidget.visibility = View.VISIBLE
                searchWidget.initialize(
                    searchViewModel,
                    requireActivity(),
                    viewModel.getCurrentUserID()?.toString(),
                    map,
                    null
                )
                if (checkInitializerSurvey) {
                    // Tracking is touched only when it is already on; the survey is then paused.
                    if (LocationService.isTracking.getValue() == true) {
                        LocationService.isTracking.setValue(true)
                        pauseSurvey()
                    }

                }
            }
        }

        surveyorBinding.floatingActionButton16.setOnClickListener(searchClickHandler)
    }

    private fun resumeMissingRoadCreation(missingRoads: Polyline) {
        currentOperationType.postValue(
            AddNwLayerType.MISSING_ROAD
        )
        val missingRoadCoordinates = missingRoads.getPoints()
        missingRoads.setClickable(false)

        binding.floatingActionButton13.visibility = View.VISIBLE
        binding.floatingActionButton7.visibility = View.VISIBLE

        // Each lookup passes the current pair value as its second argument, and only .first of
        // each result is kept. The pair becomes (width, circle value) in that order.
        missingRoadValidationValue = viewModel.getMasterDataValidation(
            "MMRDAO",
            missingRoadValidationValue.first
        ).first to viewModel.getMasterDataValidation(
            "ROCLMP",
            missingRoadValidationValue.second
        ).first

        //region Road polyline creation and styling
        val missingRoadColor = if (viewModel.getCurrentUserSurveyType() == SurveyType.MARKETING) {
            "#FC8585" //Pink
        } else {
            "#EAB6D5" //Light Purple
        }
        val polylineOptions = PolylineOptions()
        polylineOptions.addAll(missingRoadCoordinates)
        polylineOptions.color(Color.parseColor(missingRoadColor))
        polylineOptions.clickable(false)
        operationalRoadLine = map.addPolyline(polylineOptions).apply {
            setPattern(listOf(Gap(20.0f), Dash(20.0f), Gap(20.0f), Dash(20.0f)))
        }
        //endregion

        //region Circle creation and styling
        missingRoadCoordinates.forEach { latLng ->
            MapUtility.addMarker(
                map,
                latLng, R.drawable.ic_marker_red, false, null
            )?.let { eachMissingRoadMarker ->
                this.operationalRoadMarkers.add(eachMissingRoadMarker)
            }
        }
        missingRoadCoordinates.last().let { circleLatLng: LatLng ->
            val circleColor =
                if (viewModel.getCurrentUserSurveyType() == SurveyType.MARKETING) "#60FC8585" //transparent Pink
                else "#60EAB6D5"  //transparent Light Purple

            val circleOptions = CircleOptions()
            circleOptions.center(circleLatLng)
            circleOptions.strokeColor(Color.TRANSPARENT)
            circleOptions.fillColor(Color.parseColor(circleColor))
            // The stored second value is halved to get the circle radius. For example, 40.0 gives
            // a radius of 20.0.
            circleOptions.radius(missingRoadValidationValue.second / 2)
            operationalRoadCircle = map.addCircle(circleOptions)

            // Setting a selected location here lets the save button at setupOnClickListener open
            // the entry sheet instead of showing the polyline error.
            selectedMapObjLatLng = circleLatLng
        }
        //endregion

        mapLayerController.setActive(false)
    }

    // Helper function to find the selected missing road
    private fun selectedMissingRoad(): Polyline? {
        val missingRoadPolylines = mapLayerController.findMapItems(
            EntityType.ROAD,
            LayerType.MISSING,
            viewModel.getCurrentUserSurveyType()
        )

        // A missing layer is logged and returns null. A layer with no matching ID also returns
        // null, but without a log.
        return if (missingRoadPolylines == null) {
            Timber.e("findSelectedMissingRoad: missingRoadPolylines not found")
            null
        } else {
            // IDs are compared as strings, so d() is converted with toString() before matching
            // selectedMapObjID.
            missingRoadPolylines.find { it.getTag().toString() == selectedMapObjID }
        }
    }

    private fun setupMapLayerManager() {
        lifecycleScope.launch {
            mapLayerManager.filterEventsFlow.collectLatest { mapLayerData ->
                Timber.d("mapLayerData: $mapLayerData")
            }
        }
    }

    private fun setSurveyTypeUser() {

        // Only these three status codes select a survey type, and two of them map to PLANNING. Any
        // other code, including null, gives NONE.
        val surveyType = when (navArgs.statusCode) {
            "MRSRSB" -> SurveyType.MARKETING
            "SRRSUB" -> SurveyType.PLANNING
            "SURSUB" -> SurveyType.PLANNING
            else -> SurveyType.NONE
        }
        viewModel.setCurrentUserSurveyType(
            currentUserSurveyType = surveyType
        )
        // A SurveyTypeId is written only for a non-zero entity type. Otherwise the stored
        // preference is left untouched.
        if(viewModel.getCurrentUserSurveyType().getEntityType() != 0) {
            val editor = persistenceManager.getPreferences().edit()
            editor.putInt("SurveyTypeId", viewModel.getCurrentUserSurveyType().getEntityType())
            editor.apply()
        }else{
            Timber.tag("SurveyorActivity")
            Timber.d("SurveyTypeId is -1, sync will not start.")
        }

        // Only PLANNING and MARKETING users count as surveyors. NONE leaves this false.
        isSurveyorUser =
            viewModel.getCurrentUserSurveyType() == SurveyType.PLANNING ||
                    viewModel.getCurrentUserSurveyType() == SurveyType.MARKETING
    }

    internal suspend fun saveFatDetails(
        fatId: String,
        position: LatLng,
        linkedMarkers: List<LinkedMarker>,
        source: Source
    ) {
        // An empty linkedMarkers list is sent as null with the flag false. For example, two
        // markers are sent as the list with true.
        viewModel.saveFatDetails(
            fatId,
            position,
            if (linkedMarkers.isEmpty()) null else linkedMarkers,
            linkedMarkers.isNotEmpty(),
            source.getSourceId()
        )
    }

    internal fun scheduleImageSync() {
        val userId = persistenceManager.getUserId().toInt()
        // A null order ID falls back to "0".
        val orderId = navArgs.orderID ?: "0"
        val surveyType = viewModel.getCurrentUserSurveyType()

        val surveyTypeId = surveyType.getEntityType()

        val dataBuilder = Data.Builder()
        listOf("userID" to userId, "orderID" to orderId, "surveyType" to surveyTypeId)
            .forEach { (key, value) -> dataBuilder.put(key, value) }
        val inputData = dataBuilder.build()

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED).build()

        val workRequestBuilder = OneTimeWorkRequest.Builder(ImageSyncWorker::class.java)
        workRequestBuilder.setInputData(inputData)
        workRequestBuilder.setConstraints(constraints)
        if (Build.VERSION.SDK_INT >= 31) {
            workRequestBuilder.setExpedited(OutOfQuotaPolicy.DROP_WORK_REQUEST)
        }
        val workRequest = workRequestBuilder.build()
        // The work is enqueued under the fixed name "ImageSyncWork" each time the fragment is
        // shown.
        WorkManager.getInstance(requireContext())
            .enqueueUniqueWork("ImageSyncWork", ExistingWorkPolicy.KEEP, workRequest)
    }

    private fun setupMockToolbarButtons() {
        // The play and stop buttons follow the playback state while the view is started
        viewLifecycleOwner.lifecycleScope.launch {
            PlaybackStateLauncher(viewLifecycleOwner, viewModel.state, this@SurveyorFragment).launch()
        }
        binding.apply {
            floatingActionButton14.setOnClickListener { showPlaybackDialogOrError(this@SurveyorFragment, it) }
            floatingActionButton5.setOnClickListener { startPressed(this@SurveyorFragment, it) }
            floatingActionButton6.setOnClickListener { stopPressed(this@SurveyorFragment, it) }
        }
    }

    private fun setupPermissionTrackingManager(mapFragment: SupportMapFragment) {
        permissionTrackingManager =
            PermissionTrackingManager(this, mapFragment, repository)
        permissionTrackingManager.apply {
            stateChangeListener = this@SurveyorFragment
            appearanceConfig = AppearanceConfig()
        }
        binding.apply {
            // These two buttons are hidden whenever permission tracking is set up.
            floatingActionButton11.setVisibility(View.GONE)
            floatingActionButton9.setVisibility(View.GONE)
        }
    }

    /**
     * Also tied to viewLifecycleOwner, so it carries the same view-lifetime precondition.
     */
    private fun setupPolygonCreatingManager(mapFragment: SupportMapFragment) {
        polygonCreatingManager = PolygonCreatingManager(
            requireContext(),
            mapFragment,
            this,
            viewLifecycleOwner
        )
    }

    /**
     * Uses viewLifecycleOwner, so it may only run while the fragment's view exists.
     */
    private fun setupPolylineEditingManager(mapFragment: SupportMapFragment) {
        val lifecycleOwner = viewLifecycleOwner
        polylineEditingManager = PolylineEditingManager().apply {
            layerType = LayerType.MISSING
            surveyType = SurveyType.PLANNING
            points = ArrayList()
            dragAction = ""
            segmentPoints = ArrayList()
            // Bounds start as a single point at (0,0).
            bounds = LatLngBounds(
                LatLng(0.0, 0.0), LatLng(0.0, 0.0)
            )
            editingState = EditingState.Save
            // The manager receives the map when it is ready and observes the view lifecycle, not
            // the fragment's.
            mapFragment.getMapAsync(this)
            lifecycleOwner.lifecycle.addObserver(this)
        }
        // The UI listener is attached after the manager is registered with the map and lifecycle.
        polylineEditingManager.uiChangeListener = polylineEditingUIChangeListener
    }

    private fun setupDefaultFilterItemChangeListener() {
        lifecycleScope.launch {
            collectFilterItemsWhenStarted(viewModel.onDefaultFilterChangeListener, this@SurveyorFragment)
        }
    }

    private fun setupQueueListener() {
        // Each queued layer change is handed to executeMapLayerChange with its selection flag.
        mapLayerChangeQueue.executeAction = { mapLayerItem, isSelected ->
            executeMapLayerChange(this, mapLayerItem, isSelected)
        }
        Timber.e("onExecuteAction: Action set for MapLayer changes.")
    }

    private fun showDeleteMissingRoadCoordinateDialog() {
        CustomDialogFragment.newInstance(
            iconId = R.drawable.ic_garbage,
            titleText = getString(R.string.dialog_title_delete_missing_road_coordinate),
            subTitleText = getString(R.string.dialog_msg_delete_missing_road_coordinate),
            negativeButtonText = getString(R.string.no),
            positiveButtonText = getString(R.string.yes),
            cancelButtonEnabled = true,
            positiveAction = {
                deleteMissingRoadCoordinate(this)
            }
        ).show(childFragmentManager, "DeleteMissingRoadCoordinateDialog")
    }

    private fun showDeleteMissingRoadDialog() {
        CustomDialogFragment.newInstance(
            iconId = R.drawable.ic_garbage,
            titleText = getString(R.string.dialog_title_delete_missing_road_coordinate),
            subTitleText = getString(R.string.dialog_msg_delete_missing_road),
            negativeButtonText = getString(R.string.no),
            positiveButtonText = getString(R.string.yes),
            cancelButtonEnabled = true,
            positiveAction = {
                deleteMissingRoad(this)
            }
        ).show(childFragmentManager, "DeleteMissingRoadDialog")
    }

    private fun showEditingUI(status: Boolean) {
        // Done and Clear are always shown or hidden together.
        binding.btnDone.setVisibility(if (status) View.VISIBLE else View.GONE)
        binding.btnClear.setVisibility(if (status) View.VISIBLE else View.GONE)
    }

    internal fun showFinalSubmitDialog() {
        CustomDialogFragment.newInstance(
            iconId = R.drawable.ic_garbage,
            titleText = getString(R.string.dialog_title_final_submit),
            subTitleText = getString(R.string.dialog_msg_final_submit),
            positiveButtonText = getString(R.string.yes),
            negativeButtonText = getString(R.string.no_keep_working),
            cancelButtonEnabled = true,
            positiveAction = { finishFinalSubmit(this) }).show(childFragmentManager, "FinalSubmitDialog")
    }

    internal fun showFinalValidationDialog(surveyorProgressData: CurrentSurveyorProgressData) {
        val isEligibleForFinalSubmit = surveyorProgressData.minimumAchieved
        val coveredRoadPercentage = surveyorProgressData.coveredRoadsPercentage
        // minimumAchieved drives the message, the negative button label and whether Submit is
        // enabled. toInt truncates, so 79.9 shows as 79%.
        val message = if (isEligibleForFinalSubmit) {
            "You have covered ${
                coveredRoadPercentage?.toInt()
            }% roads.\nAre you sure you want to submit it?"
        } else {
            "You have covered ${
                coveredRoadPercentage?.toInt()
            }% of roads. Please cover at least ${surveyorProgressData.minimumCoveredRoadPercentage}% of roads to submit the final survey."
        }
        CustomDialogFragment.newInstance(
            iconId = R.drawable.ic_garbage,
            titleText = getString(R.string.dialog_title_final_validation),
            subTitleText = message,
            positiveButtonText = getString(R.string.submit),
            negativeButtonText = getString(if (surveyorProgressData.minimumAchieved) R.string.sync_now else R.string.cancel),
            cancelButtonEnabled = surveyorProgressData.minimumAchieved,
            positiveAction = { confirmFinalValidation(surveyorProgressData, this) },
            negativeAction = { cancelFinalValidation(this) }).show(
            childFragmentManager, "FinalValidationDialog"
        )
    }

    private fun showLoadingDialog(message: String): AlertDialog {
        val dialogView = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_loading, null)

        val loadingMessage = dialogView.findViewById<TextView>(R.id.loadingMessage)
        loadingMessage.text = message

        val dialog = AlertDialog.Builder(context)
            .setView(dialogView)
            .setCancelable(false) // Prevent dismiss on outside touch
            .create()

        dialog.show()
        // The dialog cannot be cancelled, so the caller must keep it and dismiss it.
        return dialog
    }

    private fun showMapLayersFragment() {
        // Neither sheet is shown while a major dialog is visible.
        if (!anyMajorDialogVisible()) {
            // A new sheet is built on each call. The map type defaults to 0 when the view model
            // holds no value.
            mapLayerControlFragment = MapLayerBottomFragment()
            mapLayerControlFragment?.arguments = Bundle().apply {
                putInt("mapType", viewModel.mapType.value ?: 0)
            }
            mapLayerControlFragment?.setListener(this)
            mapLayerControlFragment?.show(childFragmentManager, "MapLayerBottomFragment")
        }
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility", "InflateParams", "MissingInflatedId")
    private fun showMarkerDetailsDialog(markerId: String, latLng: LatLng) {
        val dialogView = layoutInflater.inflate(R.layout.dialog_marker_details, null)
        val dialog = Dialog(requireContext()).apply {
            setContentView(dialogView)
            // The window fills the screen width with a transparent background, so only the
            // inflated layout's own background is visible.
            window?.let {
                val width = ViewGroup.MarginLayoutParams.MATCH_PARENT
                val height = ViewGroup.MarginLayoutParams.WRAP_CONTENT
                it.setLayout(width, height)
                it.setBackgroundDrawableResource(android.R.color.transparent)
            }
        }

        val editTextLatLng = dialogView.findViewById<TextInputEditText>(R.id.markerLatLng)
        val textInputLayoutLatLng =
            dialogView.findViewById<TextInputLayout>(R.id.markerLatLngLayout)
        val textInputEditTextMarkerId =
            dialogView.findViewById<TextInputEditText>(R.id.markerId)
        val textInputEditTextMarkerDetails =
            dialogView.findViewById<TextInputEditText>(R.id.markerDetails)
        val closeButton = dialogView.findViewById<ImageView>(R.id.buttonClose)

        // Written as "lat,lng" with no space, which is the exact text later copied to the
        // clipboard.
        editTextLatLng.setText("${latLng.latitude},${latLng.longitude}")
        // The dialog is shown before this load finishes. When it returns null, the ID and details
        // fields stay empty.
        lifecycleScope.launch {
            viewModel.getAddedMarker(markerId).firstOrNull()?.let {
                textInputEditTextMarkerId.setText(it.markerID)
            }
        }

        editTextLatLng.setOnTouchListener { _, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Index 2 of compoundDrawables is the right-hand drawable. It is null when the
                // field shows none, and then no copy happens.
                val drawableEnd = 2
                val drawable = editTextLatLng.compoundDrawables[drawableEnd]
                // Only a tap within the drawable's width from the field's right edge copies. For
                // example, with width = 1000 and a 48 px drawable, x must be at least 952.
                if (drawable != null && event.x >= editTextLatLng.width - drawable.bounds.width()) {
                    // If editText is null, the nullable toString yields the text "null", and that
                    // is copied.
                    val latLngText = textInputLayoutLatLng.editText?.text.toString()
                    val clipboard =
                        requireContext().getSystemService(android.content.Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("LatLng", latLngText)
                    clipboard.setPrimaryClip(clip)
                    showFragmentToastMessage("Location copied", false)
                    // Returning true consumes the up event so the field does not also handle it.
                    // Every other touch returns false and keeps normal behaviour.
                    return@setOnTouchListener true
                }
            }
            false
        }

        closeButton.setOnClickListener { dismissDialog(dialog, it) }
        dialog.show()
    }

    internal fun showNetworkElementsBottomSheet() {
        if (!anyMajorDialogVisible()) {
            addMissingElementsFragment.show(childFragmentManager, "AddMissingElementsFragment")
        }
    }

    @SuppressLint("RestrictedApi")
    private fun showOverflowMenu() {
        val wrapper = ContextThemeWrapper(requireContext(), R.style.PopupMenuTheme)
        val popupMenu = PopupMenu(wrapper, binding.surveyorLayoutHeaderBinding.imageView)
        popupMenu.menuInflater.inflate(R.menu.surveyor_menu, popupMenu.menu)
        // PopupMenu hides item icons by default, and this forces them to show.
        popupMenu.setForceShowIcon(true)
        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.help -> {
                    val intent = Intent(requireContext(), OnboardingActivity::class.java)
                    intent.putExtra("isFirstTime", true)
                    requireContext().startActivity(intent)
                    true
                }
                R.id.pin -> {
                    viewLifecycleOwner.lifecycleScope.launch {
                        showUnsyncStatus(this@SurveyorFragment)
                    }

                    true
                }
                R.id.sub_polygon -> {
                    val subPolygonFragment = SubPolygonBottomSheetFragment()
                    val args = Bundle().apply {
                        val uiScreenParam = false
                        putBoolean("uiScreen", uiScreenParam)
                        putString("orderId", viewModel.orderID)
                        putBoolean("editMode", false)
                    }
                    subPolygonFragment.arguments = args
                    subPolygonFragment.show(childFragmentManager, "SubPolygonBottomSheetFragment")
                    true
                }
                else -> false
            }
        }
        popupMenu.show()
    }

    internal suspend fun showResumeSurveyDialog() {
        // The pause stopped the location service, so its last fix is stale: the device's last location is read
        val location = runCatching { fusedLocationClient?.getCurrentLocationSuspend() }.getOrNull()?.toLatLng() ?: LocationService.currentLocation.toLatLng()
        // This runs before and apart from the range check, so being inside the polygon clears the
        // auto-pause flag even when no dialog is shown.
        if (isLocationInsidePolygon(location)) {
            isSurveyorAutoPaused.setValue(false)
        }
        // if the location is in range open the resume dialog
        val isLocationInRange = isLocationInPolygonRange(location).first
        // The dialog is shown only while the fragment is attached to an activity.
        if (activity != null && isLocationInRange){ 
            // return if the resume dialog is already visible or added
            for (fragment in childFragmentManager.fragments) {
                if (fragment is CustomDialogFragment && fragment.tag == "SurveyResumeDialog" &&
                    (fragment.isVisible || fragment.isAdded)
                ) return
            }

            // An exception while building or showing the dialog is caught and passed on here, so
            // it does not leave this method.
            try {
                val dig = CustomDialogFragment.newInstance(
                    R.drawable.dialog_survey_icon,
                    getString(R.string.warning),
                    getString(R.string.resume_survey_dialog_message),
                    getString(R.string.exit),
                    getString(R.string.resume),
                    true,
                    {
                        // The first callback pauses the survey before clearing the auto-pause flag
                        // and creating the start point. The second skips the pause and does the
                        // other two steps in the same order.
                        pauseSurvey()
                        isSurveyorAutoPaused.setValue(false)
                        createStartPoint()
                    },
                    {
                        isSurveyorAutoPaused.setValue(false)
                        createStartPoint()
                    }
                )
                // This tag must match the one checked in the loop above, or repeated calls would
                // stack several resume dialogs.
                dig.show(childFragmentManager, "SurveyResumeDialog")
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    internal fun showRoadEditingSessionDialog() {
        val dig = CustomDialogFragment.newInstance(
            R.drawable.dialog_survey_icon,
            getString(R.string.road_editing),
            getString(R.string.do_you_want_to_start_road_editing_session),
            getString(R.string.cancel),
            getString(R.string.start),
            true,
            {
                // Close the road editing session and restore the map listeners
                selectedMapObjID = ""
                polylineEditingManager.apply {
                    uiChangeListener?.applyUiState(null, false, false, false, false, false, false)
                    editingState = EditingState.Save
                    markerSelected = false
                    googleMap.getUiSettings().setAllGesturesEnabled(true)
                    editedPolyline?.remove()
                    selectedMarker?.remove()
                    beforeMarker?.remove()
                    markerCollection?.clear()
                    previewPolyline?.remove()
                    markerCollection?.clear()
                }
                // Layers become clickable again only after the editing polyline and markers have
                // been removed.
                mapLayerController.setLayersClickable(true)
                map.setOnMarkerClickListener(this)
                map.setOnMarkerDragListener(this)
            }
        )
        dig.show(childFragmentManager, "RoadEditingSessionDialog")
    }

    private fun showPolygonPlaybackDialog(
        customKmlData: CustomKmlData,
        oldDelayInterval : Long,
        oldSelectedPolygonIndex : Int,
        lastPlayedIndicesOfPolygons : MutableMap<Int, Int>
    ) {
        val customToolPlaybackFragment = ToolPlaybackFragment(
            customKmlData,
            oldSelectedPolygonIndex,
            oldDelayInterval,
            { selectedPolygonIndex: Int, delayInterval: Long ->
                LocationService.delayInterval = delayInterval
                LocationService.selectedPolygonIndex = selectedPolygonIndex
                binding.apply {
                    tvSelectedPolygonName.setText(getSelectedPolygonName(selectedPolygonIndex))
                    // The counter shows the last played index plus one over the polygon's
                    // coordinate count, so index 4 of 10 coordinates reads "5/10". With no map
                    // entry for that polygon, the `?.` yields null and the template prints it as
                    // text.
                    tvPlaybackCount.setText("${LocationService.lastPlayedIndicesOfPolygons[selectedPolygonIndex]?.plus(1)}/${LocationService.polygons[selectedPolygonIndex].coordinates.size}")
                }
                viewModel.updatePlaybackData(selectedPolygonIndex, delayInterval)
                isPlaybackDialogOpen.setValue(false)
            },
            lastPlayedIndicesOfPolygons
        )

        customToolPlaybackFragment.show(childFragmentManager, "ToolPlaybackDialog")
    }

    private fun showToolSetupDialog(){
        val customToolSetupFragment = ToolSetupFragment { toolMode: ToolMode, customKmlData: CustomKmlData? ->
            when (toolMode) {
                ToolMode.Gps -> {
                    selectedMapObjID = MapDrawablesType.START_SURVEY.type
                    checkInitializerSurvey = true
                    binding.searchView.setActive(true)
                    binding.searchView.setVisibility(View.GONE)
                }
                ToolMode.Mock -> {
                    selectedMapObjID = MapDrawablesType.START_SURVEY.type
                    observePlaybackCounter()
                    // Earlier entries in locationList are dropped before the new KML data is set
                    // up.
                    viewModel.locationList.clear()
                    LocationService.initializeMockMode.setValue(customKmlData)
                    // Playback mode requires customKmlData. A null value throws here, after it has
                    // already been passed to initializeMockMode.
                    viewModel.setupKmlData(customKmlData!!)
                    isPlaybackDialogOpen.setValue(true)
                }
            }
            // Both tool modes end by clicking this button programmatically, so live and playback
            // starts share its click handler.
            binding.appCompatButton2.performClick()
        }
        customToolSetupFragment.show(childFragmentManager, "ToolSetupDialog")
    }

    internal fun showUnsyncDataDialog(allUnSyncData: List<UnSyncSurveyItem>) {
        val unSyncDialog = UnSyncSurveyorDialog()
        val bundle = Bundle().apply {
            // putParcelableArrayList needs an ArrayList, so the list is copied into one.
            putParcelableArrayList("un_sync_items_list", ArrayList(allUnSyncData))
        }
        unSyncDialog.arguments = bundle
        unSyncDialog.show(childFragmentManager, "UnSyncSurveyorDialog")
        childFragmentManager.beginTransaction().commit()
    }

    @SuppressLint("RestrictedApi")
    internal fun showUnsyncDataSnackbar() {
        // With a null parent, the root layout params of custom_snackbar_layout are not applied
        // when inflating.
        val customSnackView: View = layoutInflater.inflate(R.layout.custom_snackbar_layout, null)

        // The text is empty because the default snackbar content is removed below and replaced
        // with the custom layout.
        val snackbar = Snackbar.make(binding.root, "", Snackbar.LENGTH_LONG)
        snackbar.duration = Snackbar.LENGTH_LONG
        val snackBarLayout = snackbar.view as Snackbar.SnackbarLayout
        snackBarLayout.removeAllViews()
        snackBarLayout.addView(customSnackView)

        snackbar.show()
    }

    private fun showWarningDialogOnAddingMissingLayer(
        onPositiveAction: () -> Unit = {}
    ) {
        CustomDialogFragment.newInstance(
            0,
            getString(R.string.warning),
            getString(R.string.warning_missing_layer_task_addition, currentOperationType.getValue().toString().lowercase().replace("_", " ")),
            getString(R.string.cancel),
            getString(R.string.proceed),
            true,
            {
                // Missing-building and missing-road data are both cleared, whichever operation
                // type is active, before the caller's action runs.
                removeMissingBuildingOperationalData()
                clearMissingRoadOperationalData()
                onPositiveAction()
            },
            {
            }
        ).show(childFragmentManager, "AddMissingLayerWarningDialog")
    }

    private fun showWarningDialogOnCloseOfMissingLayerForm(
        onFailure: () -> Unit
    ) {
        CustomDialogFragment.newInstance(
            R.drawable.dialog_survey_icon,
            getString(R.string.warning),
            getString(R.string.save_your_work_message),
            getString(R.string.exit),
            getString(R.string.save),
            true,
            {
                // The first callback discards the map drawables, and the caller's onFailure is
                // used as the second.
                deleteMapDrawables()
            },
            onFailure
        ).show(childFragmentManager, "CloseBuildingTypeSelectionWarningDialog")
    }

    private fun startLocationService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // From Android 14, starting a location foreground service also needs
                // FOREGROUND_SERVICE_LOCATION. Without it the start is abandoned.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.FOREGROUND_SERVICE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    Timber.e("Missing FOREGROUND_SERVICE_LOCATION permission.")
                    return
                }
                // A foreground service may only be started while the app is in the foreground
                if (Utility.isAppInForeground(requireContext())) {
                    val locationServiceValues = getLocationServiceValues()
                    LocationService.locationServiceUpdateTimeInterval = locationServiceValues.first
                    LocationService.locationServiceUpdateDistanceInterval = locationServiceValues.second
                    LocationService.currentToolMode = ToolMode.Gps
                    serviceIntent = Intent(requireActivity(), LocationService::class.java)
                    // Only surveyor users start the service, and never a second time while it is
                    // already running.
                    if (isSurveyorUser && !LocationService.isRunning) {
                        requireActivity().startForegroundService(serviceIntent)
                    }
                } else {
                    Timber.e("Cannot start service: App is in the background.")
                }
            } else {
                Timber.e("Missing required location permission.")
                Utility.requestLocationPermission(requireActivity(), LOCATION_PERMISSION_REQUEST_CODE)
            }
        } else if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val locationServiceValues = getLocationServiceValues()
            LocationService.locationServiceUpdateTimeInterval = locationServiceValues.first
            LocationService.locationServiceUpdateDistanceInterval = locationServiceValues.second
            LocationService.currentToolMode = ToolMode.Gps
            serviceIntent = Intent(requireActivity(), LocationService::class.java)
            if (isSurveyorUser && !LocationService.isRunning) {
                requireActivity().startService(serviceIntent)
            }
        } else {
            Timber.e("Missing required location permission.")
            Utility.requestLocationPermission(requireActivity(), LOCATION_PERMISSION_REQUEST_CODE)
        }
    }

    private fun stopLocationService() {
        if (LocationService.isRunning) {
            requireActivity().stopService(serviceIntent)
        }
    }

    /**
     * Keeps the received location, moves the camera to it and logs it.
     */
    private fun storeCoordinateInLocal(location: Location) {
        viewModel.locationList.add(location)
        // Keeps the current zoom, sets tilt to 0 and turns the map to the device bearing.
        map.moveCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition(location.toLatLng(), map.cameraPosition.zoom, 0.0f, location.bearing)
            )
        )
        viewModel.getVisionRoadsFromDB()
    }

    /**
     * Saves the last marked end point as an "END" point and clears the stored end points.
     */
    internal suspend fun storeLastEndPoint() {
        Timber.e("lastEntryEndPoint: $lastEntryEndPoint")
        if (lastEntryEndPoint.isEmpty()) {
            Timber.e("lastEntryEndPoint is empty")
            return
        }
        // peek reads the latest end point without removing it. The whole stack is cleared only
        // after the entity has been stored.
        val lastEndPoint = lastEntryEndPoint.peek()
        if (lastEndPoint == null) {
            Timber.e("Location is null")
            return
        }
        // Moves the point 10 m towards the north-east
        val endPoint = SphericalUtil.computeOffset(lastEndPoint.toLatLng()!!, 10.0, 45.0)

        // Re-saving END keeps the first creation time and sets only the update time to now.
        val createdAt: Long =
            viewModel.getStartEndPoint("END")?.createAtTimeMillis ?: System.currentTimeMillis()

        val startEndPointEntity = createNewStartEndPointEntity(
            viewModel.currentUserID.toString(),
            viewModel.orderID!!,
            Random.nextInt(Int.MAX_VALUE).toString(),
            viewModel.currentUserSurveyType.value,
            endPoint,
            endPoint,
            createdAt,
            System.currentTimeMillis(),
            "END"
        )
        viewModel.addStartEndPointInDB(startEndPointEntity)
        lastEntryEndPoint.clear()
    }

    /**
     * Saves the marked missing road and draws it as a new missing road,
     * or updates the points of the selected missing road.
     */
    private fun submitMissingRoadData() {
        Timber.e("submitMissingRoadData: $selectedMapObjID")

        val roadIdPair =
            if (selectedMapObjID.isNotEmpty() || selectedMapObjID != "null") {
                MapLayerKeys.getRoadKeys(selectedMapObjID)
            } else {
                null
            }

        val existingRoadId: Int? = roadIdPair?.first

        // An existing road keeps its parsed id. A new road gets a random id in 0 until
        // Int.MAX_VALUE.
        val parentRoadId: Int = existingRoadId ?: Random.nextInt(Int.MAX_VALUE)

        val missingRoadLatLngs: List<LatLng> =
            operationalRoadMarkers.map { marker -> marker.position }

        viewModel.saveMissingRoad(parentRoadId, missingRoadLatLngs, null)

        // The only caller here runs this with two markers, so last() always has an element. The
        // entry is stored as "lat,lng" because storeLastEndPoint parses that format.
        lastEntryEndPoint.push("${missingRoadLatLngs.last().latitude},${missingRoadLatLngs.last().longitude}")

        // The road is already saved and its end point pushed before this check. A missing line
        // only skips the drawing and leaves the markers in place.
        val roadPoints: List<LatLng> =
            operationalRoadLine?.points ?: run {
                showFragmentToastMessage(
                    "Invalid Missing Operation : RoadLine not found", isResId = false
                )
                return
            }

        if (existingRoadId == null) {

            val roadColor: Int =
                if (viewModel.currentUserSurveyType == SurveyType.MARKETING) {
                    "#FC8585".toColorInt()
                } else {
                    "#EAB6D5".toColorInt()
                }

            val polylineOption: Polyline =
                map.addPolyline(
                    PolylineOptions().apply {
                        addAll(roadPoints)
                        color(roadColor)
                        clickable(true)
                    }
                )

            // Key layout is "<road>_<missing>_<keyPart>@<parentRoadId>:null".
            // MapLayerKeys.getRoadKeys reads these keys back, so changing the layout affects both
            // lookup and update.
            polylineOption.setTag(
                "${EntityType.ROAD.value}_" +
                        "${LayerType.MISSING.value}_" +
                        "${layerOwnerId()}@" +
                        "$parentRoadId:null"
            )
            val layerList = mapLayerController.getLayerList(
                EntityType.ROAD,
                LayerType.MISSING,
                viewModel.currentUserSurveyType
            )

            if (layerList == null) {
                showFragmentToastMessage(
                    "Invalid Missing Operation : List not found", isResId = false
                )
                return
            }

            layerList.add(polylineOption)
            map.setOnPolylineClickListener(this)

        } else {

            selectedMissingRoad()?.setPoints(roadPoints)

            getRoadPolylineOption(
                selectedMapObjID,
                LayerType.MISSING
            )?.apply {
                this.points?.clear()
                addAll(roadPoints)
            }
        }

        clearMissingRoadOperationalData()

        showFragmentToastMessage(
            "missing_road_marked", isResId = true
        )
    }

    /**
     * Parses "lat,lng". For example, "28.6,77.2" gives LatLng(28.6, 77.2). "28.6", "a,b" and
     * "1,2,3" all give null.
     */
    private fun String.toLatLng(): LatLng? {
        val parts = split(",")
        if (parts.size != 2) return null

        val lat = parts[0].toDoubleOrNull() ?: return null
        val lng = parts[1].toDoubleOrNull() ?: return null

        return LatLng(lat, lng)
    }

    internal suspend fun updateAllFatRecords() {
        try {
            val fatsList = viewModel.getFatDetails() ?: return

            if (fatsList.isEmpty()) return

            Timber.tag("updateAllFatRecords")
            Timber.e("unSyncDataFat: $fatsList")

            val loader = showLoadingDialog(message = getString(R.string.loading_fats))
            try {

            // Fats without an id or a parseable "lat,lng" are skipped.
            fatsList.forEach { fat ->

                val fatId = fat.fatID ?: return@forEach

                // ---------- Fat LatLng ---------
                val currentFatLatLng = fat.latLng?.toLatLng() ?: return@forEach

                // ---------- Threshold ----------
                val thresholdEntity = viewModel.getMasterDataValidation(
                    key = "EPPTJI",
                    defaultValue = 100.0
                )

                // Threshold from master data, 100.0 by default. It is read again for each fat.
                val thresholdMeters = thresholdEntity.first.toDouble()

                // ---------- Find Linked Fats ----------
                val linkedFats = buildList {

                    // Linked fats are all other fats whose MapUtility.distance to this fat is
                    // within the threshold. The fat itself is excluded by id. Every pair is
                    // compared, so the work grows with the square of the list size.
                    fatsList.forEach { otherFat ->

                        val otherLatLng = otherFat.latLng?.toLatLng() ?: return@forEach

                        if (otherFat.fatID == fatId) return@forEach

                        if (MapUtility.distance(otherLatLng, currentFatLatLng) <= thresholdMeters) {
                            add(otherFat)
                        }
                    }
                }

                val existingFats = linkedFats.map { linked ->
                    LinkedMarker(linked.fatID!!)
                }


                Timber.tag("updateAllFatRecords")
                Timber.e("fat id, existing fats: $fatId, ${existingFats.toString()}")

                // hasMultipleFats is true as soon as at least one neighbour is within the
                // threshold.
                viewModel.updateLocationForLinkedFat(
                    fatId = fatId,
                    position = currentFatLatLng,
                    linkedMarker = existingFats,
                    isValidated = existingFats.isNotEmpty(),
                )
            }

            } finally {
                loader.dismiss()
            }

            // The selection id is set to this marker string after a completed pass.
            selectedMapObjID = "updateAllFatRecords"

        } catch (e: Exception) {
            e.printStackTrace()

            Timber.tag("updateAllFatRecords")
            Timber.d(e)
        }
    }

    private fun updateHousePinMarker(homePassCount: Int) {

        val tempType = selectedMapObjID.split('@').first()

        val layerType = tempType.toLayerType()
        val surveyType = tempType.toSurveyType()

        val markerId = Utility.getDrawableIdByName(tempType)

        val context = requireContext()
        val iconGenerator = IconGenerator(context)
        iconGenerator.setBackground(requireContext().getDrawable(markerId))
        iconGenerator.setTextAppearance(context, R.style.AppTextStyleSmall)
        val markerDrawable = BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon("$homePassCount"))

        var marker: Marker? = null

        if (surveyType == SurveyType.MARKETING && layerType == LayerType.USER_DRIVEN) {
            marker =
                mapLayerController.userDrivenHousePinList.find { it.getTag().toString() == selectedMapObjID }
        } else if (surveyType == SurveyType.MARKETING && layerType == LayerType.MISSING) {
            marker = mapLayerController.missingHousePinList.find { it.getTag().toString() == selectedMapObjID }
        } else if (surveyType == SurveyType.PLANNING && layerType == LayerType.USER_DRIVEN) {
            marker = mapLayerController.planHousePinList.find { it.getTag().toString() == selectedMapObjID }
        } else if (surveyType == SurveyType.PLANNING && layerType == LayerType.MISSING) {
            marker = mapLayerController.planMissingHousePinList.find { it.getTag().toString() == selectedMapObjID }
        }

        marker?.setIcon(markerDrawable)
        marker?.setTag(selectedMapObjID)
    }

    fun updateLaneSurveyFormDialog() {
        val title: String? = getString(R.string.update_lane_survey_form)
        val positiveText: String = getString(R.string.update_label)
        val negativeText: String = getString(R.string.skip_label)

        CustomDialogFragment.newInstance(
            iconId = 0,
            titleText = title,
            positiveButtonText = positiveText,
            negativeButtonText = negativeText,
            cancelButtonEnabled = true,
            positiveAction = {
                isLaneSegmentAdditionStart = false
                val segmentsWithLane = selectedRoadSegments.filter { it.value.laneID != null }
                if (segmentsWithLane.isNotEmpty()) {
                    openLaneSurveyForm(
                        laneID = segmentsWithLane.values.first().laneID,
                        isEditMode = true
                    )
                }
            },
            negativeAction = {
                val isLaneMarketingSelected = viewModel.selectedMapLayers.getValue()?.any {
                    it.filterId == MapDrawablesType.LANE_USER_DRIVEN_MARKETING.id
                }
                if (clearLaneSurveyOperationalData(
                        if (isLaneMarketingSelected == true) Color.parseColor("#82EBB1") else null
                    )
                ) {
                    isLaneSegmentDeletionStart = false
                }
                isLaneSegmentAdditionStart = false
                binding.laneSegmentActionLayout.visibility = View.GONE
                binding.laneSegmentInfoLayout.visibility = View.GONE
            }
        ).show(childFragmentManager, "ConfirmDeleteLaneSurveyDialog")
    }

    internal fun validateFatForm(
        source: Source,
        isInstantiating: Boolean = false,
        innerFatList: ArrayList<LinkedMarker>? = null
    ) {
        val (range, _) = viewModel.getMasterDataValidation("", 50.0)
        val insideRange = if (viewModel.currentUserSurveyType != SurveyType.NONE) {
            val marker = selectedMapObjLatLng ?: LatLng(0.0, 0.0)
            val location = LocationService.currentLocation.toLatLng()
            MapUtility.distance(marker, location) <= range.toDouble()
        } else {
            true
        }

        val planningText = getString(R.string.planning)
        val fatList = if (insideRange) {
            binding.appCompatButton2.text.contains(planningText)
        } else {
            false
        }

        openFatBoxForm(
            id = selectedMapObjID.split('@').last(),
            source = source,
            isEditMode = insideRange,
            isInstantiating = isInstantiating,
            innerFatList = if (fatList) innerFatList else null
        )
    }

    private fun validateHandholeForm(isInstantiating: Boolean = false) {
        val (range, _) = viewModel.getMasterDataValidation("", 50.0)

        val marker = selectedMapObjLatLng ?: LatLng(0.0, 0.0)
        val location = LocationService.currentLocation.toLatLng()

        val insideRange = MapUtility.distance(marker, location) <= range

        openHandholeForm(
            id = selectedMapObjID.split('@').last(),
            isEditMode = insideRange,
            isInstantiating = isInstantiating
        )
    }

    private fun validateHousePinForm(isInstantiating: Boolean = false) {
        val (range, _) = viewModel.getMasterDataValidation("", 50.0)

        val marker = selectedMapObjLatLng ?: LatLng(0.0, 0.0)
        val location = LocationService.currentLocation.toLatLng()

        val insideRange = MapUtility.distance(marker, location) <= range

        openHousePinForm(
            id = selectedMapObjID.split('@').last().toLongOrDefault(-1L),
            isEditMode = insideRange,
            isInstantiating = isInstantiating
        )
    }

    private fun validateLaneSurveyForm() {
        if (!isLaneSegmentAdditionStart && !isLaneSegmentDeletionStart) {
            val (range, _) = viewModel.getMasterDataValidation("", 50.0)
            var insideRange =
                if (viewModel.currentUserSurveyType != SurveyType.NONE) {
                    val marker = selectedMapObjLatLng ?: LatLng(0.0, 0.0)
                    val location = LocationService.currentLocation.toLatLng()
                    MapUtility.distance(marker, location) <= range.toDouble()
                } else {
                    true
                }
            Timber.d("Initial range result: $insideRange")
            val id = selectedMapObjID.split('@').last()
                .split(':').first().toLongOrNull()
            val laneIdMarker: MutableList<LatLng> =
                selectedRoadSegments.map { (_, value) ->
                    value.initialPointMarker.getPosition()
                }.toMutableList()
            laneIdMarker.addAll(
                selectedRoadSegments.map { (_, value) ->
                    value.finalPointMarker.getPosition()
                }
            )

            // Out of range of the selected point: any end point of the selected segments within range is enough
            if (id != null && !insideRange) {
                insideRange = laneIdMarker.any {
                    if (viewModel.currentUserSurveyType == SurveyType.NONE) {
                        return@any true
                    }
                    val location = LocationService.currentLocation.toLatLng()
                    MapUtility.distance(it, location) <= range.toDouble()
                }
            }
            Timber.d("Final range result: $insideRange")

            openLaneSurveyForm(
                laneID = id,
                isEditMode = insideRange
            )
        }
    }

    private fun validateManholeForm(isInstantiating: Boolean = false) {
        val (range, _) = viewModel.getMasterDataValidation("", 50.0)

        val obj_latlng = selectedMapObjLatLng ?: LatLng(0.0, 0.0)
        val location = LocationService.currentLocation.toLatLng()
        val distance_latlng_current = MapUtility.distance(obj_latlng, location)

        val insideRange = distance_latlng_current <= range

        openManholeForm(
            id = selectedMapObjID.split('@').last(),
            isEditMode = insideRange,
            isInstantiating = isInstantiating
        )
    }

    private fun validateOdfForm(isInstantiating: Boolean = false) {
        val (range, _) = viewModel.getMasterDataValidation("", 50.0)

        val insideRange = if (viewModel.currentUserSurveyType != SurveyType.NONE) {
            val marker = selectedMapObjLatLng ?: LatLng(0.0, 0.0)
            val location = LocationService.currentLocation.toLatLng()
            MapUtility.distance(marker, location) <= range
        } else {
            true
        }

        openOdfForm(
            id = selectedMapObjID.split('@').last(),
            isEditMode = insideRange,
            isInstantiating = isInstantiating
        )
    }

    suspend fun updateLinkedMarker(
        innerFatId: String,
        id: String,
        addLinkedFat: Boolean
    ) {
        val fatDetails = viewModel.getFatDetails(
            innerFatId
        ) ?: return
        val linkedMarkers: List<LinkedMarker> = fatDetails.linkedMarker ?: return

        val updatedLinkedMarkers = if (addLinkedFat) {
            linkedMarkers + LinkedMarker(id)
        } else {
            linkedMarkers.filterNot { it == LinkedMarker(id) }
        }
        viewModel.updateLocationForLinkedFat(
            fatId = innerFatId,
            position = fatDetails.latLng?.toLatLng(),
            linkedMarker = updatedLinkedMarkers,
            isValidated = updatedLinkedMarkers.isNotEmpty()
        )
    }

    private fun updateMapData(
        latLngBounds: LatLngBounds,
        zoom: Float
    ) {
        gisLayerSharedViewModel.onEvent(
            SurveyorEvents.TriggerMapDataUpdateEvent(
                latLngBounds,
                zoom
            )
        )
    }

    fun updateNonCommonLinkedMarker(
        tag: String,
        position: LatLng
    ) {
        lifecycleScope.launch {
            val fatDetails = viewModel.getFatDetails(tag.substringAfterLast('@')) ?: return@launch
            val linkedMarkers: List<LinkedMarker> = fatDetails.linkedMarker ?: return@launch
            viewModel.updateLocationForLinkedFat(
                fatId = tag.substringAfterLast('@'),
                position = position,
                linkedMarker = linkedMarkers,
                isValidated = linkedMarkers.isNotEmpty()
            )
        }
    }

    /**
     * Validate an operation based on distance between a specific object and the current location.
     * When no pre-calculated distance is given and validation fails, can optionally show a toast
     * and reset the operation type.
     * Can be called with a pre-calculated distance.
     */
    internal fun validateOperation(
        key: String,
        message: String,
        defaultRange: Double,
        initialDistance:Double? = null,
        showToast: Boolean = true,
        resetLayerType: Boolean = true
    ): Boolean {
        val validation = viewModel.getMasterDataValidation(key, defaultRange)
        val selectedLatLng = selectedMapObjLatLng ?: LatLng(0.0,0.0)
        val currentLocation = LocationService.currentLocation.toLatLng()
        val distance = MapUtility.distance(selectedLatLng, currentLocation)

        if ((initialDistance ?: distance) > validation.first && initialDistance == null) {

            Handler(Looper.getMainLooper()).post {
                if (showToast) showFragmentToastMessage(this, validation.second ?: message, false)
                if (resetLayerType) currentOperationType.postValue(null)
            }
        }
        return (initialDistance ?: distance) <= validation.first
    }

    private fun validateOtbForm(isInstantiating: Boolean = false){
        val key = ""
        val defaultRange = 50.0
        val validation = viewModel.getMasterDataValidation(key, defaultRange)
        val selectedLatLng = selectedMapObjLatLng ?: LatLng(0.0,0.0)
        val currentLocation = LocationService.currentLocation.toLatLng()
        val distance = MapUtility.distance(selectedLatLng, currentLocation)
        val isDistanceValid = distance <= validation.first
        openOtbForm(selectedMapObjID!!.split('@').last(), isDistanceValid, isInstantiating)
    }

    private fun validatePoleForm(isInstantiating: Boolean = false){
        val key = ""
        val defaultRange = 50.0
        val validation = viewModel.getMasterDataValidation(key, defaultRange)
        val selectedLatLng = selectedMapObjLatLng ?: LatLng(0.0,0.0)
        val currentLocation = LocationService.currentLocation.toLatLng()
        val distance = MapUtility.distance(selectedLatLng, currentLocation)
        val isDistanceValid = distance <= validation.first
        openPoleForm(selectedMapObjID!!.split('@').last(), isDistanceValid, isInstantiating)
    }

    private fun validateRoadClosureForm(isInstantiating: Boolean = false){
        val key = ""
        val defaultRange = 50.0
        val validation = viewModel.getMasterDataValidation(key, defaultRange)
        val selectedLatLng = selectedMapObjLatLng ?: LatLng(0.0,0.0)
        val currentLocation = LocationService.currentLocation.toLatLng()
        val distance = MapUtility.distance(selectedLatLng, currentLocation)
        val isDistanceValid = distance <= validation.first
        openRoadClosureForm(selectedMapObjID!!.split('@').last(), isDistanceValid, isInstantiating)
    }

    @SuppressLint("DetachAndAttachSameFragment")
    fun checkMemory() {
        val runtime = Runtime.getRuntime()
        val usedMB = (runtime.totalMemory() - runtime.freeMemory()) / (1024 * 1024)
        val maxMB = runtime.maxMemory() / (1024 * 1024)
        Timber.tag("MemoryInfo")
        Timber.d("Max Heap Size: $maxMB")
        Timber.tag("MemoryInfo")
        Timber.i("Used Heap Memory: $usedMB")
        Timber.tag("MemoryInfo")
        Timber.e("Available Heap Size: ${(maxMB - usedMB)}")
    }

    fun getBoundsFromKml(kmlLayer: KmlLayer): KmlBoundsAndParsedPolygons {
        val parsedSubPolygonDataList = arrayListOf<ParsedSubPolygonData>()

        kmlLayer.addLayerToMap()

        try {
            val container = kmlLayer.getContainers().firstOrNull()
            val placemarks = container?.placemarks ?: emptyList()

            var lastLatLngs: List<LatLng>? = null
            var mainPolygonLatLngs: List<LatLng>? = null

            for (placemark in placemarks) {
                Timber.d("Parsing placemark with properties: ${placemark.properties}")

                val name = placemark.getProperty("name")
                val geometry = placemark.geometry

                // Sub polygon handling
                if (!name.isNullOrBlank() && name.startsWith("sub_")) {
                    // Store all lat/lng in a Set
                    val latLngSet = linkedSetOf<LatLng>().apply {
                        when (geometry) {
                            is KmlPolygon -> geometry.outerBoundaryCoordinates.forEach { add(it) }
                            is KmlLineString -> geometry.geometryObject.forEach { add(it) }
                            else -> Timber.d("Placemark $name geometry type is ${geometry.geometryType}")
                        }
                    }

                    val subPolygonId = placemark.getProperty("subPolygonId")?.toLongOrNull()
                    val subPolygonName = placemark.getProperty("subPolygonName")
                    val subPolygonRemarks = placemark.getProperty("subPolygonRemarks")

                    Timber.d("SubPolygon → ID=$subPolygonId, name=$subPolygonName, remarks=$subPolygonRemarks")
                    Timber.d("LatLngs for sub polygon: $latLngSet")

                    parsedSubPolygonDataList.add(
                        ParsedSubPolygonData(
                            subPolygonId = subPolygonId,
                            name = subPolygonName,
                            remarks = subPolygonRemarks,
                            coordinates = latLngSet,
                        )
                    )
                }

                // Store any LineString/Polygon as fallback bounds
                if (geometry.geometryType == "LineString") {
                    lastLatLngs = (geometry as KmlLineString).geometryObject
                }
                if (geometry.geometryType == "Polygon") {
                    lastLatLngs = (geometry as KmlPolygon).outerBoundaryCoordinates
                }

                // Main polygon bounds handling
                if (!name.isNullOrBlank() && name.startsWith("main_")) {
                    val mainLatLngs = when (geometry) {
                        is KmlPolygon -> geometry.outerBoundaryCoordinates
                        is KmlLineString -> geometry.geometryObject
                        else -> {
                            Timber.d("Placemark $name geometry type is ${geometry.geometryType}")
                            null
                        }
                    }
                    mainLatLngs?.let { mainPolygonLatLngs = it }
                }
            }

            // Choose bounds
            val boundsFromLatLngs = ((mainPolygonLatLngs?.takeIf { it.isNotEmpty() }
                ?: lastLatLngs?.takeIf { it.isNotEmpty() })?.let { coords ->
                LatLngBounds.Builder().apply {
                    coords.forEach {
                        include(it)
                    }
                }.build()
            })

            val subPolygonSize= parsedSubPolygonDataList.size
            Timber.d("Returning KmlBoundsAndParsedPolygons(bounds=$boundsFromLatLngs, subPolygonsSize=$subPolygonSize)")
            return (KmlBoundsAndParsedPolygons(
                boundsFromLatLngs,
                parsedSubPolygonDataList
            ))
        } catch (e: Exception) {
            showFragmentToastMessage(this, e.message?:"something_wrong", e.message.isNullOrEmpty())
            Timber.e(e, "Exception while parsing KML for bounds and subpolygons")
            return (KmlBoundsAndParsedPolygons(
                null,
                parsedSubPolygonDataList
            ))
        }
    }

    @SuppressLint("MissingPermission")
    suspend fun FusedLocationProviderClient.getCurrentLocationSuspend(): Location {
        return suspendCancellableCoroutine { continuation ->
            lastLocation.apply {
                addOnSuccessListener(TaskExecutors.MAIN_THREAD) { location ->
                    if (continuation.isActive) continuation.resume(location) {}
                }
                addOnFailureListener(TaskExecutors.MAIN_THREAD) { exception ->
                    if (continuation.isActive) continuation.resumeWithException(exception)
                }
                addOnCanceledListener(TaskExecutors.MAIN_THREAD) {
                    if (continuation.isActive) continuation.cancel()
                }
            }
        }
    }

    /**
     * Returns the relevant layer type based on current edit mode:
     * - Lane edit mode → AddNwLayerType.LANE_SURVEY
     * - Polyline edit session only → AddNwLayerType.MISSING_ROAD
     * - Normal survey edit session → current AddNwLayerType value
     */
    fun getCurrentAddNwLayerType(): AddNwLayerType? {
        return when {
            // 1️⃣ Check if Lane editing is active
            selectedRoadSegments.isNotEmpty() -> AddNwLayerType.LANE_SURVEY
            // 2️⃣ Check if Polyline editing is active
            isPolylineEditingInProgress -> AddNwLayerType.MISSING_ROAD
            // 3️⃣ Fallback: return the actual current layer type
            else -> currentOperationType.getValue()
        }
    }

    override fun onAddLayerItemClick(layerType: AddNwLayerType, isSelected: Boolean) {
        if(map.getCameraPosition().zoom<18f){
            focusOnMap(zoom = 18f)
        }
        mapLayerController.showLayerControls(false)
        createDialogForGettingMarkerLocation(layerType)
        val filterIdForMissingEntities = "${layerType.entityType.layerName}_${LayerType.MISSING.value}${"_${layerOwnerId()}"}"
        val filterIdForUserDrivenEntities = "${layerType.entityType.layerName}_${LayerType.USER_DRIVEN.value}${"_${layerOwnerId()}"}"
        enableMapFilterLayer(filterIdForMissingEntities)
        enableMapFilterLayer(filterIdForUserDrivenEntities)
    }

    override fun onButtonClicked(buttonName: String, status: Boolean) {
        //do nothing
    }

    override fun onBottomSheetDismissed() {
        isBottomSheetOpen = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentSurveyorBinding.inflate(layoutInflater).also {
        // Assigned first because later steps in this block, such as the progress bar setup, read
        // binding.
        binding = it

        // Fused location client bound to the host activity
        val activity = requireActivity()
        fusedLocationClient =
            LocationServices.getFusedLocationProviderClient(activity)

        setSurveyTypeUser()
        setupGoogleMap()
        initProperties()
        setUiData()
        onBackPressed()
        // Height in dp, not pixels.
        val height = 200f
        // Converts 200 dp to pixels for the current screen density, e.g. 400 px at density 2.0, so
        // the gradient keeps the same physical size on every screen.
        val pixels = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, height, resources.displayMetrics
        )
        val indeterminateDrawable = ScrollingGradient(pixels)
        binding.selectedPlaceSearchProgressbar.indeterminateDrawable = indeterminateDrawable

    }.root

    /**
     * Stops the handlers, timers and location service and dismisses the popup.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending callback and message, so delayed posts cannot run
        // after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null)
        laneSurveyHandler.removeCallbacksAndMessages(null)
        EasyDebounce.cancel(GIS_API_CALL)
        firstLocation.removeObservers(this)
        stopLocationService()
        cancelTimers()
        // These stay null until a timer is scheduled, so the safe calls skip cancelling when
        // nothing was started.
        autoResumeSurveyTimer?.cancel()
        autoResumeSurveyTask?.cancel()
        memoryInfoTimer?.cancel()
        // Reads the lateinit map and binding, so it throws if either was never assigned.
        ShowPopUp(
            requireContext(), map, binding.fragmentContainerView, currentPopupWindow
        ).dismissPopUp()
    }

    /**
     * Removes the observers and the back-press callback.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        firstLocation.removeObservers(this)
        if (LocationService.liveLocationObserver.hasObservers()) LocationService.liveLocationObserver.removeObserver(
            observer!!
        )
        coordinateCountObserver?.let { LocationService.coordinateCounterObserver.removeObserver(it) }
        if (onBackPressed?.isEnabled == true) onBackPressed?.remove()
        LocationService.isTracking.setValue(true)
    }

    override fun onMapLayerItemChange(mapLayerItem: MapLayerItem, isSelected: Boolean) {

        // Updating the selected layer set
        when(mapLayerItem.layerType){
            LayerType.GIS, LayerType.LEAD_COMP ->{
                if (isSelected)
                    gisLayerSharedViewModel.selectedGisMapLayers.getValue()?.add(mapLayerItem)
                else
                    gisLayerSharedViewModel.selectedGisMapLayers.getValue()?.remove(mapLayerItem)
            }
            else->{
                if (isSelected)
                    viewModel.selectedMapLayers.getValue()?.add(mapLayerItem)
                else
                    viewModel.selectedMapLayers.getValue()?.remove(mapLayerItem)
            }
        }

        // Queueing the layer change
        // (not for GIS and lead/competition layers: only the GIS view model below draws them, and no surveyor state releases the queue for them)
        when(mapLayerItem.entityType.takeUnless { mapLayerItem.layerType == LayerType.GIS || mapLayerItem.layerType == LayerType.LEAD_COMP }){
            EntityType.BUILDING, EntityType.ROAD, EntityType.LANE_SURVEY, EntityType.FAT -> {
                val queue = mapLayerChangeQueue.queue
                queue.add(Pair(mapLayerItem, isSelected))
                Timber.e("enqueue: Added item ${mapLayerItem.entityType.value}, isSelected: $isSelected, queue size: ${queue.size}")
                mapLayerChangeQueue.processNext()
            }
            else -> {
                if (map.getCameraPosition().zoom >= 12f) {
                    viewModel.onEvent(
                        SurveyorEvents.TriggerMapLayerStateEvent(
                            requireContext(), mapLayerItem, isSelected
                        )
                    )
                }
            }
        }

        if (map.getCameraPosition().zoom >= 12f) {
            gisLayerSharedViewModel.onEvent(
                SurveyorEvents.TriggerMapLayerStateEvent(
                    requireContext(), mapLayerItem, isSelected
                )
            )
        }

    }

    override fun onMapReady(googleMap: GoogleMap) {
        // INITIALIZING MAP
        this.map = googleMap

        mapLayerController = MapLayerController(
            mMap = googleMap,
            markerClickListener = this,
            circleClickListener = this,
            mapLongClickListener = this,
            dragListener = this,
            mapLayerChangeQueue = mapLayerChangeQueue
        )
        mapLayerController.isSurveyorUser = isSurveyorUser
        mapLayerController.eventListener = this
        setupQueueListener()
        setupDefaultFilterItemChangeListener()

        map.getUiSettings().setAllGesturesEnabled(false)
        map.getUiSettings().setZoomControlsEnabled(false)

        map.setBuildingsEnabled(false)

        val mapType = viewModel.mapType.getValue()
        mapType?.let {
            map.setMapType(mapType)
        }

        binding.floatingActionButton12.visibility = View.VISIBLE

        if (isSurveyorUser()){
            customLocationIcon.attachToMap(context, map , null)
        }

        startLocationService()
        prepareKMLCircle()
        mapEventListeners()
        setupMapLayerManager()
        handleClick()
        if (isSurveyorUser){
            observeLiveLocation()
        }
        openBuildingForm()
        observeUploadJsonStatus()
        observeSyncDataStatus()
        observeIsTracking()
        observeSnappedToRoad()
        observeRoadTraversingStates()

    }

    override fun onMapTypeChange(type: Int) {
        val mapType = when (type) {
            1 -> {
                map.setBuildingsEnabled(false)
                1
            }
            3 -> {
                map.setBuildingsEnabled(false)
                3
            }
            4 -> {
                map.setBuildingsEnabled(false)
                4
            }
            else -> {
                map.setBuildingsEnabled(true)
                map.getMapType()
            }
        }
        map.setMapType(mapType)

        viewModel.mapType.postValue(type)
        try {
            val target = map.getCameraPosition().target
            requireNotNull(target) { "location must not be null." }
            val position = CameraPosition(
                target,
                map.getCameraPosition().zoom,
                if (type == 0) 50f else 0f,
                if (type == 0) 90f else 0f
            )
            map.animateCamera(CameraUpdateFactory.newCameraPosition(position))
        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    override fun onMarkerClick(marker: Marker): Boolean {
        Timber.d("onMarkerClick: ${marker.getTag()}")

        // Skip while road segments are selected or a polyline is being edited
        if (selectedRoadSegments.isNotEmpty()) return false
        if (isPolylineEditingInProgress) return false

        // Skip while the survey mode setup is selected
        if (MapDrawablesType.SURVEY_MODE_SETUP.value == selectedMapObjID) return false

        // Hide the card and the lane survey controls
        binding.cardView.visibility = View.GONE
        binding.bottomsheetLaneSurveyControlBinding.root.visibility = View.GONE

        // Dismiss the existing popup
        ShowPopUp(
            context = requireContext(),
            map = map,
            fragmentContainerView = binding.fragmentContainerView,
            currentPopupWindow = currentPopupWindow
        ).dismiss()

        val isTargetType = marker.getTag()?.toString()?.let {
            it.startsWith("START".lowercase() + "_" + EntityType.START_END_POINT.value) ||
            it.startsWith("END".lowercase() + "_" + EntityType.START_END_POINT.value) ||
            it.startsWith(MapDrawablesType.FAT_GIS.value)
        }?:false

        if (marker.getTag() != null && isTargetType) {// For FAT or START/END entities
            currentPopupWindow = ShowPopUp(
                context = requireContext(),
                map = map,
                fragmentContainerView = binding.fragmentContainerView,
                currentPopupWindow = currentPopupWindow
            ).show(
                marker.getPosition(),
                marker.getTitle(),
                currentPopupWindowTimerValue?.first?.toLong() ?: 10_000L
            )
            return true
        }else{
            if (currentOperationType.getValue() != null) {
                showFragmentToastMessage("pending_action_msg", true)
                return false
            } else {
                val markerType = marker.getTag()?.toString()

                if (markerType.isNullOrEmpty() ||
                    markerType.startsWith(MapDrawablesType.OLT_VISION_PLANNING.value) ||
                    markerType.startsWith(MapDrawablesType.ODF_VISION_PLANNING.value)
                ) {
                    // Untagged markers and the vision OLT and ODF markers are ignored
                } else {
                    if (isSurveyorUser && LocationService.isTracking.getValue() == false) {
                        return false
                    }
                    // Launch coroutine to handle marker interaction
                    viewLifecycleOwner.lifecycleScope.launch {
                        selectedMapObjID = marker.getTag().toString()
                        selectedMapObjLatLng = marker.getPosition()
                        val canTake = viewModel.isFormDetailsExist(marker.getTag().toString())
                        var isProceedAllow = true
                        if (isSurveyorUser){
                            isProceedAllow = validateOperation(
                                "",
                                getString(R.string.no_operation_action_msg), 50.0, showToast = !(canTake))
                        }
                        if (!isSurveyorUser() && !canTake) return@launch
                        if (canTake || isProceedAllow) {
                            isFormDetailExist.setValue(if (isSurveyorUser) canTake else true)
                            binding.floatingActionButton8.visibility = View.GONE
                            disableViewAfterDelay(binding.cardView)

                            val markerIdPart = selectedMapObjID.split('@').firstOrNull()
                            val markerType = markerIdPart?.split('_')?.getOrNull(1)

                            Timber.tag("onMarkerClick")
                            Timber.e("LayerType: $markerType == ${LayerType.VISION.value}")
                            changeDeleteButtonRole(
                               isDeleteButtonVisible = markerType != LayerType.VISION.value
                            )
                        }

                        if (marker.getTag().toString()
                                .startsWith(MapDrawablesType.FAT_VISION_PLANNING.value) ||
                           marker.getTag().toString()
                                .startsWith(MapDrawablesType.FAT_MISSING_PLANNING.value) ||
                            marker.getTag().toString()
                                .startsWith(MapDrawablesType.FAT_USER_DRIVEN_PLANNING.value) ) {
                            val latLng:LatLng = marker.getPosition()
                            addCircleFat(latLng)
                        }
                    }
                }
            }

        }

        return false
    }

    override fun onMarkerDrag(marker: Marker) {
        // Drag start handler
        if (marker.getTag().toString().startsWith("START".lowercase() + "_" + EntityType.START_END_POINT.value)) {
            if (circle == null) {
                addCircle(initialStartPoint?.toLatLng() ?: LatLng(0.0,0.0))
            }
            applyMarkerRelocationRestriction(marker, initialStartPoint?.toLatLng() ?: LatLng(0.0,0.0))
        }

        // Drag end handler
        if (marker.getTag().toString().startsWith("END".lowercase() + "_" + EntityType.START_END_POINT.value)) {
            if (circle == null) {
                addCircle(initialEndPoint?.toLatLng() ?: LatLng(0.0,0.0))
            }
            applyMarkerRelocationRestriction(marker, initialEndPoint?.toLatLng() ?: LatLng(0.0,0.0))
        }
    }

    /**
     * Validates the new position of a dragged marker and either stores it or moves the marker back.
     */
    override fun onMarkerDragEnd(marker: Marker) {
        val markerKey = marker.getTag() as? String
        if (markerKey == null) {
            Timber.w("Marker tag is null, cannot update position.")
        }

        binding.bottomsheetLaneSurveyControlBinding.root.visibility = View.GONE

        if (selectedMapObjID == MapDrawablesType.START_SURVEY.value) {
            selectedMapObjID = "${marker.getTag()}"
        }

        if ("${marker.getTag()}".contains("start" + "_" + EntityType.START_END_POINT.value)) {
            removeCircle()
            applyMarkerRelocationRestriction(marker, initialStartPoint?.toLatLng() ?: LatLng(0.0, 0.0))
            viewModel.updateStartEndPoint("START",marker.getPosition())
        }
        if ("${marker.getTag()}".contains("end" + "_" + EntityType.START_END_POINT.value)) {
            removeCircle()
            applyMarkerRelocationRestriction(marker, initialEndPoint?.toLatLng() ?: LatLng(0.0, 0.0))
            viewModel.updateStartEndPoint("END",marker.getPosition())
        }

        val (allowedRange, errorMessage) = viewModel.getMasterDataValidation("", 50.00)
        viewModel.getMasterDataValidation("", 100.00)

        if ("${marker.getTag()}".contains(
                MapDrawablesType.FAT_VISION_PLANNING.value + "@"
            )
        ) {
            val isValid = isLocationValid(marker.getPosition())
            val relocatedDistance = MapUtility.distance(
                marker.getPosition(), lastSelectedMarkerPosition ?: LatLng(0.0, 0.0)
            )
            Timber.tag("onMarkerDragEnd")
            Timber.e(
                "isLocationValid: $isValid, " + "relocatedDistance: $relocatedDistance, " + "allowedRange: $allowedRange"
            )

            if (isValid && relocatedDistance <= allowedRange) {
                marker.setDraggable(false)
                MapUtility.addMarker(
                    map, marker.getPosition(), R.drawable.ic_drop_filled_ring, true, null
                )?.also {
                    val id = "${marker.getTag()}".split('@').last()
                    marker.setPosition(lastSelectedMarkerPosition!!)
                    changeDeleteButtonRole()
                    binding.floatingActionButton14.visibility = View.VISIBLE
                    disableViewAfterDelay(binding.cardView)

                    it.setTag(MapDrawablesType.FAT_USER_DRIVEN_PLANNING.value + "@" + id)
                    selectedMapObjID = it.getTag().toString()
                    selectedMapObjLatLng = it.getPosition()
                    mapLayerController.userDrivenFatMarkers.add(it)

                    val sets = innerMarkerValidation("${it.getTag()}", it.getPosition())

                    Source.fromMapObjectId(selectedMapObjID.orEmpty())?.let { source ->
                        lifecycleScope.launch {
                            SurveyorFragmentOnFatMarkerDragEnd(this@SurveyorFragment, id, it, sets, source).execute()
                        }
                    } ?: return
                } ?: return
            } else {
                marker.setPosition(lastSelectedMarkerPosition!!)
                val message = errorMessage ?: getString(R.string.data_not_allowed)
                showFragmentToastMessage(message, false)
            }
        }

        if ("${marker.getTag()}".contains(
                MapDrawablesType.FAT_USER_DRIVEN_PLANNING.value + "@"
            )
        ) {
            val isValid = isLocationValid(marker.getPosition())
            val relocatedDistance = MapUtility.distance(
                marker.getPosition(), lastSelectedMarkerPosition ?: LatLng(0.0, 0.0)
            )

            if (!isValid || relocatedDistance > allowedRange) {
                marker.setPosition(lastSelectedMarkerPosition!!)
                val message = errorMessage ?: getString(R.string.data_not_allowed)
                showFragmentToastMessage(message, false)
            } else {
                //update location
                updateNonCommonLinkedMarker("${marker.getTag()}",marker.getPosition())
            }
        }

        if ("${marker.getTag()}".contains(
                MapDrawablesType.FAT_MISSING_PLANNING.value + "@"
            )
        ) {
            val isValid = isLocationValid(marker.getPosition())
            val relocatedDistance = MapUtility.distance(
                marker.getPosition(), lastSelectedMarkerPosition ?: LatLng(0.0, 0.0)
            )

            if (!isValid || relocatedDistance > allowedRange) {
                marker.setPosition(lastSelectedMarkerPosition!!)
                val message = errorMessage ?: getString(R.string.data_not_allowed)
                showFragmentToastMessage(message, false)
            } else {
                //update location
                updateNonCommonLinkedMarker("${marker.getTag()}",marker.getPosition())
            }
        }

        handleMarkerLocationUpdate(marker)

        if ("${marker.getTag()}".contains("start" + "_" + EntityType.START_END_POINT.value) || "${marker.getTag()}".contains(
                "end" + "_" + EntityType.START_END_POINT.value
            )
        ) {
        } else {
            lastEntryEndPoint.push(marker.getPosition().latitude.toString() + "," + marker.getPosition().longitude)
        }

        val markerTag = "${marker.getTag()}"
        val tags = listOf(
            MapDrawablesType.HOUSE_PIN_MISSING_MARKETING.value,
            MapDrawablesType.HOUSE_PIN_USER_DRIVEN_MARKETING.value,
            MapDrawablesType.HOUSE_PIN_MISSING_PLANNING.value,
            MapDrawablesType.HOUSE_PIN_USER_DRIVEN_PLANNING.value
        )
        if (tags.any { markerTag.contains("$it@") }) {
            // Valid tag contains one of the above prefixes
            val parts = markerTag.split("@")
            val housePinId = parts.getOrNull(1)?.toLongOrNull()
            val surveyType = parts.lastOrNull()?.toSurveyType()
            Timber.tag("onMarkerDragEnd")
            Timber.e("HousePin Data : housePinId: $housePinId, surveyType: $surveyType")
            if (housePinId != null && surveyType != null) {
                val isValid = isLocationValid(marker.getPosition())
                val relocatedDistance = MapUtility.distance(
                    marker.getPosition(), lastSelectedMarkerPosition ?: LatLng(0.0, 0.0)
                )
                if (!isValid || relocatedDistance > allowedRange) {
                    marker.setPosition(lastSelectedMarkerPosition!!)
                    val message = errorMessage ?: getString(R.string.data_not_allowed)
                    showFragmentToastMessage(message, false)
                } else {
                    viewModel.updateHousePinLocation(
                        housePinId, marker.getPosition(), surveyType.id
                    )
                }
            } else {
                Timber.tag("onMarkerDragEnd")
                Timber.e("HousePin Data null : housePinId: $housePinId, surveyType: $surveyType")
            }
        }

    }

    override fun onMarkerDragStart(marker: Marker) {
        lastSelectedMarkerPosition = marker.getPosition()
        viewLifecycleOwner.lifecycleScope.launch {
            val latLng = viewModel.getMarkerLocationFromDB(tag = marker.getTag().toString())
            if (latLng.latitude != 0.0) {
                lastSelectedMarkerPosition = latLng
            }
        }
    }

    override fun onPause() {
        super.onPause()

        stopLocationService()
    }

    override fun onPermissionTrackingStateChanged(state: PermissionTrackingState) {

        // Permission request handler
        state.requestPermissionType?.let { requestPermissionType ->
            handleRequestPermission(requestPermissionType)
        }

        // Change visibility of the done and clear buttons based on state
        state.isAcceptButtonVisible?.let { showAcceptButton ->
            binding.btnDone.visibility = if (showAcceptButton) View.VISIBLE else View.GONE
        }
        state.isRejectButtonVisible?.let { showRejectButton ->
            binding.btnClear.visibility = if (showRejectButton) View.VISIBLE else View.GONE
        }

        // Remove the polygon drawn for the raised request
        state.raiseRequestSuccess?.let {
            polygonCreatingManager.polygon?.remove()
            polygonCreatingManager.polygon = null
        }
    }

    override fun onPolygonManagerStateChange(polygonManagerState: PolygonManagerState) {

        showEditingUI(polygonManagerState.isEditing)

        // When is Editing
        if (polygonManagerState.isEditing) {
            LocationService.isTracking.setValue(false)
            showFragmentToastMessage("Editing Started", false)
        } else {
            val polygonPoints = polygonManagerState.polygonPoints
            if (polygonPoints.isNullOrEmpty()) {
                showFragmentToastMessage("Coordinates not found", false)
                return
            }

            val factorList = persistenceManager.getOrderId()
            val factorNo = factorList + "_child_${Random.nextInt(3000)}"
            val pointSet = polygonPoints.toSet()
            if (permissionTrackingManager.requestType != null) {
                permissionTrackingManager.saveChildOrderCoordinates(
                    factorList,
                    factorNo,
                    pointSet
                )
            } else {
                permissionTrackingManager.hostFragment.showFragmentToastMessage(
                    "Choose a permission type",
                    false
                )
            }
            showFragmentToastMessage("Editing completed", false)
        }
    }

    override fun onPolygonClick(polygon: Polygon) {

        if (selectedRoadSegments.isNotEmpty()) {
            return
        }

        if (isPolylineEditingInProgress) {
            return
        }

        Timber.e("onPolygonClick: ${polygon.getTag()}")

        // Ignore clicks while the survey mode setup is selected
        if (MapDrawablesType.SURVEY_MODE_SETUP.id.equals(selectedMapObjID)) {
            return
        }

        binding.cardView.visibility = View.GONE
        binding.bottomsheetLaneSurveyControlBinding.root.visibility = View.GONE


        if (currentOperationType.getValue() == null) {
            if (binding.surveyorLayoutHeaderBinding.tvHeaderTitle.text.toString() != getString(R.string.re_adjustment)) {
                viewLifecycleOwner.lifecycleScope.launch {
                    SurveyorFragmentOnPolygonClick(polygon, this@SurveyorFragment).execute()
                    binding.bottomsheetLaneSurveyControlBinding.tvEntityId.text =
                        selectedMapObjID
                }
                return
            }
        }

        showFragmentToastMessage("pending_action_msg", true)
    }

    override fun onPolylineClick(polyline: Polyline) {
        Timber.d("onPolylineClick: ${polyline.getTag()}")
        Timber.d("onPolylineClick width: ${polyline.getWidth()}")

        // Check if the polyline is a dashed pattern
        val isDashedPattern =
            polyline.getPattern()?.any { it is Dash } == true
        Timber.d("onPolylineClick isDashedPattern: $isDashedPattern")

        Timber.d("onPolylineClick Point Size: ${polyline.getPoints().size}")

        if (MapDrawablesType.SURVEY_MODE_SETUP.id.equals(selectedMapObjID)) return
        if (isPolylineEditingInProgress) return

        if (selectedRoadSegments.isEmpty()) {
            binding.cardView.visibility = View.GONE
        }

        if (currentOperationType.getValue() == null) {
            if (binding.surveyorLayoutHeaderBinding.tvHeaderTitle.text.toString() != getString(R.string.re_adjustment)) {
                when {

                    polyline.getTag().toString().isVisionRoad() -> {
                        lifecycleScope.launch {
                            // The road's details come up in a popup over the line once it is read
                            val roadId = "${polyline.getTag()}".split('@').last().split(':').first().toLongOrDefault(-1L)
                            viewModel.getRoadInfo(roadId, "${polyline.getTag()}".toSurveyType().id)
                                .observe(viewLifecycleOwner, PopupDisplayCallback(this@SurveyorFragment, polyline, 0))
                            this@SurveyorFragment.selectedMapObjID = polyline.getTag().toString()
                            binding.bottomsheetLaneSurveyControlBinding.tvEntityId.text =
                                polyline.getTag().toString()
                        }
                    }

                    polyline.getTag().toString().isUserRoad() -> {
                        lifecycleScope.launch {
                            val roadId = "${polyline.getTag()}".split('@').last().split(':').first().toLongOrDefault(-1L)
                            viewModel.getRoadInfo(roadId, "${polyline.getTag()}".toSurveyType().id)
                                .observe(viewLifecycleOwner, PopupDisplayCallback(this@SurveyorFragment, polyline, 1))
                            this@SurveyorFragment.selectedMapObjID = polyline.getTag().toString()
                            binding.bottomsheetLaneSurveyControlBinding.tvEntityId.text =
                                polyline.getTag().toString()
                        }
                        performPolylineOperation(polyline = polyline)
                    }

                    else -> {
                        val baseTag = polyline.getTag().toString().split('@').last()
                        Timber.d("key: $baseTag")
                        val laneSurveyId = if (baseTag.contains(':')) baseTag.split(':').last()
                            else "null"
                        Timber.d("LaneID: $laneSurveyId")

                        if (polyline.getTag().toString().isMissingRoad() && selectedRoadSegments.isEmpty()) {
                            when {
                                isSurveyorUser -> {
                                    if (isPolylineEditingInProgress) return
                                    lifecycleScope.launch {
                                        this@SurveyorFragment.selectedMapObjID = "null"
                                        binding.bottomsheetLaneSurveyControlBinding.tvEntityId.text =
                                            laneSurveyId
                                        binding.bottomsheetLaneSurveyControlBinding.root.visibility = View.VISIBLE
                                        binding.bottomsheetLaneSurveyControlBinding.root.setOnClickListener { view ->
                                            view.visibility = View.GONE
                                            performPolylineOperation(polyline)
                                        }
                                    }
                                }

                                laneSurveyId.toLongOrNull() != null -> performPolylineOperation(
                                    polyline = polyline
                                )

                                else -> return
                            }
                        } else {
                            performPolylineOperation(polyline = polyline)
                        }
                    }
                }
                return
            }
        }

        showFragmentToastMessage("pending_action_msg", true)
    }

    // Restart the location service that was stopped when the fragment paused
    override fun onResume() {
        super.onResume()
        serviceIntent?.let {
            startLocationService()
        }
    }

    override fun onSaveFormAction(
        mapDrawablesType: MapDrawablesType,
        ids: List<Long>,
        extra: String?,
        latLng: String,
    ) {
        binding.cardView.visibility = View.GONE
        isFormDetailExist.setValue(false)
        Timber.tag("SomeAction")
        Timber.e(
            "selectedMapObjID: $selectedMapObjID, " + "mapDrawablesType: ${mapDrawablesType.id}, " +
                    "ids: $ids, extra: $extra, latLng: $latLng"
        )
        val entityId = ids.firstOrNull()
        Timber.tag("SomeAction")
        Timber.e("entityId: $entityId" + " -> " + "lat long $latLng")

        lastEntryEndPoint.push(latLng)
        when (mapDrawablesType) {

            MapDrawablesType.LANE_SURVEY -> {

                // Recolour the saved lane polylines once the lane survey data is cleared
                if (clearLaneSurveyOperationalData()) {
                    ids.forEach {
                        val curId = it
                        listOf(
                            mapLayerController.roadPolylines,
                            mapLayerController.userRoadPolylines,
                            mapLayerController.surveyRoadPolylines,
                        ).flatten()
                            .filter { lanePolyline ->
                                (lanePolyline.getTag().toString().split(':').first()
                                    .split('@').last().toLongOrNull() ?: 0L) == curId
                                        && lanePolyline.getTag().toString().toSurveyType() == viewModel.currentUserSurveyType
                            }
                            .forEach { lanePolyline ->
                                Timber.d("Collor Fill: ${lanePolyline.getTag()}")
                                lanePolyline.setTag(lanePolyline.getTag().toString().replace(":null", ":$extra"))
                                lanePolyline.setColor(Color.parseColor("#82EBB1"))
                                lanePolyline.setPattern(listOf<PatternItem>(Dash(20f), Gap(0f), Dash(20f)))
                            }
                    }
                }
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.addAndHandleFilters(
                        SurveyType.MARKETING,
                        LayerType.USER_DRIVEN,
                        setOf(EntityType.LANE_SURVEY)
                    )
                }
            }

            else -> {
                // Do nothing
            }
        }


        // Handle map drawable types
        when (mapDrawablesType) {


            MapDrawablesType.BUILDING_VISION_PLANNING -> {
                Timber.tag("SomeAction")
                Timber.e("Block 2 : BUILDING_VISION_PLANNING")
                val visionPolygons: Polygon = mapLayerController.visionPlanningPolygons.find {

                    it.getTag().toString()
                        .equals(MapDrawablesType.BUILDING_VISION_PLANNING.id + "@" + entityId)
                } ?: run {
                    Timber.tag("onSomeAction")
                    Timber.d("Vision Polygon not found: mapDrawbleType: $mapDrawablesType" + "" + entityId)
                    return
                }
                Timber.tag("SomeAction")
                Timber.e("Block 2 : BUILDING_VISION_PLANNING : Poly found")
                val polygonStrokeColor = requireContext().getColor(R.color.polygon_stroke_color)
                val fillColor = Color.parseColor("#EBD3E1")

                // Create a new PolygonOptions object to specify the appearance
                val polygonOptions = PolygonOptions().apply {
                    addAll(visionPolygons.getPoints())
                    fillColor(fillColor)
                    strokeColor(polygonStrokeColor)
                }

                // Add the new polygon to the map with the specified options
                val newPolygon = map.addPolygon(polygonOptions).apply {
                    setClickable(true)
                    setTag(MapDrawablesType.BUILDING_USER_DRIVEN_PLANNING.id + "@" + entityId)
                }

                // Remove the old polygon
                visionPolygons.remove()
                mapLayerController.visionPlanningPolygons.remove(visionPolygons)

                // Update local data or perform other necessary actions
                mapLayerController.userDrivenPlanningPolygons.add(newPolygon)
                enableMapFilterLayer(MapDrawablesType.BUILDING_USER_DRIVEN_PLANNING.id)
            }

            MapDrawablesType.BUILDING_VISION_MARKETING -> {
                Timber.tag("SomeAction")
                Timber.e("Block 1 : BUILDING_VISION_MARKETING")
                val visionPolygons: Polygon = mapLayerController.visionMarketingPolygons.find {

                    it.getTag().toString()
                        .equals(MapDrawablesType.BUILDING_VISION_MARKETING.id + "@" + entityId)
                } ?: run {
                    Timber.tag("onSomeAction")
                    Timber.d("Vision Polygon not found: mapDrawbleType: $mapDrawablesType" + "" + entityId)
                    return
                }
                Timber.tag("SomeAction")
                Timber.e("Block 1 : BUILDING_VISION_MARKETING : Poly found")
                val polygonStrokeColor = requireContext().getColor(R.color.polygon_stroke_color)
                val fillColor = Color.parseColor("#FFB1B1")

                // Create a new PolygonOptions object to specify the appearance
                val polygonOptions = PolygonOptions().apply {
                    addAll(visionPolygons.getPoints())
                    fillColor(fillColor)
                    strokeColor(polygonStrokeColor)
                }

                // Add the new polygon to the map with the specified options
                val newPolygon = map.addPolygon(polygonOptions).apply {
                    setClickable(true)
                    setTag(MapDrawablesType.BUILDING_USER_DRIVEN_MARKETING.id + "@" + entityId)
                }

                // Remove the old polygon
                visionPolygons.remove()
                MapLayerController.surveyPolygonOptions[1]?.put(newPolygon.getTag().toString(), polygonOptions)
                mapLayerController.userDrivenMarketingPolygons.add(newPolygon)
                enableMapFilterLayer(MapDrawablesType.BUILDING_USER_DRIVEN_MARKETING.id)
            }

            else -> Unit
        }
    }

    override fun onStart() {
        super.onStart()
        try {
            RoadDimens.deviceType = if(requireContext().isTablet()) "Tablet" else "Mobile"
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun onUnSyncItemSwitchChange(isOnlyUnSyncData: Boolean) {
        viewLifecycleOwner.lifecycleScope.launch {
            val surveyData = viewModel.getUnSyncSurveyData()
            with(mapLayerController) {
                val currentUserSurveyType = viewModel.currentUserSurveyType
                val mapLayerItemTranSactionList: MutableList<MapLayerItem> = mutableListOf()
                val selectedMapLayers = viewModel.selectedMapLayers.value
                Timber.tag("MapLayerController")
                Timber.d("changeMapInstancesVisibility: surveyType: $currentUserSurveyType, selectedMapLayers: $selectedMapLayers")

                val filteredLayers =
                    selectedMapLayers?.filter { it.surveyType == SurveyType.MARKETING || it.surveyType == SurveyType.PLANNING }
                        ?.filter { it.layerType == LayerType.MISSING || it.layerType == LayerType.USER_DRIVEN }
                        ?.toMutableList()
                        ?.also { list ->
                            val layerLane = list.filter { it.entityType == EntityType.LANE_SURVEY }
                            list.removeAll(layerLane)  // Remove specific lane survey items
                            list.addAll(layerLane)
                        } ?: mutableListOf()
                mapLayerItemTranSactionList += filteredLayers
                for (mapLayerItem in mapLayerItemTranSactionList) {
                    val layerTransactionID = mapLayerItem.itemTransaction
                    val layerTransaction = LayerTransaction.NONE
                    when (layerTransactionID.toLong()) {
                        202L, 302L -> {
                            val buildings = surveyData.buildings
                            val ids = when (layerTransactionID.toLong()) {
                                202L -> {
                                    buildings.getUserDrivenBuildingIds()
                                }

                                302L -> {
                                    buildings.getMissingBuildingIds()
                                }

                                else -> {
                                    listOf()
                                }
                            }

                            Timber.tag("MapLayerController")
                            Timber.d("changeBuildingVisibility: surveyType: $currentUserSurveyType, buildingIds: $ids, layerTransactionID: $layerTransactionID, isOnlyUnSyncData: $isOnlyUnSyncData")
                            val buildingPolygons = when {
                                currentUserSurveyType == SurveyType.MARKETING -> {
                                    if (layerTransactionID.toLong() == 202L) marketingUserDrivenPolygons else marketingMissingPolygons
                                }

                                currentUserSurveyType == SurveyType.PLANNING -> {
                                    if (layerTransactionID.toLong() == 202L) planningUserDrivenPolygons else planningMissingPolygons
                                }

                                else -> {
                                    emptyList()
                                }
                            }
                            if (!isOnlyUnSyncData) {
                                for (polygon in buildingPolygons) {
                                    polygon.setClickable(true)
                                    polygon.setVisible(true)
                                }
                            } else if (ids.isNotEmpty()) {
                                for (polygon in buildingPolygons) {
                                    // The building id is taken from the polygon's tag
                                    val contains = ids.contains(polygon.getTag().toString().split('@').last())
                                    polygon.setClickable(contains)
                                    polygon.setVisible(contains)
                                }
                            } else {
                                for (polygon in buildingPolygons) {
                                    polygon.setClickable(false)
                                    polygon.setVisible(false)
                                }
                            }
                        }

                        201L, 301L -> {
                            val roads = surveyData.roads
                            val roadIds = roads?.getRoadIdsByLayer(layerTransactionID) ?: listOf()
                            val roadPolylines = getLayerPolylines(currentUserSurveyType, layerTransactionID)
                            Timber.tag("MapLayerController")
                            Timber.d("changeRoadVisibility: surveyType: $currentUserSurveyType$roadIds, layerTransactionId: $layerTransactionID, isOnlyUnSyncData: $isOnlyUnSyncData")
                            if (!isOnlyUnSyncData) {
                                for (polyline in roadPolylines) {
                                    polyline.setRoadLineEnabled(true)
                                }
                            } else if (roadIds.isNotEmpty()) {
                                for (polyline in roadPolylines) {
                                    // The road id is taken from the polyline's tag
                                    polyline.setRoadLineEnabled(
                                        roadIds.contains(
                                            polyline.getTag().toString().split(':').first()
                                                .split('@').last()
                                        )
                                    )
                                }
                            } else {
                                for (polyline in roadPolylines) {
                                    polyline.setRoadLineEnabled(false)
                                }
                            }
                        }

                        220L, 320L -> {
                            val laneIds = surveyData.laneSurvey?.getLaneIds() ?: listOf()
                            val lanePolylines = getLayerPolylines(currentUserSurveyType, layerTransactionID)
                            Timber.tag("MapLayerController")
                            Timber.d("changeLaneVisibility: surveyType: $currentUserSurveyType$laneIds, layerTransactionId: $layerTransactionID, isOnlyUnSyncData: $isOnlyUnSyncData")
                            if (!isOnlyUnSyncData) {
                                for (polyline in lanePolylines) {
                                    polyline.setRoadLineEnabled(true)
                                }
                            } else if (laneIds.isNotEmpty()) {
                                for (polyline in lanePolylines) {
                                    // The lane id is taken from the polyline's tag
                                    polyline.setRoadLineEnabled(
                                        laneIds.contains(polyline.getTag().toString().split(':').last())
                                    )
                                }
                            } else {
                                for (polyline in lanePolylines) {
                                    polyline.setRoadLineEnabled(false)
                                }
                            }
                        }

                        205L, 305L -> {
                            val entityIds = (surveyData.tentativeOdf?.getOdfIds() ?: listOf())
                            changeEntityVisibility(
                                surveyType = currentUserSurveyType,
                                entityIds = entityIds,
                                layerTransactionID = layerTransactionID,
                                isOnlyUnSyncData = isOnlyUnSyncData
                            )
                        }

                        214L, 314L -> {
                            val entityIds =
                                (surveyData.markers?.map { item -> item.markerID.toString() }
                                    ?: listOf())
                            changeEntityVisibility(
                                surveyType = currentUserSurveyType,
                                entityIds = entityIds,
                                layerTransactionID = layerTransactionID,
                                isOnlyUnSyncData = isOnlyUnSyncData
                            )
                        }

                        206L, 306L -> {
                            val entityIds = (surveyData.poles?.getPoleIds() ?: listOf())
                            changeEntityVisibility(
                                surveyType = currentUserSurveyType,
                                entityIds = entityIds,
                                layerTransactionID = layerTransactionID,
                                isOnlyUnSyncData = isOnlyUnSyncData
                            )
                        }

                        243L, 343L -> {
                            val entityIds =
                                (surveyData.housePin?.map { item -> item.housePinID.toString() }
                                    ?: listOf())
                            changeEntityVisibility(
                                surveyType = currentUserSurveyType,
                                entityIds = entityIds,
                                layerTransactionID = layerTransactionID,
                                isOnlyUnSyncData = isOnlyUnSyncData
                            )
                        }

                        216L, 316L -> {
                            val entityIds =
                                (surveyData.manhole?.map { item -> item.manholeID.toString() }
                                    ?: listOf())
                            changeEntityVisibility(
                                surveyType = currentUserSurveyType,
                                entityIds = entityIds,
                                layerTransactionID = layerTransactionID,
                                isOnlyUnSyncData = isOnlyUnSyncData
                            )
                        }

                        217L, 317L -> {
                            val entityIds =
                                (surveyData.handhole?.map { item -> item.handholeID.toString() }
                                    ?: listOf())
                            changeEntityVisibility(
                                surveyType = currentUserSurveyType,
                                entityIds = entityIds,
                                layerTransactionID = layerTransactionID,
                                isOnlyUnSyncData = isOnlyUnSyncData
                            )
                        }

                        215L, 315L -> {
                            val entityIds =
                                (surveyData.otb?.map { item -> item.otbID.toString() } ?: listOf())
                            changeEntityVisibility(
                                surveyType = currentUserSurveyType,
                                entityIds = entityIds,
                                layerTransactionID = layerTransactionID,
                                isOnlyUnSyncData = isOnlyUnSyncData
                            )
                        }

                        219L, 319L -> {
                            val entityIds =
                                (surveyData.startEndPoint?.map { item -> item.startEndPointID.toString() }
                                    ?: listOf())
                            changeEntityVisibility(
                                surveyType = currentUserSurveyType,
                                entityIds = entityIds,
                                layerTransactionID = layerTransactionID,
                                isOnlyUnSyncData = isOnlyUnSyncData
                            )
                        }

                        203L, 303L -> {
                            val entityIds = (surveyData.fat?.getFatIds() ?: listOf())
                            changeEntityVisibility(
                                surveyType = currentUserSurveyType,
                                entityIds = entityIds,
                                layerTransactionID = layerTransactionID,
                                isOnlyUnSyncData = isOnlyUnSyncData
                            )
                        }

                        218L, 318L -> {
                            val entityIds =
                                (surveyData.roadClosure?.map { item -> item.roadClosureID.toString() }
                                    ?: listOf())
                            changeEntityVisibility(
                                surveyType = currentUserSurveyType,
                                entityIds = entityIds,
                                layerTransactionID = layerTransactionID,
                                isOnlyUnSyncData = isOnlyUnSyncData
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        searchView()

        startSurveyViewAutoHideTimerValue = viewModel.getMasterDataValidation("UPDTAL", 5000.0)

        currentPopupWindowTimerValue = viewModel.getMasterDataValidation("", 10000.0)
    }

    companion object {
        private const val TAG = "SurveyorFragment"

        private fun showPlaybackDialogOrError(
            fragthis: SurveyorFragment,
            it: View
        ) {
            // This cast assumes the state holds a CreatePolygonScreenState. Any other value,
            // including null, throws here.
            if ((fragthis.viewModel.state.value as CreatePolygonScreenState).kmlData != null) {
                // LiveData.setValue must run on the main thread, which holds for a click listener.
                fragthis.isPlaybackDialogOpen.setValue(java.lang.Boolean.valueOf(true))
            } else {
                showFragmentToastMessage(fragthis, "kml_custom_data_error", true)
            }
        }

        /**
         * Method called when Start button pressed by Surveyor
         */
        private fun startPressed(
            fragthis: SurveyorFragment,
            it: View
        ) {
            fragthis.viewModel.onEvent(SurveyorEvents.OnStartButtonPressed)
        }

        /**
         * Method called when Stop button pressed by Surveyor
         */
        private fun stopPressed(
            fragthis: SurveyorFragment,
            it: View
        ) {
            fragthis.viewModel.onEvent(SurveyorEvents.OnStopButtonPressed)
        }

        private fun executeMapLayerChange(
            fragthis: SurveyorFragment,
            mapLayerItem: MapLayerItem,
            isSelected: Boolean
        ) {
            val logger = Timber
            logger.tag("onExecuteAction")
            logger.e("Next Execution start :" + mapLayerItem.entityType.displayName() + ", isSelected: " + isSelected)
            fragthis.viewModel.onEvent(
                SurveyorEvents.TriggerMapLayerStateEvent(
                    fragthis.requireContext(), mapLayerItem, isSelected
                )
            )
        }

        private fun deleteMissingRoadCoordinate(fragthis: SurveyorFragment) {
            val manager = fragthis.polylineEditingManager
            try {
                val logger = Timber
                logger.tag("delete point")
                logger.d(manager.points.toString())
                // This runs before dragAction or the preview change, so if a later step throws,
                // only this first UI state stays applied.
                manager.uiChangeListener?.applyUiState(
                    null, null, null, false, false, false, null
                )
                manager.dragAction = "Delete"
                manager.selectedMarker?.remove()
                val i = manager.selectedIndex
                // segmentPoints is cleared so the preview holds exactly the two neighbours,
                // joining across the point being deleted.
                manager.segmentPoints.clear()
                // The bridge spans the neighbours at selectedIndex - 1 and + 1. For the first or
                // last point one neighbour is out of range, get throws, and the catch below logs
                // it after dragAction is already "Delete".
                manager.segmentPoints.add(manager.points.get(i - 1))
                manager.segmentPoints.add(manager.points.get(i + 1))
                manager.previewPolyline =
                    manager.googleMap.addPolyline(
                        PolylineOptions().apply {
                            addAll(
                                manager.segmentPoints
                            )
                            color(-16776961)
                        })
                // The second UI state is applied only after the preview polyline exists.
                manager.uiChangeListener?.applyUiState(
                    null,
                    true,
                    true,
                    null,
                    null,
                    null,
                    null
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        private fun deleteMissingRoad(fragthis: SurveyorFragment) {
            // Map drawables are removed before the lane survey sheet is hidden.
            fragthis.deleteMapDrawables()
            fragthis.binding.bottomsheetLaneSurveyControlBinding.root.setVisibility(View.GONE)
        }

        private fun finishFinalSubmit(fragthis: SurveyorFragment) {
            // The flag is cleared even when findNavController returns null and no navigation
            // follows.
            fragthis.viewModel.isFinalSubmitClicked = false

            val navController = NavHostFragment.findNavController(fragthis)
            navController.navigateUp()
        }

        private fun confirmFinalValidation(
            surveyorProgressData: CurrentSurveyorProgressData,
            fragthis: SurveyorFragment
        ) {
            // When the minimum is missed, view-only state is turned off. When it is met, sync
            // errors are observed before the sync event is sent. Either way the sync event carries
            // the same flag.
            if (!surveyorProgressData.minimumAchieved) {
                fragthis.setViewOnlyState(false)
            }

            if (surveyorProgressData.minimumAchieved) {
                fragthis.observeSyncDataError()
            }
            fragthis.viewModel.onEvent(
                SurveyorEvents.TriggerSyncDataEvent(
                    fragthis.requireContext(), surveyorProgressData.minimumAchieved
                )
            )
        }

        private fun cancelFinalValidation(fragthis: SurveyorFragment) {
            fragthis.setViewOnlyState(false)
        }

        private fun dismissDialog(
            myDialog: Dialog,
            it: View
        ) {
            myDialog.dismiss()
        }
    }

    fun setLoadingState(isLoading: Boolean) {
        // While loading, the label is blanked and the progress bar shown. The save button below
        // follows the same rule.
        val text = if (isLoading) "" else getString(R.string.next)
        binding.appCompatButton3.text = text

        val visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.progressBar3.visibility = visibility
    }

    private fun setSaveButtonLoadingState(isLoading: Boolean) {
        val text = if (isLoading) "" else getString(R.string.save)
        binding.appCompatButton.text = text

        val visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.progressBar2.visibility = visibility
    }

    fun setViewOnlyState(isViewMode: Boolean = true) {
        binding.appCompatButton3.isEnabled = !isViewMode
        binding.appCompatButton.isEnabled = !isViewMode
        binding.surveyorLayoutHeaderBinding.imageView.isEnabled = !isViewMode
        binding.surveyorLayoutHeaderBinding.pauseButton.isEnabled = !isViewMode
        binding.floatingActionButton17.isEnabled = !isViewMode
        binding.floatingActionButton2.isEnabled = !isViewMode
        binding.floatingActionButton10.isEnabled = !isViewMode

        // View mode forces isSurveyorUser to false. Leaving view mode re-derives it and also
        // re-writes the stored SurveyTypeId.
        if (isViewMode) {
            isSurveyorUser = false
        } else {
            setSurveyTypeUser()
        }
    }
}

/**
 * Top-level callback for the virtual-FAT branch. It receives the fragment, the random marker ID
 * and the marker that was created.
 */
private fun onVirtualFatMarkerAdded(
    fragment: SurveyorFragment,
    markerId: Long,
    fatMarker: Marker,
) {

}

// MathUtil.wrap(n, -PI, PI) of the maps utilities, which keep it package-private
private fun wrapLongitude(n: Double): Double =
    if (n >= -Math.PI && n < Math.PI) n else ((n + Math.PI) % (2 * Math.PI) + 2 * Math.PI) % (2 * Math.PI) - Math.PI

// MathUtil.mercator of the maps utilities: the Mercator y of a latitude in radians
private fun mercator(lat: Double): Double = Math.log(Math.tan(lat * 0.5 + Math.PI / 4))

// The screen's handlers read the layer controller, a source's layer name and a road's data through getters.
private fun SurveyorFragment.getMapLayerController() = mapLayerController
private fun Source.getLayerName() = layerName
private fun VisionRoad.getRoadData() = roadData
internal fun SurveyorFragment.isSurveyorUser() = isSurveyorUser
internal fun SurveyorFragmentViewModel.isShowUnSyncDataOnly() = isShowUnSyncDataOnly
private fun SurveyorFragmentViewModel.isSyncError() = isSyncError
private fun SurveyorFragmentViewModel.getKmlPolygonOptions() = kmlPolygonOptions
private fun SurveyorFragmentViewModel.getCircleID() = circleID
private fun FTTHApplication.Companion.getAppContext() = appContext
internal fun SurveyorFragment.isPolylineEditingInProgress() = isPolylineEditingInProgress
