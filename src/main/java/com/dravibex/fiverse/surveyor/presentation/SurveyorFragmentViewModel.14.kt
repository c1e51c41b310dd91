package com.dravibex.fiverse.surveyor.presentation

import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.core.utils.SurveyorMapOptionsHelper
import com.dravibex.fiverse.feature_map_filters.presentation.ui.MapLayerManager
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository
import com.dravibex.fiverse.surveyor.data.local.entities.LinkedMarker
import com.dravibex.fiverse.surveyor.data.local.entities.VisionFat
import com.dravibex.fiverse.surveyor.data.local.entities.createNewFatFormEntity
import com.dravibex.fiverse.surveyor.data.local.models.CurrentSessionUserID
import com.dravibex.fiverse.surveyor.data.local.models.UnSyncedFormData
import com.dravibex.fiverse.surveyor.domain.model.BuildingTypeModel
import com.dravibex.fiverse.surveyor.domain.model.toBuildingTypeModel
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository
import com.dravibex.fiverse.utils.UploadImagesManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.PolygonOptions

@HiltViewModel
class SurveyorFragmentViewModel @Inject constructor(
    internal val surveyorLocalServiceRepository: SurveyorLocalServiceRepository,
    internal val userRepository: UserRepository,
    internal val mapOptionsHelper: SurveyorMapOptionsHelper
) : ViewModel() {

    private var currentSessionUserID: CurrentSessionUserID? = null

    private var currentUserID: Int? = null

    lateinit var buildingTypeList: List<BuildingTypeModel>

    fun getCurrentUserID() = currentUserID

    fun setCurrentUserID(currentUserID: Int?){
        this.currentUserID = currentUserID
    }

    /**
     * Reading this through the getter before it is set throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentUserSurveyType: SurveyType

    fun getCurrentUserSurveyType() = currentUserSurveyType

    fun setCurrentUserSurveyType(currentUserSurveyType: SurveyType){
        this.currentUserSurveyType = currentUserSurveyType
    }

    private var orderID: String? = null

    fun setOrderID(orderID: String?){
        this.orderID = orderID
    }

    fun getOrderID() = orderID

    lateinit var mapType: MutableLiveData
    lateinit var locationList: Set<Location>
    lateinit var selectedMapLayers: MutableLiveData

    lateinit var subPolygonCoordinateMap: Map<Long, Set<LatLng>>

    lateinit var uploadImagesManager: UploadImagesManager

    /**
     * The default argument is read at call time, so a call without an argument before
     * setCurrentUserSurveyType throws. Returns null while no session user IDs are held.
     */
    fun getUserID(filterSurveyType: SurveyType = currentUserSurveyType): Int? {
        return when (filterSurveyType) {
            SurveyType.MARKETING -> currentSessionUserID?.marketingUserId
            SurveyType.PLANNING -> currentSessionUserID?.planningUserId
            SurveyType.FINAL -> currentSessionUserID?.finalUserId
            else -> currentSessionUserID?.otherUserId
        }
    }

    lateinit var unSyncData: UnSyncedFormData

    suspend fun getVisionFatByID(fatID: Long): VisionFat?{
        return withContext(Dispatchers.IO){
            // Falls back to user 0 and order "0" while either is unset, and yields null when the
            // lookup finds nothing.
            surveyorLocalServiceRepository.getVisionFatByID(getCurrentUserID() ?: 0, fatID, orderID ?: "0")?.firstOrNull()
        }
    }

    fun getVisionRoadsFromDB(){
        viewModelScope.launch {
        withContext(Dispatchers.IO){
                loadVisionRoads()
        }}
    }

    var isUserInitLocationFetched: Boolean = false
    var kmlPolygonOptions: PolygonOptions? = null
    var kmlPolygonBounds: LatLngBounds? = null

    suspend fun isFormDetailsExist(tag: String?): Boolean{
        return withContext(Dispatchers.IO){
            checkFormDetailsExist(tag)
        }
    }

    suspend fun isSurveyDataExists(surveyID: Int): Boolean = withContext(Dispatchers.IO) {
        // Uses order "0" when no order ID is set.
        surveyorLocalServiceRepository.isSurveyDataExists(orderID ?: "0", surveyID)
    }

    fun prepareBuildingData(
        key: String,
        isInstantiating: Boolean
    ) = viewModelScope.launch {
        // The task receives this ViewModel so it can read and update its state.
        prepareBuildingDataTask(key, this@SurveyorFragmentViewModel, isInstantiating)
    }

    fun prepareCommercialMasterData(){
        viewModelScope.launch {
            val userCount =  userRepository.getUserCount()
            // Assigned only when the coroutine finishes, so reads before that throw. Entries that
            // don't convert are dropped, and a missing count or dropdown gives an empty list.
            buildingTypeList =
                userCount?.dropdownItem?.mapNotNull { it.toBuildingTypeModel() } ?: emptyList()
        }
    }

    fun resetVisionFat(fatID: Long) = viewModelScope.launch {
        // Needs the survey type set first, or the lateinit read throws. The fat ID is narrowed
        // from Long to Int before deletion.
        surveyorLocalServiceRepository.deleteFatById(orderID.toString(), fatID.toInt(), currentUserSurveyType.type)
    }

    lateinit var mapLayerManager: MapLayerManager
    suspend fun saveFatDetails(
        fatId: String?,
        position: LatLng?,
        linkedMarker: List<LinkedMarker>? = emptyList(),
        isValidated: Boolean? = false,
        source: String? = null
    ) {
        // Requires setOrderID with a non-null value and setCurrentUserSurveyType first; a null
        // order ID throws NullPointerException here. The survey type string is passed both into
        // the entity and as the save key.
        surveyorLocalServiceRepository.saveOrUpdateFat(formData = createNewFatFormEntity(currentUserID.toString(), orderID!!, fatId, currentUserSurveyType.type,position, linkedMarker.orEmpty(), isValidated ?: false, source), surveyTypeString =  currentUserSurveyType.type)
    }
    
    fun saveMissingRoad(roadId: Int, roadPoints: List<LatLng>, laneId: Long?) = viewModelScope.launch(Dispatchers.IO) {
        saveMissingRoadTask(roadId, roadPoints, laneId)
    }

    var circleID: String? = null
    var buildingID: Long? = null
    var isShowUnSyncDataOnly: Boolean = false
    set(value) {
        field = value
        // Keeps the map options helper in step with the unsynced-only filter.
        mapOptionsHelper.unSyncedOnly = value
    }
    var isFinalSubmitClicked: Boolean = false

    lateinit var isSyncError: MutableLiveData
    var statusCode: String? = null
}
