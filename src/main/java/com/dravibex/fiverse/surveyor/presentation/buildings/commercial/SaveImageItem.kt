/*
 * Appends a saved image to a copy of the view model's image list and stores that list for this
 * user and survey type, holding the fragment's lock; a null entity does nothing.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.commercial

import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity

suspend fun CommercialBuildingFormFragment.saveImageItem(entity: LocalImageEntity?) {
    entity?.let { item ->
        synchronized(lock) {
            val tempList = viewModel.imagesEntityList.toMutableList()
            tempList.add(item)
            viewModel.imagesEntityList = tempList
            viewModel.updateCommercialBuildingImages(
                userId.toString(),
                surveyTypeId,
                tempList
            )
        }
    }
}
