package com.dravibex.fiverse.surveyor.presentation

import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonScreenState
import com.dravibex.fiverse.feature_polygon.services.location_service.LocationService
import com.dravibex.fiverse.surveyor.data.local.entities.LinkedMarker
import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorLocalServiceRepositoryImpl
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@Suppress("NAME_SHADOWING")
@HiltViewModel
class SurveyorFragmentViewModel @Inject constructor(
    private val surveyorLocalServiceRepository: SurveyorLocalServiceRepository
) : ViewModel() {
    /**
     * Must be assigned before updateLocalImageEntity or updateLocationForLinkedFat runs. Reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var currentUserSurveyType: SurveyType
    private var currentUserID: Int? = null
    private var orderID: String? = null

    private val _state = MutableStateFlow(CreatePolygonScreenState())

    suspend fun updateLocalImageEntity(entityId: Long, entityTypeId: Int?) {
        // A null or unlisted entityTypeId matches no branch, so nothing is looked up or processed.
        when (entityTypeId) {
            // Building forms: residential first, then commercial, then housing
            2 -> {
                // Each lookup casts the injected repository to SurveyorLocalServiceRepositoryImpl
                // to reach its DAO. Any other implementation throws ClassCastException here.
                val entity = (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl)
                    .surveyorLocalServiceDao.getResidentialBuildingFormEntity(
                        entityId,
                        orderID?.toInt() ?: 0,
                        currentUserID ?: 0,
                        currentUserSurveyType.typeId()
                    )?.imagesEntityList

                // The first building form with a non-empty image list wins. A null or empty list
                // falls through to the next form type.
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
                            // None of the three building forms has images, so nothing is
                            // processed.
                            return
                        }
                    }
                }
            }
            // Pole
            5 -> {
                Timber.e("Processing pole images for entityId: $entityId")
                // The non-building lookups take string ids. A null currentUserID is written by the
                // template as "null", and a null orderID becomes "0".
                val entity = (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl)
                    .surveyorLocalServiceDao.getPoleFormEntity(
                        "$currentUserID",
                        orderID ?: "0",
                        "$entityId",
                        currentUserSurveyType.typeId()
                    )?.imagesEntityList
                // Unlike the building branch, this passes the list on even when it is null or
                // empty.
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


    suspend fun updateLocationForLinkedFat(
        fatId: String?,
        position: LatLng?,
        linkedMarker: List<LinkedMarker>?,
        isValidated: Boolean
    ) {
        // Serialised as "lat,lng", for example LatLng(28.6, 77.2) becomes "28.6,77.2". A null
        // position stays null.
        val positionText = position?.let { "${it.latitude},${it.longitude}" }
        // These fallbacks (-1 and an empty order id) differ from the 0 and "0" used by
        // updateLocalImageEntity.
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

    fun updateManholeMarkerLocation(manholeId: String, position: LatLng) = viewModelScope.launch {
    }

    fun updateOdfMarkerLocation(odfId: String, position: LatLng) = viewModelScope.launch {
    }

    fun updateOltMarkerLocation(oltId: String, position: LatLng) = viewModelScope.launch {
    }

    fun updateOtbMarkerLocation(otbId: String, position: LatLng) = viewModelScope.launch {
    }

    fun updatePlaybackData(newIndex: Int, newInterval: Long) {
        Timber.d("updatePlaybackData PlaybackDataChanged: newIndex=$newIndex, newInterval=$newInterval ")
        val curPolygon =
            LocationService.polygons[newIndex]
        val currentPolygonIndex = newIndex

        val nullLastPlayedCoordinateIndex =
            LocationService.lastPlayedIndicesOfPolygons[currentPolygonIndex]
        // With no recorded index, this returns before the location or state changes, so the new
        // interval and polygon index are dropped.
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
        // This replaces the shared LocationService location, so every reader of currentLocation
        // sees the move, not just this screen.
        LocationService.currentLocation = location

        // update applies the copy atomically, so concurrent updates to other state fields are
        // kept.
        _state.update { currentState ->
            currentState.copy(
                playbackInterval = newInterval,
                currentPlayingPolygonIndex = newIndex
            )
        }
    }

    fun updatePoleLocation(poleId: String, position: LatLng) = viewModelScope.launch {
    }

    fun updateRoadClosureMarkerLocation(roadClosureId: String, position: LatLng) = viewModelScope.launch {
    }

    fun updateStartEndPoint(type: String, updateLatLng: LatLng) = viewModelScope.launch {
    }

    fun updateUserMarkerLocation(userMarkerId: String, position: LatLng) = viewModelScope.launch {
    }

    fun updateVisionRoad(roadID: Int, isTraversed: Boolean) {
        viewModelScope.launch {
        }
    }

}
