/*
 * Handles FWA grid download progress using the same nullable loading-flag and error pair. Only the
 * error part leads to any action: a toast, shown only when the FWA_GRID filter is active.
 */
package com.dravibex.fiverse.feasibility_module.presentation.feasibility_map

import timber.log.Timber
import kotlinx.coroutines.flow.FlowCollector
import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.utils.showFragmentToastMessage

class FwaGridApiProgressCollector<T>(
    private val fragment: FeasibilityModuleFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST") val progress = value as Pair<Boolean?, String?>
        val shouldUpdateState =
            fragment.feasibleLayerSharedViewModel.checkFilterStatus(EntityType.FWA_GRID)
        Timber.v("observeFwaGridApiProgressSate: $shouldUpdateState : $progress")
        val isLoading = progress.first
        // A null error or an inactive filter means nothing visible happens for this emission.
        progress.second?.let { error ->
            if (shouldUpdateState)
                fragment.showFragmentToastMessage(error, false)
        }
    }
}
