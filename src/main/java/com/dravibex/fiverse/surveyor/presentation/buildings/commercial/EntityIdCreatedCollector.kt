/*
 * Passes each non-null Boolean emitted to the view model's
 * formPicturesFragment.getTrackEntityIdCreation; null emissions are dropped.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.commercial

import kotlinx.coroutines.flow.FlowCollector

class EntityIdCreatedCollector(
    private val fragment: CommercialBuildingFormFragment
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        value?.let { fragment.viewModel.formPicturesFragment.getTrackEntityIdCreation(it) }
    }
}
