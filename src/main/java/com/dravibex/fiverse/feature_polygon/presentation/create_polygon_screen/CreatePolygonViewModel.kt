/*
 * Backs a map screen that builds a main polygon and its sub-polygons for an order. The two onEvent
 * overloads route screen and sub-polygon events to private handlers, which read or write the local
 * DAO or collect use-case flows in viewModelScope. Results go out on StateFlows (state,
 * fetchSubPolygons, localityName, circleState) and on SharedFlows for one-shot results. Collected
 * coordinates are trimmed in place or written to files in batches. A mock-location playback part
 * shares LocationService's static polygons, played indices and tracking flag, and mirrors toolbar
 * visibility in state. Validations loaded once at construction feed getMasterDataValidation.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

import android.content.Context
import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.feature_home.data.remote.response.OrderResponse
import com.dravibex.fiverse.feature_polygon.data.local.ParsedSubPolygonData
import com.dravibex.fiverse.feature_polygon.data.local.enities.KmlFileInfoEntity
import com.dravibex.fiverse.feature_polygon.data.local.enities.SubPolygonEntity
import com.dravibex.fiverse.feature_polygon.data.local.enities.createNewSubPolygonEntity
import com.dravibex.fiverse.feature_polygon.data.local.enities.UnSyncOrderEntity
import com.dravibex.fiverse.feature_polygon.data.remote.request.DirectionRequest
import com.dravibex.fiverse.feature_polygon.data.remote.response.DirectionResponse
import com.dravibex.fiverse.feature_polygon.data.repositoryimpl.PolygonRepositoryImpl
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepository
import com.dravibex.fiverse.feature_polygon.domain.usecase_states.PolygonUseCaseState
import com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_submit.SaveUnsyncOrderToLocalUIState
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon.SubPolygonDetailsState
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon.SubPolygonEvent
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon.SubPolygonState
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon.SubPolygonUiState
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model.CustomKmlData
import com.dravibex.fiverse.feature_polygon.services.location_service.LocationService
import com.dravibex.fiverse.feature_user.data.local.entities.SurveyorMasterEntity
import com.dravibex.fiverse.feature_user.data.repository_impl.UserRepositoryImpl
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository
import com.dravibex.fiverse.utils.utilities.Utility
import com.dravibex.fiverse.surveyor.data.remote.response.DataValidation
import com.dravibex.fiverse.utils.ResponseState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.Pair
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model.ToolMode
import okhttp3.MultipartBody
import timber.log.Timber
import java.io.File
import java.io.IOException
import javax.inject.Inject

/**
 * Hilt supplies the use-case bundle and both repositories. Many methods cast polygonRepository to
 * PolygonRepositoryImpl to reach its DAO, and getMasterData casts userRepository to
 * UserRepositoryImpl, so these paths require those implementations and throw ClassCastException
 * with any other.
 */
