/*
 * Holds the order details screen's state and runs four remote operations: order history, child
 * orders, view summary and planning approval updates. Each use case flow is collected in
 * viewModelScope, and each ResponseState is mapped to a UI state emitted on a shared flow. The
 * screen starts history, summary and approval through onEvent. Child orders start when orderId is
 * assigned: stored child orders are cleared through the repository, page 1 is fetched, and records
 * for the current orderId are converted into ChildOrderEntity rows and written back. Order history
 * and approval updates share one flow, so each new emission replaces the state collectors last
 * saw.
 */
package com.dravibex.fiverse.feature_home.presentation.order_details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravibex.fiverse.feature_home.data.remote.request.ApprovalStatusRequest
import com.dravibex.fiverse.feature_home.data.remote.request.ChildOrderRequest
import com.dravibex.fiverse.feature_home.data.remote.request.FilterCriteria
import com.dravibex.fiverse.feature_home.data.remote.request.PaginationCriteria
import com.dravibex.fiverse.feature_home.data.remote.response.Records
import com.dravibex.fiverse.feature_home.domain.use_case_states.OrderDetailsUseCaseStates
import com.dravibex.fiverse.feature_permission_tracker.data.local.entities.ChildOrderEntity
import com.dravibex.fiverse.feature_permission_tracker.domain.repository.PermissionTrackerRepository
import com.dravibex.fiverse.utils.ResponseState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import timber.log.Timber
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import javax.inject.Inject

