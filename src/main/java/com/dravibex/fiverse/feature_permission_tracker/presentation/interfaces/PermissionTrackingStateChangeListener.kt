/*
 * Callback contract that passes an implementer a whole PermissionTrackingState rather than single
 * changed fields.
 */
package com.dravibex.fiverse.feature_permission_tracker.presentation.interfaces

import com.dravibex.fiverse.feature_permission_tracker.presentation.model.PermissionTrackingState

interface PermissionTrackingStateChangeListener {
    fun onPermissionTrackingStateChanged(state: PermissionTrackingState)
}
