/*
 * Applies one OrderDetailsUIState to the order details fragment, handling each non-null part in
 * turn: loading, order history, action flow, role and team data, approval message, then error
 * message. A history list records the first entry's numeric id as lastOrderHistoryId ("42" gives
 * 42; an empty list, a null id or "abc" gives 0), rebuilds the action layout and list, submits the
 * entries and runs the fragment's history checks.
 */
package com.dravibex.fiverse.feature_home.presentation.order_details

import android.view.View
import com.dravibex.fiverse.utils.Routers
import com.dravibex.fiverse.utils.showFragmentToastMessage
import com.dravibex.fiverse.utils.showLongFragmentToast

class OrderDetailsStateHandler(
    private val fragment: OrderDetailsFragment,
) : suspend (OrderDetailsUIState) -> Unit {
    override suspend operator fun invoke(state: OrderDetailsUIState) {
        // Handle progress state
        if (state.isLoading) {
            fragment.binding.progressBar.visibility = View.VISIBLE
            fragment.hideShowRetry(true)
        } else {
            fragment.binding.progressBar.visibility = View.GONE
        }

        // Handle order history
        state.orderHistory?.let { orderHistory ->
            fragment.lastOrderHistoryId =
                orderHistory.firstOrNull()?.orderHistoryId?.toIntOrNull() ?: 0

            fragment.resetActionLayout()
            fragment.setUpRecyclerView()
            fragment.handleBOQPlanningItem(orderHistory)

            fragment.orderHistoryAdapter.submitList(orderHistory)

            // Posted with a 100 ms delay rather than run at once, so the scroll to the bottom
            // happens after the newly submitted entries are laid out.
            fragment.binding.scrollView.postDelayed(
                {
                    fragment.binding.scrollView.fullScroll(
                        View.FOCUS_DOWN
                    )
                },
                100
            )

            fragment.handleCRML(orderHistory)
            fragment.validateOrderHistory(orderHistory)
            fragment.CheckSurveyStatus(orderHistory)
        }

        // Handle action flow
        state.actionFlow?.let { actionFlow ->
            fragment.setupUIBasedOnActionFlow(actionFlow)
        }

        // Handle role and team data
        state.roleAndTeamData?.let { data ->
            fragment.roleAndTeamData = data
            // Only ever shows the button; a null or false reassign leaves its visibility
            // unchanged.
            if (data.reassign == true) {
                fragment.binding.reassignButton.visibility = View.VISIBLE
            }
        }

        // Handle approval status message
        state.approvalStatusMessage?.let { message ->
            fragment.showFragmentToastMessage(message, false)

            // Reloads history for the order from navArgs, using an empty id when orderDetails is
            // null; the result comes back through this handler.
            fragment.orderDetailsViewModel.onEvent(
                OrderDetailsUIEvent.GetOrderHistory(
                    fragment.navArgs.orderDetails?.orderId.orEmpty()
                )
            )
        }

        // Handle error messages
        if (state.message.isNotEmpty()) {
            fragment.showLongFragmentToast(state.message)
            Routers.getUnAuthorizedToken().onUnAuthorizedToken(state.code)
            fragment.hideShowRetry(false)
        }
    }

}
