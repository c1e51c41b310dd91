package com.dravibex.fiverse.surveyor.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.core.enums.LayerType
import com.dravibex.fiverse.core.enums.SurveyCompletionStatus
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.surveyor.data.local.entities.AddMarkerFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.FatBoxEntity
import com.dravibex.fiverse.surveyor.data.local.entities.OtbEntity
import com.dravibex.fiverse.surveyor.data.local.entities.PoleEntity
import com.dravibex.fiverse.surveyor.data.local.entities.RoadClosureEntity
import com.dravibex.fiverse.surveyor.data.local.entities.StartEndPointEntity
import com.dravibex.fiverse.surveyor.data.local.entities.TentativeOdfEntity
import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorLocalServiceRepositoryImpl
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData

@HiltViewModel
class SurveyorFragmentViewModel @Inject constructor(
    val mapLayerManager: MapLayerManager,
    private val surveyorLocalServiceRepository: SurveyorLocalServiceRepository,
) :
    ViewModel() {

    private var currentSession: MutableLiveData? = null

    /**
     * Starts as NONE and can only be changed inside this class.
     */
    var currentUserSurveyType: SurveyType = SurveyType.NONE
        private set


    /**
     * Returns the launched Job, so a caller can join it to know when the insert has run. The
     * survey type is read from mapLayerManager when the coroutine starts.
     */
    fun addNewTentativeOdfInDB(odfId: Long, position: LatLng) = viewModelScope.launch {
        val newTentativeOdf = TentativeOdfEntity(
            entityId = odfId,
            status = if (position.latitude == 0.0 && position.longitude == 0.0) SurveyCompletionStatus.INCOMPLETE else SurveyCompletionStatus.COMPLETE,
            createdAt = System.currentTimeMillis(),
            surveyType = mapLayerManager.currentSurveyType,
            entityType = EntityType.TENTATIVE_ODF,
            longitude = position.longitude,
            latitude = position.latitude,
            title = odfId.toString(),
        )
        // The title is the id in decimal, e.g. 1024L becomes "1024".
        surveyorLocalServiceRepository.addNewMissingTentativeOdfInDB(newTentativeOdf)
    }

    fun addMissingPoleInDB(poleId: Long, position: LatLng) = viewModelScope.launch {
        val newMissingPole = PoleEntity(
            entityId = poleId,
            status = if (position.latitude == 0.0 && position.longitude == 0.0) SurveyCompletionStatus.INCOMPLETE else SurveyCompletionStatus.COMPLETE,
            createdAt = System.currentTimeMillis(),
            surveyType = mapLayerManager.currentSurveyType,
            entityType = EntityType.POLE,
            longitude = position.longitude,
            latitude = position.latitude,
            title = poleId.toString(),
            type = null,
        )
        surveyorLocalServiceRepository.addNewMissingPole(newMissingPole)
    }

    fun addMissingOtbInDB(otbId: Long, position: LatLng) = viewModelScope.launch {
        val newMissingOtb = OtbEntity(
            entityId = otbId,
            status = if (position.latitude == 0.0 && position.longitude == 0.0) SurveyCompletionStatus.INCOMPLETE else SurveyCompletionStatus.COMPLETE,
            createdAt = System.currentTimeMillis(),
            entityType = EntityType.OTB,
            surveyType = mapLayerManager.currentSurveyType,
            longitude = position.longitude,
            latitude = position.latitude,
            title = otbId.toString()
        )
        surveyorLocalServiceRepository.addNewMissingOtb(newMissingOtb)
    }

    fun addNewMissingFatBox(fatId: Long, position: LatLng) = viewModelScope.launch {
        val newMissingFatBox = FatBoxEntity(
            entityId = fatId,
            status = if (position.latitude == 0.0 && position.longitude == 0.0) SurveyCompletionStatus.INCOMPLETE else SurveyCompletionStatus.COMPLETE,
            createdAt = System.currentTimeMillis(),
            entityType = EntityType.FAT_BOX,
            surveyType = mapLayerManager.currentSurveyType,
            longitude = position.longitude,
            latitude = position.latitude,
            title = fatId.toString()
        )
        surveyorLocalServiceRepository.addNewMissingFatBox(newMissingFatBox)
    }

    fun addMissingRoadClosureInDB(roadClosureId: Long, position: LatLng) = viewModelScope.launch {
        // A road closure is stored without coordinates (latLngs is null). The position only
        // decides its status.
        val newMissingPole = RoadClosureEntity(
            entityId = roadClosureId,
            status = if (position.latitude == 0.0 && position.longitude == 0.0) SurveyCompletionStatus.INCOMPLETE else SurveyCompletionStatus.COMPLETE,
            createdAt = System.currentTimeMillis(),
            surveyType = mapLayerManager.currentSurveyType,
            entityType = EntityType.ROAD_CLOSURE,
            title = roadClosureId.toString(),
            closureType = null,
            latLngs = null
        )
        surveyorLocalServiceRepository.addNewMissingRoadClosure(newMissingPole)
    }

    fun checkForSurveyorCreatedData() {
        viewModelScope.launch {
            // Argument 2 is paired with the planning layers below and 1 with the data collection
            // (MARKETING) layers. Both lookups finish before any filter is added.
            val hasPlanningCreatedData =
                isSurveyDataExists(2)
            val hasDataCollectionCreatedData =
                isSurveyDataExists(1)

            // LANE_SURVEY is left out here. It is added on its own, and only for MARKETING.
            val relevantEntityTypes: Set<EntityType> = setOf(
                EntityType.ROAD,
                EntityType.BUILDING,
                EntityType.START_END_POINT,
                EntityType.HOUSE_PIN,
                EntityType.ROAD_CLOSURE
            )

            // Survey type ordinals 1 and 2 restore the data collection and planning layers directly
            val surveyTypeOrdinal = currentUserSurveyType.ordinal
            if (surveyTypeOrdinal == 1) {
                // VISION is always added for the survey type. USER_DRIVEN and MISSING follow only
                // when user-created data exists.
                addAndHandleFilters(SurveyType.MARKETING, LayerType.VISION, relevantEntityTypes)
                if (hasDataCollectionCreatedData) {
                    addAndHandleFilters(SurveyType.MARKETING, LayerType.USER_DRIVEN, relevantEntityTypes)
                    addAndHandleFilters(SurveyType.MARKETING, LayerType.MISSING, relevantEntityTypes)
                    // The lane survey filter is added one second after the other layers. If the
                    // ViewModel is cleared during this delay, the coroutine is cancelled and the
                    // lane survey layer is never added.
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

    fun addRoadMarkerFormInDB(entity: AddMarkerFormEntity) {
        // Fire-and-forget: the insert runs on Dispatchers.IO and the caller gets no signal when it
        // finishes.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                surveyorLocalServiceRepository.insertAddMarkerForm(entity)
            }
        }
    }

    /**
     * The repository must be the SurveyorLocalServiceRepositoryImpl, or this cast throws
     * ClassCastException. The layer refresh below runs only after the insert returns.
     */
    suspend fun addStartEndPointInDB(startEndPointEntity: StartEndPointEntity) {
        (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao.insertStartEndPoint(
            startEndPointEntity
        )
        // The key has the form "<entity>_<layer>_<survey>" from getKey(). It uses
        // currentUserSurveyType, while the other inserts use mapLayerManager.currentSurveyType. If
        // no layer has that key, nothing is refreshed.
        val startEndPointLayer = mapLayerManager.findMapLayerItem(
            "${EntityType.START_END_POINT.getKey()}_${LayerType.MISSING.getKey()}_${currentUserSurveyType.getKey()}"
        )

        startEndPointLayer?.let {
            onMapLayerStateChange(it, true)
        }

    }

    fun checkSessionValidity(): MutableLiveData? = currentSession


}
