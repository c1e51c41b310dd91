/*
 * Gson type token that keeps the full generic type CommonResponse<CreateOrderResponse>, so the
 * nested response can be deserialized.
 */
package com.dravibex.fiverse.feature_polygon.domain.usecase.order

import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_polygon.data.remote.response.CreateOrderResponse
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse

class CreateOrderTypeToken: TypeToken<CommonResponse<CreateOrderResponse>>()
