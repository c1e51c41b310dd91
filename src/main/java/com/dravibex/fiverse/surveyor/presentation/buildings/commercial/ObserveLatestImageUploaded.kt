/*
 * Replaces the view model's image list with newly uploaded images and passes them to the pictures
 * fragment, under the fragment's lock.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.commercial

import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity

suspend fun CommercialBuildingFormFragment.onLatestImagesUploaded(images: List<LocalImageEntity>) {
    // Only the first image's entityID is checked against buildingId, and an empty list is ignored.
    if (images.isNotEmpty() && images[0].entityID == buildingId) {
        synchronized(lock) {
            viewModel.imagesEntityList = images.toMutableList()
            viewModel.formPicturesFragment.getLocalImagesEntity(images, true)
        }
    }
}
