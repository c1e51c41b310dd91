/*
 * Declares the Retrofit endpoints for the orders feature. Each one is a suspend function, so
 * callers must invoke it from a coroutine, and every one returns a CommonEncryptedDto<String>.
 */
package com.dravibex.fiverse.feature_orders.data

import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonEncryptedDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface OrderApiService {
    @GET("v1/status")
    suspend fun getStatus(): CommonEncryptedDto<String>

    @GET("v1/circle-list")
    suspend fun getCircleList(): CommonEncryptedDto<String>

    /**
     * Both POST calls take the same param1 and param2 headers and an EncryptedRequest body, and
     * differ only in path.
     */
    @POST("v1/order/self-order")
    suspend fun submitSelfOrder(
        @Header("param1") param1: String,
        @Header("param2") param2: String,
        @Body encryptedRequest: EncryptedRequest
    ): CommonEncryptedDto<String>

    @POST("v1/order/search")
    suspend fun searchOrders(
        @Header("param1") param1: String,
        @Header("param2") param2: String,
        @Body encryptedRequest: EncryptedRequest
    ): CommonEncryptedDto<String>

}
