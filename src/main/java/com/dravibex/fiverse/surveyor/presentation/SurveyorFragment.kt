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
import b.w_2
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
import app.map.callback.c_2
import app.map.callback.d_2
import app.map.callback.e_2
import app.map.callback.f_2
import app.map.callback.h
import app.map.callback.j_2
import x4.m_2
import x4.p_2
import x4.r_2
import u4.b_2
import java.util.LinkedHashMap
import java.util.Stack
import java.util.Timer
import java.util.TimerTask
import kotlin.Pair

@AndroidEntryPoint
class SurveyorFragment : Hilt_SurveyorFragment(R.layout.fragment_surveyor),
    BottomSheetEventInterface, SurveyorAlertSheet.BottomSheetListener,
    c_2, e_2,
    j_2, OnSaveFormActionInterface,
    d_2, f_2, PermissionTrackingStateChangeListener,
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
    private var onBackPressed: w_2? = null
    lateinit var binding: FragmentSurveyorBinding
    lateinit var map: h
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
    private var operationalRoadLine: r_2? = null
    private var operationalRoadCircle: x4.e_2? = null
    private var fusedLocationClient: b_2? = null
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
    private var operationalRoadMarkers: MutableList<m_2> = mutableListOf()
    private var missingRoadValidationValue: Pair<Double, Double> = Pair(100.0, 30.0)
    private val LOCATION_PERMISSION_REQUEST_CODE = 100
    /**
     * Iterates in insertion order, and a repeated segment ID replaces the earlier entry without
     * changing its place.
     */
    var selectedRoadSegments = LinkedHashMap<Long, LaneSegmentNode>()
    private val laneSurveyHandler = Handler(Looper.getMainLooper())
    var gisFatBoxMarkers: MutableList<m_2> = mutableListOf()

    private var runnable: Runnable? = null
    private var clearLaneSurveyTask: Runnable? = null
    private var circle: x4.e_2? = null
    private val buildingCreationMarkers = MutableLiveData<Any?>()
    private var syncDataTimer: Timer? = null
    private var syncLocalImageTimer: Timer? = null
    private var memoryInfoTimer: Timer? = null

    var polylines: ArrayList<r_2> = arrayListOf()
    var ohPolylines: ArrayList<r_2> = arrayListOf()
    var ugPolylines: ArrayList<r_2> = arrayListOf()
    var iwanMarkers: MutableList<m_2> = mutableListOf()
    var rsuMarkers: MutableList<m_2> = mutableListOf()
    var gisOdfMarkers: MutableList<m_2> = mutableListOf()
    var popCwipMarkers: MutableList<m_2> = mutableListOf()
    var popRfsMarkers: MutableList<m_2> = mutableListOf()
    var popMobilityMarkers: MutableList<m_2> = mutableListOf()
    var popMwMarkers: MutableList<m_2> = mutableListOf()
    var fourGMarkers: MutableList<m_2> = mutableListOf()
    var fiveGMarkers: MutableList<m_2> = mutableListOf()
    private var isPlaybackDialogOpen = MutableLiveData<Boolean>(false)

    var polylineCollection = mutableSetOf<r_2>()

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
    val polygonMap: MutableMap<Long, p_2> = mutableMapOf()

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

                Ba.c_2.a.l("onEditingFinish")
                Ba.c_2.a.e("editingState: $editingState")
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
