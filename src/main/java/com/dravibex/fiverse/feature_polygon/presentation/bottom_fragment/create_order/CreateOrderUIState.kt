/*
 * Holds one create-order screen state: a loading flag, error text and code, the success response
 * and its message.
 */
package com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.create_order

import com.dravibex.fiverse.feature_polygon.data.remote.response.CreateOrderResponse

data class CreateOrderUIState (
    val error : String = "",
    val createOrderResponse: CreateOrderResponse? = null,
    val isLoading : Boolean,
    val code : String = "",
    val message : String = ""
)
