package com.dravibex.fiverse.surveyor.presentation

import Ba.c_2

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

@HiltViewModel
class SurveyorFragmentViewModel @Inject constructor(
    private val surveyorUseCaseStates: SurveyorUseCaseStates,
    private val surveyorLocalServiceRepository: SurveyorLocalServiceRepository,
    private val polygonRepository: PolygonRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    private val mapOptionsHelper = SurveyorMapOptionsHelper()
    /**
     * Used as the survey type in both FAT lookups, so MARKETING is queried until this is
     * reassigned.
     */
    private var currentUserSurveyType: SurveyType = SurveyType.MARKETING

    private var kmlPolygonOptions: PolygonOptions? = null
    private var kmlPolygonBounds: LatLngBounds? = null

    private var mapBounds: LatLngBounds? = null
    /**
     * Stays 0 until the first TriggerMapDataUpdateEvent arrives.
     */
    private var zoomLevel: Float = 0F

    private var orderID: String? = null

    private var currentUserID: Int? = null

    private var currentSessionUserID: CurrentSessionUserID? = null

    private var currentSession = MutableLiveData(SurveyorSession.LOADING)

    private var buildingID: Long? = null

    private var buildingTypeList: List<BuildingTypeModel> = emptyList()

    private var circleID: String? = null

    private var mapType = MutableLiveData(GoogleMap.MAP_TYPE_SATELLITE)

    private var locationList = mutableSetOf<Location>()

    private var isVisionLocalDataSynchronized: Boolean = false

    internal var validations = mutableListOf<DataValidation>()

    private var isUserInitLocationFetched: Boolean = false

    private var performSurvey: Boolean? = null

    private var statusCode: String? = null

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. The same
     * applies to uploadImagesManager and unSyncData.
     */
    lateinit var mapLayerManager: MapLayerManager

    private var isFinalSubmitClicked: Boolean = false

    /**
     * null means no result has been posted yet.
     */
    private val _buildingDataStatus = MutableLiveData<Result<Unit>?>(null)
    private val buildingDataStatus get() = _buildingDataStatus

    lateinit var uploadImagesManager: UploadImagesManager

    /**
     * No replay or buffer: emit suspends until current collectors take the value, and with no
     * collector the value is dropped. The same holds for the other shared flows here.
     */
    private val _surveyorState = MutableSharedFlow<SurveyorState>()
    private val surveyorState = _surveyorState.asSharedFlow()

    private val _snappedToRoadState = MutableSharedFlow<SnappedToRoadState>()
    private val snappedToRoadState = _snappedToRoadState.asSharedFlow()

    private val _roadTraversing = MutableSharedFlow<RoadTraversingState>()
    private val roadTraversing = _roadTraversing.asSharedFlow()

    private val _subPolygonDetailsState = MutableSharedFlow<SubPolygonDetailsState>()
    val subPolygonDetailsState = _subPolygonDetailsState.asSharedFlow()

    private val _subPolygonViewExpandedState = MutableSharedFlow<Long>()
    val subPolygonViewExpandedState = _subPolygonViewExpandedState.asSharedFlow()

    private val _subPolygonViewCollapseState = MutableSharedFlow<Long>()
    val subPolygonViewCollapseState = _subPolygonViewCollapseState.asSharedFlow()

    private var selectedMapLayers: MutableLiveData<MutableSet<MapLayerItem>> =
        MutableLiveData(mutableSetOf())

    private var subPolygonCoordinateMap = mutableMapOf<Long, Set<LatLng>>()

    /**
     * Kotlin runs initialisers in declaration order, so this call happens before the properties
     * declared below this block are set. Anything getMasterData reads from them synchronously is
     * still unset.
     */
    init {
        getMasterData()
    }

    private var dottedLineWidthInMtr = 13.0

    private var doubleLineWidthInMtr = 5.0

    private var isSyncError = MutableLiveData<Boolean?>(null)

    private val _syncUnSyncedData = MutableLiveData<Result<Unit>>()
    private val syncUnSyncedData: LiveData<Result<Unit>> = _syncUnSyncedData

    private val onDefaultFilterChangeListener = MutableSharedFlow<Boolean>()

    private val _uploadJsonStatus = MutableLiveData<Result<Unit>>()
    private val uploadJsonStatus: LiveData<Result<Unit>> = _uploadJsonStatus
    lateinit var unSyncData: UnSyncedFormData

    private val _state = MutableStateFlow(CreatePolygonScreenState())
    val state: StateFlow<CreatePolygonScreenState> = _state.asStateFlow()

    suspend fun getFatDetails(fatId: String): FatFormEntity? {
        // The casts require the injected repository and its DAO to be these exact implementations;
        // any other throws ClassCastException. currentUserID.toString() passes "null" while the ID
        // is unset, and a missing orderID falls back to an empty string.
        return ((surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl)
            .surveyorLocalServiceDao as SurveyorLocalServiceDao_Impl)
            .getFatDetails(
                currentUserID.toString(),
                orderID ?: "",
                fatId,
                currentUserSurveyType.value
            )
    }

    @Suppress("unused")
    fun onEvent(event: SubPolygonEvent) {
        when (event) {
            is SubPolygonEvent.ExpandedSubPolygonEvent -> {
                // Launched because emit suspends. The job is cancelled if the ViewModel is
                // cleared.
                viewModelScope.launch {
                    _subPolygonViewExpandedState.emit(event.subPolygonId)

                    c_2.a.apply {
                        l("SubPolygonEvent")
                        c("ExpandedSubPolygonEvent: ${event.subPolygonId}")
                    }
                }
            }

            is SubPolygonEvent.CollapseSubPolygonEvent -> {
                viewModelScope.launch {
                    _subPolygonViewCollapseState.emit(event.subPolygonId)
                }
            }
        }
    }

    fun onEvent(event: SurveyorEvents) {

        when (event) {
            is SurveyorEvents.TriggerMapLayerStateEvent -> {
                onMapLayerStateChange(
                    layerItem = event.layerItem,
                    isSelected = event.isSelected
                )
            }

            is SurveyorEvents.TriggerMapDataUpdateEvent -> {
                // Only stored here; nothing is reloaded on a camera change.
                mapBounds = event.bounds
                zoomLevel = event.zoom
            }

            is SurveyorEvents.TriggerSyncDataEvent -> {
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
                // The mock tool is on only between a start press and either a stop press or the
                // end of the coordinates.
                handleMockToolStatus(isEnabled = false)
            }

            is SurveyorEvents.OnStartButtonPressed -> {
                handleMockToolStatus(isEnabled = true)
            }

            is SurveyorEvents.OnStopButtonPressed -> {
                handleMockToolStatus(isEnabled = false)
            }

            is SurveyorEvents.TriggerSnapToRoadEvent -> {
                // Puts the new location at the front and rebuilds the set, which keeps insertion
                // order. With no new location, the stored points are reused as they are.
                event.lastLocation?.let {
                    val list = locationList.toMutableList()
                    list.add(0, it)
                    locationList = list.toMutableSet()
                }

                val listOfLatLng = locationList.map {
                    LatLng(it.latitude, it.longitude)
                }

                // This keeps at most six points. The newest location was put first, so this takes
                // the last six in set order. Equal LatLng values collapse into one, so fewer than
                // six may remain.
                val latLngList = listOfLatLng.takeLast(6).toMutableSet()

                // Joins the points as "lat,lng" pairs separated by "|"
                var path = ""
                // For (1.0, 2.0) and (3.0, 4.0) this gives "1.0,2.0|3.0,4.0". An empty set gives
                // an empty path.
                latLngList.forEachIndexed { index, latLng ->
                    path += if (latLngList.size == index + 1) {
                        "${latLng.latitude},${latLng.longitude}"
                    } else {
                        "${latLng.latitude},${latLng.longitude}|"
                    }
                }
                getSnappedToRoadPoints(path = path, isPaused = event.paused)
            }

            is SurveyorEvents.GetSubPolygonEvent -> {
                getSubPolygonData()
            }
        }
    }

    suspend fun getFatDetails(): List<FatFormEntity> {
        // Throws NumberFormatException if orderID is not numeric. The !! below throw if orderID or
        // currentUserID is still null.
        val orderId = orderID?.toInt()
        return ((surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl)
            .surveyorLocalServiceDao as SurveyorLocalServiceDao_Impl)
            .getAllFatDetails(
                orderId!!,
                currentUserID!!,
                currentUserSurveyType.value
            )
    }

}
