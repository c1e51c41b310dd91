package com.dravibex.fiverse.feasibility_module.presentation.feasibility_map

import com.dravibex.fiverse.utils.showFragmentToastMessage
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/** A flow collector that shows the feedback message of an API progress update, if any. */
class CommonApiProgressCollector(
    private val fragment: FeasibilityModuleFragment,
) : FlowCollector<Pair<Boolean?, String?>> {
    /**
     * Only a non-null feedback message is shown, as a short toast. The loading flag changes
     * nothing here.
     */
    override suspend fun emit(value: Pair<Boolean?, String?>) {
        Timber.d("observeTargetGridApiProgressSate: $value")
        val isLoading = value.first
        val feedback = value.second
        feedback?.let {
            fragment.showFragmentToastMessage(it, false)
        }
    }
}
