package com.dravibex.fiverse.surveyor.presentation.buildings.commercial

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/*
 * Collects the given state while the fragment's view is at least STARTED,
 * restarting collection each time the view comes back to STARTED.
 */
inline fun <T> CommercialBuildingFormFragment.observeIsEntityIdCreatedState(
    state: Flow<T>,
    crossinline onState: suspend CoroutineScope.(T) -> Unit
) {
    // Collection is tied to the view's lifecycle, not the fragment's, so it stops when the view is
    // destroyed even if the fragment lives on.
    val owner = viewLifecycleOwner
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            state.collect { onState(it) }
        }
    }
}
