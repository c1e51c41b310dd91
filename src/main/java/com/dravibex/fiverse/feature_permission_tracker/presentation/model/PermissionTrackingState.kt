/*
 * UI state with nullable fields: the flags default to false, while the permission type and request
 * result default to null, so an unset raiseRequestSuccess differs from false.
 */
package com.dravibex.fiverse.feature_permission_tracker.presentation.model

data class PermissionTrackingState(
    val isLoading: Boolean? = false,
    val isAcceptButtonVisible: Boolean? = false,
    val isRejectButtonVisible: Boolean? = false,
    val requestPermissionType: RequestPermissionType? = null,
    val raiseRequestSuccess: Boolean? = null
)
