/*
 * Wraps a polygon's points as a no-argument function; invoking it launches a coroutine in the
 * manager's lifecycle scope that runs HandleEntirePolygonLambda over them.
 */
package com.dravibex.fiverse.feature_permission_tracker.presentation

import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch

class HandleEntirePolygonAction(
    private val manager: PermissionTrackingManager,
    private val points: ArrayList<LatLng>
) : () -> Unit{
    override fun invoke() {
        // lifecycleScope cancels this coroutine when the owner is destroyed, so a run can stop
        // partway.
        manager.lifecycleOwner.lifecycleScope.launch {
            HandleEntirePolygonLambda(points, manager).run()
        }
    }

}
