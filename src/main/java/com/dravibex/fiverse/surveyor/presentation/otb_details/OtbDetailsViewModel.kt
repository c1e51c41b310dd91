/*
 * Loads and saves one OTB form record in a local store for a surveyor screen, and publishes each
 * outcome through a single StateFlow. onEvent sends a load request to initOtbViewModel, which
 * reads the master entity and then calls getOtbDetails, and sends a save request to
 * saveOtbDetails. getOtbDetails filters stored rows by the userId that setupMode sets, so
 * setupMode has to run before a load. Nearly every outcome replaces the whole state object; the
 * masterEntity write in initOtbViewModel is the only partial update. Both repositories are cast to
 * their implementation classes so the code can call their DAOs directly.
 */
package com.dravibex.fiverse.surveyor.presentation.otb_details

import timber.log.Timber
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravibex.fiverse.feature_user.data.repository_impl.UserRepositoryImpl
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository
import com.dravibex.fiverse.surveyor.data.local.entities.OtbFormEntity
import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorLocalServiceRepositoryImpl
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class OtbDetailsViewModel @Inject constructor(
    private val surveyorLocalServiceRepository: SurveyorLocalServiceRepository,
    private val userRepository: UserRepository,
) : ViewModel() {

    /**
     * Only setupMode writes isEditMode and isSurveyor here, and no method in this class reads
     * them.
     */
    var isEditMode: Boolean = false
    /**
     * Holds the string form of the Int passed to setupMode, and getOtbDetails queries with it.
     * Until setupMode runs, it keeps its initial value.
     */
    private var userId: String = ""
    var isSurveyor = false


    /**
     * The only writable state holder. The UI collects the read-only otbDetailsStates view of it.
     */
    private val _otbDetailsStates = MutableStateFlow(OtbDetailsStates())
    val otbDetailsStates: StateFlow<OtbDetailsStates> = _otbDetailsStates.asStateFlow()

    private fun getCableList() {
        viewModelScope.launch {
            try {
                _otbDetailsStates.value =
                    OtbDetailsStates(
                        cableTypes = otbDetailsStates.value.cableTypes,
                        cablingNameTypes = otbDetailsStates.value.cablingNameTypes
                    )
            } catch (e: Exception) {
                _otbDetailsStates.value =
                    OtbDetailsStates(
                        error = "Failed to get Cable Type List"
                    )
            }
        }
    }

    /**
     * Reads the stored form row and the master entity in one coroutine, then builds a new state
     * from both. For example, if no row matches, otbDetails becomes null while orderId and the two
     * lists are still set from the master entity.
     */
    fun getOtbDetails(orderId: String, poleId: String, surveyorTypeId: Int) {
        viewModelScope.launch {
            try {
                val otbDetailResponse =
                    (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao.getOtbForm(
                        userId = userId,
                        orderId = orderId,
                        otbId = poleId,
                        surveyorType = surveyorTypeId
                    )

                // The getUserCount result is nullable. When it is null, both cableTypes and
                // cablingNameTypes below are null.
                val masterEntity =
                    (userRepository as UserRepositoryImpl).getUserCount()

                val cableTypes = masterEntity?.cableType
                val cablingNameTypes = masterEntity?.cablingLane

                val otbDetails = otbDetailResponse?.toOtbDetailModel()
                // Replaces the whole state; fields not given here return to their defaults.
                _otbDetailsStates.value =
                    OtbDetailsStates(
                        otbDetails = otbDetails,
                        cableTypes = cableTypes,
                        cablingNameTypes = cablingNameTypes,
                        orderId = orderId,
                        masterEntity = masterEntity
                    )

            } catch (e: Exception) {
                // The error state carries only the message, so orderId and any lists loaded
                // earlier are gone.
                e.printStackTrace()
                _otbDetailsStates.value =
                    OtbDetailsStates(
                        error = "Failed to get Fat Box Details"
                    )
            }
        }
    }

    /**
     * Loads the master entity first, so the state has it before the full details arrive.
     */
    private fun initOtbViewModel(orderId: String, otbId: String, surveyorTypeId: Int) {
        viewModelScope.launch {
            val masterEntity =
                (userRepository as UserRepositoryImpl).getUserCount()
            // copy keeps every other field of the current state and changes only masterEntity.
            _otbDetailsStates.update {
                it.copy(
                    masterEntity = masterEntity
                )
            }
            // This starts its own coroutine after masterEntity is written. Its result then
            // replaces the whole state, carrying the masterEntity it reads itself.
            getOtbDetails(orderId, otbId, surveyorTypeId)
        }
    }

    private fun saveOtbDetails(
        otbPrimaryId: String?,
        orderId: String,
        otbId: String,
        otbCableName: String?,
        otbCableType: String?,
        otbHomePassCount: String?,
        latLng: String,
        surveyorTypeId: Int
    ) {
        val logger = Timber
        // A Timber tag applies only to the next log call, so the d call below uses it.
        logger.tag("PoleDetailsViewModel")
        logger.d("savePoleDetails: $latLng")
        // Both branches build the entity the same way. userId comes from the user stored in
        // userDao, not from the userId that setupMode set, and falls back when no user exists.
        // createdAt reuses the timestamp of the loaded details, so an edit keeps the first
        // creation time; with nothing loaded it becomes the current time.
        viewModelScope.launch {
            try {
                // A non-null primary id updates the stored row with that id. A null id inserts a
                // new row. A non-numeric id makes toInt throw, which ends in the error state below.
                if (otbPrimaryId != null) {
                    (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao.updateOtbForm(
                        OtbFormEntity(
                            primaryId = otbPrimaryId.toInt(),
                            orderId = orderId,
                            userId = (userRepository as UserRepositoryImpl).userDao.getUserById()?.userId
                                ?: "",
                            otbId = otbId,
                            cableType = otbCableType,
                            cableName = otbCableName,
                            coreCount = otbHomePassCount,
                            latlong = latLng,
                            surveyorType = surveyorTypeId,
                            createdAt = otbDetailsStates.value.otbDetails?.createAtTimeMillis
                                ?: System.currentTimeMillis(),
                            updatedAt = System.currentTimeMillis()
                        )
                    )
                } else {
                    (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao.insertOtbForm(
                        OtbFormEntity(
                            orderId = orderId,
                            userId = (userRepository as UserRepositoryImpl).userDao.getUserById()?.userId
                                ?: "",
                            otbId = otbId,
                            cableType = otbCableType,
                            cableName = otbCableName,
                            coreCount = otbHomePassCount,
                            latlong = latLng,
                            surveyorType = surveyorTypeId,
                            createdAt = otbDetailsStates.value.otbDetails?.createAtTimeMillis
                                ?: System.currentTimeMillis(),
                            updatedAt = System.currentTimeMillis()
                        )
                    )
                }
                // Replaces the whole state, so loaded details and lists go back to defaults once
                // success is set.
                _otbDetailsStates.value = OtbDetailsStates(success = "OTB Details Saved Successfully")
            } catch (e: Exception) {
                // A failure in the user lookup, in the DAO write or in toInt ends here and
                // replaces the state with only the error message.
                _otbDetailsStates.value =
                    OtbDetailsStates(
                        error = "Failed to save Pole Details"
                    )
            }
        }
    }

    /**
     * The public entry point for loading and saving; the when handles the two event types.
     */
    fun onEvent(otbDetailsEvent: OtbDetailsEvent) {
        when (otbDetailsEvent) {
            is OtbDetailsEvent.GetOtbDetails -> {
                initOtbViewModel(
                    otbDetailsEvent.orderId,
                    otbDetailsEvent.otbId,
                    otbDetailsEvent.surveyorTypeId
                )
            }

            is OtbDetailsEvent.AddOtbDetails -> {
                // The event's cableNameId goes to otbCableName, cableTypeId goes to otbCableType,
                // and homePassCount is later stored as coreCount.
                saveOtbDetails(
                    otbDetailsEvent.otbPrimaryId,
                    otbDetailsEvent.orderId,
                    otbDetailsEvent.otbId,
                    otbDetailsEvent.cableNameId,
                    otbDetailsEvent.cableTypeId,
                    otbDetailsEvent.homePassCount,
                    otbDetailsEvent.latLng,
                    otbDetailsEvent.surveyorTypeId
                )
            }


        }
    }

    /**
     * Stores the mode flags and the user id. The id becomes text, so 42 is stored as "42" and
     * compared that way in getOtbForm.
     */
    fun setupMode(_isEditMode: Boolean, _isSurveyor: Boolean, _userId: Int) {
        this.isEditMode = _isEditMode
        this.isSurveyor = _isSurveyor
        this.userId = _userId.toString()
    }
}
