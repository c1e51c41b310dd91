/*
 * Order creation payload holding a unique request code and locality name, both nullable.
 */
package com.dravibex.fiverse.feature_polygon.data.remote.request

data class CreateOrderRequest(
    val requestUniqueCode:String?=null,
    val localityName:String?=null
)
