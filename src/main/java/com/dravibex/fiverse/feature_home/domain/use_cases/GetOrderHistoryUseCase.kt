/*
 * Fetches the history of one order as a cold flow: the order id is encrypted, passed to the
 * repository, and the reply is decrypted with Gson into a CommonResponse and emitted as a
 * ResponseState. Each collection emits Loading first, then a Success or an Error. Exceptions are
 * caught inside the flow and emitted as Error states rather than thrown to the collector.
 */
package com.dravibex.fiverse.feature_home.domain.use_cases

import timber.log.Timber
import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_home.data.remote.response.OrderHistoryDetailsResponse
import com.dravibex.fiverse.feature_home.domain.repository.HomeRepository
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.utils.InvalidInputFieldException
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.decryptResponseGson
import com.dravibex.fiverse.utils.encryptRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.IOException
import java.net.ConnectException

class GetOrderHistoryUseCase(
    private val homeRepository: HomeRepository
) {

    /**
     * Holds the last decrypted reply, and each collection that decrypts one overwrites it, so
     * collections running at the same time on one instance share this field.
     */
    var orderHistoryResponse =
        CommonResponse<OrderHistoryDetailsResponse>()

    operator fun invoke(
        orderId: String
    ): Flow<ResponseState<CommonResponse<OrderHistoryDetailsResponse>>> = flow {
        try {
            emit(ResponseState.Loading())

            val requestDto = encryptRequest(
                orderId,
            )

            Timber.tag("GetOrderHistoryUseCase")
            Timber.d("invoke12: ${requestDto.param3?.param3}")

            // Missing parts of the encrypted request are sent as empty strings instead of null.
            val encryptedData = homeRepository.getOrderHistory(
                requestDto.param1 ?: "",
                requestDto.param2 ?: "",
                requestDto.param3?.param3 ?: "",
            )

            orderHistoryResponse =
                decryptResponseGson(
                    encryptedData,
                    object :
                        TypeToken<CommonResponse<OrderHistoryDetailsResponse>>() {})

            Timber.tag("GetOrderHistoryUseCase")
            Timber.d("invoke: $orderHistoryResponse")

            // The match is exact and case-sensitive, so any other status, including null, gives an
            // Error that carries the server's message and code.
            if (orderHistoryResponse.status == "Success")
                emit(ResponseState.Success(data = orderHistoryResponse))
            else
                emit(
                    ResponseState.Error(
                        message = orderHistoryResponse.message ?: "Something went wrong",
                        errorCode = orderHistoryResponse.code.toString()
                    )
                )
        } catch (e: InvalidInputFieldException) {
            // toString() turns a null message into the text "null" instead of falling back to a
            // default.
            emit(
                ResponseState.Error(
                    message = e.message.toString(),
                )
            )
        } catch (e: ConnectException) {
            // ConnectException is a subclass of IOException, so this handler must stay above the
            // IOException one or it would never be reached.
            if (e.message?.contains("Failed to connect to") == true) {
                emit(
                    ResponseState.Error(
                        message = "No internet connection",
                    )
                )
            } else {
                emit(
                    ResponseState.Error(
                        message = e.message ?: "No internet connection",
                    )
                )
            }
        } catch (e: IOException) {
            // Only messages containing this text get the fixed offline message; any other I/O
            // failure passes its own message through.
            if (e.message?.contains("Unable to resolve host") == true) {
                emit(
                    ResponseState.Error(
                        message = "No internet connection",
                    )
                )
            } else {
                emit(
                    ResponseState.Error(
                        message = e.message ?: "No internet connection",
                    )
                )
            }
        } catch (e: Exception) {
            // This last handler catches everything else, including failures while decrypting the
            // reply.
            Timber.tag("GetOrderHistoryUseCase")
            Timber.d("invoke: ${e.message}")
            emit(
                ResponseState.Error(
                    message = e.message ?: "Something went wrong",
                )
            )
        }
    }
}
