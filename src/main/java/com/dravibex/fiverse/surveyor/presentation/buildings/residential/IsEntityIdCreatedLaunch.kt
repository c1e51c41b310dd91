package com.dravibex.fiverse.surveyor.presentation.buildings.residential

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/** Forwards the entity-id-created state to the pictures fragment while the view lifecycle is at least STARTED. */
internal suspend fun isEntityIdCreatedLaunch(
    owner: LifecycleOwner,
    flow: Flow<Boolean?>,
    fragment: ResidentialBuildingFormFragment,
) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Null values are skipped, so the pictures fragment only receives a definite true or
        // false.
        flow.collect { value ->
            val b = value ?: return@collect
            fragment.viewModel.formPicturesFragment.getTrackEntityIdCreation(b)
        }
    }
}
