/*
 * Rewrites each outgoing request with platform, api-key, request-id, device and version headers,
 * and adds a bearer token for non-public paths. After the call, it reads the reply's common
 * envelope without consuming the body. When the decrypted envelope's force_update is 0 or 1, it
 * posts a ForceLogout event on AppUpdateEventBus from a main-thread coroutine and still returns
 * the original response. If parsing fails, the response is returned untouched. An OutOfMemoryError
 * during the call yields a synthetic 500 response instead.
 */
package com.dravibex.fiverse.network

import timber.log.Timber
import android.content.Context
import com.dravibex.fiverse.utils.DeviceInfo
import com.dravibex.fiverse.utils.PersistenceManager
import com.dravibex.fiverse.utils.utilities.Utility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AppUpdateInterceptor @Inject constructor(@ApplicationContext private val context : Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        val originalRequest = chain.request()
        val requestPath = originalRequest.url.encodedPath.toString()

        val requestBuilder = originalRequest.newBuilder()

        // The api key depends on the path prefix
        val encID = when {
            // Order matters here, because paths under "/v2/api" also start with "/v2". For
            // example, "/v2/api/leads" takes the first key, "/v2/log-in" the second, and "/files"
            // the third.
            requestPath.startsWith("/v2/api") -> "YzIzYTJmY2YtZjA1Ni0yMTJjLTNlMzktNzIxNWIzNGUwOTVl"
            requestPath.startsWith("/v2") -> "ZTk4M2NhODQtYzNiOC1mOTYzLTMzOTUtMTU5M2ExYTQ4ZWY5"
            else -> "OGZiMGMxMGQtODA2YS0zODQwLTk2YmItNGIzYjI3ZmJmYjhm"
        }

        // Paths matched by isPublicEndpoint, such as "/v2/log-in", are sent without an
        // Authorization header.
        if (!NetworkUtil.isPublicEndpoint(requestPath)) {
            val bearerToken = PersistenceManager(context).getBearerToken()
            requestBuilder.header("Authorization", "Bearer $bearerToken")
        }

        // header() replaces any existing value with the same name, so values the caller set for
        // these names are overwritten.
        val newRequest = requestBuilder
            .header("platform", "MOBILE")
            .header("api-key", encID)
            .header("x-request-id", Utility.generateRandomToken())
            .header("deviceId", DeviceInfo.deviceName ?: "")
            .header("version", "4.0.13")
            .header("versionCode", "20")
            .build()

        // Only OutOfMemoryError is caught here; an IOException from the network still propagates
        // to OkHttp's caller.
        val response = try {
            chain.proceed(newRequest)
        } catch (e: OutOfMemoryError) {
            Timber.tag("AppUpdateInterceptor")
            Timber.e("Out of memory: ${e.message}")
            // The synthetic 500 has a plain-text body with no media type and skips the
            // force-update check below.
            return Response.Builder()
                .request(newRequest)
                .protocol(Protocol.HTTP_1_1)
                .code(500)
                .message("Fallback due to OutOfMemoryError")
                .body("Fallback due to memory issues".toResponseBody(null)) // Fallback content
                .build()
        }


        // parseCommonResponse only peeks at the body, so the returned response can still be read
        // downstream. Any Exception from parsing or decryption leaves the response unchanged.
        val commonResponse = try {
            NetworkUtil.parseCommonResponse(response)
        } catch (e: Exception) {
            Timber.e("Error parsing response: ${e.message}")
            return response
        }
        val appVersionCode = commonResponse.force_update
        val updatePath = commonResponse.app_path_url
        val updateMessage = commonResponse.force_update_message
        Timber.d("App Version Code: $appVersionCode, Update Path: $updatePath")

        // Only 0 and 1 trigger the event. For example, force_update 1 emits ForceLogout(1,
        // message, path), while null or 2 emits nothing.
        if (appVersionCode != null && (appVersionCode == 1 || appVersionCode == 0)) {
            Timber.d("Force logout required: $updateMessage")
            // A new scope is launched for each matching response and is not awaited, so intercept
            // returns before emit runs on Dispatchers.Main.
            CoroutineScope(Dispatchers.Main).launch {
                AppUpdateEventBus.eventFlowRef.emit(AppUpdateEvent.ForceLogout(appVersionCode,
                    updateMessage, updatePath))
            }
        }


        return response
    }
}
