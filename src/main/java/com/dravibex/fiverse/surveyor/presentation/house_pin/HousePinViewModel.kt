/*
 * Keeps the state of a house pin form and moves it between the screen and local storage. The
 * screen calls setupMode first to set the user id, then sends events to onEvent. A
 * GetHousePinDetails event loads master data and the stored pin into the state flow. An
 * AddHousePinDetails event inserts or updates the pin and reports success or error in the same
 * flow. All reads and writes run in viewModelScope coroutines, and the loaded details stay in the
 * state so a later save can reuse their creation time and remarks.
 */
package com.dravibex.fiverse.surveyor.presentation.house_pin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravibex.fiverse.feature_user.data.repository_impl.UserRepositoryImpl
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository
import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.HousePinEntity
import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorLocalServiceRepositoryImpl
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt supplies both repositories, but the methods below cast them to
 * SurveyorLocalServiceRepositoryImpl and UserRepositoryImpl, so those must be the runtime types.
 */
@HiltViewModel
class HousePinViewModel @Inject constructor(
    private val surveyorLocalServiceRepository: SurveyorLocalServiceRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Only this class writes the state. Every update except the load failure copies the previous
     * value, so fields set by one step survive the next.
     */
    private val _housePinFormStates = MutableStateFlow(HousePinFormStates())
    val housePinStates = _housePinFormStates.asStateFlow()

    var isEditMode = false
    /**
     * Filled by setupMode. Until then it is empty, and that empty id would be used both for the
     * DAO lookup and as surveyorId on save, so setupMode must run before any event.
     */
    var userId = ""
    var isSurveyor = false

    /**
     * Launches its own coroutine in viewModelScope rather than a child of the caller, so
     * setupHousePinDetails does not wait for it. A null DAO result leaves housePinDetails null,
     * and the next save then uses the current time as the creation time.
     */
    private fun getHousePinDetails(orderId: String, housePinId: Long, surveyorTypeId: Int): Job = viewModelScope.launch {
        try {
            // A ClassCastException from either cast is an Exception, so the catch below turns it
            // into the error state.
            val housePinDetails = ((surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl)
                .surveyorLocalServiceDao as SurveyorLocalServiceDao_Impl)
                .getHousePinEntity(userId, orderId, housePinId, surveyorTypeId)
            // Master data is fetched again here. When it is null, the building, residential and
            // construction status lists in the state become null as well.
            val masterData = (userRepository as UserRepositoryImpl).getUserCount()
            // This copies the old state, so the masterEntity set just before in
            // setupHousePinDetails is kept.
            _housePinFormStates.update {
                it.copy(
                    housePinDetails = housePinDetails?.toHousePinModel(),
                    buildingType = masterData?.dropdownItem,
                    residentialBuildingType = masterData?.residentialDropdownItem,
                    constructionStatusType = masterData?.constructionStatus,
                    orderId = orderId
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Assigning a fresh state drops every other field, including masterEntity and any
            // loaded details, leaving only the error message.
            _housePinFormStates.value = HousePinFormStates(error = "Failed to get House Pin Details")
        }
    }

    /**
     * Builds a complete HousePinEntity from the form values and writes it. Null optional fields
     * are stored as given, and createAtTimeMillis comes from the loaded details when present.
     */
    private fun saveHousePinForm(
        housePinPrimaryId: String?,
        orderId: String,
        housePinId: Long,
        surveyTypeId: Int,
        buildingTypeID: String?,//Optional Nullable Field
        buildingName: String?,//Optional Nullable Field
        noOfBuildings: String?,//Optional Nullable Field
        buildingAddress: String?,//Optional Nullable Field
        residentialBuildingTypeID: String?,//Optional Nullable Field
        floorCount: Int?,//Optional Nullable Field
        constructionStatusID: String?,//Optional Nullable Field
        unitsPerFloor: Int?,//Optional Nullable Field
        totalUnits: Int?,//Optional Nullable Field
        latLng: String?
    ) {
        viewModelScope.launch {
            try {
                // A null primary id means a new row: it is inserted with an empty remark list.
                // Otherwise the id is parsed for an update, so "17" updates row 17 and keeps the
                // loaded remarks. A value such as "abc" throws NumberFormatException, which is
                // caught below.
                if (housePinPrimaryId == null) {
                    ((surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl)
                        .surveyorLocalServiceDao as SurveyorLocalServiceDao_Impl).insertHousePin(
                        HousePinEntity(
                            buildingTypeId = buildingTypeID,
                            buildingName = buildingName,
                            noOfBuildings = noOfBuildings,
                            buildingAddress = buildingAddress,
                            residentialBuildingTypeID = residentialBuildingTypeID,
                            floorCount = floorCount,
                            constructionStatusID = constructionStatusID,
                            unitsPerFloor = unitsPerFloor,
                            totalUnits = totalUnits,
                            housePinId = housePinId,
                            surveyorId = userId,
                            orderId = orderId,
                            locationLatLng = latLng,
                            createAtTimeMillis = _housePinFormStates.value.housePinDetails?.createAtTimeMillis ?: System.currentTimeMillis(),
                            updateTimeMillis = System.currentTimeMillis(),
                            surveyTypeId = surveyTypeId,
                            remarkList = emptyList()
                        )
                    )
                } else {
                    ((surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl)
                        .surveyorLocalServiceDao as SurveyorLocalServiceDao_Impl).updateHousePin(
                        HousePinEntity(
                            id =  housePinPrimaryId.toInt(),
                            buildingTypeId = buildingTypeID,
                            buildingName = buildingName,
                            noOfBuildings = noOfBuildings,
                            buildingAddress = buildingAddress,
                            residentialBuildingTypeID = residentialBuildingTypeID,
                            floorCount = floorCount,
                            constructionStatusID = constructionStatusID,
                            unitsPerFloor = unitsPerFloor,
                            totalUnits = totalUnits,
                            housePinId = housePinId,
                            surveyorId = userId,
                            orderId = orderId,
                            locationLatLng = latLng,
                            createAtTimeMillis = _housePinFormStates.value.housePinDetails?.createAtTimeMillis ?: System.currentTimeMillis(),
                            updateTimeMillis = System.currentTimeMillis(),
                            surveyTypeId = surveyTypeId,
                            remarkList = _housePinFormStates.value.housePinDetails?.remarkList
                        )
                    )
                }
                // Copying the state keeps housePinDetails for a later save.
                _housePinFormStates.update { it.copy(success = "House pin details saved") }
            } catch (e: Exception) {
                // The copy keeps the loaded details and master data, so the form can be saved
                // again without reloading.
                _housePinFormStates.update { it.copy(error = "Failed to save HousePin Form Details") }
            }
        }
    }

    /**
     * The order matters: masterEntity is written to the state before getHousePinDetails starts, so
     * that method's copy-based update still carries it.
     */
    private fun setupHousePinDetails(orderId: String, assetId: Long, surveyorTypeId: Int) {
        viewModelScope.launch {
            val masterData = (userRepository as UserRepositoryImpl).getUserCount()
            _housePinFormStates.update {
                it.copy(
                    masterEntity = masterData
                )
            }
            getHousePinDetails(orderId, assetId, surveyorTypeId)
        }
    }

    /**
     * Single entry point from the screen. Each event type goes to one private method, which
     * returns at once while its coroutine does the work.
     */
    fun onEvent(housePinEvent : HousePinEvent){
        when(housePinEvent){
            is HousePinEvent.AddHousePinDetails -> {
                saveHousePinForm(
                    housePinPrimaryId =  housePinEvent.housePinPrimaryId,
                    orderId =  housePinEvent.orderId,
                    housePinId =  housePinEvent.housePinId,
                    surveyTypeId =  housePinEvent.surveyTypeId,
                    buildingTypeID =  housePinEvent.buildingTypeId,
                    buildingName =  housePinEvent.buildingName,
                    noOfBuildings =  housePinEvent.noOfBuildings,
                    buildingAddress =  housePinEvent.buildingAddress,
                    residentialBuildingTypeID =  housePinEvent.residentialBuildingTypeId,
                    floorCount =  housePinEvent.floorCount,
                    constructionStatusID =  housePinEvent.constructionStatusId,
                    unitsPerFloor =  housePinEvent.unitsPerFloor,
                    totalUnits =  housePinEvent.totalUnits,
                    latLng = housePinEvent.latLng
                )
            }
            is HousePinEvent.GetHousePinDetails -> {
                // The pin id is passed as assetId here and becomes housePinId in the DAO lookup.
                setupHousePinDetails(
                    orderId = housePinEvent.orderId,
                    assetId = housePinEvent.housePinId,
                    surveyorTypeId = housePinEvent.surveyTypeId
                )
            }
        }
    }

    fun setupMode(
        _isEditMode: Boolean,
        _isSurveyor: Boolean,
        userID: Int
    ){
        this.isEditMode = _isEditMode
        this.isSurveyor = _isSurveyor
        // The DAO lookup and the entity take the surveyor id as text, so an id of 42 is queried
        // and stored as "42".
        this.userId = userID.toString()
    }
}
