/*
 * Validates a password reset request, sends it encrypted through the login API service and turns
 * the decrypted reply or any thrown error into ResponseState values on a cold Flow. Nothing runs
 * until the flow is collected. validateInput runs before Loading is emitted, so bad input yields
 * an Error with no Loading. The decrypted reply is stored in the response field before it is
 * emitted.
 */
package com.dravibex.fiverse.feature_user.domain.usecase

import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.request.ForgotPasswordRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.feature_user.data.remote.response.ResetPasswordResponse
import com.dravibex.fiverse.feature_user.data.repository_impl.LoginRepositoryImpl
import com.dravibex.fiverse.feature_user.domain.repository.LoginRepository
import com.dravibex.fiverse.utils.InvalidInputFieldException
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.decryptResponseGson
import com.dravibex.fiverse.utils.encryptRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber
import java.io.IOException
import java.net.ConnectException

class ResetPasswordUseCase(private val loginRepository: LoginRepository) {

  /**
   * Holds the last decrypted reply; each collection overwrites it, so all flows from one instance
   * share it.
   */
  var response = CommonResponse<ResetPasswordResponse>()

  operator fun invoke(resetPasswordRequest: ForgotPasswordRequest): Flow<ResponseState<CommonResponse<ResetPasswordResponse>>> {
    return flow {
      try {
        validateInput(resetPasswordRequest)

        emit(ResponseState.Loading())
        val encryptRequest = encryptRequest(resetPasswordRequest)

        // Null parameter strings become empty and a missing third part becomes an EncryptedRequest
        // of an empty string; a repository that is not LoginRepositoryImpl fails the cast and
        // reaches the generic Exception handler.
        response =
          decryptResponseGson<CommonResponse<ResetPasswordResponse>>(
            (loginRepository as LoginRepositoryImpl).loginApiService
              .resetPassword(
                encryptRequest.param1.orEmpty(),
                encryptRequest.param2.orEmpty(),
                encryptRequest.param3 ?: EncryptedRequest("")
              ),
            object : TypeToken<CommonResponse<ResetPasswordResponse>>() {}
          )

        // Only an exact, case-sensitive "Success" counts; any other status, including null,
        // becomes an Error carrying the code as text.
        if (response.status == "Success") {
          emit(ResponseState.Success(response))
        } else {
          emit(
            ResponseState.Error(
              message = response.message ?: "Something went wrong",
              errorCode = response.code.toString()
            )
          )
        }
      } catch (e: InvalidInputFieldException) {
        emit(
          ResponseState.Error(
            message = e.message.toString()
          )
        )
      } catch (e: ConnectException) {
        // This handler must come before the IOException one because ConnectException is a subclass
        // of it.
        if (e.message?.contains("Failed to connect to") == true) {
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
        // A host-resolution failure is also reported as no connection; other I/O errors keep their
        // own message.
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
        emit(
          ResponseState.Error(
            message = e.message ?: "Something went wrong"
          )
        )
      }
    }
  }


  private fun validateInput(request: ForgotPasswordRequest) {
    Timber.tag("ResetPasswordUseCase")
    Timber.d("validateInput")

    // Needs a digit, an ASCII letter and a listed symbol, with length 8 to 15; "abc12345!" (9
    // chars) passes, while "abcdefgh" fails.
    val regex = "^(?=.*[0-9])(?=.*[a-zA-Z])(?=.*[!@#\$%^&*()_+=-]).{8,15}\$".toRegex()
    // A null newPassword becomes the text "null", which has no digit and so fails.
    if (!regex.matches(request.newPassword.toString())) {
      throw InvalidInputFieldException(
        "Password must contain at least \n" +
            "1 character\n" +
            "1 number\n" +
            "1 special character\n" +
            "must be between 8-15"
      )
    }

    // A null confirmPassword passes this check but becomes "null" below, which never equals a
    // password that matched the pattern.
    if (request.confirmPassword?.isEmpty() == true) {
      throw InvalidInputFieldException(
        "Password must contain at least \n" +
            "1 character\n" +
            "1 number\n" +
            "1 special character\n" +
            "must be between 8-15"
      )
    }

    if (request.newPassword.toString() != request.confirmPassword.toString()) {
      throw InvalidInputFieldException("Password not matched!")
    }
  }
}
