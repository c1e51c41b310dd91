/*
 * Adds api-key, platform, request-id, device and version headers to each request. Non-public paths
 * also get a bearer Authorization header read from PersistenceManager. The request is then passed
 * down the chain. Unlike AppUpdateInterceptor, this class never reads the response, so it has no
 * force-logout or out-of-memory fallback handling.
 */
package com.dravibex.fiverse.network

import android.content.Context
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository
import com.dravibex.fiverse.utils.DeviceInfo
import com.dravibex.fiverse.utils.PersistenceManager
import com.dravibex.fiverse.utils.utilities.Utility
import okhttp3.Interceptor
import okhttp3.Response
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AuthInterceptor @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val userRepository: UserRepository
) : Interceptor {


    private val persistenceManager = PersistenceManager(context)

    override fun intercept(chain: Interceptor.Chain): Response {

        val originalRequest = chain.request()
        val requestPath = originalRequest.url.encodedPath.toString()

        val requestBuilder = originalRequest.newBuilder()

        // The api key depends on the path prefix
        val encID = when {
            // "/v2/api" is tested before "/v2" because both prefixes match paths under "/v2/api".
            requestPath.startsWith("/v2/api") -> "YzIzYTJmY2YtZjA1Ni0yMTJjLTNlMzktNzIxNWIzNGUwOTVl"
            requestPath.startsWith("/v2") -> "ZTk4M2NhODQtYzNiOC1mOTYzLTMzOTUtMTU5M2ExYTQ4ZWY5"
            else -> "OGZiMGMxMGQtODA2YS0zODQwLTk2YmItNGIzYjI3ZmJmYjhm"
        }

        if (!NetworkUtil.isPublicEndpoint(requestPath)) {
            val bearerToken =PersistenceManager(context).getBearerToken()
            requestBuilder.header("Authorization", "Bearer $bearerToken")
        }

        val newRequest = requestBuilder
            .header("platform", "MOBILE")
            .header("api-key", encID)
            .header("x-request-id", Utility.generateRandomToken())
            .header("deviceId", DeviceInfo.deviceName ?: "")
            .header("version", "4.0.13")
            .header("versionCode", "20")
            .build()

        // Public and other paths proceed with the same newRequest; the only difference between
        // them is the Authorization header added above. An IOException from proceed reaches
        // OkHttp's caller.
        if (NetworkUtil.isPublicEndpoint(newRequest.url.encodedPath)) {
            return chain.proceed(newRequest) // Proceed directly for public endpoints
        }

        return  chain.proceed(newRequest)

    }



}
