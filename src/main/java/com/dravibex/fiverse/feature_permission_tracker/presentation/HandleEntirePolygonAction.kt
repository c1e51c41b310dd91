package com.dravibex.fiverse.feature_permission_tracker.presentation

import androidx.lifecycle.a0_2
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch

/**
 * Usable wherever a () -> Unit is expected; each call launches a new coroutine.
 */
class HandleEntirePolygonAction(
    private val manager: PermissionTrackingManager,
    private val points: ArrayList<LatLng>
) : () -> Unit{
    override fun invoke() {
        a0_2.g(manager.lifecycleOwner).launch {
            handleEntirePolygonCoroutine(points, manager)
        }
    }

}
