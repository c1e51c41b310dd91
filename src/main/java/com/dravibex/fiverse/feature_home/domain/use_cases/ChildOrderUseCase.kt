/*
 * Turns a child-order request into a cold flow of loading, success or error states for one remote
 * call. Each collection emits Loading, encrypts the request, sends its parts to
 * fetchMwoListByOrderId through the repository's API service, decrypts the reply and then emits
 * Success or Error. Network and other exceptions become Error states with readable messages, and
 * the last decrypted reply is kept in a public field shared by every collection of this instance.
 */
package com.dravibex.fiverse.feature_home.domain.use_cases

import timber.log.Timber
import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_home.data.remote.request.ChildOrderRequest
import com.dravibex.fiverse.feature_home.data.remote.response.ChildOrderResponse
import com.dravibex.fiverse.feature_home.data.repositoryimpl.HomeRepositoryImpl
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

class ChildOrderUseCase(homeRepository: HomeRepository) {
    private val repository: HomeRepository = homeRepository
    /**
     * Overwritten on every decrypted reply and readable from outside; two flows collected at once
     * from one instance write to the same field, so it holds whichever reply arrived last.
     */
    var response: CommonResponse<ChildOrderResponse> = CommonResponse()
    /**
     * Nothing runs until the returned flow is collected, and each collection repeats the whole
     * call.
     */
    operator fun invoke(childOrderRequest: ChildOrderRequest): Flow<ResponseState<CommonResponse<ChildOrderResponse>>> = flow {
        try {
            emit(ResponseState.Loading())
            val encryptedRequest=encryptRequest(childOrderRequest)

            // The cast means only a HomeRepositoryImpl works here; any other HomeRepository throws
            // ClassCastException, which the generic catch turns into an Error. Missing header
            // parts are sent as empty strings, while a null param3 throws from !! and ends the
            // same way.
            response = decryptResponseGson(
                    (repository as HomeRepositoryImpl).apiService.fetchMwoListByOrderId(
                        headerParam1 = encryptedRequest.param1?:"",
                        headerParam2 = encryptedRequest.param2?:"",
                        encryptedRequest = encryptedRequest.param3!!
                    ),
                    object : TypeToken<CommonResponse<ChildOrderResponse>>() {})


            // The status must equal "Success" exactly, case included; any other value, or null, is
            // treated as a server error.
            if (response.status == "Success") {
                emit(ResponseState.Success(response))
            } else {
                // The server message is used when present, otherwise a generic fallback; the code
                // is forwarded as a string.
                emit(
                    ResponseState.Error(
                        message = response.message ?: "Something went wrong",
                        code = response.code.toString()
                    )
                )
            }
        } catch (e: ConnectException) {
            // ConnectException is a subclass of IOException, so this catch must stay above the
            // IOException one or it would never be reached.
            val message: String? = e.message

            // A "Failed to connect to ..." message is shown as no internet; other connect failures
            // keep their own message.
            if (message != null && "Failed to connect to" in message) {
                emit(
                    ResponseState.Error(
                        message = "No internet connection"
                    )
                )
            } else {
                emit(
                    ResponseState.Error(
                        message = message ?: "No internet connection"
                    )
                )
            }
        } catch (e: IOException) {
            val message: String? = e.message

            // A host that cannot be resolved is likewise reported as no internet; other I/O errors
            // keep their message, or this same text when it is null.
            if (message != null && "Unable to resolve host" in message) {
                emit(
                    ResponseState.Error(
                        message = "No internet connection"
                    )
                )
            } else {
                emit(
                    ResponseState.Error(
                        message = message ?: "No internet connection"
                    )
                )
            }
        } catch (e: Exception) {
            // Any remaining exception, such as a failed cast or a null payload, ends the flow with
            // one Error; Timber.tag applies only to the next log call, so the debug line below is
            // logged under it.
            e.printStackTrace()
            Timber.tag("GetPlanningLead")
            Timber.d("invoke: ${e.message}")
            emit(
                ResponseState.Error(
                    message = e.message ?: "Something went wrong"
                )
            )
        }

    }
}
