package com.dravibex.fiverse.surveyor.presentation



import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.model.LatLngBounds
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.core.enums.SurveyorSession
import com.dravibex.fiverse.surveyor.data.local.entities.VisionBuilding
import com.dravibex.fiverse.surveyor.data.local.entities.VisionFat
import com.dravibex.fiverse.surveyor.data.local.models.CurrentSessionUserID
import com.dravibex.fiverse.surveyor.data.remote.response.SnappedCoordinates
import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorLocalServiceRepositoryImpl
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.surveyor.domain.model.VisionLayerFetchOptions
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository
import com.dravibex.fiverse.surveyor.domain.use_case_states.SurveyorUseCaseStates
import com.dravibex.fiverse.surveyor.presentation.states.SurveyorState
import com.dravibex.fiverse.utils.ResponseState

import dagger.hilt.android.lifecycle.HiltViewModel

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

@HiltViewModel
class SurveyorFragmentViewModel @Inject constructor(
    private val surveyorUseCaseStates: SurveyorUseCaseStates,
    val surveyorLocalServiceRepository: SurveyorLocalServiceRepository
) : ViewModel() {

    var performSurvey: Boolean? = null
    var orderID: String? = null
    private var kmlPolygonBounds: LatLngBounds? = null

    private lateinit var currentSession: MutableLiveData<SurveyorSession?>

    private var isVisionLocalDataSynchronized = false

    internal val _surveyorState: MutableSharedFlow<SurveyorState>
    private val _snappedToRoadState: MutableSharedFlow<SnappedCoordinates?>
    private val state: MutableStateFlow<ResponseState<String>?>

    private var currentSessionUserID: CurrentSessionUserID? = null

    /**
     * Emits a fresh state naming every vision layer with the planning survey type, so observers
     * act on all seven layers at once and every other field takes its default.
     */
    private fun clearVisionData() {
        viewModelScope.launch {
                _surveyorState.emit(
                    SurveyorState(
                        layerTransactionsList = setOf(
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
     * Matching is by substring, so a key also hits longer names that contain it, while the "/key/"
     * test only matches a whole directory name. A failed delete is only printed and never thrown,
     * so the remaining paths are still tried.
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
     * Only the one layer from the item is listed; the other state fields fall back to their
     * defaults.
     */
    suspend fun emitSurveyorState(layerItem: MapLayerItem, isFilterEnabled: Boolean) {
        _surveyorState.emit(
            SurveyorState(
                surveyType = layerItem.surveyType,
                layerTransactionsList = setOf(layerItem.findLayerTransaction()),
                isFilterEnabled = isFilterEnabled,
            )
        )
    }

    suspend fun fetchMissingLayerBuildings(surveyType: SurveyType): List<VisionBuilding>? {
        val southwestLatitude = kmlPolygonBounds?.southwest?.latitude
        val southwestLongitude = kmlPolygonBounds?.southwest?.longitude
        val northeastLatitude = kmlPolygonBounds?.northeast?.latitude
        val northeastLongitude = kmlPolygonBounds?.northeast?.longitude
        // The user and order IDs are asserted before the bounds check, so a missing one throws
        // even when the bounds are unknown.
        val userId = getUserID(surveyType)!!
        val orderId = orderID!!
        val planningOrSiteSurvey = surveyType.typeId()
        // This cast throws if a different repository implementation is injected.
        val repository = surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl
        // Nothing is read until all corners of the KML polygon bounds are known
        return if (southwestLatitude != null && southwestLongitude != null &&
            northeastLatitude != null && northeastLongitude != null
        ) {
            // The bounds only decide whether to read; the query itself filters by user, survey
            // type id and order, not by area.
            repository.surveyorLocalServiceDao.getVisionBuildings(userId, planningOrSiteSurvey, orderId)
        } else {
            null
        }
    }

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

    private fun fetchSyncData() {
        // performSurvey and orderID must be set first, and orderID must parse as a decimal Int, or
        // this call throws.
        val params = VisionLayerFetchOptions(
            shouldForceFetch = performSurvey!!,
        )
        surveyorUseCaseStates.fetchUserDrivenDataUseCase.fetch(
            projectId = Integer.parseInt(orderID!!),
            options = params
        ).onEach { result ->
            when (result) {
                is ResponseState.Loading -> { }

                is ResponseState.Success -> {
                    currentSessionUserID = result.data
                    Timber.i("CurrentSessionUserIDs: $currentSessionUserID")
                    // currentSession is lateinit and must be assigned before any result arrives.
                    currentSession.j(SurveyorSession.SYNCED)
                    isVisionLocalDataSynchronized = true
                }

                is ResponseState.Error -> {
                    // Only a "401" code ends the session. Any other error still counts as synced,
                    // so the screen proceeds with the local data already present.
                    if (result.code == "401") {
                        currentSession.j(SurveyorSession.LOGOUT)
                    } else {
                        currentSession.j(SurveyorSession.SYNCED)
                        isVisionLocalDataSynchronized = true
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun getSnappedToRoadPoints(path: String, isPaused: Boolean) {
        Timber.i("inside SnappedToRoad $path path Is Empty")
        surveyorUseCaseStates.getSnappedToRoadPointsUseCase.execute(path, isPaused).onEach { result ->
            when (result) {
                is ResponseState.Loading -> {
                    Timber.d("SnappedToRoadPoints Loading Case")
                    Timber.i("result.toString()")
                }
                is ResponseState.Error -> {
                    // Error results also push their data, which can be null, so observers may see
                    // the snapped value cleared. Loading pushes nothing and leaves the last value
                    // in place.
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

}
