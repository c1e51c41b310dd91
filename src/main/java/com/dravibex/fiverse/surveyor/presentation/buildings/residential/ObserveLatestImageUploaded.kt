package com.dravibex.fiverse.surveyor.presentation.buildings.residential

import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity

/**
 * Takes over the latest uploaded images when they belong to this building:
 * stores a copy in the view model and hands them to the pictures fragment, under the fragment's lock.
 */
internal fun observeLatestImageUploaded(
    items: List<LocalImageEntity>,
    fragment: ResidentialBuildingFormFragment,
) {
    // Only the first item's entityID is checked; an empty list, or one for another building,
    // leaves the state untouched.
    if (items.isNotEmpty() && items[0].entityID == fragment.buildingId) {
        synchronized(fragment.lock) {
            fragment.viewModel.imagesEntityList = items.toMutableList()
            fragment.viewModel.formPicturesFragment.getLocalImagesEntity(items, true)
        }
    }
}
