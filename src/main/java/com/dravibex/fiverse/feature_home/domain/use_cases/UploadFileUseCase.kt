/*
 * Uploads one file for an order as a multipart request and reports the outcome as a flow of
 * ResponseState values. The ids, the action code and the fixed "REMARK" label are encrypted
 * together by encryptRequest. They are then split back into separate form values and sent with two
 * header values from the same encryption result. The encrypted reply is decoded by
 * decryptResponseGson into a CommonResponse, whose status picks Success or Error, and network and
 * input failures are turned into Error states instead of escaping the flow.
 */
package com.dravibex.fiverse.feature_home.domain.use_cases

import timber.log.Timber
import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_home.data.remote.request.ProgressRequestBody
import com.dravibex.fiverse.feature_home.data.remote.response.FileUploadResponse
import com.dravibex.fiverse.feature_home.data.repositoryimpl.HomeRepositoryImpl
import com.dravibex.fiverse.feature_home.domain.repository.HomeRepository
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.utils.InvalidInputFieldException
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.decryptResponseGson
import com.dravibex.fiverse.utils.encryptRequest
import java.io.File
import java.io.IOException
import java.net.ConnectException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody

class UploadFileUseCase(
    private val homeRepository: HomeRepository
) {

    /**
     * Returns a cold flow: nothing is encrypted or uploaded until it is collected, and each new
     * collection repeats the whole upload. progressListener is handed to ProgressRequestBody
     * together with the file.
     */
    operator fun invoke(
        orderId: String,
        historyId: String,
        orderActionCode: String,
        filePath: String,
        progressListener: (Int) -> Unit
    ): Flow<ResponseState<CommonResponse<FileUploadResponse>>> {
        return flow {
            try {
                // Loading goes out before any work, so collectors see it ahead of the Success or
                // Error that follows.
                emit(ResponseState.Loading())
                val encryptedRequest = encryptRequest(
                    arrayListOf(
                        orderId,
                        historyId,
                        orderActionCode,
                        "REMARK"
                    )
                )
                // the encrypted values come back as one bracketed, comma-separated list
                val params = encryptedRequest.param3?.param3.toString().removeSurrounding(
                    "[",
                    "]"
                )
                // Elements 0 to 3 become orderId, historyId, stage and documentType, in the order
                // given to encryptRequest.
                // Fewer than four pieces, or a value that itself holds a comma, throws
                // IndexOutOfBoundsException or shifts fields. A null param3 turns into the text
                // "null", a single piece, so it also throws. The generic Exception branch reports
                // either throw.
                val paramsList = params.split(',')
                //init file for upload
                val file = File(filePath)
                // Only the last path segment is sent as the part's file name; file.extension below
                // is the text after the last dot, or empty when there is none.
                val fileName = file.name
                //add listener for upload progress
                val requestFile = ProgressRequestBody(
                    file,
                    file.extension,
                    progressListener
                )

                // The part is posted under the form field name "file", wrapping the
                // progress-reporting body built above.
                val body =
                    MultipartBody.Part.createFormData("file", fileName, requestFile)

                // A Timber tag set this way applies only to the next log call made on this thread.
                Timber.tag("UploadFileUseCase")
                Timber.d(
                    "Encrypted valur for orderId: $orderId-> ${paramsList[0].trim()}" +
                        ", historyId: $historyId-> ${paramsList[1].trim()}" +
                        ", orderActionCode: $orderActionCode-> ${paramsList[2].trim()}"
                )

                (homeRepository as HomeRepositoryImpl).apiService.uploadFile(
                    headerParam1 = encryptedRequest.param1 ?: "",
                    headerParam2 = encryptedRequest.param2 ?: "",
                    orderId = paramsList[0].trim(),
                    historyId = paramsList[1].trim(),
                    stage = paramsList[2].trim(),
                    documentType = paramsList[3].trim(),
                    file = body
                ).also { encryptedResponse ->
                    decryptResponseGson<CommonResponse<FileUploadResponse>>(
                        encryptedResponse,
                        object : TypeToken<CommonResponse<FileUploadResponse>>() {}
                    ).also { commonFileUploadResponse ->
                        Timber.tag("uploadFormImage")
                        Timber.i("response: ${commonFileUploadResponse.data}")
                        // The comparison is exact and case-sensitive, so any other status,
                        // including null, becomes an Error carrying the response's message and
                        // code.
                        if (commonFileUploadResponse.status == "Success") {
                            emit(
                                ResponseState.Success(
                                    data = commonFileUploadResponse
                                )
                            )
                        } else {
                            emit(
                                ResponseState.Error(
                                    message = commonFileUploadResponse.message
                                        ?: "Something went wrong",
                                    code = commonFileUploadResponse.code.toString()
                                )
                            )
                        }
                    }
                }
            } catch (e: InvalidInputFieldException) {
                // toString() on a missing message yields the text "null" rather than an empty
                // message.
                emit(ResponseState.Error(message = e.message.toString()))
                Timber.e(e)
            } catch (e: ConnectException) {
                // ConnectException is an IOException, so its catch must stay ahead of the
                // IOException branch to be reached. A "Failed to connect to" message is replaced
                // with a generic offline text; any other message is passed through as is.
                if (e.message?.contains("Failed to connect to") == true) {
                    emit(ResponseState.Error(message = "No internet connection"))
                } else {
                    emit(ResponseState.Error(message = e.message ?: "No internet connection"))
                }
            } catch (e: IOException) {
                // Host-lookup failures are reported as no connection, while other I/O errors keep
                // their own message, falling back to the offline text only when it is null.
                if (e.message?.contains("Unable to resolve host") == true) {
                    emit(ResponseState.Error(message = "No internet connection"))
                } else {
                    emit(ResponseState.Error(message = e.message ?: "No internet connection"))
                }
                Timber.e(e)
            } catch (e: Exception) {
                // Anything not caught above ends here, including the IndexOutOfBoundsException
                // from a paramsList with fewer than four pieces.
                emit(
                    ResponseState.Error(message = e.message ?: "Something went wrong")
                )
                Timber.e(e)
            }
        }
    }

}
