/*
 * Holds the child orders of one parent order for a screen and lets the user flip each one's
 * visibility. Call setupChildOrders first to load the list; each selection then publishes a new
 * list through uiState.
 */
package com.dravibex.fiverse.feature_permission_tracker.presentation.view_child_orders

import androidx.lifecycle.ViewModel
import com.dravibex.fiverse.feature_permission_tracker.presentation.model.ChildOrder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class ViewChildOrdersViewModel @Inject constructor(): ViewModel(){

    private val _uiState: MutableStateFlow<ViewChildOrderState> = MutableStateFlow(
        ViewChildOrderState(emptyList()))
    val uiState: StateFlow<ViewChildOrderState> = _uiState.asStateFlow()

    /**
     * Empty until setupChildOrders runs; it is kept outside uiState.
     */
    var orderId = ""

    fun setupChildOrders(orderId:String, childOrders: List<ChildOrder>){
        this.orderId = orderId
        _uiState.value = _uiState.value.copy(childOrders = childOrders)
    }

    fun onChildOrderSelected(childOrder: ChildOrder){
        val newChildOrders = uiState.value.childOrders.toMutableList().map {

            if (it.id == childOrder.id){
                // The matching entry becomes the passed order with the stored flag inverted, so
                // stored true gives false.
                childOrder.copy(isVisible = !it.isVisible)
            }else{
                it
            }
        }
        // When no id matches, the list is equal to the old one and StateFlow emits nothing.
        _uiState.value = uiState.value.copy(childOrders = newChildOrders)

    }

}
