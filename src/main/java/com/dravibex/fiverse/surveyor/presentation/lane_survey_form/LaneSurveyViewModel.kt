/*
 * Holds the state of a lane survey form and turns screen events into local repository reads and
 * writes. onEvent sends each event to a private handler, which launches a coroutine in
 * viewModelScope and publishes its result through one StateFlow of LaneSurveyStates. setupMode
 * should run before any event, because every load and save uses the stored userId. Saves and
 * failed survey loads replace the whole state, while successful loads and a failed type-list load
 * copy the current one.
 */
package com.dravibex.fiverse.surveyor.presentation.lane_survey_form

import timber.log.Timber
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository
import com.dravibex.fiverse.surveyor.data.local.entities.LaneSurveyFormEntity
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class LaneSurveyViewModel @Inject constructor(
    private val surveyorLocalServiceRepository: SurveyorLocalServiceRepository,
    private val userRepository: UserRepository
) : ViewModel() {
    var laneSurveyID: Long? = null
    var isEditMode: Boolean = false
    var isSurveyor: Boolean = false
    /**
     * Stays -1 until setupMode runs, so any query or save made before then uses -1 as the user.
     */
    private var userId: Int = -1

    private val _laneSurveyStates: MutableStateFlow<LaneSurveyStates> = MutableStateFlow(LaneSurveyStates())

    val laneSurveyStates: StateFlow<LaneSurveyStates> = _laneSurveyStates.asStateFlow()

    /**
     * Each branch only starts a coroutine and returns at once, so results arrive later through
     * laneSurveyStates.
     */
    fun onEvent(laneSurveyEvent: LaneSurveyEvent) {
        when (laneSurveyEvent) {

            is LaneSurveyEvent.GetLaneSurvey -> {
                getLaneSurvey(
                    orderId = laneSurveyEvent.orderId,
                    laneId = laneSurveyEvent.laneId,
                    surveyTypeId = laneSurveyEvent.surveyTypeId
                )
            }

            is LaneSurveyEvent.SaveLaneSurvey -> {
                saveLaneSurveyDetail(laneSurveyFormEntity = laneSurveyEvent.laneSurveyFormEntity)
            }

            LaneSurveyEvent.GetLaneSurveyLists -> {
                getLaneSurveyTypeList()
            }

        }
    }

    private fun getLaneSurvey(
        orderId: Int,
        laneId: Long,
        surveyTypeId: Int
    ) {
        viewModelScope.launch {
            try {
                val laneSurveyFormEntity =
                    surveyorLocalServiceRepository.getLaneSurvey(
                        userId,
                        laneId,
                        orderId,
                        surveyTypeId
                    )
                // Becomes null when the repository finds no survey for this user, lane, order and
                // type.
                laneSurveyID = laneSurveyFormEntity?.laneID
                _laneSurveyStates.update {
                    // Copying the current value keeps laneType, mobilityNwType and userId that
                    // were set by an earlier type-list load.
                    laneSurveyStates.value.copy(laneSurveyFormEntity = laneSurveyFormEntity)
                }
                Timber.d("Lane survey details: $laneSurveyFormEntity")
            } catch (e: Exception) {
                // A fresh LaneSurveyStates holds only the error, so any previously loaded entity
                // and type lists are cleared.
                _laneSurveyStates.emit(
                    LaneSurveyStates(error = "Failed to get Fat Box Details")
                )
            }
        }
    }

    private fun getLaneSurveyTypeList() {
        viewModelScope.launch {
            try {
                // If this returns null, both laneType and mobilityNwType are written to state as
                // null rather than left unchanged.
                val userTypes = userRepository.getUserCount()
                val laneType = userTypes?.laneType
                val mobilityNwType = userTypes?.mobileNetworkStrength
                _laneSurveyStates.update {
                    laneSurveyStates.value.copy(
                        laneType =laneType,
                        mobilityNwType =   mobilityNwType ,
                        userId = userId,
                    )
                }

            } catch (e: Exception) {
                // Unlike the other failure paths, this one keeps the current state and only adds
                // the error.
                _laneSurveyStates.emit(
                    laneSurveyStates.value.copy(
                        error = "Failed to get Lane Survey Type Lists"
                    )
                )
            }
            }
        }


    private fun saveLaneSurveyDetail(
        laneSurveyFormEntity: LaneSurveyFormEntity
    ) {
        viewModelScope.launch {
            try {
                // The userID on the entity is always overwritten with the userId from setupMode,
                // whatever value the form held.
                surveyorLocalServiceRepository.saveLaneSurvey(
                    laneSurveyFormEntity = laneSurveyFormEntity.copy(userID = userId)
                )
                // The pair carries the caller's laneID, which matches the saved copy because only
                // userID was changed; every other field of the state is reset.
                _laneSurveyStates.emit(
                    LaneSurveyStates(
                        success = Pair(
                            first = laneSurveyFormEntity.laneID,
                            second = "Lane Survey Details Saved Successfully"
                        )
                    )
                )
            } catch (e: Exception) {
                _laneSurveyStates.emit(
                    LaneSurveyStates(error = "Failed to save Lane Survey Details")
                )
            }
        }
    }

    /**
     * Only stores the values; it does not reload anything, so load events must be sent after it.
     */
    fun setupMode(
        isEditMode: Boolean,
        isSurveyor: Boolean,
        userId: Int
    ) {
        this.isEditMode = isEditMode
        this.isSurveyor = isSurveyor
        this.userId = userId
    }
}
