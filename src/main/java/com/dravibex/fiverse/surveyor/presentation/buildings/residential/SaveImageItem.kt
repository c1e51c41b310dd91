/*
 * Adds one image to the view model's list and stores the whole list under the fragment's lock, so
 * it cannot interleave with observeLatestImageUploaded replacing that list.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.residential

import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity

/** Coroutine body of ResidentialBuildingFormFragment.onSaveImageItem: appends the image and stores the list. */
internal fun saveImageItem(entity: LocalImageEntity?, fragment: ResidentialBuildingFormFragment) {
    // A null entity leaves the list and the store untouched.
    entity?.let { imageEntity ->
        synchronized(fragment.lock) {
            // The old list is copied rather than changed, so two stored images become a new
            // three-item list.
            val newList = fragment.viewModel.imagesEntityList.toMutableList().apply { add(imageEntity) }
            fragment.viewModel.imagesEntityList = newList
            fragment.viewModel.updateResidentialBuildingImages(
                fragment.userId.toString(),
                fragment.orderId,
                fragment.buildingId.toString(),
                newList
            )
        }
    }
}
