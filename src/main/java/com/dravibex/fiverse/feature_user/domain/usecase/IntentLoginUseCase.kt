/*
 * Logs in with an IntentLoginRequest as a cold Flow: it emits Loading, encrypts the request, calls
 * the login API through the casted LoginRepositoryImpl and decrypts the reply into
 * CommonResponse<LoginResponse>. A reply counts as successful only when its status is "Success"
 * and its customDate equals the request's. In that case the user details are saved through
 * UserRepositoryImpl before Success is emitted. A customDate mismatch emits Error("Some unknown
 * error"). Every exception goes to a single catch that picks an Error state by exception type and
 * emits it once.
 */
package com.dravibex.fiverse.feature_user.domain.usecase

import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.request.IntentLoginRequest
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

class IntentLoginUseCase(
    private val loginRepository: LoginRepository,
    private val userRepository: UserRepository
) {

    /**
     * Replaced only when a reply with a payload is decrypted, and it keeps its old value when
     * param1 is null or an exception is thrown.
     */
    var response = CommonResponse<LoginResponse>()

    operator fun invoke(loginRequest: IntentLoginRequest): Flow<ResponseState<CommonResponse<LoginResponse>>> = flow {
        try {
            emit(ResponseState.Loading())
            val encryptedRequest = encryptRequest(loginRequest)
            // The cast throws for any other LoginRepository implementation, and the catch below
            // turns that into an Error carrying the exception message.
            val result = (loginRepository as LoginRepositoryImpl).loginApiService.loginViaAirtelWorld(
                encryptedRequest.param1 ?: "",
                encryptedRequest.param2 ?: "",
                encryptedRequest.param3 ?: EncryptedRequest("")
            )
            // Nothing is emitted when the encrypted response carries no payload
            if (result.param1 != null) {
                response = decryptResponseGson(
                        result,
                        object : TypeToken<CommonResponse<LoginResponse>>() {}
                    )
                if(response.status == "Success") {
                    // With null data the left side is null, so a request customDate of "x" fails
                    // the check and emits Error. Only a null request customDate would match.
                    if(response.data?.customDate == loginRequest.customDate) {
                        // When data is null, user is null, nothing is saved, and Success is still
                        // emitted.
                        val user = response.data?.toUserDetails()
                        if (user != null) {
                            (userRepository as UserRepositoryImpl).saveUser(user)
                        }
                        // Success is emitted only after saveUser returns. An exception from
                        // saveUser, including a failed UserRepositoryImpl cast, skips this emit
                        // and reaches the catch.
                        emit(
                            ResponseState.Success(
                                response
                            )
                        )
                    } else {
                        emit(
                            ResponseState.Error(
                                message = "Some unknown error"
                            )
                        )
                    }
                } else {
                    emit(
                        ResponseState.Error(
                            message = response.message ?: "Something went wrong"
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // The ConnectException branch must stay above the IOException branch because
            // ConnectException is a subclass and the first matching branch wins.
            val errorState: ResponseState<CommonResponse<LoginResponse>> = when (e) {
                is ConnectException -> {
                    val msg = e.message
                    when {
                        // A null message makes the safe call yield null, which is not equal to
                        // true, so it falls to the else branch and gets "No internet connection".
                        msg?.contains("Failed to connect to") == true -> {
                            ResponseState.Error(
                                message = "No internet connection"
                            )
                        }
                        else -> {
                            ResponseState.Error(
                                message = e.message ?: "No internet connection"
                            )
                        }
                    }
                }
                is IOException -> {
                    val msg = e.message
                    when {
                        // Example: a message containing "Unable to resolve host" becomes "No
                        // internet connection", while a timeout message is passed through
                        // unchanged.
                        msg?.contains("Unable to resolve host") == true -> {
                            ResponseState.Error(
                                message = "No internet connection"
                            )
                        }
                        else -> {
                            ResponseState.Error(
                                message = e.message ?: "No internet connection"
                            )
                        }
                    }
                }
                else -> {
                    // Covers cast, encryption and decryption failures, and any other exception not
                    // matched above.
                    ResponseState.Error(
                        message = e.message ?: "Something went wrong"
                    )
                }
            }
            // Emitting once here, after the when builds the state, keeps all three error paths on
            // a single emit call.
            emit(errorState)
        }
    }
}
