/*
 * Keeps the state of one FAT box form and moves it between the screen and local storage. The
 * screen calls setupMode to set the user, order and survey type, then sends FatBoxEvent values to
 * onEvent, which starts one coroutine in viewModelScope for each request. The two loads merge
 * their results into the one FatDetailsStates flow by copying its current value, while a failure
 * or a save replaces the whole state with a single message. Saving inserts or updates the form,
 * then calls deleteFatEntities for the same user, order and FAT ids.
 */
package com.dravibex.fiverse.surveyor.presentation.fatBox_form

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository
import com.dravibex.fiverse.surveyor.data.local.entities.FatFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.LinkedMarker
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class FatBoxViewModel @Inject constructor(
    internal val surveyorLocalServiceRepository: SurveyorLocalServiceRepository,
    private val userRepository: UserRepository
) : ViewModel(){

    /**
     * Each load builds on whatever value is current, so the order in which requests finish decides
     * which fields a later load keeps.
     */
    private val _fatDetailsStates = MutableStateFlow(FatDetailsStates())
    val fatDetailsStates = _fatDetailsStates.asStateFlow()

    var isEditMode = false
    var isSurveyor = false
    /**
     * Empty until setupMode runs, and insertFatDetails stores nothing while it is empty.
     */
    private var userId = ""
    private var orderId = ""
    private var surveyTypeId = -1
    /**
     * Set from outside. On insert, a non-empty list replaces the entity's linked markers, and each
     * listed marker's stored form gets a link back to the new FAT id.
     */
    var innerMarker = ArrayList<LinkedMarker>()

    fun onEvent(fatBoxEvent: FatBoxEvent) {
        when (fatBoxEvent) {
            is FatBoxEvent.GetFatBox -> {
                getFatBox(fatBoxEvent.orderId, fatBoxEvent.fatId, fatBoxEvent.surveyTypeId)
            }

            FatBoxEvent.GetFatBoxLists -> {
                getFatBoxTypeList()
            }

            is FatBoxEvent.SaveFatBox -> {
                saveFatBox(fatBoxEvent.fatFormEntity, fatBoxEvent.surveyTypeId)
            }
        }
    }

    /**
     * Must run before any event, since the load and save paths read userId and orderId from here;
     * a userID of 42 is kept as "42".
     */
    fun setupMode(_isEditMode: Boolean, _isSurveyor: Boolean, userID: Int, orderID: String, surveyTypeID : Int) {
        this.isEditMode = _isEditMode
        this.isSurveyor = _isSurveyor
        this.userId = userID.toString()
        this.orderId = orderID
        this.surveyTypeId = surveyTypeID
    }

    private fun getFatBoxTypeList() {
        viewModelScope.launch {
            try {
                val entity = userRepository.getUserCount()
                val fatBoxTypes = entity?.fatBoxType
                val cableTypes = entity?.cableType
                val cablingLanes  = entity?.cablingLane
                // Keeps any FAT details or validation flag that were already loaded.
                _fatDetailsStates.value =
                    _fatDetailsStates.value.copy(
                        fatBoxType = fatBoxTypes,
                        cableType = cableTypes,
                        cablingLane = cablingLanes
                    )
            } catch (e: Exception) {
                // A failure drops any lists or details already loaded and leaves only the error
                // text.
                _fatDetailsStates.value =
                    FatDetailsStates(
                        error = "Failed to get Cable Type List"
                    )
            }
        }
    }

    private fun getFatBox(orderId: String, fatId: String, surveyTypeId: Int) {
        viewModelScope.launch {
            try {
                // The user id comes from setupMode, while the order id and survey type come from
                // the event, because these parameters shadow the fields.
                val entity = surveyorLocalServiceRepository.getFatFormEntity(userId, orderId, fatId, surveyTypeId)
                // Keeps the type lists of an earlier GetFatBoxLists, which may have been emitted
                // and replaced before the form collected them.
                _fatDetailsStates.value =
                    _fatDetailsStates.value.copy(
                        fatDetailsModel = entity?.toFatDetailModel(),
                        linkedMarker = entity?.linkedMarker,
                        isValidated = entity?.isValidated
                    )
            } catch (e: Exception) {
                _fatDetailsStates.value =
                    FatDetailsStates(
                        error = "Failed to get Fat Box Details"
                    )
            }
        }
    }

    private fun saveFatBox(fatFormEntity: FatFormEntity, surveyTypeId: Int) {
        viewModelScope.launch {
            try {
                // A null id means the form was never stored, so it is inserted; otherwise the
                // stored row is updated.
                if(fatFormEntity.id != null){
                    updateFatDetails(fatFormEntity,surveyTypeId)
                }else {
                    insertFatDetails(fatFormEntity,surveyTypeId)
                }
                // Runs after either branch; if insert or update throws, this is skipped and the
                // catch sets the error.
                clearDeletedEntities(fatFormEntity)
                // On success the state carries only the message, clearing loaded details and any old
                // error; the form closes on it.
                _fatDetailsStates.value = FatDetailsStates(success = "Fat Box Details saved")
            } catch (e: Exception) {
                _fatDetailsStates.value =
                    FatDetailsStates(
                        error = "Failed to save Fat Box Details: ${e.message}"
                    )
            }
        }
    }

    /**
     * Stamps the current userId on the copy, even when setupMode has not set it.
     */
    private suspend fun updateFatDetails(fatFormEntity: FatFormEntity, surveyTypeId: Int) {
        val updatedFatFormEntity = fatFormEntity.copy(
            userID = userId
        )
        surveyorLocalServiceRepository.updateFatFormEntity(updatedFatFormEntity, surveyTypeId)
    }

    private suspend fun insertFatDetails(fatFormEntity: FatFormEntity, surveyTypeId: Int) {
        // Returns without an exception, so saveFatBox goes on to clear entities and set its
        // success state.
        if(userId.isEmpty()) return
        // With no inner markers, the form keeps its own linked markers and isValidated is false;
        // with two markers, those two replace them and isValidated is true.
        val entityToInsert = fatFormEntity.copy(
            userID = userId,
            linkedMarker = innerMarker.ifEmpty { fatFormEntity.linkedMarker },
            isValidated = innerMarker.isNotEmpty()
        )

        // Back-links are written only when the form has a fatID, and they use the orderId field
        // instead of the form's own order.
        surveyorLocalServiceRepository.insertFatFormEntity(entityToInsert, surveyTypeId)

        // Link each inner marker's entity back to this FAT box
        fatFormEntity.fatID?.let { fatId ->
                innerMarker.forEach { marker ->
                val existingEntity = surveyorLocalServiceRepository.getFatFormEntity(
                    userId, orderId, marker.id, surveyTypeId
                )

                // A marker with no stored form is skipped. A null marker list counts as empty
                // before the new link is appended.
                existingEntity?.let {
                    surveyorLocalServiceRepository.updateFatFormEntity(it.copy(
                        linkedMarker = it.linkedMarker.orEmpty() + LinkedMarker(id = fatId),
                        isValidated = true
                    ), surveyTypeId)
                }
            }
        }
    }

    /**
     * Each id is parsed to Long, and a null or non-numeric value becomes 0L; for example, an
     * orderID of "A12" is passed as 0.
     */
    private suspend fun clearDeletedEntities(fatFormEntity: FatFormEntity) {
        surveyorLocalServiceRepository.deleteFatEntities(
            userId = userId.toLongOrNull() ?: 0L,
            orderID = fatFormEntity.orderID?.toLongOrNull() ?: 0L,
            fatID = fatFormEntity.fatID?.toLongOrNull() ?: 0L
        )
    }
}
