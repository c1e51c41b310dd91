/*
 * Runs a forgot-password request as a cold Flow: it emits Loading, encrypts the request, sends the
 * three encrypted parts through the API service it reaches by casting the repository to
 * LoginRepositoryImpl, then decrypts the reply with Gson into CommonResponse<OtpResponse>. A
 * status of exactly "Success" emits Success with the decrypted body, and any other status emits
 * Error with the server message. Exceptions become Error states, and connection or host-resolution
 * failures are reported as "No internet connection".
 */
package com.dravibex.fiverse.feature_user.domain.usecase

import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.request.ForgotPasswordRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.feature_user.data.remote.response.OtpResponse
import com.dravibex.fiverse.feature_user.data.repository_impl.LoginRepositoryImpl
import com.dravibex.fiverse.feature_user.domain.repository.LoginRepository
import com.dravibex.fiverse.utils.InvalidInputFieldException
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.decryptResponseGson
import com.dravibex.fiverse.utils.encryptRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.IOException
import java.net.ConnectException

class ForgotPasswordUseCase(
    private val loginRepository: LoginRepository
    ) {

        /**
         * Starts as a default CommonResponse and is replaced only when a reply with a payload is
         * decrypted, so it keeps its previous value when param1 is null or an exception is thrown.
         */
        var response = CommonResponse<OtpResponse>()

        /**
         * Nothing runs until the Flow is collected, and each collection repeats the whole encrypt,
         * call and decrypt sequence.
         */
        operator fun invoke(forgotPasswordRequest: ForgotPasswordRequest): Flow<ResponseState<CommonResponse<OtpResponse>>> = flow {
            try {
                emit(ResponseState.Loading())
                val encryptedRequest = encryptRequest(forgotPasswordRequest)
                // The cast throws ClassCastException for any other LoginRepository implementation,
                // which the final Exception catch turns into an Error. Null encrypted parts are
                // replaced by "" or EncryptedRequest("") so the call always gets non-null
                // arguments.
                val result = (loginRepository as LoginRepositoryImpl).loginApiService.forgotPassword(
                    encryptedRequest.param1 ?: "",
                    encryptedRequest.param2 ?: "",
                    encryptedRequest.param3 ?: EncryptedRequest("")
                )
                // Nothing is emitted when the encrypted response carries no payload
                if (result.param1 != null) {
                    response = decryptResponseGson(
                        result,
                        object : TypeToken<CommonResponse<OtpResponse>>() {}
                    )
                    // An exact, case-sensitive match, so a status of "success" takes the Error
                    // branch.
                    if(response.status == "Success") {
                        emit(
                            ResponseState.Success(
                                response
                            )
                        )
                    } else {
                        // Example: status "Failed" with a null message emits Error("Something went
                        // wrong").
                        emit(
                            ResponseState.Error(
                                message = response.message ?: "Something went wrong"
                            )
                        )
                    }
                }
            } catch (e: InvalidInputFieldException) {
                // A null exception message becomes the text "null" through the string template.
                emit(
                    ResponseState.Error(
                        message = "${e.message}"
                    )
                )
            } catch (e: ConnectException) {
                val msg = e.message
                // This catch comes before IOException because ConnectException is a subclass of it
                // and would otherwise be caught there.
                if (msg != null && msg.contains("Failed to connect to")) {
                    emit(
                        ResponseState.Error(
                            message = "No internet connection"
                        )
                    )
                } else {
                    emit(
                        ResponseState.Error(
                            message = e.message ?: "No internet connection"
                        )
                    )
                }
            } catch (e: IOException) {
                val msg = e.message
                // Example: an IOException whose message contains "Unable to resolve host" becomes
                // "No internet connection", while other IOExceptions pass their own message
                // through.
                if (msg != null && msg.contains("Unable to resolve host")) {
                    emit(
                        ResponseState.Error(
                            message = "No internet connection"
                        )
                    )
                } else {
                    emit(
                        ResponseState.Error(
                            message = e.message ?: "No internet connection"
                        )
                    )
                }
            } catch(e: Exception) {
                // Catches the ClassCastException from the repository cast and any failure during
                // encryption or decryption.
                emit(
                    ResponseState.Error(
                        message = e.message ?: "Something went wrong"
                    )
                )
            }
        }
    }
