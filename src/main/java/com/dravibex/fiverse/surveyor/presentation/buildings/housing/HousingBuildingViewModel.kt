/*
 * Backs the housing-building survey screen by keeping the building's form fields, towers and
 * shafts in StateFlows, loading dropdown master data and the stored building, and writing edits
 * back through the local survey repository. setupInitialData must run first: it puts the IDs into
 * state and launches fetchHousingCoreData, which fills the dropdown lists and then launches
 * fetchBuildingData. fetchBuildingData fills buildingState and state from the stored building, or
 * from a freshly built HousingBuilding when none exists. Tower and shaft edits change
 * pendingUpdateList, and usually towerDataList, in memory. The delete paths also call the
 * repository when the tower item has a stored id. onSaveDetailsButtonPressed builds a
 * HousingBuilding from state, the loaded building's IDs and the current local images, saves it,
 * and reports the result through saveProgressStatus.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.housing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository
import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.data.local.models.FatPlacement
import com.dravibex.fiverse.surveyor.data.local.models.HousingBuilding
import com.dravibex.fiverse.surveyor.data.local.models.ShaftDataItem
import com.dravibex.fiverse.surveyor.data.local.models.TowerDataItem
import com.dravibex.fiverse.surveyor.domain.model.BuildingTypeModel
import com.dravibex.fiverse.surveyor.domain.model.toBuildingTypeModel
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository
import com.dravibex.fiverse.surveyor.presentation.form_pictures.FormPicturesFragment
import com.dravibex.fiverse.utils.ResponseState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt supplies both repositories. Every coroutine here runs in viewModelScope, so pending loads,
 * saves and deletes are cancelled when the ViewModel is cleared.
 */
