/*
 * Validates a feedback request, encrypts it, sends it through the repository and turns the
 * decrypted reply into a flow of response states. Validation runs before anything is emitted, so
 * an invalid request yields one validation error and no loading state. After validation the flow
 * emits a loading state, then a success or an error built from the reply. Connection and I/O
 * failures become "No internet connection" or their own message, and a local flag lets failures
 * thrown by the collector propagate instead of being reported as errors.
 */
package com.dravibex.fiverse.feasibility_module.domain.use_cases

import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feasibility_module.data.requests.SendFeedbackRequest
import com.dravibex.fiverse.feasibility_module.domain.repository.FeasibilityModuleRepository
import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.utils.InvalidInputFieldException
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.ErrorType
import com.dravibex.fiverse.utils.decryptResponseGson
import com.dravibex.fiverse.utils.encryptRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.IOException
import java.net.ConnectException

class SendFeedbackUseCase(private val repository: FeasibilityModuleRepository) {

    /**
     * The checks run in order and stop at the first failure. The remarks and date checks apply
     * only to "Rescheduling required", and only an empty string fails them, because a null value
     * makes the safe-call comparison false.
     */
    @Throws(InvalidInputFieldException::class)
    private fun validate(feedback: SendFeedbackRequest) {

        if (feedback.disposition_remarks.isEmpty()) {
            throw InvalidInputFieldException("Please Select Call Status")
        }
        if (feedback.disposition_remarks == "Rescheduling required" && feedback.meta_data.remarks?.isEmpty() == true) {
            throw InvalidInputFieldException("Remarks must not be empty!")
        }
        if (feedback.disposition_remarks == "Rescheduling required" && feedback.meta_data.rescheduled_date_time?.isEmpty() == true) {
            throw InvalidInputFieldException("Please Select Rescheduling Date")
        }
    }

    /**
     * Holds the last decrypted reply and is kept between calls on the same instance.
     */
    private  var response: CommonResponse<String> = CommonResponse()

    operator fun invoke(feedback: SendFeedbackRequest): Flow<ResponseState<CommonResponse<String>>> {
        return flow {
            var collectorFailed = false
            // Wraps emit so that an exception thrown downstream sets collectorFailed before
            // rethrowing, which lets the generic catch below tell collector failures apart from
            // request failures.
            suspend fun send(state: ResponseState<CommonResponse<String>>) {
                try {
                    emit(state)
                } catch (e: Throwable) {
                    collectorFailed = true
                    throw e
                }
            }
            try {
                validate(feedback)
                send(ResponseState.Loading())

                // Shadows the parameter with its encrypted form. param1 and param2 become the
                // client and user codes, param3 the encrypted body, and missing values fall back
                // to empty strings.
                val feedback = encryptRequest(feedback)

                // The anonymous TypeToken keeps the generic type CommonResponse<String> at
                // runtime, so Gson can decrypt and parse the reply into it.
                val feedbackResponse = repository.sendFeedback(
                    clientCode = feedback.param1.orEmpty(),
                    userCode = feedback.param2.orEmpty(),
                    feedback = (feedback.param3 as EncryptedRequest?) ?: EncryptedRequest("")
                ).decryptResponseGson(object :
                    TypeToken<CommonResponse<String>>() {})

                response = feedbackResponse

                // Only the exact status "Success" counts as success. Any other value, including
                // null, becomes an error carrying the response code.
                if (response.status == "Success") {
                    send(ResponseState.Success(response))
                } else {
                    send(
                        ResponseState.Error(
                            error = response.message ?: "Something went wrong",
                            errorCode = response.code.toString(),
                            errorType = ErrorType.SERVER_ERROR
                        )
                    )
                }
            } catch (e: InvalidInputFieldException) {
                // No loading state precedes this error, since validation failed before the first
                // send.
                emit(
                    ResponseState.Error(
                        error = e.message.toString(),
                        errorType = ErrorType.VALIDATION_ERROR
                    )
                )
            } catch (e: ConnectException) {
                // ConnectException is a subclass of IOException, so it must be caught first. A
                // message containing "Failed to connect to" is replaced with generic text.
                if (e.message?.contains("Failed to connect to") == true) {
                    emit(
                        ResponseState.Error(
                            error = "No internet connection",
                            errorType = ErrorType.VALIDATION_ERROR
                        )
                    )
                } else {
                    emit(
                        ResponseState.Error(
                            error = e.message ?: "No internet connection",
                            errorType = ErrorType.VALIDATION_ERROR
                        )
                    )
                }
            } catch (e: IOException) {
                // A host-resolution failure gets the generic message. Any other I/O failure keeps
                // its own message, or the fallback text when it has none.
                if (e.message?.contains("Unable to resolve host") == true) {
                    emit(
                        ResponseState.Error(
                            error = "No internet connection",
                            errorType = ErrorType.VALIDATION_ERROR
                        )
                    )
                } else {
                    emit(
                        ResponseState.Error(
                            error = e.message ?: "No internet connection",
                            errorType = ErrorType.VALIDATION_ERROR
                        )
                    )
                }
            } catch (e: Exception) {
                // When the collector itself threw, the exception is rethrown rather than turned
                // into another emission.
                if (collectorFailed) throw e
                // Any other failure, such as a decryption error, is reported with its own message and
                // no code, like every non-server error here.
                emit(
                    ResponseState.Error(
                        error = e.message ?: "Something went wrong",
                        errorType = ErrorType.VALIDATION_ERROR
                    )
                )
            }
        }
    }
}
