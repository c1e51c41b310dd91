/*
 * Captures CommonResponse<OrderListResponse> as a Gson TypeToken subclass, so the generic type
 * arguments stay available at runtime for deserialization.
 */
package com.dravibex.fiverse.feature_home.presentation.paging

import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_orders.data.responses.OrderListResponse
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse

class LeadsPagingSourceLoadTypeToken :
    TypeToken<CommonResponse<OrderListResponse>>()
