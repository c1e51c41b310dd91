package com.dravibex.fiverse.surveyor.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLngBounds
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.core.enums.SurveyorSession
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonScreenState
import com.dravibex.fiverse.feature_polygon.services.location_service.LocationService
import com.dravibex.fiverse.surveyor.data.local.entities.VisionFat
import com.dravibex.fiverse.surveyor.data.local.entities.VisionOdf
import com.dravibex.fiverse.surveyor.data.local.entities.VisionOlt
import com.dravibex.fiverse.surveyor.data.local.entities.VisionRoad
import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorLocalServiceRepositoryImpl
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData

@HiltViewModel
class SurveyorFragmentViewModel @Inject constructor(
    private val surveyorLocalServiceRepository: SurveyorLocalServiceRepository,
    private val _state: MutableStateFlow<CreatePolygonScreenState>,
) : ViewModel() {
    private lateinit var currentSession: MutableLiveData<SurveyorSession>
    var orderID: String? = null
    var currentUserID: Int? = null
    private var kmlPolygonBounds: LatLngBounds? = null
    private var isVisionLocalDataSynchronized = false

    private suspend fun getVisionFats(surveyType: SurveyType): List<VisionFat>? {
        val southwestLatitude = kmlPolygonBounds?.southwest?.latitude
        val southwestLongitude = kmlPolygonBounds?.southwest?.longitude
        val northeastLatitude = kmlPolygonBounds?.northeast?.latitude
        val northeastLongitude = kmlPolygonBounds?.northeast?.longitude
        // A null orderID is sent to the query as "0".
        val orderId = orderID ?: "0"
        val surveyTypeId = surveyType.id
        // The cast throws ClassCastException if any other SurveyorLocalServiceRepository
        // implementation is injected, because the DAO is reached through the concrete class.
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
            // With any corner of the bounds unknown, the result is null rather than an empty list,
            // so callers can tell "not queried" from "nothing found".
            null
        }
        return visionFats?.toList()
    }

    private suspend fun getVisionODFsBasedOnBounds(surveyType: SurveyType): List<VisionOdf>? {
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

    private suspend fun getVisionOLTs(surveyType: SurveyType): List<VisionOlt>? {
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

    private suspend fun getVisionRoads(surveyType: SurveyType): List<VisionRoad>? {
        // Unlike FATs, ODFs and OLTs, roads are filtered only by order and survey type, not by the
        // polygon bounds.
        return (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao.getVisionRoads(
            orderID ?: "0",
            surveyType.id
        )?.toMutableList()
    }

    private fun handleLayer(
        layerItem: MapLayerItem?,
        isSelected: Boolean,
        plotAction: () -> Unit,
        updateStateAction: () -> Unit
    ) {
        // Selecting only plots. Deselecting updates the controller when layerItem is non-null, and
        // always applies the state update.
        when (isSelected) {
            true -> plotAction()

            false -> {
                layerItem?.let {
                    updateDataInController(layerItem)
                }
                updateStateAction()
            }
        }
    }
    // ==================== MOCK TOOL HELPERS ====================

    private fun handleMockToolStatus(isEnabled: Boolean) {
        // The mock toolbar and config button show only while the tool is disabled. The play button
        // shows only while it is enabled.
        _state.update { currentState ->
            currentState.copy(
                isMockToolbarVisible = !isEnabled,
                isConfigButtonVisible = !isEnabled,
                isPlayButtonVisible = isEnabled
            )
        }
        LocationService.isTracking.j(isEnabled)
    }
    // ==================== LAYER LIFECYCLE METHODS ====================

    private fun handleUserDrivenLaneSurveyRoad(
        layerItem: MapLayerItem,
        isSelected: Boolean,
    ) {
        // The layer change runs on the IO dispatcher, so it stays off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            onMapLayerStateChange(layerItem, isSelected)
        }
    }

    private fun isOrderExist() {
        viewModelScope.launch {
            // A null orderID or currentUserID is sent as 0. A non-numeric orderID throws
            // NumberFormatException from toInt().
            isVisionLocalDataSynchronized =
                (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao.isOrderIdExist(
                    orderID?.toInt() ?: 0,
                    currentUserID ?: 0
                )
            // Data already stored for this order and user is read locally. Otherwise the session
            // is marked SYNCING before the vision data is requested.
            if (isVisionLocalDataSynchronized) {
                fetchSyncData()
            } else {
                // currentSession is lateinit, so it must be assigned before this runs or access
                // throws UninitializedPropertyAccessException.
                currentSession.j(SurveyorSession.SYNCING)
                // orderID must be non-null here, since !! throws NullPointerException otherwise.
                getVisionData(orderID!!)
            }
        }
    }
}
