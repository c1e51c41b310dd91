/*
 * Holds the request-permission screen's state. Each default is the starting value, and the view
 * model either copies it or replaces it to show loading, errors and success.
 */
package com.dravibex.fiverse.feature_permission_tracker.presentation.request_options

import com.dravibex.fiverse.feature_permission_tracker.presentation.model.RequestPermissionType

data class RequestPermissionUIState(
    val isLoading: Boolean = false,
    val error: String = "",
    val code: String = "",
    val successMsg: String = "",
    val requestOptions: List<RequestOption> = emptyList(),
    val requestPermissionTypes: List<RequestPermissionType> = RequestPermissionType.entries,
    val selectedRequestOption: RequestOption? = null
)
