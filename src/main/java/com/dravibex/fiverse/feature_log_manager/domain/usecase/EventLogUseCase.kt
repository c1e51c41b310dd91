/*
 * Posts one event log to the server in encrypted form and reports progress as a flow of
 * ResponseState values. Each collection encrypts the request, sends its three parts through the
 * remote repository's API service, decrypts the reply with Gson, and emits Loading followed by a
 * Success or an Error. Failures are caught and emitted as Errors rather than thrown, and every
 * catch labels them NoInternet.
 */
package com.dravibex.fiverse.feature_log_manager.domain.usecase

import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_log_manager.data.remote.request.EventLogRequest
import com.dravibex.fiverse.feature_log_manager.data.remote.response.EventLogResponse
import com.dravibex.fiverse.feature_log_manager.data.repository_impl.EventLogRemoteRepositoryImpl
import com.dravibex.fiverse.feature_log_manager.domain.repository.EventLogRepository
import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonEncryptedDto
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.utils.InvalidInputFieldException
import com.dravibex.fiverse.utils.ResponseResult
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.decryptResponseGson
import com.dravibex.fiverse.utils.encryptRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber
import java.io.IOException
import java.net.ConnectException

class EventLogUseCase(private val eventLogRepository: EventLogRepository) {

    /**
     * Starts as an empty CommonResponse and is overwritten by each decrypted reply before its
     * status is checked.
     */
    private var lastResponse : CommonResponse<EventLogResponse> = CommonResponse()
    /**
     * This is a cold flow: nothing is sent until collection, and collecting twice posts the log
     * twice.
     */
    operator fun invoke(request: EventLogRequest<*, *>): Flow<ResponseState<CommonResponse<EventLogResponse>>> =
        flow {
            try {

                emit(ResponseState.Loading())

                /*  encrypt request body with encrypt params   */
                val encryptCommonDto: CommonEncryptedDto<EncryptedRequest> = encryptRequest(request)
                // Null parts fall back to empty defaults, so postEventLog gets non-null arguments.
                val param1 : String =encryptCommonDto.param1 ?:""
                val param2 : String = encryptCommonDto.param2 ?:""
                val param3 : EncryptedRequest = encryptCommonDto.param3 as EncryptedRequest? ?:EncryptedRequest("")


                // The cast ties this use case to EventLogRemoteRepositoryImpl; any other
                // implementation throws ClassCastException, which the last catch emits as an
                // Error.
                val response: CommonEncryptedDto<String> =
                    (eventLogRepository as EventLogRemoteRepositoryImpl).eventLogApiService.postEventLog(
                        param1, param2, param3
                    )

                /*parse response body*/
                val lastResponse: CommonResponse<EventLogResponse> = decryptResponseGson(
                    response,
                    object :
                        TypeToken<CommonResponse<EventLogResponse>>() {})
                // The local val above shadows the field, hence the qualifier; the anonymous
                // TypeToken keeps the generic type at runtime, so Gson builds an EventLogResponse
                // and not a map.
                this@EventLogUseCase.lastResponse = lastResponse

                Timber.tag("EventLog").d("Decrypted Response: $lastResponse")


                // Only an exact, case-sensitive "Success" counts; null or any other status goes to
                // the error branch.
                if (lastResponse.status == "Success") {
                    emit(ResponseState.Success(lastResponse))
                }else{
                    val errorMessage = lastResponse.message ?: "Something went wrong"
                    // code is an Int, so toString() below always gives its digits as the error code.
                    val errorCode=lastResponse.code
                    // This is the only Failure result; every catch below reports NoInternet.
                    emit(
                        ResponseState.Error(
                            resultCode = ResponseResult.Failure,
                            throwable = null,
                            serverMessage = errorMessage,
                            localMessage = errorCode.toString()
                        )
                    )
                }
            } catch (e: InvalidInputFieldException) {
                // A null exception message becomes the text "null", since toString() is called on
                // it.
                emit(
                    ResponseState.Error(
                        resultCode = ResponseResult.NoInternet,
                        throwable = null,
                        serverMessage = e.message.toString(),
                        localMessage = null
                    )
                )
            }catch (e: ConnectException) {
                // This catch must come before the IOException catch, because ConnectException
                // extends IOException; a "Failed to connect to" message is replaced by fixed text.
                if(e.message?.contains("Failed to connect to") == true){
                    emit(ResponseState.Error(resultCode = ResponseResult.NoInternet, throwable = null, serverMessage = "No internet connection", localMessage = null))
                }
                else {
                    emit(
                        ResponseState.Error(
                            resultCode = ResponseResult.NoInternet,
                            throwable = null,
                            serverMessage = e.message ?: "No internet connection",
                            localMessage = null
                        )
                    )
                }
            }
            catch (e: IOException) {
                // Catches the remaining I/O failures; host lookup failures get the fixed text, and
                // others keep their own message.
                if(e.message?.contains("Unable to resolve host") == true) {
                    emit(ResponseState.Error(resultCode = ResponseResult.NoInternet, throwable = null, serverMessage = "No internet connection", localMessage = null))
                }
                else {
                    emit(
                        ResponseState.Error(
                            resultCode = ResponseResult.NoInternet,
                            throwable = null,
                            serverMessage = e.message ?: "No internet connection",
                            localMessage = null
                        )
                    )
                }
            } catch (e: Exception) {
                // Last resort for any other Exception, such as the failed repository cast.
                emit(
                    ResponseState.Error(
                        resultCode = ResponseResult.NoInternet,
                        throwable = null,
                        serverMessage = e.message ?: "Something went wrong",
                        localMessage = null
                    )
                )
            }
        }
}
