package com.dravibex.fiverse.feature_polygon.data.repositoryimpl

import com.dravibex.fiverse.feature_polygon.data.remote.PolygonApiService
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepositoryRemote
import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.response.EncryptedResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

/**
 * Raw Retrofit Responses are returned unchecked, so callers must test success themselves; network
 * exceptions are not caught here.
 */
class PolygonRepositoryRemoteImpl(val apiService: PolygonApiService) : PolygonRepositoryRemote {
    override suspend fun uploadFiles(
        orderData: RequestBody,
        orderImages: MultipartBody.Part,
        locationImages: MultipartBody.Part
    ): Response<EncryptedResponse> {
        // Arguments go to updateOrder by position, so their order must match its parameters.
        return apiService.updateOrder(orderData,orderImages,locationImages)
    }

    override suspend fun postEncryptedRequest(
        authToken: String,
        baseUrl: String,
        request: EncryptedRequest
    ): Response<EncryptedResponse> {
        // The token and base URL are forwarded unchanged with the request.
        return apiService.updateMarketingApproval(
            authToken,
            baseUrl,
            request
        )
    }

}
