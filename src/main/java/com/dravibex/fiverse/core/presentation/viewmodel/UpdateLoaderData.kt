package com.dravibex.fiverse.core.presentation.viewmodel

import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.feasibility_module.data.model.TargetGridLoaderData

/**
 * Sends loader state to the flow for the transaction. Transactions not listed are dropped.
 */
private suspend fun FeasibilityLayerSharedViewModel.updateLoaderData(
    transaction: LayerTransaction, pair: Pair<Any?, Any?>, category: String
) = when (transaction) {
    LayerTransaction.LAYERS_LOADER -> _commonUiState.emit(pair)
    LayerTransaction.FTTH_LAYERS -> _isFtthLoading.emit(pair)
    LayerTransaction.FWA_LAYER -> _isFwaLoading.emit(pair)
    LayerTransaction.NOT_FEASIBLE -> _isNotFeasibleLoading.emit(pair)
    LayerTransaction.FWA_GRID -> _isFwaGridLoading.emit(pair)
    // data is true only when pair.first is exactly Boolean true. pair.second must be a String or
    // null, or the cast throws.
    LayerTransaction.TARGET_GRID -> _isTargetGridLoading.emit(
        TargetGridLoaderData(
            category = category,
            data = pair.first == true,
            message = pair.second as String?
        )
    )
    else -> Unit
}
