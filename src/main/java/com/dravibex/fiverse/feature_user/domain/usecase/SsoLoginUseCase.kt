/*
 * Logs a user in through single sign-on and reports the result as a cold Flow of ResponseState
 * values. Each collection encrypts the SSOLoginRequest, posts it through loginBySso on the API
 * service of LoginRepositoryImpl, and decrypts the reply into CommonResponse<LoginResponse>. A
 * successful reply is accepted only when its data returns the request's customDate. In that case
 * the user details are saved through UserRepositoryImpl before Success is emitted. The decrypted
 * reply is kept in the response field, and a single catch maps every exception, with network
 * failures becoming a no-connection message.
 */
package com.dravibex.fiverse.feature_user.domain.usecase

import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.request.SSOLoginRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.feature_user.data.remote.response.LoginResponse
import com.dravibex.fiverse.feature_user.data.repository_impl.LoginRepositoryImpl
import com.dravibex.fiverse.feature_user.data.repository_impl.UserRepositoryImpl
import com.dravibex.fiverse.feature_user.domain.repository.LoginRepository
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.decryptResponseGson
import com.dravibex.fiverse.utils.encryptRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.IOException
import java.net.ConnectException

class SsoLoginUseCase(
    private val loginRepository: LoginRepository,
    private val userRepository: UserRepository,
) {

    /**
     * Public field holding the last decrypted login reply. The local val response inside invoke
     * shadows it, which is why the this@SsoLoginUseCase qualifiers appear below.
     */
    var response: CommonResponse<LoginResponse> = CommonResponse()
    /**
     * Both repositories must be the Impl classes, since they are cast to reach loginApiService and
     * saveUser. A failed cast is caught and emitted as an Error.
     */
    operator fun invoke(loginRequest: SSOLoginRequest): Flow<ResponseState<CommonResponse<LoginResponse>>> {
        return flow {
            try {
                emit(ResponseState.Loading())

                // Encrypt the request
                val encryptedRequest = encryptRequest(loginRequest)
                // Null encrypted parts fall back to empty strings and an empty EncryptedRequest
                // body, so the call still goes out.
                val param1 = encryptedRequest.param1 ?: ""
                val param2 = encryptedRequest.param2 ?: ""
                val encryptedBodyDto = encryptedRequest.param3 ?: EncryptedRequest("")

                // Send to API
                val response = (loginRepository as LoginRepositoryImpl).loginApiService.loginBySso(
                    param1, param2, encryptedBodyDto
                )

                // Decrypt the response
                if (response.param1 != null) {
                    // Decryption runs only when the encrypted reply carries param1.
                    val typeToken = object : TypeToken<CommonResponse<LoginResponse>>() {}
                    this@SsoLoginUseCase.response = decryptResponseGson(response, typeToken)
                    if (this@SsoLoginUseCase.response.status == "Success") {
                        // The reply must return the same customDate that was sent in the request.
                        // For example, request X with reply X passes, and a mismatch saves nothing
                        // and emits a generic Error. Null data compares as null, so it passes only
                        // when the request value is also null.
                        if (this@SsoLoginUseCase.response.data?.customDate == loginRequest.customDate) {
                            // Saving happens before Success is emitted, so collectors reacting to
                            // Success can read the stored user. Null data or a null mapping skips
                            // the save.
                            this@SsoLoginUseCase.response.data?.toUserDetails()?.let {
                                (userRepository as UserRepositoryImpl).saveUser(it)
                            }
                            emit(ResponseState.Success(this@SsoLoginUseCase.response))
                        } else {
                            emit(ResponseState.Error(message = "Some unknown error"))
                        }
                    } else {
                        emit(
                            ResponseState.Error(
                                message = this@SsoLoginUseCase.response.message ?: "Something went wrong"
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                val errorMessage = e.message
                val cleanedMessage = when {
                    // ConnectException is tested first because it is also an IOException, and when
                    // picks the first matching branch.
                    e is ConnectException -> {
                        if (errorMessage?.contains("Failed to connect to") == true) {
                            "No internet connection"
                        } else {
                            errorMessage ?: "No internet connection"
                        }
                    }
                    e is IOException -> {
                        // Host-resolution failures become the no-connection text. Other IO
                        // messages pass through, and null ones fall back to the same text.
                        if (errorMessage?.contains("Unable to resolve host") == true) {
                            "No internet connection"
                        } else {
                            errorMessage ?: "No internet connection"
                        }
                    }
                    else -> errorMessage ?: "Something went wrong"
                }

                // Every caught exception, including decryption and cast failures, ends as a single
                // Error emission after Loading.
                emit(
                    ResponseState.Error(
                        message = cleanedMessage
                    )
                )
            }
        }
    }
}
