/*
 * Fetches a BoqFormResponse for an order as a cold flow of loading, success or error states. Each
 * collection emits Loading, encrypts orderId and boqId together, and splits the encrypted payload
 * into two strings. Those strings are passed as the orderId and orderHistoryId arguments of
 * getBoqFormData, and the reply is decrypted before Success or Error is emitted. Exceptions map to
 * Error states by message, and the last reply is kept in a public field.
 */
package com.dravibex.fiverse.feature_home.domain.use_cases

import timber.log.Timber
import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_home.data.remote.response.BoqFormResponse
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

class GetBoqFormUseCase(homeRepository: HomeRepository) {
    private val repository: HomeRepository = homeRepository
    /**
     * Holds the last decrypted reply for any caller reading it; concurrent collections of one
     * instance overwrite each other.
     */
    var response: CommonResponse<BoqFormResponse> = CommonResponse()
    operator fun invoke(boqId: Int, orderId: String): Flow<ResponseState<CommonResponse<BoqFormResponse>>> = flow {
        try {
            emit(ResponseState.Loading())
            // Order matters: orderId is first and boqId second, and both go into a single
            // encrypted payload.
            val encryptedRequest = encryptRequest(arrayListOf(orderId, boqId))

            // The encrypted payload comes as "[first,second]"; both parts are sent separately
            val param3 = (encryptedRequest.param3 as EncryptedRequest?)?.param3.toString()
            // A param3 that is not an EncryptedRequest throws here; a null one gives "null", which
            // has no comma, so reading index 1 below throws and becomes a generic Error. Example:
            // "[abc, xyz]" loses its brackets to "abc, xyz" and splits into "abc" and " xyz".
            val encryptedData =
                param3.removeSurrounding("[", "]").split(',')

            // Trimming removes the space left after the comma, so the example gives "abc" and
            // "xyz"; any parts after the second are ignored.
            val data = encryptedData[0].trim();
            val iv = encryptedData[1].trim()
            // The orderId and orderHistoryId arguments carry the two encrypted parts, not the
            // plain order id; only a HomeRepositoryImpl passes the cast, and missing header parts
            // are sent as empty strings.
            response = decryptResponseGson(
                (repository as HomeRepositoryImpl).apiService.getBoqFormData(
                    headerParam1 = encryptedRequest.param1 ?: "",
                    headerParam2 = encryptedRequest.param2 ?: "",
                    orderId = data,
                    orderHistoryId = iv
                ),
                object : TypeToken<CommonResponse<BoqFormResponse>>() {})

            // Logs the whole decrypted reply at debug level before the status check.
            Timber.d("invoke:  $response")
            // Only an exact "Success" status yields Success; otherwise the server message or a
            // fallback, and the code as a string, go into Error.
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
            // Kept above the IOException catch because ConnectException extends it; "Failed to
            // connect to" messages become a no-internet message.
            val message: String? = e.message

            if (message != null && "Failed to connect to" in message) {
                emit(
                    ResponseState.Error(
                        message = "No internet connection"
                    )
                )
            } else {
                emit(
                    ResponseState.Error(message = message ?: "No internet connection")
                )
            }
        } catch (e: IOException) {
            val message: String? = e.message

            // An unresolvable host is also reported as no internet; other I/O errors keep their
            // message, falling back to the same text when it is null.
            if (message != null && "Unable to resolve host" in message) {
                emit(
                    ResponseState.Error(
                        message = "No internet connection"
                    )
                )
            } else {
                emit(
                    ResponseState.Error(message = message ?: "No internet connection")
                )
            }
        } catch (e: Exception) {
            // Catches what is left, such as index or cast failures from the payload split; the tag
            // applies only to the following debug log, and no stack trace is printed here.
            Timber.tag("GetPlanningLead")
            Timber.d("invoke: ${e.message}")
            emit(ResponseState.Error(message = e.message ?: "Something went wrong"))
        }

    }
}
