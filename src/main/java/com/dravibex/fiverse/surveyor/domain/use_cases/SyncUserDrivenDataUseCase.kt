/*
 * Sends the survey forms stored locally but not yet synced to the backend, and reports progress as
 * a flow of ResponseState. invoke loads the unsynced forms for an order and survey type and drops
 * those whose order id resolves to 0. It sends the rest in one call and forwards each response. On
 * a Success response it first marks that same list as synced. Exceptions anywhere upstream become
 * Error states, with a message chosen by exception type. createSyncFlow wraps invoke and pairs
 * each result with a status text.
 */
package com.dravibex.fiverse.surveyor.domain.use_cases

import com.dravibex.fiverse.surveyor.data.local.entities.SurveyorTraversedRoadEntity
import com.dravibex.fiverse.surveyor.data.local.entities.VisionRoad
import timber.log.Timber
import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.surveyor.data.local.entities.CommercialBuildingFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.FatFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.HandholeFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.HousingBuildingFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.LaneSurveyFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.ManholeFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.OdfFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.OtbFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.PoleFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.ResidentialBuildingFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.RoadClosureFromEntity
import com.dravibex.fiverse.surveyor.data.local.entities.StartEndPointEntity
import com.dravibex.fiverse.surveyor.data.local.models.UnSyncedFormData
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorRepository
import com.dravibex.fiverse.utils.ResponseState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import javax.inject.Inject

class SyncUserDrivenDataUseCase @Inject constructor(
    private val localServiceRepository: SurveyorLocalServiceRepository,
    private val repository: SurveyorRepository,
) {

    private companion object {
        /**
         * Reads the order id of a form entity; returns 0 when it is missing or invalid.
         */
        fun extractOrderId(data: Any?): Int {
            // Any exception while reading an entity is logged and turned into 0, so one bad entity
            // only drops itself from the upload instead of failing the whole sync.
            return try {
                // Int ids pass through as they are and nullable ids fall back to 0. String ids are
                // parsed, so "42" gives 42, while "4a" or null gives 0 and a log line.
                // Residential, traversed-road and VisionRoad entities never log.
                when (data) {
                    is ResidentialBuildingFormEntity -> data.orderID
                    is CommercialBuildingFormEntity -> data.orderID ?: 0.also {
                        logInvalidOrderId(data) }
                    is HousingBuildingFormEntity -> data.orderID.toIntOrNull() ?: 0.also {
                        logInvalidOrderId(data) }
                    is FatFormEntity  -> data.orderID?.toIntOrNull() ?: 0.also {
                        logInvalidOrderId(data) }
                    is PoleFormEntity -> data.orderID?.toIntOrNull() ?: 0.also {
                        logInvalidOrderId(data) }
                    is OdfFormEntity -> data.orderID?.toIntOrNull() ?: 0.also {
                        logInvalidOrderId(data) }
                    is LaneSurveyFormEntity -> data.orderID ?: 0.also {
                        logInvalidOrderId(data) }
                    is OtbFormEntity -> data.orderID?.toIntOrNull() ?: 0.also {
                        logInvalidOrderId(data) }
                    is ManholeFormEntity -> data.orderID?.toIntOrNull() ?: 0.also {
                        logInvalidOrderId(data) }
                    is HandholeFormEntity -> data.orderID?.toIntOrNull() ?: 0.also {
                        logInvalidOrderId(data) }
                    is RoadClosureFromEntity -> data.orderID?.toIntOrNull() ?: 0.also {
                        logInvalidOrderId(data) }
                    is StartEndPointEntity  -> data.orderID?.toIntOrNull() ?: 0.also {
                        logInvalidOrderId(data) }
                    is SurveyorTraversedRoadEntity -> data.orderID
                    is VisionRoad -> data.orderId.toIntOrNull() ?: 0
                    else -> 0.also {
                        Timber.d("Unexpected data type: ${data?.javaClass?.name}") }
                }
            } catch (e: Exception) {
                Timber.e(e, "Error occurred while retrieving orderID from data: $data")
                0
            }
        }

        /**
         * Takes Any because every branch above passes a different entity type; the entity's
         * toString is included for diagnosis.
         */
        fun logInvalidOrderId(data: Any) {
            Timber.d("Invalid or missing orderID in ${data::class.java.simpleName}: $data")
        }
    }

    operator fun invoke(
        userId: Int?,
        orderId: Int?,
        orderType: Int
    ): Flow<ResponseState<UnSyncedFormData>> = flow {
        // The anonymous TypeToken subclass keeps the full generic type
        // CommonResponse<UnSyncedFormData> available at runtime, so the response can be parsed
        // into it rather than into a raw type.
        val typeToken = object : TypeToken<CommonResponse<UnSyncedFormData>>() {}
        // The filtered list is reused for updateSyncedForms below, so forms dropped here are
        // neither uploaded nor marked synced and stay pending.
        val unSyncedForms = localServiceRepository.getUnSyncedForms(orderId, orderType)
            .filter { extractOrderId(it) != 0 }

        repository.syncUserDrivenData(userId, unSyncedForms, typeToken).collect { apiResponse ->
            // Forms the backend accepted are marked synced before the result goes out.
            if (apiResponse is ResponseState.Success) localServiceRepository.updateSyncedForms(unSyncedForms)
            // Every state, including Loading and Error, is re-emitted unchanged; only Success
            // triggers the local update.
            emit(apiResponse)
        }
    }.catch { e ->
        when (e) {
            is ConnectException -> {
                // ConnectException and SocketTimeoutException both extend IOException, so these
                // two branches must stay above the IOException branch or their specific messages
                // would never be chosen.
                Timber.d("Network error: No internet connection")
                emit(ResponseState.Error(message = "No internet connection"))
            }

            is SocketTimeoutException -> {
                Timber.d("Network error: Request timed out")
                emit(ResponseState.Error(message = "Request timed out. Try again later."))
            }

            is IOException -> {
                // Catches any other I/O failure; a null message is shown as "Unknown issue".
                Timber.e(e, "General network error")
                emit(ResponseState.Error(message = "Network error: ${e.message ?: "Unknown issue"}"))
            }

            else -> {
                Timber.e(e, "Error syncing orders")
                // After catch emits this single Error, the flow completes; no further upstream
                // values arrive.
                emit(ResponseState.Error(message = e.message ?: "Unknown error occurred"))
            }
        }
    }

    /**
     * The background sync: every unsynced form of the survey type, of one order or of all orders
     * when [orderId] is null, paired with a status message.
     */
    fun createSyncFlow(orderId: Int?, userId: Int, surveyTypeId: Int): Flow<ResponseState<Pair<UnSyncedFormData?, String>>> =
        invoke(userId, orderId, surveyTypeId).map { state ->
            when (state) {
                is ResponseState.Loading -> ResponseState.Loading()
                is ResponseState.Success -> ResponseState.Success(Pair(state.data, "Unsynced forms sent"))
                is ResponseState.Error -> ResponseState.Error(message = state.message ?: "Sync failed", code = state.code)
            }
        }
}
