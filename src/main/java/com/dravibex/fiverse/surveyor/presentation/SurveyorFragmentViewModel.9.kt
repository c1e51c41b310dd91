package com.dravibex.fiverse.surveyor.presentation

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.surveyor.data.local.entities.VisionBuilding
import com.dravibex.fiverse.surveyor.data.local.models.getCommercialBuildings
import com.dravibex.fiverse.surveyor.data.local.models.getHousingBuildings
import com.dravibex.fiverse.surveyor.data.local.models.getResidentialBuildings
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository
import app.surveyor.ContextValueProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class SurveyorFragmentViewModel @Inject constructor(
    private val surveyorLocalServiceRepository: SurveyorLocalServiceRepository,
) : ViewModel() {
    /**
     * currentUserID, orderID and currentUserSurveyType must be set before any call below. A null
     * user or order falls back to 0 (or "0"), but a null survey type throws at its !!.
     */
    var currentUserID: Int? = null
    var orderID: String? = null
    var currentUserSurveyType: SurveyType? = null


    suspend fun checkUnSyncedStatusOnSubmit(): Boolean {

        // Runs on Dispatchers.IO. orderID must be numeric, since toInt() throws
        // NumberFormatException on any other text.
        return withContext(Dispatchers.IO) {
            val unsyncedData = surveyorLocalServiceRepository.getUnSyncedFormData(
                orderID?.toInt() ?: 0, currentUserID ?: 0, currentUserSurveyType!!.id
            )

            // true while any form, building or road data is still waiting to be synced
            !(unsyncedData.poles.isNullOrEmpty() &&
                    unsyncedData.tentativeOdf.isNullOrEmpty() &&
                    unsyncedData.fat.isNullOrEmpty() &&
                    unsyncedData.markers.isNullOrEmpty() &&
                    unsyncedData.buildings.getCommercialBuildings().isNullOrEmpty() &&
                    unsyncedData.buildings.getHousingBuildings().isNullOrEmpty() &&
                    unsyncedData.buildings.getResidentialBuildings().isNullOrEmpty() &&
                    unsyncedData.roads?.missing.isNullOrEmpty()
                    &&
                    unsyncedData.roads?.userDriven.isNullOrEmpty() &&
                    unsyncedData.otb.isNullOrEmpty() &&
                    unsyncedData.manhole.isNullOrEmpty() &&
                    unsyncedData.handhole.isNullOrEmpty() &&
                    unsyncedData.roadClosure.isNullOrEmpty() &&
                    unsyncedData.housePin.isNullOrEmpty())

        }
    }


    /**
     * Returns null on any failure, so null does not mean nothing was removed. If the parse
     * succeeds, deleteFileByKey has already run before any later exception.
     */
    suspend fun deleteBuildingByID(key: String, context: Context): VisionBuilding? {
        var bid: Long = -1L
        var vision: VisionBuilding? = null

        try {
            // the building id is the part of the key before the '@'
            bid = key.split("@").first().toLong()
            val persistenceManager by lazy { ContextValueProvider(context).persistenceManager }
            val directoryName = persistenceManager.getDirectory()
            deleteFileByKey(directoryName, bid.toString())
            val result = surveyorLocalServiceRepository.deleteBuildingById(
                currentUserID ?: 0,
                currentUserSurveyType!!.id,
                bid,
                orderID ?: "0"
            )
            vision = result
        } catch (e: Exception) {
            Timber.d(e)
            return null
        }
        // This second step runs only after the repository delete succeeded. vision may still be
        // null here.
        try {
            withContext(Dispatchers.IO) {

                removeBuildingFromDb(bid, vision)
            }
        } catch (e: Exception) {
            Timber.d(e)
            return null
        }
        return vision

    }

    fun deleteFatFormDetails(fatID: Long) {

        // Fire-and-forget, cancelled when the ViewModel is cleared. The !! is evaluated inside the
        // coroutine, so a null survey type fails there, not at the caller.
        viewModelScope.launch {
            surveyorLocalServiceRepository.surveyorLocalServiceDao.deleteFatForm(
                fatID,
                currentUserID ?: 0,
                orderID ?: "0",
                currentUserSurveyType!!.id
            )
        }
    }

    fun deleteHandholeForm(handholeID: Long) {

        viewModelScope.launch {
            surveyorLocalServiceRepository.surveyorLocalServiceDao.deleteHandholeForm(
                handholeID,
                currentUserID ?: 0,
                orderID ?: "0",
                currentUserSurveyType!!.id
            )
        }
    }

    fun deleteHousePinForm(housePinID: Long) {


        viewModelScope.launch {
            surveyorLocalServiceRepository.surveyorLocalServiceDao.deleteHousePinForm(
                housePinID,
                currentUserID ?: 0,
                orderID ?: "0",
                currentUserSurveyType!!.id
            )
        }


    }

    fun deleteLaneSurveyRoadSegments(
        laneID: Long, roadIDs: List<Long>
    ): MutableLiveData<SurveyDataHolder?> {
        // Handed back at once holding null. deleteLaneRoadSegments receives it to set the result
        // later.
        val result = MutableLiveData<SurveyDataHolder?>(null)
        viewModelScope.launch {
            deleteLaneRoadSegments(laneID, roadIDs, result)
        }
        return result
    }

    fun deleteManholeForm(manholeID: Long) {


        viewModelScope.launch {
            surveyorLocalServiceRepository.surveyorLocalServiceDao.deleteManholeForm(
                manholeID,
                currentUserID ?: 0,
                orderID ?: "0",
                currentUserSurveyType!!.id
            )
        }

    }

    fun deleteMissingRoad(roadID: Long) {
        viewModelScope.launch {
            surveyorLocalServiceRepository.deleteMissingRoadById(
                currentUserID ?: 0,
                orderID?.toInt() ?: 0,
                roadID.toInt()
            )

        }
    }

}
