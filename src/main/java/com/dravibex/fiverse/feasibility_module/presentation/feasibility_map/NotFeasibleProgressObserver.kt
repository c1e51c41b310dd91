/*
 * Collects (in-progress, message) pairs for the not-feasible status load and reflects them in the
 * fragment's shared loader and toasts, gated by whether the NOT_FEASIBLE filter is on.
 */
package com.dravibex.fiverse.feasibility_module.presentation.feasibility_map

import android.content.res.ColorStateList
import android.view.View
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.utils.showFragmentToastMessage
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class NotFeasibleProgressObserver(
    private val fragment: FeasibilityModuleFragment,
) : FlowCollector<Pair<Boolean?, String?>> {
    override suspend fun emit(value: Pair<Boolean?, String?>) {
        val (isInProgress, message) = value
        val isNotFeasibleEnabled = fragment.feasibleLayerSharedViewModel.checkFilterStatus(EntityType.NOT_FEASIBLE)

        Timber.d("observeNotFeasibleApiProgressSate: $isNotFeasibleEnabled : $value")

        // A message is shown as a toast only while the not-feasible filter is enabled; a null
        // message is ignored.
        message?.let {
            if (isNotFeasibleEnabled) {
                fragment.showFragmentToastMessage(it, false)
            }
        }

        isInProgress?.let {
            // With the filter off, a start signal is dropped, but a stop still hides the loader,
            // e.g. (false, null) sets it GONE.
            if (!isNotFeasibleEnabled && it) {
                return
            }
            fragment.binding.loaderLayout.loaderContainer.visibility = if (it) View.VISIBLE else View.GONE
            fragment.binding.loaderLayout.loaderMessage.text = fragment.getString(R.string.loading_not_feasible_status)
            fragment.binding.loaderLayout.loaderProgress.indeterminateTintList = fragment.requireContext().getColor(R.color.fiverse_color).let {
                ColorStateList.valueOf(it)
            }
        }
    }
}
