/*
 * Runs the save flow in a fixed order: form validation, then pending image saving only for an
 * entity not yet created, then the details save in the view model.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.housing

import com.dravibex.fiverse.utils.showFragmentToastMessage
import timber.log.Timber

/**
 * Validates the form, saves the initial entity images while the entity is not yet created,
 * then saves the details.
 */
internal class SaveEntityImagesAction(
    private val fragment: HousingBuildingFormFragment
) {
    suspend operator fun invoke() {
        if (!fragment.validator()) return

        val isEntityCreated = fragment.viewModel.isEntityIdCreatedState.value
        // A null state skips the image step, and only the details are saved.
        if (isEntityCreated != null && !isEntityCreated) {
            try {
                fragment.viewModel.formPicturesFragment.saveInitialEntityImages(fragment.viewModel.imagesEntityList)
            } catch (e: Exception) {
                Timber.tag("SaveDetails")
                Timber.e("Error saving entity images: $e")
                fragment.showFragmentToastMessage("Saving failed!", false)
                // Returning here means a failed image save never reaches the details save.
                return
            }
        }
        fragment.viewModel.onSaveDetailsButtonPressed(fragment.source, fragment.polygon, fragment.surveyTypeId)
    }
}
