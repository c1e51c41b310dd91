/*
 * Sends an order-status update as an encrypted request and reports the outcome as a flow of
 * ResponseState values. The invoke operator encrypts the request, posts it through the remote
 * repository and decrypts the reply into a CommonResponse of OrderResponse. It then logs the call
 * under the current user's id and emits Success or Error. Exceptions in these steps become Error
 * states, except coroutine cancellation, which is rethrown.
 */
package com.dravibex.fiverse.feature_polygon.domain.usecase.order

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_home.data.remote.response.OrderResponse
import com.dravibex.fiverse.feature_log_manager.data.LogManager
import com.dravibex.fiverse.feature_polygon.data.remote.request.UpdateOrderRequest
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepositoryRemote
import com.dravibex.fiverse.feature_user.data.local.entities.UserEntity
import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository
import com.dravibex.fiverse.utils.InvalidInputFieldException
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.ErrorType
import com.dravibex.fiverse.utils.decryptResponseGson
import com.dravibex.fiverse.utils.encryptRequest
import com.dravibex.fiverse.utils.utilities.Utility
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.IOException
import java.net.ConnectException
import java.util.Date

class UpdateOrderStatusUseCase(
    private val polygonRepositoryRemote: PolygonRepositoryRemote,
    private val userRepository: UserRepository
) {
    /**
     * Holds the latest decrypted reply; every collection of the flow overwrites it, so collections
     * running at the same time share it.
     */
    var commonResponse: CommonResponse<OrderResponse?> = CommonResponse()
    private val tag = "UpdateOrderStatusUseCase"
    /**
     * Cold flow: nothing runs until it is collected. It emits Loading first, then one Success or
     * Error unless cancelled.
     */
    operator fun invoke(updateOrderRequest: UpdateOrderRequest): Flow<ResponseState<CommonResponse<OrderResponse?>>> = flow {
        try {
            emit(ResponseState.Loading())

            val encryptRequest = encryptRequest(updateOrderRequest)

            // Null encrypted parts are replaced with empty defaults so the request is still sent
            // instead of failing here.
            commonResponse = polygonRepositoryRemote.postEncryptedRequest(
                encryptRequest.param1 ?: "",
                encryptRequest.param2 ?: "",
                encryptRequest.param3 ?: EncryptedRequest("")
            ).decryptResponseGson(object :
                TypeToken<CommonResponse<OrderResponse?>>() {})

            // Falls back to a default UserEntity when no user is stored, so logging still runs
            // without a signed-in user.
            val userId = (userRepository.getUserById() ?: UserEntity()).userId
            // Logging runs before the status check, so replies the server rejects are logged too.
            LogManager.logApi(null, userId, tag,"updateOrder", "POST",
                Gson().toJson(updateOrderRequest), Gson().toJson(commonResponse),
                "create order", Utility.formatCurrentTime(Date().time.toString()))
            // Only the exact status "Success" counts; any other value, null included, becomes a
            // SERVER_ERROR carrying the server's message and its code as text.
            if (commonResponse.status != "Success"){
                emit(ResponseState.Error(
                    errorType = ErrorType.SERVER_ERROR,
                    message = commonResponse.message ?: "Something went wrong",
                    errorCode = commonResponse.code.toString()
                ))
                // Ends the flow here so Success is not emitted after the Error.
                return@flow
            }
            emit(ResponseState.Success(data = commonResponse,))
        } catch (e: InvalidInputFieldException) {
            emit(ResponseState.Error(errorType = ErrorType.FAILURE, message = e.message.toString()))
        } catch (e: ConnectException) {
            // This catch must stay before IOException because ConnectException is a subclass of
            // it. Refused connections get a fixed no-internet message.
            if (e.message?.contains("Failed to connect to") == true) {
                emit(
                    ResponseState.Error(
                        errorType = ErrorType.FAILURE,
                        message = "No internet connection"
                    )
                )
            } else {
                emit(
                    ResponseState.Error(
                        errorType = ErrorType.FAILURE,
                        message = e.message ?: "No internet connection"
                    )
                )
            }
        } catch (e: IOException) {
            // Host-lookup failures also map to the no-internet message; other I/O errors keep
            // their own text.
            if (e.message?.contains("Unable to resolve host") == true) {
                emit(
                    ResponseState.Error(
                        errorType = ErrorType.FAILURE,
                        message = "No internet connection"
                    )
                )
            } else {
                emit(
                    ResponseState.Error(
                        errorType = ErrorType.FAILURE,
                        message = e.message ?: "No internet connection"
                    )
                )
            }
        } catch (e: CancellationException) {
            // Rethrown so the generic catch below does not report cancellation as an error.
            throw e
        } catch (e: Exception) {
            emit(
                ResponseState.Error(
                    errorType = ErrorType.FAILURE,
                    message = e.message ?: "Something went wrong"
                )
            )
        }
    }
}
