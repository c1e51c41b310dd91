/*
 * Fetches the order status list as a cold flow: it emits Loading, calls the repository's API
 * service, decrypts the payload into a typed CommonResponse, then emits one Success or Error.
 * Server-reported failures carry the server's message and code, while exceptions produce an Error
 * with a message only.
 */
package com.dravibex.fiverse.feature_orders.domain.use_cases

import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_orders.data.repositoryimpl.OrderRepositoryImpl
import com.dravibex.fiverse.feature_orders.data.responses.StatusListResponse
import com.dravibex.fiverse.feature_orders.domain.repository.OrderRepository
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.decryptResponseGson
import kotlinx.coroutines.flow.flow
import java.io.IOException
import java.net.ConnectException

class GetStatusListUseCase(private val orderRepository: OrderRepository) {
    /**
     * Replaced by the decoded response each time the flow is collected, so it holds the latest
     * result for this instance.
     */
    var response = CommonResponse<List<StatusListResponse>>()

    operator fun invoke() = flow<ResponseState<CommonResponse<List<StatusListResponse>>>> {
        try {
            emit(ResponseState.Loading())
            // The API returns an encrypted payload that is decrypted into the typed response
            response = decryptResponseGson(
                (orderRepository as OrderRepositoryImpl).orderApiService.getStatus(),
                object : TypeToken<CommonResponse<List<StatusListResponse>>>(){}
            )
            // Only the exact status Success counts; any other value, such as Failed, becomes an
            // Error with the server message or a fallback when it is null.
            if (response.status == "Success") {
                emit(ResponseState.Success(response))
            } else {
                emit(
                    ResponseState.Error(
                        message = response.message ?: "Something went wrong",
                        code = response.code.toString()
                    )
                )
            }
        } catch (e: ConnectException) {
            // A message like Failed to connect to the host becomes the fixed offline text; other
            // messages pass through.
            if (e.message?.contains("Failed to connect to") == true) {
                emit(ResponseState.Error(message = "No internet connection"))
            } else {
                emit(ResponseState.Error(message = e.message ?: "No internet connection"))
            }
        } catch (e: IOException) {
            // ConnectException is an IOException, so its catch must come first; a message
            // containing Unable to resolve host becomes the offline text.
            if (e.message?.contains("Unable to resolve host") == true) {
                emit(ResponseState.Error(message = "No internet connection"))
            } else {
                emit(ResponseState.Error(message = e.message ?: "No internet connection"))
            }
        }catch (e: Exception) {
            // Anything else, such as a decryption or parsing failure, reports its own message
            // without a code.
            emit(ResponseState.Error(message = e.message ?: "Something went wrong"))
        }
    }
}
