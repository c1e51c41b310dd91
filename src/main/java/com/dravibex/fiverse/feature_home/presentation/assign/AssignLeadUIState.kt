/*
 * Holds one snapshot of the assign-lead screen: a loading flag, error and success texts, lead
 * lists and a user count. By default it is not loading, with empty texts and null lists.
 */
package com.dravibex.fiverse.feature_home.presentation.assign

import com.dravibex.fiverse.feature_home.domain.model.LeadsResponse

data class AssignLeadUIState(
    val isLoading: Boolean = false,
    val message: String = "",
    val successMessage: String = "",
    val planningLeadsList: List<Any>? = null,
    val leadsList: List<LeadsResponse>? = null,
    val code: String = "",
    val usersCount: Int? = null
)
