package com.dravibex.fiverse.core.presentation.viewmodel

import I9.p
import com.google.android.gms.maps.model.LatLngBounds
import com.dravibex.fiverse.core.data.remote.response.FeasibilityResponse

internal suspend fun FeasibilityLayerSharedViewModel.fetchFeasibilityResult(
    entry: Map.Entry<*, *>,
    targetGridBound: LatLngBounds,
    currentVirtualBounds: LatLngBounds,
    category: String,


    ): Pair<Any?, Triple<Boolean, String, FeasibilityResponse?>> {
    val key = entry.key
    // The request carries only this entry, as a one-entry map.
    val filteredEntry = linkedMapOf(key to entry.value)

    // Pairing with the key lets callers match each result to its entry.
    return key to requestNetworkFeasibilityData(
        filteredEntry,
        targetGridBound,
        currentVirtualBounds,
        category
    ).p()

}
