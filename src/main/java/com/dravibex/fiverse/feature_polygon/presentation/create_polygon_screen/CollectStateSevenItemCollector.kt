/*
 * Reacts to each submit order state; only the status types "assignBPE" and "assignTSM" lead
 * anywhere, and any other value, null or empty is ignored. On a match it builds the navigation
 * arguments from stored user data and from the state itself.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

import com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_submit.SubmitOrderUIState
import com.dravibex.fiverse.utils.PersistenceManager
import com.dravibex.fiverse.utils.findNavController
import com.dravibex.fiverse.utils.navigateSafely
import kotlinx.coroutines.flow.FlowCollector

// Opens the assign lead screen when a BPE or TSM assignment is requested.
internal class CollectStateSevenItemCollector(
    private val fragment: CreatePolygonFragment
) : FlowCollector<SubmitOrderUIState> {
    override suspend fun emit(value: SubmitOrderUIState) {
        if (!value.statusType.isNullOrEmpty() && (value.statusType == "assignBPE" || value.statusType == "assignTSM")) {
            // The circle id comes from the first of the user's circles.
            val circleId = fragment.persistenceManager.userCircles.first().id.toString()
            // The order id is read through a new PersistenceManager built from the fragment's
            // context.
            val orderId = PersistenceManager(fragment.requireContext()).getOrderId()
            val reassignRole = value.assignCode
            val roleSelection = value.statusType

            val action = CreatePolygonFragmentDirections.actionCreatePolygonFragmentToAssignLeadFragment(
                circleId,
                orderId,
                reassignRole,
                roleSelection
            )

            // If findNavController returns null, no navigation happens.
            fragment.findNavController()?.navigateSafely(action)
        }
    }
}
