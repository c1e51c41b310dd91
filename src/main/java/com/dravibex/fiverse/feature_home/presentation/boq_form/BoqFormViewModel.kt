/*
 * Loads and saves a BOQ form for an order and publishes each step's result as a BoqFormUIState on
 * boqStates. The screen calls onEvent, which sends each event to a private method. That method
 * calls a use case from boqFormUseCaseStates and collects its ResponseState flow in
 * viewModelScope. Each Loading, Error or Success is mapped to a new state object and emitted on
 * the one shared flow that both operations use.
 */
package com.dravibex.fiverse.feature_home.presentation.boq_form

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dravibex.fiverse.feature_home.data.remote.request.BoqFormRequest
import com.dravibex.fiverse.feature_home.data.remote.response.BoqFormDto
import com.dravibex.fiverse.feature_home.domain.use_case_states.BoqFormUseCaseStates
import com.dravibex.fiverse.utils.ResponseState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class BoqFormViewModel @Inject constructor(
    private val boqFormUseCaseStates: BoqFormUseCaseStates,
) : ViewModel() {

    /**
     * With no replay or buffer, emit suspends until current collectors take the value, and a state
     * emitted while nothing collects is dropped rather than kept for a later subscriber.
     */
    private val _boqStates = MutableSharedFlow<BoqFormUIState>()
    val boqStates = _boqStates.asSharedFlow()

    /**
     * Builds the update request, turning the two cost strings into floats; a string that is not a
     * number, such as "abc", becomes 0f, while "12.5" becomes 12.5f.
     */
    private fun createBoqFormRequest(
        orderId: String,
        formList: List<BoqFormDto>,
        totalCost: String,
        costPerHomePass: String,
        isDraft: Boolean,
    ): BoqFormRequest {
        return BoqFormRequest(
            orderId = orderId,
            updateBoqFormRequest = formList,
            totalCost = totalCost.toFloatOrNull() ?: 0f,
            costPerHomePass = costPerHomePass.toFloatOrNull() ?: 0f,
            isDraft = isDraft
        )
    }

    /**
     * Each call starts a new collection in viewModelScope without cancelling earlier ones, so
     * repeated requests can emit their states in interleaved order.
     */
    private fun getBoqForm(orderId: String, orderHistoryId: Int) {
        boqFormUseCaseStates.getBoqFormUseCase(orderHistoryId, orderId = orderId).onEach { response ->
            when (response) {
                is ResponseState.Error -> {
                    // A null message falls back to the generic text so the UI always has something
                    // to show.
                    val error = response.message ?: "Something went wrong"
                    val code = response.code.toString()
                    _boqStates.emit(BoqFormUIState(error = error, code = code))
                }

                is ResponseState.Loading -> {
                    _boqStates.emit(BoqFormUIState(isLoading = true))
                }

                is ResponseState.Success -> {
                    val boqForm = response.data
                    // Each emission is a fresh state, so loading and error fields from earlier
                    // states are cleared; boqForm is null if any level of the response data is
                    // null.
                    _boqStates.emit(BoqFormUIState(boqForm = boqForm?.data?.boqFormDetailModel))
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Follows the same Loading, Error and Success mapping as getBoqForm, but emits a success
     * message instead of form details.
     */
    private fun updateBoqForm(
        orderId: String,
        formList: List<BoqFormDto>,
        totalCost: String,
        costPerHomePass: String,
        isDraft: Boolean,
    ) {
        val request = createBoqFormRequest(
            orderId = orderId,
            formList = formList,
            totalCost = totalCost,
            costPerHomePass = costPerHomePass,
            isDraft = isDraft
        )
        boqFormUseCaseStates.updateBoqFormUseCase(request).onEach { response ->
            when (response) {
                is ResponseState.Error -> {
                    val error = response.message ?: "Something went wrong"
                    val code = response.code.toString()
                    _boqStates.emit(BoqFormUIState(error = error, code = code))
                }

                is ResponseState.Loading -> {
                    _boqStates.emit(BoqFormUIState(isLoading = true))
                }

                is ResponseState.Success -> {
                    // Falls back to "Success" when the response carries no message, so a
                    // successful save is still signalled with text.
                    val success = response.data?.data ?: "Success"
                    _boqStates.emit(BoqFormUIState(success = success))
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Single public entry point; the screen never calls the load or update methods directly.
     */
    fun onEvent(boqFormUIEvent: BoqFormUIEvent) {
        when (boqFormUIEvent) {
            is BoqFormUIEvent.GetBoqForm -> {
                getBoqForm(
                    orderId = boqFormUIEvent.orderIdd,
                    orderHistoryId = boqFormUIEvent.orderHistoryId
                )
            }

            is BoqFormUIEvent.UpdateBoqForm -> {
                updateBoqForm(
                    orderId = boqFormUIEvent.orderId,
                    formList = boqFormUIEvent.formList,
                    totalCost = boqFormUIEvent.totalCost,
                    costPerHomePass = boqFormUIEvent.costPerHomePass,
                    isDraft = boqFormUIEvent.isDraft
                )
            }
        }
    }
}
