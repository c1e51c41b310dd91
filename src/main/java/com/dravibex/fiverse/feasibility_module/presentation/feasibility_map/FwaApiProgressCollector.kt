/*
 * Mirrors FWA feasibility download progress in the fragment's fwa progress views, using the same
 * pair format and rules as the FTTH collector. The gate is the filter status for
 * EntityType.FTTH_FWA. Errors are toasted only while that filter is active. A loading flag can
 * show the spinner only while the filter is active, and a false flag always hides it.
 */
package com.dravibex.fiverse.feasibility_module.presentation.feasibility_map

import timber.log.Timber
import android.content.res.ColorStateList
import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.utils.showFragmentToastMessage

class FwaApiProgressCollector<T>(
    private val fragment: FeasibilityModuleFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST") val progress = value as Pair<Boolean?, String?>
        val shouldUpdateState =
            fragment.feasibleLayerSharedViewModel.checkFilterStatus(EntityType.FTTH_FWA)
        Timber.v("observeFwaApiProgressSate: $shouldUpdateState : $progress")
        progress.second?.let { error ->
            if (shouldUpdateState)
                fragment.showFragmentToastMessage(error, false)
        }

        // Example: (true, "x") with the filter off shows no toast and returns before touching the
        // views; (false, null) hides the layout either way.
        progress.first?.let { isLoading ->
            if (!shouldUpdateState)
                if (isLoading)
                    return
            fragment.binding.fwaProgress.progressLayout.visibility =
                if (isLoading) View.VISIBLE else View.GONE
            fragment.binding.fwaProgress.progressText.text =
                fragment.getString(R.string.downloading_fwa_feasibility_data)
            fragment.binding.fwaProgress.progressIndicator.indeterminateTintList =
                ColorStateList.valueOf(
                    fragment.requireContext()
                        .getColor(R.color.fwa_feasibility)
                )
        }
    }
}
