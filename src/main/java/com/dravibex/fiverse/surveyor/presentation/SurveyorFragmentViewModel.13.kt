package com.dravibex.fiverse.surveyor.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.feature_polygon.data.local.enities.SubPolygonEntity
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepository
import com.dravibex.fiverse.surveyor.data.local.models.UnSyncedFormData
import com.dravibex.fiverse.surveyor.data.local.models.getCommercialBuildings
import com.dravibex.fiverse.surveyor.data.local.models.getHousingBuildings
import com.dravibex.fiverse.surveyor.data.local.models.getResidentialBuildings
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository
import com.dravibex.fiverse.surveyor.presentation.un_sync_surveyor.UnSyncSurveyItem
import com.dravibex.fiverse.utils.UploadImagesManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

@HiltViewModel
class SurveyorFragmentViewModel @Inject constructor(
    private val polygonRepository: PolygonRepository,
    private val surveyorLocalServiceRepository: SurveyorLocalServiceRepository,
) : ViewModel() {

    /*Order data*/

    var orderID: String? = null
        /**
         * The order data can only be changed through the setters below.
         */
        private set
    var statusCode: String? = null
        private set
    var currentUserID: Int? = null
        private set
    var subPolygonCoordinateMap: Map<Long, Set<LatLng>>? = null

    fun setOrderID(orderID: String) {
        this.orderID = orderID
    }

    fun setStatusCodeValue(statusCode: String?) {
        this.statusCode = statusCode
    }

    fun setCurrentUserId(userID: Int) {
        currentUserID = userID
    }


    /*surveyor views data*/
    val surveyorState = MutableStateFlow(Surveyor())
    val state: StateFlow<Surveyor> = surveyorState.asStateFlow()
    /**
     * Reading this before getUnSyncSurveyData has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var unSyncData: UnSyncedFormData

    val syncUnSyncedData = MutableLiveData<SyncUnSyncState>()

    val uploadJsonStatus = MutableLiveData<UploadJsonStatus>()

    @Inject
    lateinit var uploadImagesManager: UploadImagesManager

    val subPolygonDetailsState = MutableStateFlow(SubPolygonDetailsState())

    val subPolygonViewCollapseState = MutableStateFlow(SubPolygonViewCollapseState())

    val subPolygonViewExpandedState = MutableStateFlow(SubPolygonViewExpandedState())

    /**
     * update retries the block until its compare-and-set succeeds, so the block may run more than
     * once. It must only derive a new Surveyor from the one it receives.
     */
    fun updateSurveyor(updateBlock: Surveyor.() -> Surveyor) {
        surveyorState.update { state ->
            state.updateBlock()
        }
    }


    /**
     * Call this only after setOrderID and setCurrentUserId. toString() on an unset value passes
     * the text "null" instead of failing.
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
     * Unlike the other loaders, this does not switch dispatchers, so it runs on the caller's
     * context.
     */
    suspend fun getSubPolygonList(): List<SubPolygonEntity> =
        polygonRepository.getSubPolygonList(orderID ?: "")


    suspend fun getUnSyncSurveyData() = withContext(Dispatchers.IO) {
        // The order id must be numeric, because toInt() throws NumberFormatException on anything
        // else. An unset order id or user falls back to 0 instead of failing.
        val surveyType = orderID?.toInt() ?: 0
        val userID = currentUserID ?: 0

        // The result is cached in unSyncData as well as returned, so later reads see the latest
        // fetch.
        unSyncData = surveyorLocalServiceRepository.getUnSyncedFormData(
            orderId = surveyType,
            userId = userID,
            surveyTypeId = currentUserSurveyType.id
        )
        return@withContext unSyncData
    }

    // One item per entity type that has unsynced entries, paired with the total stored count of that type.
    suspend fun getUnSyncSurveyEntities() = withContext(Dispatchers.IO) {
        // The same order id, user and survey type filter both queries, so the unsynced and total
        // figures describe the same scope.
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

        val result = mutableListOf<UnSyncSurveyItem>()

        // Buildings appear as a single item once any of the three building lists has entries.
        // Empty or null lists count as 0 instead of hiding the item.
        if (!formAllUnSyncedData.buildings.getHousingBuildings()
                .isNullOrEmpty() || !formAllUnSyncedData.buildings.getCommercialBuildings()
                .isNullOrEmpty()
            || !formAllUnSyncedData.buildings.getResidentialBuildings().isNullOrEmpty()
        ) {
            val type = EntityType.BUILDING
            // For example, 2 commercial, 0 housing and 3 residential unsynced gives 5. The total
            // below adds up the same three categories, so the two figures stay comparable.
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


        // Roads combine the missing and userDriven lists. A null roads object counts as no
        // entries.
        if (!formAllUnSyncedData.roads?.missing.isNullOrEmpty() || !formAllUnSyncedData.roads?.userDriven.isNullOrEmpty()
        ) {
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

        // The remaining types share one pattern: they are listed only when non-empty, and the
        // stored total comes from the matching count field.
        if (!formAllUnSyncedData.fat.isNullOrEmpty()) {
            val type = EntityType.FAT
            val entitiesCount = formAllUnSyncedData.fat.size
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
            val entitiesCount = formAllUnSyncedData.laneSurvey.size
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
            val entitiesCount = formAllUnSyncedData.markers.size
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
            val type = EntityType.ODF
            val entitiesCount = formAllUnSyncedData.tentativeOdf.size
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
            val entitiesCount = formAllUnSyncedData.poles.size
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
            val entitiesCount = formAllUnSyncedData.otb.size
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
            val entitiesCount = formAllUnSyncedData.manhole.size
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
            val entitiesCount = formAllUnSyncedData.handhole.size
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
            val entitiesCount = formAllUnSyncedData.roadClosure.size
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
            val entitiesCount = formAllUnSyncedData.startEndPoint.size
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
            val entitiesCount = formAllUnSyncedData.housePin.size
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

}
