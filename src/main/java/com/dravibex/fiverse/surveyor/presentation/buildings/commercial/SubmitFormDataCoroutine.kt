/*
 * Saves the commercial building form as a suspend extension on CommercialBuildingFormFragment. It
 * runs validation, then saves the entity's images when the view model reports that no entity id
 * exists yet. It then reads the bound view fields and view-model state into one
 * CommercialBuildingFormEntity and passes it to the view model. Finally, it notifies the listener
 * with the map feature to draw and closes the dialog, so each step depends on the previous one
 * having succeeded.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.commercial

import timber.log.Timber
import com.dravibex.fiverse.core.enums.MapDrawablesType
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.surveyor.data.local.entities.CommercialBuildingFormEntity
import com.dravibex.fiverse.utils.showFragmentToastMessage

internal suspend fun CommercialBuildingFormFragment.submitFormDataCoroutine(entityId: String) {
    // A failed validation returns before any image or form data is written.
    if (!validator()) {
                return
            }
            // Images are saved first only when the entity id has not been created yet
            if (viewModel.isEntityIdCreatedState.value == false) {
                // Any exception while saving images logs the error, shows a toast and stops, so no
                // form entity is saved without its images.
                try {
                    val commercialPictures =
                        viewModel.formPicturesFragment
                    commercialPictures.saveInitialEntityImages(
                        viewModel.imagesEntityList
                    )
                } catch (e: Exception) {
                    // The Timber tag applies only to the next log call, which is the error below.
                    val logger = Timber
                    logger.tag("SaveDetails")
                    logger.e("Error saving entity images: $e")
                    showFragmentToastMessage("Saving failed!", false)
                    return
                }
            }
            Timber.d(
                "Place types: ${viewModel.commercialCoreDataState.value.nameTypes}"
            )
            binding.apply {

                val buildingTypeId = viewModel.extractBuildingTypeId(buildingTypeACTV.text.toString())
                val placeTypeId = viewModel.extractPlaceTypeId(placeTypeACTV.text.toString())
                val nameTypeId = viewModel.extractNameTypeId(nameTypeACTV.text.toString())

                val commonAreaText = commonAreaConnectivityACTV.text.toString()
                // Three outcomes: empty text gives null, "Yes" gives true, and any other text such
                // as "No" gives false.
                val isInCommonArea = commonAreaText.takeIf { it.isNotEmpty() }?.let { it == "Yes" }
                // This throws NumberFormatException if entityId is not a plain integer string.
                val currentEntityId = entityId.toInt()

                // This is called before the entity below reads viewModel.imagesEntityList.
                viewModel.fetchLatestImages(currentEntityId)
                val entity = CommercialBuildingFormEntity(
                    id = formID,
                    buildingTypeID = buildingTypeId?.toInt(),
                    imagesPath = null,
                    imagesEntityList = viewModel.imagesEntityList,
                    buildingName = etBuildingName.text.toString(),
                    noOfBuildings = noOfBuilding.text.toString(),
                    buildingAddress = etBuildingAddress.text.toString(),
                    placeTypeID = placeTypeId,
                    placeType = if (placeTypeACTV.text.toString() == "Others") etOtherPlaceType.text.toString() else placeTypeACTV.text.toString(),
                    nameTypeID = nameTypeId,
                    otherNameType = if (nameTypeACTV.text.toString() == "Others") etOtherName.text.toString() else nameTypeACTV.text.toString(),
                    floorCount = etFloorCount.text.toString().toIntOrNull(),
                    shopCount = numberOfShop.text.toString().toIntOrNull(),
                    homePassCount = numberOfHomePass.text.toString().toIntOrNull(),
                    totalUnit = totalUnit.text.toString().toIntOrNull(),
                    commonArea = isInCommonArea,
                    buildingID = buildingId,
                    userID = currentEntityId,
                    orderID = this@submitFormDataCoroutine.orderId.toInt(),
                    latLng = buildingLatLng,
                    surveyTypeId = surveyTypeId,
                    createAtTimeMillis = this@submitFormDataCoroutine.createdOn ?: System.currentTimeMillis(),
                    currentTimeMillis = System.currentTimeMillis(),
                    source = source,
                    buildingPolygon = polygon,
                    remarks = viewModel.commercialCoreDataState.value.remark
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

                // The safe call skips the map update when no listener is attached.
                listener?.onSaveFormAction(
                    selectedFeature,
                    listOf(buildingId),
                    null,
                    buildingLatLng
                )
                // The close callback runs with true before dismiss().
                onDialogClose?.invoke(true)
                dismiss() // Dismiss dialog after successful operation
            }
}
