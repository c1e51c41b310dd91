package com.dravibex.fiverse.surveyor.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.model.LatLngBounds
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.core.enums.SurveyorSession
import com.dravibex.fiverse.feature_polygon.data.repositoryimpl.PolygonRepositoryImpl
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepository
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon.SubPolygonDetailsState
import com.dravibex.fiverse.surveyor.data.local.entities.VisionBuilding
import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorLocalServiceRepositoryImpl
import com.dravibex.fiverse.surveyor.domain.model.VisionLayerFetchOptions
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository
import com.dravibex.fiverse.surveyor.domain.use_case_states.SurveyorUseCaseStates
import com.dravibex.fiverse.utils.ResponseState

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import timber.log.Timber

// Loads the sub-polygon data and the vision layer data, and fetches the user-driven and vision
// buildings within the polygon bounds.
@HiltViewModel
class SurveyorFragmentViewModel @Inject constructor(private val surveyorUseCaseStates: SurveyorUseCaseStates, private val surveyorLocalServiceRepository: SurveyorLocalServiceRepository, private val polygonRepository: PolygonRepository) : ViewModel() {

    private val _subPolygonDetailsState = MutableStateFlow(SubPolygonDetailsState())
    /**
     * Each call launches a separate collector that lives until viewModelScope is cancelled.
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
                            error = it.message ?: "Something went wrong",
                            errorCode = it.code.toString()
                        )
                    )
                }

                is ResponseState.Success -> {
                    // A Success without data emits a null list and syncs nothing.
                    val subPolygonDetails = it.data?.data?.subPolygonDetails

                    // Sync the sub-polygon details with the local database before updating the state
                    subPolygonDetails?.forEach { subPolygonDetail ->
                        subPolygonDetail.subPolygonId?.toLong()?.let { subPolygonId ->
                            val name = subPolygonDetail.name
                            val remarks = subPolygonDetail.remark
                            val subPolygonEntity = (polygonRepository as PolygonRepositoryImpl).polygonDao
                                .getSubPolygonEntity(orderID ?: "", subPolygonId)
                            // Entries with a null or empty name are not written locally, but they
                            // still appear in the emitted state.
                            if (!name.isNullOrEmpty()){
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
    var orderID: String? = null

    /**
     * Each call starts a new collector in viewModelScope. The same z is used to fetch, to save and
     * to check the status.
     */
    private fun getVisionData(z: String) {
        // performSurvey must be set before this call, or the non-null assertion throws.
        val visionLayerFlow = surveyorUseCaseStates.visionLayerUseCase(orderID = z,
            visionLayerFetchOptions = VisionLayerFetchOptions(performSurvey = performSurvey!!))
        visionLayerFlow.onEach { response ->
            when(response) {
                is ResponseState.Success -> {
                    response.data?.data?.let {
                        currentUserID
                        surveyorLocalServiceRepository.saveVisionData(it,z)
                    }
                }

                is ResponseState.Error -> {
                    // Only a 401 code moves the session to LOGOUT. Any other error is dropped
                    // without a state change.
                    if (response.code == "401") {
                        currentSession.j(SurveyorSession.LOGOUT)
                    }
                    // Error ends this emission here, so the status check and the sync below run
                    // only after a successful save.
                    return@onEach
                }

                is ResponseState.Loading -> {
                    // Loading emissions are ignored, so nothing is checked until a Success or
                    // Error arrives.
                    return@onEach
                }
            }
            // Together with the timestamp after the status lookup, the difference gives its
            // duration in milliseconds.
            Timber.tag("Time diff1:")
            Timber.d(System.currentTimeMillis().toString())
            val session =
                withContext(Dispatchers.IO){
                    visionDataStatus(z)
                }
            Timber.tag("Time diff4:")
            Timber.d(System.currentTimeMillis().toString())
            // Only a SYNCED status triggers fetchSyncData. Any other status leaves the saved data
            // as is.
            if (session == SurveyorSession.SYNCED){
                fetchSyncData()
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Returns the stored buildings of this survey type inside kmlPolygonBounds, or null while the
     * bounds are unset.
     */
    private suspend fun getVisionBuildings(surveyType: SurveyType): List<VisionBuilding>? {
        val minLatitude = kmlPolygonBounds?.southwest?.latitude
        val minLongitude = kmlPolygonBounds?.southwest?.longitude
        val maxLatitude = kmlPolygonBounds?.northeast?.latitude
        val maxLongitude = kmlPolygonBounds?.northeast?.longitude
        // A null orderID is queried as order "0".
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
            // Null, not an empty list, so callers can tell unknown bounds apart from an area with
            // no buildings.
            null
        }
        return buildings?.toMutableList()
    }

    /**
     * Stays null until assigned, and both building queries depend on it.
     */
    private var kmlPolygonBounds : LatLngBounds?=null


    private suspend fun getUserDrivenBuildingsBasedOnBounds(surveyType: SurveyType): List<VisionBuilding>? {
        // Unlike getVisionBuildings, this passes the bounds through even when they are null.
        // getUserID(surveyType) and orderID must be non-null here, or the call throws.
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

    private val currentSession = MutableLiveData<SurveyorSession>()

    private var performSurvey:Boolean?=null
}