@HiltViewModel
class OrderDetailsViewModel
    @Inject
    constructor(
        private val orderDetailsUseCaseStates: OrderDetailsUseCaseStates,
        private val permissionTrackerRepository: PermissionTrackerRepository,
    ) : ViewModel() {
        // These are process-wide values shared by every instance and reachable without one.
        // Nothing in this class reads or writes them.
        companion object {
            var downloadId: Long = 0L
            val kmlFileDownloadComplete = MutableLiveData(false)
        }

        // The latest state is replayed, so a screen that subscribes late, for example after
        // rotation or returning from the background, still sees the last state.
        private val _orderDetailsState = MutableSharedFlow<OrderDetailsUIState>(replay = 1)
        val orderDetailsState = _orderDetailsState.asSharedFlow()

        // With no replay, emit waits for each active collector to take the value. When no
        // collector is subscribed, the value is dropped, so a screen that subscribes after the
        // fetch finished never sees it.
        private val _childOrderDetailsState = MutableSharedFlow<ChildOrderDetailsState>()
        val childOrderDetailsState = _childOrderDetailsState.asSharedFlow()

        // Same delivery rules as the child order flow: no replay, and values emitted with no
        // collector are lost.
        private val _viewSummaryState = MutableSharedFlow<ViewSummaryUIState>()
        val viewSummaryState = _viewSummaryState.asSharedFlow()

        // saveChildOrdersInDB stamps entities with this property, not with the orderId passed to
        // getChildOrders. Setting it loads the order's child orders, so rows carry this orderId.
        var orderId: String = ""
            set(value) {
                field = value
                // This runs on every assignment, even of an unchanged value, so each one clears
                // stored child orders and fetches again.
                handleChildOrders(value)
            }

        // Each call starts a separate collection in viewModelScope and does not stop earlier ones.
        // The orderId check before saving is what keeps a response for an older id out of the
        // database.
        private fun getChildOrders(orderId: String) {
            orderDetailsUseCaseStates
                .getChildOrderUseCase(
                    prepareChildOrderRequest(orderId),
                ).onEach {
                    when (it) {
                        is ResponseState.Error ->
                            _childOrderDetailsState.emit(
                                ChildOrderDetailsState(
                                    isLoading = false,
                                    message = it.message ?: "Something went wrong",
                                    code = it.code.toString(),
                                ),
                            )

                        is ResponseState.Loading -> _childOrderDetailsState.emit(ChildOrderDetailsState(isLoading = true))
                        is ResponseState.Success -> {
                            // A missing body or inner data gives null here, which is emitted as a
                            // successful state with no response and then logged below.
                            val childOrderResponse = it.data?.data
                            _childOrderDetailsState.emit(
                                ChildOrderDetailsState(
                                    isLoading = false,
                                    childOrderResponse = childOrderResponse,
                                ),
                            )
                            val records: List<Records>? = childOrderResponse?.records
                            if (records != null) {
                                // Example: orderId is set to "A" and then to "B" before A's
                                // response arrives. A's records are still emitted to the screen,
                                // but they are not saved, because this.orderId is now "B".
                                if (orderId == this.orderId) saveChildOrdersInDB(records)
                            } else {
                                // Timber.tag applies only to the next log call on the same thread,
                                // so the tag and log must stay as consecutive calls.
                                Timber.tag("OrderDetailsViewModel")
                                Timber.e("getChildOrders: childOrderResponse is null")
                            }
                        }
                    }
                }.launchIn(viewModelScope)
        }

        // Feeds the same replayed flow as approval updates. An error state carries the message,
        // with a fallback text when it is null, and the code converted to a string.
        private fun getOrderHistory(orderId: String) {
            orderDetailsUseCaseStates
                .getOrderHistoryUseCase(orderId)
                .onEach {
                    when (it) {
                        is ResponseState.Error ->
                            _orderDetailsState.emit(
                                OrderDetailsUIState(
                                    isLoading = false,
                                    message = it.message ?: "Something went wrong",
                                    code = it.code.toString(),
                                ),
                            )

                        is ResponseState.Loading -> _orderDetailsState.emit(OrderDetailsUIState(isLoading = true))
                        is ResponseState.Success -> {
                            // When the body has no data, all three detail fields are emitted as
                            // null while isLoading is false.
                            val response = it.data?.data
                            _orderDetailsState.emit(
                                OrderDetailsUIState(
                                    isLoading = false,
                                    orderHistory = response?.orderHistoryDetails,
                                    actionFlow = response?.orderActionFlow,
                                    roleAndTeamData = response?.roleAndTeamData,
                                ),
                            )
                        }
                    }
                }.launchIn(viewModelScope)
        }

        // The results go only to viewSummaryState. The success state carries the inner data object
        // unchanged, which may be null.
        private fun getViewOrdersSummary(
            orderId: String,
            actionCode: String,
        ) {
            orderDetailsUseCaseStates
                .viewSummaryUseCase(orderId = orderId, actionCode = actionCode)
                .onEach {
                    when (it) {
                        is ResponseState.Error ->
                            _viewSummaryState.emit(
                                ViewSummaryUIState(
                                    isLoading = false,
                                    message = it.message ?: "Something went wrong",
                                    code = it.code.toString(),
                                ),
                            )

                        is ResponseState.Loading -> _viewSummaryState.emit(ViewSummaryUIState(isLoading = true))
                        is ResponseState.Success -> {
                            _viewSummaryState.emit(
                                ViewSummaryUIState(
                                    isLoading = false,
                                    data = it.data?.data,
                                ),
                            )
                        }
                    }
                }.launchIn(viewModelScope)
        }

        // The fetch depends on nukeChildOrders returning true. On false, only a log line is
        // written and no child order state is emitted, so the screen gets no loading or error
        // state.
        private fun handleChildOrders(orderId: String) =
            viewModelScope.launch(Dispatchers.IO) {
                val deleteComplete = permissionTrackerRepository.nukeChildOrders()
                if (deleteComplete) {
                    // This is called from the IO coroutine, but launchIn(viewModelScope) starts
                    // collection in viewModelScope's own context, not on the IO dispatcher.
                    getChildOrders(orderId)
                } else {
                    Timber.tag("OrderDetailsViewModel")
                    Timber.e("handleChildOrders: deleteComplete: $deleteComplete")
                }
            }

        // Only page "1" with limit "50" is requested. Nothing here asks for later pages, so at
        // most one page of records reaches saveChildOrdersInDB.
        private fun prepareChildOrderRequest(orderId: String) =
            ChildOrderRequest(
                filterCriteria =
                    FilterCriteria(
                        orderId = orderId,
                    ),
                paginationCriteria =
                    PaginationCriteria(
                        isPaginationRequired = true,
                        page = "1",
                        limit = "50",
                    ),
            )

        // A success emits only approvalStatusMessage and code, without history fields. Because the
        // flow replays one value, a late collector sees this state rather than the earlier order
        // history.
        private fun updatePlanningApprovalStatus(approvalStatusRequest: ApprovalStatusRequest) {
            orderDetailsUseCaseStates
                .updatePlanningApprovalUseCase(approvalStatusRequest = approvalStatusRequest)
                .onEach {
                    when (it) {
                        is ResponseState.Error ->
                            _orderDetailsState.emit(
                                OrderDetailsUIState(
                                    isLoading = false,
                                    message = it.message ?: "Something went wrong",
                                    code = it.code.toString(),
                                ),
                            )

                        is ResponseState.Loading -> _orderDetailsState.emit(OrderDetailsUIState(isLoading = true))
                        is ResponseState.Success -> {
                            _orderDetailsState.emit(
                                OrderDetailsUIState(
                                    isLoading = false,
                                    approvalStatusMessage = it.data?.message,
                                    code = it.code.toString(),
                                ),
                            )
                        }
                    }
                }.launchIn(viewModelScope)
        }

        // ISO_LOCAL_DATE_TIME accepts a date and time with no offset or zone. The value is read in
        // the device's default zone, so the same string gives different milliseconds on devices
        // set to different zones.
        fun convertDateTimeStringToMillis(dateTime: String): Long {
            // Parse the date-time string to LocalDateTime
            return try {
                val localDateTime = LocalDateTime.parse(dateTime, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                // Convert LocalDateTime to milliseconds since epoch
                localDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            } catch (e: Exception) {
                e.printStackTrace()
                // Any parse failure, including the empty string passed for a null createdDate,
                // yields the current time instead of an error.
                System.currentTimeMillis()
            }
        }

        private fun saveChildOrdersInDB(records: List<Records>) =
            viewModelScope.launch(Dispatchers.IO) {
                val childOrderEntities =
                    records.map {
                        ChildOrderEntity(
                            parentOrderId = orderId,
                            childOrderId = (it.mwoId ?: "").toString(),
                            kmlEndpoint = it.orderKmlFilePath,
                            createdTime = convertDateTimeStringToMillis(it.createdDate ?: ""),
                            lastUpdatedTime = convertDateTimeStringToMillis(it.createdDate ?: ""),
                        )
                    }

                Timber.tag("OrderDetailsViewModel")
                Timber.e("saveChildOrderInDB =>  childOrderEntities: $childOrderEntities")
                // Rows are written one repository call per record, in record order, after
                // handleChildOrders has already called nukeChildOrders.
                childOrderEntities.forEach {
                    permissionTrackerRepository.insertOrUpdateChildOrders(it)
                }
            }

        // HANDLE EVENT CALL
        fun onEvent(event: OrderDetailsUIEvent) {
            // Child orders are not requested through events; they load when orderId is assigned.
            // The approval event's document fields are renamed here into the request's
            // documentFile fields, and remarkCode into remarksCode.
            when (event) {
                is OrderDetailsUIEvent.GetOrderHistory -> getOrderHistory(event.orderId)
                is OrderDetailsUIEvent.UpdatePlanningApprovalStatus ->
                    updatePlanningApprovalStatus(
                        ApprovalStatusRequest(
                            orderId = event.orderId,
                            remarks = event.remarks,
                            reason = event.reason,
                            statusCode = event.statusCode,
                            documentFilePath = event.documentPath,
                            documentFileName = event.documentName,
                            documentFileSize = event.documentSize,
                            documentType = event.documentType,
                            remarksCode = event.remarkCode,
                        ),
                    )

                is OrderDetailsUIEvent.GetViewSummary -> {
                    getViewOrdersSummary(event.orderId, event.actionCode)
                }
            }
        }
    }
