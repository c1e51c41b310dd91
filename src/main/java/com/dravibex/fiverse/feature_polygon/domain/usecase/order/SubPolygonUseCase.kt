/*
 * Fetches a form for an order id as a cold Flow. Each collection emits Loading, encrypts the id,
 * calls the repository's getForm with the encrypted parts, decrypts the reply into a
 * CommonResponse of FormResponse and emits Success. Exceptions become an Error state with code
 * "5", and matching network failures get a "No internet connection" message.
 */
package com.dravibex.fiverse.feature_polygon.domain.usecase.order

import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_polygon.data.remote.response.FormResponse
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepositoryRemote
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.utils.InvalidInputFieldException
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.decryptResponseGson
import com.dravibex.fiverse.utils.encryptRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.IOException
import java.net.ConnectException
import timber.log.Timber

class SubPolygonUseCase(val polygonRepositoryRemote: PolygonRepositoryRemote) {

    init {
        CommonResponse<FormResponse>()
    }

    /**
     * Nothing runs until the returned flow is collected, and each collection repeats the whole
     * request.
     */
    operator fun invoke(
        orderId: String
    ): Flow<ResponseState<CommonResponse<FormResponse>>> = flow {
        try {
            emit(ResponseState.Loading())
            val encryptedBody = encryptRequest(orderId)
            // Timber.tag sets the tag only for the next log call on this thread, so it must stay
            // directly before Timber.d.
            Timber.tag(this@SubPolygonUseCase::class.java.simpleName)
            Timber.d("Get order: $orderId")

            // A null part of the encrypted body is sent as an empty string rather than failing
            // here.
            val order = polygonRepositoryRemote.getForm(
                encryptedBody.param1 ?: "",
                encryptedBody.param2 ?: "",
                encryptedBody.param3?.param3 ?: "",
            )
            // The anonymous TypeToken subclass keeps the generic arguments at runtime, which Gson
            // needs to build the nested FormResponse type.
            val response = decryptResponseGson<CommonResponse<FormResponse>>(
                order,
                object : TypeToken<CommonResponse<FormResponse>>() {})


            emit(ResponseState.Success(response))
        } catch (e: InvalidInputFieldException) {
            e.printStackTrace()
            emit(
                ResponseState.Error(
                    code = "5",
                    message = e.message.toString()
                )
            )
        } catch (e: ConnectException) {
            // ConnectException is a subclass of IOException, so this catch must stay above the
            // IOException one or it would never be reached.
            e.printStackTrace()
            // Only a message containing "Failed to connect to" gets the fixed text; otherwise the
            // exception's own message is used, or the fixed text when that is null.
            if (e.message?.contains("Failed to connect to") == true) {
                emit(
                    ResponseState.Error(
                        code = "5",
                        message = "No internet connection"
                    )
                )
            } else {
                emit(
                    ResponseState.Error(
                        code = "5",
                        message = e.message ?: "No internet connection"
                    )
                )
            }

        } catch (e: IOException) {
            e.printStackTrace()
            // A host lookup failure gets the fixed offline text. Other IO errors keep their own
            // message.
            if (e.message?.contains("Unable to resolve host") == true) {
                emit(
                    ResponseState.Error(
                        code = "5",
                        message = "No internet connection"
                    )
                )

            } else {
                emit(
                    ResponseState.Error(
                        code = "5",
                        message = e.message ?: "No internet connection"
                    )
                )

            }
        } catch (e: Exception) {
            // Catches any remaining Exception, so the collector receives an Error state instead of
            // the exception.
            e.printStackTrace()
            emit(
                ResponseState.Error(
                    code = "5",
                    message = e.message ?: "Something went wrong"
                )
            )
        }
    }

}
