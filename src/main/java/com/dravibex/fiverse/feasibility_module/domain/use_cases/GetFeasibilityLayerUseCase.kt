/*
 * Builds an encrypted map-layer query from a bounding box, a zoom level and the selected layer
 * toggles, sends it through the repository, and exposes the decrypted reply as a Flow of
 * ResponseState. Collecting the flow first emits Loading, then either Success with the
 * Moshi-decoded CommonResponse or an Error. The ten request values are encrypted together by
 * encryptRequest. Its third part is split back into strings and passed to getFeasibilityPaginated
 * as separate parameters, alongside the first two parts. Every failure is reported with error code
 * 5, whether it is a network error or any other exception.
 */
package com.dravibex.fiverse.feasibility_module.domain.use_cases

import com.squareup.moshi.Types
import com.dravibex.fiverse.core.data.remote.response.FeasibilityResponse
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.feasibility_module.domain.repository.FeasibilityModuleRepository
import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonEncryptedDto
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.surveyor.domain.model.FeasibilityApiRequester
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.decryptResponseMoshi
import com.dravibex.fiverse.utils.encryptRequest
import java.net.ConnectException
import java.net.SocketException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class GetFeasibilityLayerUseCase(
    private val repository: FeasibilityModuleRepository
) {

    private val emptyResponse = CommonResponse<FeasibilityResponse>()

        /**
         * The flow is cold, so nothing runs until it is collected, and each collection repeats the
         * whole request.
         */
        operator fun invoke(feasibilityApiRequester: FeasibilityApiRequester): Flow<ResponseState<CommonResponse<FeasibilityResponse>>> = flow {
            try {
                emit(ResponseState.Loading())

                val minLat: Double = feasibilityApiRequester.minLat
                val minLng: Double = feasibilityApiRequester.minLng
                val maxLat: Double = feasibilityApiRequester.maxLat
                val maxLng: Double = feasibilityApiRequester.maxLng
                val zoom = feasibilityApiRequester.zoom.toInt()
                val filterString = "true"
                // The call returns a nullable Boolean, so each toggle becomes "true", "false" or,
                // when queries is null, the string "null".
                val ftth = (feasibilityApiRequester.queries?.keys?.contains(
                    LayerTransaction.FTTH_FEASIBLE
                )).toString()
                val fwa = (feasibilityApiRequester.queries?.keys?.contains(
                    LayerTransaction.FWA_FEASIBLE
                )).toString()
                val notFeasible = (feasibilityApiRequester.queries?.keys?.contains(
                    LayerTransaction.NOT_FEASIBLE
                )).toString()

                val fgRing = (feasibilityApiRequester.queries?.keys?.contains(LayerTransaction.FWA_GRID)).toString()

                // The order here fixes the indexes read below: 0 to 3 are the bounds, 4 is the
                // zoom, 5 is the filter flag, 6 is ftth, 7 is fwa, 8 is notFeasible and 9 is
                // fgRing.
                val paramList = arrayListOf(minLat, minLng, maxLat, maxLng, zoom, filterString, ftth, fwa, notFeasible, fgRing)

                val encryptedRequest = encryptRequest(paramList)
                // The encrypted parameters come back as a bracketed, comma-separated list
                val listFromString: List<String> = (encryptedRequest.param3 as EncryptedRequest?)?.param3.toString().removeSurrounding("[", "]").split(',')

                // Indexes map positionally except that param9 takes element 8 and param11 takes
                // element 6. If the split yields fewer than ten items, the lookup throws, and the
                // generic catch below reports it as code 5.
                val encryptedRes: CommonEncryptedDto<String> = repository.getFeasibilityPaginated(
                    param1 = encryptedRequest.param1 ?: "",
                    param2 = encryptedRequest.param2 ?: "",
                    param3 = listFromString[0].trim(),
                    param4 = listFromString[1].trim(),
                    param5 = listFromString[2].trim(),
                    param6 = listFromString[3].trim(),
                    param7 = listFromString[4].trim(),
                    param8 = listFromString[5].trim(),
                    param9 = listFromString[8].trim(),
                    param10 = listFromString[7].trim(),
                    param11 = listFromString[6].trim(),
                    param12 = listFromString[9].trim()
                )

                // Moshi needs the full generic type at runtime, because
                // CommonResponse<FeasibilityResponse> loses its type argument through erasure.
                val type = Types.newParameterizedType(
                    CommonResponse::class.java,
                    FeasibilityResponse::class.java
                )

                val decryptedResponse =
                    decryptResponseMoshi<CommonResponse<FeasibilityResponse>>(encryptedRes, type)
                emit(ResponseState.Success(decryptedResponse))
            } catch (e: ConnectException) {
                // ConnectException extends SocketException, so it must be caught first or this
                // branch could never run.
                Timber.e(e, "ConnectException Response: $e")

                // "Failed to connect to" messages are replaced with a fixed text, and other
                // messages are passed through as they are.
                if (e.message?.contains("Failed to connect to") == true) {
                    emit(
                        ResponseState.Error(
                            code = 5,
                            errorMessage = "No internet connection"
                        )
                    )
                } else {
                    emit(
                        ResponseState.Error(
                            code = 5,
                            errorMessage = e.message ?: "No internet connection"
                        )
                    )
                }
            } catch (e: SocketException) {
                Timber.e("NetworkError SocketException: ${e.message}")
                emit(
                    ResponseState.Error(
                        code = 5,
                        errorMessage = e.message ?: "No internet connection"
                    )
                )
            } catch (e : Exception) {
                // Catches everything else, including indexing and decryption failures, and also
                // DNS failures surfaced as "Unable to resolve host".
                Timber.e(e, "Exception Response: $e")
                if (e.message?.contains("Unable to resolve host") == true) {
                    emit(
                        ResponseState.Error(
                            code = 5,
                            errorMessage = "No internet connection"
                        )
                    )
                } else {
                    emit(
                        ResponseState.Error(
                            code = 5,
                            errorMessage = e.message ?: "No internet connection"
                        )
                    )
                }
            }
        }

}
