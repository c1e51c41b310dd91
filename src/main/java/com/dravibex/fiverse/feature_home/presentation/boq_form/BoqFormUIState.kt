/*
 * Screen state for the BOQ form: a loading flag, the loaded items, and error, success and code
 * text, all empty by default.
 */
package com.dravibex.fiverse.feature_home.presentation.boq_form

import com.dravibex.fiverse.feature_home.data.remote.response.BoqFormDto

data class BoqFormUIState(
    val isLoading: Boolean = false,
    val boqForm: List<BoqFormDto>? = null,
    val error: String = "",
    val success: String = "",
    val code: String = "",
)
