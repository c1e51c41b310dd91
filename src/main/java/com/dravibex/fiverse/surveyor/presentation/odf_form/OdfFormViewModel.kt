/*
 * Holds the state of a form screen and handles its save, load, cable-type lookup and image-update
 * events against the local DAO and the user repository. Every event reaches onEvent, which hands
 * it to a private method. That method starts a coroutine in viewModelScope and publishes the
 * result through odfFormStates, or through isEntityIdCreatedState when no stored form is found.
 * setupMode should run before any event, because the save and load queries use the userId it sets.
 * imagesEntityList is mutable state shared with the caller, and each save overwrites it with the
 * images read from the database.
 */
package com.dravibex.fiverse.surveyor.presentation.odf_form

import timber.log.Timber
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravibex.fiverse.feature_user.data.repository_impl.UserRepositoryImpl
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository
import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.data.local.entities.OdfFormEntity
import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorLocalServiceRepositoryImpl
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository
import com.dravibex.fiverse.surveyor.presentation.form_pictures.FormPicturesFragment
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class OdfFormViewModel @Inject constructor(
    private val surveyorLocalServiceRepository: SurveyorLocalServiceRepository,
    private val userRepository: UserRepository,
) : ViewModel() {

    /**
     * Single state holder for the screen. The cable-type lookup and the image update copy it and
     * change one field. Save and load build a new OdfFormStates, which drops every field they do
     * not set.
     */
    private val _odfFormStates = MutableStateFlow(OdfFormStates())
    val odfFormStates = _odfFormStates.asStateFlow()

    /**
     * Null until a lookup runs. The shown code only ever sets it to false, when getOdfForm finds
     * no stored form for the given keys.
     */
    private val _isEntityIdCreatedState: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val isEntityIdCreatedState: StateFlow<Boolean?> = _isEntityIdCreatedState.asStateFlow()

    /**
     * Empty until setupMode runs. saveOdfForm calls toInt on it, so an empty value throws
     * NumberFormatException, and the save ends in the error state.
     */
    private var userId = ""
    var isEditMode: Boolean = false
    var isSurveyor: Boolean = false

    lateinit var formPicturesFragment: FormPicturesFragment

    /**
     * Overwritten by saveOdfForm and getLatestUpdatedImages.
     */
    var imagesEntityList: MutableList<LocalImageEntity> = mutableListOf()

    /**
     * Takes the cableType field from the user entity returned by getUserCount. On success this
     * fills only cableTypeList.
     */
    private fun getCableTypeList() {
        viewModelScope.launch {
            _odfFormStates.value =
                try {
                    val surveyorVendorEntity =
                        (userRepository as UserRepositoryImpl).getUserCount()
                    val cableTypeList = surveyorVendorEntity?.cableType
                    // Only the cable type list is replaced, so a form loaded earlier stays in the
                    // state. A null user entity gives a null list, not an error.
                    _odfFormStates.value.copy(cableTypeList = cableTypeList)
                } catch (e: Exception) {
                    // A failure keeps the loaded form and images and only sets the error message.
                    _odfFormStates.value.copy(error = "Failed to get Cable Type List")
                }
        }
    }

    /**
     * Reads the stored, not-final-submitted images for this order, user and odf id before it
     * builds the entity. The saved row therefore carries the database's image list, not one from
     * the event. orderId and odfId are parsed to numbers, so a value such as "A12" throws, and the
     * save ends in the error state.
     */
    private fun saveOdfForm(
        entityId: String?,
        orderId: String,
        odfId: String,
        cableType: String,
        remarks: String,
        imagesPath: String,
        latLng: String,
        surveyTypeId: Int,
        createAtTimeMillis: Long,
        updateAtTimeMillis: Long
    ) {
        viewModelScope.launch {
            _odfFormStates.value =
                try {
                    val imagesEntity =
                        (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl)
                            .surveyorLocalServiceDao.getOdfImages(
                            orderId = orderId.toInt(),
                            userId = userId.toInt(),
                            odfId = odfId.toLong(),
                            isFinalSubmitted = false
                        )
                    imagesEntityList = imagesEntity.toMutableList()
                    // The form loaded by getOdfForm, or null if none was loaded. It supplies the
                    // remark list or the creation time below.
                    val odfFormModel = _odfFormStates.value.odfForm
                    // An existing entity id means the form is updated, otherwise a new one is inserted
                    if (entityId != null) {

                        // The update path keeps the caller's created and updated times. It copies
                        // the remark list from the loaded form, which gives null when no form was
                        // loaded.
                        val odfFormEntity = OdfFormEntity(
                            id = entityId.toInt(),
                            orderId = orderId,
                            userId = userId,
                            odfId = odfId,
                            cableType = cableType,
                            remarks = remarks,
                            latLng = latLng,
                            imagesPath = imagesPath,
                            imagesEntityList = imagesEntityList,
                            surveyTypeId = surveyTypeId,
                            createAtTimeMillis = createAtTimeMillis,
                            updateAtTimeMillis = updateAtTimeMillis,
                            remarkList = odfFormModel?.remarkList
                        )
                        surveyorLocalServiceRepository.surveyorLocalServiceDao.updateOdfForm(
                            odfFormEntity
                        )
                    } else {
                        // The insert path leaves id null and ignores the caller's timestamps.
                        // createAt comes from the loaded form if there is one, otherwise from the
                        // current time. For example, a loaded form created at 1000 keeps 1000,
                        // while updateAt becomes the current time. The remark list starts empty.
                        val odfFormEntity = OdfFormEntity(
                            id = null,
                            orderId = orderId,
                            userId = userId,
                            odfId = odfId,
                            cableType = cableType,
                            remarks = remarks,
                            latLng = latLng,
                            imagesPath = imagesPath,
                            imagesEntityList = imagesEntityList,
                            surveyTypeId = surveyTypeId,
                            createAtTimeMillis = odfFormModel?.createAtTimeMillis
                                ?: System.currentTimeMillis(),
                            updateAtTimeMillis = System.currentTimeMillis(),
                            remarkList = emptyList()
                        )
                        surveyorLocalServiceRepository.surveyorLocalServiceDao.insertOdfForm(
                            odfFormEntity
                        )
                    }
                    // A successful save resets the whole state, which clears the loaded form, the
                    // images and the cable types, and carries the success message.
                    OdfFormStates(success = "Odf Form Details Saved")
                } catch (e: Exception) {
                    OdfFormStates(error = "Failed to save Odf Form Details")
                }
        }
    }

    /**
     * Looks up the stored form by user, order, odf id and survey type. The result replaces the
     * whole state, so an earlier cable type list, success message or error is cleared.
     */
    private fun getOdfForm(orderId: String, odfId: String, surveyorTypeId: Int) {
        viewModelScope.launch {
            _odfFormStates.value =
                try {
                    val logger = Timber
                    logger.tag("getOdfForm")
                    logger.d("OrderID: $orderId")
                    val dataFromDB =
                        (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl)
                            .surveyorLocalServiceDao.getOdfFormEntity(
                                userId = userId,
                                orderId = orderId,
                                odfId = odfId,
                                surveyTypeId = surveyorTypeId
                            )
                    // A found row leaves this flag unchanged, so it can still hold false from an
                    // earlier lookup that found nothing.
                    if (dataFromDB == null) {
                        _isEntityIdCreatedState.value = false
                    }
                    // A missing row gives a state with a null form, null images and no error, so
                    // "not found" is not reported as a failure.
                    val odfFormModel = dataFromDB?.toOdfFormModel()
                    OdfFormStates(
                        odfForm = odfFormModel,
                        imagesEntityList = dataFromDB?.imagesEntityList
                    )
                } catch (e: Exception) {
                    OdfFormStates(error = "Failed to get Odf Form Details")
                }
        }
    }

    private fun getLatestUpdatedImages(orderId: String, odfId: String, surveyorTypeId: Int): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val odfFormEntity =
                (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl)
                    .surveyorLocalServiceDao.getOdfFormEntity(
                        userId = userId,
                        orderId = orderId,
                        odfId = odfId,
                        surveyTypeId = surveyorTypeId
                    )
            if (odfFormEntity?.imagesEntityList.isNullOrEmpty()) {
                return@launch
            }
            imagesEntityList = odfFormEntity?.imagesEntityList?.toMutableList() ?: mutableListOf()
            formPicturesFragment.getLocalImagesEntity(
                odfFormEntity?.imagesEntityList ?: emptyList()
            )
        }
    }

    private fun updateOdfImages(
        userId: String,
        orderId: String,
        odfId: String,
        surveyorTypeId: Int,
        imagesEntityList: List<LocalImageEntity>
    ): Job {
        // Writes the given list with the current time as the update time and null remarks. The
        // query uses the userId passed in the event, not the field set by setupMode.
        return viewModelScope.launch {
            (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao.updateImages(
                userId = userId,
                orderId = orderId,
                odfId = odfId,
                surveyTypeId = surveyorTypeId,
                imagesEntityList = imagesEntityList,
                updateAtTimeMillis = System.currentTimeMillis(),
                remarks = null
            )
            // The in-memory state changes only when the list is empty, which clears the shown
            // images. After a non-empty update the state keeps its earlier image list.
            if (imagesEntityList.isEmpty()) {
                _odfFormStates.update {
                    it.copy(
                        odfForm = it.odfForm?.copy(),
                        imagesEntityList = imagesEntityList
                    )
                }
            }
        }
    }

    /**
     * Each branch starts a coroutine and returns at once. Callers must observe odfFormStates or
     * isEntityIdCreatedState to see the outcome, not rely on the order in which they called
     * onEvent.
     */
    fun onEvent(odfFormEvent: OdfFormEvent) {
        when (odfFormEvent) {
            is OdfFormEvent.AddOdfFormDetails -> {
                // odfPrimaryId chooses the path: a non-null value updates that row, and null
                // inserts a new one.
                saveOdfForm(
                    entityId = odfFormEvent.odfPrimaryId,
                    orderId = odfFormEvent.orderId,
                    odfId = odfFormEvent.odfId,
                    cableType = odfFormEvent.cableType,
                    remarks = odfFormEvent.remarks,
                    imagesPath = odfFormEvent.imagesPath,
                    latLng = odfFormEvent.latLng,
                    surveyTypeId = odfFormEvent.surveyTypeId,
                    createAtTimeMillis = odfFormEvent.createAtTimeMillis,
                    updateAtTimeMillis = odfFormEvent.updateAtTimeMillis
                )
            }

            is OdfFormEvent.GetOdfFormDetails -> {
                getOdfForm(
                    orderId = odfFormEvent.orderId,
                    odfId = odfFormEvent.odfId,
                    surveyorTypeId = odfFormEvent.surveyTypeId
                )
            }

            // An object case, matched by equality rather than by type, because this event carries
            // no data.
            OdfFormEvent.GetCableTypeList -> {
                getCableTypeList()
            }

            is OdfFormEvent.UpdateOdfImages -> {
                updateOdfImages(
                    userId = odfFormEvent.userId,
                    orderId = odfFormEvent.orderId,
                    odfId = odfFormEvent.odfId,
                    surveyorTypeId = odfFormEvent.surveyorTypeId,
                    imagesEntityList = odfFormEvent.imagesEntityList
                )
            }

        }
    }

    /**
     * Stores the mode flags and converts the user id to text, for example 42 becomes "42".
     * saveOdfForm later parses that text back to a number.
     */
    fun setupMode(_isEditMode: Boolean, _isSurveyor: Boolean, userID: Int) {
        isEditMode = _isEditMode
        isSurveyor = _isSurveyor
        userId = userID.toString()
    }
}
