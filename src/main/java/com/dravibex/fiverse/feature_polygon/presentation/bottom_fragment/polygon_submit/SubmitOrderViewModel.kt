/*
 * Turns the order sheet's button events into order status updates or device-only saves, and
 * reports each outcome to the UI as a stream of state objects. onEvent is the single entry point:
 * it either picks a status code and calls updateOrderStatus, or passes the order's details to
 * saveOrderToUnSyncList. Both methods collect a use-case flow of Loading, Error and Success values
 * in viewModelScope and map each value into a UI state on their own shared flow. A successful
 * remote update also removes any unsynced local copy of the same order before its state is
 * emitted.
 */
package com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_submit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravibex.fiverse.feature_polygon.data.local.PolygonDao_Impl
import com.dravibex.fiverse.feature_polygon.data.local.enities.UnSyncOrderEntity
import com.dravibex.fiverse.feature_polygon.data.remote.request.UpdateOrderRequest
import com.dravibex.fiverse.feature_polygon.data.repositoryimpl.PolygonRepositoryImpl
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepository
import com.dravibex.fiverse.feature_polygon.domain.usecase_states.PolygonUseCaseState
import com.dravibex.fiverse.utils.ResponseState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class SubmitOrderViewModel @Inject constructor(
    private val polygonUseCaseState: PolygonUseCaseState,
    private val polygonRepository: PolygonRepository,
): ViewModel() {

    /**
     * This flow is created with no replay and no buffer, so a state emitted while nothing collects
     * is dropped, and a new collector sees only later states.
     */
    private val _updateOrderStatusState = MutableSharedFlow<SubmitOrderUIState>()
    val updateOrderStatusState = _updateOrderStatusState.asSharedFlow()

    val _orderStatusSuccess = MutableSharedFlow<Any>()
    val orderStatusSuccess = _orderStatusSuccess.asSharedFlow()

    /**
     * Carries the results of device-only saves, kept apart from remote status results so the UI
     * can react to each separately.
     */
    private val _saveLocalState = MutableSharedFlow<SaveUnsyncOrderToLocalUIState>()
    val saveLocalState = _saveLocalState.asSharedFlow()




    /**
     * The draft and submit events each choose one of two status codes from isFromReSubmit, so the
     * same button sends a different code when resubmitting. The delete event needs its own
     * coroutine because the deletion suspends.
     */
    fun onEvent(event: SubmitOrderEvents) {
        when(event) {
            is SubmitOrderEvents.ClickOnSaveAsDraftButton -> {
                if (event.isFromReSubmit) {
                    updateOrderStatus(event.orderId, "ORDUPD")
                } else {
                    updateOrderStatus(event.orderId, "ORDSAD")
                }
            }
            is SubmitOrderEvents.ClickOnSaveLocal -> {
                saveOrderToUnSyncList(
                    event.orderId,
                    event.localityName,
                    event.statusName,
                    event.statusCode
                )
            }

            is SubmitOrderEvents.ClickOnSubmitButton -> {
                if (event.isFromReSubmit) {
                    updateOrderStatus(event.orderId, "ORDRSB")
                } else {
                    updateOrderStatus(event.orderId, "ORDSUB")
                }
            }
            is SubmitOrderEvents.DeleteUnSyncOrderEvent -> {
                viewModelScope.launch {
                    deleteUnSyncOrder(event.orderId)
                }
            }
        }

    }

    private fun updateOrderRequest(orderId: String, statusCode: String) = UpdateOrderRequest(
        orderId = orderId,
        statusCode = statusCode
    )
    /**
     * Each call launches its own collection in viewModelScope, which lasts until the use-case flow
     * ends or the ViewModel is cleared. statusCode is captured so that every emitted state reports
     * which code was sent.
     */
    private fun updateOrderStatus(orderId: String, statusCode: String) {
        polygonUseCaseState.updateOrderStatusUseCase(
            updateOrderRequest(orderId = orderId, statusCode = statusCode)
        ).onEach {
            when(it) {
                is ResponseState.Error -> {
                    // A null message falls back to a generic text and a null code to an empty
                    // string, so the UI gets no nulls for either field. isResubmit is true for
                    // either of the two submit codes.
                    _updateOrderStatusState.emit(
                        SubmitOrderUIState(
                            error = it.message ?: "Something went wrong",
                            code = it.code ?: "",
                            currentStatusCode = statusCode,
                            isResubmit = statusCode == "ORDSUB" || statusCode == "ORDRSB",
                            isLoading = false
                        )
                    )
                }
                is ResponseState.Loading -> {
                    // Only the loading flag and the status fields are set here, so the error and
                    // success fields keep their constructor defaults.
                    _updateOrderStatusState.emit(
                        SubmitOrderUIState(
                            isResubmit = statusCode == "ORDSUB",
                            isLoading = true,
                            currentStatusCode = statusCode
                        )
                    )
                }
                is ResponseState.Success -> {
                    // The order is synced now, so any locally saved copy is dropped first
                    deleteUnSyncOrder(orderId)
                    // The response body's fields are optional: a missing body gives a null success
                    // and statusType and an empty orderStatusCode.
                    _updateOrderStatusState.emit(
                        SubmitOrderUIState(
                            success = it.data?.message,
                            statusType = it.data?.data?.statusType,
                            currentStatusCode = statusCode,
                            orderStatusCode = it.data?.data?.statusCode ?: "",
                            isResubmit = statusCode == "ORDSUB",
                            isLoading = false
                        )
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * updatedDate is the current wall-clock time in milliseconds, written as a decimal string.
     */
    private fun createUnSyncEntity(
        orderId: String,
        localityName: String,
        statusName: String,
        statusCode: String,
    ): UnSyncOrderEntity{
        return UnSyncOrderEntity(
            orderId = orderId,
            localityName = localityName,
            statusName = statusName,
            updatedDate = System.currentTimeMillis().toString(),
            statusCode = statusCode
        )
    }

    /**
     * Looks the order up in the unsynced table first and deletes only when a row exists, so an id
     * with no local copy does nothing. It reaches the DAO through the concrete repository and DAO
     * classes.
     */
    private suspend fun deleteUnSyncOrder(orderId: String) {
        (((polygonRepository as PolygonRepositoryImpl).polygonDao as PolygonDao_Impl).getUnSyncOrderById(orderId)
            ?.let { ((polygonRepository as PolygonRepositoryImpl).polygonDao as PolygonDao_Impl).deleteUnSyncOrder(orderId)})
    }

    private fun saveOrderToUnSyncList(
        orderId: String,
        localityName: String,
        statusName: String,
        statusCode: String,
    ) {
        // The entity is built when this call is made, so its timestamp marks the tap rather than
        // the moment the write completes.
        polygonUseCaseState.saveUnSyncPolygonUseCase(
            unSyncOrderEntity = createUnSyncEntity(
                orderId = orderId,
                localityName = localityName,
                statusName = statusName,
                statusCode = statusCode
            )
        ).onEach {
            when(it) {
                is ResponseState.Error -> {
                    _saveLocalState.emit(
                        SaveUnsyncOrderToLocalUIState(
                            error = it.message ?: "Something went wrong",
                            code = it.code ?: "",
                            isLoading = false
                        )
                    )
                }
                is ResponseState.Loading -> {
                    _saveLocalState.emit(
                        SaveUnsyncOrderToLocalUIState(isLoading = true)
                    )
                }
                is ResponseState.Success -> {
                    // Success carries a fixed confirmation text rather than anything taken from
                    // the result data.
                    _saveLocalState.emit(
                        SaveUnsyncOrderToLocalUIState(
                            localStateResponse = "Successfully Saved to Device.",
                            isLoading = false
                        )
                    )
                }
            }
        }.launchIn(viewModelScope)
    }
}
