/*
 * Immutable snapshot for the user listing dialog. It holds the listing result, the call result, a
 * loading flag and error text with its code, and each defaults to empty or null.
 */
package com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing

import com.dravibex.fiverse.feasibility_module.data.response.CallResponse
import com.dravibex.fiverse.feasibility_module.data.response.XfeUserListingResponse
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse

data class XfeUserListingState(
   val userListingResponse: XfeUserListingResponse? = null,
   val xfeCallResponse: CommonResponse<CallResponse>? = null,
   val isLoading: Boolean = false,
   val error: String? = null,
   val code: String = ""
)
