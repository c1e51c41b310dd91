package com.dravibex.fiverse.surveyor.presentation.buildings.residential

import com.dravibex.fiverse.utils.showFragmentToastMessage
import timber.log.Timber

/**
 * Save-details coroutine launched from ResidentialBuildingFormFragment.setupClickListeners.
 * Initial entity images are saved first when no entity id exists yet; a failure there aborts the save.
 */
internal suspend fun setupClickListenersSave(fragment: ResidentialBuildingFormFragment) {
    fragment.run {
        if (!validator()) return
        // Only an explicit false triggers the initial image save; null is treated like true.
        if (viewModel.isEntityIdCreatedState.value == false) {
            try {
                viewModel.formPicturesFragment.saveInitialEntityImages(viewModel.imagesEntityList)
            } catch (e: Exception) {
                Timber.tag("SaveDetails")
                Timber.e("Error saving entity images: $e")
                showFragmentToastMessage("Saving failed!", false)
                // Returning here skips onSaveDetailsButtonPressed, so details are never saved
                // after the images fail.
                return
            }
        }
        viewModel.onSaveDetailsButtonPressed(source, polygon)
    }
}
