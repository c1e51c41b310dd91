/*
 * Backs the surveyor map screen: it holds the current user, order and survey type, and turns
 * screen events into map-layer state, local database reads and writes, and remote sync calls.
 * Results leave through shared flows, LiveData and one StateFlow. Order and user ids come first,
 * through setupCoreData or the setters. getKmlPolygon then simplifies the order polygon, stores
 * its bounds and starts the order check, which either downloads vision data through getVisionData
 * or goes straight to fetchSyncData. Layer toggles pass through onEvent and onMapLayerStateChange,
 * which launch plotting work or empty the shared MapLayerController slots. Most writes run in
 * viewModelScope and read currentUserID, orderID and currentUserSurveyType when they run, so
 * changing those fields mid-flight changes later queries.
 */
package com.dravibex.fiverse.surveyor.presentation

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.core.enums.SurveyorSession
import com.dravibex.fiverse.core.utils.SurveyorMapOptionsHelper
import com.dravibex.fiverse.feature_map_filters.presentation.ui.MapLayerManager
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepository
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonScreenState
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon.SubPolygonEvent
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository
import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.FatFormEntity
import com.dravibex.fiverse.surveyor.data.local.models.CurrentSessionUserID
import com.dravibex.fiverse.surveyor.data.local.models.UnSyncedFormData
import com.dravibex.fiverse.surveyor.data.remote.response.DataValidation
import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorLocalServiceRepositoryImpl
import com.dravibex.fiverse.surveyor.domain.model.BuildingTypeModel
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository
import com.dravibex.fiverse.surveyor.domain.use_case_states.SurveyorUseCaseStates
import com.dravibex.fiverse.utils.UploadImagesManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.google.android.gms.maps.model.PolygonOptions
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.surveyor.data.local.entities.VisionBuilding
import com.dravibex.fiverse.surveyor.data.local.entities.VisionFat
import com.dravibex.fiverse.surveyor.data.remote.response.SnappedCoordinates
import com.dravibex.fiverse.surveyor.domain.model.VisionLayerFetchOptions
import com.dravibex.fiverse.surveyor.presentation.states.RoadTraversingState
import com.dravibex.fiverse.surveyor.presentation.states.SurveyorState
import com.dravibex.fiverse.utils.ResponseState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.jvm.internal.Ref
import com.dravibex.fiverse.feature_polygon.data.repositoryimpl.PolygonRepositoryImpl
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon.SubPolygonDetailsState
import com.dravibex.fiverse.feature_polygon.services.location_service.LocationService
import com.dravibex.fiverse.surveyor.data.local.entities.VisionOdf
import com.dravibex.fiverse.surveyor.data.local.entities.VisionOlt
import com.dravibex.fiverse.surveyor.data.local.entities.VisionRoad
import kotlinx.coroutines.flow.update
import android.content.Context
import android.graphics.Color
import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import kotlinx.coroutines.Job
import com.google.firebase.perf.FirebasePerformance
import com.google.android.gms.maps.model.PolylineOptions
import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.core.enums.LayerType
import com.dravibex.fiverse.core.utils.RoadDimens
import com.dravibex.fiverse.feature_polygon.data.local.enities.createNewSubPolygonEntity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toList
import com.dravibex.fiverse.surveyor.data.local.entities.AddMarkerFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.StartEndPointEntity
import com.dravibex.fiverse.surveyor.data.local.models.getCommercialBuildings
import com.dravibex.fiverse.surveyor.data.local.models.getHousingBuildings
import com.dravibex.fiverse.surveyor.data.local.models.getResidentialBuildings
import com.dravibex.fiverse.utils.PersistenceManager
import com.google.maps.android.data.kml.KmlLayer
import com.google.maps.android.data.kml.KmlPolygon
import com.dravibex.fiverse.surveyor.data.local.models.CurrentSurveyorProgressData
import com.dravibex.fiverse.surveyor.domain.model.LinkedFatStatus
import com.dravibex.fiverse.utils.utilities.MapUtility
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.Stack
import com.google.maps.android.SphericalUtil
import com.dravibex.fiverse.utils.parseLatLng
import kotlinx.coroutines.async
import com.google.android.gms.maps.model.PatternItem
import kotlinx.coroutines.flow.SharedFlow
import com.dravibex.fiverse.feature_polygon.data.local.enities.SubPolygonEntity
import com.dravibex.fiverse.surveyor.presentation.un_sync_surveyor.UnSyncSurveyItem
import com.dravibex.fiverse.surveyor.data.local.entities.LinkedMarker
import com.dravibex.fiverse.surveyor.data.local.entities.createNewFatFormEntity
import com.dravibex.fiverse.surveyor.domain.model.toBuildingTypeModel
import com.dravibex.fiverse.core.data.local.models.AirtelMarkerOptions
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model.CustomKmlData

/**
 * Hilt injects the use-case bundle and three repositories. Several methods cast
 * surveyorLocalServiceRepository to SurveyorLocalServiceRepositoryImpl and polygonRepository to
 * PolygonRepositoryImpl to reach their DAOs directly. Injecting any other implementation makes
 * those calls throw ClassCastException.
 */
