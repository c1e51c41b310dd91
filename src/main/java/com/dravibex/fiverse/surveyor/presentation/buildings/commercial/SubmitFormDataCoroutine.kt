package com.dravibex.fiverse.surveyor.presentation.buildings.commercial

import timber.log.Timber
import com.dravibex.fiverse.core.enums.MapDrawablesType
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.surveyor.data.local.entities.CommercialBuildingFormEntity
import com.dravibex.fiverse.utils.showFragmentToastMessage

/**
 * Stops silently when validator() fails. entityId must be a decimal integer string, because
 * toInt() below throws otherwise.
 */
internal suspend fun CommercialBuildingFormFragment.submitFormDataCoroutine(entityId: String) {
    if (!validator()) {
                return
            }
            // Images are saved first only when the entity id has not been created yet
            if (viewModel.isEntityIdCreatedState.value == false) {
                // Any failure while saving images aborts the submit, so no form entity is stored
                // and the dialog stays open.
                try {
                    val commercialPictures =
                        viewModel.formPicturesFragment
                    commercialPictures.saveInitialEntityImages(
                        viewModel.imagesEntityList
                    )
                } catch (e: Exception) {
                    val logger = Timber
                    logger.tag("SaveDetails")
                    logger.e("Error saving entity images: $e")
                    return
                }
            }
            // The cast throws if the state holds anything other than a CommercialCoreDataState.
            Timber.d(
                "Place types: ${(viewModel.commercialCoreDataState.value as CommercialCoreDataState).nameTypes}"
            )
            binding.apply {

                val buildingTypeId = viewModel.extractBuildingTypeId(etBuildingType.text.toString())
                val placeTypeId = viewModel.extractPlaceTypeId(etPlaceType.text.toString())
                val nameTypeId = viewModel.extractNameTypeId(etCommercialDetails.text.toString())

                val commonAreaText = etIsInCommonArea.text.toString()
                // Empty text gives null (unanswered), "Yes" gives true, and any other text gives
                // false.
                val isInCommonArea = commonAreaText.takeIf { it.isNotEmpty() }?.let { it == "Yes" }
                val currentEntityId = entityId.toInt()

                viewModel.fetchLatestImages(currentEntityId)
                // Numeric fields use toIntOrNull, so blank or non-integer input such as "12.5" is
                // stored as null. "Others" swaps in the free-text field for the name. createdOn
                // keeps an existing value and falls back to now only when it is null.
                val entity = CommercialBuildingFormEntity(
                    formId = formID,
                    buildingTypeId = buildingTypeId?.toInt(),
                    buildingTypeName = "",
                    imagesLocalPath = viewModel.imagesEntityList,
                    contactPersonName = etName.text.toString(),
                    contactPersonMobileNumber = etMobileNumber.text.toString(),
                    contactPersonAddress = etAddress.text.toString(),
                    placeTypeId = placeTypeId,
                    placeTypeName = if (etPlaceType.text.toString() == "Others") etPlaceTypeOthers.text.toString() else etPlaceType.text.toString(),
                    nameTypesId = nameTypeId,
                    nameTypesName = if (etCommercialDetails.text.toString() == "Others") etCommercialDetailsOthers.text.toString() else etCommercialDetails.text.toString(),
                    height = etHeightOfBuilding.text.toString().toIntOrNull(),
                    areaCoveredInSqm = etAreaCoveredPerFloor.text.toString().toIntOrNull(),
                    totalNumberOfUnits = etTotalNumberOfUnits.text.toString().toIntOrNull(),
                    totalNumberOfFloors = etTotalNumberOfFloors.text.toString().toIntOrNull(),
                    isInCommonArea = isInCommonArea,
                    buildingId = buildingId,
                    entityId = currentEntityId,
                    orderId = this@submitFormDataCoroutine.orderId.toInt(),
                    buildingLatLng = buildingLatLng,
                    type = surveyTypeId,
                    createdOn = createdOn ?: System.currentTimeMillis(),
                    formEditOn = System.currentTimeMillis(),
                    source = source,
                    polygon = polygon,
                    remark = (viewModel.commercialCoreDataState.value as CommercialCoreDataState).remark
                )

                viewModel.setCommercialBuildingData(entity)
                showFragmentToastMessage("Building Form Saved Successfully", false)

                val type = SurveyType.NONE
                val selectedFeature: MapDrawablesType =
                    if (surveyTypeId == 1) {
                        MapDrawablesType.BUILDING_VISION_MARKETING
                    } else {
                        MapDrawablesType.BUILDING_VISION_PLANNING
                    }

                listener?.onSaveFormAction(
                    selectedFeature = selectedFeature,
                    buildingId = com.bumptech.glide.c_2.r(buildingId),
                    building = null,
                    latLng = buildingLatLng
                )
                dismiss() // Dismiss dialog after successful operation
            }
}