@HiltViewModel
class CreatePolygonViewModel @Inject constructor(
    private val polygonUseCaseState: PolygonUseCaseState,
    private val polygonRepository: PolygonRepository,
    private val userRepository: UserRepository,

    ) : ViewModel() {
    var orderDetail: OrderResponse? = null

    var currentPolygonStatus = ""

    var editingStatus: Boolean = false

    var isOrderFromReSubmitted: Boolean = false
    var isMinimumCoordinateFetched: Boolean = false
    var isUserInitLocationFetched: Boolean = false
    var resumeWarningBtnClicked: Boolean = false
    var showSaveNExitOnBackPress: Boolean = false

    var isMainPolylineFirstCordFetched: Boolean = false
    var isSubPolylineFirstCordFetched: Boolean = false
    var isDistanceGreaterThanRange: Boolean = false
    var isCompletePolygonDistanceInRange: Boolean = false
    var isEditable: Boolean = false

    var isMainPolygonCompleted: Boolean = false

    var isOrderToBeSync: Boolean = false
    var editedOrderToBeSynced: Boolean = false
    var isEditWithDirectionApi: Boolean = false

    var ContinuePolygonCurrentStatus = false
    var continuePolygonCurrentStatus = ""

    var mapType = MutableLiveData(1)
    /**
     * Its initial value matches the "mainPolygon" literal that saveCoordinatesAndUpdateList
     * checks; that method treats this value as the main outline and any other string as a
     * sub-polygon.
     */
    var activePolygon = "mainPolygon"

    /**
     * mutableSetOf keeps insertion order, so the first element is the oldest point still held,
     * which deleteCoordinateFromArray relies on when trimming. Adding a LatLng equal to one
     * already held does nothing, so a repeated point is kept once.
     */
    var mainPolygonCoordinateList: MutableSet<LatLng> = mutableSetOf()
    var subPolygonCoordinateList: MutableSet<LatLng> = mutableSetOf()
    var subPolygonCoordinateMap: MutableMap<Long, MutableSet<LatLng>> = mutableMapOf()

    var initMainLocation: Location = Location("")
    var initSubLocation: Location = Location("")

    var polygonCurrentEvent: String = ""

    var subPolygonCnt: Long = SubPolygonEntity.generateID()
    var subPolygonUiHide: Boolean = true

    var mainPolygonButtonClicked: MutableLiveData<Boolean> = MutableLiveData(true)

    var completePolygonObserver: MutableLiveData<Boolean> = MutableLiveData(false)

    var submitSubPolygonObserver: MutableLiveData<Boolean> = MutableLiveData(false)

    var initiateDrawSubPolygonObserver: MutableLiveData<Boolean> = MutableLiveData(false)

    var subPolygonButtonState: MutableLiveData<Boolean> = MutableLiveData(false)

    var mainPolygonButtonState: MutableLiveData<Boolean> = MutableLiveData(false)
    var showLocationWarningPopup: MutableLiveData<Boolean> = MutableLiveData(false)

    var selectedMapLayers: MutableLiveData<Set<Any>> = MutableLiveData(mutableSetOf())

    var parsedSubPolygonData: List<ParsedSubPolygonData> = emptyList()


    /**
     * Must stay declared above the init block. Initializers and init run in source order, and
     * getMasterData may assign this from an IO thread, so an initializer placed after init could
     * reset a list that had already loaded. Until the load finishes it is empty and every lookup
     * returns its default.
     */
    private var validations: List<DataValidation> = ArrayList()
    init {
        getMasterData()
    }

    /**
     * Looks up the master-data validation for [key]; falls back to [defaultValue] and no message.
     */
    fun getMasterDataValidation(key: String, defaultValue: Double): Pair<Double, String?> {

        // Linear search for the first entry with a matching key. Example: an entry with validation
        // 50.0 and an empty message yields (50.0, null), because an empty message becomes null.
        val data = validations.find {
            it.key == key
        }
        Timber.tag("Range value:").d(data.toString())
        return Pair(data?.validation ?: defaultValue, data?.message?.takeIf { it.isNotEmpty() })
    }


    private val _localityName = MutableStateFlow("")
    val localityName = _localityName.asStateFlow()


    /**
     * Starts at "1". It is sent as the status of a new KML entry on ClickOnStartButton, and it
     * replaces the status when an existing entry is updated.
     */
    private val _status: MutableStateFlow<String> = MutableStateFlow("1")
    private val status = _status.asStateFlow()

    /**
     * These SharedFlows have no replay or buffer. An emit with no active collector is dropped, and
     * with collectors it suspends until each has received the value, so the screen must be
     * collecting before it triggers the event.
     */
    private val _polygonState = MutableSharedFlow<PolygonUIState>()
    val polygonState = _polygonState.asSharedFlow()

    private val _directionLeftState = MutableSharedFlow<DirectionResponse>()
    val directionLeftState = _directionLeftState.asSharedFlow()

    private val _directionRightState = MutableSharedFlow<DirectionResponse>()
    val directionRightState = _directionRightState.asSharedFlow()

    private val _circleId: MutableStateFlow<String> = MutableStateFlow("")
    private val circleId = _circleId.asStateFlow()

    private val _kmlImg: MutableStateFlow<MultipartBody.Part> =
        MutableStateFlow(MultipartBody.Part.createFormData("kml", ""))
    private val kmlImg = _kmlImg.asStateFlow()

    private val _circleState = MutableStateFlow(PolygonUIState())
    val circleState = _circleState.asStateFlow()

    private val _saveLocalState = MutableSharedFlow<SaveUnsyncOrderToLocalUIState>()
    val saveLocalState = _saveLocalState.asSharedFlow()

    private val _isOrderCompleted = MutableSharedFlow<Boolean>()
    val isOrderCompleted = _isOrderCompleted.asSharedFlow()

    /**
     * Each branch either launches its own coroutine or starts a use-case flow in viewModelScope,
     * so the call returns at once and results arrive later on the flows.
     */
    fun onEvent(event: CreatePolygonEvents) {
        when (event) {
            is CreatePolygonEvents.ClickOnStartButton -> {
                Timber.tag("TAG").d("ClickOnStartButton")
                // The locality name doubles as the KML entry's file name. The status comes from
                // the current _status value, not from the event.
                saveKmlFile(
                    localityName = event.localityName,
                    status = _status.value
                )
            }

            is CreatePolygonEvents.ClickOnSaveLocal -> {
                // Queues the order for offline sync; progress and outcome are reported on
                // saveLocalState.
                saveOrderToUnSyncList(
                    orderId = event.orderId,
                    localityName = event.localityName,
                    orderStatus = event.statusName
                )
            }

            is CreatePolygonEvents.CheckIsUnSyncOrder -> {
                checkForUnSyncOrder(event.orderId)
            }


            is CreatePolygonEvents.ClickOnCompleteButton -> {
                Timber.tag("TAG").d(event.orderId)
                // A null status from the event is sent as "IN_PROGRESS".
                getOrderFromOrderId(
                    orderId = event.orderId,
                    kmlFile = event.file,
                    thumbnail = event.thumbnail,
                    localityName = event.localityName,
                    status = event.status ?: "IN_PROGRESS"
                )
            }

            is CreatePolygonEvents.GetLeftDirection -> {
                getLeftDirection(
                    event.origin,
                    event.destination,
                    event.mode,
                    event.waypoint
                )
            }

            is CreatePolygonEvents.IsPolygonFormFilled -> {
                // Emits "Yes" only when a saved form row exists and its b2bUserCount is non-null;
                // a missing row and a null count both give "No".
                viewModelScope.launch {
                    val data = (polygonRepository as PolygonRepositoryImpl).polygonDao.getForm(
                        orderId = event.orderId
                    )

                    if (data != null) {
                        if (data.b2bUserCount != null) {

                            _polygonState.emit(PolygonUIState(isFormFilled = "Yes"))
                        } else {
                            _polygonState.emit(PolygonUIState(isFormFilled = "No"))
                        }
                    } else {
                        _polygonState.emit(PolygonUIState(isFormFilled = "No"))
                    }


                }


            }

            // Sets the same toolbar visibility as onStopButtonPressed but leaves
            // LocationService.isTracking untouched.
            CreatePolygonEvents.OnCoordinatesFinished -> {
                _state.update { currentState ->
                    currentState.copy(
                        isMockToolbarVisible = true,
                        isConfigButtonVisible = true,
                        isPlayButtonVisible = false,
                    )
                }
            }
        }
    }

    /**
     * Emits true on isOrderCompleted only when an unsynced row with this orderId exists. A null
     * list or no match emits nothing, so collectors never receive false from here.
     */
    private fun checkForUnSyncOrder(orderId: String) {
        viewModelScope.launch {

            (polygonRepository as PolygonRepositoryImpl).polygonDao.getUnSyncOrders()?.find {
                it.orderId == orderId
            }?.let {
                _isOrderCompleted.emit(true)
            }
        }


    }


    /**
     * Unlike the SharedFlows below, this StateFlow keeps the last list and loading flag, so a
     * collector that starts later still sees the current sub-polygons.
     */
    private val _fetchSubPolygons = MutableStateFlow(SubPolygonState())
    val fetchSubPolygons = _fetchSubPolygons.asStateFlow()

    private val _subPolygonDetailsState = MutableSharedFlow<SubPolygonDetailsState>()
    val subPolygonDetailsState = _subPolygonDetailsState.asSharedFlow()

    private val _subPolygonViewExpandedState = MutableSharedFlow<Long>()
    val subPolygonViewExpandedState = _subPolygonViewExpandedState.asSharedFlow()

    private val _subPolygonViewCollapseState = MutableSharedFlow<Long>()
    val subPolygonViewCollapseState = _subPolygonViewCollapseState.asSharedFlow()

    private val _subPolygonDetailsFilledState = MutableSharedFlow<Pair<String, String?>>()
    val subPolygonDetailsFilledState = _subPolygonDetailsFilledState.asSharedFlow()

    private val _subPolygonDeleteState = MutableSharedFlow<Long>()
    val subPolygonDeleteState = _subPolygonDeleteState.asSharedFlow()

    private val _subPolygonCancelState = MutableSharedFlow<Long>()
    val subPolygonCancelState = _subPolygonCancelState.asSharedFlow()

    /**
     * Only update, fetch and get reach storage or a use case. Delete, cancel, expand, collapse and
     * filled events just re-emit the id, or the name and remark, on their SharedFlow for the
     * screen to act on.
     */
    fun onEvent(event: SubPolygonEvent) {
        when (event) {
            is SubPolygonEvent.UpdateSubPolygonEvent -> {
                // Marks unsaved edits before the write starts, so a back press can offer
                // save-and-exit even while the update is still running.
                showSaveNExitOnBackPress = true
                updateSubPolygonOrderAndUI(
                    event.orderId,
                    event.subPolygonId,
                    event.name,
                    event.remark
                )
            }

            is SubPolygonEvent.FetchSubPolygonEvent -> {

                fetchSubPolygonDetails(event.orderId)
            }

            is SubPolygonEvent.DeleteSubPolygonEvent -> {
                viewModelScope.launch {
                    _subPolygonDeleteState.emit(event.subPolygonId)

                }

            }

            is SubPolygonEvent.CancelSubPolygonEvent -> {
                viewModelScope.launch {
                    _subPolygonCancelState.emit(event.subPolygonId)

                }

            }

            is SubPolygonEvent.GetSubPolygonEvent -> {
                getSubPolygonData(event.orderId)
            }

            is SubPolygonEvent.ExpandedSubPolygonEvent -> {
                viewModelScope.launch {
                    _subPolygonViewExpandedState.emit(event.subPolygonId)
                }
            }

            is SubPolygonEvent.CollapseSubPolygonEvent -> {
                viewModelScope.launch {

                    _subPolygonViewCollapseState.emit(event.subPolygonId)
                }
            }

            is SubPolygonEvent.FilledSubPolygonDetailsEvent -> {

                viewModelScope.launch {
                    _subPolygonDetailsFilledState.emit(Pair(event.name, event.remark))

                }

            }
        }
    }

    /**
     * Sets isLoading first, then replaces subPolygons with the DAO rows mapped to UI entries. On
     * any exception it clears isLoading and records the message, and the earlier list stays in
     * place.
     */
    private fun fetchSubPolygonDetails(orderId: String) {
        viewModelScope.launch {
            _fetchSubPolygons.update { it.copy(isLoading = true) }
            try {
                val polygons =
                    (polygonRepository as PolygonRepositoryImpl).polygonDao.getSubPolygons(orderId)

                // Example: the rows (name "A", remarks null), (name ""), and (subPolygonID null)
                // produce one entry, A with remark ""; the other two are dropped.
                val ui = polygons.mapNotNull { entity ->
                    // Aggressively reject anything with NULL or EMPTY data
                    val entityId = entity.orderID ?: return@mapNotNull null
                    val subId = entity.subPolygonID ?: return@mapNotNull null
                    val name = entity.name

                    if (name.isNullOrEmpty()) return@mapNotNull null

                    SubPolygonUiState(
                        orderId = entityId,
                        subPolygonId = subId,
                        name = name,
                        remark = entity.remarks ?: ""
                    )
                }

                _fetchSubPolygons.update {
                    it.copy(isLoading = false, subPolygons = ui)
                }
            } catch (e: Exception) {
                _fetchSubPolygons.update {
                    it.copy(isLoading = false, message = e.message)
                }
            }
        }
    }

    /**
     * Builds the row through createNewSubPolygonEntity and inserts it; a null isSynced is stored
     * as false.
     */
    suspend fun saveSubPolygonOrder(
        orderId: String,
        subPolygonId: Long,
        name: String,
        remarks: String,
        isSynced: Boolean? = null,
    ) {
        val entity = createNewSubPolygonEntity(
            orderId = orderId,
            subPolygonId = subPolygonId,
            name = name,
            remarks = remarks,
            isSynced = isSynced ?: false
        )
        (polygonRepository as PolygonRepositoryImpl).polygonDao.insertSubPolygon(entity)
    }

    /**
     * Moves playback to polygon newIndex: the mock location jumps to that polygon's last played
     * coordinate, and the state records the new polygon index and interval. newIndex must be a
     * valid index into LocationService.polygons, and the stored played index must fall inside that
     * polygon's coordinates, or the lookups throw.
     */
    fun updatePlaybackData(newIndex: Int, newInterval: Long) {
        Timber.tag("updatePlaybackData")
            .d("PlaybackDataChanged: newIndex=$newIndex, newInterval=$newInterval")

        val currentPolygon = LocationService.polygons[newIndex]
        val lastPlayedIndex = LocationService.lastPlayedIndicesOfPolygons[newIndex]
        // With no stored position for the polygon, it logs and returns, leaving currentLocation
        // and state unchanged.
        if (lastPlayedIndex == null) {
            Timber.tag("CreatePolygonViewModel")
                .e("UpdatePlaybackData: lastPlayedIndex is null (polygon: $newIndex)")
            return

        }
        val currentPosition = currentPolygon.coordinates[lastPlayedIndex]
        // The provider string is the played index, so index 5 gives provider "5"; the coordinate
        // at that index supplies latitude and longitude.
        val startLocation = Location(lastPlayedIndex.toString()).apply {
            latitude = currentPosition.latitude
            longitude = currentPosition.longitude
        }

        // currentLocation is a shared field on LocationService, so this write is seen by every
        // reader of that object, not just this screen.
        LocationService.currentLocation = startLocation
        _state.update {
            it.copy(
                currentPlayingPolygonIndex = newIndex,
                delayInterval = newInterval
            )
        }

    }

    /**
     * postValue delivers true to isTracking observers on a later main-thread pass, not inside this
     * call. The state then hides the mock toolbar and config button and shows the play button.
     */
    fun onPlayButtonPressed(): Job = viewModelScope.launch {
        LocationService.isTracking.postValue(true)
        _state.update {
            it.copy(
                isMockToolbarVisible = false,
                isConfigButtonVisible = false,
                isPlayButtonVisible = true,
            )
        }
    }

    /**
     * Only posts false to isTracking; toolbar visibility in state is left as it is.
     */
    fun onPlaybackMenuButtonPressed(): Job = viewModelScope.launch {
        LocationService.isTracking.postValue(false)
    }

    /**
     * Reverses onPlayButtonPressed: restores the toolbar and config button, hides the play button
     * and posts false to isTracking.
     */
    fun onStopButtonPressed(): Job = viewModelScope.launch {
        _state.update {
            it.copy(
                isMockToolbarVisible = true,
                isConfigButtonVisible = true,
                isPlayButtonVisible = false,
            )
        }
        LocationService.isTracking.postValue(false)
    }

    /**
     * Publishes the parsed polygons to LocationService and resets playback to polygon 0 with a
     * played index of 0 for each polygon. Example: three polygons give {0=0, 1=0, 2=0}. The tool
     * is switched to Gps mode.
     */
    fun setupKmlData(customKmlData: CustomKmlData): Job = viewModelScope.launch {
        LocationService.polygons = customKmlData.polygons
        val polygonCount = customKmlData.polygons.size
        val playedIndices = (0 until polygonCount).associateWith { 0 }
        _state.update {
            it.copy(
                filename = customKmlData.fileName,
                kmlData = customKmlData,
                polygons = customKmlData.polygons,
                currentPlayingPolygonIndex = 0,
                lastPlayedIndicesOfPolygons = playedIndices,
                toolMode = ToolMode.Gps,
                isMockToolbarVisible = true,
                isConfigButtonVisible = true,
                isPlayButtonVisible = false,
            )
        }
    }

    /**
     * Replaces the held list; it does not merge with earlier data.
     */
    fun setupParsedSubPolygonData(subPolygonData: List<ParsedSubPolygonData>) {
        parsedSubPolygonData = subPolygonData
    }

    /**
     * Trims deleted points from the main polygon, or stores the sub-polygon's coordinates.
     */
    fun saveCoordinatesAndUpdateList(
        context: Context,
        coordinateList: MutableSet<LatLng>,
        polygonType: String,
        subPolygonCount: Int,
        polygonStatus: String,
        orderId: String,
        deleteCount: Int,
    ) {

        // Main-polygon points are only trimmed, never written, and only when deleteCount > 0.
        // Sub-polygon points are written and then trimmed, but only once at least two are held.
        // Both run on Dispatchers.IO and change coordinateList in place, so the caller's set is
        // modified.
        viewModelScope.launch {
            if (polygonType == "mainPolygon") {
                if (deleteCount > 0) {
                    withContext(Dispatchers.IO) {
                        deleteCoordinateFromArray(coordinateList, deleteCount)
                    }

                }

            } else {
                withContext(Dispatchers.IO) {
                    if (coordinateList.size >= 2) {
                        // The positional arguments map polygonType to kookiName, subPolygonCount
                        // to fiberNumber, polygonStatus to address, orderId to filename and
                        // deleteCount to number. The file is named from type, count and status,
                        // and stored in a folder under filesDir named by orderId.
                        saveCoordinatesAndUpdateList(
                            polygonType, subPolygonCount, polygonStatus, context, orderId,
                            coordinateList, deleteCount
                        )
                    }
                }

            }
        }


    }

    /**
     * Passes true as the last argument to updateOrderDetails, where updateSubPolygonOrderAndUI
     * passes null. It does not touch fetchSubPolygons, so the shown list keeps the old name and
     * remark.
     */
    suspend fun updateSubPolygonDetails(orderId: String, subPolygonId: Long, name: String, remark: String) {
        (polygonRepository as PolygonRepositoryImpl).updateOrderDetails(orderId, subPolygonId, name, remark, true)
    }


    suspend fun getSubPolygon(
        orderId: String,
        subPolygonId: Long,
    ): SubPolygonEntity? {
        return (polygonRepository as PolygonRepositoryImpl).polygonDao.getSubPolygon(
            orderId, subPolygonId
        )
    }


    /**
     * Delegates to markSubPolygonDeleted by order and sub-polygon id; no UI flow is updated here.
     */
    suspend fun updateSubPolygonForDelete(orderId: String, subPolygonId: Long) {
        (polygonRepository as PolygonRepositoryImpl).polygonDao.markSubPolygonDeleted(
            orderId = orderId,
            subPolygonId = subPolygonId
        )
    }

    suspend fun getSubPolygonList(
        orderId: String,
    ): List<SubPolygonEntity> {
        return (polygonRepository as PolygonRepositoryImpl).polygonDao.getSubPolygons(orderId)
    }

    /**
     * Holds the mock-tool and playback state. It is declared after init, which works because
     * nothing in init reads it.
     */
    private val _state = MutableStateFlow(CreatePolygonScreenState())
    val state = _state.asStateFlow()

    /**
     * Runs once from init on Dispatchers.IO. The user record's dataValidations replace the list;
     * when the record or its validations are null, the list stays empty and every lookup uses its
     * default.
     */
    private fun getMasterData() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {

                val userCount =
                    (userRepository as UserRepositoryImpl).getUserCount() as SurveyorMasterEntity?
                var data = userCount?.dataValidations
                if (data != null) {
                    validations = data.toMutableList()
                }
            }
        }
    }

    /**
     * Forwards to savePolygon with the order's status. The second multipart part goes through
     * unchanged.
     */
    private fun getOrderFromOrderId(
        orderId: String,
        kmlFile: MultipartBody.Part,
        thumbnail: MultipartBody.Part?,
        localityName: String,
        status: String,
    ) {

        savePolygon(
            localityName,
            status,
            orderId,
            kmlFile,
            thumbnail
        )
    }

    /**
     * Collects the sub-polygon use case in viewModelScope and turns each result into a
     * SubPolygonDetailsState. Loading emits nothing. An error gives an empty list with a message
     * (default "Something went wrong") and a code (default ""). A success may carry a null list.
     * Each call starts a new collection alongside any earlier one.
     */
    private fun getSubPolygonData(orderId: String) {
        val invokeSubPolygon = polygonUseCaseState.getSubPolygonUseCase.invoke(orderId)
        invokeSubPolygon.onEach { result ->
            when (result) {
                is ResponseState.Error -> {
                    _subPolygonDetailsState.emit(
                        SubPolygonDetailsState(
                            subPolygonDetails = emptyList(),
                            message = result.message ?: "Something went wrong",
                            code = result.code ?: ""
                        )
                    )
                }

                is ResponseState.Loading -> {

                }

                is ResponseState.Success -> {
                    _subPolygonDetailsState.emit(
                        SubPolygonDetailsState(
                            subPolygonDetails = result.data?.data?.subPolygonDetails
                        )
                    )
                }
            }
        }.launchIn(viewModelScope)

    }

    private fun getDirection(directionRequest: DirectionRequest) {
        val invokeSubPolygon = polygonUseCaseState.getSubPolygonUseCase

    }

    /**
     * Emits each direction result unchanged on directionLeftState; waypoints go in as the use
     * case's region argument. Each call starts a separate collection in viewModelScope.
     */
    private fun getLeftDirection(
        origin: String,
        destination: String,
        mode: String,
        waypoints: String?,
    ) {
        Timber.tag("inside direction").d(origin + destination + mode)
        val invokeDirection = polygonUseCaseState.getDirectionUseCase.getDirection(
            origin = origin,
            destination = destination,
            mode = mode,
            region = waypoints
        )
        invokeDirection.onEach { result ->

            _directionLeftState.emit(result)

            Timber.tag("result").d(result.toString())
        }.launchIn(viewModelScope)

    }

    /**
     * Same as getLeftDirection but feeds directionRightState, so the screen can tell the two
     * requests apart by the flow they arrive on.
     */
    private fun getRightDirection(
        origin: String,
        destination: String,
        mode: String,
        waypoints: String?,
    ) {
        Timber.tag("inside direction").d(origin + destination + mode)
        val invokeDirection = polygonUseCaseState.getDirectionUseCase.getDirection(
            origin = origin,
            destination = destination,
            mode = mode,
            region = waypoints
        )
        invokeDirection.onEach { result ->
            _directionRightState.emit(result)

            Timber.tag("result").d(result.toString())
        }.launchIn(viewModelScope)

    }

    /**
     * Sets localityName only when the order and its polygonName are both non-null; otherwise the
     * previous value stays.
     */
    private fun getLocalityNameByOrderId(orderOd: String) {
        viewModelScope.launch {
            val order =
                (polygonRepository as PolygonRepositoryImpl).polygonDao.getOrder(orderOd)

            order?.polygonName?.let { polygonName ->
                _localityName.value = polygonName
            }

        }
    }

    /**
     * Sends the order with its KML file and thumbnail as one order update and mirrors each result
     * into polygonState.
     */
    private fun savePolygon(
        localityName: String,
        status: String,
        orderId: String,
        kmlFile: MultipartBody.Part,
        thumbnail: MultipartBody.Part?,
    ) {

        val invokeCreateOrder = polygonUseCaseState.updateOrderUseCase.updateOrder(
            status,
            localityName,
            orderId,
            kmlFile,
            thumbnail
        )
        invokeCreateOrder.onEach { result ->

            Timber.tag("polygon response").d("invoke: $result")
            // Loading, error and success each build a fresh PolygonUIState, so fields from an
            // earlier emission do not carry over.
            when (result) {
                is ResponseState.Error -> {
                    _polygonState.emit(
                        PolygonUIState(
                            isLoading = false,
                            error = result.message ?: "Something went wrong",
                            code = result.code ?: ""
                        )
                    )
                }

                is ResponseState.Loading -> {
                    _polygonState.emit(
                        PolygonUIState(
                            isLoading = true
                        )
                    )
                }

                is ResponseState.Success -> {
                    // The local unsynced copy is removed before success is emitted, so a screen
                    // reacting to success no longer finds the order in the unsynced list.
                    deleteUnSyncOrder(orderId)
                    _polygonState.emit(
                        PolygonUIState(
                            isLoading = false,
                            polygonResponse = result.data?.data,
                            successMsg = result.message ?: "Success"
                        )
                    )
                }
            }

        }.launchIn(viewModelScope)

    }

    /**
     * Checks for the row first and deletes only when it exists, so an order that was never saved
     * offline is a no-op.
     */
    private suspend fun deleteUnSyncOrder(
        orderId: String,
    ) {
        val result = (polygonRepository as PolygonRepositoryImpl).polygonDao.getUnSyncOrderById(orderId)

        if (result != null) {
            (polygonRepository as PolygonRepositoryImpl).polygonDao.deleteUnSyncOrder(orderId)
        }
    }

    /**
     * Stores the order offline with the current epoch milliseconds as its updated date. It reports
     * on saveLocalState with the same Loading, Error and Success mapping as savePolygon, plus a
     * fixed success message.
     */
    private fun saveOrderToUnSyncList(
        orderId: String,
        localityName: String,
        orderStatus: String,
    ) {

        val invokeCreateOrder = polygonUseCaseState.saveUnSyncPolygonUseCase.invoke(
            unSyncOrderEntity = createUnSyncEntity(orderId, localityName, orderStatus)
        )
        invokeCreateOrder.onEach { result ->
            when (result) {
                is ResponseState.Error -> {
                    _saveLocalState.emit(
                        SaveUnsyncOrderToLocalUIState(
                            isLoading = false,
                            error = result.message ?: "Something went wrong",
                            code = result.code ?: ""
                        )
                    )
                }

                is ResponseState.Loading -> {
                    _saveLocalState.emit(
                        SaveUnsyncOrderToLocalUIState(
                            isLoading = true
                        )
                    )
                }

                is ResponseState.Success -> {
                    _saveLocalState.emit(
                        SaveUnsyncOrderToLocalUIState(
                            isLoading = false,
                            localStateResponse = "Data Saved in local Device Successfully."
                        )
                    )
                }
            }

        }.launchIn(viewModelScope)

    }

    /**
     * Looks up the KML entry by file name and builds its update request, which it only logs; the
     * table is not written.
     */
    private fun getKmlEntry(fileName: String) {
        var data: KmlFileInfoEntity? = null
        viewModelScope.launch {
            data = (polygonRepository as PolygonRepositoryImpl).polygonDao.getKmlData(
                fileName = fileName
            )

            data?.let {
                val req = updateKMLRequest(it)
                Timber.tag("TAG77").d(req.toString())

            }
         }
    }

    /**
     * Writes data to folderName/fileName on Dispatchers.Default, replacing any existing file.
     * File.writeText uses UTF-8 and throws if the folder does not exist; that IOException is
     * rethrown below.
     */
    private suspend fun saveDataToFile(
        data: String,
        fileName: String,
        folderName: File,
    ) {
        try {
            val file = File(folderName, fileName)

            withContext(Dispatchers.Default) {
                file.writeText(data)
            }

        } catch (e: IOException) {
            // Write failures are passed on to the caller
            throw e
        }
    }

    /**
     * The lookup by file name decides the action: with no entry it inserts one, otherwise it
     * updates the existing one. The request built for the log is separate from the one inserted,
     * so their timestamps can differ.
     */
    private fun saveKmlFile(
        localityName: String,
        status: String,
    ) {

        Timber.tag("TAG78").d(createKMLRequest(localityName, status).toString())

        viewModelScope.launch {
            val data = (polygonRepository as PolygonRepositoryImpl).polygonDao.getKmlData(
                fileName = localityName
            )

            if (data == null) {
                // The insert runs as a child coroutine and is awaited at once, so the launched job
                // finishes only after the row is written.
                val kml = async {
                    (polygonRepository as PolygonRepositoryImpl).polygonDao.insertKmlFile(
                        createKMLRequest(localityName, status)
                    )
                }
                kml.await()

            } else {
                (polygonRepository as PolygonRepositoryImpl).polygonDao.updateKmlData(
                    updateKMLRequest(data)
                )

            }

        }


    }

    /**
     * The timestamp is the current epoch milliseconds as a decimal string.
     */
    private fun createKMLRequest(
        localityName: String,
        status: String,
    ): KmlFileInfoEntity {
        return KmlFileInfoEntity(
            fileName = localityName,
            status = status,
            timeStamp = System.currentTimeMillis().toString()
        )
    }

    private fun createUnSyncEntity(
        orderId: String,
        localityName: String,
        orderStatus: String,
    ): UnSyncOrderEntity {
        return UnSyncOrderEntity(
            orderId = orderId,
            localityName = localityName,
            updatedDate = System.currentTimeMillis().toString(),
            statusName = orderStatus
        )

    }

    /**
     * Keeps id, file name and original timestamp and replaces only the status with the current
     * _status value, so repeated starts never move the timestamp.
     */
    private fun updateKMLRequest(kmlEntry: KmlFileInfoEntity): KmlFileInfoEntity {
        return KmlFileInfoEntity(
            id = kmlEntry.id,
            fileName = kmlEntry.fileName,
            status = _status.value,
            timeStamp = kmlEntry.timeStamp
        )

    }

    /**
     * Writes the new name and remark to storage first, then patches the matching entry in
     * fetchSubPolygons and leaves the others untouched. If no entry has that id the list is
     * unchanged; if the write throws, the UI is not patched.
     */
    private fun updateSubPolygonOrderAndUI(
        orderId: String,
        subPolygonId: Long,
        name: String,
        remark: String,
    ) {
        viewModelScope.launch {
            val repository = polygonRepository as PolygonRepositoryImpl
            repository.updateOrderDetails(orderId, subPolygonId, name, remark, null)

            // Update UI state as well
            _fetchSubPolygons.update { currentState ->
                val updatedSubPolygons = currentState.subPolygons.map {
                    if (it.subPolygonId == subPolygonId) {
                        it.copy(name = name, remark = remark)
                    } else {
                        it
                    }
                }
                currentState.copy(subPolygons = updatedSubPolygons)
            }
        }
    }


    /**
     * Example: size 10 with count 3 removes three and leaves 7, while size 4 with count 3 removes
     * nothing because 4 is not greater than 4. After any trim, at least two points remain.
     */
    private suspend fun deleteCoordinateFromArray(
        coordinate: MutableSet<LatLng>,
        count: Int
    ) {
        if (coordinate.isEmpty()) return

        // Nothing to delete

        try {
            val size = coordinate.size
            // Only trim when more than 'count + 1' elements are held; drops the first 'count' elements
            if (size > count + 1) {
                var deleted = 0
                while (deleted < count) {
                    // Remove the current first element
                    coordinate.remove(coordinate.elementAt(0))
                    Timber.tag("inside delete items").d(coordinate.size.toString())
                    deleted++
                }
            }
        } catch (e: Exception) {
            // Any exception during removal is logged and not rethrown, so the set may be left
            // partly trimmed.
            Timber.e(e, e.toString())


        }

    }

    /**
     * Writes the first number coordinates, serialized by Utility.latLngSetToString, to a file
     * named by Utility.buildFileName inside filesDir/filename, then trims the same count from the
     * set. Example: six points with number 2 write two and keep four; six points with number 5
     * write five and delete none, since 6 is not greater than 6.
     */
    private suspend fun saveCoordinatesAndUpdateList(
        kookiName: String,
        fiberNumber: Int,
        address: String,
        context: Context,
        filename: String,
        latlong: MutableSet<LatLng>,
        number: Int
    ) {
        try {
            var fiberId =
                Utility.buildFileName(kookiName, fiberNumber, address)

            var file = File(context.filesDir, filename)
            val content = Utility.latLngSetToString(latlong.take(number).toSet())

            // The write comes before the trim, so if it throws, the IOException is logged below
            // and the points stay in the set.
            saveDataToFile(content, fiberId, file)
            deleteCoordinateFromArray(latlong, number)
        } catch (e: IOException) {
            Timber.tag("save data in file fail").d(e.toString())
        }
    }
}
