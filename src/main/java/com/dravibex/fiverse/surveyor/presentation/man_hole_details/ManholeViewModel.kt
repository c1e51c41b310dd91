/*
 * Holds the state of a manhole form screen and moves it between the UI and the local repository.
 * The UI sends ManholeFormEvent values to onEvent, which starts a coroutine to do one of three
 * things: load a stored form, save the form as an insert or an update, or rewrite the form's image
 * list. Each result is published through manholeFormStates. setupMode should run first, because
 * loading and saving use the user id it stores. Saving also reads the form loaded earlier and the
 * images held in imagesEntityList.
 */
package com.dravibex.fiverse.surveyor.presentation.man_hole_details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.data.local.entities.ManholeFormEntity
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
class ManholeViewModel @Inject constructor(
    private val surveyorLocalServiceRepository: SurveyorLocalServiceRepository
) : ViewModel() {
    /**
     * Most writes replace the whole state object, so a new error or success drops any field not
     * copied over; only the image update edits a single field with copy.
     */
    private val _manholeFormStates = MutableStateFlow(ManholeFormStates())
    val manholeFormStates = _manholeFormStates.asStateFlow()
    /**
     * Stays at its initial value until setupMode stores the numeric id given to it as text.
     */
    private var userId: String = ""
    /**
     * Sent as the image list on every save; it is filled from outside, and nothing in this class
     * adds to it.
     */
    var imagesEntityList = mutableListOf<LocalImageEntity>()
    private fun getManholeForm(orderId: String?, odfId: String?, surveyTypeId: Int) =
        viewModelScope.launch {
            try {
                // Timber applies this tag only to the next log call, which is the debug line
                // below.
                Timber.tag("getManholeForm")
                Timber.d("OrderID: $orderId")
                val manholeFormDetailsEntityList =
                    surveyorLocalServiceRepository.getManholeEntity(
                        userId = userId,
                        orderId = orderId,
                        manholeId = odfId,
                        surveyTypeId = surveyTypeId
                    )
                // When no stored form matches, the state gets a null form and an empty image list
                // rather than an error.
                _manholeFormStates.value =
                    ManholeFormStates(
                        manholeForm = manholeFormDetailsEntityList?.toManholeFormModel(),
                        imagesEntityList = manholeFormDetailsEntityList?.imagesEntityList
                            ?: emptyList()
                    )
            } catch (e: Exception) {
                // An error replaces the loaded form, so a save after a failed load takes the
                // current time as its creation time.
                _manholeFormStates.value =
                    ManholeFormStates(error = "Failed to get Odf Form Details")
            }
        }

    private fun saveOdfForm(
        manholePrimaryId: String?,
        orderId: String?,
        manholeId: String?,
        remarks: String?,
        imagesPath: String?,
        latLng: String?,
        surveyTypeId: Int
    ) {
        viewModelScope.launch {
            try {
                // An existing primary id means the stored form is updated, otherwise a new one is inserted
                if (manholePrimaryId != null) {
                    // A non-numeric primary id makes toInt throw, which lands in the catch below
                    // as a save error. The creation time and the remark list are both carried over
                    // from the loaded form when there is one.
                    surveyorLocalServiceRepository.updateManholeEntity(
                        ManholeFormEntity(
                            manholePrimaryId.toInt(),
                            orderId,
                            userId,
                            manholeId,
                            remarks,
                            latLng,
                            imagesPath,
                            imagesEntityList,
                            surveyTypeId,
                            false,
                            _manholeFormStates.value.manholeForm?.createAtTimeMillis ?: System.currentTimeMillis(),
                            System.currentTimeMillis(),
                            _manholeFormStates.value.manholeForm?.remarkList
                        )
                    )
                } else {
                    // A null id is passed for the new row, and its remark list starts empty.
                    surveyorLocalServiceRepository.insertManholeEntity(
                        ManholeFormEntity(
                            null,
                            orderId,
                            userId,
                            manholeId,
                            remarks,
                            latLng,
                            imagesPath,
                            imagesEntityList,
                            surveyTypeId,
                            false,
                            _manholeFormStates.value.manholeForm?.createAtTimeMillis ?: System.currentTimeMillis(),
                            System.currentTimeMillis(),
                            emptyList()
                        )
                    )
                }
                // Keeps the loaded form and images next to the success message, so a later save
                // still carries the stored creation time and remarks.
                _manholeFormStates.value = ManholeFormStates(
                    manholeForm = _manholeFormStates.value.manholeForm,
                    imagesEntityList = _manholeFormStates.value.imagesEntityList,
                    success = "Manhole details saved"
                )
            } catch (e: Exception) {
                // On failure, the loaded form and images are dropped from state along with the
                // message.
                _manholeFormStates.value =
                    ManholeFormStates(error = "Failed to save Odf Form Details")
            }
        }
    }

    private fun updateManholeImages(
        userId: String?,
        orderId: String?,
        poleId: String?,
        surveyorTypeId: Int,
        imagesEntityList: MutableList<LocalImageEntity>
    ) = viewModelScope.launch {
        // Uses the user id carried by the event, not the one stored by setupMode, and sends
        // modifiedBy as null.
        surveyorLocalServiceRepository.updateManholeImagesEntityList(
            userId = userId,
            orderId = orderId,
            manholeId = poleId,
            surveyTypeId = surveyorTypeId,
            imageEntityList = imagesEntityList,
            modifiedAtTimeMillis = System.currentTimeMillis(),
            modifiedBy = null
        )
        // State changes only when the list is empty, which clears the shown images; a non-empty
        // list is written to storage, but the state keeps its earlier images.
        if (imagesEntityList.isEmpty()) {
            _manholeFormStates.update {
                it.copy(
                    imagesEntityList = imagesEntityList
                )
            }
        }
    }
    /**
     * Each branch starts its own coroutine, so a later event does not wait for an earlier one to
     * finish.
     */
    fun onEvent(manholeFormEvent: ManholeFormEvent) {
        when (manholeFormEvent) {
            is ManholeFormEvent.AddManholeFormDetails -> {
                saveOdfForm(
                    manholePrimaryId = manholeFormEvent.manholePrimaryId,
                    orderId = manholeFormEvent.orderId,
                    manholeId = manholeFormEvent.manholeId,
                    remarks = manholeFormEvent.remarks,
                    imagesPath = manholeFormEvent.imagesPath,
                    latLng = manholeFormEvent.latLng,
                    surveyTypeId = manholeFormEvent.surveyTypeId
                )
            }

            is ManholeFormEvent.GetManholeFormDetails -> {
                getManholeForm(
                    orderId = manholeFormEvent.orderId,
                    odfId = manholeFormEvent.manholeId,
                    surveyTypeId = manholeFormEvent.surveyTypeId
                )
            }

            is ManholeFormEvent.UpdateManholeImages -> {
                updateManholeImages(
                    userId = manholeFormEvent.userId,
                    orderId = manholeFormEvent.orderId,
                    poleId = manholeFormEvent.manholeId,
                    surveyorTypeId = manholeFormEvent.surveyorTypeId,
                    imagesEntityList = manholeFormEvent.imagesEntityList
                )
            }
        }
    }

    /**
     * Set only through setupMode; nothing in this class reads these flags.
     */
    var isEditMode = false
    var isSurveyor = false

    /**
     * The integer user id is kept as its decimal text, for example 42 becomes "42".
     */
    fun setupMode(_isEditMode: Boolean, _isSurveyor: Boolean, userID: Int) {
        isEditMode = _isEditMode
        this@ManholeViewModel.isSurveyor = _isSurveyor
        this@ManholeViewModel.userId = userID.toString()
    }

    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException; nothing in
     * this class assigns it.
     */
    lateinit var formPicturesFragment: FormPicturesFragment
}
