/*
 * Requests feasibility data for one map entry and pairs the entry's key with the first result.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import kotlinx.coroutines.flow.first
import com.google.android.gms.maps.model.LatLngBounds
import com.dravibex.fiverse.core.data.remote.response.FeasibilityResponse
import com.dravibex.fiverse.core.enums.LayerTransaction

internal suspend fun FeasibilityLayerSharedViewModel.fetchFeasibilityResult(
    entry: Map.Entry<*, *>,
    targetGridBound: LatLngBounds,
    currentVirtualBounds: LatLngBounds,
    category: String,


    ): Pair<Any?, Triple<Boolean, String?, FeasibilityResponse?>> {
    val key = entry.key
    // Unchecked cast: wrong key or value types go unnoticed until the map is read.
    @Suppress("UNCHECKED_CAST")
    val filteredEntry = linkedMapOf(key to entry.value) as Map<LayerTransaction, String>

    // first() suspends for one emission, then cancels the flow; an empty flow throws
    // NoSuchElementException.
    return key to requestNetworkFeasibilityData(
        targetGridBound,
        currentVirtualBounds,
        filteredEntry,
        category
    ).first() as Triple<Boolean, String?, FeasibilityResponse?>

}
