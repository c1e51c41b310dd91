/*
 * Sends a raise-request for an order as a multipart upload and reports the outcome as a cold flow
 * of ResponseState values. Collecting the flow first emits Loading, then exactly one Success or
 * Error. The order and request-type ids become a JSON form part sent alongside the KML file part.
 * Every thrown failure becomes an Error with errorCode 5, while a parsed reply whose status is not
 * "Success" uses errorCode 1.
 */
package com.dravibex.fiverse.feature_polygon.domain.usecase.raiseRequest

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_polygon.data.remote.request.RaiseRequest
import com.dravibex.fiverse.feature_polygon.data.repositoryimpl.PolygonRepositoryRemoteImpl
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepositoryRemote
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.utils.InvalidInputFieldException
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.decryptResponseGson
import java.io.IOException
import java.net.ConnectException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

class RaiseRequestUseCase(
    private val polygonRepositoryRemote: PolygonRepositoryRemote
) {
    /**
     * Nothing runs until the returned flow is collected, and each new collection sends the request
     * again.
     */
    fun raiseRequest(
        orderId: String,
        requestTypeId: String,
        orderKml: MultipartBody.Part,
    ): Flow<ResponseState<CommonResponse<Any>>> = flow {
        try {
            emit(ResponseState.Loading())
            val requestData = RaiseRequest(
                orderId,
                requestTypeId,
            )
            val requestJson = Gson().toJson(requestData)
            // MultipartBody.FORM is multipart/form-data, so the JSON string becomes the body of a
            // form part rather than an application/json request.
            val requestBody = requestJson.toRequestBody(MultipartBody.FORM)
            // The anonymous TypeToken subclass keeps the generic argument Any at runtime, which
            // Gson needs to build CommonResponse<Any>.
            val responseType = object : TypeToken<CommonResponse<Any>>() {}
            // The request goes straight to the remote implementation's API service
            val responseJson = (polygonRepositoryRemote as PolygonRepositoryRemoteImpl).apiService
                .raiseRequest(requestBody, orderKml)
            // The raw reply and the type token go to decryptResponseGson, which yields the typed
            // response checked below.
            val response = decryptResponseGson<CommonResponse<Any>>(responseJson, responseType)
            // Only an exact, case-sensitive "Success" counts as success; any other status becomes
            // an error carrying the server code.
            if (response.status == "Success") {
                emit(ResponseState.Success(response))
            } else {
                // Code 1 marks a reply the server answered but rejected; the server's own code
                // travels separately as a string in statusCode.
                emit(
                    ResponseState.Error(
                        errorCode = 1,
                        errorMessage = response.message ?: "Something went wrong",
                        statusCode = response.code.toString()
                    )
                )
            }

        } catch (e: InvalidInputFieldException) {
            emit(
                ResponseState.Error(
                    errorCode = 5,
                    errorMessage = e.message.toString(),
                )
            )
            Timber.e(e)
        } catch (e: ConnectException) {
            // ConnectException extends IOException, so this catch must stay above the IOException
            // one. For example, "Failed to connect to host/port" is shown as "No internet
            // connection", while other messages pass through unchanged.
            if (e.message?.contains("Failed to connect to") == true) {
                emit(
                    ResponseState.Error(
                        errorCode = 5,
                        errorMessage = "No internet connection",
                    )
                )
            } else {
                emit(
                    ResponseState.Error(
                        errorCode = 5,
                        errorMessage = e.message ?: "No internet connection",
                    )
                )
            }
        } catch (e: IOException) {
            // A host-resolution failure, typical when the device is offline, is reported with the
            // same fixed text.
            if (e.message?.contains("Unable to resolve host") == true) {
                emit(
                    ResponseState.Error(
                        errorCode = 5,
                        errorMessage = "No internet connection",
                    )
                )
            } else {
                emit(
                    ResponseState.Error(
                        errorCode = 5,
                        errorMessage = e.message ?: "No internet connection",
                    )
                )
            }
            Timber.e(e)
        } catch (e: Exception) {
            // Anything else lands here, such as a ClassCastException when the repository is not
            // PolygonRepositoryRemoteImpl, or a parse failure.
            emit(
                ResponseState.Error(
                    errorCode = 5,
                    errorMessage = e.message ?: "Something went wrong",
                )
            )
            Timber.e(e)
        }
    }

}
