/*
 * Connects the fragment's view-summary state to a handler that drives a progress bar and a text
 * view.
 */
package com.dravibex.fiverse.feature_home.presentation.order_details

import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest

class ViewSummaryDialogLauncher(
    private val fragment: OrderDetailsFragment,
    private val bar: ProgressBar,
    private val view: TextView,
) {
    // Collects the view-summary state while the fragment is at least STARTED.
    suspend operator fun invoke() {
        // This call suspends until the fragment is destroyed, so invoke must run in its own
        // coroutine; the block is cancelled on STOP and started again on the next START.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // collectLatest cancels work still running on an older state when a newer one arrives;
            // a new handler is built each time the block restarts.
            fragment.orderDetailsViewModel.viewSummaryState.collectLatest(
                ViewSummaryStateHandler(bar, view, fragment)
            )
        }
    }
}
