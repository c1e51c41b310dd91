package com.dravibex.fiverse.surveyor.presentation.pole_details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository
import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.data.local.entities.PoleFormEntity
import com.dravibex.fiverse.surveyor.data.remote.response.DropdownItem
import com.dravibex.fiverse.surveyor.domain.model.PoleTypes
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository
import com.dravibex.fiverse.surveyor.presentation.form_pictures.FormPicturesFragment
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class PoleDetailsViewModel @Inject constructor(
    private val surveyorLocalServiceRepository: SurveyorLocalServiceRepository,
    private val userRepository: UserRepository
) : ViewModel() {
    private val _poleDetailsStates = MutableStateFlow(PoleDetailsStates())
    val poleDetailsStates = _poleDetailsStates.asStateFlow()
    lateinit var formPicturesFragment: FormPicturesFragment

    var isEditMode: Boolean = false
    var isSurveyor: Boolean = false

    private var userId: String = ""
    var imagesEntityList: MutableList<LocalImageEntity> = ArrayList()

    private fun getPoleDetails(
        orderId: String,
        poleId: String,
        surveyorTypeId: Int
    ) {
        viewModelScope.launch {
            try {
                val poleDetails = surveyorLocalServiceRepository.getPoleFormEntity(
                    userId,
                    orderId,
                    poleId,
                    surveyorTypeId
                )
                Timber.tag("PoleDetailsViewModel")
                    .d("poleDetails: $poleDetails, $userId, $orderId, $poleId, $surveyorTypeId")

                val masterEntity = poleDetailsStates.value.masterEntity
                val currentPoleTypes = masterEntity?.electricalPoleType
                val currentOwnPoleTypes = masterEntity?.ownPoleType
                // Without saved details the pole is treated as an electric pole
                val selectedPoleType: DropdownItem? = if (poleDetails != null) {
                    // poleName holds the dropdown id as text; a non-numeric or unmatched value
                    // gives null, which falls through to the electrical list below.
                    masterEntity?.poleType?.find {
                        it.id == poleDetails.poleName?.toLongOrNull()
                    }
                } else {
                    DropdownItem(
                        id = 15,
                        name = "Electric Pole"
                    )
                }

                // Only an exact "Own Pole" name switches to the own-pole list; null or any other
                // name shows electrical types.
                val typeNamesList = when (selectedPoleType?.name) {
                    "Electric Pole" -> masterEntity?.electricalPoleType
                    "Own Pole" -> masterEntity?.ownPoleType
                    else -> masterEntity?.electricalPoleType
                }

                Timber.tag("PoleDetailsViewModel")
                    .d("getPoleDetails: ${poleDetails?.imagesEntityList}")

                // This replaces the whole state, so masterEntity is not carried forward and takes
                // its default here.
                _poleDetailsStates.value = PoleDetailsStates(
                    poleDetails = poleDetails?.toPoleDetailModel(),
                    poleTypes = PoleTypes(
                        poles = masterEntity?.poleType,
                        poleTypes = typeNamesList,
                        electricalPoleTypes = currentPoleTypes,
                        ownPoleTypes = currentOwnPoleTypes
                    ),
                    orderId = orderId,
                    imagesEntityList = poleDetails?.imagesEntityList ?: emptyList()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure leaves only the error, dropping master data and dropdown lists.
                _poleDetailsStates.value = PoleDetailsStates(
                    error = "Failed to get Fat Box Details"
                )
            }
        }
    }

    private fun getPoleTypeList() {
        viewModelScope.launch {
            try {
                val poles: List<DropdownItem>? = poleDetailsStates.value.masterEntity?.poleType
                val ownedPols: List<DropdownItem>? =
                    poleDetailsStates.value.masterEntity?.electricalPoleType
                // When no pole types are loaded yet the result is null and the new state has no
                // pole types.
                val electricalPoleTypes = poleDetailsStates.value.poleTypes?.let {
                    PoleTypes(
                        poles = poles,
                        poleTypes = ownedPols,
                        electricalPoleTypes = it.electricalPoleTypes,
                        ownPoleTypes = it.ownPoleTypes
                    )
                }
                _poleDetailsStates.value = PoleDetailsStates(
                    poleTypes = electricalPoleTypes
                )
            } catch (e: Exception) {
                _poleDetailsStates.value = PoleDetailsStates(
                    error = "Failed to get Cable Type List"
                )
            }
        }
    }

    /**
     * The master entity must be in state before getPoleDetails runs, because that method reads the
     * pole-type dropdown lists from it; hence the call sits after the update in the same
     * coroutine.
     */
    private fun initPolViewModel(orderId: String, poleId: String, surveyorTypeId: Int) {
        viewModelScope.launch {
            val user = userRepository.getUserCount()
            // update with copy keeps every other state field; plain assignment elsewhere resets
            // all unlisted fields to PoleDetailsStates defaults.
            _poleDetailsStates.update {
                it.copy(
                    masterEntity = user
                )
            }
            getPoleDetails(orderId, poleId, surveyorTypeId)
        }
    }

    private fun savePoleDetails(
        polePrimaryId: String?,
        orderId: String,
        poleId: String,
        poleName: String,
        poleType: String,
        poleNumber: String,
        latLng: String,
        surveyorTypeId: Int
    ) {
        Timber.tag("PoleDetailsViewModel").d("savePoleDetails: $latLng")
        viewModelScope.launch {
            try {
                // A null primary id means the pole was never stored, so it is inserted; otherwise
                // the row with that id is overwritten.
                if (polePrimaryId == null) {
                    surveyorLocalServiceRepository.insertPoleDetails(
                        PoleFormEntity(
                            orderID = orderId,
                            userID = userId,
                            poleID = poleId,
                            poleName = poleName,
                            poleType = poleType,
                            poleNumber = poleNumber,
                            latLng = latLng,
                            imagesEntityList = imagesEntityList,
                            surveyTypeId = surveyorTypeId,
                            createAtTimeMillis = poleDetailsStates.value.poleDetails?.createAtTimeMillis
                                ?: System.currentTimeMillis(),
                            currentTimeMillis = System.currentTimeMillis(),
                            remarks = emptyList()
                        )
                    )
                } else {
                    surveyorLocalServiceRepository.updatePoleDetails(
                        PoleFormEntity(
                            id = polePrimaryId.toInt(),
                            orderID = orderId,
                            userID = userId,
                            poleID = poleId,
                            poleName = poleName,
                            poleType = poleType,
                            poleNumber = poleNumber,
                            latLng = latLng,
                            imagesEntityList = imagesEntityList,
                            surveyTypeId = surveyorTypeId,
                            createAtTimeMillis = poleDetailsStates.value.poleDetails?.createAtTimeMillis
                                ?: System.currentTimeMillis(),
                            currentTimeMillis = System.currentTimeMillis(),
                            remarks = poleDetailsStates.value.poleDetails?.remarks
                        )
                    )
                }
                _poleDetailsStates.value = PoleDetailsStates(
                    success = "Pole details saved"
                )
            } catch (e: Exception) {
                _poleDetailsStates.value = PoleDetailsStates(
                    error = "Failed to save Pole Details"
                )
            }
        }
    }

    /**
     * Uses the event's userId, not the one set by setupMode.
     */
    private fun updatePoleImages(
        userId: String,
        orderId: String,
        poleId: String,
        surveyorTypeId: Int,
        imagesEntityList: List<LocalImageEntity>
    ) = viewModelScope.launch {
        val timeStamp = System.currentTimeMillis()
        surveyorLocalServiceRepository.updatePoleImages(
            userId,
            orderId,
            poleId,
            surveyorTypeId,
            imagesEntityList,
            timeStamp,
            subComponentList = null
        )
        // Only an empty list is mirrored into state; non-empty lists are written to storage alone.
        if (imagesEntityList.isEmpty()) {
            _poleDetailsStates.update {
                it.copy(
                    imagesEntityList = imagesEntityList
                )
            }
        }
    }

    fun onEvent(poleDetailsEvent: PoleDetailsEvent) {
        when (poleDetailsEvent) {
            is PoleDetailsEvent.AddPoleDetails -> {
                savePoleDetails(
                    polePrimaryId = poleDetailsEvent.polePrimaryId,
                    orderId = poleDetailsEvent.orderId,
                    poleId = poleDetailsEvent.poleId,
                    poleName = poleDetailsEvent.poleName,
                    poleType = poleDetailsEvent.poleType,
                    poleNumber = poleDetailsEvent.poleNumber,
                    latLng = poleDetailsEvent.latLng,
                    surveyorTypeId = poleDetailsEvent.surveyorTypeId
                )
            }

            is PoleDetailsEvent.GetPoleDetails -> {
                initPolViewModel(
                    poleDetailsEvent.orderId,
                    poleDetailsEvent.poleId,
                    poleDetailsEvent.surveyorTypeId
                )
            }

            is PoleDetailsEvent.UpdatePoleImages -> {
                updatePoleImages(
                    userId = poleDetailsEvent.userId,
                    orderId = poleDetailsEvent.orderId,
                    poleId = poleDetailsEvent.poleId,
                    surveyorTypeId = poleDetailsEvent.surveyorTypeId,
                    imagesEntityList = poleDetailsEvent.imagesEntityList
                )
            }
        }
    }

    /**
     * userId stays empty until this runs, and loads and saves use whatever value it holds at that
     * time.
     */
    fun setupMode(_isEditMode: Boolean, _isSurveyor: Boolean, userID: Int) {
        isEditMode = _isEditMode
        isSurveyor = _isSurveyor
        userId = userID.toString()
    }

    /**
     * Replaces only the shown electrical list; the other lists are copied over and are null if no
     * pole types existed.
     */
    fun updatePoleTypes(polesType: List<DropdownItem>) {
        _poleDetailsStates.update {
            it.copy(
                poleTypes = PoleTypes(
                    poles = it.poleTypes?.poles,
                    poleTypes = polesType,
                    electricalPoleTypes = it.poleTypes?.electricalPoleTypes,
                    ownPoleTypes = it.poleTypes?.ownPoleTypes
                ),
            )
        }
    }
}
