package com.dravibex.fiverse.surveyor.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.surveyor.data.local.entities.AddMarkerFormEntity
import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorLocalServiceRepositoryImpl
import com.dravibex.fiverse.surveyor.domain.model.BuildingTypeModel
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData

/**
 * Holds the order, user and survey type that scope each local survey query. Deletes are launched
 * in viewModelScope and return nothing, so callers cannot wait for them, and they are cancelled if
 * the ViewModel is cleared.
 */
@HiltViewModel
class SurveyorFragmentViewModel @Inject constructor(
    val surveyorLocalServiceRepository: SurveyorLocalServiceRepository
) : ViewModel() {

    /**
     * A null order ID is sent to every query as "0".
     */
    var orderID: String? = null
        private set

    /**
     * A null here throws in getAddedMarker and deleteUserDrivenAddedMarker, but the other deletes
     * send 0 instead.
     */
    var currentUserID: Int? = null
        private set

    /**
     * Every call below dereferences this with !!, including the deletes whose query does not
     * filter by it, so it must be set first.
     */
    var currentUserSurveyType: SurveyType? = null
        private set

    var buildingTypeList: List<BuildingTypeModel>? = null
        private set

    val buildingDataStatus: MutableLiveData = MutableLiveData()

    var buildingID: Long? = null
        private set

    var circleID: String? = null
        private set


    /**
     * Requires currentUserID and currentUserSurveyType to be set, or it throws
     * NullPointerException; a missing order ID is queried as "0".
     */
    suspend fun getAddedMarker(markerId: String): List<AddMarkerFormEntity> {

        // The DAO is reached through the concrete SurveyorLocalServiceRepositoryImpl, so this cast
        // throws ClassCastException if any other repository implementation is injected.
        return (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao
            .getAddedMarkerDetail(
                orderID ?: "0",
                currentUserID!!,
                markerId,
                currentUserSurveyType!!.typeId
            )
    }

    fun deleteUserDrivenAddedMarker(markerId: Long) {
        viewModelScope.launch {
            // Runs on Dispatchers.IO so the repository call stays off the main thread.
            withContext(Dispatchers.IO) {
                val orderId = orderID ?: "0"
                val userId = currentUserID!!
                val typeId = currentUserSurveyType!!.typeId

                surveyorLocalServiceRepository.deleteAddedMarkerEntity(
                    addMarkerId = markerId,
                    orderId = orderId,
                    userId = userId,
                    surveyTypeId = typeId,
                    forceLocal = false
                )
            }
        }
    }

    fun deleteVisionODF(visionODFId: Long) {
        viewModelScope.launch {
            // The survey type must be set, although this query does not filter by it.
            currentUserSurveyType!!
            (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao
                .deleteVisionODF(
                    visionODFId,
                    currentUserID ?: 0,
                    orderID ?: "0"
                )
        }
    }

    fun deleteMissingTentativeODF(missingTentativeODFId: Long) {
        viewModelScope.launch {
            // The survey type must be set, although this query does not filter by it.
            currentUserSurveyType!!
            (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao
                .deleteVisionODF(
                    missingTentativeODFId,
                    currentUserID ?: 0,
                    orderID ?: "0"
                )
        }
    }

    fun deleteMissingTentativeOdfForm(missingTentativeOdfFormId: Long) {
        viewModelScope.launch {
            // The survey type must be set, although this query does not filter by it.
            currentUserSurveyType!!
            (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao
                .deleteMissingTentativeOdfForm(
                    currentUserID ?: 0,
                    missingTentativeOdfFormId,
                    orderID ?: "0"
                )
        }
    }

    fun deleteVisionFatBox(visionFatBoxId: Long) {
        viewModelScope.launch {
            (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao
                .deleteFatBoxForm(
                    currentUserID ?: 0,
                    currentUserSurveyType!!.typeId,
                    visionFatBoxId,
                    orderID ?: "0"
                )
        }
    }

    fun deleteRoadClosureForm(roadClosureFormId: Long) {
        viewModelScope.launch {
            (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao
                .deleteRoadClosureForm(
                    roadClosureFormId,
                    currentUserID ?: 0,
                    orderID ?: "0",
                    currentUserSurveyType!!.typeId
                )
        }
    }

    fun deleteUserDrivenPoleForm(userDrivenPoleFormId: Long) {
        viewModelScope.launch {
            // The survey type must be set, although this query does not filter by it.
            currentUserSurveyType!!
            (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao
                .deleteUserDrivenPoleForm(
                    currentUserID ?: 0,
                    userDrivenPoleFormId,
                    orderID ?: "0"
                )
        }
    }

    fun deleteOtbForm(otbFormId: Long) {
        viewModelScope.launch {
            (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao
                .deleteOtbForm(
                    otbFormId,
                    currentUserID ?: 0,
                    orderID ?: "0",
                    currentUserSurveyType!!.typeId
                )
        }
    }
}
