/*
 * Fetches the circle list as a cold flow: each collection emits Loading, calls the API, decrypts
 * the body into a common envelope, and then emits Success or Error depending on the envelope's
 * status. Network and other exceptions are caught and emitted as Error messages, so the collector
 * never sees them thrown.
 */
package com.dravibex.fiverse.feature_orders.domain.use_cases

import timber.log.Timber
import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_orders.data.repositoryimpl.OrderRepositoryImpl
import com.dravibex.fiverse.feature_orders.data.responses.CircleListResponse
import com.dravibex.fiverse.feature_orders.domain.repository.OrderRepository
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.decryptResponseGson
import kotlinx.coroutines.flow.flow
import java.io.IOException
import java.net.ConnectException

class GetCirclesUseCase(private val orderRepository: OrderRepository) {

    /**
     * Starts as an empty envelope and is overwritten by each collection of the flow.
     */
    private var response = CommonResponse<List<CircleListResponse>>()

    operator fun invoke() = flow<ResponseState<CommonResponse<List<CircleListResponse>>>> {
        try {
            this.emit(ResponseState.Loading())
            // The cast is needed because the interface exposes no API service; any other
            // implementation makes it throw, and the generic catch emits that as an Error.
            val encryptedBody = (orderRepository as OrderRepositoryImpl).orderApiService.getCircleList()

            // The anonymous subclass keeps the full generic type at runtime, so Gson can build the
            // nested list.
            val typeToken = object : TypeToken<CommonResponse<List<CircleListResponse>>>() {}
            response = decryptResponseGson(encryptedBody, typeToken)

            // Only this exact status string counts as success; any other value falls back to the
            // server message or a default text.
            if (response.status == "Success") {
                emit(ResponseState.Success(response))
            } else {
                emit(
                    ResponseState.Error(
                        message = response.message ?: "Something went wrong",
                        errorCode = response.code.toString(),
                    )
                )
            }
            val logger = Timber.Forest
            logger.tag("GetStatusListUseCase")
            logger.d("invoke: $response")
        } catch (e: ConnectException) {
            // This is caught before IOException, its supertype; refused connections get a fixed
            // offline text, and other messages pass through.
            if (e.message?.contains("Failed to connect to") == true) {
                emit(ResponseState.Error(message = "No internet connection"))
            } else {
                emit(ResponseState.Error(message = e.message ?: "No internet connection"))
            }
        } catch (e: IOException) {
            // DNS lookup failures map to the offline text; other I/O errors keep their own
            // message.
            if (e.message?.contains("Unable to resolve host") == true) {
                emit(ResponseState.Error(message = "No internet connection"))
            } else {
                emit(ResponseState.Error(message = e.message ?: "No internet connection"))
            }
        } catch (e: Exception) {
            val logger = Timber.Forest
            logger.tag("GetStatusListUseCase")
            logger.d("invoke: $e")
            emit(ResponseState.Error(message = e.message ?: "Something went wrong"))
        }
    }
}
