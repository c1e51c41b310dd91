/*
 * Loads a paginated order list into a state flow for a list screen and tracks the active filter.
 * The screen type picks which of two use cases is queried. Each page that loads is appended to the
 * accumulated orders, and the adapter list is rebuilt with a trailing load-more row while pages
 * remain. A filter change cancels the running request, resets to page 1 and fetches again.
 * Load-more raises the page before fetching, and an error lowers it back.
 */
package com.dravibex.fiverse.feature_orders.presentation.orders

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravibex.fiverse.feature_home.data.remote.response.OrderResponse
import com.dravibex.fiverse.feature_orders.data.requests.FilterCriteria
import com.dravibex.fiverse.feature_orders.data.requests.OrderFilter
import com.dravibex.fiverse.feature_orders.data.requests.PaginationCriteria
import com.dravibex.fiverse.feature_orders.data.requests.SortingCriteria
import com.dravibex.fiverse.feature_orders.domain.model.FilterModel
import com.dravibex.fiverse.feature_orders.domain.use_case_states.OrderUseCaseStates
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepository
import com.dravibex.fiverse.utils.ResponseState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.ceil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class OrderViewModel @Inject constructor(
    private val orderUseCaseStates: OrderUseCaseStates, private val polygonRepository: PolygonRepository,
) : ViewModel() {
    var isNavigateToOrderDetails = false

    private val _orderState = MutableStateFlow(
        OrderUIState(
            isLoading = false,
            orderList = emptyList(),
            currentAdapterList = emptyList(),
            unSyncPolygonData = null,
            message = "",
            code = "",
            currentPage = 1,
            hasMoreData = true
        )
    )
    val orderState: StateFlow<OrderUIState> = _orderState.asStateFlow()

    /**
     * Holds the criteria for every request; createFilterRequest reads its current value when a
     * fetch starts.
     */
    private var _filterModel = MutableStateFlow(FilterModel())
    val filterModel: StateFlow<FilterModel> = _filterModel.asStateFlow()

    /**
     * Makes setupInitialFilter apply its arguments only on the first call for this ViewModel
     * instance.
     */
    var isFirstRun = true
    /**
     * "my_order" routes fetches to the self-orders use case, and any other value routes them to
     * the general order list.
     */
    private var screenType = "my_order"
    /**
     * Only onFilterUpdate cancels this job, and each fetch overwrites the reference with its new
     * collection.
     */
    private var ordersJob: Job? = null

    private fun fetchOrders() {
        when (screenType) {
            "my_order" -> getSelfOrderList()
            else -> getOrderList()
        }
    }

    /**
     * Builds the request from the current filter and page, then reduces the Loading, Error and
     * Success emissions into _orderState.
     */
    private fun getSelfOrderList() {
        ordersJob = orderUseCaseStates.getSelfOrdersUseCase(createFilterRequest(filterModel.value)).onEach { result ->
            when (result) {
                is ResponseState.Error -> {
                    val errorMessage = result.message ?: "Something went wrong"
                    _orderState.update {
                        orderState.value.copy(
                            isLoading = false,
                            message = errorMessage,
                            code = result.code.toString()
                        )
                    }
                    // Undoes the page increment made by a load-more so a retry asks for the same
                    // page again; on page 1 decreasePage leaves the page unchanged.
                    decreasePage()
                    updateLoadMoreState(false)
                }

                is ResponseState.Loading -> {
                    _orderState.update { orderState.value.copy(isLoading = true) }
                }

                is ResponseState.Success -> {
                    // The repository's orders are fetched again on every successful page and
                    // stored as unSyncPolygonData.
                    val response = polygonRepository.getAllOrders()
                    // Plain concatenation of the earlier pages and this page with no
                    // deduplication; the !! throws if the response has no records.
                    val uniqueNewOrders =
                        orderState.value.orderList.toMutableList() + result.data?.data?.records!!
                    val recordCount = result.data?.data?.recordsCount
                    val pageSize = 20
                    // For recordsCount 45 the result is ceil(45 / 20.0) = 3 pages, and a null
                    // count gives 0 pages, so hasMoreData is false.
                    val totalPages = ceil((recordCount?.toDouble() ?: 0.0) / pageSize)

                    // With 3 total pages, pages 1 and 2 keep the load-more row, and page 3 gives 3
                    // < 3, which is false, so the row is dropped.
                    val hasMoreData = orderState.value.currentPage < totalPages
                    val adapterItems =
                        uniqueNewOrders.map<OrderResponse, OrderItem> { OrderItem.NormalItem(it) }.toMutableList().apply {
                            if (hasMoreData) add(OrderItem.LoadMoreItem(isLoading = false))
                        }
                    _orderState.update {
                        orderState.value.copy(
                            isLoading = false,
                            orderList = uniqueNewOrders,
                            currentAdapterList = adapterItems,
                            unSyncPolygonData = response,
                            message = "",
                            hasMoreData = hasMoreData
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Same flow as getSelfOrderList but calls getOrdersUseCase, so both branches must change
     * together to stay consistent.
     */
    private fun getOrderList() {
        ordersJob = orderUseCaseStates.getOrdersUseCase(createFilterRequest(filterModel.value)).onEach { result ->
            when (result) {
                is ResponseState.Error -> {
                    val errorMessage = result.message ?: "Something went wrong"
                    _orderState.update {
                        orderState.value.copy(
                            isLoading = false,
                            message = errorMessage,
                            code = result.code.toString()
                        )
                    }
                    decreasePage()
                    updateLoadMoreState(false)
                }

                is ResponseState.Loading -> {
                    _orderState.update { orderState.value.copy(isLoading = true) }
                }

                is ResponseState.Success -> {
                    val response = polygonRepository.getAllOrders()
                    // Append the new page of records to the existing list
                    val uniqueNewOrders =
                        orderState.value.orderList.toMutableList() + result.data?.data?.records!!
                    val recordCount = result.data?.data?.recordsCount
                    val pageSize = 20
                    val totalPages = ceil((recordCount?.toDouble() ?: 0.0) / pageSize)

                    val hasMoreData = orderState.value.currentPage < totalPages
                    val adapterItems =
                        uniqueNewOrders.map<OrderResponse, OrderItem> { OrderItem.NormalItem(it) }.toMutableList().apply {
                            if (hasMoreData) add(OrderItem.LoadMoreItem(isLoading = false))
                        }
                    _orderState.update {
                        orderState.value.copy(
                            isLoading = false,
                            orderList = uniqueNewOrders,
                            currentAdapterList = adapterItems,
                            unSyncPolygonData = response,
                            message = "",
                            hasMoreData = hasMoreData
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The two Trigger*ListApi events call their use case directly without changing screenType or
     * resetting pagination.
     */
    fun onEvent(event: OrderUIEvent) {
        when (event) {
            is OrderUIEvent.TriggerOrderListApi -> getOrderList()
            is OrderUIEvent.TriggerSelfOrderListApi -> getSelfOrderList()
            is OrderUIEvent.TriggerFilterUpdate -> onFilterUpdate(event.filterModel)
            is OrderUIEvent.TriggerLoadMore -> {
                // The row shows its spinner first, and the page must rise before fetchOrders
                // because createPaginationCriteria reads currentPage when the request is built.
                updateLoadMoreState(true)
                increasePage()
                fetchOrders()
            }
        }
    }

    /**
     * Runs inside a coroutine, and after the first call later calls change neither the screen type
     * nor the filter.
     */
    fun setupInitialFilter(newFilterModel: FilterModel, newScreenType: String) =
        viewModelScope.launch {
            if (isFirstRun) {
                screenType = newScreenType
                onFilterUpdate(newFilterModel)
                isFirstRun = false
            }
        }

    /**
     * The filter is stored first because the fetch reads filterModel.value. Cancelling the old job
     * keeps a late page from being appended to the cleared list.
     */
    private fun onFilterUpdate(newFilterModel: FilterModel) {
        _filterModel.update {
            newFilterModel
        }
        ordersJob?.cancel()
        // Logic to reset pagination when filter changes
        resetPagination()
        fetchOrders()
    }

    /**
     * Only the page and the order list are reset; currentAdapterList and hasMoreData keep their
     * old values until the next success replaces them.
     */
    private fun resetPagination() {
        _orderState.update {
            orderState.value.copy(
                currentPage = 1,
                orderList = emptyList() // Clear existing data for new filter
            )
        }
    }

    /**
     * Hiding the spinner waits 500 ms first, and the adapter list is read after that delay, so it
     * reflects any page that arrived in the meantime.
     */
    private fun updateLoadMoreState(isLoading: Boolean) {
        viewModelScope.launch {
            if (!isLoading) {
                delay(500)
            }
            val list = _orderState.value.currentAdapterList.toMutableList()
            val index = list.indexOfLast { it is OrderItem.LoadMoreItem }

            // If no load-more row exists, as after the last page, the state is left untouched.
            if (index != -1) {
                list[index] = OrderItem.LoadMoreItem(isLoading)
                _orderState.update {
                    it.copy(
                        currentAdapterList = list,

                        )
                }
            }
        }
    }


    /**
     * userId is always sent as null, and the other fields map straight from the filter model.
     */
    private fun createFilterCriteria(filterModel: FilterModel): FilterCriteria {
        // The status is sent as statusType, and circle is sent as circleId.
        val divisionCode = filterModel.status
        return FilterCriteria(
            circleId = filterModel.circle,
            createdOnFrom = filterModel.fromDate,
            createdOnTo = filterModel.toDate,
            historyStatus = filterModel.historyStatus,
            userId = null,
            searchKeyword = filterModel.searchKeyword,
            statusType = divisionCode
        )
    }

    private fun createPaginationCriteria(): PaginationCriteria {
        val pageNumber = orderState.value.currentPage
        // This must match the pageSize of 20 used for totalPages, or hasMoreData will be computed
        // against the wrong page count.
        val pageSize = 20
        return PaginationCriteria(
            isPaginationRequired = true, page = pageNumber, limit = pageSize
        )
    }

    /**
     * Sorting is always sent with a null direction, whatever filter is passed.
     */
    private fun createSortingCriteria(filterModel: FilterModel): SortingCriteria {
        return SortingCriteria(
            direction = null
        )
    }

    private fun createFilterRequest(filterModel: FilterModel): OrderFilter {
        return OrderFilter(
            filterCriteria = createFilterCriteria(filterModel),
            paginationCriteria = createPaginationCriteria(),
            sortingCriteria = createSortingCriteria(filterModel)
        )
    }

    /**
     * No upper bound is checked here; hasMoreData only controls whether the load-more row is
     * offered.
     */
    private fun increasePage() {
        val currentState = orderState.value
        Timber.tag("increasePage")
        Timber.d("CurrentList Size ${currentState.orderList.size}")
        val newPage = currentState.currentPage + 1
        _orderState.update {
            currentState.copy(
                currentPage = newPage
            )
        }
    }

    /**
     * The page never drops below 1: from page 1 the new value 0 fails the check, so nothing
     * changes.
     */
    private fun decreasePage() {
        val currentState = orderState.value
        Timber.tag("increasePage")
        Timber.d("CurrentList Size ${currentState.orderList.size}")
        val newPage = currentState.currentPage - 1
        if (newPage < 1) return
        _orderState.update {
            currentState.copy(
                currentPage = newPage
            )
        }
    }
}
