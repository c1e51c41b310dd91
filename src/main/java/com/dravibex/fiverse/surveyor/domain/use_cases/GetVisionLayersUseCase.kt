/*
 * Fetches vision layer data for an order as a cold flow. Each collection emits Loading, then
 * encrypts the order ID, three fixed true flags and the survey flag. It sends the encrypted fields
 * to the surveyor API, decrypts the reply and emits Success or Error. The decrypted reply is also
 * stored in lastResponse, and every exception becomes an Error emission instead of being thrown;
 * all upstream work runs on the IO dispatcher.
 */
package com.dravibex.fiverse.surveyor.domain.use_cases

import timber.log.Timber
import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.surveyor.data.remote.response.VisionData
import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorRepositoryImpl
import com.dravibex.fiverse.surveyor.domain.model.VisionLayerFetchOptions
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorRepository
import com.dravibex.fiverse.utils.InvalidInputFieldException
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.encryptRequest
import com.dravibex.fiverse.utils.decryptResponseGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.io.IOException
import java.net.ConnectException

class GetVisionLayersUseCase(
    val repository : SurveyorRepository
) {

    /**
     * Replaced only after decryption succeeds, so a run that fails earlier leaves the previous
     * response in place.
     */
    var lastResponse = CommonResponse<VisionData?>()
    operator fun invoke(orderID : String,visionLayerFetchOptions: VisionLayerFetchOptions) = flow {
        try {
            emit(ResponseState.Loading())
            // List position matters: index 0 is the order ID, indexes 1 to 3 are the true flags
            // and index 4 is performSurvey, matching the keys indexes read below.
            val encryptedRequest  = encryptRequest(arrayListOf(
                orderID,
                true,
                true,
                true,
                visionLayerFetchOptions.performSurvey

            ))

            // param3 carries the encrypted field values as a bracketed, comma-separated list
            val keys = (encryptedRequest.param3 as EncryptedRequest?)?.param3?.removeSurrounding(prefix = "[", suffix = "]")?.split(",")?.map { it.trim().ifEmpty { null } }
            Timber.tag("GetVisionLayersUserCase")
            Timber.e("Keys: ${encryptedRequest.param3?.param3}")

            // Keys are passed in the order 0, 3, 1, 2, 4, not list order; a missing or blank key
            // becomes an empty string. The cast requires a SurveyorRepositoryImpl, and any other
            // repository throws ClassCastException, which the generic Exception branch catches.
            lastResponse = decryptResponseGson(
                (repository as SurveyorRepositoryImpl).surveyorApiService.getVisionData(
                    encryptedRequest.param1 ?: "",
                    encryptedRequest.param2 ?: "",
                    keys?.getOrNull(0) ?: "",
                    keys?.getOrNull(3) ?: "",
                    keys?.getOrNull(1) ?: "",
                    keys?.getOrNull(2) ?: "",
                    keys?.getOrNull(4) ?: "",
                ),
                object : TypeToken<CommonResponse<VisionData?>>() {}
            )

            // Only 401 becomes an Error, carrying an empty response; every other code is emitted
            // as Success with the fields copied.
            if(lastResponse.code == 401){
                emit(ResponseState.Error(message = lastResponse?.message ?: "Something went wrong", code = lastResponse.code.toString(),
                    data = CommonResponse<VisionData?>()
                ))
                return@flow
            }

            emit(
                ResponseState.Success(

                    CommonResponse(
                        lastResponse.data,
                        lastResponse.status,
                        lastResponse.message,
                        lastResponse.code,
                    )
                )
            )
        } catch (e: InvalidInputFieldException) {
            emit(ResponseState.Error(message = e.message.toString()))
            return@flow
        } catch (e: ConnectException) {
            // ConnectException is a subclass of IOException, so this branch must stay above the
            // IOException one to be reached.
            emit(ResponseState.Error(message = if (e.message?.contains("Failed to connect to") == true) "No internet connection" else e.message
                ?: "No internet connection"))
            return@flow
        } catch (e: IOException) {
            emit(ResponseState.Error(message = if (e.message?.contains("Unable to resolve host") == true) "No internet connection" else e.message
                ?: "No internet connection"))
            return@flow
        } catch (e: Exception) {
            // Catches everything else, including decryption and cast failures.
            emit(ResponseState.Error(message = e.message ?: "Something went wrong"))
        }
    }.flowOn(Dispatchers.IO)

}
