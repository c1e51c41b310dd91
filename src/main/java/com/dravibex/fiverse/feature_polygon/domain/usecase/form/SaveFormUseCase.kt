/*
 * Validates a polygon form, stores it in the local repository and then posts it to the remote
 * order endpoint, reporting progress as a flow of ResponseState values. The steps run in a fixed
 * order: validation, then the local insert or update, then the network call. A form that fails
 * validation is never stored. A network failure after the local save still leaves the form on the
 * device, and the flow emits a second error saying so.
 */
package com.dravibex.fiverse.feature_polygon.domain.usecase.form

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_polygon.data.local.enities.FormEntity
import com.dravibex.fiverse.feature_polygon.data.remote.request.OrderRequest
import com.dravibex.fiverse.feature_polygon.data.remote.response.CreateOrderResponse
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepository
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepositoryRemote
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.utils.InvalidInputFieldException
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.decryptResponseGson
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.ConnectException
import timber.log.Timber

class SaveFormUseCase(
    private val polygonRepository: PolygonRepository,
    private val polygonRepositoryRemote: PolygonRepositoryRemote
) {

    /**
     * Holds the most recent server response. It is replaced on every run of the flow, so it is
     * shared by all collectors of this use case.
     */
    var commonResponse = CommonResponse<CreateOrderResponse>()

    /**
     * The flow is cold, so nothing is validated, saved or sent until it is collected. Each
     * collection repeats all three steps.
     */
    operator fun invoke(formEntity: FormEntity, localityName: String, orderId: String) = flow<ResponseState<String>> {
        // Set only once the local save returns. The generic catch uses it to decide whether to
        // report that the form was saved on the device.
        var savedLocally = false
        try {
            validate(formEntity)
            saveForm(formEntity)
            savedLocally = true
            commonResponse = postSaveFormApi(formEntity, localityName, orderId)
            commonResponse.let { response ->
                if (response.status == "Success") {
                    emit(ResponseState.Success(data = "Polygon Form Saved Successfully"))
                } else {
                    emit(
                        ResponseState.Error(
                            message = response.message ?: "Something went wrong",
                            code = response.code.toString(),
                        )
                    )
                    return@flow
                }
            }
        } catch (e: InvalidInputFieldException) {
            emit(ResponseState.Error(message = e.message ?: "Something went wrong"))
        } catch (e: ConnectException) {
            if (e.message?.contains("Failed to connect to") == true) {
                emit(ResponseState.Error(message = "No internet connection"))
            } else {
                emit(ResponseState.Error(message = e.message ?: "No internet connection"))
            }
            // This branch emits two errors in sequence: the network reason first, then the note
            // that the form is kept locally.
            emit(ResponseState.Error(message = "Form saved in device."))
        } catch (e: IOException) {
            if (e.message?.contains("Unable to resolve host") == true) {
                emit(ResponseState.Error(message = "No internet connection"))
            } else {
                emit(ResponseState.Error(message = e.message ?: "No internet connection"))
            }
            emit(ResponseState.Error(message = "Form saved in device."))
        } catch (e: Exception) {
            emit(ResponseState.Error(message = "Something went wrong"))
            if (savedLocally) {
                emit(ResponseState.Error(message = "Form saved in device."))
            }
        }
    }

    // Inserts a new form, or updates it when it already has an id
    private suspend fun saveForm(formEntity: FormEntity) {
        if (formEntity.id == null) {
            // Timber.tag applies only to the next log call, so each branch sets the tag again
            // right before logging.
            Timber.tag("FORM_LOG")
            Timber.d("Save Form: %s", formEntity)
            polygonRepository.insertForm(form = formEntity)
        } else {
            Timber.tag("FORM_LOG")
            Timber.d("Update Form: %s", formEntity)
            polygonRepository.updateForm(form = formEntity)
        }
    }


    /**
     * Only values that are present but empty are rejected. A null count is allowed. For example,
     * houseHoldCount = "" throws, but houseHoldCount = null passes. Fields are checked in order,
     * and the first failure ends validation.
     */
    @Throws(InvalidInputFieldException::class)
    private fun validate(formEntity: FormEntity) {
        formEntity.houseHoldCount?.let {
            if (it.isEmpty()) {
                throw InvalidInputFieldException("Household count must not be empty!")
            }
        }
        formEntity.homePassCount?.let {
            if (it.isEmpty()) {
                throw InvalidInputFieldException("Home Pass count must not be empty!")
            }
        }
        formEntity.mobilityUserCount?.let {
            if (it.isEmpty()) {
                throw InvalidInputFieldException("Mobility user count must not be empty!")
            }
        }
        formEntity.b2bUserCount?.let {
            if (it.isEmpty()) {
                throw InvalidInputFieldException("B2B user count must not be empty!")
            }
        }
        formEntity.voWifiUserCount?.let {
            if (it.isEmpty()) {
                throw InvalidInputFieldException("VoWifi user count must not be empty!")
            }
        }
        formEntity.leadsCount?.let {
            if (it.isEmpty()) {
                throw InvalidInputFieldException("Leads count must not be empty!")
            }
        }
        // A null or empty operator list passes. Each operator's name and home-pass count follow
        // the same present-but-empty rule.
        formEntity.operatorList?.let { operatorList ->
            if (operatorList.isNotEmpty()) {
                operatorList.forEach { operatorInfo ->
                    operatorInfo.operatorName?.let { it ->
                        if (it.isEmpty()) {
                            throw InvalidInputFieldException("Operator name must not be empty!")
                        }
                    }
                    operatorInfo.homePassCount?.let { it ->
                        if (it.isEmpty()) {
                            throw InvalidInputFieldException("Operator home pass count must not be empty!")
                        }
                    }
                }
            }
        }
    }

    private suspend fun postSaveFormApi(
        formEntity: FormEntity?,
        localityName: String?,
        orderId: String?
    ): CommonResponse<CreateOrderResponse> {
        val houseHoldCount = formEntity?.houseHoldCount
        val homePassCount = formEntity?.homePassCount
        val mobilityUserCount = formEntity?.mobilityUserCount
        val b2bUserCount = formEntity?.b2bUserCount
        val voWifiUserCount = formEntity?.voWifiUserCount
        val leadsCount = formEntity?.leadsCount
        val operators = formEntity?.operatorList

        // The first eight arguments are positional, so their order must match the parameter order
        // of OrderRequest's constructor.
        val orderRequest = OrderRequest(
            orderId,
            localityName,
            b2bUserCount,
            homePassCount,
            houseHoldCount,
            leadsCount,
            mobilityUserCount,
            voWifiUserCount,
            competitorInfo = operators
        )

        // Convert data model to JSON string
        val jsonString: String = Gson().toJson(orderRequest)
        // Wrap it into request body
        val requestBody = jsonString.toRequestBody(MultipartBody.FORM)
        // The anonymous subclass keeps the full generic type at runtime, which Gson needs to read
        // the nested response type.
        val typeToken = object : TypeToken<CommonResponse<CreateOrderResponse>>() {}
        // The JSON body is sent with the multipart form media type. The result is decoded by
        // decryptResponseGson into the typed response.
        return polygonRepositoryRemote.uploadFiles(
            requestBody,
            null,
            null
        ).decryptResponseGson(typeToken)
    }
}
