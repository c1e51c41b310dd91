/*
 * Fills the commercial building form from a CommercialBuildingState. It copies the entity's text
 * and count fields into the binding and selects dropdown entries by matching IDs against the view
 * model's core data lists. It also seeds the images once and shows the created and updated dates.
 * A null field leaves its view untouched, so whatever the view already holds stays.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.commercial

import android.view.View
import com.dravibex.fiverse.surveyor.presentation.states.CommercialBuildingState
import com.dravibex.fiverse.utils.setSelectedItem
import com.dravibex.fiverse.utils.utilities.Utility

fun CommercialBuildingFormFragment.renderCommercialBuildingState(state: CommercialBuildingState) {
    // When the state has no entity, this whole block is skipped, and only images and dates are
    // rendered.
    state.commercialBuildingFormEntity?.let { data ->
        commercialBuildingFormEntity = data

        data.buildingName?.let {
            binding.etBuildingName.setText(it)
        }

        data.noOfBuildings?.let {
            binding.noOfBuilding.setText(it)
        }

        data.buildingAddress?.let {
            binding.etBuildingAddress.setText(it)
        }

        // The extra place-type and name fields are shown only when their text is non-empty, and
        // are hidden otherwise.
        val placeType = data.placeType
        binding.otherPlaceType.visibility =
            if (placeType.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!placeType.isNullOrEmpty()) {
            binding.etOtherPlaceType.setText(placeType)
        }
        val otherName = data.otherNameType
        binding.otherNameType.visibility =
            if (otherName.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!otherName.isNullOrEmpty()) {
            binding.etOtherName.setText(otherName)
        }

        data.floorCount?.let {
            binding.etFloorCount.setText(it.toInt().toString())
        }

        data.shopCount?.let {
            binding.numberOfShop.setText(it.toInt().toString())
        }

        data.homePassCount?.let {
            binding.numberOfHomePass.setText(it.toInt().toString())
        }

        data.totalUnit?.let {
            binding.totalUnit.setText(it.toInt().toString())
        }

        // Dropdown selections fall back to index -1 when no entry matches
        data.buildingTypeID?.let { id ->
            val buildingTypes = viewModel.commercialCoreDataState.value.buildingTypes
            // Unlike the other two dropdowns, this id is converted to Long before it is compared.
            val buildingType = buildingTypes.firstOrNull { it.id == id.toLong() }
            binding.buildingTypeACTV.setSelectedItem(buildingTypes.indexOf(buildingType))
        }

        data.placeTypeID?.let { id ->
            val placeTypesList = viewModel.commercialCoreDataState.value.placeTypes
            val placeType = placeTypesList.firstOrNull { it.id == id }
            binding.placeTypeACTV.setSelectedItem(placeTypesList.indexOf(placeType))
        }

        data.nameTypeID?.let { id ->
            val nameTypes = viewModel.commercialCoreDataState.value.nameTypes
            val placeCatType = nameTypes.firstOrNull { it.id == id }
            binding.nameTypeACTV.setSelectedItem(nameTypes.indexOf(placeCatType))
        }

        data.commonArea?.let { bool ->
            val connectivity = viewModel.commercialCoreDataState.value.commonAreaConnectivityOptions
            // True maps to the "Yes" option and false to "No"; if the options list lacks that
            // text, the index is -1.
            val index = connectivity.indexOf(if (bool) "Yes" else "No")

            binding.commonAreaConnectivityACTV.setSelectedItem(index)
        }

        formID = data.id
    }

    state.imagesEntityList?.takeIf { it.isNotEmpty() }?.let { images ->
        if (viewModel.imagesEntityList.isEmpty()) {
            viewModel.formPicturesFragment.getLocalImagesEntity(images)
            viewModel.imagesEntityList = images.toMutableList()
        }
    }

    // createdOn keeps the raw millis; with no creation time, the field shows the current time and
    // createdOn is left unchanged.
    state.createAtTimeMillis?.let {
        createdOn = it.toLong()
        val formattedDate =
            Utility.formatEpochMillis(it.toLong())
        binding.createdOn.setText(formattedDate)
    } ?: Utility.formatEpochMillis(System.currentTimeMillis()).let {
        binding.createdOn.setText(it)
    }

    // The update time follows the same fallback, with no backing property set.
    state.updateAtTimeMills?.let {
        val formattedDate =
            Utility.formatEpochMillis(it.toLong())
        binding.updatedOn.setText(formattedDate)
    } ?: Utility.formatEpochMillis(System.currentTimeMillis()).let {
        binding.updatedOn.setText(it)
    }
}
