/*
 * Validates an auth code by encrypting the request, sending it through the login repository,
 * decrypting the reply and reporting the outcome as a flow of ResponseState values. Invoking the
 * use case returns a cold flow, so nothing runs until it is collected. When collected, it emits
 * Loading first and then at most one Success or Error. The decrypted reply is also stored in
 * lastResponse, which is shared by every invocation.
 */
package com.dravibex.fiverse.feature_user.domain.usecase

import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.request.ValidateAuthCodeRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.feature_user.domain.repository.LoginRepository
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.decryptResponseGson
import com.dravibex.fiverse.utils.encryptRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.IOException
import java.net.ConnectException

class ValidateAuthCodeUseCase(
    private val loginRepository: LoginRepository
) {

    /**
     * Holds the most recent decrypted reply and starts as a default-constructed CommonResponse; it
     * is replaced only when the server reply has a non-null param1.
     */
    var lastResponse = CommonResponse<String>()

    operator fun invoke(validateAuthCodeRequest: ValidateAuthCodeRequest): Flow<ResponseState<CommonResponse<String>>> =
        flow {
        try {
            emit(ResponseState.Loading())

            // Encrypt
            val encryptedRequest =
                encryptRequest(validateAuthCodeRequest)

            // Call API
            val apiResponse = loginRepository.validateAuthCode(
                param1 = encryptedRequest.param1 ?: "",
                param2 = encryptedRequest.param2 ?: "",
                encryptedRequest.param3 ?: EncryptedRequest(""),
            )

            // Decrypt response
            if (apiResponse.param1 != null) {
                // The anonymous TypeToken keeps the generic String payload type for Gson.
                lastResponse = apiResponse.decryptResponseGson(
                    object : TypeToken<CommonResponse<String>>() {}
                )

                when (lastResponse.status) {
                    "Success" -> {
                        // Success requires both status "Success" and code 200; for example, status
                        // "Success" with code 401 emits an Error carrying the server message.
                        when (lastResponse.code) {
                            200 -> emit(ResponseState.Success(lastResponse))
                            else -> emit(ResponseState.Error(message = lastResponse.message ?: "Some unknown error"))
                        }
                    }
                    else -> {
                        // Any other status also becomes an Error, falling back to a generic text
                        // when the message is null.
                        emit(ResponseState.Error(message = lastResponse.message ?: "Something went wrong"))
                    }
                }
            }
        } catch (e: Exception) {
            // Failures in encryption, the call or decryption all land here. ConnectException is a
            // subclass of IOException, so it has to be tested first or its branch would never
            // match.
            when (e) {
                is ConnectException -> {
                    // Messages containing this text are replaced by a fixed offline message; other
                    // messages pass through unchanged.
                    if (e.message?.contains("Failed to connect to") == true) {
                        emit(ResponseState.Error(message = "No internet connection"))
                    } else {
                        emit(
                            ResponseState.Error(
                                message = e.message ?: "No internet connection"
                            )
                        )
                    }
                }

                is IOException -> {
                    if (e.message?.contains("Unable to resolve host") == true) {
                        emit(ResponseState.Error(message = "No internet connection"))
                    } else {
                        emit(
                            ResponseState.Error(
                                message = e.message ?: "No internet connection"
                            )
                        )
                    }
                }

                else -> {
                    // Every remaining exception type is reported with its own message.
                    emit(
                        ResponseState.Error(
                            message = e.message ?: "Something went wrong"
                        )
                    )
                }
            }
        }
    }
}
