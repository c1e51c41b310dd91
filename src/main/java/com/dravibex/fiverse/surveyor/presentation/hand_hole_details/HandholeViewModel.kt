/*
 * Loads, saves and updates the images of one handhole survey form, reaching the local DAO by
 * casting the injected repository to its implementation class. UI events enter through onEvent,
 * which starts one coroutine per event, and every result lands in the single handholeFormStates
 * flow. setupMode should run before loading or saving, because the userId it sets goes into the
 * load query and into every saved entity. A save reuses the creation time and remarkList of the
 * form last loaded into state, so the screen should load the form before saving it.
 */
package com.dravibex.fiverse.surveyor.presentation.hand_hole_details

import timber.log.Timber
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravibex.fiverse.surveyor.data.local.entities.HandholeFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorLocalServiceRepositoryImpl
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository
import com.dravibex.fiverse.surveyor.presentation.form_pictures.FormPicturesFragment
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class HandholeViewModel @Inject constructor(
    private val surveyorLocalServiceRepository: SurveyorLocalServiceRepository
) : ViewModel() {

    /**
     * Loads and failures replace the whole state object; saves and image updates copy it, so the
     * loaded form survives them.
     */
    private val _handholeFormStates = MutableStateFlow(HandholeFormStates())
    val handholeFormStates: StateFlow<HandholeFormStates> = _handholeFormStates.asStateFlow()

    /**
     * Set only by setupMode; until then it stays empty in queries and saved rows.
     */
    private var userId: String = ""

    /**
     * Written into the entity on every save and never filled from the loaded state here, so the
     * caller must assign it before sending AddHandholeFormDetails.
     */
    var imagesEntityList: MutableList<LocalImageEntity> = mutableListOf()

    /**
     * Each branch launches its own coroutine, so two quick events are not serialized against each
     * other.
     */
    fun onEvent(handholeFormEvent: HandholeFormEvent) {
        when (handholeFormEvent) {
            is HandholeFormEvent.GetHandholeFormDetails -> {
                getHandholeForm(
                    handholeFormEvent.orderId,
                    handholeFormEvent.handholeId,
                    handholeFormEvent.surveyTypeId
                )
            }

            is HandholeFormEvent.AddHandholeFormDetails -> {
                saveHandholeForm(
                    handholeFormEvent.handholePrimaryId,
                    handholeFormEvent.orderId,
                    handholeFormEvent.handholeId,
                    handholeFormEvent.remarks,
                    handholeFormEvent.imagesPath,
                    handholeFormEvent.latLng,
                    handholeFormEvent.surveyTypeId
                )
            }

            is HandholeFormEvent.UpdateHandholeImages -> {
                updateHandholeImages(
                    handholeFormEvent.userId,
                    handholeFormEvent.orderId,
                    handholeFormEvent.handholeId,
                    handholeFormEvent.surveyorTypeId,
                    handholeFormEvent.imagesEntityList

                )
            }
        }
    }

    private fun getHandholeForm(orderId: String, handHoleId: String, surveyTypeId: Int) =
        viewModelScope.launch {
            try {
                // Timber.tag applies only to the next log call on this thread, which is the e call
                // below.
                Timber.tag("getManholeForm")
                Timber.e("OrderID: ${orderId}")
                // If the injected repository is any other implementation, the cast throws and the
                // catch turns it into the error state.
                val handholeDetails = (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao.getHandholeForm(
                    userId,
                    orderId,
                    handHoleId,
                    surveyTypeId
                )
                // A missing row is not an error: the state then holds a null form and null images.
                _handholeFormStates.value = HandholeFormStates(
                    handholeForm = handholeDetails?.toHandholeFormModel(),
                    imagesEntityList = handholeDetails?.imagesEntityList
                )

            } catch (e: Exception) {
                // Replacing the state drops any form loaded earlier.
                _handholeFormStates.value = HandholeFormStates(
                    error = "Failed to get Handhole Form Details"
                )
            }
        }

    private fun saveHandholeForm(
        handholePrimaryId: String?,
        orderId: String,
        handholeId: String,
        remarks: String,
        imagesPath: String,
        latLng: String,
        surveyTypeId: Int
    ) {
        viewModelScope.launch {
            try {
                // Keeps the loaded form's creation time on re-saves and uses the current time when
                // nothing was loaded.
                val createdAt =
                    handholeFormStates.value.handholeForm?.createAtTimeMillis
                        ?: System.currentTimeMillis()
                val updateAt = System.currentTimeMillis()
                // A non-null primary id means the row already exists; a non-numeric id makes toInt
                // throw, which ends in the error state.
                if (handholePrimaryId != null) {
                    (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao.updateHandholeForm(
                        HandholeFormEntity(
                            id = handholePrimaryId.toInt(),
                            orderId = orderId,
                            userId = userId,
                            handholeId = handholeId,
                            remarks = remarks,
                            imagesPath = imagesPath,
                            imagesEntityList = imagesEntityList,
                            latLng = latLng,
                            surveyorTypeId = surveyTypeId,
                            createdAt = createdAt,
                            updatedAt = updateAt,
                            remarkList = handholeFormStates.value.handholeForm?.remarkList
                        )

                    )
                } else {
                    (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao.insertHandholeForm(
                        HandholeFormEntity(
                            orderId = orderId,
                            userId = userId,
                            handholeId = handholeId,
                            remarks = remarks,
                            imagesPath = imagesPath,
                            imagesEntityList = imagesEntityList,
                            latLng = latLng,
                            surveyorTypeId = surveyTypeId,
                            createdAt = createdAt,
                            updatedAt = updateAt,
                            remarkList = listOf()

                        )
                    )
                }
                // The loaded form and images are kept, so a later save without reloading keeps the
                // stored creation time and remarkList.
                _handholeFormStates.update { it.copy(success = "Handhole details saved") }
            } catch (e: Exception) {
                // After this, the loaded form is gone, so a retried update stamps createdAt with
                // the current time and writes a null remarkList.
                _handholeFormStates.value = HandholeFormStates(
                    error = "Failed to save Handhole Form Details"
                )
            }
        }
    }

    /**
     * The parameter named poleId receives the handholeId from onEvent, and this userId comes from
     * the event, not from the field set by setupMode.
     */
    private fun updateHandholeImages(
        userId: String,
        orderId: String,
        poleId: String,
        surveyorTypeId: Int,
        imagesEntityList: List<LocalImageEntity>,
    ) =
        viewModelScope.launch {
            (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao.updateHandholeImages(
                userId,
                orderId,
                poleId,
                surveyorTypeId,
                imagesEntityList,
                System.currentTimeMillis(),
                null
            )
            // Only an emptied image list is pushed back into the form state
            if (imagesEntityList.isEmpty()) {
                // A non-empty list is saved but not copied into state, so the state keeps the
                // older images until the next load.
                _handholeFormStates.update {
                    it.copy(
                        imagesEntityList = imagesEntityList
                    )
                }
            }
        }

    var isEditMode = false
    var isSurveyor = false
    /**
     * Reading it before something assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var formPicturesFragment: FormPicturesFragment
    /**
     * The numeric user id is stored as text, for example 42 becomes "42", and that text is matched
     * on load and stored on save.
     */
    fun setupMode(_isEditMode: Boolean, _isSurveyor: Boolean, userID : Int) {
        isEditMode = _isEditMode
        isSurveyor = _isSurveyor
        userId = userID.toString()
    }
}
