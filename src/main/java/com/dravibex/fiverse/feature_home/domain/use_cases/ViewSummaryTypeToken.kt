/*
 * Captures the full generic type CommonResponse<ViewSummaryResponse> so that Gson-based decoding
 * can rebuild it at runtime despite type erasure.
 */
package com.dravibex.fiverse.feature_home.domain.use_cases

import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_home.data.remote.response.ViewSummaryResponse
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse

class ViewSummaryTypeToken : TypeToken<CommonResponse<ViewSummaryResponse>>()
