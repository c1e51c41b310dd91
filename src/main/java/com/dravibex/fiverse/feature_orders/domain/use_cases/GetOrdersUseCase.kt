/*
 * Sends an order filter to the order API and reports the outcome as a cold flow of ResponseState
 * values, rerun on each collection. It emits Loading, encrypts the filter, passes its three parts
 * to searchOrders, then decrypts the reply into a CommonResponse and emits Success or Error. Each
 * caught exception becomes an Error emission rather than a failed flow.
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

class GetOrdersUseCase(
    private val orderRepository: OrderRepository
) {
    /**
     * Replaced on every decrypted reply, so it holds the result of the latest collection; until
     * one finishes it keeps the empty default.
     */
    var lastResponse = CommonResponse<OrderListResponse>()
    operator fun invoke( orderFilter: OrderFilter) = flow<ResponseState<CommonResponse<OrderListResponse>>> {
        try{
            emit(ResponseState.Loading())
            val request = encryptRequest(orderFilter)
            // Works only when the injected repository is an OrderRepositoryImpl; any other type
            // fails the cast and reaches the final catch. Null request parts are sent as empty
            // values.
            val response = (orderRepository as OrderRepositoryImpl).orderApiService.searchOrders(
                request.param1 ?: "",
                request.param2 ?: "",
                request.param3 ?: EncryptedRequest(""),
            )
            // The anonymous subclass keeps the full generic type so Gson can build the nested
            // OrderListResponse.
            val typeToken = object : TypeToken<CommonResponse<OrderListResponse>>() {}
            lastResponse = response.decryptResponseGson(typeToken)
            // The match is exact and case-sensitive, so any other status, null included, goes to
            // the Error branch with the server's message and code.
            if ( lastResponse.status == "Success" ) {
                emit(ResponseState.Success(lastResponse))
            }else {
                emit(ResponseState.Error(message = lastResponse.message ?: "Something went wrong", code = lastResponse.code.toString()))
            }
        }catch (e: InvalidInputFieldException){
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
