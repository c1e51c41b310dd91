/*
 * Applies each ChildOrderDetailsState to the order details fragment: the loading flag toggles the
 * progress bar, and a non-empty message shows a toast and passes the code to the
 * unauthorized-token handler.
 */
package com.dravibex.fiverse.feature_home.presentation.order_details

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import com.dravibex.fiverse.utils.Routers
import com.dravibex.fiverse.utils.showLongFragmentToast

class ChildOrderStateCollector<in T>(scope: CoroutineScope, val fragment: OrderDetailsFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val state = value as ChildOrderDetailsState

        if (state.isLoading) {
            fragment.binding.progressBar.visibility = View.VISIBLE
            fragment.hideShowRetry(true)
        } else {
            fragment.binding.progressBar.visibility = View.GONE
        }


        // Checked after loading, so a loading state that also has a message ends on
        // hideShowRetry(false).
        if (state.message.isNotEmpty()) {
            fragment.showLongFragmentToast(state.message)
            Routers.getUnAuthorizedToken().onUnAuthorizedToken(state.code)
            fragment.hideShowRetry(false)
        }


    }


}