@HiltViewModel
class HousingBuildingViewModel @Inject constructor(
    private val surveyorLocalServiceRepository: SurveyorLocalServiceRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    fun setupMode(_isEditMode: Boolean, _isSurveyor: Boolean) {
        isEditMode = _isEditMode
        isSurveyor = _isSurveyor
    }

    /**
     * Reading this before it has been assigned throws UninitializedPropertyAccessException.
     */
    lateinit var formPicturesFragment: FormPicturesFragment

    var isEditMode: Boolean = false
    var isSurveyor: Boolean = false

    /**
     * Both dropdown lists start empty until fetchHousingCoreData replaces them. The two Yes/No
     * option lists are set only here, because the later update copies just the first two lists.
     */
    private val _housingCoreDataState = MutableStateFlow(
        HousingCoreDataState(
            buildingTypes = emptyList(),
            fatPlacementTypes = emptyList(),
            commonBasementOptions = listOf("Yes", "No"),
            commercialShopsConnectivityOptions = listOf("Yes", "No"),
        )
    )
    /**
     * Every save overwrites this with the images read from the repository. fetchBuildingData
     * copies whatever it holds at load time into state.imageEntityList, which is the initial empty
     * list unless it was reassigned before.
     */
    var imagesEntityList: MutableList<LocalImageEntity> = mutableListOf()
    val housingCoreDataState = _housingCoreDataState.asStateFlow()

    /**
     * Most tower and shaft edits set towerDataList and pendingUpdateList to the same new list.
     * onShaftDataItemUpdate changes only pendingUpdateList, and that is the list a save writes.
     */
    private val _state = MutableStateFlow(HousingBuildingScreenState())
    val state = _state.asStateFlow()


    /**
     * Stays null until fetchBuildingData gets a Success. The save, delete and local-deletion
     * methods return early while it is null, and they take the building, user and order IDs from
     * here rather than from state.
     */
    private val _buildingState = MutableStateFlow<HousingBuilding?>(null)
    val buildingState = _buildingState.asStateFlow()

    /**
     * Holds either the repository's success data or "Saving failed!". A StateFlow does not re-emit
     * an equal value, so two failed saves in a row reach collectors only once.
     */
    private val _saveProgressStatus = MutableStateFlow<String?>(null)
    val saveProgressStatus = _saveProgressStatus.asStateFlow()

    /**
     * Only ever set to false, and only when the repository reports that no building is stored for
     * these IDs.
     */
    private val _isEntityIdCreatedState = MutableStateFlow<Boolean?>(null)
    val isEntityIdCreatedState = _isEntityIdCreatedState.asStateFlow()

    /**
     * Call this before adding a tower, because onAddTowerButtonPressed force-unwraps state.userID
     * and state.orderID. Each call launches a new fetch chain.
     */
    fun setupInitialData(
        userId: Long,
        orderId: String,
        buildingId: Long,
        buildingType: BuildingTypeModel,
        buildingLatLng: String,
        surveyTypeId: Int,
    ) {
        _state.update { currentState ->
            currentState.copy(
                buildingType = buildingType,
                userID = userId,
                orderID = orderId,
                buildingID = buildingId,
                buildingLatLng = buildingLatLng,
            )
        }
        // The state update above finishes before this launch, so the fetchBuildingData call at the
        // end of the chain reads these IDs.
        fetchHousingCoreData(surveyTypeId)
    }


    /**
     * The master data comes from getUserCount. When that returns null, the chain stops here:
     * fetchBuildingData never runs and buildingState stays null.
     */
    private fun fetchHousingCoreData(surveyTypeId: Int) = viewModelScope.launch {
        val userMasterData = userRepository.getUserCount()
        if (userMasterData == null) {
            Timber.tag("fetchHousingCoreData").e("Master data is null")
            return@launch
        }
        // A null dropdown list becomes an empty list, and items whose toBuildingTypeModel returns
        // null are dropped.
        val buildingTypes = userMasterData.dropdownItem?.mapNotNull { it.toBuildingTypeModel() }
            ?: emptyList()
        val fatPlacementTypes =
            userMasterData.fatPlacment?.mapNotNull { fatPlacementEntity ->
                try {
                    // An entry is kept only when both id and name are non-null. If converting it
                    // throws, for example from id.toInt(), the exception is logged and just that
                    // entry is dropped.
                    fatPlacementEntity.id?.let { id ->
                        fatPlacementEntity.name?.let { name ->
                            FatPlacement(placementId = id.toInt(), placementTitle = name)
                        }
                    }
                } catch (e: Exception) {
                    Timber.d(e)
                    null
                }
            } ?: emptyList()

        Timber.tag("fetchHousingCoreData").e("BuildingTypes : ${buildingTypes}")
        Timber.tag("fetchHousingCoreData").e("fatPlacementTypes : ${fatPlacementTypes}")
        // Only the two fetched lists are replaced, and the Yes/No option lists keep their values.
        _housingCoreDataState.update {
            it.copy(
                buildingTypes = buildingTypes,
                fatPlacementTypes = fatPlacementTypes
            )
        }

        // Launched only after the dropdown lists are stored, so the building loads after the
        // master data has been applied.
        fetchBuildingData(surveyTypeId)

    }

    fun onNoOfBuildingsChanged(text: String) {
        _state.update { it.copy(noOfBuildings = text) }
    }

    fun onBuildingNameChanged(text: String) {
        _state.update { it.copy(buildingName = text) }
    }

    fun onBuildingAddressChanged(text: String) {
        _state.update { it.copy(buildingAddress = text) }
    }

    /**
     * Text that is not an integer becomes null: "12" gives 12, while "" or "1a" gives null.
     */
    fun onFloorCountChanged(count: String) {
        _state.update {
            it.copy(
                floorCount = count.toIntOrNull()
            )
        }
    }

    /**
     * Same conversion as floorCount: a blank or non-numeric entry stores null.
     */
    fun onFloorWiseFlatCountChanged(count: String) {
        _state.update {
            it.copy(
                floorWiseFlatCount = count.toIntOrNull()
            )
        }
    }

    fun onCommonBasementChanged(value: Int) {
        Timber.tag("onCommonBasementChanged").e(value.toString())
        _state.update { it.copy(isCommonBasement = value) }
    }

    fun onCommercialShopsConnectivityChanged(value: Int) {
        Timber.tag("onCommercialShopsConnectivityChanged").e(value.toString())

        // Any non-zero value keeps the shop count that was entered before.
        if (value == 0) {
            // Without connectivity the shop count is reset
            _state.update {
                it.copy(
                    isCommercialShopsConnectivity = value,
                    commercialShopCount = 0
                )
            }
        } else {
            _state.update { it.copy(isCommercialShopsConnectivity = value) }
        }
    }

    fun onCommercialShopsCountChanged(count: String) {
        // A blank or non-numeric entry stores null, not 0.
        _state.update { it.copy(commercialShopCount = count.toIntOrNull()) }
    }

    /**
     * Works on pendingUpdateList. remove drops the first element equal to the argument and does
     * nothing if there is no match.
     */
    fun deleteTower(towerDataItem: TowerDataItem) {
        val newTowerDataList = state.value.pendingUpdateList.toMutableList()

        newTowerDataList.remove(towerDataItem)
        // toMutableList copies only the list, so this renumbering changes the same tower objects
        // that the previous state lists hold. For example, towers numbered 0, 1, 2 with tower 1
        // deleted become 0, 1.
        newTowerDataList.forEachIndexed { index, towerDataItem ->
            towerDataItem.towerNumber = index
        }
        _state.update {
            it.copy(
                towerDataList = newTowerDataList,
                towerCount = newTowerDataList.count(),
                pendingUpdateList = newTowerDataList
            )
        }

        // Only a tower with a stored id is removed from the store; a tower added in this session
        // is dropped from memory only.
        if (towerDataItem.id != null) {
            deleteTowerFromLocal(towerDataItem.id.toLong(), towerDataItem.surveyTypeId)
        }
    }

    /**
     * Replaces the shaft with a matching shaftId inside the tower with the given towerId. An
     * unknown shaftId leaves the list unchanged, and shaftCount is recomputed but keeps its size.
     */
    fun onShaftDataItemUpdate(towerId: Long, newShaftDataItem: ShaftDataItem) =
        viewModelScope.launch {
            val updateList = state.value.pendingUpdateList.toMutableList()

            val towerIndex = updateList.indexOfFirst { it.towerId == towerId }
            if (towerIndex == -1) {
                Timber.tag("UpdateShaft").d("TowerId not found: %s", towerId)
                return@launch
            }

            val oldShafts = updateList[towerIndex].shaftDataList

            val updatedShafts = oldShafts.map { shaft ->
                if (shaft.shaftId == newShaftDataItem.shaftId) {
                    newShaftDataItem
                } else {
                    shaft
                }
            }

            updateList[towerIndex] =
                updateList[towerIndex].copy(shaftCount = updatedShafts.size, shaftDataList = updatedShafts)

            // Only pendingUpdateList changes, so towerDataList keeps the old shaft, but the next
            // save writes the new one.
            _state.update { it.copy(pendingUpdateList = updateList) }
        }

    /**
     * The new shaft gets a random shaftId and a null id, and it has no fat data until it is
     * edited. A towerId that matches nothing only logs an error.
     */
    fun addShaftToTower(towerId: Long, surveyTypeId: Int) {
        val towerList = state.value.pendingUpdateList.toMutableList()
        val towerData = towerList.find { towerDataItem ->
            towerDataItem.towerId == towerId
        }

        // nextLong's upper bound is exclusive, so the value lies in 1 until Long.MAX_VALUE.
        // Nothing checks it against existing shaft ids.
        val shaftId = Random.nextLong(1, Long.MAX_VALUE).toString()

        Timber.tag("shaft id:").d(shaftId)

        if (towerData != null) {
            val oldShaftList = towerData.shaftDataList
            val newShaftList = ShaftDataItem(
                id = null,
                shaftId = shaftId,
                towerID = towerId,
                fatCount = null,
                fatVsConnectableFlatsCount = null,
                fatPlacementId = null,
                surveyTypeId = surveyTypeId
            )

            val newShaftDataList = oldShaftList.toMutableList()
            newShaftDataList.add(newShaftList)

            val newTowerDataList = towerList.toMutableList().map { towerDataItem ->
                if (towerDataItem.towerId == towerId) {
                    towerDataItem.copy(
                        shaftCount = newShaftDataList.size,
                        shaftDataList = newShaftDataList
                    )
                } else {
                    towerDataItem
                }
            }

            _state.update {
                it.copy(
                    towerDataList = newTowerDataList,
                    pendingUpdateList = newTowerDataList,
                    towerCount = towerList.count()
                )
            }
        } else {
            Timber.tag("addShaftPressed").e("Tower not found")
        }
    }

    /**
     * The new tower's number is the current tower count, so with towers 0 and 1 it gets 2, which
     * matches the renumbering in deleteTower. Its id is null until it is stored, and its towerId
     * is random.
     */
    fun onAddTowerButtonPressed(surveyTypeId: Int) {
        val oldTowerList = state.value.pendingUpdateList.toMutableList()
        val newTower = TowerDataItem(
            towerId = Random.nextLong(1, Long.MAX_VALUE),
            id = null,
            buildingID = state.value.buildingID,
            userID = state.value.userID!!,
            orderID = state.value.orderID!!,
            towerNumber = oldTowerList.count(),
            shaftDataList = emptyList(),
            isExpanded = true,
            surveyTypeId = surveyTypeId,
            currentTimeMillis = System.currentTimeMillis(),
            shaftCount = 0
        )

        val oldTowerListMutable = oldTowerList.toMutableList().apply {
            add(newTower)
        }

        // Both lists and towerCount are set together so the tower count always matches the list
        // length.
        _state.update { it.copy(towerDataList = oldTowerListMutable, pendingUpdateList = oldTowerListMutable, towerCount = oldTowerListMutable.count()) }
    }

    /**
     * Does nothing until fetchBuildingData has filled buildingState. The building, user and order
     * IDs and latLng come from the loaded building, not from the IDs passed to setupInitialData.
     */
    fun onSaveDetailsButtonPressed(
        source: String,
        polygon: String,
        surveyTypeId: Int
    ) = viewModelScope.launch {
        val currentBuilding = buildingState.value
        if (currentBuilding == null) {
            Timber.tag("onSaveDetailsButtonPressed").e("Building is null")
            return@launch
        }
        val currentBuildingId = currentBuilding.buildingID
        val currentUserId = currentBuilding.userID
        val currentOrderId = currentBuilding.orderID
        val currentLatLng = currentBuilding.latLng

        // Bare names such as buildingName read the state snapshot taken here. towers and
        // createAtTimeMillis read state.value again after getLocalImages returns, so if that call
        // suspends they can pick up edits made in the meantime.
        state.value.run {
            // The order and user IDs are converted with toInt for this lookup, and
            // isBuildingImages = false selects which local images are attached.
            surveyorLocalServiceRepository.getLocalImages(
                orderId = currentOrderId.toInt(),
                userId = currentUserId.toInt(),
                buildingId = currentBuildingId,
                isBuildingImages = false
            ).let {
                imagesEntityList = it.toMutableList()
            }
            // createAtTimeMillis keeps the stored creation time, or uses the current time for a
            // building that was never saved. imagesPath is always written as an empty string.
            val housingBuilding = HousingBuilding(
                id = currentBuilding.id,
                buildingTypeID = buildingType?.id,
                buildingName = buildingName,
                noOfBuildings = noOfBuildings,
                buildingAddress = buildingAddress,
                imagesPath = "",
                floorCount = floorCount,
                floorWiseFlatCount = floorWiseFlatCount,
                isCommonBasement = isCommonBasement,
                isCommercialShopsConnectivity = isCommercialShopsConnectivity,
                commercialShopCount = commercialShopCount,
                towerCount = towerCount,
                buildingID = currentBuildingId,
                userID = currentUserId,
                orderID = currentOrderId,
                latLng = currentLatLng,
                towers = state.value.pendingUpdateList,
                surveyTypeId = surveyTypeId,
                createAtTimeMillis = state.value.createAtTimeMillis ?: System.currentTimeMillis(),
                currentTimeMillis = System.currentTimeMillis(),
                imagesEntityList = imagesEntityList,
                source = source,
                buildingPolygon = polygon
            )
            Timber.tag("onSaveDetailsButtonPressed").e("Final: %s", housingBuilding)

            // collectLatest cancels the handling of an earlier emission when a newer one arrives,
            // so only the last response's handling is sure to finish.
            surveyorLocalServiceRepository.saveBuilding(
                housingBuilding
            ).collectLatest { response ->
                when (response) {
                    is ResponseState.Loading -> Timber.tag("onSaveDetailsButtonPressed").e("Loading State")
                    is ResponseState.Success -> {
                        Timber.tag("onSaveDetailsButtonPressed").e("Success: %s", response.data.toString())
                        // The entity id update runs before the status is emitted, so observers of
                        // saveProgressStatus are notified only after that call has returned.
                        surveyorLocalServiceRepository.updateEntityId(
                            userId = currentUserId,
                            orderId = currentOrderId.toLong(),
                            buildingId = currentBuildingId
                        )
                        _saveProgressStatus.emit(response.data)
                    }

                    is ResponseState.Error -> {
                        _saveProgressStatus.emit("Saving failed!")
                        Timber.tag("onSaveDetailsButtonPressed").e("Error: %s", response.message)
                    }
                }
            }
        }
    }

    /**
     * Stops without loading when the building, order or user ID or the building type is still
     * null; buildingLatLng is not checked.
     */
    private fun fetchBuildingData(
        surveyTypeId: Int
    ) = viewModelScope.launch {
        val buildingId = state.value.buildingID
        val buildingType = state.value.buildingType
        val orderId = state.value.orderID
        val userId = state.value.userID
        val buildingLatLng = state.value.buildingLatLng

        if (buildingId == null || orderId == null || userId == null || buildingType == null) {
            Timber.tag("fetchBuildingData").e(
                "One of the required IDs is null -" +
                        "Building Type: ${buildingType}" +
                        " Building ID: $buildingId" +
                        " Order ID: $orderId" +
                        " User ID: $userId"
            )
            return@launch
        }

        // Each Success replaces the towers, floor and shop fields in state. If the flow keeps
        // emitting, any later Success discards tower edits that have not been saved.
        surveyorLocalServiceRepository.getBuilding(buildingId, orderId, userId, surveyTypeId)
            .collectLatest { response ->
                when (response) {
                    is ResponseState.Loading -> {
                        Timber.tag("fetchBuildingData").e("Loading")
                    }

                    is ResponseState.Success -> {
                        Timber.tag("fetchBuildingData").e("Success: ${response.data}")
                        val localBuilding = response.data
                        if (localBuilding != null) {
                            // Both tower lists start as the stored towers, and the loaded
                            // building's timestamps are carried into state for the next save.
                            _buildingState.update { localBuilding }
                            _state.update {
                                it.copy(
                                    housingBuilding = localBuilding,
                                    towerDataList = localBuilding.towers!!,
                                    pendingUpdateList = localBuilding.towers,
                                    floorCount = localBuilding.floorCount,
                                    floorWiseFlatCount = localBuilding.floorWiseFlatCount,
                                    isCommonBasement = localBuilding.isCommonBasement,
                                    isCommercialShopsConnectivity = localBuilding.isCommercialShopsConnectivity,
                                    commercialShopCount = localBuilding.commercialShopCount,
                                    towerCount = localBuilding.towerCount,
                                    imageEntityList = imagesEntityList,
                                    createAtTimeMillis = localBuilding.createAtTimeMillis,
                                    updateAtTimeMillis = localBuilding.currentTimeMillis
                                )
                            }
                        } else {
                            // Emitted before buildingState is set for the new building.
                            _isEntityIdCreatedState.emit(false)
                            // Only the type, IDs, latLng and survey type are given. Every other
                            // field takes HousingBuilding's defaults, and state is then filled
                            // from them.
                            val newBuilding = HousingBuilding(
                                buildingTypeID = buildingType.id,
                                buildingID = buildingId,
                                userID = userId,
                                orderID = orderId,
                                latLng = buildingLatLng,
                                surveyTypeId = surveyTypeId
                            )

                            _buildingState.update { newBuilding }

                            _state.update {
                                it.copy(
                                    housingBuilding = newBuilding,
                                    towerDataList = newBuilding.towers!!,
                                    pendingUpdateList = newBuilding.towers,
                                    floorCount = newBuilding.floorCount,
                                    floorWiseFlatCount = newBuilding.floorWiseFlatCount,
                                    isCommonBasement = newBuilding.isCommonBasement,
                                    isCommercialShopsConnectivity = newBuilding.isCommercialShopsConnectivity,
                                    commercialShopCount = newBuilding.commercialShopCount,
                                    towerCount = newBuilding.towerCount,
                                )
                            }
                        }
                    }

                    is ResponseState.Error -> {
                        Timber.tag("onSaveDetailsButtonPressed").e("Error: ${response.message}")
                    }
                }
            }
    }

    /**
     * Requires a loaded building with a non-null id. The delete responses are collected but do not
     * change any state here.
     */
    fun onDeleteButtonPressed() = viewModelScope.launch {
        val building = buildingState.value

        if (building?.id == null) {
            Timber.tag("onDeleteButtonPressed").e("Current Building is not available")
            return@launch
        }

        surveyorLocalServiceRepository.deleteBuilding(building).collectLatest { response ->
            when (response) {
                is ResponseState.Loading -> {

                }

                is ResponseState.Success -> {

                }

                is ResponseState.Error -> {

                }
            }
        }
    }

    /**
     * Uses the loaded building's IDs together with the given tower id and survey type.
     */
    private fun deleteTowerFromLocal(towerId: Long, surveyTypeId: Int) = viewModelScope.launch {
        val building = buildingState.value
        if (building == null) {
            Timber.tag("deleteShaftFromLocal").d("Building is null")
            return@launch
        }
        val buildingId = building.buildingID
        val userId = building.userID
        val orderId = building.orderID
        surveyorLocalServiceRepository.deleteTower(buildingId, userId, orderId, towerId, surveyTypeId).collectLatest { response ->
            when (response) {
                is ResponseState.Loading -> {
                    Timber.tag("deleteTowerFromLocal").d("Loading State")
                }

                is ResponseState.Success -> {
                    Timber.tag("deleteTowerFromLocal").d("Success: %s", response.data.toString())
                }

                is ResponseState.Error -> {
                    Timber.tag("deleteTowerFromLocal").d("Error: %s", response.message)
                }
            }
        }
    }

    /**
     * The tower is matched by towerId and the shaft is removed by equality. shaftCount is
     * recomputed, so removing one of three shafts gives 2.
     */
    fun deleteShaft(towerDataItem: TowerDataItem, shaftDataItem: ShaftDataItem) {
        val mutableTowerList = state.value.pendingUpdateList.toMutableList()

        val towerIndex = mutableTowerList.indexOfFirst { it.towerId == towerDataItem.towerId }

        if (towerIndex != -1) {
            val mutableShaftList =
                mutableTowerList[towerIndex].shaftDataList.toMutableList().apply {
                    remove(shaftDataItem)
                }

            mutableTowerList[towerIndex] =
                mutableTowerList[towerIndex].copy(
                    shaftCount = mutableShaftList.size,
                    shaftDataList = mutableShaftList
                )

            _state.update {
                it.copy(
                    towerDataList = mutableTowerList,
                    pendingUpdateList = mutableTowerList,
                    towerCount = mutableTowerList.size
                )
            }

            if (towerDataItem.id != null) {
                // The store is called only when the tower has a stored id. A null shaftId is sent
                // as the string "0".
                deleteShaftFromLocal(towerDataItem.towerId, shaftDataItem.shaftId ?: "0")
            }
        } else {
            Timber.tag("DeleteShaft").e("TowerId not found: ${towerDataItem.towerId}")
        }
    }

    /**
     * Uses the loaded building's IDs to remove one shaft of the given tower from the store.
     */
    private fun deleteShaftFromLocal(towerId: Long, shaftId: String) = viewModelScope.launch {
        val building = buildingState.value
        if (building == null) {
            Timber.tag("deleteShaftFromLocal").e("Building is null")
            return@launch
        }
        val buildingId = building.buildingID
        val userId = building.userID
        val orderId = building.orderID
        surveyorLocalServiceRepository.deleteShaft(buildingId, userId, orderId, towerId, shaftId).collectLatest { response ->
            when (response) {
                is ResponseState.Loading -> {
                    Timber.tag("deleteShaftFromLocal").d("Loading State")
                }

                is ResponseState.Success -> {
                    Timber.tag("deleteShaftFromLocal").d("Success: ${response.data}")
                }

                is ResponseState.Error -> {
                    Timber.tag("deleteShaftFromLocal").d("Error: %s", response.message)
                }
            }
        }
    }

    /**
     * The imagesEntityList parameter shadows the field of the same name, so the class field is not
     * changed here. buildingId is sent as a string entity id, and isSubmitted is passed as null.
     */
    fun updateHousingBuildingImages(
        userId: String,
        orderId: String,
        buildingId: Long,
        surveyTypeId: Int,
        imagesEntityList: List<LocalImageEntity>
    ) = viewModelScope.launch {
        surveyorLocalServiceRepository.updateLocalImages(
            userId = userId,
            orderId = orderId,
            entityId = buildingId.toString(),
            surveyTypeId = surveyTypeId,
            imagesEntityList = imagesEntityList,
            updatedAtTimeMillis = System.currentTimeMillis(),
            isSubmitted = null
        )
        // buildingState's image list is replaced with the passed list after the store is updated.
        _buildingState.update {
            // When no building is loaded, the ?. leaves buildingState null.
            it?.copy(imagesEntityList = imagesEntityList)
        }
    }

}