@HiltViewModel
class SurveyorFragmentViewModel @Inject constructor(
    private val surveyorUseCaseStates: SurveyorUseCaseStates,
    val surveyorLocalServiceRepository: SurveyorLocalServiceRepository,
    private val polygonRepository: PolygonRepository,
    internal val userRepository: UserRepository
) : ViewModel() {
    /**
     * Style settings shared with the map. setupMapOptions sets its minimum and maximum road
     * widths, and the isShowUnSyncDataOnly setter copies its value into unsyncedOnly.
     */
    internal val mapOptionsHelper = SurveyorMapOptionsHelper()

    /**
     * Survey type of the signed-in user. Its id, value, typeId, type and orderType are passed as
     * filters to many local queries and sync calls, so it must be set correctly before those run.
     */
    internal var currentUserSurveyType: SurveyType = SurveyType.MARKETING

    /**
     * Simplified order polygon built by getKmlPolygon. It stays null until a KML layer with a
     * matching placemark has been processed.
     */
    internal var kmlPolygonOptions: PolygonOptions? = null

    /**
     * Bounding box of kmlPolygonOptions. The bounded vision queries and the missing-layer queries
     * return null while it is null, so nothing from those layers is read before getKmlPolygon has
     * run.
     */
    internal var kmlPolygonBounds: LatLngBounds? = null

    /**
     * Last camera bounds and zoom, written only by TriggerMapDataUpdateEvent.
     */
    private var mapBounds: LatLngBounds? = null

    private var zoomLevel: Float = 0F

    /**
     * Order id as text. Some calls parse it with toInt or Integer.parseInt, which throw
     * NumberFormatException when it is not numeric. Others use "0" or "" when it is null, and some
     * use !! and throw.
     */
    internal var orderID: String? = null

    /**
     * Id of the signed-in user, set by setupCoreData, setCurrentUserId or setCurrentUserID. Most
     * queries use 0 when it is null, a few use !! and throw, and those that call toString() pass
     * the text "null".
     */
    internal var currentUserID: Int? = null

    /**
     * Per-survey-type user ids from the last successful fetchSyncData. getUserID reads them, and
     * callers that apply !! to getUserID throw until this field is filled.
     */
    private var currentSessionUserID: CurrentSessionUserID? = null

    /**
     * Session phase for the screen, starting at LOADING. It moves to SYNCING while vision data
     * downloads. It becomes SYNCED once fetchSyncData succeeds or fails with any code except 401,
     * and LOGOUT on a 401.
     */
    private var currentSession = MutableLiveData(SurveyorSession.LOADING)

    internal var buildingID: Long? = null

    /**
     * Building type options, filled by prepareCommercialMasterData from the user repository's
     * dropdown items.
     */
    internal var buildingTypeList: List<BuildingTypeModel> = emptyList()

    internal var circleID: String? = null

    /**
     * Map type shown to the user; it starts as satellite.
     */
    internal var mapType = MutableLiveData(GoogleMap.MAP_TYPE_SATELLITE)

    /**
     * Recorded device locations, newest first after each snap-to-road event. It is an
     * insertion-ordered set, so a location equal to one already held survives only at its first
     * position.
     */
    internal var locationList = mutableSetOf<Location>()

    /**
     * True once the order's vision data is known to be stored locally. isOrderExist sets it from
     * the DAO, and fetchSyncData sets it when its call finishes without a 401.
     */
    private var isVisionLocalDataSynchronized: Boolean = false

    /**
     * Master-data validation rows. getMasterDataValidation looks values up here by key, and
     * setupRoadDimens reads the dimension rows. While the list is empty, every lookup returns its
     * default.
     */
    internal var validations = mutableListOf<DataValidation>()

    internal var isUserInitLocationFetched: Boolean = false

    /**
     * fetchSyncData and getVisionData pass this into VisionLayerFetchOptions with !!, so
     * setupCoreData must run before either of them.
     */
    private var performSurvey: Boolean? = null

    /**
     * Set by setupCoreData or setStatusCodeValue. submitVisionJson only logs and returns while
     * this is null.
     */
    private var statusCode: String? = null

    /**
     * Source of layer items for addAndHandleFilters, checkForSurveyorCreatedData and
     * addStartEndPointInDB. It is lateinit. addAndHandleFilters checks isInitialized, while the
     * other two read it directly and throw if it was never assigned.
     */
    lateinit var mapLayerManager: MapLayerManager

    internal var isFinalSubmitClicked: Boolean = false

    /**
     * Exposed as buildingDataStatus. It holds a flag paired with a second flag and an optional
     * building type model, and starts as null.
     */
    internal val _buildingDataStatus = MutableLiveData<Pair<Boolean, Pair<Boolean, BuildingTypeModel?>>?>(null)

    internal val buildingDataStatus get() = _buildingDataStatus

    lateinit var uploadImagesManager: UploadImagesManager

    /**
     * Layer state updates for the map. MutableSharedFlow() has no replay and no buffer, so each
     * emit waits for every current collector, and a state emitted while nobody collects is
     * dropped.
     */
    internal val _surveyorState = MutableSharedFlow<SurveyorState>()

    internal val surveyorState = _surveyorState.asSharedFlow()

    /**
     * Snapped-road results from getSnappedToRoadPoints. The value is null whenever the use case
     * reported no data.
     */
    private val _snappedToRoadState = MutableSharedFlow<SnappedCoordinates?>()

    internal val snappedToRoadState = _snappedToRoadState.asSharedFlow()

    /**
     * Road traversing state. The mutable flow is internal, so other code in the module can emit
     * into it.
     */
    internal val _roadTraversing = MutableSharedFlow<RoadTraversingState>()

    internal val roadTraversing = _roadTraversing.asSharedFlow()

    /**
     * Sub-polygon list results from getSubPolygonData, emitted after the local sub-polygon table
     * has been written.
     */
    private val _subPolygonDetailsState = MutableSharedFlow<SubPolygonDetailsState>()

    val subPolygonDetailsState = _subPolygonDetailsState.asSharedFlow()

    /**
     * These flows carry the id of the sub-polygon view that was expanded or collapsed, sent by
     * onEvent(SubPolygonEvent).
     */
    private val _subPolygonViewExpandedState = MutableSharedFlow<Long>()

    val subPolygonViewExpandedState = _subPolygonViewExpandedState.asSharedFlow()

    private val _subPolygonViewCollapseState = MutableSharedFlow<Long>()

    val subPolygonViewCollapseState = _subPolygonViewCollapseState.asSharedFlow()

    /**
     * Map layers the user has selected; the set starts empty.
     */
    internal var selectedMapLayers: MutableLiveData<MutableSet<MapLayerItem>> =
        MutableLiveData(mutableSetOf())

    /**
     * Maps each sub-polygon id to the set of its coordinates.
     */
    internal var subPolygonCoordinateMap = mutableMapOf<Long, Set<LatLng>>()

    init {
        getMasterData()
    }

    /**
     * Road widths in metres. setupMapOptions replaces both from master data, using 10.0 and 20.0
     * when the keys are missing, and copies them into mapOptionsHelper.
     */
    private var dottedLineWidthInMtr = 13.0

    private var doubleLineWidthInMtr = 5.0

    /**
     * Sync error flag; it stays null until something sets it.
     */
    internal var isSyncError = MutableLiveData<Boolean?>(null)

    /**
     * Result of syncing unsynced user-driven data, read through syncUnSyncedData.
     */
    internal val _syncUnSyncedData = MutableLiveData<ResponseState<String>>()

    internal val syncUnSyncedData: LiveData<ResponseState<String>> = _syncUnSyncedData

    /**
     * Carries the layer items picked by addAndHandleFilters. It has no replay, so items emitted
     * while nobody collects are lost.
     */
    internal val onDefaultFilterChangeListener = MutableSharedFlow<List<MapLayerItem>>()

    /**
     * Progress and result of submitVisionJson: Loading first, then Success with the response text
     * or Error with message and code.
     */
    private val _uploadJsonStatus = MutableLiveData<ResponseState<String>>()

    internal val uploadJsonStatus: LiveData<ResponseState<String>> = _uploadJsonStatus

    /**
     * Last snapshot loaded by getUnSyncSurveyData. Reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var unSyncData: UnSyncedFormData

    /**
     * Mock-tool and playback UI state. handleMockToolStatus and updatePlaybackData change it
     * through _state.update.
     */
    internal val _state = MutableStateFlow(CreatePolygonScreenState())

    val state: StateFlow<CreatePolygonScreenState> = _state.asStateFlow()

    /**
     * Reads one FAT form for the current user, order and survey type. An unset user id becomes the
     * text "null" and a null order becomes "", so the query then matches on those literal values.
     * The two casts throw ClassCastException unless the repository and its DAO are the concrete
     * classes named.
     */
    suspend fun getFatDetails(fatId: String): FatFormEntity? {
        return ((surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl)
            .surveyorLocalServiceDao as SurveyorLocalServiceDao_Impl)
            .getFatDetails(
                currentUserID.toString(),
                orderID ?: "",
                fatId,
                currentUserSurveyType.value
            )
    }

    /**
     * Handles sub-polygon expand and collapse by emitting the sub-polygon id on the matching flow
     * from a new coroutine. Any other SubPolygonEvent is ignored.
     */
    @Suppress("unused")
    fun onEvent(event: SubPolygonEvent) {
        when (event) {
            is SubPolygonEvent.ExpandedSubPolygonEvent -> {
                viewModelScope.launch {
                    // The flow has no buffer, so this emit finishes only after every collector has
                    // received the id. With no collector the id is dropped and only the log line
                    // remains.
                    _subPolygonViewExpandedState.emit(event.subPolygonId)

                    Timber.apply {
                        tag("SubPolygonEvent")
                        d("ExpandedSubPolygonEvent: ${event.subPolygonId}")
                    }
                }
            }

            is SubPolygonEvent.CollapseSubPolygonEvent -> {
                viewModelScope.launch {
                    _subPolygonViewCollapseState.emit(event.subPolygonId)
                }
            }
            else -> {}
        }
    }

    /**
     * Routes screen events: layer toggles, camera updates, sync and delete requests, mock-tool
     * controls, snap-to-road requests and sub-polygon loading. Any event without its own branch
     * falls through to the empty else branch.
     */
    fun onEvent(event: SurveyorEvents) {

        when (event) {
            is SurveyorEvents.TriggerMapLayerStateEvent -> {
                onMapLayerStateChange(
                    layerItem = event.layerItem,
                    isSelected = event.isSelected
                )
            }

            is SurveyorEvents.TriggerMapDataUpdateEvent -> {
                mapBounds = event.bounds
                zoomLevel = event.zoom
            }

            is SurveyorEvents.TriggerSyncDataEvent -> {
                // The sync runs in its own coroutine. syncUnSyncedUserDrivenData only sets up the
                // flow and returns.
                viewModelScope.launch {
                    syncUnSyncedUserDrivenData(
                        context = event.context,
                        isManualCall = event.isManualCall
                    )
                }
            }

            is SurveyorEvents.TriggerDeleteEntityEvent -> {
                saveInDeleteEntity(
                    context = event.context,
                    entityId = event.entityId,
                    entityTypeId = event.entityTypeId,
                    orderId = event.orderId,
                    type = event.type
                )
            }

            is SurveyorEvents.OnCoordinatesFinished -> {
                // Finishing the coordinates, pressing stop and pressing start all go through
                // handleMockToolStatus; only start passes true.
                handleMockToolStatus(isEnabled = false)
            }

            is SurveyorEvents.OnStartButtonPressed -> {
                handleMockToolStatus(isEnabled = true)
            }

            is SurveyorEvents.OnStopButtonPressed -> {
                handleMockToolStatus(isEnabled = false)
            }

            is SurveyorEvents.TriggerSnapToRoadEvent -> {
                // The new location goes first, and the list is turned back into an
                // insertion-ordered set, so locationList reads newest first. With no lastLocation,
                // the request still runs on the points already held.
                event.lastLocation?.let {
                    val list = locationList.toMutableList()
                    list.add(0, it)
                    locationList = list.toMutableSet()
                }

                // Each location becomes a LatLng with the same latitude and longitude. LatLng
                // equality then lets take(6).toMutableSet() drop repeated points.
                val listOfLatLng = locationList.map {
                    LatLng(it.latitude, it.longitude)
                }

                // This keeps at most six points. The newest location was put first, so this takes
                // the first six in set order, which are the newest. Equal LatLng values collapse
                // into one, so fewer than six may remain.
                val latLngList = listOfLatLng.take(6).toMutableSet()

                // Joins the points as "lat,lng" pairs separated by "|"
                var path = ""
                // Example: points (12.91, 77.61) and (12.92, 77.62) give the path
                // "12.91,77.61|12.92,77.62", with no separator after the last pair. When there are
                // no points, the loop adds nothing.
                latLngList.forEachIndexed { index, latLng ->
                    path += if (latLngList.size == index + 1) {
                        "${latLng.latitude},${latLng.longitude}"
                    } else {
                        "${latLng.latitude},${latLng.longitude}|"
                    }
                }
                // The paused flag is passed unchanged to the snap-to-road use case.
                getSnappedToRoadPoints(path = path, isPaused = event.paused)
            }

            is SurveyorEvents.GetSubPolygonEvent -> {
                getSubPolygonData()
            }
            else -> {}
        }
    }

    /**
     * Lists every FAT form of the current order, user and survey type. Both ids are required. A
     * null order or user throws NullPointerException through !!, and a non-numeric order throws
     * NumberFormatException.
     */
    suspend fun getFatDetails(): List<FatFormEntity> {
        val orderId = orderID?.toInt()
        return ((surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl)
            .surveyorLocalServiceDao as SurveyorLocalServiceDao_Impl)
            .getAllFatDetails(
                orderId!!,
                currentUserID!!,
                currentUserSurveyType.value
            )
    }

    /**
     * Emits one SurveyorState naming all seven vision layer transactions under the planning survey
     * type, from its own coroutine.
     */
    private fun clearVisionData() {
        viewModelScope.launch {
                _surveyorState.emit(
                    SurveyorState(
                        transactions = setOf(
                            LayerTransaction.VISION_BUILDING,
                            LayerTransaction.VISION_ROAD,
                            LayerTransaction.VISION_FAT_BOX,
                            LayerTransaction.VISION_OLT,
                            LayerTransaction.VISION_ODF,
                            LayerTransaction.VISION_FAT_FIBER,
                            LayerTransaction.VISION_ODF_FIBER,
                        ),
                        surveyType = SurveyType.PLANNING
                    )
                )
            }
    }

    /**
     * Deletes each path whose file name contains the key, or whose path has a directory named
     * exactly by the key. Because the name match uses contains, key "12" also matches a file named
     * "112.jpg". When delete returns false, for example because the file does not exist, a failure
     * line is printed to standard output.
     */
    private fun deleteFileByKey(paths: List<String>, key: String) {
        paths.forEach { path ->
            val file = File(path)
            val fileName = file.name
            // Check if the file name contains the key or a directory in the path is named by the key
            if (fileName.contains(key) || file.path.contains("/$key/")) {
                if (file.delete()) {
                    println("File ${file.path} deleted successfully.")
                } else {
                    println("Failed to delete file ${file.path}.")
                }
            }
        }
    }

    private fun getMasterData() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
            }
        }
    }

    /**
     * Emits a state for one layer: its survey type, the single transaction from
     * findLayerTransaction, and whether the filter is on. It suspends until every collector has
     * taken the value.
     */
    suspend fun emitSurveyorState(layerItem: MapLayerItem, isFilterEnabled: Boolean) {
        _surveyorState.emit(
            SurveyorState(
                surveyType = layerItem.surveyType,
                transactions = setOf(layerItem.findLayerTransaction()),
                isFilterEnabled = isFilterEnabled,
            )
        )
    }

    /**
     * Reads every vision building of the order for the session user of the given survey type. The
     * bounds are only checked for presence and are not passed to the query, so the result is not
     * limited to the polygon. getUserID(surveyType)!! and orderID!! throw before that check when
     * the session ids or the order are missing.
     */
    suspend fun fetchMissingLayerBuildings(surveyType: SurveyType): List<VisionBuilding>? {
        val southwestLatitude = kmlPolygonBounds?.southwest?.latitude
        val southwestLongitude = kmlPolygonBounds?.southwest?.longitude
        val northeastLatitude = kmlPolygonBounds?.northeast?.latitude
        val northeastLongitude = kmlPolygonBounds?.northeast?.longitude
        val userId = getUserID(surveyType)!!
        val orderId = orderID!!
        val planningOrSiteSurvey = surveyType.typeId()
        val repository = surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl
        // Nothing is read until all corners of the KML polygon bounds are known
        return if (southwestLatitude != null && southwestLongitude != null &&
            northeastLatitude != null && northeastLongitude != null
        ) {
            repository.surveyorLocalServiceDao.getVisionBuildings(userId, planningOrSiteSurvey, orderId)
        } else {
            null
        }
    }

    /**
     * Same rules as fetchMissingLayerBuildings: throws on missing session ids or order, returns
     * null without bounds, and otherwise reads every vision FAT of the order unbounded.
     */
    suspend fun fetchMissingLayerFatBox(surveyType: SurveyType): List<VisionFat>? {
        val southwestLatitude = kmlPolygonBounds?.southwest?.latitude
        val southwestLongitude = kmlPolygonBounds?.southwest?.longitude
        val northeastLatitude = kmlPolygonBounds?.northeast?.latitude
        val northeastLongitude = kmlPolygonBounds?.northeast?.longitude
        val userId = getUserID(surveyType)!!
        val orderId = orderID!!
        val planningOrSiteSurvey = surveyType.typeId()
        val repository = surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl
        // Nothing is read until all corners of the KML polygon bounds are known
        return if (southwestLatitude != null && southwestLongitude != null &&
            northeastLatitude != null && northeastLongitude != null
        ) {
            repository.surveyorLocalServiceDao.getVisionFats(userId, planningOrSiteSurvey, orderId)
        } else {
            null
        }
    }

    /**
     * Fetches the user-driven data for the order and, on success, keeps the returned per-type user
     * ids in currentSessionUserID. Every result except Loading ends the waiting state. A 401 error
     * switches the session to LOGOUT, and any other error or a success marks it SYNCED and sets
     * isVisionLocalDataSynchronized.
     */
    private fun fetchSyncData() {
        val params = VisionLayerFetchOptions(
            performSurvey = performSurvey!!,
        )
        // Integer.parseInt throws on a null or non-numeric order id, and performSurvey!! throws
        // until setupCoreData has run. Both happen before the flow is created.
        surveyorUseCaseStates.fetchUserDrivenDataUseCase.fetch(
            projectId = Integer.parseInt(orderID!!),
            options = params
        ).onEach { result ->
            when (result) {
                is ResponseState.Loading -> { }

                is ResponseState.Success -> {
                    // This is the only place that fills currentSessionUserID, which getUserID and
                    // the missing-layer queries depend on.
                    currentSessionUserID = result.data
                    Timber.i("CurrentSessionUserIDs: $currentSessionUserID")
                    // setValue must run on the main thread. launchIn(viewModelScope) collects on
                    // the main dispatcher, which meets that rule.
                    currentSession.setValue(SurveyorSession.SYNCED)
                    isVisionLocalDataSynchronized = true
                }

                is ResponseState.Error -> {
                    // The code is compared as text, so only the exact string "401" logs the
                    // session out.
                    if (result.code == "401") {
                        currentSession.setValue(SurveyorSession.LOGOUT)
                    } else {
                        currentSession.setValue(SurveyorSession.SYNCED)
                        isVisionLocalDataSynchronized = true
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Sends the joined path to the snap-to-road use case and forwards its data, null included, to
     * snappedToRoadState on both success and error. Loading results are only logged.
     */
    private fun getSnappedToRoadPoints(path: String, isPaused: Boolean) {
        Timber.i("inside SnappedToRoad $path path Is Empty")
        surveyorUseCaseStates.getSnappedToRoadPointsUseCase.execute(path, isPaused).onEach { result ->
            when (result) {
                is ResponseState.Loading -> {
                    Timber.d("SnappedToRoadPoints Loading Case")
                    Timber.i("result.toString()")
                }
                is ResponseState.Error -> {
                    _snappedToRoadState.emit(
                        result.data
                    )
                    Timber.d("SnappedToRoadPoints Error :> message: ${result.message}")
                    Timber.i("result.toString()")
                }
                is ResponseState.Success -> {
                    _snappedToRoadState.emit(
                        result.data
                    )
                    Timber.d("SnappedToRoadPoints Success :> data: ${result.data}, message: ${result.message}")
                    Timber.i("result.toString()")
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Loads the order's sub-polygons from the use case. On error it emits an empty list with the
     * message, or a fixed fallback text, and the code as text, which reads "null" when absent. On
     * success it first writes each named sub-polygon to the local table, then emits the list as
     * received, even when that list is null.
     */
    private fun getSubPolygonData() {
        val subPolygonDataFlow = surveyorUseCaseStates.subPolygonUseCase(orderID ?: "")
        subPolygonDataFlow.onEach {
            when(it){
                is ResponseState.Loading->{

                }

                is ResponseState.Error -> {
                    _subPolygonDetailsState.emit(
                        SubPolygonDetailsState(
                            subPolygonDetails = emptyList(),
                            message = it.message ?: "Something went wrong",
                            code = it.code.toString()
                        )
                    )
                }

                is ResponseState.Success -> {
                    // Each detail with an id is checked against the local table. A detail with a
                    // null or empty name is never stored, but it still appears in the emitted
                    // list.
                    val subPolygonDetails = it.data?.data?.subPolygonDetails

                    // Sync the sub-polygon details with the local database before updating the state
                    subPolygonDetails?.forEach { subPolygonDetail ->
                        subPolygonDetail.subPolygonId?.toLong()?.let { subPolygonId ->
                            val name = subPolygonDetail.name
                            val remarks = subPolygonDetail.remark
                            // The lookup runs inside the collector, so each detail's read
                            // completes before the next detail is handled.
                            val subPolygonEntity = (polygonRepository as PolygonRepositoryImpl).polygonDao
                                .getSubPolygon(orderID ?: "", subPolygonId)
                            if (!name.isNullOrEmpty()){
                                // A new id is inserted and marked as synced. An existing one goes
                                // through updateSubPolygonDetails, which launches its own
                                // coroutine, so that update may finish after the state below has
                                // been emitted.
                                if (subPolygonEntity == null) {
                                    // If the sub-polygon does not exist in the local database, insert it
                                    saveSubPolygonOrder(
                                        orderId = orderID ?: "",
                                        subPolygonId,
                                        name,
                                        remarks ?: "",
                                        isSynced = true
                                    )
                                } else {
                                    // If the sub-polygon exists, update its details
                                    updateSubPolygonDetails(
                                        orderID ?: "",
                                        subPolygonId,
                                        name,
                                        remarks ?: ""
                                    )
                                }
                            }
                        }
                    }

                    _subPolygonDetailsState.emit(
                        SubPolygonDetailsState(
                            subPolygonDetails = subPolygonDetails,
                        )
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Downloads the vision layers for order z and saves them locally. It then checks
     * visionDataStatus on the IO dispatcher and calls fetchSyncData only when that status is
     * SYNCED. Error and Loading return from onEach early, so neither reaches the status check, and
     * a 401 also sets the session to LOGOUT. A success with null data skips the save but still
     * runs the check.
     */
    private fun getVisionData(z: String) {
        val visionLayerFlow = surveyorUseCaseStates.visionLayerUseCase(orderID = z,
            visionLayerFetchOptions = VisionLayerFetchOptions(performSurvey = performSurvey!!))
        visionLayerFlow.onEach { response ->
            when(response) {
                is ResponseState.Success -> {
                    response.data?.data?.let {
                        currentUserID
                        // The save is called inside the same collector, before the status check
                        // below.
                        surveyorLocalServiceRepository.saveVisionData(it,z)
                    }
                }

                is ResponseState.Error -> {
                    if (response.code == "401") {
                        currentSession.setValue(SurveyorSession.LOGOUT)
                    }
                    return@onEach
                }

                is ResponseState.Loading -> {
                    return@onEach
                }
            }
            Timber.tag("Time diff1:")
            Timber.d(System.currentTimeMillis().toString())
            val session =
                withContext(Dispatchers.IO){
                    visionDataStatus(z)
                }
            Timber.tag("Time diff4:")
            Timber.d(System.currentTimeMillis().toString())
            if (session == SurveyorSession.SYNCED){
                fetchSyncData()
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Reads the vision buildings inside kmlPolygonBounds for the order and survey type. A null
     * order is queried as "0". While any bound is missing, the query is skipped and the result is
     * null. The DAO list is copied with toMutableList, so each caller gets its own list.
     */
    internal suspend fun getVisionBuildings(surveyType: SurveyType): List<VisionBuilding>? {
        val minLatitude = kmlPolygonBounds?.southwest?.latitude
        val minLongitude = kmlPolygonBounds?.southwest?.longitude
        val maxLatitude = kmlPolygonBounds?.northeast?.latitude
        val maxLongitude = kmlPolygonBounds?.northeast?.longitude
        val orderId = orderID ?: "0"
        val surveyTypeId = surveyType.typeId()
        val repository = surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl
        // The local store is queried only when all four bounds are known
        val buildings = if (minLatitude != null && minLongitude != null && maxLatitude != null && maxLongitude != null) {
            repository.surveyorLocalServiceDao.getVisionBuildingsInBounds(
                minLatitude,
                minLongitude,
                maxLatitude,
                maxLongitude,
                orderId,
                surveyTypeId
            )
        } else {
            null
        }
        return buildings?.toMutableList()
    }

    /**
     * Passes the polygon bounds, still nullable, to the repository along with the session user of
     * the survey type. getUserID(surveyType)!! and orderID!! throw when the session ids or the
     * order are missing.
     */
    internal suspend fun getUserDrivenBuildingsBasedOnBounds(surveyType: SurveyType): List<VisionBuilding>? {
        return surveyorLocalServiceRepository.getUserDrivenBuildingsInBounds(
            kmlPolygonBounds?.southwest?.latitude,
            kmlPolygonBounds?.southwest?.longitude,
            kmlPolygonBounds?.northeast?.latitude,
            kmlPolygonBounds?.northeast?.longitude,
            userId = getUserID(surveyType)!!,
            orderId = orderID!!,
            surveyTypeId = surveyType.typeId()
        )
    }

    /**
     * Bounded FAT query. It passes surveyType.id where getVisionBuildings passes typeId(). It
     * returns null while any bound is missing and otherwise a copy of the DAO list.
     */
    internal suspend fun getVisionFats(surveyType: SurveyType): List<VisionFat>? {
        val southwestLatitude = kmlPolygonBounds?.southwest?.latitude
        val southwestLongitude = kmlPolygonBounds?.southwest?.longitude
        val northeastLatitude = kmlPolygonBounds?.northeast?.latitude
        val northeastLongitude = kmlPolygonBounds?.northeast?.longitude
        val orderId = orderID ?: "0"
        val surveyTypeId = surveyType.id
        val repository = surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl
        // The bounded query only runs when every corner of the polygon bounds is known
        val visionFats = if (southwestLatitude != null && southwestLongitude != null &&
            northeastLatitude != null && northeastLongitude != null
        ) {
            repository.surveyorLocalServiceDao.getVisionFats(
                southwestLatitude,
                southwestLongitude,
                northeastLatitude,
                northeastLongitude,
                orderId,
                surveyTypeId
            )
        } else {
            null
        }
        return visionFats?.toList()
    }

    /**
     * Bounded ODF query with the same null rule. The DAO list is returned as is, without a copy.
     */
    internal suspend fun getVisionODFsBasedOnBounds(surveyType: SurveyType): List<VisionOdf>? {
        val southwestLatitude = kmlPolygonBounds?.southwest?.latitude
        val southwestLongitude = kmlPolygonBounds?.southwest?.longitude
        val northeastLatitude = kmlPolygonBounds?.northeast?.latitude
        val northeastLongitude = kmlPolygonBounds?.northeast?.longitude
        val orderId = orderID ?: "0"
        val surveyTypeId = surveyType.id
        val repository = surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl
        return if (southwestLatitude != null && southwestLongitude != null &&
            northeastLatitude != null && northeastLongitude != null
        ) {
            repository.surveyorLocalServiceDao.getVisionODFsBasedOnBounds(
                southwestLatitude,
                southwestLongitude,
                northeastLatitude,
                northeastLongitude,
                orderId,
                surveyTypeId
            )
        } else {
            null
        }
    }

    /**
     * Bounded OLT query with the same null rule; it returns a copy of the DAO list.
     */
    internal suspend fun getVisionOLTs(surveyType: SurveyType): List<VisionOlt>? {
        val southwestLatitude = kmlPolygonBounds?.southwest?.latitude
        val southwestLongitude = kmlPolygonBounds?.southwest?.longitude
        val northeastLatitude = kmlPolygonBounds?.northeast?.latitude
        val northeastLongitude = kmlPolygonBounds?.northeast?.longitude
        val orderId = orderID ?: "0"
        val surveyTypeId = surveyType.id
        val repository = surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl
        val visionOlts = if (southwestLatitude != null && southwestLongitude != null &&
            northeastLatitude != null && northeastLongitude != null
        ) {
            repository.surveyorLocalServiceDao.getVisionOLTs(
                southwestLatitude,
                southwestLongitude,
                northeastLatitude,
                northeastLongitude,
                orderId,
                surveyTypeId
            )
        } else {
            null
        }
        return visionOlts?.toList()
    }

    /**
     * Reads all vision roads for the order and survey type without any bounds check, so it works
     * before getKmlPolygon has run. A null order is queried as "0".
     */
    internal suspend fun getVisionRoads(surveyType: SurveyType): List<VisionRoad>? {
        return (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao.getVisionRoads(
            orderID ?: "0",
            surveyType.id
        )?.toMutableList()
    }

    /**
     * Selecting runs plotAction. Deselecting first empties the layer's MapLayerController slot,
     * but only when a layerItem is given, and then runs updateStateAction. Callers pass null for
     * ids 201 to 243, so those layers keep their stored options on deselect.
     */
    private fun handleLayer(
        layerItem: MapLayerItem?,
        isSelected: Boolean,
        plotAction: () -> Unit,
        updateStateAction: () -> Unit
    ) {
        when (isSelected) {
            true -> plotAction()

            false -> {
                layerItem?.let {
                    // Only the layer item is passed, so every options map defaults to a new empty
                    // map and the slot ends up empty.
                    updateDataInController(layerItem)
                }
                updateStateAction()
            }
        }
    }

    // ==================== MOCK TOOL HELPERS ====================

    private fun handleMockToolStatus(isEnabled: Boolean) {
        // Enabled means start was pressed: the mock toolbar and config button are hidden and the
        // play button is shown. Disabled reverses all three. Example: isEnabled true gives toolbar
        // false, config false and play true.
        _state.update { currentState ->
            currentState.copy(
                isMockToolbarVisible = !isEnabled,
                isConfigButtonVisible = !isEnabled,
                isPlayButtonVisible = isEnabled
            )
        }
        // The location service's tracking flag is set to the same value, so the UI state and
        // tracking change together.
        LocationService.isTracking.setValue(isEnabled)
    }

    // ==================== LAYER LIFECYCLE METHODS ====================

    private fun handleUserDrivenLaneSurveyRoad(
        layerItem: MapLayerItem,
        isSelected: Boolean,
    ) {
        // The lane survey work runs on the IO dispatcher for both select and deselect; it receives
        // the flag and branches on it itself.
        viewModelScope.launch(Dispatchers.IO) {
            handleUserDrivenLaneSurveyRoadWork(layerItem, isSelected)
        }
    }

    /**
     * Checks the DAO for the order and user, sending 0 for either when it is null. If the order is
     * already stored, only fetchSyncData runs. Otherwise the session becomes SYNCING and
     * getVisionData downloads the data, which later calls fetchSyncData if the status turns
     * SYNCED.
     */
    private fun isOrderExist() {
        viewModelScope.launch {
            isVisionLocalDataSynchronized =
                (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao.isOrderIdExist(
                    orderID?.toInt() ?: 0,
                    currentUserID ?: 0
                )
            if (isVisionLocalDataSynchronized) {
                fetchSyncData()
            } else {
                currentSession.setValue(SurveyorSession.SYNCING)
                // orderID!! throws here if the order is null, whereas the existence check above
                // sent 0.
                getVisionData(orderID!!)
            }
        }
    }

    /**
     * Maps a layer's itemTransaction id to its plot function and to a deselect action that
     * launches updateMapLayerState. An id with no branch is ignored.
     */
    private fun onMapLayerStateChange(layerItem: MapLayerItem, isSelected: Boolean) {
        Timber.i("onMapLayerStateChange")
        Timber.d("LayerItem>> $layerItem")
        // The lambda accepts a survey type and a transaction list, but only the captured layerItem
        // and the selected flag reach updateMapLayerState.
        val updateState: (SurveyType, List<LayerTransaction>, Boolean) -> Unit =
            { type, transactions, selected ->
                viewModelScope.launch { updateMapLayerState(layerItem, selected) }
            }
        val transaction = LayerTransaction.NONE
        val surveyType = layerItem.surveyType

        // Route the layer id to its plot action and its state-update action.
        when (layerItem.itemTransaction) {
            // Ids 101 to 112 route to the plotVision functions and pass layerItem, so deselecting
            // them also empties their controller slot.
            102L ->
                handleLayer(
                    layerItem,
                    isSelected,
                    { plotVisionRoads(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            101L ->
                handleLayer(
                    layerItem,
                    isSelected,
                    { plotVisionBuildings(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            103L ->
                handleLayer(
                    layerItem,
                    isSelected,
                    { plotVisionFats(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            107L ->
                handleLayer(
                    layerItem,
                    isSelected,
                    { plotVisionOLTs(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            104L ->
                handleLayer(
                    layerItem,
                    isSelected,
                    { plotVisionODFs(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            109L ->
                handleLayer(
                    layerItem,
                    isSelected,
                    { plotVisionFatFibers(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            112L ->
                handleLayer(
                    layerItem,
                    isSelected,
                    { plotVisionODFFibers(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            // Ids 201 to 243 pass null as the layer item, so deselecting them leaves their
            // controller slots as they are.
            201L ->
                handleLayer(
                    null,
                    isSelected,
                    { plotUserDrivenRoads(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            // Id 220 bypasses handleLayer and hands both selection states to the lane survey
            // handler.
            220L ->
                handleUserDrivenLaneSurveyRoad(layerItem, isSelected)

            202L ->
                handleLayer(
                    null,
                    isSelected,
                    { plotUserDrivenBuildings(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            203L ->
                handleLayer(
                    null,
                    isSelected,
                    { plotUserDrivenFats(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            // Ids 205 and 305 share plotMissingLayerTentativeODFs. The pairs 206/306, 214/314,
            // 215/315, 216/316, 217/317, 218/318, 219/319 and 243/343 likewise share their plot
            // functions. Within a pair, the ids differ only in whether deselecting empties the
            // controller slot.
            205L ->
                handleLayer(
                    null,
                    isSelected,
                    { plotMissingLayerTentativeODFs(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            206L ->
                handleLayer(
                    null,
                    isSelected,
                    { plotMissingLayerPoles(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            214L ->
                handleLayer(
                    null,
                    isSelected,
                    { plotMissingLayerRoadMarkers(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            215L ->
                handleLayer(
                    null,
                    isSelected,
                    { plotMissingLayerOtb(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            216L ->
                handleLayer(
                    null,
                    isSelected,
                    { plotMissingLayerManHole(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            217L ->
                handleLayer(
                    null,
                    isSelected,
                    { plotMissingLayerHandHole(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            218L ->
                handleLayer(
                    null,
                    isSelected,
                    { plotMissingLayerRoadClosure(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            219L ->
                handleLayer(
                    null,
                    isSelected,
                    { plotStartEndPoints(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            243L ->
                handleLayer(
                    null,
                    isSelected,
                    { plotMissingHousePins(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            // Ids from 301 pass the layer item, so deselecting them empties their slot before the
            // state update.
            301L ->
                handleLayer(
                    layerItem,
                    isSelected,
                    { plotMissingLayerRoads(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            302L ->
                handleLayer(
                    layerItem,
                    isSelected,
                    { plotMissingLayerBuildings(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            303L ->
                handleLayer(
                    layerItem,
                    isSelected,
                    { plotMissingLayerFats(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            305L ->
                handleLayer(
                    layerItem,
                    isSelected,
                    { plotMissingLayerTentativeODFs(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            306L ->
                handleLayer(
                    layerItem,
                    isSelected,
                    { plotMissingLayerPoles(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            314L ->
                handleLayer(
                    layerItem,
                    isSelected,
                    { plotMissingLayerRoadMarkers(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            315L ->
                handleLayer(
                    layerItem,
                    isSelected,
                    { plotMissingLayerOtb(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            316L ->
                handleLayer(
                    layerItem,
                    isSelected,
                    { plotMissingLayerManHole(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            317L ->
                handleLayer(
                    layerItem,
                    isSelected,
                    { plotMissingLayerHandHole(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            318L ->
                handleLayer(
                    layerItem,
                    isSelected,
                    { plotMissingLayerRoadClosure(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            319L ->
                handleLayer(
                    layerItem,
                    isSelected,
                    { plotStartEndPoints(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            343L ->
                handleLayer(
                    layerItem,
                    isSelected,
                    { plotMissingHousePins(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })
        }
    }

    /**
     * Runs on the main dispatcher, unlike the missing-layer building, FAT, road and tentative ODF
     * plots, which run on IO.
     */
    private fun plotMissingHousePins(layerItem: MapLayerItem) {
        viewModelScope.launch {
            plotMissingHousePinsWork(layerItem)
        }
    }

    private fun plotMissingLayerBuildings(layerItem: MapLayerItem) {
        viewModelScope.launch(Dispatchers.IO) {
            plotMissingLayerBuildingsWork(layerItem)
        }
    }

    private fun plotMissingLayerFats(layerItem: MapLayerItem) {
        viewModelScope.launch(Dispatchers.IO) {
            plotMissingLayerFatsWork(layerItem)
        }
    }

    // Returns the launched job, or Unit when launching failed.
    private fun plotMissingLayerHandHole(layerItem: MapLayerItem): Any = try {
        // The try only covers launching. An exception thrown later inside the coroutine is not
        // caught here, because launch returns before the body runs.
        viewModelScope.launch {
            plotMissingLayerHandHoleWork(layerItem)
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    /**
     * Same shape as plotMissingLayerHandHole: the result is the Job, or Unit from Timber.e when
     * launch itself throws. Failures inside the coroutine are not caught here.
     */
    private fun plotMissingLayerManHole(layerItem: MapLayerItem): Any = try {
        Timber.d("manHoleMarkers...")
        viewModelScope.launch {
            plotMissingLayerManHoleWork(layerItem)
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    /**
     * The OTB, pole, road closure and road marker plots use the same try-around-launch shape and
     * run on the main dispatcher.
     */
    private fun plotMissingLayerOtb(layerItem: MapLayerItem): Any = try {
        viewModelScope.launch {
            plotMissingLayerOtbWork(layerItem)
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    private fun plotMissingLayerPoles(layerItem: MapLayerItem): Any = try {
        viewModelScope.launch {
            plotMissingLayerPolesWork(layerItem)
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    private fun plotMissingLayerRoadClosure(layerItem: MapLayerItem): Any = try {
        viewModelScope.launch {
            plotMissingLayerRoadClosureWork(layerItem)
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    private fun plotMissingLayerRoadMarkers(layerItem: MapLayerItem): Any = try {
        viewModelScope.launch {
            plotMissingLayerRoadMarkersWork(layerItem)
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    /**
     * Missing-layer roads are plotted on the IO dispatcher.
     */
    private fun plotMissingLayerRoads(layerItem: MapLayerItem) {
        viewModelScope.launch(Dispatchers.IO) {
            plotMissingLayerRoadsWork(layerItem)
        }
    }

    private fun plotMissingLayerTentativeODFs(layerItem: MapLayerItem) {
        viewModelScope.launch(Dispatchers.IO) {
            plotMissingLayerTentativeODFsWork(layerItem)
        }
    }

    /**
     * A null layer item is passed on as is. The returned Job lets a caller wait for or cancel the
     * plotting.
     */
    private fun plotStartEndPoints(layerItem: MapLayerItem? = null): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            plotStartEndPointsWork(layerItem)
        }
    }

    /**
     * User-driven buildings, FATs and roads are all plotted on the IO dispatcher.
     */
    private fun plotUserDrivenBuildings(layerItem: MapLayerItem) {
        viewModelScope.launch(Dispatchers.IO) {
            plotUserDrivenBuildingsWork(layerItem)
        }
    }

    private fun plotUserDrivenFats(layerItem: MapLayerItem) {
        viewModelScope.launch(Dispatchers.IO) {
            plotUserDrivenFatsWork(layerItem)
        }
    }

    private fun plotUserDrivenRoads(layerItem: MapLayerItem) {
        viewModelScope.launch(Dispatchers.IO) {
            plotUserDrivenRoadsCoroutine(layerItem)
        }
    }

    private fun plotVisionBuildings(layerItem: MapLayerItem) {
        // The performance trace starts before launch and stops inside the coroutine after plotting
        // finishes, so it covers the whole plot, including the IO work.
        val trace = FirebasePerformance.startTrace("plotVisionBuildings")
        viewModelScope.launch(Dispatchers.IO) {
            plotVisionBuildingsCoroutine(layerItem)
            trace.stop()
        }
    }

    /**
     * Hands fresh empty holders to the fiber coroutine: a new ObjectRef, an empty list, and a copy
     * of the still-empty destination list.
     */
    private fun plotVisionFatFibers(layerItem: MapLayerItem) {
        val trace = FirebasePerformance.startTrace("plotVISIONFatFibers")
        val destinationFibers = mutableListOf<LatLng>()
        val sourceFibers = mutableListOf<LatLng>()
        var polyline: PolylineOptions? = null
        viewModelScope.launch {
            plotVisionFatFibersCoroutine(Ref.ObjectRef(), layerItem, arrayListOf(), ArrayList(destinationFibers))
        }
        trace.stop()
    }

    /**
     * FAT markers are plotted through plotVisionFatsLoader on the main dispatcher.
     */
    private fun plotVisionFats(layerItem: MapLayerItem) {
        viewModelScope.launch {
            plotVisionFatsLoader(layerItem)
        }
    }

    private fun plotVisionODFFibers(layerItem: MapLayerItem) {
        val trace = FirebasePerformance.startTrace("plotVISIONOdfFibers")
        val polylines = mutableListOf<PolylineOptions>()
        viewModelScope.launch {
            plotVisionOdfFibersLoader(layerItem, ArrayList(polylines))
        }
        trace.stop()
    }

    /**
     * Returns the Job, so a caller can wait until the ODF markers are plotted. The OLT plot below
     * runs on IO instead and returns nothing.
     */
    private fun plotVisionODFs(layerItem: MapLayerItem): Job {
        return viewModelScope.launch {
            plotVisionOdfsLoader(layerItem)
        }
    }

    private fun plotVisionOLTs(layerItem: MapLayerItem) {
        try {
            viewModelScope.launch(Dispatchers.IO) {
                plotVisionOltsLoader(layerItem)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun plotVisionRoads(layerItem: MapLayerItem) {
        viewModelScope.launch {
            plotVisionRoadsOnIo(layerItem)
        }
    }

    /**
     * Builds one polyline for an ODF connection. Each inner list gives latitude as its first value
     * and longitude as its last. The line takes the layer's stroke colour and a width of 5 screen
     * pixels, and is appended to destinationFibers. A null connectivity adds nothing. Example:
     * [[12.9, 77.5], [12.91, 77.52]] gives a two-point line from (12.9, 77.5) to (12.91, 77.52).
     */
    internal fun processOdfConnectivity(layerItem: MapLayerItem,
                                       connectivity: List<List<Double>>?,
                                       destinationFibers: MutableList<PolylineOptions>
    ) {
        if (connectivity != null) {
            // An empty inner list makes first() throw NoSuchElementException. A one-value list
            // uses that value for both latitude and longitude.
            val points = connectivity.map { LatLng(it.first(), it.last()) }
            val polyline = PolylineOptions()
            // strokeColor!! throws when the layer has no colour, and Color.parseColor throws
            // IllegalArgumentException for colour text it does not recognise.
            polyline.color(Color.parseColor(layerItem.strokeColor!!))
            polyline.addAll(points)
            polyline.width(5f)
            destinationFibers.add(polyline)
        }
    }

    /**
     * Delegates to saveInDeleteEntityWork in a new coroutine. As with the plot helpers, the try
     * catches only a failure to launch.
     */
    private fun saveInDeleteEntity(
        context: Context,
        entityId: String,
        entityTypeId: String,
        orderId: String,
        type: String,
    ) {
        try {
            viewModelScope.launch {
                saveInDeleteEntityWork(entityId, orderId, type, context, entityTypeId)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Inserts the images only when the list is neither null nor empty, so callers can pass a
     * missing list directly.
     */
    private suspend fun processImageList(imagesEntityList: List<LocalImageEntity>?) {
        imagesEntityList.takeIf { it.isNullOrEmpty().not() }?.apply {
            surveyorLocalServiceRepository.insertImages(this)
        }
    }

    /**
     * Creates a sub-polygon row with the given name and remarks and inserts it through the polygon
     * DAO. A null isSynced is stored as false.
     */
    private suspend fun saveSubPolygonOrder(
        orderId: String,
        subPolygonId: Long,
        name: String,
        remarks: String,
        isSynced: Boolean? = null
    ) {

        val subPolygon = createNewSubPolygonEntity(
            orderId,
            subPolygonId,
            name,
            remarks,
            isSynced == true
        )

        // Insert into repository
        (polygonRepository as PolygonRepositoryImpl).polygonDao.insertSubPolygon(subPolygon)
    }

    /**
     * Reads both road width limits from master data and copies them into the map options helper.
     * Each lookup uses only the first element of the pair, the value; the message is ignored. With
     * no matching rows, the widths become 10.0 and 20.0.
     */
    internal fun setupMapOptions() {
        dottedLineWidthInMtr = getMasterDataValidation("DSLNCG", 10.0).first
        doubleLineWidthInMtr = getMasterDataValidation("DBLNCG", defaultValue = 20.0).first
        mapOptionsHelper.minRoadWidthMt = dottedLineWidthInMtr.toDouble()
        mapOptionsHelper.maxRoadWidthMt = doubleLineWidthInMtr.toDouble()
    }

    /**
     * Collects every validation whose value, up to the first underscore, starts with the dimension
     * prefix. Each is keyed by its full value, with its validation converted to Float, and the map
     * goes to RoadDimens. When two rows share a value, associate keeps the later one.
     */
    internal fun setupRoadDimens() {
        try {
            // The return inside associate leaves setupRoadDimens entirely when a matching row has
            // a null value or validation, so RoadDimens is not updated at all in that case.
            val dimens = validations
                .filter { validation -> validation.value?.split("_")?.first()?.startsWith("Dimnsn") == true }
                .associate { validation -> (validation.value ?: return) to (validation.validation ?: return).toFloat() }

            Timber.tag("setupRoadDimens")
            Timber.e("setupRoadDimens: $dimens")
            // The map is passed as a LinkedHashMap copy, which keeps the rows in the order they
            // appeared.
            RoadDimens.updateDimens(LinkedHashMap(dimens))
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Submits the order's collected data for the current user and order type, and mirrors the
     * outcome in uploadJsonStatus. If userId, orderId or statusCode is null, it logs and returns
     * without changing the status, so observers see nothing.
     */
    private fun submitVisionJson() {
        val userId = currentUserID
        val orderId = orderID
        val statusCode = statusCode

        // statusCode is only checked here; it is not sent with the request.
        if (userId == null || orderId == null || statusCode == null) {
            Timber.e("submitVisionJson Some data is null: userId: $currentUserID, orderId: $orderID, statusCode: $statusCode")
            return
        }
        // The request carries the survey's order type, the order id text and the user id widened
        // to Long.
        val submitVisionJsonFlow = surveyorUseCaseStates.submitJsonUseCase.execute(
            orderType = currentUserSurveyType.orderType,
            orderId = orderId,
            userId = userId.toLong()
        )

        // Loading, Error and Success each overwrite uploadJsonStatus on the main thread. Error
        // carries message and code as text, which reads "null" when either is absent.
        submitVisionJsonFlow.onEach { responseState ->
            when (responseState) {
                is ResponseState.Error -> {
                    _uploadJsonStatus.value = ResponseState.Error(
                        message = responseState.message.toString(),
                        code = responseState.code.toString()
                    )
                    Timber.e("submitVisionJson Error :> message: ${responseState.message}")
                }

                is ResponseState.Loading -> {
                    _uploadJsonStatus.value = ResponseState.Loading()
                    Timber.e("submitVisionJson Loading Case")
                }

                is ResponseState.Success -> {
                    // On success the stored lat-long entities of the order and user are deleted
                    // first, and Success is posted only after that call returns.
                    surveyorLocalServiceRepository.deleteLatLongEntitiesFrom(
                        orderId = orderID ?: "0",
                        userId = currentUserID ?: 0
                    )
                    _uploadJsonStatus.value =
                        ResponseState.Success(data = responseState.data.toString())
                    Timber.e("submitVisionJson Success :> data: ${responseState.data}, message: ${responseState.message}")
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Runs the sync use case for the order, user and order type. Every result, Loading included,
     * goes to syncUnSyncedUserDrivenDataWork along with the manual flag and the context. orderID!!
     * and currentUserID!! throw before the flow starts when either is missing.
     */
    private fun syncUnSyncedUserDrivenData(context: Context, isManualCall: Boolean) {
        surveyorUseCaseStates.syncUserDrivenDataUseCase(
            orderId = Integer.parseInt(orderID!!),
            userId = currentUserID!!,
            orderType = currentUserSurveyType.orderType
        ).onEach {
            syncUnSyncedUserDrivenDataWork(it, isManualCall, context)
        }.launchIn(viewModelScope)
    }

    /**
     * Starts the image sync in a coroutine. onComplete defaults to a no-op and is passed on to
     * syncLocalImageWork.
     */
    internal fun syncLocalImage(context: Context, onComplete: (Boolean) -> Unit = { _ -> }) {
        Timber.d("LocalImageSyncTimer")
        viewModelScope.launch {
            syncLocalImageWork(context, onComplete)
        }
    }

    /**
     * Marks final submit and syncs the images. The completion callback then calls submitVisionJson
     * whatever its Boolean result is, so submission always follows the image sync attempt.
     */
    internal fun syncLocalImageOnFinalSubmit(context: Context) {
        isFinalSubmitClicked = true
        syncImagesOnButtonClick(context) {
            submitVisionJson()
        }
    }

    /**
     * Stamps the order and user's metadata with the current time on the IO dispatcher. A null
     * order is written as "0" and a null user as 0.
     */
    private suspend fun updateSurveyorMetaData() {
        withContext(Dispatchers.IO) {
            val orderId = orderID ?: "0"
            val userId = currentUserID ?: 0
            val timeStamp = System.currentTimeMillis()
            surveyorLocalServiceRepository
                .updateSurveyorMetaData(
                    orderId = orderId,
                    userId = userId,
                    timestamp = timeStamp
                )
        }
    }

    /**
     * Picks the layer items that match the survey type, the layer type and any of the given entity
     * types, emits them as default filters and waits 100 ms. It returns without emitting when
     * mapLayerManager was never set. Example: PLANNING, VISION and {ROAD} emit only planning
     * vision road items, and an empty entity set emits an empty list.
     */
    suspend fun addAndHandleFilters(
        surveyType: SurveyType,
        layerType: LayerType,
        relevantEntities: Set<EntityType>
    ) {

        if (!::mapLayerManager.isInitialized) {
            Timber.tag("addAndHandleFilters")
            Timber.e("MapLayerManager not initialized")
            return
        }

        Timber.tag("addAndHandleFilters")
        Timber.d("Processing filters for SurveyType: $surveyType, LayerType: $layerType")

        val filteredItems = mapLayerManager.layerItems.filter { item ->
            item.surveyType == surveyType &&
                    item.layerType == layerType &&
                    relevantEntities.contains(item.entityType)
        }
        onDefaultFilterChangeListener.emit(filteredItems)
        // The pause spaces out consecutive calls, such as the back-to-back calls made by
        // checkForSurveyorCreatedData.
        delay(100)
    }

    /**
     * Launches the building insert on IO, passing the id, this ViewModel and the points to the
     * three-argument addBuildingInVision. Returns the Job, or null if launching threw. Errors
     * inside the coroutine are not caught here.
     */
    fun addBuildingInVision(points: List<LatLng>, id: Long): Job? {
        try {
            return viewModelScope.launch(Dispatchers.IO) {
                addBuildingInVision(id, this@SurveyorFragmentViewModel, points)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }

    @Deprecated("")
    fun addLineInDB(
        roadID: Int,
        latLngStart: LatLng,
        latLngEnd: LatLng,
        color: Int,
        isStartNode: Boolean,
        isEndNode: Boolean,
        snapToRoad: Boolean
    ) {
        viewModelScope.launch {
            addLineInDBWork(this@SurveyorFragmentViewModel, latLngStart, latLngEnd, roadID, isStartNode, isEndNode, snapToRoad)
        }
    }

    /**
     * Each addMissing*InDB call launches its work in viewModelScope and returns the Job, so
     * callers can wait for the insert to finish.
     */
    fun addMissingHandholeInDB(handholeId: Long, position: LatLng): Job {
        return viewModelScope.launch {
            addMissingHandholeInDBWork(this@SurveyorFragmentViewModel, handholeId, position)
        }
    }

    fun addMissingHousePinInDB(housePinId: Long, position: LatLng): Job {
        return viewModelScope.launch {
            addMissingHousePinInDBWork(this@SurveyorFragmentViewModel, housePinId, position)
        }
    }

    fun addMissingManholeInDB(manholeId: Long, position: LatLng): Job {
        return viewModelScope.launch {
            addMissingManholeInDBWork(this@SurveyorFragmentViewModel, manholeId, position)
        }
    }

    /**
     * Writes the name and remarks into the stored sub-polygon, if the order holds it.
     */
    private suspend fun PolygonRepositoryImpl.updateSubPolygonWithLocalDB(
        orderId: String,
        polygonId: Long,
        name: String,
        count: String
    ) {
        // Only an existing row is changed: a copy with the new name, and with remarks taken from
        // count, replaces it. When no row exists, nothing happens.
        polygonDao.getSubPolygon(orderId, polygonId)?.let { subPolygon ->
            polygonDao.updateSubPolygon(subPolygon.copy(name = name, remarks = count))
        }
    }

    /**
     * The update is fire-and-forget: the coroutine is launched and the method returns at once. The
     * apply block only brings the repository's extension function into scope.
     */
    private fun updateSubPolygonDetails(
        orderId: String,
        subPolygonId: Long,
        name: String,
        remarks: String
    ) {
        (polygonRepository as PolygonRepositoryImpl).apply {
            viewModelScope.launch {
                updateSubPolygonWithLocalDB(
                    orderId = orderId,
                    polygonId = subPolygonId,
                    name = name,
                    count = remarks
                )
            }
        }
    }

    /**
     * Returns the launched Job, so the caller can join on the tentative ODF insert. The pole, OTB,
     * FAT box and road closure adds below follow the same pattern.
     */
    fun addNewTentativeOdfInDB(odfId: Long, position: LatLng) = viewModelScope.launch {
        addNewTentativeOdfInDb(this@SurveyorFragmentViewModel, odfId, position)
    }

    fun addMissingPoleInDB(poleId: Long, position: LatLng) = viewModelScope.launch {
        addMissingPoleInDb(this@SurveyorFragmentViewModel, poleId, position)
    }

    fun addMissingOtbInDB(otbId: Long, position: LatLng) = viewModelScope.launch {
        addMissingOtbInDBWork(this@SurveyorFragmentViewModel, otbId, position)
    }

    fun addNewMissingFatBox(fatId: Long, position: LatLng) = viewModelScope.launch {
        addNewMissingFatBox(this@SurveyorFragmentViewModel, fatId, position)
    }

    fun addMissingRoadClosureInDB(roadClosureId: Long, position: LatLng) = viewModelScope.launch {
        addMissingRoadClosureInDb(this@SurveyorFragmentViewModel, roadClosureId, position)
    }

    /**
     * Restores the default filters for the user's survey type. Vision layers are always restored;
     * user-driven and missing layers only when the order already has data for that survey. Both
     * existence checks run first on IO, with survey id 2 for planning and 1 for data collection,
     * as the variable names show.
     */
    fun checkForSurveyorCreatedData() {
        viewModelScope.launch {
            val hasPlanningCreatedData =
                isSurveyDataExists(2)
            val hasDataCollectionCreatedData =
                isSurveyDataExists(1)

            val relevantEntityTypes: Set<EntityType> = setOf(
                EntityType.ROAD,
                EntityType.BUILDING,
                EntityType.START_END_POINT,
                EntityType.HOUSE_PIN,
                EntityType.ROAD_CLOSURE
            )

            // Survey type ordinals 1 and 2 restore the data collection and planning layers directly
            val surveyTypeOrdinal = currentUserSurveyType.ordinal
            // Ordinal 1 uses MARKETING filters and ordinal 2 uses PLANNING filters. Example:
            // ordinal 1 with existing data collection data emits the vision, user-driven and
            // missing filters, waits one second, then emits the lane survey filter on its own.
            if (surveyTypeOrdinal == 1) {
                addAndHandleFilters(SurveyType.MARKETING, LayerType.VISION, relevantEntityTypes)
                if (hasDataCollectionCreatedData) {
                    addAndHandleFilters(SurveyType.MARKETING, LayerType.USER_DRIVEN, relevantEntityTypes)
                    addAndHandleFilters(SurveyType.MARKETING, LayerType.MISSING, relevantEntityTypes)
                    delay(1000)
                    addAndHandleFilters(
                        SurveyType.MARKETING,
                        LayerType.USER_DRIVEN,
                        setOf(EntityType.LANE_SURVEY)
                    )
                }
            } else if (surveyTypeOrdinal == 2) {
                addAndHandleFilters(SurveyType.PLANNING, LayerType.VISION, relevantEntityTypes)

                if (hasPlanningCreatedData) {
                    addAndHandleFilters(SurveyType.PLANNING, LayerType.USER_DRIVEN, relevantEntityTypes)
                    addAndHandleFilters(SurveyType.PLANNING, LayerType.MISSING, relevantEntityTypes)
                }
            } else {
                // Otherwise the survey type is taken from the layers already known to the map
                val hasPlanningLayers = mapLayerManager.layerItems
                    .any { it.surveyType == SurveyType.PLANNING }
                val hasDataCollectionLayers = mapLayerManager.layerItems
                    .any { it.surveyType == SurveyType.MARKETING }

                // When both survey types appear among the layers, planning wins and the marketing
                // branch is never reached. This branch reads mapLayerManager without the
                // isInitialized check, so it throws if the manager was never set.
                if (hasPlanningLayers) {
                    addAndHandleFilters(SurveyType.PLANNING, LayerType.VISION, relevantEntityTypes)

                    if (hasPlanningCreatedData) {
                        addAndHandleFilters(SurveyType.PLANNING, LayerType.USER_DRIVEN, relevantEntityTypes)
                        addAndHandleFilters(SurveyType.PLANNING, LayerType.MISSING, relevantEntityTypes)
                    }
                } else if (hasDataCollectionLayers) {
                    addAndHandleFilters(SurveyType.MARKETING, LayerType.VISION, relevantEntityTypes)

                    if (hasDataCollectionCreatedData) {
                        addAndHandleFilters(SurveyType.MARKETING, LayerType.USER_DRIVEN, relevantEntityTypes)
                        addAndHandleFilters(SurveyType.MARKETING, LayerType.MISSING, relevantEntityTypes)
                        // Same sequence as the ordinal 1 branch: the lane survey filter comes
                        // last, after a one-second pause.
                        delay(1000)
                        addAndHandleFilters(
                            SurveyType.MARKETING,
                            LayerType.USER_DRIVEN,
                            setOf(EntityType.LANE_SURVEY)
                        )
                    }
                }
            }
        }
    }

    /**
     * Inserts the marker form on IO from a new coroutine; the caller is not told when it finishes.
     */
    fun addRoadMarkerFormInDB(entity: AddMarkerFormEntity) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                surveyorLocalServiceRepository.insertAddMarkerForm(entity)
            }
        }
    }

    /**
     * Inserts the point, then looks up the missing-layer start/end item for the current survey
     * type by the key "<entity key>_<layer key>_<survey key>" and marks it selected, which replots
     * that layer. If no item has that key, the insert stands and nothing is replotted.
     * mapLayerManager must already be set.
     */
    suspend fun addStartEndPointInDB(startEndPointEntity: StartEndPointEntity) {
        (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao.insertStartEndPoint(
            startEndPointEntity
        )
        val startEndPointLayer = mapLayerManager.getMapLayerItem(
            "${EntityType.START_END_POINT.getKey()}_${LayerType.MISSING.getKey()}_${currentUserSurveyType.getKey()}"
        )

        startEndPointLayer?.let {
            onMapLayerStateChange(it, true)
        }

    }

    /**
     * Returns the mutable LiveData itself, so a caller can observe the session phase and can also
     * change it.
     */
    fun checkSessionValidity(): MutableLiveData<SurveyorSession> = currentSession

    /**
     * True while anything is left to sync for the order, user and survey type. Lane surveys and
     * start/end points are not among the lists checked here, although getUnSyncSurveyEntities
     * reports them.
     */
    suspend fun checkUnSyncedStatusOnSubmit(): Boolean {

        // Runs on IO. A non-numeric order id throws NumberFormatException here.
        return withContext(Dispatchers.IO) {
            val unsyncedData = surveyorLocalServiceRepository.getUnSyncedFormData(
                orderID?.toInt() ?: 0, currentUserID ?: 0, currentUserSurveyType!!.id
            )

            // true while any form, building or road data is still waiting to be synced
            !(unsyncedData.poles.isNullOrEmpty() &&
                    unsyncedData.tentativeOdf.isNullOrEmpty() &&
                    unsyncedData.fat.isNullOrEmpty() &&
                    unsyncedData.markers.isNullOrEmpty() &&
                    unsyncedData.buildings.getCommercialBuildings().isNullOrEmpty() &&
                    unsyncedData.buildings.getHousingBuildings().isNullOrEmpty() &&
                    unsyncedData.buildings.getResidentialBuildings().isNullOrEmpty() &&
                    unsyncedData.roads?.missing.isNullOrEmpty()
                    &&
                    unsyncedData.roads?.userDriven.isNullOrEmpty() &&
                    unsyncedData.otb.isNullOrEmpty() &&
                    unsyncedData.manhole.isNullOrEmpty() &&
                    unsyncedData.handhole.isNullOrEmpty() &&
                    unsyncedData.roadClosure.isNullOrEmpty() &&
                    unsyncedData.housePin.isNullOrEmpty())

        }
    }

    /**
     * Deletes a building identified by a key such as "123@...". It first removes files whose name
     * contains 123 or that sit in a directory named 123, then the building row, then the
     * building's images. Returns the deleted building, or null if any step throws, for example
     * when the prefix is not a number. Files go before the database rows, so a database failure
     * leaves the rows but not their files.
     */
    suspend fun deleteBuildingByID(key: String, context: Context): VisionBuilding? {
        var bid: Long = -1L
        var vision: VisionBuilding? = null

        try {
            // the building id is the part of the key before the '@'
            bid = key.split("@").first().toLong()
            // The lazy delegate is read on the very next line, so the manager is created at once.
            val persistenceManager by lazy { PersistenceManager(context) }
            val directoryName = persistenceManager.getLocalImagesUrls()
            deleteFileByKey(directoryName, bid.toString())
            val result = surveyorLocalServiceRepository.deleteBuildingById(
                currentUserID ?: 0,
                currentUserSurveyType!!.id,
                bid,
                orderID ?: "0"
            )
            vision = result
        } catch (e: Exception) {
            Timber.d(e)
            return null
        }
        try {
            withContext(Dispatchers.IO) {

                // The image delete uses the user and order of the building that came back, and
                // falls back to the current ones when no building was returned.
                removeBuildingFromDb(bid, vision)
            }
        } catch (e: Exception) {
            Timber.d(e)
            return null
        }
        return vision

    }

    /**
     * Each delete*Form method launches a DAO delete for the id, scoped to the current user, order
     * and survey type, with 0 or "0" for a missing user or order. It returns without waiting for
     * the delete.
     */
    fun deleteFatFormDetails(fatID: Long) {

        viewModelScope.launch {
            surveyorLocalServiceRepository.surveyorLocalServiceDao.deleteFatForm(
                fatID,
                currentUserID ?: 0,
                orderID ?: "0",
                currentUserSurveyType!!.id
            )
        }
    }

    fun deleteHandholeForm(handholeID: Long) {

        viewModelScope.launch {
            surveyorLocalServiceRepository.surveyorLocalServiceDao.deleteHandholeForm(
                handholeID,
                currentUserID ?: 0,
                orderID ?: "0",
                currentUserSurveyType!!.id
            )
        }
    }

    fun deleteHousePinForm(housePinID: Long) {


        viewModelScope.launch {
            surveyorLocalServiceRepository.surveyorLocalServiceDao.deleteHousePinForm(
                housePinID,
                currentUserID ?: 0,
                orderID ?: "0",
                currentUserSurveyType!!.id
            )
        }


    }

    /**
     * Returns a LiveData that starts null. It later becomes true when the lane was deleted, or
     * false when the lane still has roads.
     */
    fun deleteLaneSurveyRoadSegments(
        laneID: Long, roadIDs: List<Long>
    ): MutableLiveData<Boolean?> {
        val result = MutableLiveData<Boolean?>(null)
        viewModelScope.launch {
            deleteLaneRoadSegments(laneID, roadIDs, result)
        }
        return result
    }

    /**
     * Takes the roads out of the lane. The lane keeps its remaining roads, or goes when none is
     * left; the result then tells whether the lane went.
     */
    private suspend fun deleteLaneRoadSegments(
        laneID: Long,
        roadIDs: List<Long>,
        result: MutableLiveData<Boolean?>
    ) {
        // Example: lane roads [4, 7, 9] with roadIDs [7] leave [4, 9], which are written back, and
        // the result is false. roadIDs [4, 7, 9] leave nothing, so the lane is deleted and the
        // result is true. An unknown lane also counts as empty and goes through the delete call.
        val dao = surveyorLocalServiceRepository.surveyorLocalServiceDao
        val orderId = orderID?.toInt() ?: 0
        val userId = currentUserID ?: 0
        val remaining = dao.getLaneSurvey(userId, laneID, orderId, currentUserSurveyType.value)
            ?.roadIDs.orEmpty().filterNot { it in roadIDs }
        if (remaining.isEmpty()) {
            dao.deleteLaneSurvey(orderId, userId, laneID)
        } else {
            dao.updateLaneSurveyRoadIDs(remaining, orderId, userId, laneID, currentUserSurveyType.value)
        }
        // Set from the viewModelScope coroutine on the main dispatcher, where LiveData.setValue is
        // allowed.
        result.value = remaining.isEmpty()
    }

    /**
     * The building's rows are gone once deleteBuildingById returns; its pictures go here.
     */
    private suspend fun removeBuildingFromDb(buildingId: Long, building: VisionBuilding?) {
        surveyorLocalServiceRepository.surveyorLocalServiceDao.deleteEntityImages(
            building?.userId ?: currentUserID ?: 0, buildingId, building?.orderId ?: orderID ?: "0"
        )
    }

    fun deleteManholeForm(manholeID: Long) {


        viewModelScope.launch {
            surveyorLocalServiceRepository.surveyorLocalServiceDao.deleteManholeForm(
                manholeID,
                currentUserID ?: 0,
                orderID ?: "0",
                currentUserSurveyType!!.id
            )
        }

    }

    /**
     * roadID.toInt() keeps only the low 32 bits of the Long, so ids above Int.MAX_VALUE come out
     * as different numbers.
     */
    fun deleteMissingRoad(roadID: Long) {
        viewModelScope.launch {
            surveyorLocalServiceRepository.deleteMissingRoadById(
                currentUserID ?: 0,
                orderID?.toInt() ?: 0,
                roadID.toInt()
            )

        }
    }

    /**
     * Reads the added-marker rows for one marker id. currentUserID!! throws when no user is set,
     * while a null order is queried as "0".
     */
    suspend fun getAddedMarker(markerId: String): List<AddMarkerFormEntity> {

        return (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao
            .getAddedMarkerDetail(
                orderID ?: "0",
                currentUserID!!,
                markerId,
                currentUserSurveyType!!.typeId
            )
    }

    /**
     * Deletes the added marker on IO with forceLocal set to false. currentUserID!! throws inside
     * the coroutine when no user is set.
     */
    fun deleteUserDrivenAddedMarker(markerId: Long) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val orderId = orderID ?: "0"
                val userId = currentUserID!!
                val typeId = currentUserSurveyType!!.typeId

                surveyorLocalServiceRepository.deleteAddedMarkerEntity(
                    addMarkerId = markerId,
                    orderId = orderId,
                    userId = userId,
                    surveyTypeId = typeId,
                    forceLocal = false
                )
            }
        }
    }

    fun deleteVisionODF(visionODFId: Long) {
        viewModelScope.launch {
            // The survey type must be set, although this query does not filter by it.
            currentUserSurveyType!!
            (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao
                .deleteVisionODF(
                    visionODFId,
                    currentUserID ?: 0,
                    orderID ?: "0"
                )
        }
    }

    fun deleteMissingTentativeODF(missingTentativeODFId: Long) {
        viewModelScope.launch {
            // The survey type must be set, although this query does not filter by it.
            currentUserSurveyType!!
            (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao
                .deleteVisionODF(
                    missingTentativeODFId,
                    currentUserID ?: 0,
                    orderID ?: "0"
                )
        }
    }

    fun deleteMissingTentativeOdfForm(missingTentativeOdfFormId: Long) {
        viewModelScope.launch {
            // The survey type must be set, although this query does not filter by it.
            currentUserSurveyType!!
            (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao
                .deleteMissingTentativeOdfForm(
                    currentUserID ?: 0,
                    missingTentativeOdfFormId,
                    orderID ?: "0"
                )
        }
    }

    fun deleteVisionFatBox(visionFatBoxId: Long) {
        viewModelScope.launch {
            (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao
                .deleteFatBoxForm(
                    currentUserID ?: 0,
                    currentUserSurveyType!!.typeId,
                    visionFatBoxId,
                    orderID ?: "0"
                )
        }
    }

    fun deleteRoadClosureForm(roadClosureFormId: Long) {
        viewModelScope.launch {
            (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao
                .deleteRoadClosureForm(
                    roadClosureFormId,
                    currentUserID ?: 0,
                    orderID ?: "0",
                    currentUserSurveyType!!.typeId
                )
        }
    }

    fun deleteUserDrivenPoleForm(userDrivenPoleFormId: Long) {
        viewModelScope.launch {
            // The survey type must be set, although this query does not filter by it.
            currentUserSurveyType!!
            (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao
                .deleteUserDrivenPoleForm(
                    currentUserID ?: 0,
                    userDrivenPoleFormId,
                    orderID ?: "0"
                )
        }
    }

    fun deleteOtbForm(otbFormId: Long) {
        viewModelScope.launch {
            (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao
                .deleteOtbForm(
                    otbFormId,
                    currentUserID ?: 0,
                    orderID ?: "0",
                    currentUserSurveyType!!.typeId
                )
        }
    }

    /**
     * Computes survey progress. The road total is all vision roads of the order plus every road
     * the user surveyed; the covered count is the traversed vision roads plus those surveyed
     * roads. The building share is vision buildings with a filled form out of all vision
     * buildings. Example: 10 vision roads with 4 traversed, plus 2 new roads, give 6 / 12 = 50.0%;
     * 8 buildings with 3 filled give 37.5%. Any exception gives null.
     */
    suspend fun getCoveredRoadsAndBuildingsPercentage(): CurrentSurveyorProgressData? {
        return try {
            // Both thresholds default to 2.0 when master data lacks their keys. Only the road
            // threshold decides minimumAchieved; the building threshold is just reported.
            val bufferVal = getMasterDataValidation("KTXYGA", 2.0).first
            val totalPxls = getMasterDataValidation(
                "SRNFKD",
                2.0
            ).first
            val impl = surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl
            val coveredRoads =
                impl.getVisionRoads(
                    currentUserSurveyType.id,
                    orderID ?: "0"
                )
            val newSurveyRoads =
                impl.getRoads(
                    orderID?.toInt() ?: 0,
                    currentUserID ?: 0,
                    currentUserSurveyType.id
                )
            val totalRpa = coveredRoads.size + newSurveyRoads.size

            val totalPx = impl.getVisionBuildings(
                currentUserID ?: 0,
                currentUserSurveyType.id,
                orderID ?: "0"
            )

            // Covered roads are the traversed vision roads plus all new survey roads.
            val coveredRpa =
                (coveredRoads.filter { it.isTraversed } + newSurveyRoads).size.toDouble()

            val totalPxa = totalPx.filter { it.isFormFilled == true }.size.toDouble()
            // Percentages are rounded up to at most two decimal places
            val coveredRpaFormat = DecimalFormat("#.##", DecimalFormatSymbols(Locale.ROOT))
            // With CEILING and the pattern #.##, 100 / 3 = 33.333… is written as 33.34 and 50.0 as
            // 50. The text is then parsed back to Double.
            coveredRpaFormat.roundingMode = RoundingMode.CEILING
            val coveredPxaFormat = DecimalFormat("#.##", DecimalFormatSymbols(Locale.ROOT))
            coveredPxaFormat.roundingMode = RoundingMode.CEILING
            // With no roads the road share is 0.0 / 0, which gives NaN instead of throwing, so
            // minimumAchieved is false. An empty building list also gives NaN. Any exception from
            // formatting or parsing lands in the catch below and returns null.
            val surveyorProgressData = CurrentSurveyorProgressData(
                minimumAchieved = (coveredRpa / totalRpa * 100) >= bufferVal,
                minimumCoveredRoadPercentage = bufferVal,
                minimumFilledBuildingsPercentage = totalPxls,
                coveredRoadsPercentage = coveredRpaFormat.format(coveredRpa / totalRpa * 100).toDouble(),
                filledBuildingsPercentage = coveredPxaFormat.format(totalPxa / totalPx.size * 100).toDouble()
            )
            Timber.tag("getCoveredRoadsAndBuildingsPercentage")
            Timber.e(surveyorProgressData.toString())
            return surveyorProgressData
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Checks FAT linking for planning surveys only; every other survey type passes at once. It
     * fails when there are fewer FAT forms than the master-data minimum (default 2). Otherwise it
     * reports whether the share of validated forms is strictly above the threshold (default 60).
     * Example: 5 forms with 3 validated give 60.0, which is not above 60, so the status is false.
     */
    suspend fun getInterLinkedFatStatus(): Pair<Boolean, LinkedFatStatus> {
        if (currentUserSurveyType != SurveyType.PLANNING) {
            return Pair(true, LinkedFatStatus(true))
        }
        val currentUserId = currentUserID?.toString() ?: "0"
        val string = orderID ?: "0"
        val fatList = (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl)
            .fatFormDao.getFatForms(currentUserSurveyType.id, currentUserId, string)

        val minFatCount = getMasterDataValidation("MIFTCV", 2.0).first
        // A null list counts as zero forms, so it fails whenever the minimum is above zero.
        if ((fatList?.size ?: 0) < minFatCount) return Pair(
            false,
            LinkedFatStatus(false)
        )
        val linkedFatsCount = fatList?.count { it.isValidated } ?: 0
        val linkedFatsPercentage = when {
            linkedFatsCount > 0 && fatList != null -> linkedFatsCount * 100.0 / fatList.size
            else -> 0.0
        }

        val minLinkedFatPxls =
            getMasterDataValidation("IRFTVN", 60.0).first

        return Pair(
            true,
            LinkedFatStatus(
                linkedFatsPercentage > minLinkedFatPxls,
                minLinkedFatPxls
            )
        )
    }

    /**
     * Finds the placemarks in the layer's first container whose id or name property is one of the
     * two main polygon names. Each one's outer boundary is simplified with Douglas-Peucker and
     * stored as kmlPolygonOptions with its bounding box, and then the order check starts. Each
     * matching placemark overwrites the previous one and calls isOrderExist again, so the last
     * match wins. A matching placemark whose geometry is not a KmlPolygon makes the cast throw
     * ClassCastException.
     */
    fun getKmlPolygon(kmlLayer: KmlLayer) {
        val mainC = "main_c"
        val mainCText = "main_c.txt"
        // Only the first container is searched. A layer with no containers or no placemarks gives
        // null, and nothing else happens.
        val polygonPlacemarks = kmlLayer
            .containers
            ?.firstOrNull()
            ?.placemarks
            ?.filter { placemark ->
                val id = if (placemark.hasProperty("id"))
                    placemark.getProperty("id") else ""
                val name = if (placemark.hasProperty("name"))
                    placemark.getProperty("name") else ""
                id == mainCText || id == mainC ||
                        name == mainC || name == mainCText
            }

        polygonPlacemarks?.forEach { placemark ->
            val polygon = placemark.geometry as KmlPolygon

            // Convert to PolygonOptions (polygon)
            val polygonOptions = PolygonOptions()
            polygon.let { kmlPolygon ->

                val coordinates = kmlPolygon.outerBoundaryCoordinates

                // DOUGLAS-PEUCKER ALGORITHM 👇
                val size = coordinates.size
                // An empty ring throws IllegalArgumentException. A one-point ring passes and keeps
                // its single point.
                if (size < 1) {
                    throw IllegalArgumentException("Polyline must have at least 1 point")
                }
                // A ring whose last point equals its first is closed. Example: A, B, C, A has size
                // 4, so incrementalIndex is 3.
                val isClosed = coordinates[0] == coordinates[coordinates.size - 1]
                val incrementalIndex = if (isClosed) coordinates.size - 1 else null
                val incrementalIndexValue =
                    if (incrementalIndex != null) coordinates[incrementalIndex] else null
                // The closing point is replaced by a copy shifted 1e-11 degrees on both axes, so
                // the first chord joins two distinct points instead of taking the start == end
                // branch. The original point is put back after simplification.
                if (incrementalIndex != null) {
                    coordinates.removeAt(incrementalIndex)
                    coordinates.add(
                        LatLng(
                            incrementalIndexValue!!.latitude + 0.00000000001,
                            incrementalIndexValue.longitude + 0.00000000001
                        )
                    )
                }
               // Each stack entry is a pair of start and end indices still to be examined; the
               // explicit stack replaces recursion.
               val stackIndexes = Stack<IntArray>()
                // valid records which points survive. 0.0 means dropped; otherwise it holds 1.0
                // for the two end points, or the distance that kept the point. Its size is the
                // original size, which the swap above does not change.
                val valid = DoubleArray(size)
                valid[0] = 1.0
                valid[size - 1] = 1.0
                // Points farther than this from their chord, in the units SphericalUtil.computeDistanceBetween returns, are kept.
                val epsilon = 5.0
                // With two points or fewer nothing can be dropped, so only the end points are
                // kept.
                if (size > 2) {
                    stackIndexes.push(intArrayOf(0, size - 1))
                    // maxIndex is declared outside the loop. It is read only when maxDistance
                    // exceeds epsilon, and in that case it was set during the same pass, together
                    // with maxDistance.
                    var maxIndex = 0
                    while (stackIndexes.size > 0) {
                        val current = stackIndexes.pop()
                        var maxDistance = 0.0

                        // Scans the points strictly between the segment's ends. Adjacent ends give
                        // an empty range and are not split further.
                        for (i in current[0] + 1 until current[1]) {
                            val point = coordinates[i]
                            val start = coordinates[current[0]]
                            val end = coordinates[current[1]]
                            // Distance from the point to the segment between start and end
                            val distance = if (start == end) {
                                SphericalUtil.computeDistanceBetween(end, point)
                            } else {
                                // The projection uses a flat approximation. Longitudes are scaled
                                // by cos(start latitude), so a degree of longitude counts for less
                                // away from the equator. fraction is the position of the point's
                                // foot along the chord: 0 at the start and 1 at the end.
                                val pointLat = Math.toRadians(point.latitude)
                                val pointLng = Math.toRadians(point.longitude)
                                val startLat = Math.toRadians(start.latitude)
                                val startLng = Math.toRadians(start.longitude)
                                val endLat = Math.toRadians(end.latitude)
                                val endLng = Math.toRadians(end.longitude)
                                val cosStartLat = Math.cos(startLat)
                                val deltaLat = endLat - startLat
                                val deltaLng = (endLng - startLng) * cosStartLat
                                // Example: start (0, 0), end (0, 0.001) and point (0.0001, 0.0005)
                                // give deltaLat 0 and fraction 0.5. The distance is measured to
                                // (0, 0.0005), about 11 metres, which is above 5, so the point is
                                // kept.
                                val fraction =
                                    ((pointLng - startLng) * cosStartLat * deltaLng +
                                            (pointLat - startLat) * deltaLat) /
                                            (deltaLng * deltaLng + deltaLat * deltaLat)
                                // A foot that lies before the start or past the end is clamped, so
                                // the distance is taken to the nearer end point instead.
                                when {
                                    fraction <= 0.0 -> SphericalUtil.computeDistanceBetween(point, start)
                                    fraction >= 1.0 -> SphericalUtil.computeDistanceBetween(point, end)
                                    else -> SphericalUtil.computeDistanceBetween(
                                        point,
                                        LatLng(
                                            (end.latitude - start.latitude) * fraction + start.latitude,
                                            (end.longitude - start.longitude) * fraction + start.longitude
                                        )
                                    )
                                }
                            }

                            if (distance > maxDistance) {
                                maxDistance = distance
                                maxIndex = i
                            }
                        }
                        // Only a split point farther than epsilon is kept, and then both halves
                        // are pushed for another pass; otherwise every point inside this segment
                        // stays dropped. Example: a bend 3 m off its chord is removed, and one 8 m
                        // off is kept.
                        if (maxDistance > epsilon) {
                            valid[maxIndex] = maxDistance
                            stackIndexes.push(intArrayOf(current[0], maxIndex))
                            stackIndexes.push(intArrayOf(maxIndex, current[1]))
                        }
                    }
                }
                // For a closed ring, the shifted copy is removed and the exact closing point
                // restored, so the polygon ends where it starts.
                if (isClosed) {
                    incrementalIndex?.let { coordinates.removeAt(coordinates.size - 1) }
                    coordinates.add(incrementalIndexValue!!)
                }
                val points = mutableListOf<LatLng>()
                // Indices line up with valid because the list has the same length as before
                // simplification.
                coordinates.forEachIndexed { index: Int, p: LatLng ->
                    if (valid[index] != 0.0) {
                        points.add(p)
                    }
                }
                polygonOptions.addAll(points)
                kmlPolygonOptions = polygonOptions
                // getBoundingBox returns the south-west and north-east corners as a pair. A null
                // result leaves kmlPolygonBounds as it was.
                kmlPolygonOptions?.points?.let { points ->
                    val bounds = MapUtility.getBoundingBox(ArrayList(points))
                    bounds?.let {
                        kmlPolygonBounds = LatLngBounds(it.first, it.second)
                    }
                }
                // Runs once per matching placemark, after the bounds are stored, so the bounded
                // queries already have bounds when the order check and sync finish.
                isOrderExist()
            }
        }
    }

    /**
     * Returns a LiveData that receives the lane's road ids once the lookup finishes. Example: a
     * lane holding [3, 8] gives [3, 8]; a missing lane, or one with no ids, gives [roadID].
     */
    fun getLaneSurveyRoadIDs(
        laneID: Long,
        roadID: Long,
        surveyTypeId: Int,
    ) =
        MutableLiveData<List<Long>>().also {
            // The lookup filters by the surveyTypeId argument, not by currentUserSurveyType, which
            // is only logged.
            Timber.d("currentUserSurveyType $currentUserSurveyType")
            viewModelScope.launch {
                // The lane's stored road ids, or just the tapped road when the lane holds none.
                it.value = surveyorLocalServiceRepository.getLaneSurvey(
                    currentUserID ?: 0, laneID, orderID?.toInt() ?: 0, surveyTypeId
                )?.roadIDs?.takeIf { ids -> ids.isNotEmpty() } ?: listOf(roadID)
            }
        }

    // Tags have the form "<entity type>@<entity id>".
    suspend fun getMarkerLocationFromDB(tag: String): LatLng {
        // Only the first and last parts are used. With more than one '@', the text after the last
        // one is the id; with no '@', the whole tag serves as both prefix and id.
        val splitTag = tag.split('@')
        // The entity checks use contains on the prefix and run in the order listed; the first
        // match decides. An unknown prefix, or a record that is missing or has no position, gives
        // LatLng(0.0, 0.0).
        return when {
            splitTag.first().contains(EntityType.FAT.value) -> {
                val fat = surveyorLocalServiceRepository.getVisionFatsById(
                    virtualFatId = splitTag.last(),
                    userId = this.currentUserID ?: 0,
                    orderId = orderID ?: "0"
                )
                if (fat == null) {
                    LatLng(0.0, 0.0)
                } else {
                    val latitude: Number = fat.updatedLat ?: fat.originalLocation?.latitude ?: 0
                    val longitude: Number =
                        fat.updatedLng ?: fat.originalLocation?.longitude ?: 0

                    LatLng(latitude.toDouble(), longitude.toDouble())
                }
            }

            splitTag.first().contains(EntityType.POLE.value) -> {
                val pole = surveyorLocalServiceRepository.getPoleFormEntityById(
                    userId = currentUserID.toString(),
                    surveyId = orderID ?: "0",
                    virtualPoleId = splitTag.last(),
                    surveyTypeId = currentUserSurveyType.value
                )
                // A missing record or a null latLng gives (0, 0).
                pole?.latLng?.let { it.parseLatLng() } ?: LatLng(0.0, 0.0)
            }

            splitTag.first().contains(EntityType.TENTATIVE_ODF.value) -> {
                val pole = surveyorLocalServiceRepository.getOdfFormEntityById(
                    userId = currentUserID.toString(),
                    surveyId = orderID ?: "0",
                    virtualOdfId = splitTag.last(),
                    surveyTypeId = currentUserSurveyType.value
                )
                pole?.latLng?.let { it.parseLatLng() } ?: LatLng(0.0, 0.0)
            }

            splitTag.first().contains(EntityType.OTB.value) -> {
                val pole = surveyorLocalServiceRepository.getOtbFormEntityById(
                    userId = currentUserID.toString(),
                    surveyId = orderID ?: "0",
                    virtualOtbId = splitTag.last(),
                    surveyTypeId = currentUserSurveyType.value
                )
                pole?.latLng?.let { it.parseLatLng() } ?: LatLng(0.0, 0.0)
            }

            splitTag.first().contains(EntityType.MANHOLE.value) -> {
                val pole = surveyorLocalServiceRepository.getManholeFormEntityById(
                    userId = currentUserID.toString(),
                    surveyId = orderID ?: "0",
                    virtualManholeId = splitTag.last(),
                    surveyTypeId = currentUserSurveyType.value
                )
                pole?.latLng?.let { it.parseLatLng() } ?: LatLng(0.0, 0.0)
            }

            splitTag.first().contains(EntityType.HANDHOLE.value) -> {
                val pole = surveyorLocalServiceRepository.getHandholeFormEntityById(
                    userId = currentUserID.toString(),
                    surveyId = orderID ?: "0",
                    virtualHandholeId = splitTag.last(),
                    surveyTypeId = currentUserSurveyType.value
                )
                pole?.latLng?.let { it.parseLatLng() } ?: LatLng(0.0, 0.0)
            }

            splitTag.first().contains(EntityType.ROAD_CLOSURE.value) -> {
                val pole = surveyorLocalServiceRepository.getRoadClosureFormEntityById(
                    userId = currentUserID.toString(),
                    surveyId = orderID ?: "0",
                    virtualRoadClosureId = splitTag.last(),
                    surveyTypeId = currentUserSurveyType.value
                )
                pole?.latLng?.let { it.parseLatLng() } ?: LatLng(0.0, 0.0)
            }

            splitTag.first().contains(EntityType.HOUSE_PIN.value) -> {
                // The house pin id is converted with toLong, so a non-numeric id throws
                // NumberFormatException; the other branches pass the id through as text.
                val pole = surveyorLocalServiceRepository.getHousePinEntityById(
                    userId = currentUserID.toString(),
                    surveyId = orderID ?: "0",
                    virtualHousePinId = splitTag.last().toLong(),
                    surveyTypeId = currentUserSurveyType.value
                )
                pole?.latLng?.let { it.parseLatLng() } ?: LatLng(0.0, 0.0)
            }

            // Road markers are looked up by the tag id as the survey order id, with the order and
            // user ids as Int.
            splitTag.first().contains(EntityType.ROAD_MARKER.value) -> {
                val pole = surveyorLocalServiceRepository.getWorkOrderRoadMarkerFormEntityById(
                    surveyOrderId = splitTag.last(),
                    orderId = orderID?.toInt() ?: 0,
                    userId = this.currentUserID ?: 0,
                    surveyTypeId = this.currentUserSurveyType.value
                )
                if (pole != null && pole.latLng != null) {
                    pole.latLng.let { it.parseLatLng() }
                } else {
                    LatLng(0.0, 0.0)
                }
            }

            else -> LatLng(0.0, 0.0)
        }

    }

    /**
     * Returns the validation of the first row with this key, or defaultValue, paired with that
     * row's message; an empty message comes back as null. Example: with no row for the key and a
     * default of 2.0, the result is (2.0, null).
     */
    fun getMasterDataValidation(
        key: String, defaultValue: Double
    ): Pair<Double, String?> {
        val range = validations.firstOrNull { it.key == key }
        Timber.tag("Range value:")
        Timber.d(range.toString())

        return Pair(range?.validation ?: defaultValue, range?.message?.ifEmpty { null })
    }

    /**
     * Reads the road on IO and returns a LiveData that gets the first matching row through
     * postValue, so observers see it only after the main thread handles the post. When no row
     * matches, the LiveData never gets a value.
     */
    suspend fun getRoadInfo(roadId: Long, surveyTypeId: Int): MutableLiveData<VisionRoad> {
        val road = MutableLiveData<VisionRoad>()
        val updated = viewModelScope.async(Dispatchers.IO) {
            surveyorLocalServiceRepository.getRoadInfo(roadId, surveyTypeId)
        }.await()
        Timber.tag("getRoadInfo")
        Timber.e("roadId: $roadId, surveyTypeId: $surveyTypeId, road: $updated")
        val firstRoad = updated.firstOrNull()
        if (firstRoad != null) {
            road.postValue(firstRoad)
        }
        return road
    }

    /**
     * Returns the pattern of the road style chosen for this width; a style without a pattern gives
     * an empty list.
     */
    fun getRoadPattern(width: Double?): List<PatternItem> {
        return mapOptionsHelper.roadStyleForWidth(width).pattern.orEmpty()
    }

    fun setStatusCodeValue(statusCode: String?) {
        this.statusCode = statusCode
    }

    fun setCurrentUserId(userID: Int) {
        currentUserID = userID
    }

    /**
     * Passes both the stored orderID as text and the orderId argument. An unset orderID or user id
     * is sent as the text "null".
     */
    suspend fun getStartEndPoint(orderId: String) = withContext(Dispatchers.IO) {
        surveyorLocalServiceRepository.getStartEndPointEntity(
            currentUserSurveyType.id,
            currentUserID.toString(),
            orderID.toString(),
            orderId
        )
    }

    /**
     * An unset order is loaded with an empty order id.
     */
    suspend fun getSubPolygonList(): List<SubPolygonEntity> =
        polygonRepository.loadOrders(orderID ?: "")

    /**
     * Reloads the unsynced data on IO, keeps it in unSyncData and returns it. The local surveyType
     * holds the order id as Int, or 0 when it is missing.
     */
    suspend fun getUnSyncSurveyData() = withContext(Dispatchers.IO) {
        val surveyType = orderID?.toInt() ?: 0
        val userID = currentUserID ?: 0

        unSyncData = surveyorLocalServiceRepository.getUnSyncedFormData(
            orderId = surveyType,
            userId = userID,
            surveyTypeId = currentUserSurveyType.id
        )
        return@withContext unSyncData
    }

    // One item per entity type that has unsynced entries, paired with the total stored count of that type.
    suspend fun getUnSyncSurveyEntities() = withContext(Dispatchers.IO) {
        // surveyType holds the order id here as well; a non-numeric order throws
        // NumberFormatException.
        val surveyType = orderID?.toInt() ?: 0
        val userID = currentUserID ?: 0
        val surveyTypeId = currentUserSurveyType.id

        val formAllUnSyncedData = surveyorLocalServiceRepository.getUnSyncedFormData(
            orderId = surveyType,
            userId = userID,
            surveyTypeId = surveyTypeId
        )

        val allFormDataCount = surveyorLocalServiceRepository.getAllFormDataCount(
            orderId = surveyType,
            userId = userID,
            surveyTypeId = surveyTypeId
        )

        // Items are added in a fixed order: buildings, roads, FAT, lane survey, markers, tentative
        // ODF, poles, OTB, manhole, handhole, road closure, start/end point, house pin. A type
        // with nothing unsynced is left out entirely.
        val result = mutableListOf<UnSyncSurveyItem>()

        if (!formAllUnSyncedData.buildings.getHousingBuildings()
                .isNullOrEmpty() || !formAllUnSyncedData.buildings.getCommercialBuildings()
                .isNullOrEmpty()
            || !formAllUnSyncedData.buildings.getResidentialBuildings().isNullOrEmpty()
        ) {
            // Buildings combine three lists. The unsynced number goes into syncedData and the
            // stored total into count. Example: 2 commercial, 1 housing and 0 residential unsynced
            // give syncedData 3, and count is the sum of the three stored totals.
            val type = EntityType.BUILDING
            val entitiesCount = (formAllUnSyncedData.buildings.getCommercialBuildings()
                ?.size
                ?: 0) + (formAllUnSyncedData.buildings.getHousingBuildings()?.size
                ?: 0) + (formAllUnSyncedData.buildings.getResidentialBuildings()?.size
                ?: 0)
            val totalDataCount = allFormDataCount.run {
                commercialBuildingsCount + housingBuildingsCount + residentialBuildingsCount
            }
            result.add(
                UnSyncSurveyItem(
                    type = type,
                    title = "Buildings",
                    count = totalDataCount,
                    syncedData = entitiesCount
                )
            )
        }


        if (!formAllUnSyncedData.roads?.missing.isNullOrEmpty() || !formAllUnSyncedData.roads?.userDriven.isNullOrEmpty()
        ) {
            // Roads add the missing and user-driven unsynced lists together, against a single
            // stored roads count.
            val type = EntityType.ROAD
            val entitiesCount =
                (formAllUnSyncedData.roads?.missing?.size ?: 0) + (formAllUnSyncedData.roads?.userDriven?.size
                    ?: 0)
            val totalDataCount = allFormDataCount.roadsCount
            result.add(
                UnSyncSurveyItem(
                    type = type,
                    title = "Roads",
                    count = totalDataCount,
                    syncedData = entitiesCount
                )
            )
        }

        if (!formAllUnSyncedData.fat.isNullOrEmpty()) {
            val type = EntityType.FAT
            val entitiesCount = formAllUnSyncedData.fat.orEmpty().size
            val totalDataCount = allFormDataCount.fatCount
            result.add(
                UnSyncSurveyItem(
                    type = type,
                    title = "FAT",
                    count = totalDataCount,
                    syncedData = entitiesCount
                )
            )
        }

        if (!formAllUnSyncedData.laneSurvey.isNullOrEmpty()) {
            val type = EntityType.LANE_SURVEY
            val entitiesCount = formAllUnSyncedData.laneSurvey.orEmpty().size
            val totalDataCount = allFormDataCount.laneSurveyCount
            result.add(
                UnSyncSurveyItem(
                    type = type,
                    title = "Lane Survey",
                    count = totalDataCount,
                    syncedData = entitiesCount
                )
            )
        }

        if (!formAllUnSyncedData.markers.isNullOrEmpty()) {
            val type = EntityType.ROAD_MARKER
            val entitiesCount = formAllUnSyncedData.markers.orEmpty().size
            val totalDataCount = allFormDataCount.markersCount
            result.add(
                UnSyncSurveyItem(
                    type = type,
                    title = "Markers",
                    count = totalDataCount,
                    syncedData = entitiesCount
                )
            )
        }

        if (!formAllUnSyncedData.tentativeOdf.isNullOrEmpty()) {
            // Tentative ODFs are reported under EntityType.ODF.
            val type = EntityType.ODF
            val entitiesCount = formAllUnSyncedData.tentativeOdf.orEmpty().size
            val totalDataCount = allFormDataCount.tentativeOdfCount
            result.add(
                UnSyncSurveyItem(
                    type = type,
                    title = "Tentative ODF",
                    count = totalDataCount,
                    syncedData = entitiesCount
                )
            )
        }

        if (!formAllUnSyncedData.poles.isNullOrEmpty()) {
            val type = EntityType.POLE
            val entitiesCount = formAllUnSyncedData.poles.orEmpty().size
            val totalDataCount = allFormDataCount.polesCount
            result.add(
                UnSyncSurveyItem(
                    type = type,
                    title = "Poles",
                    count = totalDataCount,
                    syncedData = entitiesCount
                )
            )
        }

        if (!formAllUnSyncedData.otb.isNullOrEmpty()) {
            val type = EntityType.OTB
            val entitiesCount = formAllUnSyncedData.otb.orEmpty().size
            val totalDataCount = allFormDataCount.otbCount
            result.add(
                UnSyncSurveyItem(
                    type = type,
                    title = "OTB",
                    count = totalDataCount,
                    syncedData = entitiesCount
                )
            )
        }

        if (!formAllUnSyncedData.manhole.isNullOrEmpty()) {
            val type = EntityType.MANHOLE
            val entitiesCount = formAllUnSyncedData.manhole.orEmpty().size
            val totalDataCount = allFormDataCount.manholeCount
            result.add(
                UnSyncSurveyItem(
                    type = type,
                    title = "Manhole",
                    count = totalDataCount,
                    syncedData = entitiesCount
                )
            )
        }

        if (!formAllUnSyncedData.handhole.isNullOrEmpty()) {
            val type = EntityType.HANDHOLE
            val entitiesCount = formAllUnSyncedData.handhole.orEmpty().size
            val totalDataCount = allFormDataCount.handholeCount
            result.add(
                UnSyncSurveyItem(
                    type = type,
                    title = "Handhole",
                    count = totalDataCount,
                    syncedData = entitiesCount
                )
            )
        }

        if (!formAllUnSyncedData.roadClosure.isNullOrEmpty()) {
            val type = EntityType.ROAD_CLOSURE
            val entitiesCount = formAllUnSyncedData.roadClosure.orEmpty().size
            val totalDataCount = allFormDataCount.roadClosureCount
            result.add(
                UnSyncSurveyItem(
                    type = type,
                    title = "Road Closure",
                    count = totalDataCount,
                    syncedData = entitiesCount
                )
            )
        }
        if (!formAllUnSyncedData.startEndPoint.isNullOrEmpty()) {
            val type = EntityType.START_END_POINT
            val entitiesCount = formAllUnSyncedData.startEndPoint.orEmpty().size
            val totalDataCount = allFormDataCount.startEndPointCount
            result.add(
                UnSyncSurveyItem(
                    type = type,
                    title = "Start End Point",
                    count = totalDataCount,
                    syncedData = entitiesCount
                )
            )
        }
        if (!formAllUnSyncedData.housePin.isNullOrEmpty()) {
            val type = EntityType.HOUSE_PIN
            val entitiesCount = formAllUnSyncedData.housePin.orEmpty().size
            val totalDataCount = allFormDataCount.housePinCount
            result.add(
                UnSyncSurveyItem(
                    type = type,
                    title = "House Pin",
                    count = totalDataCount,
                    syncedData = entitiesCount
                )
            )
        }
        return@withContext result
    }

    fun getCurrentUserID() = currentUserID

    /**
     * Accepts null, whereas setCurrentUserId takes a non-null id.
     */
    fun setCurrentUserID(currentUserID: Int?){
        this.currentUserID = currentUserID
    }

    fun getCurrentUserSurveyType() = currentUserSurveyType

    fun setCurrentUserSurveyType(currentUserSurveyType: SurveyType){
        this.currentUserSurveyType = currentUserSurveyType
    }

    fun setOrderID(orderID: String?){
        this.orderID = orderID
    }

    fun getOrderID() = orderID

    /**
     * Picks the session user id that matches the survey type from currentSessionUserID; any type
     * not listed uses otherUserId. Returns null until fetchSyncData has succeeded.
     */
    fun getUserID(filterSurveyType: SurveyType = currentUserSurveyType): Int? {
        return when (filterSurveyType) {
            SurveyType.MARKETING -> currentSessionUserID?.marketingUserId
            SurveyType.PLANNING -> currentSessionUserID?.planningUserId
            SurveyType.FINAL -> currentSessionUserID?.finalUserId
            else -> currentSessionUserID?.otherUserId
        }
    }

    /**
     * Returns the first matching FAT, or null when there is none. A missing user or order is
     * queried as 0 or "0".
     */
    suspend fun getVisionFatByID(fatID: Long): VisionFat?{
        return withContext(Dispatchers.IO){
            surveyorLocalServiceRepository.getVisionFatByID(getCurrentUserID() ?: 0, fatID, orderID ?: "0")?.firstOrNull()
        }
    }

    fun getVisionRoadsFromDB(){
        viewModelScope.launch {
        withContext(Dispatchers.IO){
                loadVisionRoads()
        }}
    }

    /**
     * A null tag is checked as an empty one, on IO.
     */
    suspend fun isFormDetailsExist(tag: String?): Boolean{
        return withContext(Dispatchers.IO){
            checkFormDetailsExist(tag.orEmpty())
        }
    }

    /**
     * Looks up data for the order and the given survey id, regardless of currentUserSurveyType.
     */
    suspend fun isSurveyDataExists(surveyID: Int): Boolean = withContext(Dispatchers.IO) {
        surveyorLocalServiceRepository.isSurveyDataExists(orderID ?: "0", surveyID)
    }

    /**
     * Returns the Job of the building preparation for the given key.
     */
    fun prepareBuildingData(
        key: String,
        isInstantiating: Boolean
    ) = viewModelScope.launch {
        prepareBuildingDataTask(key, isInstantiating)
    }

    /**
     * Rebuilds buildingTypeList from the dropdown items, dropping any that convert to null. No
     * user count or no items gives an empty list.
     */
    fun prepareCommercialMasterData(){
        viewModelScope.launch {
            val userCount =  userRepository.getUserCount()
            buildingTypeList =
                userCount?.dropdownItem?.mapNotNull { it.toBuildingTypeModel() } ?: emptyList()
        }
    }

    /**
     * fatID.toInt() keeps only the low 32 bits of the Long.
     */
    fun resetVisionFat(fatID: Long) = viewModelScope.launch {
        surveyorLocalServiceRepository.deleteFatById(orderID.toString(), fatID.toInt(), currentUserSurveyType.type)
    }

    /**
     * Saves or updates a FAT form for the current user, order and survey type; orderID!! throws
     * when no order is set. Missing values are filled in as position (0, 0), no linked markers,
     * not validated and an empty source. An unset user id is stored as the text "null".
     */
    suspend fun saveFatDetails(
        fatId: String?,
        position: LatLng?,
        linkedMarker: List<LinkedMarker>? = emptyList(),
        isValidated: Boolean? = false,
        source: String? = null
    ) {
        surveyorLocalServiceRepository.saveOrUpdateFat(formData = createNewFatFormEntity(currentUserID.toString(), orderID!!, fatId.orEmpty(), currentUserSurveyType.type,position ?: LatLng(0.0, 0.0), linkedMarker.orEmpty(), isValidated ?: false, source.orEmpty()), surveyTypeString =  currentUserSurveyType.type)
    }

    /**
     * Saves a drawn road on IO and returns the Job; a null laneId is passed on as is.
     */
    fun saveMissingRoad(roadId: Int, roadPoints: List<LatLng>, laneId: Long?) = viewModelScope.launch(Dispatchers.IO) {
        saveMissingRoadTask(roadId, roadPoints, laneId)
    }

    /**
     * Setting this also sets mapOptionsHelper.unsyncedOnly, so the two always hold the same value.
     */
    var isShowUnSyncDataOnly: Boolean = false
    set(value) {
        field = value
        // Keeps the map options helper in step with the unsynced-only filter.
        mapOptionsHelper.unsyncedOnly = value
    }

    /**
     * Emits a state that carries the circle file path, with the progress bar off, survey type NONE
     * and the NONE transaction.
     */
    fun setupCircleFile(filePath: String) {
        viewModelScope.launch {
            _surveyorState.emit(
                SurveyorState(
                    circleFilePath = filePath,
                    circleProgressBar = false,
                    surveyType = SurveyType.NONE,
                    transactions = setOf(LayerTransaction.NONE)
                )
            )
        }
    }

    /**
     * Sets the user, order, circle, status code and perform-survey flag together. Run it before
     * fetchSyncData, getVisionData or submitVisionJson, which need these values.
     */
    fun setupCoreData(
        userId: Int,
        orderId: String,
        newStatusCode: String?,
        circleId: String,
        performSurveyStatus: Boolean
    ) {

        this.currentUserID = userId
        this.orderID = orderId
        this.circleID = circleId
        this.statusCode = newStatusCode
        this.performSurvey = performSurveyStatus
    }

    /**
     * Returns the launched Job, so callers can wait on or cancel it. The IDs of every layer in the
     * KML data are handed to setupKmlDataWork in one call.
     */
    fun setupKmlData(
        customKmlData: CustomKmlData
    ) = viewModelScope.launch {
        setupKmlDataWork(customKmlData)
    }

    /**
     * The two-argument call inside resolves to a different syncImagesOnButtonClick that takes the
     * callback first, not to this method.
     */
    fun syncImagesOnButtonClick(context: Context, onComplete: (Boolean) -> Unit) {
        viewModelScope.launch {
            syncImagesOnButtonClick(onComplete, context)
        }
    }

    /**
     * Replaces the stored map options in the layer's controller slot for its survey type. The old
     * map is cleared in place before the new one is stored, so any code still holding the old map
     * sees it empty. A slot with no branch changes nothing.
     */
    fun updateDataInController(
        layerItem: MapLayerItem,
        polygonOptions: MutableMap<String, PolygonOptions> = mutableMapOf(),
        markerOptions: MutableMap<String, AirtelMarkerOptions> = mutableMapOf(),
        polyLineOptions: MutableMap<String, PolylineOptions> = mutableMapOf(),
    ) {
        // Each case is the controller slot of the layer's transaction: the stored options for this
        // survey type are cleared and replaced by the new ones.
        when (MapLayerController.slotOf(layerItem.findLayerTransaction())) {
            // Slots 2, 17 and 33 hold polylines, slots 3, 18 and 34 hold polygons, and the rest
            // hold markers. Each slot uses only the matching options argument.
            2 -> {
                MapLayerController.polylineOptionsByType2[layerItem.surveyType]?.clear()
                MapLayerController.polylineOptionsByType2[layerItem.surveyType] = polyLineOptions
            }

            3 -> {
                MapLayerController.polygonOptionsByType3[layerItem.surveyType]?.clear()
                MapLayerController.polygonOptionsByType3[layerItem.surveyType] = polygonOptions
            }

            4 -> {
                MapLayerController.markerOptionsByType4[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType4[layerItem.surveyType] = markerOptions
            }

            5 -> {
                MapLayerController.markerOptionsByType5[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType5[layerItem.surveyType] = markerOptions
            }

            6 -> {
                MapLayerController.markerOptionsByType6[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType6[layerItem.surveyType] = markerOptions
            }

            9 -> {
                MapLayerController.markerOptionsByType9[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType9[layerItem.surveyType] = markerOptions
            }

            10 -> {
                MapLayerController.markerOptionsByType10[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType10[layerItem.surveyType] = markerOptions
            }

            11 -> {
                MapLayerController.markerOptionsByType11[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType11[layerItem.surveyType] = markerOptions
            }

            12 -> {
                MapLayerController.markerOptionsByType12[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType12[layerItem.surveyType] = markerOptions
            }

            13 -> {
                MapLayerController.markerOptionsByType13[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType13[layerItem.surveyType] = markerOptions
            }

            14 -> {
                MapLayerController.markerOptionsByType14[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType14[layerItem.surveyType] = markerOptions
            }

            16 -> {
                MapLayerController.markerOptionsByType16[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType16[layerItem.surveyType] = markerOptions
            }

            17 -> {
                MapLayerController.polylineOptionsByType17[layerItem.surveyType]?.clear()
                MapLayerController.polylineOptionsByType17[layerItem.surveyType] = polyLineOptions
            }

            18 -> {
                MapLayerController.polygonOptionsByType18[layerItem.surveyType]?.clear()
                MapLayerController.polygonOptionsByType18[layerItem.surveyType] = polygonOptions
            }

            19 -> {
                MapLayerController.markerOptionsByType19[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType19[layerItem.surveyType] = markerOptions
            }

            20 -> {
                MapLayerController.markerOptionsByType20[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType20[layerItem.surveyType] = markerOptions
            }

            21 -> {
                MapLayerController.markerOptionsByType21[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType21[layerItem.surveyType] = markerOptions
            }

            22 -> {
                MapLayerController.markerOptionsByType22[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType22[layerItem.surveyType] = markerOptions
            }

            26 -> {
                MapLayerController.markerOptionsByType26[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType26[layerItem.surveyType] = markerOptions
            }

            27 -> {
                MapLayerController.markerOptionsByType27[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType27[layerItem.surveyType] = markerOptions
            }

            28 -> {
                MapLayerController.markerOptionsByType28[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType28[layerItem.surveyType] = markerOptions
            }

            29 -> {
                MapLayerController.markerOptionsByType29[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType29[layerItem.surveyType] = markerOptions
            }

            30 -> {
                MapLayerController.markerOptionsByType30[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType30[layerItem.surveyType] = markerOptions
            }

            31 -> {
                MapLayerController.markerOptionsByType31[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType31[layerItem.surveyType] = markerOptions
            }

            32 -> {
                MapLayerController.markerOptionsByType32[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType32[layerItem.surveyType] = markerOptions
            }

            33 -> {
                MapLayerController.polylineOptionsByType33[layerItem.surveyType]?.clear()
                MapLayerController.polylineOptionsByType33[layerItem.surveyType] = polyLineOptions
            }

            34 -> {
                MapLayerController.polygonOptionsByType34[layerItem.surveyType]?.clear()
                MapLayerController.polygonOptionsByType34[layerItem.surveyType] = polygonOptions
            }

            35 -> {
                MapLayerController.markerOptionsByType35[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType35[layerItem.surveyType] = markerOptions
            }

            36 -> {
                MapLayerController.markerOptionsByType36[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType36[layerItem.surveyType] = markerOptions
            }

            37 -> {
                MapLayerController.markerOptionsByType37[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType37[layerItem.surveyType] = markerOptions
            }

            38 -> {
                MapLayerController.markerOptionsByType38[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType38[layerItem.surveyType] = markerOptions
            }

            40 -> {
                MapLayerController.markerOptionsByType40[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType40[layerItem.surveyType] = markerOptions
            }

            44 -> {
                MapLayerController.markerOptionsByType44[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType44[layerItem.surveyType] = markerOptions
            }

            45 -> {
                MapLayerController.markerOptionsByType45[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType45[layerItem.surveyType] = markerOptions
            }

            46 -> {
                MapLayerController.markerOptionsByType46[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType46[layerItem.surveyType] = markerOptions
            }

            47 -> {
                MapLayerController.markerOptionsByType47[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType47[layerItem.surveyType] = markerOptions
            }

            48 -> {
                MapLayerController.markerOptionsByType48[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType48[layerItem.surveyType] = markerOptions
            }

            49 -> {
                MapLayerController.markerOptionsByType49[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType49[layerItem.surveyType] = markerOptions
            }

            else -> {

            }
        }
    }

    /**
     * Each update*Location call launches the move for one marker and returns the Job.
     */
    fun updateFatMarkerLocation(fatID: String, position: LatLng) = viewModelScope.launch {
        updateFatMarkerLocation(position, fatID)
    }

    fun updateHandholeMarkerLocation(handholeId: String, position: LatLng) = viewModelScope.launch {
        updateHandholeMarkerLocation(position, handholeId)
    }

    /**
     * Overwrites the lane's road ids for the current order, user and survey type, even when the
     * new list is empty.
     */
    fun updateLaneSurveyRoadIDs(laneID: Long, roadIDs: List<Long>) {
        viewModelScope.launch {
            surveyorLocalServiceRepository.surveyorLocalServiceDao.updateLaneSurveyRoadIDs(
                roadIDs, orderID?.toInt() ?: 0, currentUserID ?: 0, laneID, currentUserSurveyType.value
            )
        }
    }

    /**
     * Re-inserts the stored images of an entity's form, chosen by entity type id. For buildings,
     * the first non-empty image list among the residential, commercial and housing forms wins. An
     * id with no branch does nothing.
     */
    suspend fun updateLocalImageEntity(entityId: Long, entityTypeId: Int?) {
        when (entityTypeId) {
            // Building forms: residential first, then commercial, then housing
            2 -> {
                val entity = (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl)
                    .surveyorLocalServiceDao.getResidentialBuildingFormEntity(
                        entityId,
                        orderID?.toInt() ?: 0,
                        currentUserID ?: 0,
                        currentUserSurveyType.typeId()
                    )?.imagesEntityList

                // Example: no residential images but a commercial form with two images inserts
                // those two and never queries the housing form.
                if (entity!=null && entity.isNotEmpty()){
                    processImageList(entity)
                }else {
                    val commercialEntity = (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl)
                        .surveyorLocalServiceDao.getCommercialBuildingFormEntity(
                            entityId,
                            orderID?.toInt() ?: 0,
                            currentUserID ?: 0,
                            currentUserSurveyType.typeId()
                        )?.imagesEntityList

                    if (commercialEntity!=null && commercialEntity.isNotEmpty()){
                        processImageList(commercialEntity)
                    }else{
                        val housingEntity = (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl)
                            .surveyorLocalServiceDao.getHousingBuildingFormEntity(
                                entityId,
                                orderID?.toInt() ?: 0,
                                currentUserID ?: 0,
                                currentUserSurveyType.typeId()
                            )?.imagesEntityList
                        if (housingEntity!=null && housingEntity.isNotEmpty()){
                            processImageList(housingEntity)
                        }else{
                            return
                        }
                    }
                }
            }
            // Pole
            5 -> {
                Timber.e("Processing pole images for entityId: $entityId")
                val entity = (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl)
                    .surveyorLocalServiceDao.getPoleFormEntity(
                        "$currentUserID",
                        orderID ?: "0",
                        "$entityId",
                        currentUserSurveyType.typeId()
                    )?.imagesEntityList
                // processImageList skips null or empty lists itself, so no check is needed here.
                processImageList(entity)
            }
            9 -> {
                // For manhole - different entity type but same image processing
                val entity = (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl)
                    .surveyorLocalServiceDao.getManholeFormEntity(
                        "$currentUserID",
                        orderID ?: "0",
                        "$entityId",
                        currentUserSurveyType.typeId()
                    )?.imagesEntityList
                processImageList(entity)
            }
            // ODF box
            4 -> {
                val entity = (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl)
                    .surveyorLocalServiceDao.getOdfFormEntity(
                        "$currentUserID",
                        orderID ?: "0",
                        "$entityId",
                        currentUserSurveyType.typeId()
                    )?.imagesEntityList
                processImageList(entity)
            }
            // Road closure
            11->{
                val entity = (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl)
                    .surveyorLocalServiceDao.getRoadClosureFromEntity(
                        "$currentUserID",
                        orderID ?: "0",
                        "$entityId",
                        currentUserSurveyType.typeId()
                    )?.imagesEntityList
                processImageList(entity)
            }
            // Hand hole
            10 -> {
                val entity = (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl)
                    .surveyorLocalServiceDao.getHandholeFormEntity(
                        "$currentUserID",
                        orderID ?: "0",
                        "$entityId",
                        currentUserSurveyType.typeId()
                    )?.imagesEntityList
                processImageList(entity)
            }
        }
    }

    /**
     * Writes a FAT's position as "lat,lng" text, together with its links and validation flag.
     * Example: (12.5, 77.25) becomes "12.5,77.25", and a null position is sent as null. A missing
     * user is sent as -1 and a missing order as an empty string.
     */
    suspend fun updateLocationForLinkedFat(
        fatId: String?,
        position: LatLng?,
        linkedMarker: List<LinkedMarker>?,
        isValidated: Boolean
    ) {
        val positionText = position?.let { "${it.latitude},${it.longitude}" }
        val formId = currentUserID ?: -1
        val orderId = orderID ?: ""
        val surveyType = currentUserSurveyType.typeId()

        (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).updateLinkedFatLocation(
            formId,
            orderId,
            surveyType,
            fatId,
            positionText,
            linkedMarker,
            isValidated
        )
    }

    /**
     * The manhole, ODF, OLT and OTB moves pass this ViewModel, the position and the id to their
     * work functions and return the Job.
     */
    fun updateManholeMarkerLocation(manholeId: String, position: LatLng) = viewModelScope.launch {
        updateManholeMarkerLocation(position, this@SurveyorFragmentViewModel, manholeId)
    }

    fun updateOdfMarkerLocation(odfId: String, position: LatLng) = viewModelScope.launch {
        updateOdfMarkerLocation(position, this@SurveyorFragmentViewModel, odfId)
    }

    fun updateOltMarkerLocation(oltId: String, position: LatLng) = viewModelScope.launch {
        updateOltMarkerLocation(position, this@SurveyorFragmentViewModel, oltId)
    }

    fun updateOtbMarkerLocation(otbId: String, position: LatLng) = viewModelScope.launch {
        updateOtbMarkerLocation(position, this@SurveyorFragmentViewModel, otbId)
    }

    /**
     * Moves the mock tool's current location to the last played coordinate of the chosen polygon,
     * and stores the new interval and polygon index in the UI state. Returns without any change
     * when that polygon has no last played index.
     */
    fun updatePlaybackData(newIndex: Int, newInterval: Long) {
        Timber.d("updatePlaybackData PlaybackDataChanged: newIndex=$newIndex, newInterval=$newInterval ")
        val curPolygon =
            LocationService.polygons[newIndex]
        val currentPolygonIndex = newIndex

        val nullLastPlayedCoordinateIndex =
            LocationService.lastPlayedIndicesOfPolygons[currentPolygonIndex]
        if (nullLastPlayedCoordinateIndex == null) {
            Timber.e("CreatePolygonViewModel UpdatePlaybackData: lastPlayedIndex is null (polygon: $currentPolygonIndex)")
            return
        }
        val lastPlayedCoordinateIndex = nullLastPlayedCoordinateIndex
        val playedLatLng =
            curPolygon.coordinates[lastPlayedCoordinateIndex]

        // Move the simulated location to the last played coordinate of the polygon
        val location = Location(lastPlayedCoordinateIndex.toString()).apply {
            latitude = playedLatLng.latitude
            longitude = playedLatLng.longitude
        }
        // The Location's provider name is the coordinate index as text. Example: index 7 of a
        // polygon whose coordinate 7 is (12.9, 77.6) gives a Location named "7" at (12.9, 77.6).
        LocationService.currentLocation = location

        _state.update { currentState ->
            currentState.copy(
                delayInterval = newInterval,
                currentPlayingPolygonIndex = newIndex
            )
        }
    }

    fun updatePoleLocation(poleId: String, position: LatLng) = viewModelScope.launch {
        updatePoleLocationWork(poleId, position)
    }

    fun updateRoadClosureMarkerLocation(roadClosureId: String, position: LatLng) = viewModelScope.launch {
        updateRoadClosureMarkerLocation(roadClosureId, this@SurveyorFragmentViewModel, position)
    }

    fun updateStartEndPoint(type: String, updateLatLng: LatLng) = viewModelScope.launch {
        updateStartEndPoint(updateLatLng, type)
    }

    fun updateUserMarkerLocation(userMarkerId: String, position: LatLng) = viewModelScope.launch {
        updateUserMarkerLocation(userMarkerId, this@SurveyorFragmentViewModel, position)
    }

    /**
     * Marks one vision road as traversed or not in a new coroutine; updateVisionRoadLambda does
     * the write.
     */
    fun updateVisionRoad(roadID: Int, isTraversed: Boolean) {
        viewModelScope.launch {
            updateVisionRoadLambda(this@SurveyorFragmentViewModel, roadID, isTraversed)
        }
    }
}
