/*
 * Applies each ViewSummaryUIState to the summary view: loading toggles the given progress bar,
 * data sets the title and replaces the adapter's items, and a non-empty message shows a toast and
 * passes the code to the unauthorized-token handler.
 */
package com.dravibex.fiverse.feature_home.presentation.order_details

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.dravibex.fiverse.utils.Routers
import com.dravibex.fiverse.utils.showLongFragmentToast

class ViewSummaryStateHandler(
    private val progressBar: ProgressBar,
    private val titleView: TextView,
    private val fragment: OrderDetailsFragment
) : suspend (ViewSummaryUIState) -> Unit {
    override suspend operator fun invoke(state: ViewSummaryUIState) {
        // Handle loading state
        if (state.isLoading) {
            progressBar.visibility = View.VISIBLE
        } else {
            progressBar.visibility = View.GONE
        }

        // Handle data
        state.data?.let { data ->
            titleView.text = data.title

            // Update adapter
            fragment.viewSummaryAdapter?.let { adapter ->
                adapter.items = data.resultArray
                // Items are replaced wholesale, so the whole list is redrawn; with a null adapter
                // only the title changes.
                adapter.notifyDataSetChanged()
            }
        }

        // Handle error messages
        if (state.message.isNotEmpty()) {
            fragment.showLongFragmentToast(state.message)
            Routers.getUnAuthorizedToken().onUnAuthorizedToken(state.code)
        }
    }

}
