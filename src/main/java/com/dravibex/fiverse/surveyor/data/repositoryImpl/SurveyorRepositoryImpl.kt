package com.dravibex.fiverse.surveyor.data.repositoryImpl

import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.surveyor.data.remote.SurveyorApiService
import com.dravibex.fiverse.surveyor.data.remote.response.UploadImageList
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorRepository
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.decryptResponseGson
import com.dravibex.fiverse.utils.encryptRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import retrofit2.Response
import timber.log.Timber
import java.net.ConnectException

class SurveyorRepositoryImpl(
    private val surveyorApiService: SurveyorApiService
) : SurveyorRepository {
    override suspend fun saveDrivenData(
        userDrivenDataId: String?,
        apiKey: String,
        secretKey: String,
        request: EncryptedRequest
    ): Response<EncryptedRequest> {
        // A non-null id saves data for that one record; null goes to the endpoint that saves all.
        return if (userDrivenDataId != null) {
            surveyorApiService.saveUserDrivenData(apiKey, secretKey, userDrivenDataId, request)
        } else {
            surveyorApiService.saveAllUserDrivenData(apiKey, secretKey, request)
        }
    }

    override fun uploadFormImage(
        fiberAccountID: String,
        fiberAccountFkId: String,
        fiverseSecureHeader: String,
        file: MultipartBody.Part,
    ): Flow<ResponseState<List<UploadImageList>>> = flow {
        try {
            emit(ResponseState.Loading())
            val getEncryptedRequest = encryptRequest(
                listOf(
                    fiberAccountID,
                    fiberAccountFkId,
                    fiverseSecureHeader
                )
            )
            // The encrypted values come back as a bracketed, comma-separated list
            val list = (getEncryptedRequest.param3 as EncryptedRequest?)?.param3.toString().let {
                // Example: "[a, b, c]" becomes "a, b, c" and then splits into "a", " b", " c".
                it.removeSurrounding("[", "]")
            }.split(',')
            val response = surveyorApiService.uploadImage(
                fiverseSecureHeader = getEncryptedRequest.param1.orEmpty(),
                apikey = getEncryptedRequest.param2.orEmpty(),
                fiberAccountID = list[0].trim(),
                fiberAccountFkId = list[1].trim(),
                imageCategoryId = list[2].trim(),
                file = file
            )
            val responseDecrypt = decryptResponseGson<CommonResponse<List<UploadImageList>>>(
                response = response,
                type = object : TypeToken<CommonResponse<List<UploadImageList>>>() {})
            Timber.tag("uploadFormImage").d("response: ${responseDecrypt.data}")
            when (responseDecrypt.code) {
                // Codes 105 and 200 both count as success; any other code becomes Error with the
                // server message.
                105, 200 -> {
                    emit(ResponseState.Success(data = responseDecrypt.data))
                }

                else -> {
                    emit(
                        ResponseState.Error(
                            message = responseDecrypt.message
                                ?: "Something went wrong"
                        )
                    )
                }
            }
        } catch (e: ConnectException) {
            // A refused connection is reported as no internet. Other ConnectException text is
            // passed through.
            if (e.message?.contains("Failed to connect to") == true) {
                emit(ResponseState.Error(message = "No internet connection"))
            } else {
                emit(ResponseState.Error(message = e.message ?: "No internet connection"))
            }
        } catch (e: Exception) {
            // A failed host lookup also reads as no internet. Any other exception, including
            // decryption or parsing failures, is passed through.
            if (e.message?.contains("Unable to resolve host") == true) {
                emit(ResponseState.Error(message = "No internet connection"))
            } else {
                emit(ResponseState.Error(message = e.message ?: "No internet connection"))
            }
        }
    }
}
