/*
 * Backs a commercial building survey form. prepareCommercialMasterData runs first: it stores the
 * building and order ids, builds the dropdown lists from the user's dropdown items and the stored
 * building metadata, and publishes them in commercialCoreDataState. It then looks up the saved
 * form and emits it through commercialBuildingState. Because fetchLatestImages, getNameTypes and
 * updateCommercialBuildingImages read the stored ids and cached buildings, they assume that setup
 * has already run. Saves, deletes and image updates go straight to SurveyorLocalServiceRepository.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.commercial

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository
import com.dravibex.fiverse.surveyor.data.local.entities.CommercialBuildingFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.data.local.entities.VisionBuilding
import com.dravibex.fiverse.surveyor.domain.model.PlaceTypeModel
import com.dravibex.fiverse.surveyor.domain.model.toBuildingTypeModel
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository
import com.dravibex.fiverse.surveyor.presentation.form_pictures.FormPicturesFragment
import com.dravibex.fiverse.surveyor.presentation.states.CommercialBuildingState
import com.dravibex.fiverse.utils.normalizeSpaces
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class CommercialBuildingViewModel @Inject constructor(
    private val surveyorLocalServiceRepository: SurveyorLocalServiceRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Replaced as a whole by each fetchLatestImages call rather than appended to.
     */
    var imagesEntityList: MutableList<LocalImageEntity> = mutableListOf()
    /**
     * Created with no replay, so a form state emitted while nothing is collecting is lost and is
     * not delivered to later collectors.
     */
    private val _commercialBuildingState =
        MutableSharedFlow<CommercialBuildingState>()
    val commercialBuildingState: SharedFlow<CommercialBuildingState> =
        _commercialBuildingState.asSharedFlow()

    /**
     * Starts with empty lists, a fixed two-item Yes/No list, an empty string and zero until
     * prepareCommercialMasterData and the form lookup fill it in.
     */
    private val _commercialCoreDataState = MutableStateFlow(
        CommercialCoreDataState(
            emptyList(),
            emptyList(),
            emptyList(),
            listOf("Yes", "No"),
            "",
            0,
            emptyList()
        )
    )
    val commercialCoreDataState: StateFlow<CommercialCoreDataState> =
        _commercialCoreDataState.asStateFlow()

    /**
     * Null until the form lookup finishes, then false when no saved form exists and true when one
     * was found.
     */
    private val _isEntityIdCreatedState = MutableStateFlow<Boolean?>(null)
    val isEntityIdCreatedState: StateFlow<Boolean?> = _isEntityIdCreatedState.asStateFlow()
    var orderId: String = ""
    var buildingId: Long? = null
    /**
     * Cache read by getNameTypes. It is replaced only when the repository returns a non-null list.
     */
    private var allBuildings: List<VisionBuilding>? = mutableListOf()
    var isEditMode: Boolean = false
    var isSurveyor: Boolean = false

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var formPicturesFragment: FormPicturesFragment

    /**
     * Private and called only at the end of prepareCommercialMasterData, after the dropdown state
     * is set. orderID.toInt() throws NumberFormatException for a non-numeric order id.
     */
    private fun getCommercialBuildingData(buildingID: Long, orderID: String, userID: Int, surveyTypeId: Int) {
        viewModelScope.launch {
            val result =
                surveyorLocalServiceRepository.getCommercialBuildingFormLatestEntity(
                    buildingID,
                    orderID.toInt(),
                    userID,
                    surveyTypeId
                )

            // A null result and an empty result are treated alike: the form is emitted as blank
            // with no images.
            if (result.isNullOrEmpty()) {
                _commercialBuildingState.emit(
                    CommercialBuildingState(
                        commercialBuildingFormEntity = null,
                        imagesEntityList = emptyList(),
                        createAtTimeMillis = null,
                        updateAtTimeMills = null
                    )
                )
                _isEntityIdCreatedState.value = false
            } else result.first().let {
                _commercialBuildingState.emit(
                    CommercialBuildingState(
                        commercialBuildingFormEntity = it,
                        imagesEntityList = it.imagesEntityList,
                        createAtTimeMillis = it.createAtTimeMillis,
                        updateAtTimeMills = it.currentTimeMillis
                    )
                )

                // A null remarks list becomes an empty list, so the UI always gets a list.
                _commercialCoreDataState.update { current ->
                    current.copy(
                        remark = it.remarks ?: emptyList()
                    )
                }
                _isEntityIdCreatedState.value = true
            }
        }
    }

    /**
     * A null entity is ignored and no coroutine is launched.
     */
    fun deleteCommercialBuildingData(entity: CommercialBuildingFormEntity?) {
        entity?.let { e ->
            viewModelScope.launch {
                surveyorLocalServiceRepository.deleteCommercialBuildingEntity(e)
            }
        }
    }

    /**
     * Filters the cached building's metadata by place type, ignoring case and surrounding spaces,
     * so " Shop " matches "shop". Each call returns a new list that ends with Others, so the list
     * has Others alone when the building or a match is missing.
     */
    fun getNameTypes(selectedPlaceType: String): MutableList<PlaceTypeModel> {
        val entry = allBuildings?.firstOrNull { it.buildingData.building_id == buildingId }

        val nameTypes = entry?.buildingData?.building_meta_data?.filter {
            it.place_type.trim().lowercase() == selectedPlaceType.trim().lowercase()
        }?.map { metaData ->
            PlaceTypeModel(
                id = metaData.place_id.trim(),
                name = metaData.name.trim()
            )
        }?.toMutableList() ?: mutableListOf()

        // Always add "Others" option for custom place type
        nameTypes.add(
            PlaceTypeModel(
                id = "others",
                name = "Others"
            )
        )
        return nameTypes
    }

    /**
     * These three lookups use an exact, case-sensitive name match on the current state. They
     * return the first match's id, or null when no name matches.
     */
    fun extractBuildingTypeId(fieldValue: String): Long? {
        return commercialCoreDataState.value.buildingTypes
            .find { it.name == fieldValue }?.id
    }

    fun extractNameTypeId(fieldValue: String): String? {
        return commercialCoreDataState.value.nameTypes
            .find { it.name == fieldValue }?.id
    }

    fun extractPlaceTypeId(fieldValue: String): String? {
        return commercialCoreDataState.value.placeTypes
            .find { it.name == fieldValue }?.id
    }

    /**
     * Suspends until the repository returns. A null buildingId is sent as 0, and an empty orderId
     * makes toInt() throw.
     */
    suspend fun fetchLatestImages(userId: Int) {
        imagesEntityList =
            surveyorLocalServiceRepository
                .getCommercialBuildingFormImagesEntity(
                    orderId.toInt(),
                    userId,
                    buildingId ?: 0,
                    false
                ).toMutableList()
    }

    /**
     * Ids are stored synchronously, before the launch, so they are readable immediately even
     * though the lists arrive later.
     */
    fun prepareCommercialMasterData(
        buildingID: Long,
        orderID: String,
        userID: Int,
        surveyTypeId: Int
    ) {
        this.buildingId = buildingID
        this.orderId = orderID
        viewModelScope.launch {
            // A null user record or a null dropdown list gives an empty list, and items that map
            // to null are dropped.
            val buildingTypes = userRepository.getUserCount()?.dropdownItem?.mapNotNull { it.toBuildingTypeModel() }.orEmpty()
            var allBuildings: List<VisionBuilding>? = null
            // hasBuildings is true for any non-null list, including an empty one. In that case
            // placeTypes holds only Others.
            val hasBuildings = withContext(Dispatchers.IO) {
                allBuildings = surveyorLocalServiceRepository.getALlBuildingData(userID, surveyTypeId, orderID)
                allBuildings != null
            }
            Timber.d("Vision MetaData: " + allBuildings?.size)
            val placeTypes = mutableSetOf<PlaceTypeModel>()
            if (hasBuildings) {
                allBuildings?.forEach { building ->
                    building.buildingData.building_meta_data?.forEach { metaData ->
                        if (metaData.place_type.isNotEmpty()) {
                            // The id keeps underscores while the name shows them as spaces:
                            // "retail_store" gives the name produced by normalizeSpaces("retail
                            // store").
                            placeTypes.add(
                                PlaceTypeModel(
                                    metaData.place_type.trim(),
                                    normalizeSpaces(metaData.place_type.trim().replace('_', ' '))
                                )
                            )
                        }
                    }
                }
                // Others is added only when buildings were returned, so a null result leaves
                // placeTypes empty.
                placeTypes.add(
                    PlaceTypeModel(
                        id = "others",
                        name = "Others"
                    )
                )
                // Updates the class field, which the local variable of the same name shadows.
                this@CommercialBuildingViewModel.allBuildings = allBuildings?.toMutableList()
            }
            // Unlike getNameTypes, this list is not filtered by place type: it holds every
            // metadata entry for the building, plus Others.
            val nameTypes =
                allBuildings?.find { it.buildingData.building_id == buildingID }?.buildingData?.building_meta_data?.map { PlaceTypeModel(it.place_id.trim(), it.name.trim()) }?.toMutableList()
                    ?: mutableListOf()

            nameTypes.add(
                PlaceTypeModel(
                    id = "others",
                    name = "Others"
                )
            )
            // Published before the form lookup starts, so the extract methods can resolve names
            // once the form state arrives.
            _commercialCoreDataState.update { current ->
                current.copy(
                    buildingTypes = buildingTypes,
                    placeTypes = placeTypes.toList(),
                    nameTypes = nameTypes,
                    orderId = orderID,
                    userId = userID
                )
            }
            getCommercialBuildingData(buildingID, orderID, userID, surveyTypeId)
        }

    }

    /**
     * An entity with a null id is inserted and any other is updated. Either way, the in-progress
     * date is updated afterwards in the same coroutine.
     */
    fun setCommercialBuildingData(entity: CommercialBuildingFormEntity) {
        viewModelScope.launch {
            if (entity.id != null) surveyorLocalServiceRepository.updateCommercialBuildingEntity(
                entity
            )
            else {
                surveyorLocalServiceRepository.insertCommercialBuildingEntity(
                    entity
                )
            }


            // Missing user, order or building ids fall back to 0.
            val userId = entity.userID?.toLong() ?: 0L
            val orderId = entity.orderID?.toLong() ?: 0L
            val pointId = entity.buildingID ?: 0L

            surveyorLocalServiceRepository.updateInProgressDateAfterFormFill(
                userId.toLong(),
                orderId,
                pointId
            )
        }

    }

    /**
     * Plain setters with no side effects. Nothing here reacts to a change.
     */
    fun setupMode(_isEditMode: Boolean, _isSurveyor: Boolean) {
        isEditMode = _isEditMode
        isSurveyor = _isSurveyor
    }

    /**
     * Returns the launched Job. An unset buildingId is sent as the string "null".
     */
    fun updateCommercialBuildingImages(
        userId: String,
        surveyTypeId: Int,
        imagesEntityList: List<LocalImageEntity>
    ) = viewModelScope.launch {
        surveyorLocalServiceRepository.updateCommercialBuildingImagesEntity(
            userId,
            orderId,
            buildingId.toString(),
            surveyTypeId,
            imagesEntityList,
            System.currentTimeMillis()
        )

        // Only an empty image list triggers an emission, which clears the form state. A non-empty
        // update emits nothing.
        if (imagesEntityList.isEmpty()) {
            _commercialBuildingState.emit(
                CommercialBuildingState(
                    commercialBuildingFormEntity = null,
                    imagesEntityList = imagesEntityList,
                    createAtTimeMillis = null,
                    updateAtTimeMills = null
                )
            )
        }
    }

}
