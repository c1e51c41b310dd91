/*
 * Runs one of two actions on a PermissionTrackingManager, chosen by kind each time it is invoked.
 * Kinds 0, 1 and 2 send a state with both buttons visible to the manager's surveyorFragment. Every
 * other kind, negatives included, calls clearPolygons.
 */
package app.permission.tracking

import com.dravibex.fiverse.feature_permission_tracker.presentation.PermissionTrackingManager
import com.dravibex.fiverse.feature_permission_tracker.presentation.model.PermissionTrackingState

/**
 * Callback bound to a [PermissionTrackingManager]: kinds 0–2 report a granted tracking state
 * to the manager's listener, any other kind calls [PermissionTrackingManager.clearPolygons].
 */
class PermissionTrackingAction(
    val manager: PermissionTrackingManager,
    val kind: Int,
) : Function0<Unit> {

    override operator fun invoke() {
        when (kind) {
            0, 1, 2 -> {
                val action = manager.surveyorFragment
                // With no surveyorFragment set, invoking does nothing. requestType is read at
                // invoke time, so later changes to the manager are picked up.
                if (action != null) {
                    val requestPermissionType = manager.requestType
                    val permissionTrackingState = PermissionTrackingState(
                        isAcceptButtonVisible = true,
                        isRejectButtonVisible = true,
                        requestPermissionType = requestPermissionType,
                    )
                    action.onPermissionTrackingStateChanged(permissionTrackingState)
                }
            }
            else -> {
                manager.clearPolygons()
            }
        }
    }
}
