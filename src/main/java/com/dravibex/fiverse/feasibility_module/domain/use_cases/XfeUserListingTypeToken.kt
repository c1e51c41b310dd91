/*
 * Captures the generic type CommonResponse<XfeUserListingResponse> as a Gson TypeToken, so that
 * full type is available at runtime.
 */
package com.dravibex.fiverse.feasibility_module.domain.use_cases

import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feasibility_module.data.response.XfeUserListingResponse
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse

internal class XfeUserListingTypeToken : TypeToken<CommonResponse<XfeUserListingResponse>>()
