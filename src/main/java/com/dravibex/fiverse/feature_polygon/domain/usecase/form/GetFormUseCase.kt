/*
 * Loads the form for an order by refreshing it from the server, keeping any locally saved copy as
 * a fallback. invoke returns a flow that emits Loading and reads the saved form through
 * getSavedPolygonForm. It then calls the encrypted API through callGetFormApi, inserts or updates
 * the local row, and emits Success with what the local repository holds afterwards. On a
 * non-success status, or on a thrown exception after the local read, it emits Error carrying the
 * saved form. Each API reply is also kept in the public response field.
 */
package com.dravibex.fiverse.feature_polygon.domain.usecase.form

import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_polygon.data.local.enities.FormEntity
import com.dravibex.fiverse.feature_polygon.data.remote.response.FormResponse
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepository
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepositoryRemote
import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.utils.InvalidInputFieldException
import com.dravibex.fiverse.utils.PersistenceManager
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.decryptResponseGson
import com.dravibex.fiverse.utils.encryptRequest
import java.io.IOException
import java.net.ConnectException
import javax.inject.Inject
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class GetFormUseCase @Inject constructor(
    private val remoteRepository: PolygonRepositoryRemote,
    private val polygonRepository: PolygonRepository,
    private val persistenceManager: PersistenceManager
) {

    /**
     * Encrypts the order ID, passes the resulting parameters to the remote getForm call and
     * decrypts the reply into a CommonResponse<FormResponse>; null parameters are sent as empty
     * strings.
     */
    private suspend fun callGetFormApi(orderID: String): CommonResponse<FormResponse> {
        val encryptedRequest = encryptRequest(orderID)
        Timber.tag("LAKSH")
        Timber.d("Get Form:form %s", orderID)
        // The anonymous TypeToken subclass keeps the generic type arguments, so the decrypting
        // call can build the nested response type.
        val type = object : TypeToken<CommonResponse<FormResponse>>() {}
        return remoteRepository.getForm(
            encryptedRequest.param1.orEmpty(),
            encryptedRequest.param2.orEmpty(),
            (encryptedRequest.param3 as EncryptedRequest?)?.param3.orEmpty()
        ).decryptResponseGson(type)
    }

    /**
     * Returns null when nothing is saved for the order; otherwise returns a copy whose operator
     * list is cleared if no operator list is persisted.
     */
    private suspend fun getSavedPolygonForm(orderId: String): FormEntity? {
        val savedForm = polygonRepository.getForm(orderId) ?: return null
        // Without a persisted operator list the saved form carries no operators
        if (persistenceManager.getOperatorList().isEmpty()) {
            return savedForm.copy(operatorList = null)
        }
        return savedForm.copy(operatorList = polygonRepository.getForm(orderId)?.operatorList)
    }

    /**
     * Holds the latest API reply once invoke reaches the call, and is shared by every collection
     * of this instance.
     */
    var response: CommonResponse<FormResponse> = CommonResponse()
    private var formEntity: FormEntity? = null

    operator fun invoke(orderIdForForm: String) = flow<ResponseState<FormEntity?>> {
        // Declared outside the try so the catch blocks can attach the saved form to their errors;
        // it stays null if the failure happens during or before the local read.
        var formEntity: FormEntity? = null
        try {
            Timber.tag("LAKSH")
            Timber.d("Get Form: %s", orderIdForForm)
            emit(ResponseState.Loading())
            formEntity = getSavedPolygonForm(orderIdForForm)
            val response = callGetFormApi(orderIdForForm).also { this@GetFormUseCase.response = it }
            // Only the exact string "Success" counts; any other status, including null, takes the
            // error branch.
            if (response.status == "Success") {
                if (formEntity != null) {
                    // A saved form with a null id is handled like no saved form and inserted;
                    // otherwise the server data overwrites the existing row by carrying its id.
                    if (formEntity?.id == null) {
                        response.data?.toFormEntity(orderIdForForm)?.let { polygonRepository.insertForm(it) }
                    } else {
                        response.data?.toFormEntity(orderIdForForm)?.copy(id = formEntity?.id)?.let {
                            polygonRepository.updateForm(it)
                        }
                    }
                } else {
                    response.data?.toFormEntity(orderIdForForm)?.let { polygonRepository.insertForm(it) }
                }
                // Emits the row read back after the write, so the result reflects local storage;
                // it is null if response.data was null and nothing had been saved.
                emit(ResponseState.Success(polygonRepository.getForm(orderIdForForm)))
            } else {
                Timber.tag("local form data")
                Timber.d("Form null: %s", formEntity)
                emit(
                    ResponseState.Error(
                        message = response.message ?: "Something went wrong",
                        statusCode = response.code.toString(),
                        data = formEntity
                    )
                )
            }

        } catch (e: InvalidInputFieldException) {
            // Input errors carry no saved form as data.
            emit(ResponseState.Error(message = e.message.toString()))
        } catch (e: ConnectException) {
            val errorMessage = e.message ?: "No internet connection"
            // ConnectException extends IOException, so it has to be caught first; messages
            // containing "Failed to connect to" become the generic offline message.
            if (errorMessage.contains("Failed to connect to")) {
                emit(ResponseState.Error(message = "No internet connection", data = formEntity))
            } else {
                emit(ResponseState.Error(message = errorMessage, data = formEntity))
            }
        } catch (e: IOException) {
            val errorMessage = e.message ?: "No internet connection"
            // Host resolution failures map to the same offline message, and other I/O messages
            // pass through unchanged.
            if (errorMessage.contains("Unable to resolve host")) {
                emit(ResponseState.Error(message = "No internet connection", data = formEntity))
            } else {
                emit(ResponseState.Error(message = errorMessage, data = formEntity))
            }
        } catch (e: Exception) {
            // Any other exception ends the flow with an Error instead of reaching the collector.
            emit(ResponseState.Error(message = e.message ?: "Something went wrong", data = formEntity))
        }
    }
}
