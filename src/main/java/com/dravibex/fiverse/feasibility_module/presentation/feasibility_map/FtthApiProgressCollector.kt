/*
 * Mirrors FTTH feasibility download progress in the fragment's ftth progress views. Each emission
 * is a pair of a nullable loading flag and a nullable error message, and a null part is ignored.
 * Whether the FTTH_FEASIBLE filter is active, from checkFilterStatus, decides whether an error
 * toast is shown and whether the loading indicator may appear.
 */
package com.dravibex.fiverse.feasibility_module.presentation.feasibility_map

import timber.log.Timber
import android.content.res.ColorStateList
import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.utils.showFragmentToastMessage

class FtthApiProgressCollector<T>(
    private val fragment: FeasibilityModuleFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast is unchecked, so a value that is a Pair of other types only fails later, where
        // a part is used.
        @Suppress("UNCHECKED_CAST") val progress =
            value as Pair<Boolean?, String?>
        val shouldUpdateState =
            fragment.feasibleLayerSharedViewModel.checkFilterStatus(EntityType.FTTH_FEASIBLE)
        Timber.v("observeFtthApiProgressSate: $shouldUpdateState : $progress")
        progress.second?.let { error ->
            if (shouldUpdateState)
                fragment.showFragmentToastMessage(error, false)
        }
        // With the filter off, a true flag returns early, but false still hides the layout; for
        // example (false, null) with the filter off sets GONE, so a spinner shown before the
        // filter was switched off is still cleared.
        progress.first?.let { isLoading ->
            if (!shouldUpdateState)
                if (isLoading)
                    return
            fragment.binding.ftthProgress.progressLayout.visibility =
                if (isLoading) View.VISIBLE else View.GONE

            fragment.binding.ftthProgress.progressText.text =
                fragment.getString(R.string.downloading_ftth_feasibility_data)

            // The text and tint are set on every update that gets past the early return, whether
            // loading or not.
            fragment.binding.ftthProgress.progressIndicator.indeterminateTintList =
                ColorStateList.valueOf(
                    fragment.requireContext()
                        .getColor(R.color.ftth_feasibility)
                )
        }
    }
}
