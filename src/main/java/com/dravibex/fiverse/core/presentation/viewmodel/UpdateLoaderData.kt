/*
 * Routes a loader state pair to the state flow that belongs to its layer transaction.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.feasibility_module.data.model.TargetGridLoaderData
import kotlinx.coroutines.launch

/**
 * Emits inside viewModelScope and returns the Job, so callers need not suspend. Only TARGET_GRID
 * uses category, and transactions without a branch are ignored.
 */
fun FeasibilityLayerSharedViewModel.updateLoaderData(
    transaction: LayerTransaction, pair: Pair<Boolean?, String?>, category: String = ""
) = viewModelScope.launch { when (transaction) {
    // The general layers loader shares _commonUiState.
    LayerTransaction.LAYERS_LOADER -> _commonUiState.emit(pair)
    LayerTransaction.FTTH_LAYERS, LayerTransaction.FTTH_FEASIBLE -> _isFtthLoading.emit(pair)
    LayerTransaction.FWA_LAYER, LayerTransaction.FWA_FEASIBLE -> _isFwaLoading.emit(pair)
    LayerTransaction.NOT_FEASIBLE -> _isNotFeasibleLoading.emit(pair)
    LayerTransaction.FWA_GRID -> _isFwaGridLoading.emit(pair)
    // data is true only when pair.first is exactly Boolean true.
    LayerTransaction.TARGET_GRID -> _isTargetGridLoading.emit(
        TargetGridLoaderData(
            category = category,
            data = pair.first == true,
            message = pair.second
        )
    )
    else -> Unit
} }
