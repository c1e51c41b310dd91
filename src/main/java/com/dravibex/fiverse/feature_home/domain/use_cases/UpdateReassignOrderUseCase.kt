/*
 * Reassigns an order through a cold Flow that emits Loading and then one Success or Error state.
 * The request is encrypted, its three parts go to reassignOrderEncrypted, and the reply is decoded
 * with Gson into CommonResponse<String>. Only a status of exactly "Success" counts as success, and
 * a server-side failure is type 1. Network and other exceptions become type 5 errors after their
 * stack trace is printed. Each collection repeats the network call.
 */
package com.dravibex.fiverse.feature_home.domain.use_cases

import timber.log.Timber
import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_home.data.remote.request.ReassignOrderRequest
import com.dravibex.fiverse.feature_home.domain.repository.HomeRepository
import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.decryptResponseGson
import com.dravibex.fiverse.utils.encryptRequest
import java.io.IOException
import java.net.ConnectException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateReassignOrderUseCase(private val homeRepository: HomeRepository) {

    private var response = CommonResponse<String>()

    operator fun invoke(
        reassignOrderRequest: ReassignOrderRequest,
    ): Flow<ResponseState<CommonResponse<String>>> = flow {
        try {
            emit(
                ResponseState.Loading()
            )
            Timber.tag("reassignedUser")
            // Timber.e logs at error level even on the normal path, under the tag set just above.
            Timber.e("invoke: ${reassignOrderRequest}")
            val workFlowRequest = encryptRequest(reassignOrderRequest)
            // Logs the encrypted request object and its param3 before the null fallbacks are
            // applied.
            Timber.e("check the request: ${workFlowRequest}, ${workFlowRequest.param3}")
            val firstParam = workFlowRequest.param1 ?: ""
            val secondParam = workFlowRequest.param2 ?: ""
            // A null param1 or param2 falls back to an empty string, and a null
            // param3 to a new EncryptedRequest. The repository call never gets null.
            val thirdParam =
                workFlowRequest.param3
                    ?: EncryptedRequest("")
            val encryptedResponse =
                homeRepository.reassignOrderEncrypted(firstParam, secondParam, thirdParam)
            // The anonymous TypeToken subclass keeps the generic type CommonResponse<String> at
            // runtime, so Gson can decode the nested type.
            val response =
                encryptedResponse.decryptResponseGson<CommonResponse<String>>(object :
                    TypeToken<CommonResponse<String>>() {})

            Timber.tag("GetPlanningLead")
            Timber.d("invoke: ${response}")
            // The comparison is case-sensitive, so "success" or a null status leads to a type 1
            // error. That error carries the server message or a fallback, plus the code as text.
            if (response.status == "Success") {
                emit(
                    ResponseState.Success(
                        data = response,
                    )
                )
            } else {
                emit(
                    ResponseState.Error(
                        type = 1,
                        message = response.message ?: "Something went wrong",
                        messageCode = response.code.toString()
                    )
                )
            }
        } catch (e: ConnectException) {
            // ConnectException extends IOException, so this clause must come before the
            // IOException clause to be reached.
            e.printStackTrace()
            emit(
                ResponseState.Error(
                    type = 5,
                    message = if (e.message?.contains(
                            other = "Failed to connect to",
                            ignoreCase = false
                        ) == true
                    ) {
                        "No internet connection"
                    } else {
                        e.message ?: "No internet connection"
                    }
                )
            )
        } catch (e: IOException) {
            e.printStackTrace()
            emit(
                ResponseState.Error(
                    type = 5,
                    message = if (e.message?.contains(
                            other = "Unable to resolve host",
                            ignoreCase = false
                        ) == true
                    ) {
                        "No internet connection"
                    } else {
                        e.message ?: "No internet connection"
                    }
                )
            )
        } catch (e: Exception) {
            // Any other exception, such as a failure in encryption or decoding, is logged and
            // turned into a type 5 error with its own message or a generic fallback.
            e.printStackTrace()
            Timber.tag("GetPlanningLead")
            Timber.d("invoke: ${e.message}")
            emit(
                ResponseState.Error(
                    type = 5,
                    message = e.message ?: "Something went wrong"
                )
            )
        }

    }

}
