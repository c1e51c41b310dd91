/*
 * Submits an order filter through the order API's submitSelfOrder call and reports the result as a
 * cold flow that runs again on each collection. Every run emits Loading first, then encrypts the
 * filter, sends its three parts, decrypts the reply as a list of orders and emits Success or
 * Error. Each caught exception is reported as an Error emission, and the latest decrypted reply
 * stays on the instance.
 */
package com.dravibex.fiverse.feature_orders.domain.use_cases

import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_orders.data.repositoryimpl.OrderRepositoryImpl
import com.dravibex.fiverse.feature_orders.data.requests.OrderFilter
import com.dravibex.fiverse.feature_orders.data.responses.OrderListResponse
import com.dravibex.fiverse.feature_orders.domain.repository.OrderRepository
import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.utils.InvalidInputFieldException
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.decryptResponseGson
import com.dravibex.fiverse.utils.encryptRequest
import kotlinx.coroutines.flow.flow

import java.io.IOException
import java.net.ConnectException

class GetSelfOrdersUseCase(
    private val orderRepository: OrderRepository
) {
    /**
     * Shared across collections: each run that decrypts a reply overwrites it.
     */
    var lastResponse = CommonResponse<OrderListResponse>()
    operator fun invoke( orderFilter: OrderFilter) = flow<ResponseState<CommonResponse<OrderListResponse>>> {
        try {
            emit(ResponseState.Loading())
            val request = encryptRequest(orderFilter)

            // The repository has to be an OrderRepositoryImpl for its orderApiService to be
            // reached; a failed cast ends up in the general catch below.
            val response = (orderRepository as OrderRepositoryImpl).orderApiService.submitSelfOrder(
                request.param1 ?: "",
                request.param2 ?: "",
                request.param3 ?: EncryptedRequest(""),
            )
            val typeToken = object : TypeToken<CommonResponse<OrderListResponse>>() {}
            lastResponse = response.decryptResponseGson(typeToken)
            // Only the exact text "Success" counts; otherwise the server's message, or a default
            // when it is null, is emitted with the code.
            if ( lastResponse.status == "Success" ) {
                emit(ResponseState.Success(lastResponse))
            }else {
                emit(ResponseState.Error(message = lastResponse.message ?: "Something went wrong", code = lastResponse.code.toString()))
            }
        }catch (e: InvalidInputFieldException){
            // If the exception has no message, toString turns it into the text "null".
            emit(ResponseState.Error(message = e.message.toString()))
        }catch (e: ConnectException) {
            if (e.message?.contains("Failed to connect to") == true) {
                emit(ResponseState.Error(message = "No internet connection"))
            } else {
                emit(ResponseState.Error(message = e.message ?: "No internet connection"))
            }
        } catch (e: IOException) {
            if (e.message?.contains("Unable to resolve host") == true) {
                emit(ResponseState.Error(message = "No internet connection"))
            } else {
                emit(ResponseState.Error(message = e.message ?: "No internet connection"))
            }
        }catch (e: Exception){
            emit(ResponseState.Error(message = e.message ?: "Something went wrong"))
        }
    }
}
