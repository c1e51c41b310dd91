/*
 * Adds one image under the fragment's lock, then writes the whole resulting list through the view
 * model, keyed by the fragment's user, order, building and survey type.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.housing

import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity

/**
 * Appends a saved image to the building's image list and persists the list.
 */
internal class SaveImageItemAction(
    private val entity: LocalImageEntity?,
    private val fragment: HousingBuildingFormFragment
) {
    operator fun invoke() {
        // A null entity leaves the list and storage untouched.
        if (entity != null) {
            synchronized(fragment.lock) {
                // Copying before adding replaces the view model's list instead of mutating it in
                // place. For example, a list of 2 becomes a new list of 3.
                val images = fragment.viewModel.imagesEntityList.toMutableList()
                images.add(entity)
                fragment.viewModel.imagesEntityList = images
                fragment.viewModel.updateHousingBuildingImages(
                    fragment.userId.toString(),
                    fragment.orderId,
                    fragment.buildingId,
                    fragment.surveyTypeId,
                    images
                )
            }
        }
    }
}
