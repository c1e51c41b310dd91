/*
 * Reads locally stored vision JSON for an order, encrypts it together with the order id, posts it
 * to the surveyor API, then decrypts the reply and maps it to a ResponseState. execute drives the
 * flow and calls submitJson for the network step. The flow emits Loading first and then a result
 * state. Network and other exceptions become Error states instead of ending the flow. All of the
 * work runs on Dispatchers.IO.
 */
package com.dravibex.fiverse.surveyor.domain.use_cases

import timber.log.Timber
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonEncryptedDto
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorRepository
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.HttpErrorType
import com.dravibex.fiverse.utils.decryptResponseGson
import com.dravibex.fiverse.utils.encryptRequest
import java.io.IOException
import java.net.ConnectException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SubmitJsonUseCase(
    private val surveyorLocalServiceRepo: SurveyorLocalServiceRepository,
    private val surveyorRepository: SurveyorRepository

){
    /**
     * Loading is emitted before any repository access, so collectors can show progress while the
     * rest runs upstream on the IO dispatcher.
     */
    fun execute(orderType: Int,orderId :String,userId:Long):Flow<ResponseState<String>> = flow {
        emit(ResponseState.Loading())
        try {
            val fetchVisionData = surveyorLocalServiceRepo.fetchVisionData(orderType,userId,orderId)
            val jsonData = fetchVisionData.data
            // A null payload means the local fetch failed; the repository's message is only
            // logged, and collectors receive a DataNotFound error.
            if (jsonData == null) {
                Timber.tag("SubmitJsonUserCase")
                Timber.e("Vision Data Error: "+ fetchVisionData.message)
                emit(ResponseState.Error<String>(
                    errorType = HttpErrorType.DataNotFound,
                    message = "Vision data is not found",
                ))
            } else {
                // If the API returns null, this throws NullPointerException, which the generic
                // Exception branch turns into an Error.
                var submitJson = submitJson(jsonData,orderId)!!
                // The anonymous TypeToken subclass keeps the String type argument available at
                // runtime, so Gson can build CommonResponse<String>.
                val type = object : TypeToken<CommonResponse<String>>() {}
                val decryptedResponse: CommonResponse<String> = decryptResponseGson(submitJson,type)
                Timber.tag("SubmitJsonUseCase")
                Timber.d("DecryptedResponse: $decryptedResponse")

                // The comparison is exact and case-sensitive, so any other status, including null,
                // becomes an Error; a null code is sent as the text "null".
                if (decryptedResponse.status == "Success") {
                    emit(ResponseState.Success(decryptedResponse.message))
                } else {
                    emit(ResponseState.Error<String>(
                        message = decryptedResponse.message ?: "Something went wrong",
                        code = decryptedResponse.code.toString()
                    ))
                }
            }
        }
        catch (e: ConnectException) {
            // ConnectException extends IOException, so this branch must stay before the
            // IOException catch to receive these errors.
            if (e.message?.contains("Failed to connect to") == true) {

                emit(ResponseState.Error<String>(
                    errorType = HttpErrorType.DataNotFound,
                    message = "No internet connection",
                ))
            } else {
                emit(ResponseState.Error<String>(
                    errorType = HttpErrorType.DataNotFound,
                    message = e.message ?: "No internet connection",

                    ))
            }
        } catch (e: IOException) {
            // A DNS lookup failure is reported with the same offline message as a failed
            // connection.
            if (e.message?.contains("Unable to resolve host") == true) {
                emit(ResponseState.Error<String>(
                    errorType = HttpErrorType.DataNotFound,
                    message = "No internet connection",
                ))
            }
            else{
                emit(ResponseState.Error<String>(
                    errorType = HttpErrorType.DataNotFound,
                    message = e.message ?: "No internet connection",

                    ))
            }
        } catch (e: Exception) {
            // The catch-all logs the stack trace; every error branch in this flow uses
            // DataNotFound as its error type.
            Timber.e(e)
            emit(ResponseState.Error<String>(
                errorType = HttpErrorType.DataNotFound,
                message = e.message ?: "Something went wrong",

                ))

        }
    }.flowOn(Dispatchers.IO)

    suspend fun submitJson(jsonObject: JsonObject,orderId: String): CommonEncryptedDto<String>?{
        Timber.tag("SubmitJsonData")
        Timber.e("Started Block : $jsonObject")
        // The JSON text and the order id go to encryptRequest as one list, in that order.
        val encryptRequest = encryptRequest(arrayListOf(jsonObject.toString(), orderId))
        // param3 carries a bracketed, comma-separated pair: the request body first, then a value sent alongside it
        val param3 = encryptRequest.param3?.param3.toString().removeSurrounding("[", "]").split(',')
        // With no comma in the text this index throws; for example, a null inner param3 becomes
        // "null", which splits into one element.
        val param2Value = param3[1].trim()
        // Missing header values are sent as empty strings.
        val param1Value = encryptRequest.param1 ?: ""
        val param2Value1 = encryptRequest.param2 ?: ""
        val reqBody = EncryptedRequest(param3[0].trim())
        // The raw API result, null included, goes back to execute, which decrypts it.
        return (surveyorRepository as com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorRepositoryImpl).surveyorApiService.saveUserDrivenData(
            param1Value,
            param2Value1,
            param2Value,
            reqBody
        )
    }
}
