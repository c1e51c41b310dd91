/*
 * Holds one result of a feedback send: the loading flag, the response on success, or an error
 * message and code.
 */
package com.dravibex.fiverse.feasibility_module.presentation.xfe_feedback

import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse

data class XfeFeedBackUiState(
    val isLoading: Boolean,
    val feedBackResponse : CommonResponse<String>? = null,
    val error: String = "",
    val code: String = ""
)
