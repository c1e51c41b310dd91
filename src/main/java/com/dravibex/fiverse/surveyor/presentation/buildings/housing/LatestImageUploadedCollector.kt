/*
 * Narrows image-upload emissions to those for the current building and hands them to both the view
 * model's image list and the pictures form.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.housing

import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity

/**
 * Applies the latest uploaded images when they belong to this building.
 */
internal class LatestImageUploadedCollector(
    private val fragment: HousingBuildingFormFragment
) {
    suspend fun collect(items: List<LocalImageEntity>) {
        // Only the first item's entityID is checked, so a list is taken or dropped as a whole. An
        // empty list or a null ID is ignored.
        if (items.isNotEmpty() && items[0].entityID != null && items[0].entityID == fragment.buildingId) {
            // The shared fragment lock keeps this replacement from interleaving with
            // SaveImageItemAction's read, append and write of the same list.
            synchronized(fragment.lock) {
                fragment.viewModel.imagesEntityList = items.toMutableList()
                fragment.viewModel.formPicturesFragment.getLocalImagesEntity(items, true)
            }
        }
    }
}
