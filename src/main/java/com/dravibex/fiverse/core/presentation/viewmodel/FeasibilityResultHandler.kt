/*
 * Turns one feasibility API response into map-layer work for one of four layers chosen by kind,
 * and clears that layer's in-progress request bounds on the shared view model. The instance is
 * itself the callback, so it can be passed wherever a (FeasibilityResponse?) -> Unit is expected.
 * A non-null response is written in an IO async job whose Deferred goes to a second IO coroutine.
 * A null response turns off the layer's loader and resets its scaled bounds.
 */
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
        // Each branch follows the same pattern with its own insert and apply functions, bounds set
        // and scaled-bounds field; kind values other than 0, 1 and 2 all fall to the not-feasible
        // layer.
        when (kind) {
            0 -> {
                if (response != null) {
                    // The insert runs in its own async so the follow-up coroutine gets its
                    // Deferred and can wait for the write before using it; both are children of
                    // viewModelScope, so clearing the view model cancels them.
                    val job = vm.viewModelScope.async(Dispatchers.IO) {
                        vm.insertFtthFeasibleJob(response)
                    }
                    vm.viewModelScope.launch(Dispatchers.IO) {
                        vm.awaitAndPlotFtthFeasible(job)
                    }
                } else {
                    // On a null response the loader for this layer is switched off and the scaled
                    // bounds are dropped, and no background work is started.
                    vm.updateLoaderData(LayerTransaction.FTTH_FEASIBLE, Pair(false, null))
                    vm.inProgressFtthApiCallingBounds.remove(vm.scaledFtthMapBounds)
                    vm.scaledFtthMapBounds = null
                }
                // Runs on both paths; on the success path it removes the bounds as soon as the two
                // coroutines are started, without waiting for them to finish.
                vm.inProgressFtthApiCallingBounds.remove(vm.scaledFtthMapBounds)
            }
            1 -> {
                if (response != null) {
                    val job = vm.viewModelScope.async(Dispatchers.IO) {
                        insertFwaFeasibleDataToDb(vm, response)
                    }
                    vm.viewModelScope.launch(Dispatchers.IO) {
                        applyFwaFeasibleData(job, vm)
                    }
                } else {
                    vm.updateLoaderData(LayerTransaction.FWA_FEASIBLE, Pair(false, null))
                    vm.inProgressFwaApiCallingBounds.remove(vm.scaleFwaMapBounds)
                    vm.scaleFwaMapBounds = null
                }
                vm.inProgressFwaApiCallingBounds.remove(vm.scaleFwaMapBounds)
            }
            2 -> {
                if (response != null) {
                    val job = vm.viewModelScope.async(Dispatchers.IO) {
                        insertFwaGridDataToDb(vm, response)
                    }
                    vm.viewModelScope.launch(Dispatchers.IO) {
                        applyFwaGridData(job, vm)
                    }
                } else {
                    vm.updateLoaderData(LayerTransaction.FWA_GRID, Pair(false, null))
                    vm.inProgressFwaGridApiCallingBounds.remove(vm.scaledFwaGridMapBounds)
                    vm.scaledFwaGridMapBounds = null
                }
                vm.inProgressFwaGridApiCallingBounds.remove(vm.scaledFwaGridMapBounds)
            }
            else -> {
                if (response != null) {
                    val job = vm.viewModelScope.async(Dispatchers.IO) {
                        vm.notFeasibleDataJob(response)
                    }
                    vm.viewModelScope.launch(Dispatchers.IO) {
                        loadNotFeasibleLayer(job, vm)
                    }
                } else {
                    vm.updateLoaderData(LayerTransaction.NOT_FEASIBLE, Pair(false, null))
                    vm.inProgressNotFeasibleApiCallingBounds.remove(vm.scaledNotMapBounds)
                    vm.scaledNotMapBounds = null
                }
                vm.inProgressNotFeasibleApiCallingBounds.remove(vm.scaledNotMapBounds)
            }
        }
    }
}
