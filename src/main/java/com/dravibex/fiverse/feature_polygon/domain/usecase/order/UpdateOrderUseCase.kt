/*
 * Builds an order update and uploads it, reporting progress as a flow of response states. It reads
 * the order's form, the sub-polygons to send and those to delete from the local repository. It
 * packs these into a JSON request part and uploads it with the KML and the optional supporting
 * file through the remote repository. The encrypted reply is decrypted with CreateOrderTypeToken.
 * Only a "Success" status marks the sent sub-polygons as synced and deletes the listed ones
 * locally, and every failure except cancellation ends in an Error state rather than a throw.
 */
package com.dravibex.fiverse.feature_polygon.domain.usecase.order

import com.google.gson.Gson
import com.dravibex.fiverse.feature_polygon.data.local.enities.FormEntity
import com.dravibex.fiverse.feature_polygon.data.local.enities.SubPolygonEntity
import com.dravibex.fiverse.feature_polygon.data.remote.request.OrderRequest
import com.dravibex.fiverse.feature_polygon.data.remote.request.SubPolygonInfo
import com.dravibex.fiverse.feature_polygon.data.remote.response.CreateOrderResponse
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepository
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepositoryRemote
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.utils.InvalidInputFieldException
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.decryptResponseGson
import java.io.IOException
import java.net.ConnectException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

class UpdateOrderUseCase(
    private val polygonRepository: PolygonRepository,
    private val polygonRepositoryRemote: PolygonRepositoryRemote
) {
    /**
     * Emits Loading first, then one Success or Error unless the flow is cancelled. The flow is
     * cold, so each collection repeats the reads and the upload.
     */
    fun updateOrder(
        orderStatus: String,
        localityName: String,
        orderId: String,
        orderKml: MultipartBody.Part,
        supFile: MultipartBody.Part?
    ): Flow<ResponseState<CommonResponse<CreateOrderResponse>>> = flow {
        try {
            emit(ResponseState.Loading())
            // A null form is accepted: every count and the operator list are then sent as null.
            val form: FormEntity? = polygonRepository.getForm(orderId)
            val subPolygonsList: List<SubPolygonEntity> =
                polygonRepository.loadOrders(orderId = orderId)
            // A null list counts as nothing to delete, both in the request and after success.
            val deletePolygonList: List<SubPolygonEntity>? =
                polygonRepository.fetchOrder(orderId = orderId)

            // Only the id, name, remarks and sync flag go to the server. The entity lists
            // themselves are kept for the local updates after success.
            val subPolygonDetails: List<SubPolygonInfo> =
                subPolygonsList.map { subPolygonEntity: SubPolygonEntity ->
                    SubPolygonInfo(
                        id = subPolygonEntity.subPolygonID,
                        name = subPolygonEntity.name,
                        remarks = subPolygonEntity.remarks,
                        isSynced = subPolygonEntity.isSynced
                    )
                }

            val deletePolygonDetails: List<SubPolygonInfo>? =
                deletePolygonList?.map { subPolygonEntity: SubPolygonEntity ->
                    SubPolygonInfo(
                        id = subPolygonEntity.subPolygonID,
                        name = subPolygonEntity.name,
                        remarks = subPolygonEntity.remarks,
                        isSynced = subPolygonEntity.isSynced
                    )
                }

            Timber.tag("UpdateOrderUseCase").d("subPolygonDetails: $subPolygonsList")
            Timber.tag("UpdateOrderUseCase").d("deletePolygonDetails: $deletePolygonDetails")

            // deletedPolygonInfoList falls back to an empty list. Gson skips null fields by
            // default, so this keeps the key in the JSON as an empty array.
            val orderRequest = OrderRequest(
                orderId = orderId,
                locality = localityName,
                b2bCount = form?.b2bUserCount,
                hpCount = form?.homePassCount,
                hhCount = form?.houseHoldCount,
                leadCount = form?.leadsCount,
                mobilityUser = form?.mobilityUserCount,
                voWifiUser = form?.voWifiUserCount,
                operatorList = form?.operatorList,
                subPolygonInfoList = subPolygonDetails,
                deletedPolygonInfoList = deletePolygonDetails ?: emptyList()
            )
            val orderRequestJson: String = Gson().toJson(orderRequest)
            val orderRequestBody: RequestBody =
                orderRequestJson.toRequestBody(MultipartBody.FORM)

            val encryptedResponse = polygonRepositoryRemote.uploadFiles(
                orderRequestBody,
                orderKml,
                supFile
            )

            // The type token keeps the generic argument that erasure would drop, so the data
            // deserializes as CreateOrderResponse.
            val response: CommonResponse<CreateOrderResponse> =
                decryptResponseGson(encryptedResponse, CreateOrderTypeToken())

            // The comparison is exact and case-sensitive, so "success" or "SUCCESS" takes the
            // Error branch.
            if (response.status == "Success") {

                // Local changes happen only after the server accepts the upload. Each subPolygonID
                // must be non-null, otherwise !! throws and the generic catch reports it as an
                // Error.
                subPolygonsList.forEach { subPolygonEntity: SubPolygonEntity ->
                    polygonRepository.updateSyncStatus(
                        orderId = orderId,
                        subPolygonId = subPolygonEntity.subPolygonID!!
                    )
                }

                deletePolygonList?.forEach { subPolygonEntity: SubPolygonEntity ->
                    polygonRepository.deleteOrder(
                        orderId = orderId,
                        subPolygonId = subPolygonEntity.subPolygonID!!
                    )
                }
                emit(ResponseState.Success(response))
            } else {
                // A missing message falls back to a generic text, and the code is passed on as a
                // string.
                emit(
                    ResponseState.Error(
                        message = response.message ?: "Something went wrong",
                        code = response.code.toString()
                    )
                )
            }
        } catch (e: InvalidInputFieldException) {
            emit(
                ResponseState.Error(
                    message = e.message.toString()
                )
            )
            Timber.e(e)

        } catch (e: java.net.ConnectException) {
            // ConnectException is a subclass of IOException, so this catch must stay above the
            // IOException one to be reached. A message containing "Failed to connect to" is
            // replaced by a fixed offline text.
            if (e.message?.contains("Failed to connect to") == true) {
                emit(ResponseState.Error(message = "No internet connection"))
            } else {
                emit(ResponseState.Error(message = e.message ?: "No internet connection"))
            }
        } catch (e: IOException) {
            // An unresolved host is shown as no connection, and any other I/O message is passed
            // through unchanged.
            if (e.message?.contains("Unable to resolve host") == true) {
                emit(ResponseState.Error(message = "No internet connection"))
            } else {
                emit(ResponseState.Error(message = e.message ?: "No internet connection"))
            }
            Timber.e(e)
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the collector stops the flow; the generic Exception
            // catch below would otherwise swallow it.
            throw e
        } catch (e: Exception) {
            // Any other failure, including a null sub-polygon id, ends as an Error carrying the
            // exception's message.
            emit(
                ResponseState.Error(
                    message = e.message ?: "Something went wrong"
                )
            )
            Timber.e(e)
        }
    }
}
