/*
 * Drives the residential building survey form, keeping its dropdown options, its editable field
 * values and the stored building record in separate state flows. setupInitialData stores the
 * identifiers and starts fetchResidentialCoreData, which loads master data into dropdown lists and
 * then calls fetchBuildingData to load a matching stored building or build a blank one. Each
 * on...Changed handler copies one edited value into the screen state. onSaveDetailsButtonPressed
 * merges that state with the loaded building and inserts or updates it through the repository.
 * surveyTypeId is read inside these coroutines, so it should be set before setupInitialData runs.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.residential

import timber.log.Timber
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository
import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.data.local.entities.toResidentialBuilding
import com.dravibex.fiverse.surveyor.data.local.models.ConstructionStatus
import com.dravibex.fiverse.surveyor.data.local.models.ResidentialBuilding
import com.dravibex.fiverse.surveyor.data.local.models.ResidentialBuildingType
import com.dravibex.fiverse.surveyor.data.local.models.UnitType
import com.dravibex.fiverse.surveyor.domain.model.BuildingTypeModel
import com.dravibex.fiverse.surveyor.domain.model.toBuildingTypeModel
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository
import com.dravibex.fiverse.surveyor.presentation.form_pictures.FormPicturesFragment
import com.dravibex.fiverse.utils.ResponseState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Built by Hilt with the local survey repository and the user repository injected; all
 * asynchronous work runs in viewModelScope and stops when the ViewModel is cleared.
 */
