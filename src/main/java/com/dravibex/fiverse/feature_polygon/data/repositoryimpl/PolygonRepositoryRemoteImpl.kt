/*
 * Sends polygon and order data to the server by passing each call straight to PolygonApiService
 * and returning its encrypted reply. Uploads go as a RequestBody with optional multipart image
 * parts. The other calls send an EncryptedRequest alongside two string arguments.
 */
package com.dravibex.fiverse.feature_polygon.data.repositoryimpl

import com.dravibex.fiverse.feature_polygon.data.remote.PolygonApiService
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepositoryRemote
import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonEncryptedDto

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The encrypted replies are returned unchecked, so callers must decrypt and test the status
 * themselves; network exceptions are not caught here.
 */
class PolygonRepositoryRemoteImpl(val apiService: PolygonApiService) : PolygonRepositoryRemote {
    override suspend fun uploadFiles(
        orderData: RequestBody,
        orderImages: MultipartBody.Part?,
        locationImages: MultipartBody.Part?
    ): CommonEncryptedDto<String> {
        // Either image part may be null and is passed on as is to the service's updateOrder.
        return apiService.updateOrder(orderData,orderImages,locationImages)
    }

    override suspend fun postEncryptedRequest(
        authToken: String,
        baseUrl: String,
        request: EncryptedRequest
    ): CommonEncryptedDto<String> {
        // authToken and baseUrl are handed to updateMarketingApproval in this same order.
        return apiService.updateMarketingApproval(
            authToken,
            baseUrl,
            request
        )
    }

    override suspend fun createOrder(param1: String, param2: String, request: EncryptedRequest) =
        apiService.createOrder(param1, param2, request)

    override suspend fun getForm(param1: String, param2: String, orderId: String) =
        apiService.getOrderForm(param1, param2, orderId)

}
