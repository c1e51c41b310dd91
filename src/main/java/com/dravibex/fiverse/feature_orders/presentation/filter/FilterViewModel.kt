/*
 * Loads the status and circle lists for the order filter screen and reports each stage to the UI
 * as separate FilterUIState values. onEvent sends each trigger to a loader. The loader either
 * collects the matching use case flow in viewModelScope or, if its cached list already has items,
 * sends that list again. The two MutableStateFlow fields are private caches: they are filled on
 * success and read to decide whether to fetch, while filterStates is the only public output.
 */
package com.dravibex.fiverse.feature_orders.presentation.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravibex.fiverse.feature_orders.data.responses.CircleListResponse
import com.dravibex.fiverse.feature_orders.data.responses.StatusListResponse
import com.dravibex.fiverse.feature_orders.domain.use_case_states.OrderUseCaseStates
import com.dravibex.fiverse.utils.ResponseState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class FilterViewModel @Inject constructor(
    private val orderUseCaseStates: OrderUseCaseStates
) : ViewModel() {

    /**
     * This flow has no replay and no buffer, so a state emitted while nothing collects
     * filterStates is lost. The screen has to be collecting before it sends a trigger event if it
     * is to see the result.
     */
    private val _filterStates = MutableSharedFlow<FilterUIState>()
    val filterStates = _filterStates.asSharedFlow()

    private val _statusList = MutableStateFlow(listOf<StatusListResponse>())
    private val statusList = _statusList.asStateFlow()

    private val _circleList = MutableStateFlow(listOf<CircleListResponse>())
    private val circleList = _circleList.asStateFlow()

    fun onEvent(event : FilterUIEvent){
        when(event){
            is FilterUIEvent.TriggerStatusList -> {
                getStatusList()
            }
            is FilterUIEvent.TriggerCircleList -> {
                getCircleList()
            }
        }
    }

    // Circles are fetched once; later requests re-emit the cached list.
    private fun getCircleList(){
        // An empty cache means a fetch. A successful response with an empty or null list leaves
        // the cache empty, so the next trigger fetches again.
        if( circleList.value.isEmpty() ){
            orderUseCaseStates
                .getCirclesUseCase()
                .onEach { response ->
                    when (response) {
                        is ResponseState.Error -> {
                            // A null message is replaced by a fixed fallback text, and the code is
                            // sent in its string form.
                            _filterStates.emit(
                                FilterUIState(
                                    message = response.message ?: "Something went wrong",
                                    code = response.code.toString()
                                )
                            )
                        }

                        is ResponseState.Loading -> {
                            _filterStates.emit(FilterUIState(isCircleDataLoading = true))
                        }

                        is ResponseState.Success -> {
                            // The cache gets an empty list when data or its inner list is null,
                            // but the emitted state passes the raw value. So the UI can receive
                            // circlesList = null while the cache holds listOf().
                            _circleList.value = response.data?.data ?: listOf()
                            _filterStates.emit(FilterUIState(circlesList = response.data?.data))
                        }
                    }
                }.launchIn(viewModelScope)
        }else{
            // emit suspends, so sending the cached list needs its own coroutine. It goes through
            // the same flow, so the UI handles a cached list the same way as a fresh one.
            viewModelScope.launch {
                _filterStates.emit(FilterUIState(circlesList = circleList.value))
            }
        }
    }

    // Statuses are fetched once; later requests re-emit the cached list.
    private fun getStatusList(){
        if( statusList.value.isEmpty() ){
            orderUseCaseStates
                .getStatusListUseCase()
                .onEach { response ->
                    when (response) {
                        is ResponseState.Error -> {
                            _filterStates.emit(
                                FilterUIState(
                                    message = response.message ?: "Something went wrong",
                                    code = response.code.toString()
                                )
                            )
                        }

                        is ResponseState.Loading -> {
                            _filterStates.emit(FilterUIState(isStatusDataLoading = true))
                        }

                        is ResponseState.Success -> {
                            // Same rule as the circle branch: null becomes an empty cache, while
                            // the state carries the original list, which may be null.
                            _statusList.value = response.data?.data ?: listOf()
                            _filterStates.emit(FilterUIState(statusList = response.data?.data))
                        }
                    }
                }.launchIn(viewModelScope)
        }else{
            viewModelScope.launch {
                _filterStates.emit(FilterUIState(statusList = statusList.value))
            }
        }
    }

}
