/*
 * Logs the stored user out as a cold flow: each collection emits Loading, then a Success or an
 * Error. The stored user's bearer token goes to the login repository's logout call, and the reply
 * is parsed into a CommonResponse<Boolean> kept in the public response field. Exceptions raised in
 * the body are caught and turned into Error states.
 */
package com.dravibex.fiverse.feature_user.domain.usecase

import timber.log.Timber
import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_user.data.local.entities.UserEntity
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.feature_user.domain.repository.LoginRepository
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository
import com.dravibex.fiverse.utils.InvalidInputFieldException
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.decryptResponseGson
import java.io.IOException
import java.net.ConnectException
import javax.inject.Inject
import kotlinx.coroutines.flow.flow

class LogOutUserUseCase @Inject constructor(
    private val loginRepository: LoginRepository,
    private val userRepository: UserRepository,
) {
    /**
     * Holds the last parsed logout reply and is overwritten on each collection. If parsing throws,
     * it keeps its previous value.
     */
    var response = CommonResponse<Boolean>()

    operator fun invoke() = flow {
        try {

            emit(ResponseState.Loading())
            // With no stored user, this falls back to a default UserEntity, and a null token
            // becomes an empty string, so logout is still called.
            val bearer = (userRepository.getUserById() ?: UserEntity()).bearerToken.orEmpty()

            val result = loginRepository.logout(bearer)
            // The anonymous subclass keeps the generic Boolean argument that erasure would
            // otherwise drop, so the parser can build the full type.
            val typeToken = object : TypeToken<CommonResponse<Boolean>>() {}
            response = result.decryptResponseGson(typeToken)

            Timber.i("Response out:")
            Timber.d(response.toString())

            // Only the exact string "Success" counts as success. Any other status, including null,
            // gives an Error with the reply's message and code.
            if (response.status == "Success") {
                emit(ResponseState.Success(response))
            } else {
                emit(ResponseState.Error(message = response.message ?: "Something went wrong", code = response.code.toString()))
            }

        } catch (e: InvalidInputFieldException) {
            emit(ResponseState.Error(message = e.message.toString()))

        } catch (e: ConnectException) {
            // ConnectException is an IOException, so this catch must come before the IOException
            // one to be reached.
            if (e.message?.contains("Failed to connect to") == true) {
                emit(ResponseState.Error(message = "No internet connection"))
            } else {
                emit(ResponseState.Error(message = e.message ?: "No internet connection"))
            }
        } catch (e: IOException) {
            if (e.message?.contains("Unable to resolve host") == true) {
                emit(ResponseState.Error(message = "No internet connection"))
            } else {
                emit(ResponseState.Error(message = e.message ?: "No internet connection"))
            }
        } catch (e: Exception) {
            // Any other exception ends the flow with its own message or a generic one.
            emit(ResponseState.Error(message = e.message ?: "Something went wrong"))
        }
    }
}
