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
        LocationService.isTracking.j(false)
    }

    private var isFirstDistanceLimitReached = false
    private var isSurveyorAutoPaused: MutableLiveData<Boolean> = MutableLiveData(false)
    private var isSurveyorStart = false
    private var isSurveyorUser = false
    private var isBottomSheetOpen = false
    private var checkInitializerSurvey = false
    private var firstLocation: MutableLiveData<Location?> = MutableLiveData()
    private var observer: Observer<Any?>? = null
    private var coordinateCountObserver: Observer<Any?>? = null
    private var isPolylineEditingInProgress = false
    private var onBackPressed: OnBackPressedCallback? = null
    lateinit var binding: FragmentSurveyorBinding
    lateinit var map: GoogleMap
    lateinit var persistenceManager: PersistenceManager
    private val gisLayerSharedViewModel: GisLayerSharedViewModel by viewModels()
    private var bottomSheetFragment: SurveyorAlertSheet? = null
    private var legendDialogFragment: LegendsFragment? = null
    private var mapLayerControlFragment: MapLayerBottomFragment? = null
    private var addMissingElementsFragment: AddMissingElementsFragment? = null
    val viewModel: SurveyorFragmentViewModel by viewModels()
    private val searchViewModel: SearchViewModel by viewModels()
    private val navArgs by navArgs<SurveyorFragmentArgs>()
    lateinit var navigationAuthenticator: NavigationAuthenticator
    lateinit var repository: PermissionTrackerRepository
    lateinit var mapLayerManager: MapLayerManager
    lateinit var circleKMLManager: CircleKMLManager
    lateinit var mapLayerController: MapLayerController

    private var serviceIntent: Intent? = null
    private var operationalRoadLine: Polyline? = null
    private var operationalRoadCircle: Circle? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null
    var permissionTrackingManager: PermissionTrackingManager? = null
    private var polygonCreatingManager: PolygonCreatingManager? = null
    private var polylineEditingManager: PolylineEditingManager? = null
    lateinit var lastLocation: Location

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
    var currentOperationType = MutableLiveData<Any?>(null)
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
    private val buildingCreationMarkers = MutableLiveData<Any?>()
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
    var currentPopupWindowTimerValue: Pair<Double, String>? = null
    private var startSurveyViewAutoHideTimerValue: Pair<Double, String>? = null

    // polygon queue map
    val mapLayerChangeQueue = MapLayerChangeQueue()
    /**
     * One polygon per Long key; putting the same key again replaces the previous polygon.
     */
    val polygonMap: MutableMap<Long, Polygon> = mutableMapOf()

    private val polylineEditingUIChangeListener = object :
        PolylineEditingManager.EditingUIChangeListener {
        override fun onEditingStateChanged(
            editingState: EditingState,
            result: PolylineEditingResult
        ) {
            // Only the Done state saves the edit and restores map clicks; any other state just
            // clears the selection, leaving the map polyline, the layer style and the saved road
            // untouched.
            if (editingState == EditingState.Done) {
                // Register this fragment with the map again
                map.q(this@SurveyorFragment)
                map.r(this@SurveyorFragment)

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
                val editedPolylineArray = result.editedPolylineArray

                // Update polyline on map
                missingRoadPolyline?.j(editedPolylineArray)
                missingRoadPolyline?.g(true)

                // Update polyline data in layer controller
                val lineStyle = getRoadPolylineOption(selectedMapObjID, LayerType.MISSING)
                lineStyle?.w?.clear()
                lineStyle?.c(editedPolylineArray)

                // The road is saved with the same edited array that was just applied to the map
                // polyline and the layer style, so all three hold the same points.
                viewModel.saveMissingRoad(egaIdFiberInt, editedPolylineArray, fatBoxId)

                setPolylineEditingInProgress(false)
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
}
