/*
 * Runs a mobile login as a cold Flow of ResponseState values. The request is validated, Loading is
 * emitted, the request goes through encryptRequest and LoginRepository.loginEncrypted, and the
 * reply is decoded with decryptResponseGson. Success needs status "Success" and a returned
 * customDate equal to the one sent. Exceptions are caught inside the flow and emitted as Error
 * messages.
 */
package com.dravibex.fiverse.feature_user.domain.usecase

import timber.log.Timber
import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.request.LoginRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.feature_user.data.remote.response.LoginResponseDto
import com.dravibex.fiverse.feature_user.domain.repository.LoginRepository
import com.dravibex.fiverse.utils.InvalidInputFieldException
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.decryptResponseGson
import com.dravibex.fiverse.utils.encryptRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.IOException
import java.net.ConnectException

class MobileLoginUseCase(private val loginRepository: LoginRepository) {

    /**
     * Checks only length and emptiness, not digits; "98765" has length 5 and fails, while any ten
     * characters pass.
     */
    private fun validateRequest(request: LoginRequest){
        if (request.mobileNumber.length != 10) throw InvalidInputFieldException("Mobile Number must be of 10 digits!")
        if (request.password.isEmpty()) throw InvalidInputFieldException("Password must not be empty!")
    }

    /**
     * Holds the last decoded reply on the instance, so every invocation of this object writes the
     * same field.
     */
    var response : CommonResponse<LoginResponseDto> = CommonResponse()
     /**
      * Nothing runs until the flow is collected, and each collection repeats the whole login.
      */
     operator fun invoke(loginRequest: LoginRequest):Flow<ResponseState<CommonResponse<LoginResponseDto>>> =
        flow{
            try {
                // Validation comes before Loading, so bad input yields a single Error and no
                // network call.
                validateRequest(loginRequest)
                emit(ResponseState.Loading())

                val encryptedRequest = encryptRequest(loginRequest)
                val encryptedResponse = loginRepository.loginEncrypted(
                    encryptedRequest.param1 ?: "",
                    encryptedRequest.param2 ?: "",
                    encryptedRequest.param3 ?: EncryptedRequest("")
                )
                // Stop without emitting a result if the response carries no param1
                if (encryptedResponse.param1 == null) {
                    return@flow
                }

                response = decryptResponseGson(encryptedResponse,
                    object : TypeToken<CommonResponse<LoginResponseDto>>() {})

                    if (response.status != "Success") {
                        emit(ResponseState.Error(response.message ?: "Something went wrong"))
                    }else if(response.data?.customDate !=loginRequest.customDate){
                        emit(ResponseState.Error("Some unknown error"))
                    } else {
                        emit(ResponseState.Success(response))
                        Timber.d("Login Success with response : $response")
                    }

            }catch (e: InvalidInputFieldException){
                emit(ResponseState.Error(e.message.toString()))
            }
            catch (e: ConnectException) {
                if (e.message?.contains("Failed to connect to") == true) {
                    emit(ResponseState.Error("No internet connection"))
                } else {
                    emit(ResponseState.Error("${e.message ?: "No internet connection"}"))
                }
            }
            catch (e: IOException) {
                if (e.message?.contains("Unable to resolve host") == true) {
                    emit(ResponseState.Error("No internet connection"))
                } else{
                    emit(ResponseState.Error("${e.message ?: "No internet connection"}"))
                }
            }
            catch (e: Exception) {
                emit(ResponseState.Error("${e.message ?: "Something went wrong"}"))
            }
        }

}
