/*
 * Assigns a planning lead for an order by encrypting the order, user and lead details into a
 * request, sending it to either the supervisor or the regular assignment endpoint, and decrypting
 * the reply. The caller gets a cold flow that emits Loading first, then a Success or an Error
 * state. Exceptions are turned into Error states rather than thrown to the collector.
 */
package com.dravibex.fiverse.feature_home.domain.use_cases

import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_home.data.remote.request.PlanningLeadRequest
import com.dravibex.fiverse.feature_home.domain.repository.HomeRepository
import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.decryptResponseGson
import com.dravibex.fiverse.utils.encryptRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber
import java.io.IOException
import java.net.ConnectException

class AssignPlanningLeadUseCase(private val homeRepository: HomeRepository) {
    /**
     * Holds the last decrypted reply; each call overwrites it, and every flow collected from this
     * instance shares it.
     */
    var response = CommonResponse<String>()

    operator fun invoke(
        orderId: String,
        userId: String,
        leadDetail: String?,
        isSupervisorLead: Boolean
    ): Flow<ResponseState<CommonResponse<String>>> = flow {
        try {
            Timber.tag("AssignPlanningLeadUseCase")
            Timber.d("invoke: $orderId -> $userId")
            emit(ResponseState.Loading())
            val item = encryptRequest(PlanningLeadRequest(orderId = orderId, userId = userId, assignType = leadDetail))
            // Supervisor leads go through a separate endpoint
            val items = if (isSupervisorLead) {
                // Missing string parts from encryptRequest are sent as empty strings, and a
                // missing third part is sent as an empty EncryptedRequest.
                homeRepository.assignSupervisorPlanningLead(item.param1.orEmpty(), item.param2.orEmpty(), item.param3 ?: EncryptedRequest(""))
            } else {
                homeRepository.assignPlanningLead(item.param1.orEmpty(), item.param2.orEmpty(), item.param3 ?: EncryptedRequest(""))
            }
            // The anonymous TypeToken keeps the String type argument so Gson can rebuild
            // CommonResponse<String>.
            val resp = decryptResponseGson<CommonResponse<String>>(items, object : TypeToken<CommonResponse<String>>() {})
            response = resp
            Timber.tag("GetPlanninhLead")
            Timber.d("invoke: $response")
            // Only the exact status text Success counts as success; any other status becomes an
            // Error carrying the server message and the code as text.
            if(response.status == "Success") {
                emit(ResponseState.Success(response))
            } else emit(ResponseState.Error(message = response.message ?: "Something went wrong", code = response.code.toString()))
        }catch (e: ConnectException) {
            // ConnectException is caught before its parent IOException, so connection failures are
            // matched first.
            if (e.message?.contains("Failed to connect to") == true) {
                emit(ResponseState.Error(message = "No internet connection"))
            }
            else emit(ResponseState.Error(message = e.message ?: "No internet connection"))
        } catch (e: IOException) {
            // Host-resolution failures map to the offline message; other IO errors keep their own
            // message.
            if (e.message?.contains("Unable to resolve host") == true) {
                emit(ResponseState.Error(message = "No internet connection"))
            }
            else emit(ResponseState.Error(message = e.message ?: "No internet connection"))
        }
        catch (e: Exception) {
            // Any other exception becomes an Error with its message and is then logged.
            emit(ResponseState.Error(message = e.message ?: "Something went wrong"))
            Timber.tag("GetOrderHistoryUseCase")
            Timber.e("invoke: ${e.message}")
        }
    }
}
