package com.dravibex.fiverse.feature_polygon.domain.repository

import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonEncryptedDto
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Polygon order endpoints; encrypted calls pass the key and IV as param1 and param2.
 */
interface PolygonRepositoryRemote {
    /** Sends the order JSON with its optional KML and thumbnail parts. */
    suspend fun uploadFiles(
        orderData: RequestBody,
        orderImages: MultipartBody.Part?,
        locationImages: MultipartBody.Part?
    ): CommonEncryptedDto<String>

    /** The marketing approval and order status update. */
    suspend fun postEncryptedRequest(authToken: String, baseUrl: String, request: EncryptedRequest): CommonEncryptedDto<String>

    suspend fun createOrder(param1: String, param2: String, request: EncryptedRequest): CommonEncryptedDto<String>

    /** The order's form and sub-polygon details; orderId is encrypted. */
    suspend fun getForm(param1: String, param2: String, orderId: String): CommonEncryptedDto<String>
}
