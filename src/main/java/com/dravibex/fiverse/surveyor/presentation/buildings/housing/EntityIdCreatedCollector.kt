/*
 * Passes each non-null Boolean from the entity-id creation flow to the pictures fragment, and
 * ignores null emissions.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.housing

import kotlinx.coroutines.flow.FlowCollector

class EntityIdCreatedCollector(private val fragment: HousingBuildingFormFragment) :
	FlowCollector<Boolean?> {
	override suspend fun emit(value: Boolean?) {
		if (value != null) {
			fragment.viewModel.formPicturesFragment.getTrackEntityIdCreation(value)
		}
	}
}
