/*
 * Fetches the GIS layers for a map region as a cold flow of response states. The requester's
 * bounds, zoom, a fixed flag and one query per layer type are encrypted together. The encrypted
 * values are then split back into nineteen strings and passed, with two further encrypted values,
 * to the API service reached through the concrete repository. The encrypted reply is decrypted
 * with Moshi into a common response that wraps the GIS data.
 */
package com.dravibex.fiverse.core.domain.use_cases

import com.squareup.moshi.Types
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.feature_user.data.remote.response.CommonEncryptedDto
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.surveyor.data.remote.response.GisResponse
import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorRepositoryImpl
import com.dravibex.fiverse.surveyor.domain.model.FeasibilityApiRequester
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorRepository
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.decryptResponseMoshi
import com.dravibex.fiverse.utils.encryptRequest
import java.lang.reflect.ParameterizedType
import java.net.ConnectException
import javax.inject.Inject
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class GetGisLayerUseCase @Inject constructor(
    private val repository: SurveyorRepository
) {
    private var gisLayerResponse = CommonResponse<GisResponse>()

    /**
     * Each collection runs the request again and emits Loading first, then one Success or one
     * Error.
     */
    operator fun invoke(feasibilityApiRequester: FeasibilityApiRequester) = flow {
        emit(ResponseState.Loading())
        // This is set just before Success is emitted. An exception thrown by the collector while
        // it handles Success is then rethrown, not turned into a second Error emission.
        var emitting = false
        try {
            // The order here fixes the positions read back below. Zoom is truncated, so 14.7
            // becomes 14. A null queries map or a missing layer gives the text "null" at that
            // position, from toString().
            val gisLayerRequest = encryptRequest(
                arrayListOf(
                    feasibilityApiRequester.minLat,
                    feasibilityApiRequester.minLng,
                    feasibilityApiRequester.maxLat,
                    feasibilityApiRequester.maxLng,
                    feasibilityApiRequester.zoom.toInt(),
                    "true",
                    feasibilityApiRequester.queries?.get(LayerTransaction.GIS_ODF).toString(),
                    feasibilityApiRequester.queries?.get(LayerTransaction.RSU).toString(),
                    feasibilityApiRequester.queries?.get(LayerTransaction.FIBER_PATH).toString(),
                    feasibilityApiRequester.queries?.get(LayerTransaction.IWAN).toString(),
                    feasibilityApiRequester.queries?.get(LayerTransaction.GIS_FAT_BOX).toString(),
                    feasibilityApiRequester.queries?.get(LayerTransaction.POP).toString(),
                    feasibilityApiRequester.queries?.get(LayerTransaction.OH_FIBER).toString(),
                    feasibilityApiRequester.queries?.get(LayerTransaction.UG_FIBER).toString(),
                    feasibilityApiRequester.queries?.get(LayerTransaction.LEAD).toString(),
                    feasibilityApiRequester.queries?.get(LayerTransaction.COMPETITION)
                        .toString(),
                    feasibilityApiRequester.queries?.get(LayerTransaction.FOURG_SITE)
                        .toString(),
                    feasibilityApiRequester.queries?.get(LayerTransaction.FIVEG_SITE).toString(),
                    feasibilityApiRequester.queries?.get(LayerTransaction.DTH).toString()
                )
            )

            // The encrypted values come back as "[v0, v1, ...]"
            val gisLayerRequesterArray =
                gisLayerRequest.param3?.param3.toString()
                    .removeSurrounding("[", "]")
                    .split(',')

            // This cast only succeeds for SurveyorRepositoryImpl. Any failure in the cast, or
            // fewer than nineteen split pieces (for example when param3 is null and splits to just
            // "null"), throws and is reported as an Error by the generic catch. Null param1 or
            // param2 values are sent as empty strings.
            val response = (repository as SurveyorRepositoryImpl).surveyorApiService.getAllData(
                gisLayerRequest.param1 ?: "",
                gisLayerRequest.param2 ?: "",
                gisLayerRequesterArray[0].trim(),
                gisLayerRequesterArray[1].trim(),
                gisLayerRequesterArray[2].trim(),
                gisLayerRequesterArray[3].trim(),
                gisLayerRequesterArray[4].trim(),
                gisLayerRequesterArray[5].trim(),
                gisLayerRequesterArray[6].trim(),
                gisLayerRequesterArray[7].trim(),
                gisLayerRequesterArray[8].trim(),
                gisLayerRequesterArray[9].trim(),
                gisLayerRequesterArray[10].trim(),
                gisLayerRequesterArray[11].trim(),
                gisLayerRequesterArray[12].trim(),
                gisLayerRequesterArray[13].trim(),
                gisLayerRequesterArray[14].trim(),
                gisLayerRequesterArray[15].trim(),
                gisLayerRequesterArray[16].trim(),
                gisLayerRequesterArray[17].trim(),
                gisLayerRequesterArray[18].trim()
            )
            // Moshi needs the full generic type at runtime because CommonResponse<GisResponse>
            // loses its type argument through erasure.
            val type: ParameterizedType = Types.newParameterizedType(
                CommonResponse::class.java,
                GisResponse::class.java
            )
            // A null reply is decrypted from an empty CommonEncryptedDto rather than skipped.
            val gisLayerResponse = decryptResponseMoshi<CommonResponse<GisResponse>>(response ?: CommonEncryptedDto(), type)
            emitting = true
            emit(ResponseState.Success(gisLayerResponse))
        } catch (e: ConnectException) {
            // ConnectException is caught before the general Exception, so connection failures get
            // their own message mapping.
            if (emitting) throw e
            // A "Failed to connect to" failure is shown as the fixed offline text. Any other
            // connect failure shows its own message, or the offline text if it has none.
            if (!e.message.isNullOrBlank() && e.message?.contains("Failed to connect to") == true) {
                emit(ResponseState.Error(message = "No internet connection"))
            } else {
                emit(
                    ResponseState.Error(
                        message = e.message ?: "No internet connection"
                    )
                )
            }
        } catch (e: Exception) {
            // Cast, index, decryption and other API errors arrive here and become a single Error
            // emission.
            if (emitting) throw e
            Timber.e(e, "Response: exception.toString()")
            // A DNS failure ("Unable to resolve host") is reported as having no internet
            // connection.
            if (!e.message.isNullOrBlank() && e.message?.contains("Unable to resolve host") == true) {
                emit(ResponseState.Error(message = "No internet connection"))
            } else {
                emit(ResponseState.Error(message = e.message ?: "No internet connection"))
            }
        }
    }
}
