/*
 * Runs a BOQ form update as a cold Flow that emits Loading and then exactly one Success or Error
 * state. The request is encrypted, its three parts go to updateBoqFormEncrypted, and the reply is
 * decoded with Gson into CommonResponse<String>. The decoded reply is also kept in the public
 * response field, so it stays readable after collection. Nothing runs until the flow is collected,
 * and each collection repeats the whole network call.
 */
package com.dravibex.fiverse.feature_home.domain.use_cases

import timber.log.Timber
import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_home.data.remote.request.BoqFormRequest
import com.dravibex.fiverse.feature_home.domain.repository.HomeRepository
import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.utils.InvalidInputFieldException
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.decryptResponseGson
import com.dravibex.fiverse.utils.encryptRequest
import java.io.IOException
import java.net.ConnectException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateBoqFormUseCase(private val homeRepository: HomeRepository) {

    /**
     * Starts as an empty CommonResponse and is overwritten by every collection that decodes a
     * reply, so concurrent collections of flows from one instance write the same field.
     */
    var response: CommonResponse<String> = CommonResponse()

    operator fun invoke(
        boqFormDto: BoqFormRequest,
    ): Flow<ResponseState<CommonResponse<String>>> = flow {
        try {
            emit(
                ResponseState.Loading()
            )
            // Timber.tag sets the tag only for the next log call, so it must come right before
            // Timber.d.
            Timber.tag("request")
            Timber.d(boqFormDto.toString())
            val request = encryptRequest(boqFormDto)
            val firstParam = request.param1 ?: ""
            val secondParam = request.param2 ?: ""
            // A null param1 or param2 becomes an empty string, and a null param3
            // is replaced by a new EncryptedRequest. The repository call therefore never
            // receives null.
            val thirdParam =
                request.param3
                    ?: EncryptedRequest("")
            // This local val shadows the response field, which is why the lines below use
            // this@UpdateBoqFormUseCase to reach the field.
            val response = homeRepository.updateBoqFormEncrypted(firstParam, secondParam, thirdParam)
            // The anonymous TypeToken subclass keeps the full generic type CommonResponse<String>
            // at runtime, which Gson needs to build the nested type.
            val result = response.decryptResponseGson<CommonResponse<String>>(object :
                TypeToken<CommonResponse<String>>() {})
            this@UpdateBoqFormUseCase.response = result
            Timber.tag("response")
            Timber.d(this@UpdateBoqFormUseCase.response.toString())

            // The comparison is exact and case-sensitive, so "success" or a null status takes the
            // error branch. Type 1 marks a failure reported by the server rather than a thrown
            // exception.
            if (this@UpdateBoqFormUseCase.response.status != "Success") {
                emit(
                    ResponseState.Error(
                        type = 1,
                        message = this@UpdateBoqFormUseCase.response.message ?: "Something went wrong",
                        messageCode = this@UpdateBoqFormUseCase.response.code.toString()
                    )
                )
            } else {
                emit(
                    ResponseState.Success(
                        data = this@UpdateBoqFormUseCase.response
                    )
                )
            }
        } catch (e: InvalidInputFieldException) {
            emit(
                ResponseState.Error(
                    type = 5,
                    message = e.message.toString()
                )
            )
        } catch (e: ConnectException) {
            if (e.message?.contains(other = "Failed to connect to", ignoreCase = false) == true) {
                emit(
                    ResponseState.Error(
                        type = 5,
                        message = "No internet connection"
                    )
                )
            } else {
                emit(
                    ResponseState.Error(
                        type = 5,
                        message = e.message ?: "No internet connection"
                    )
                )
            }
        } catch (e: IOException) {
            // A message containing "Unable to resolve host", the usual DNS failure text, is shown
            // as a fixed no-connection message. Any other I/O error passes its own message
            // through.
            if (e.message?.contains(other = "Unable to resolve host", ignoreCase = false) == true) {
                emit(
                    ResponseState.Error(
                        type = 5,
                        message = "No internet connection"
                    )
                )
            } else {
                emit(
                    ResponseState.Error(
                        type = 5,
                        message = e.message ?: "No internet connection"
                    )
                )
            }
        } catch (e: Exception) {
            // Catches everything not matched above, including failures from encryption, decryption
            // or the repository, and reports it as a type 5 error.
            emit(
                ResponseState.Error(
                    type = 5,
                    message = e.message ?: "Something went wrong"
                )
            )
        }
    }


}