@HiltViewModel
class ResidentialBuildingViewModel @Inject constructor(
    private val surveyorLocalServiceRepository: SurveyorLocalServiceRepository,
    private val userRepository: UserRepository,
): ViewModel(){

    /**
     * Holds the dropdown option lists; fetchResidentialCoreData replaces the whole value at once
     * rather than merging into it.
     */
    private val _residentialCoreDataState: MutableStateFlow<ResidentialCoreDataState> = MutableStateFlow(
        ResidentialCoreDataState()
    )
    val residentialCoreDataState = _residentialCoreDataState.asStateFlow()

    /**
     * Holds the editable form values and the identifiers from setupInitialData; the change
     * handlers write here and the save reads a snapshot of it.
     */
    private val _state =  MutableStateFlow(
        ResidentialScreenState()
    )
    val state = _state.asStateFlow()

    /**
     * Null until fetchBuildingData finishes; both save and delete return early while it is null.
     * An id of null marks a building that has not been stored yet.
     */
    private val _buildingState = MutableStateFlow<ResidentialBuilding?>(null)
    val buildingState = _buildingState.asStateFlow()

    /**
     * Receives the data of a successful save response and stays null until the first save
     * succeeds.
     */
    private val _saveProgressStatus = MutableStateFlow<String?>(null)
    val saveProgressStatus = _saveProgressStatus.asStateFlow()

    /**
     * Set to false by fetchBuildingData when no stored record matches the identifiers.
     */
    private val _isEntityIdCreatedState: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val isEntityIdCreatedState = _isEntityIdCreatedState.asStateFlow()

    /**
     * Replaced on every save with the images read from the repository for this building.
     */
    var imagesEntityList: MutableList<LocalImageEntity> = ArrayList()

    /**
     * Needs building type, building id, order id and user id already in _state; the coordinates
     * are optional and fall back to an empty string for a new building.
     */
    private fun fetchBuildingData(){
        val buildingType = _state.value.buildingType
        val buildingId = _state.value.buildingID
        val orderID = _state.value.orderID
        val userID = _state.value.userID
        val latLng = _state.value.buildingLatLng
        // A missing identifier only logs a warning and returns, so buildingState stays null and
        // later saves do nothing.
        if (
            buildingType == null || buildingId == null || orderID == null || userID == null
        ){
            Timber.tag("fetchBuildingData").w("One of the required IDs is null -Building Type: $buildingType Building ID: $buildingId Order ID: $orderID User ID: $userID")
            return
        }

        viewModelScope.launch {
            // A null surveyTypeId is queried as survey type 0.
            val entityList = surveyorLocalServiceRepository.findBuildings(
                buildingID = buildingId,
                orderID = orderID,
                userID = userID,
                surveyType = surveyTypeId ?: 0
            )
            // With no match, a blank building with a null id is published, so the next save takes
            // the insert path instead of update.
            if (entityList.isEmpty()) {
                _isEntityIdCreatedState.value = false
                _buildingState.value = ResidentialBuilding(
                    id = null,
                    buildingTypeId = buildingType.id,
                    buildingName = null,
                    noOfBuildings = null,
                    buildingAddress = null,
                    residentialBuildingTypeId = null,
                    imagesPath = null,
                    imagesEntityList = emptyList<LocalImageEntity>(),
                    floorCount = null,
                    constructionStatusId = null,
                    unitsPerFloor = null,
                    unitTypeId = null,
                    isCommonAreaConnectivity = null,
                    isCommercialShopsConnectivity = null,
                    commercialShopCount = null,
                    buildingId = buildingId,
                    userId = userID,
                    orderId = orderID,
                    buildingLatLng = latLng ?: "",
                    createAtTimeMillis = null,
                    currentTimeMillis = null,
                    surveyTypeId = surveyTypeId,
                    source = null,
                    buildingPolygon = null,
                    remarks = null
                )
            } else {
                // If several records match, only the first is used.
                val buildingEntity = entityList.first().toResidentialBuilding()

                _buildingState.value = buildingEntity
                // Copies the stored values into the form state so the fields show them.
                // buildingType is kept from setupInitialData rather than taken from the record,
                // and null remarks become an empty list.
                _state.update { currentState ->
                    currentState.copy(
                        buildingName = buildingEntity.buildingName,
                        noOfBuildings = buildingEntity.noOfBuildings,
                        buildingAddress = buildingEntity.buildingAddress,
                        buildingType = buildingType,
                        residentialBuildingTypeId = buildingEntity.residentialBuildingTypeId,
                        imagesPath = buildingEntity.imagesPath,
                        imageEntityList = buildingEntity.imagesEntityList,
                        constructionStatusId = buildingEntity.constructionStatusId,
                        floorCount = buildingEntity.floorCount,
                        unitsPerFloor = buildingEntity.unitsPerFloor,
                        unitTypeId = buildingEntity.unitTypeId,
                        isCommonAreaConnectivity = buildingEntity.isCommonAreaConnectivity,
                        isCommercialShopsConnectivity = buildingEntity.isCommercialShopsConnectivity,
                        commercialShopCount = buildingEntity.commercialShopCount,
                        remarks = buildingEntity.remarks ?: emptyList(),
                        createAtTimeMillis = buildingEntity.createAtTimeMillis,
                        currentTimeMillis = buildingEntity.currentTimeMillis
                    )
                }
            }
        }
    }

    /**
     * Fetches main data
     */
    private fun fetchResidentialCoreData() = viewModelScope.launch {
        // The object returned here carries every dropdown list. When it is null, nothing further
        // runs, so neither the dropdowns nor the building are loaded.
        val masterData = userRepository.getUserCount()
        if(masterData == null){
            Timber.tag("fetchResidentialCoreData").w("Master data is null")
            return@launch
        }
        // A null list becomes an empty one, and items that toBuildingTypeModel maps to null are
        // dropped.
        val buildingTypes = masterData.dropdownItem?.mapNotNull {
            it.toBuildingTypeModel()
        } ?: emptyList()

        // Entries lacking an id or a name are skipped. For example, three statuses where one has a
        // null name yield a list of two.
        val constructionStatusList = masterData.constructionStatus?.mapNotNull {
            if(it.id != null && it.name != null) {
                ConstructionStatus(it.id, it.name)
            } else{
                null
            }
        } ?: emptyList()

        val unitTypes = masterData.unitType?.mapNotNull {
            if(it.id != null && it.name != null) {
                UnitType(it.id, it.name)
            } else{
                null
            }
        } ?: emptyList()

        val residentialBuildingTypes = masterData.residentialDropdownItem?.mapNotNull {
            if(it.id != null && it.name != null) {
                ResidentialBuildingType(it.id, it.name)
            } else{
                null
            }
        } ?: emptyList()

        Timber.tag("fetchResidentialCoreData").d("BuildingTypes : %s", buildingTypes)
        Timber.tag("fetchResidentialCoreData").d("constructionStatusList : %s", constructionStatusList)
        Timber.tag("fetchResidentialCoreData").d("unitTypes : %s", unitTypes)
        Timber.tag("fetchResidentialCoreData").w("residentialBuildingTypes : %s", residentialBuildingTypes)

        // Replaces the state wholesale, so options loaded earlier are discarded.
        _residentialCoreDataState.update {
            ResidentialCoreDataState(
                buildingTypes = buildingTypes,
                constructionStatusList = constructionStatusList,
                unitTypes = unitTypes,
                residentialBuildingTypes = residentialBuildingTypes
            )
        }
        // Called only after the dropdowns are published, and only when master data was found; it
        // starts its own coroutine.
        fetchBuildingData()
    }

    fun onBuildingAddressChanged(address: String?){
        _state.update { currentState ->
            currentState.copy(buildingAddress = address)
        }
    }

    fun onBuildingNameChanged(name: String?){
        _state.update { currentState ->
            currentState.copy(buildingName = name)
        }
    }

    fun onBuildingTypeChanged(buildingType: BuildingTypeModel){
        _state.update { currentState ->
            currentState.copy(buildingType = buildingType)
        }
    }

    /**
     * Passing false leaves any entered shop count in state. The save then drops that count,
     * because it is kept only while connectivity is true.
     */
    fun onCommercialShopsConnectivityChanged(value: Boolean){
        if (value){
            // Enabling connectivity also clears any previously entered shop count
            _state.update { currentState ->
                currentState.copy(isCommercialShopsConnectivity = true, commercialShopCount = null)
            }
        }
        else{
            _state.update { currentState ->
                currentState.copy(isCommercialShopsConnectivity = false)
            }
        }
    }

    fun onCommercialShopsCountChanged(count: Int?){
        _state.update { currentState ->
            currentState.copy(commercialShopCount = count)
        }
    }

    fun onCommonAreaConnectivityChanged(value: Boolean){
        _state.update { currentState ->
            currentState.copy(isCommonAreaConnectivity = value)
        }
    }

    fun onConstructionStatusChanged(constructionStatus: ConstructionStatus){
        _state.update { currentState ->
            currentState.copy(constructionStatusId = constructionStatus.statusId)
        }
    }

    /**
     * Deletes only a building that has an id, meaning one already stored. A blank unsaved building
     * is skipped with a debug log.
     */
    fun onDeleteButtonPressed() = viewModelScope.launch {
        val currentBuilding = buildingState.value
        if(currentBuilding == null || currentBuilding.id == null){
            Timber.tag("onDeleteButtonPressed").d("Current Building is not available")
            return@launch
        }
        // Errors are logged. On success no state is cleared, so buildingState still holds the
        // deleted record.
        surveyorLocalServiceRepository.deleteBuilding(currentBuilding).collectLatest { result ->
            when (result) {
                is ResponseState.Loading -> Unit
                is ResponseState.Error -> Timber.tag("onDeleteButtonPressed").e(result.message.toString())
                is ResponseState.Success -> Unit
            }
        }
    }

    fun onFloorCountChanged(count: Int?){
        _state.update { currentState ->
            currentState.copy(floorCount = count)
        }
    }

    fun onNoOfBuildingsChanged(name: String?){
        _state.update { currentState ->
            currentState.copy(noOfBuildings = name)
        }
    }

    fun onResidentialBuildingTypeChanged(residentialBuildingType: ResidentialBuildingType){
        _state.update { currentState ->
            currentState.copy(residentialBuildingTypeId = residentialBuildingType.id)
        }
    }

    /**
     * source and polygon come from the caller and are stored as the building's source and
     * buildingPolygon.
     */
    fun onSaveDetailsButtonPressed(
        source: String,
        polygon: String
    ) = viewModelScope.launch {

        val currentBuilding = buildingState.value
        if (currentBuilding == null) {
            Timber.tag("onSaveDetailsButtonPressed").w("Building is null")
            return@launch
        }

        // Reads the current form values once, so later edits do not change a save already in
        // progress.
        val buildingName = state.value.buildingName
        val noOfBuildings = state.value.noOfBuildings
        val buildingAddress = state.value.buildingAddress
        val buildingTypeId = state.value.buildingType?.id
        val residentialBuildingTypeId = state.value.residentialBuildingTypeId
        val constructionStatusId = state.value.constructionStatusId
        val floorCount = state.value.floorCount
        val unitsPerFloor = state.value.unitsPerFloor
        val unitTypeId = state.value.unitTypeId
        val isCommonAreaConnectivity = state.value.isCommonAreaConnectivity
        val isCommercialShopsConnectivity = state.value.isCommercialShopsConnectivity
        // Example: with connectivity true and a count of 4 the building stores 4; with false or
        // null connectivity it stores null, whatever the count field held.
        val commercialShopCount =
            if (isCommercialShopsConnectivity == true) {
                state.value.commercialShopCount
            } else {
                null
            }

        // Images are re-read from the repository with isFormFillingImages set to false rather than
        // taken from buildingState. The public imagesEntityList field is overwritten as a side
        // effect.
        imagesEntityList = surveyorLocalServiceRepository.getBuildingImages(
            buildingID = currentBuilding.buildingId,
            userID = currentBuilding.userId,
            orderID = currentBuilding.orderId,
            isFormFillingImages = false
        ).toMutableList()

        // The identifiers, coordinates and remarks come from the loaded building, and the form
        // values come from state. imagesPath is always written as an empty string.
        val buildingEntity = ResidentialBuilding(
            id = currentBuilding.id,
            buildingTypeId = buildingTypeId,
            buildingName = buildingName,
            noOfBuildings = noOfBuildings,
            buildingAddress = buildingAddress,
            residentialBuildingTypeId = residentialBuildingTypeId,
            imagesPath = "",
            imagesEntityList = imagesEntityList,
            floorCount = floorCount,
            constructionStatusId = constructionStatusId,
            unitsPerFloor = unitsPerFloor,
            unitTypeId = unitTypeId,
            isCommonAreaConnectivity = isCommonAreaConnectivity,
            isCommercialShopsConnectivity = isCommercialShopsConnectivity,
            commercialShopCount = commercialShopCount,
            buildingId = currentBuilding.buildingId,
            userId = currentBuilding.userId,
            orderId = currentBuilding.orderId,
            buildingLatLng = currentBuilding.buildingLatLng,
            createAtTimeMillis = currentBuilding.createAtTimeMillis ?: System.currentTimeMillis(),
            currentTimeMillis = System.currentTimeMillis(),
            surveyTypeId = surveyTypeId,
            source = source,
            buildingPolygon = polygon,
            remarks = currentBuilding.remarks
        )

        Timber.tag("onSaveDetailsSavedButtonPressed").d(buildingEntity.toString())

        // The id decides the path: null inserts a new row, and anything else updates the existing
        // one.
        val response = if (currentBuilding.id == null) {
            surveyorLocalServiceRepository.insertBuilding(buildingEntity)
        } else {
            surveyorLocalServiceRepository.updateBuilding(buildingEntity)
        }

        // Only the Success branch goes on to record details and publish the status; Loading is
        // ignored and Error is only logged.
        response.collectLatest { result ->
            when (result) {
                is ResponseState.Loading -> Unit

                is ResponseState.Error -> {
                    Timber
                        .tag("onSaveDetailsButtonPressed")
                        .e(result.message.toString())
                }

                is ResponseState.Success -> {

                    // Runs before the status is published, so observers of saveProgressStatus see
                    // it only after this call returns. The Int user and order ids are widened to
                    // Long for it.
                    surveyorLocalServiceRepository.saveBuildingDetails(
                        userId = buildingEntity.userId.toLong(),
                        orderId = buildingEntity.orderId.toLong(),
                        buildingId = buildingEntity.buildingId
                    )
                    _saveProgressStatus.value = result.data
                }
            }
        }
    }

    fun onUnitTypeChanged(unitType: UnitType){
        _state.update { currentState ->
            currentState.copy(unitTypeId = unitType.id)
        }
    }

    fun onUnitsPerFloorCountChanged(count: Int?){
        _state.update { currentState ->
            currentState.copy(unitsPerFloor = count)
        }
    }

    /**
     * Entry point for the screen: it stores the identifiers first, because fetchBuildingData reads
     * them back from _state.
     */
    fun setupInitialData(
        userId: Int,
        orderId: Int,
        buildingId: Long,
        buildingType: BuildingTypeModel,
        buildingLatLng: String
    ){
        _state.update { currentState ->
            currentState.copy(
                buildingType = buildingType,
                userID = userId,
                orderID = orderId,
                buildingID = buildingId,
                buildingLatLng = buildingLatLng
            )
        }
        // Starts master data loading, which in turn loads the building; calling this again reloads
        // both.
        fetchResidentialCoreData()
    }

    /**
     * Reading it before it has been assigned throws UninitializedPropertyAccessException.
     */
    lateinit var formPicturesFragment: FormPicturesFragment

    var isEditMode = false
    var isSurveyor = false

    /**
     * Only stores the two flags; nothing else in this class reads them.
     */
    fun setupMode(_isEditMode: Boolean, _isSurveyor: Boolean) {
        isEditMode = _isEditMode
        isSurveyor = _isSurveyor
    }

    /**
     * Read by fetchBuildingData, by saves and by image updates. Queries treat null as 0, but a
     * saved building stores the value as it is, including null.
     */
    var surveyTypeId: Int? = null


    /**
     * Takes the identifiers as strings and stamps the update with the current time.
     */
    fun updateResidentialBuildingImages(
        userId: String,
        orderId: String,
        buildingId: String,
        imagesEntityList: List<LocalImageEntity>
    ) = viewModelScope.launch{
        val surveyType = surveyTypeId ?: 0
        val time =
            System.currentTimeMillis()

        surveyorLocalServiceRepository.updateBuildingImages(
                userId = userId,
                orderId = orderId,
                buildingId = buildingId,
                surveyType = surveyType,
                images = imagesEntityList,
                currentTimeMillis = time
        )

        // Only an empty list is copied into buildingState, which clears the in-memory images; a
        // non-empty list leaves buildingState unchanged. Saves re-read images from the repository
        // either way.
        if (imagesEntityList.isEmpty()) {
            _buildingState.update { it?.copy(imagesEntityList = imagesEntityList) }
        }
    }


}
