/*
 * Turns a call request into a cold flow of response states. It emits Loading, encrypts the
 * request, sends it through the repository implementation's API service, decrypts the reply, then
 * emits Success or Error. Thrown failures become Error states, and connection or host-lookup
 * failures read "No internet connection".
 */
package com.dravibex.fiverse.feasibility_module.domain.use_cases

import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feasibility_module.data.repositoryimpl.FeasibilityModuleRepositoryImpl
import com.dravibex.fiverse.feasibility_module.data.requests.SendXfeCallRequest
import com.dravibex.fiverse.feasibility_module.data.response.CallResponse
import com.dravibex.fiverse.feasibility_module.domain.repository.FeasibilityModuleRepository
import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.utils.InvalidInputFieldException
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.decryptResponseGson
import com.dravibex.fiverse.utils.encryptRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.IOException
import java.net.ConnectException

class SendXfeCallUseCase(
    private val feasibilityModuleRepository: FeasibilityModuleRepository
) {
    /**
     * Holds the most recent decrypted reply and is overwritten by every collection of any flow
     * this instance returns.
     */
    private var lastResponse: CommonResponse<CallResponse> = CommonResponse()

    /**
     * Nothing runs until the flow is collected, and each collection repeats the whole request.
     */
    operator fun invoke(sendXfeCallRequest: SendXfeCallRequest): Flow<ResponseState<CommonResponse<CallResponse>>> =
        flow {
            try {
                emit(ResponseState.Loading())

                val encryptedDto = encryptRequest(sendXfeCallRequest)

                // Null parts of the encrypted result are replaced with defaults, so the API call
                // always receives non-null arguments.
                val param1 = encryptedDto.param1 ?: ""
                val param2 = encryptedDto.param2 ?: ""
                val request = encryptedDto.param3 ?: EncryptedRequest("")

                // Calls the API service of the repository implementation directly
                val encryptedResponse = (feasibilityModuleRepository as FeasibilityModuleRepositoryImpl)
                    .apiService.sendEncrypted(
                        param1,
                        param2,
                        request)

                // The anonymous TypeToken subclass keeps the full generic type, so Gson can build
                // the nested CallResponse.
                lastResponse = decryptResponseGson(encryptedResponse, object : TypeToken<CommonResponse<CallResponse>>() {})
                // Only the exact status "Success" counts as success; any other status, including
                // null, is emitted as an Error.
                if (lastResponse.status == "Success") {
                    emit(ResponseState.Success(lastResponse))
                } else {
                    emit(ResponseState.Error(message = lastResponse.message ?: "Something went wrong",
                        code = lastResponse.code.toString()))
                }

            } catch (e: InvalidInputFieldException) {
                emit(ResponseState.Error(message = e.message.toString()))
            }catch (e: ConnectException){
                val msg = e.message
                emit(
                    ResponseState.Error(
                        message = when {
                            msg?.contains("Failed to connect to") == true -> {
                                "No internet connection"
                            }
                            else -> {
                                msg ?: "No internet connection"
                            }
                        }
                    )
                )
            }catch (e: IOException){
                val msg = e.message
                emit(
                    ResponseState.Error(
                        message = when {
                            msg?.contains("Unable to resolve host") == true -> {
                                "No internet connection"
                            }
                            else -> {
                                msg ?: "No internet connection"
                            }
                        }
                    )
                )
            } catch (e: Exception) {
                // Cancellation is rethrown so the collector's cancellation is not turned into an
                // emitted Error.
                if (e is CancellationException) throw e
                emit(ResponseState.Error(message = e.message ?: "Something went wrong"))
            }
        }
}
