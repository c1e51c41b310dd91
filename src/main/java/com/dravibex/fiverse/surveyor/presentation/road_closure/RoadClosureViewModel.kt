/*
 * Holds the screen state for loading, creating and editing one road closure record, backed by a
 * local surveyor repository and a user repository. Callers send RoadClosureEvent values to
 * onEvent, which hands each one to a private method that launches a coroutine in viewModelScope
 * and returns at once. Results are published through the roadClosureStates StateFlow. setupMode
 * must run before a GetRoadClosure event, because the load looks the record up by the userId it
 * stores. imagesEntityList is filled by callers and put into the entity when saving, and most
 * failures replace the whole state with a new one carrying only an error message.
 */
package com.dravibex.fiverse.surveyor.presentation.road_closure

import timber.log.Timber
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository
import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.data.local.entities.RoadClosureFromEntity
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository
import com.dravibex.fiverse.surveyor.presentation.form_pictures.FormPicturesFragment
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class RoadClosureViewModel @Inject constructor(
    private val surveyorLocalServiceRepository: SurveyorLocalServiceRepository,
    private val userRepository: UserRepository,
) : ViewModel() {

    // Flag to check if it's edit mode or new mode
    var isEditMode: Boolean = false
    var isSurveyor = false
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var formPicturesFragment: FormPicturesFragment

    /**
     * Only this class writes the state; observers get the read-only view below.
     */
    private val _roadClosureStates = MutableStateFlow(RoadClosureStates())
    val roadClosureStates: StateFlow<RoadClosureStates> = _roadClosureStates.asStateFlow()

    /**
     * Stays empty until setupMode runs, so a load issued earlier searches with an empty user id.
     * Saving does not use it and takes the id from userRepository.getUserById instead.
     */
    private var userId: String = ""

    /**
     * Saving puts this list into the entity, not the imagesEntityList held in the state, so
     * callers must keep it current before sending AddRoadClosure.
     */
    var imagesEntityList: MutableList<LocalImageEntity> = mutableListOf()

    /**
     * None of the handlers is awaited, so a second event can start before the first one's
     * coroutine has finished.
     */
    fun onEvent(roadClosureEvent: RoadClosureEvent) {
        when (roadClosureEvent) {
            is RoadClosureEvent.AddRoadClosure -> {
                saveRoadClosureDetails(
                    roadClosurePrimaryId = roadClosureEvent.roadClosurePrimaryId,
                    orderId = roadClosureEvent.orderId,
                    roadClosureId = roadClosureEvent.roadClosureId,
                    date = roadClosureEvent.date,
                    remarks = roadClosureEvent.remarks,
                    latLng = roadClosureEvent.latLng,
                    closureTypeId = roadClosureEvent.closureTypeId,
                    surveyorTypeId = roadClosureEvent.surveyorTypeId
                )
            }

            is RoadClosureEvent.GetRoadClosure -> {
                initRoadClosureViewModel(
                    roadClosureEvent.orderId,
                    roadClosureEvent.roadClosureId,
                    roadClosureEvent.surveyorTypeId
                )
            }

            is RoadClosureEvent.UpdateRoadClosureImages -> {
                updateRoadClosureImages(
                    roadClosureEvent.userId,
                    roadClosureEvent.orderId,
                    roadClosureEvent.roadClosureId,
                    roadClosureEvent.surveyorTypeId,
                    roadClosureEvent.imagesEntityList
                )
            }
        }
    }


    /**
     * Builds a new state rather than copying the current one, so only masterEntity carries over,
     * while isLoading, error and success fall back to the RoadClosureStates defaults.
     */
    private fun getRoadClosureDetails(orderId: String, roadClosureId: String, surveyorTypeId: Int) {
        viewModelScope.launch {
            try {
                val roadClosureEntity =
                    surveyorLocalServiceRepository.getRoadClosureFromEntity(
                        userId,
                        orderId,
                        roadClosureId,
                        surveyorTypeId
                    )
                // Becomes null when getUserCount returns null. Likewise, a missing entity leaves
                // roadClosureModel and imagesEntityList null.
                val roadClosureDetailsTypeList =
                    userRepository.getUserCount()?.roadClosure

                _roadClosureStates.value = RoadClosureStates(
                    masterEntity = _roadClosureStates.value.masterEntity,
                    roadClosureModel = roadClosureEntity?.toRoadClosureDetailModel(),
                    roadClosure = roadClosureDetailsTypeList,
                    imagesEntityList = roadClosureEntity?.imagesEntityList,
                    orderId = orderId
                )
            } catch (e: Exception) {
                // The error state also drops masterEntity and orderId, so the screen loses the
                // data loaded by initRoadClosureViewModel.
                e.printStackTrace()
                _roadClosureStates.value =
                    RoadClosureStates(error = "Failed to get Fat Box Details")
            }
        }
    }

    /**
     * The otbId argument is passed on as the road closure id.
     */
    private fun initRoadClosureViewModel(orderId: String, otbId: String, surveyorTypeId: Int) {
        viewModelScope.launch {
            val roadClosureDetailsTypeList =
                userRepository.getUserCount()
            // Only masterEntity changes here, and every other field is restated from the current
            // value.
            _roadClosureStates.update {
                it.copy(
                    isLoading = it.isLoading,
                    masterEntity = roadClosureDetailsTypeList,
                    roadClosureModel = it.roadClosureModel,
                    roadClosure = it.roadClosure,
                    imagesEntityList = it.imagesEntityList,
                    error = it.error,
                    success = it.success,
                    orderId = it.orderId
                )
            }
            // This call launches a separate coroutine, so it starts only after masterEntity has
            // been stored above, and the state it writes keeps that masterEntity.
            getRoadClosureDetails(orderId, otbId, surveyorTypeId)
        }
    }

    private fun getClosureList() {
        viewModelScope.launch {
            try {
                // Keeps just the closure list and images and resets every other field, including
                // masterEntity, to its default.
                _roadClosureStates.value = RoadClosureStates(
                    roadClosure = roadClosureStates.value.roadClosure,
                    imagesEntityList = roadClosureStates.value.imagesEntityList
                )
            } catch (e: Exception) {
                _roadClosureStates.value =
                    RoadClosureStates(error = "Failed to get Cable Type List")
            }
        }
    }

    private fun saveRoadClosureDetails(
        roadClosurePrimaryId: String?,
        orderId: String,
        roadClosureId: String,
        closureTypeId: String,
        date: String,
        remarks: String,
        latLng: String,
        surveyorTypeId: Int
    ) {
        // Timber.tag sets a one-time tag that applies only to the next log call.
        Timber.tag("RoadClosureViewModel")
        Timber.d("savePoleDetails: $latLng")
        viewModelScope.launch {
            try {
                // A non-null primary id selects the update path. toInt throws
                // NumberFormatException for text such as "abc", which the catch below turns into
                // the error state, while "12" becomes 12.
                if (roadClosurePrimaryId != null) {
                    // The creation time is taken from the loaded model when one exists, so editing
                    // keeps the original time and only updatedAtTimeMillis moves to now.
                    val roadClosureFromEntity = RoadClosureFromEntity(
                        roadClosurePrimaryId = roadClosurePrimaryId.toInt(),
                        orderId = orderId,
                        userId = userRepository.getUserById()?.userId ?: "",
                        roadClosureId = roadClosureId,
                        closureTypeId = closureTypeId,
                        selectedDate = date,
                        remark = remarks,
                        latLng = latLng,
                        imagesEntityList = imagesEntityList,
                        surveyorTypeId = surveyorTypeId,
                        createdAtTimeMillis = roadClosureStates.value.roadClosureModel?.createAtTimeMillis
                            ?: System.currentTimeMillis(),
                        updatedAtTimeMillis = System.currentTimeMillis()
                    )
                    surveyorLocalServiceRepository.updateRoadClosureFromEntity(roadClosureFromEntity)
                } else {

                    // This insert path leaves roadClosurePrimaryId to the constructor's default,
                    // and otherwise mirrors the update entity field for field.
                    val roadClosureFromEntity = RoadClosureFromEntity(
                        orderId = orderId,
                        userId = userRepository.getUserById()?.userId ?: "",
                        roadClosureId = roadClosureId,
                        closureTypeId = closureTypeId,
                        selectedDate = date,
                        remark = remarks,
                        latLng = latLng,
                        imagesEntityList = imagesEntityList,
                        surveyorTypeId = surveyorTypeId,
                        createdAtTimeMillis = roadClosureStates.value.roadClosureModel?.createAtTimeMillis
                            ?: System.currentTimeMillis(),
                        updatedAtTimeMillis = System.currentTimeMillis()
                    )
                    surveyorLocalServiceRepository.insertRoadClosureFromEntity(roadClosureFromEntity)
                }
                // On success the whole state is replaced with one holding only the success message.
                _roadClosureStates.value = RoadClosureStates(success = "Road closure details saved")
            } catch (e: Exception) {
                // The error state discards the loaded model, so a retry has no createAtTimeMillis
                // and will stamp the current time as the creation time.
                _roadClosureStates.value =
                    RoadClosureStates(error = "Failed to save Pole Details")
            }
        }
    }

    /**
     * Unlike the other handlers there is no try/catch here, so a repository failure is not turned
     * into an error state. The returned Job is dropped by onEvent.
     */
    private fun updateRoadClosureImages(
        userId: String,
        orderId: String,
        poleId: String,
        surveyorTypeId: Int,
        imagesEntityList: MutableList<LocalImageEntity>
    ): Job {
        return viewModelScope.launch {
            // The current time is passed as the update timestamp, and null is passed for the final
            // argument.
            surveyorLocalServiceRepository.updateRoadClosureImages(
                userId,
                orderId,
                poleId,
                surveyorTypeId,
                imagesEntityList,
                System.currentTimeMillis(),
                null
            )
        }
    }

    /**
     * The numeric id is stored as text, so 42 becomes "42", to match the String ids the repository
     * lookups take.
     */
    fun setupMode(_isEditMode: Boolean, _isSurveyor: Boolean, _userId: Int) {
        isEditMode = _isEditMode
        isSurveyor = _isSurveyor
        userId = _userId.toString()
    }
}
