/*
 * Fetches the map filter list for one filter id as a flow that emits loading, then success or
 * error. The id and both flags are encrypted together, and part of the result is split into up to
 * three path segments for the repository call. The reply is decrypted into a common response
 * wrapper. Failures become error states instead of being thrown, and connection and host-lookup
 * failures are shown as no internet.
 */
package com.dravibex.fiverse.feature_map_filters.domain.usecases

import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.surveyor.data.remote.response.MapFilterData
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorRepository
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.decryptResponseGson
import com.dravibex.fiverse.utils.encryptRequest

import kotlinx.coroutines.flow.flow

import java.net.ConnectException

class MapFilterDataUseCase(private val repository: SurveyorRepository){
    /**
     * Nothing runs until the flow is collected, and each collection repeats the whole request.
     */
    operator fun invoke(filterId: String, forceRefresh: Boolean, useCache: Boolean) = flow {
        try {
            emit(ResponseState.Loading())

            // The encrypted result's param1 and param2 become the key and token, and param3.param3
            // holds the path parts.
            val auth = encryptRequest(
                arrayListOf(
                    filterId,
                    forceRefresh,
                    useCache
                )
            )
            // Unwraps the bracketed, comma-separated list; empty entries become null
            val params = auth.param3?.param3?.let {
                // For example "[a, , c]" becomes "a, , c", splits into "a", " ", " c", and maps to
                // a, null, c.
                val trimmed = it.removeSurrounding("[", "]")
                trimmed.split(',')
                    .map { item -> item.trim().takeIf { it.isNotEmpty() } }
            } ?: emptyList()
            // Absent or null parts fall back to empty strings, so all three path values are always
            // sent.
            val jsonResponse = repository.mapFilterData(
                    apiKey = auth.param1 ?: "",
                    authToken = auth.param2 ?: "",
                    extraPath1 = params.getOrNull(0) ?: "",
                    extraPath2 = params.getOrNull(1) ?: "",
                    extraPath3 = params.getOrNull(2) ?: ""

            )
            val response = jsonResponse.decryptResponseGson(
                object : TypeToken<CommonResponse<List<MapFilterData>>>() {}
            )
            // Only the exact status "Success" counts, and any other status becomes an error
            // carrying the response's message and code.
            if (response.status == "Success") {
                emit(ResponseState.Success(response.data))
            } else {
                emit(
                    ResponseState.Error(
                        message = response.message ?: "Something went wrong",
                        code = response.code.toString()
                    )
                )
            }
        } catch (e: ConnectException) {
            if (e.message?.contains("Failed to connect to") == true) {
                emit(ResponseState.Error(message = "No internet connection"))
            } else {
                emit(ResponseState.Error(message = e.message ?: "No internet connection"))
            }
        } catch (e: Exception) {
            if (e.message?.contains("Unable to resolve host") == true) {
                emit(ResponseState.Error(message = "No internet connection"))
            } else {
                emit(ResponseState.Error(message = e.message ?: "No internet connection"))
            }
        }
    }
}
