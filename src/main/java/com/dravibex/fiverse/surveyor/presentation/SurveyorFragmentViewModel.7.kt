package com.dravibex.fiverse.surveyor.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.core.enums.LayerType
import com.dravibex.fiverse.core.enums.PolygonType
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.core.utils.RoadDimens
import com.dravibex.fiverse.core.utils.SurveyorMapOptionsHelper
import com.dravibex.fiverse.feature_map_filters.presentation.ui.MapLayerManager
import com.dravibex.fiverse.feature_polygon.data.local.enities.createNewSubPolygonEntity
import com.dravibex.fiverse.feature_polygon.data.repositoryimpl.PolygonRepositoryImpl
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepository
import com.dravibex.fiverse.surveyor.data.local.entities.AddPolygonBlock
import com.dravibex.fiverse.surveyor.data.local.entities.LatLongEntity
import com.dravibex.fiverse.surveyor.data.remote.response.DataValidation
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository
import com.dravibex.fiverse.surveyor.domain.use_case_states.SurveyorUseCaseStates
import com.dravibex.fiverse.utils.ResponseState
import android.content.Context
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class SurveyorFragmentViewModel @Inject constructor(
    private val surveyorUseCaseStates: SurveyorUseCaseStates,
    private val surveyorLocalServiceRepository: SurveyorLocalServiceRepository,
    private val polygonRepository: PolygonRepository,
    private val mapOptionsHelper: SurveyorMapOptionsHelper
) : ViewModel() {

    var currentUserID: Int? = null
    var orderID: String? = null
    private var statusCode: String? = null
    private var currentUserSurveyType: SurveyType = SurveyType.DEFAULT

    private val onDefaultFilterChangeListener = MutableSharedFlow<List<MapLayerItem>>()

    private suspend fun saveSubPolygonOrder(
        orderId: String,
        subPolygonId: Long,
        name: String,
        remarks: String,
        isSynced: Boolean? = null
    ) {

        // A null isSynced is stored as false. The insert below requires polygonRepository to be a
        // PolygonRepositoryImpl, or the cast throws ClassCastException.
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


    private var dottedLineWidthInMtr: Double = 0.0
    private var doubleLineWidthInMtr: Double = 0.0

    private val _uploadJsonStatus = MutableLiveData<ResponseState<String>>()

    internal var validations: List<DataValidation> = emptyList()

    internal fun setupMapOptions() {
        dottedLineWidthInMtr = getMasterDataValidation("DSLNCG", 10.0).first
        doubleLineWidthInMtr = getMasterDataValidation("DBLNCG", defaultValue = 20.0).first
        mapOptionsHelper.dottedLineWidthInMtr = dottedLineWidthInMtr.toDouble()
        mapOptionsHelper.doubleLineWidthInMtr = doubleLineWidthInMtr.toDouble()
    }

    /**
     * This reads validations, so it must run after they are assigned. Otherwise an empty map is
     * passed on.
     */
    internal fun setupRoadDimens() {
        try {
            // Only entries whose value, before its first underscore, starts with "Dimnsn" are
            // kept. The full value becomes the key and the validation is parsed as a Float, so
            // "Dimnsn_X" with "3.5" gives "Dimnsn_X" to 3.5f. A later duplicate key replaces an
            // earlier one. A null value or validation exits the whole function through the inline
            // lambda, so no dimensions are updated.
            val dimens = validations
                .filter { validation -> validation.value?.split("_")?.first()?.startsWith("Dimnsn") == true }
                .associate { validation -> (validation.value ?: return) to (validation.validation ?: return).toFloat() }

            Timber.tag("setupRoadDimens")
            Timber.e("setupRoadDimens: $dimens")
            RoadDimens.updateDimens(dimens)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun submitVisionJson() {
        val userId = currentUserID
        val orderId = orderID
        // These local copies let the null check below smart-cast. The Success branch reads the
        // properties again rather than these copies.
        val statusCode = statusCode

        // All three must be set, or nothing is submitted and only a log line is written.
        if (userId == null || orderId == null || statusCode == null) {
            Timber.e("submitVisionJson Some data is null: userId: $currentUserID, orderId: $orderID, statusCode: $statusCode")
            return
        }
        val submitVisionJsonFlow = surveyorUseCaseStates.submitJsonUseCase.execute(
            orderType = currentUserSurveyType.orderType,
            orderId = orderId,
            userId = userId.toLong()
        )

        submitVisionJsonFlow.onEach { responseState ->
            when (responseState) {
                is ResponseState.Error -> {
                    // toString turns a null message or code into the text "null".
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
                    // Local lat/long rows are removed only after the server reports success, and
                    // before the success status is posted.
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

    private fun syncUnSyncedUserDrivenData(context: Context, isManualCall: Boolean) {
        surveyorUseCaseStates.syncUserDrivenDataUseCase(
            orderId = Integer.parseInt(orderID!!),
            userId = currentUserID!!,
            orderType = currentUserSurveyType.orderType
        ).onEach {
            syncUnSyncedUserDrivenDataWork(it, isManualCall, context)
        }.launchIn(viewModelScope)
    }

    internal fun syncLocalImage(context: Context, onComplete: (Boolean) -> Unit = { _ -> }) {
        Timber.d("LocalImageSyncTimer")
        viewModelScope.launch {
            syncLocalImageWork(context, onComplete)
        }
    }

    private var isFinalSubmitClicked = false
    /**
     * The flag is set before syncing starts. The JSON is submitted only from the image sync
     * completion callback.
     */
    internal fun syncLocalImageOnFinalSubmit(context: Context) {
        isFinalSubmitClicked = true
        syncImagesOnButtonClick(context) {
            submitVisionJson()
        }
    }

    private suspend fun updateSurveyorMetaData() {
        // The metadata write runs on the IO dispatcher. A missing order or user is written as "0"
        // or 0.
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

    lateinit var mapLayerManager: MapLayerManager

    suspend fun addAndHandleFilters(
        surveyType: SurveyType,
        layerType: LayerType,
        relevantEntities: Set<EntityType>
    ) {

        // Calling this before mapLayerManager is assigned only logs; no filters are emitted.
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
        // With no buffer, emit suspends until every current collector takes the list. If nothing
        // is collecting, the list is dropped.
        onDefaultFilterChangeListener.emit(filteredItems)
        // The caller stays suspended 100 ms after each emission.
        delay(100)
    }

    fun addBuildingInVision(points: List<LatLng>, id: Long): Job? {
        try {
            // The catch below covers only launching the coroutine. Failures inside the block are
            // not caught there, and null is returned only if launch itself throws.
            return viewModelScope.launch(Dispatchers.IO) {
                // Every point gets the same id, and the order of points is kept.
                val latLng =
                    (points.asFlow().map { pair -> LatLongEntity(id, pair) }).toList().toMutableList()

                surveyorLocalServiceRepository.apply {
                    insertThis(
                        latLng
                    )
                    // The block name and the timestamp come from separate clock reads, so they may
                    // differ by a few milliseconds. A missing order becomes "" and a missing user
                    // becomes 0.
                    insertAddPolygonBlock(
                        AddPolygonBlock(
                            id,
                            "addBlock_${
                                System.currentTimeMillis()
                            }", PolygonType.BUILDING,
                            orderID ?: "", currentUserID ?: 0,
                            System.currentTimeMillis(), "0", "0"
                        )
                    )
                }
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
            addLineInDBWork(latLngStart, latLngEnd, roadID, isStartNode, isEndNode, snapToRoad)
        }
    }

    fun addMissingHandholeInDB(handholeId: Long, position: LatLng): Job {
        return viewModelScope.launch {
            addMissingHandholeInDBWork(handholeId, position)
        }
    }

    fun addMissingHousePinInDB(housePinId: Long, position: LatLng): Job {
        return viewModelScope.launch {
            addMissingHousePinInDBWork(housePinId, position)
        }
    }

    fun addMissingManholeInDB(manholeId: Long, position: LatLng): Job {
        return viewModelScope.launch {
            addMissingManholeInDBWork(manholeId, position)
        }
    }

    private fun updateSubPolygonDetails(
        orderId: String,
        subPolygonId: Long,
        name: String,
        remarks: String
    ) {
        (polygonRepository as PolygonRepositoryImpl).apply {
            // The remarks are passed as the count argument.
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
}
