package com.dravibex.fiverse.core.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.dravibex.fiverse.core.data.remote.response.FeasibilityResponse
import com.dravibex.fiverse.core.enums.LayerTransaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Handles a feasibility API response for the layer selected by [kind] and releases
 * that layer's in-progress bounds.
 */
class FeasibilityResultHandler(
    private val viewModel: FeasibilityLayerSharedViewModel,
    private val kind: Int        // 0=FTTH, 1=FWA, 2=FWA_GRID, any other=NOT_FEASIBLE
) : ((FeasibilityResponse?) -> Unit) {

    override fun invoke(response: FeasibilityResponse?) {
        val vm = viewModel
        when (kind) {
            0 -> {
                if (response != null) {
                    val job = vm.viewModelScope.async(Dispatchers.IO) {
                        ftthFeasibleJob(response, vm)
                    }
                    vm.viewModelScope.launch(Dispatchers.IO) {
                        ftthFeasibleCollector(job, vm)
                    }
                } else {
                    vm.updateLoaderData(LayerTransaction.FTTH_FEASIBLE, Pair(false, null))
                    vm.scaledFtthMapBounds = null
                }
                vm.inProgressFtthApiCallingBounds.remove(vm.scaledFtthMapBounds)
            }
            1 -> {
                if (response != null) {
                    val job = vm.viewModelScope.async(Dispatchers.IO) {
                        fwaFeasibleJob(response, vm)
                    }
                    vm.viewModelScope.launch(Dispatchers.IO) {
                        fwaFeasibleCollector(job, vm)
                    }
                } else {
                    vm.updateLoaderData(LayerTransaction.FWA_FEASIBLE, Pair(false, null))
                    vm.scaleFwaMapBounds = null
                }
                vm.inProgressFwaApiCallingBounds.remove(vm.scaleFwaMapBounds)
            }
            2 -> {
                if (response != null) {
                    val job = vm.viewModelScope.async(Dispatchers.IO) {
                        fwaGridJob(response, vm)
                    }
                    vm.viewModelScope.launch(Dispatchers.IO) {
                        fwaGridCollector(job, vm)
                    }
                } else {
                    vm.updateLoaderData(LayerTransaction.FWA_GRID, Pair(false, null))
                    vm.scaledFwaGridMapBounds = null
                }
                vm.inProgressFwaGridApiCallingBounds.remove(vm.scaledFwaGridMapBounds)
            }
            else -> {
                if (response != null) {
                    val job = vm.viewModelScope.async(Dispatchers.IO) {
                        notFeasibleJob(response, vm)
                    }
                    vm.viewModelScope.launch(Dispatchers.IO) {
                        notFeasibleCollector(job, vm)
                    }
                } else {
                    vm.updateLoaderData(LayerTransaction.NOT_FEASIBLE, Pair(false, null))
                    vm.scaledNotMapBounds = null
                }
                vm.inProgressNotFeasibleApiCallingBounds.remove(vm.scaledNotMapBounds)
            }
        }
    }
}
