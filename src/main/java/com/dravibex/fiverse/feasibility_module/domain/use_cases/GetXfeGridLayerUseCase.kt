/*
 * Fetches target grid cells for the current map view and reports progress as a flow of
 * ResponseState values. invoke rejects low zoom levels and emits Loading. When the requester is
 * not secured, it emits an empty success. Otherwise it encrypts the request, calls the grid
 * endpoint and decrypts the reply into CommonResponse<TargetGridData>. It then turns the raw grid
 * maps into TargetGrid objects through parseTargetGrids and wraps them in a FeasibilityResponse.
 * Every failure becomes an Error with code 5, except coroutine cancellation, which is rethrown.
 */
package com.dravibex.fiverse.feasibility_module.domain.use_cases

import com.squareup.moshi.Types
import com.dravibex.fiverse.core.data.remote.response.FeasibilityResponse
import com.dravibex.fiverse.core.data.remote.response.TargetGrid
import com.dravibex.fiverse.core.data.remote.response.TargetGridData
import com.dravibex.fiverse.feasibility_module.data.repositoryimpl.FeasibilityModuleRepositoryImpl
import com.dravibex.fiverse.feasibility_module.data.requests.XfeTargetApiRequester
import com.dravibex.fiverse.feasibility_module.domain.repository.FeasibilityModuleRepository
import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.decryptResponseMoshi
import com.dravibex.fiverse.utils.encryptRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.net.ConnectException
import java.net.SocketException
import timber.log.Timber

class GetXfeGridLayerUseCase(private val repository: FeasibilityModuleRepository) {

    /**
     * Overwritten on every successful decrypt, so it holds the most recent server reply and is
     * shared by all collections of flows from this instance.
     */
    var response = CommonResponse<TargetGridData>()

    /**
     * Cold flow: nothing runs until it is collected, and each collection repeats the whole check,
     * request and parse sequence.
     */
    operator fun invoke(requester: XfeTargetApiRequester) : Flow<ResponseState<*>> = flow {

        val noNetWork = "No internet connection"

        try {

            // For example, zoom 9.5 emits only this Error, with no Loading before it, and no
            // request is sent.
            if(requester.mapFilters.zoom < 10.0){
                emit(ResponseState.Error<Any>(errorCode = 5,  message = "Zoom level is less than 10"))
                return@flow
            }

            emit(ResponseState.Loading<Any>())

            val isApiSecured = requester.isSecured

            // An unsecured requester never reaches the network; it gets a code 200 success with an
            // empty coordinate list and no grids.
            if(!isApiSecured){
                val feasibility = FeasibilityResponse(
                    coordinates = emptyList(),
                )
                val successResponse = CommonResponse(
                    data = feasibility,
                    message = "Success",
                    status = "Success",
                    code = 200
                )

                emit(ResponseState.Success(successResponse))

                return@flow

            }

            val encryptedRequest = encryptRequest(requester)

            // This cast means the injected repository must be FeasibilityModuleRepositoryImpl; any
            // other type throws here and lands in the generic Exception handler. Null parts of the
            // encrypted request are replaced so the call always receives non-null arguments.
            val responseBody = (repository as FeasibilityModuleRepositoryImpl).apiService.getXfeTargetGrids(encryptedRequest.param1?:"",encryptedRequest.param2?:"",encryptedRequest.param3?: EncryptedRequest(""))

            // Builds the runtime generic type CommonResponse<TargetGridData> so the decryptor can
            // deserialize the parameterized body.
            val type = Types.newParameterizedType(CommonResponse::class.java, TargetGridData::class.java)

            response = decryptResponseMoshi(responseBody, type)

            val targetGrids = parseTargetGrids(response.data?.data)

            // A missing coordinates list becomes empty, while labels and centroidValue are passed
            // through and may be null.
            val feasibility = FeasibilityResponse(
                coordinates = response.data?.coordinates?:emptyList(),
                target_grid = targetGrids,
                labels = response.data?.labels,
                centroidValue = response.data?.centroidValue
            )

            // Server message, status and code are copied unchanged; only the data payload is
            // reshaped.
            val finalResponse = CommonResponse<FeasibilityResponse>(
                data = feasibility,
                message = response.message,
                status = response.status,
                code = response.code
            )

            emit(ResponseState.Success(finalResponse))


        } catch (e: ConnectException) {
            // ConnectException extends SocketException, so it must be caught before it; in the
            // other order this branch would never run.
            Timber.e(e, "ConnectException Response: $e")
            // Failures whose message contains this text get the fixed no-network message; any
            // other failure keeps its own message.
            if (e.message?.contains("Failed to connect to") == true) {
                emit(ResponseState.Error(5, null, noNetWork))
            } else {
                emit(
                    ResponseState.Error<Any>(
                        errorCode = 5,
                        message = e.message ?: noNetWork
                    )
                )
            }
        } catch (e: SocketException) {
            Timber.e("NetworkError SocketException: ${e.message}")
            emit(
                ResponseState.Error<Any>(
                    errorCode = 5,
                    message = e.message ?: noNetWork
                )
            )
        } catch (e: Exception) {
            // Rethrowing keeps flow cancellation working; emitting an Error here would swallow it.
            if (e is CancellationException) throw e
            Timber.e(e, "Exception Response: $e")
            // Handle all other exceptions
            if (e.message?.contains("Unable to resolve host") == true) {
                emit(ResponseState.Error(5, null, noNetWork))
            } else {
                emit(
                    ResponseState.Error<Any>(
                        errorCode = 5,
                        message = e.message ?: noNetWork
                    )
                )
            }
        }
    }


    companion object {
        /**
         * A null list yields no grids. A centroid that is missing or not numeric becomes 0.0; an
         * integer 12 becomes 12.0.
         */
        private fun parseTargetGrids(dataList: List<Map<String, Any>>?): List<TargetGrid> {
            if (dataList == null) return emptyList()
            return dataList.map { data ->
                val lat = (data["grid_centroid_lat"] as? Number)?.toDouble() ?: 0.0
                val long = (data["grid_centroid_long"] as? Number)?.toDouble() ?: 0.0
                val gridId = data["gridId"] as? String

                val polygonData = data["polygon_json"]
                // A polygon value that is not a list, or any exception while copying it, gives a
                // null polygon_json rather than failing the whole grid.
                val polygonJson = if (polygonData != null) {
                    try {
                        // Entries that are not lists and values that are not Double are skipped
                        (polygonData as? List<*>)?.mapNotNullTo(ArrayList<ArrayList<Double>>()) { point ->
                            (point as? List<*>)?.mapNotNullTo(ArrayList<Double>()) { it as? Double }
                        }
                    } catch (_: Exception) {
                        null
                    }
                } else null

                TargetGrid(
                    grid_centroid_lat = lat,
                    grid_centroid_long = long,
                    gridId = gridId,
                    polygon_json = polygonJson
                )
            }
        }
    }
}
