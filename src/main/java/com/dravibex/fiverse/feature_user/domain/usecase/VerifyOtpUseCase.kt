/*
 * Verifies a one-time password and, on success, stores the returned user and their circles
 * locally, reporting progress as a flow of ResponseState values. Each call checks the OTP length,
 * emits Loading, encrypts the request, calls the login API through the concrete repository
 * implementation, and decrypts the reply. A status other than "Success" ends the flow with an
 * Error. Otherwise user details and circles are saved before Success is emitted. Exceptions inside
 * the flow are turned into Error emissions, not rethrown to the collector.
 */
package com.dravibex.fiverse.feature_user.domain.usecase

import timber.log.Timber
import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.request.VerifyOtpRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.feature_user.data.remote.response.LoginResponse
import com.dravibex.fiverse.feature_user.data.remote.response.toCircleEntity
import com.dravibex.fiverse.feature_user.data.repository_impl.LoginRepositoryImpl
import com.dravibex.fiverse.feature_user.data.repository_impl.UserRepositoryImpl
import com.dravibex.fiverse.feature_user.domain.repository.LoginRepository
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository
import com.dravibex.fiverse.utils.InvalidInputFieldException
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.decryptResponseGson
import com.dravibex.fiverse.utils.encryptRequest
import java.io.IOException
import java.net.ConnectException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class VerifyOtpUseCase(private val loginRepository: LoginRepository, private val userRepository: UserRepository) {

    /**
     * Holds the last decrypted reply. It is shared across calls on the same instance and
     * overwritten on each successful decrypt.
     */
    var response: CommonResponse<LoginResponse> = CommonResponse()

    // The OTP must be exactly four characters long
    private fun validateOtp(verifyOtpRequest: VerifyOtpRequest) {
        if (verifyOtpRequest.otp.length != 4){
            // Thrown before Loading is emitted, so a bad OTP such as "12345" gives the collector
            // only an Error with this message.
            throw InvalidInputFieldException("Invalid OTP!")
        }
    }

    operator fun invoke(sendOtpRequest: VerifyOtpRequest): Flow<ResponseState<CommonResponse<LoginResponse>>> = flow {
        try {
            validateOtp(sendOtpRequest)

            // Loading
            emit(ResponseState.Loading())
                val encryptedRequest = encryptRequest(sendOtpRequest)
                 // The anonymous TypeToken keeps the generic type CommonResponse<LoginResponse>
                 // for decryption, since a plain class reference would lose it to erasure. Both
                 // repository casts throw if another implementation is injected, and the final
                 // catch reports that as an Error.
                 response = (loginRepository as LoginRepositoryImpl).loginApiService.verifyOtp(
                    encryptedRequest.param1 ?: "",
                    encryptedRequest.param2 ?: "",
                    encryptedRequest.param3 ?: EncryptedRequest("")
                ).decryptResponseGson<CommonResponse<LoginResponse>>(object :
                    TypeToken<CommonResponse<LoginResponse>>() {})

                // This is an exact, case-sensitive match, so "success" is treated as a failure. A
                // null code is reported as the text "null".
                if (response.status != "Success") {
                    emit(
                        ResponseState.Error(
                            message = response.message ?: "Something went wrong",
                            code = response.code.toString()
                        )
                    )
                    return@flow
                }else{
                    // Success
                    Timber.e("Login Success response "+response.data)
                    // Save user details and their circles
                    val userEntity = response.data?.toUserDetails()
                    // When data is null nothing is saved, yet Success is still emitted below.
                    userEntity?.let {
                        (userRepository as UserRepositoryImpl).saveUser(it)
                        // A null circle list is saved as an empty list.
                        userRepository.saveUserCircles(it.circles?.map { circle ->
                            circle.toCircleEntity()
                        } ?: emptyList())
                    }

                    emit(ResponseState.Success(response))
                }
            }catch (e: InvalidInputFieldException) {
                emit(
                    ResponseState.Error(
                        message = e.message.toString()
                    )
                )
            } catch (e: ConnectException) {
                // ConnectException is a subclass of IOException, so this handler must stay above
                // the IOException one or it would never run.
                if (e.message?.contains("Failed to connect to") == true) {
                    emit(
                        ResponseState.Error(
                            message  = "No internet connection"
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
                // A DNS lookup failure is reported with the same offline message as a refused
                // connection.
                if (e.message?.contains("Unable to resolve host") == true) {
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
            } catch (e: Exception) {
                // Catches everything else, including decryption failures and the repository casts.
                emit(
                    ResponseState.Error(
                        message = e.message ?: "Something went wrong"
                    )
                )
            }
        }
}
