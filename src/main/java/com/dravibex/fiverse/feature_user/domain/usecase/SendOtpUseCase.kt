/*
 * Sends an OTP request for a forgot-password form and reports the outcome as a cold Flow of
 * ResponseState values. On each collection, the request is encrypted with encryptRequest and
 * passed to resendOtp on the API service reached through LoginRepositoryImpl. The reply is then
 * decrypted with decryptResponseGson into CommonResponse<OtpResponse>. Loading is emitted first,
 * then one Success or Error. The decrypted reply is also stored in otpResponse, and exceptions
 * become Error messages, with network failures mapped to a fixed no-connection text.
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

class SendOtpUseCase(
    private val loginRepository: LoginRepository
) {

    /**
     * Holds the last decrypted reply. It starts as an empty CommonResponse and is replaced on
     * every decrypt, so readers see whichever call decrypted last.
     */
    var otpResponse: CommonResponse<OtpResponse> = CommonResponse()

    operator fun invoke(sendOtpRequest: ForgotPasswordRequest): Flow<ResponseState<CommonResponse<OtpResponse>>> {
        return flow {
            try {
                emit(ResponseState.Loading())

                // Encrypt the request
                val encryptedRequest = encryptRequest(sendOtpRequest)
                // Missing encrypted parts fall back to empty strings and an EncryptedRequest with
                // an empty body, so the API call is still made instead of failing on null.
                val param1 = encryptedRequest.param1 ?: ""
                val param2 = encryptedRequest.param2 ?: ""
                val encryptedBodyDto = encryptedRequest.param3 ?: EncryptedRequest("")

                // Send to API
                val response = (loginRepository as LoginRepositoryImpl).loginApiService.resendOtp(
                    param1, param2, encryptedBodyDto
                )

                // Decrypt the response
                val typeToken = object : TypeToken<CommonResponse<OtpResponse>>() {}
                // The anonymous TypeToken above keeps the nested OtpResponse generic type visible
                // to Gson at runtime. A decryption failure throws and lands in the catch blocks
                // below.
                otpResponse = decryptResponseGson(response, typeToken)
                // Only the exact status string "Success" counts as success. Any other value,
                // including null, becomes an Error carrying the server message or a generic
                // fallback.
                if (otpResponse.status == "Success") {
                    emit(
                        ResponseState.Success(
                            otpResponse
                        )
                    )
                } else {
                    emit(
                        ResponseState.Error(
                            message = otpResponse?.message ?: "Something went wrong"
                        )
                    )
                }
            } catch (e: InvalidInputFieldException) {
                // InvalidInputFieldException is reported with its own message. toString turns a
                // null message into the text "null".
                emit(
                    ResponseState.Error(
                        message = e.message.toString()
                    )
                )
            } catch (e: ConnectException) {
                // ConnectException is a subclass of IOException, so this block must stay above the
                // IOException one or it would never be reached. For example, a message starting
                // "Failed to connect to" becomes "No internet connection", while other messages
                // pass through.
                val errorMessage = e.message
                val cleanedMessage = when {
                    errorMessage?.contains("Failed to connect to") == true -> "No internet connection"
                    else -> errorMessage ?: "No internet connection"
                }
                emit(ResponseState.Error(message = cleanedMessage))

            } catch (e: IOException) {
                val errorMessage = e.message
                val cleanedMessage = when {
                    // Messages containing "Unable to resolve host" are shown as no connection.
                    // Other IO messages pass through unchanged, and a null message falls back to
                    // the same text.
                    errorMessage?.contains("Unable to resolve host") == true -> "No internet connection"
                    else -> errorMessage ?: "No internet connection"
                }
                emit(ResponseState.Error(message = cleanedMessage))

            } catch (e: Exception) {
                // Anything else ends as an Error with its message or a generic fallback. This
                // includes a ClassCastException when the repository is not a LoginRepositoryImpl.
                emit(
                    ResponseState.Error(
                        message = e.message ?: "Something went wrong"
                    )
                )
            }
        }
    }
}
