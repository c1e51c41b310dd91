/*
 * Builds a channel flow that fetches feasibility layer data for a map area. The flow uses the
 * target-grid use case when the TARGET_GRID filter is set and the generic feasibility use case
 * otherwise. Each response state goes to handleNetworkFeasibilityResponse, which sends its result
 * into this same channel.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import com.google.android.gms.maps.model.LatLngBounds
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.feasibility_module.data.requests.AppliedFilters
import com.dravibex.fiverse.feasibility_module.data.requests.BoundsParams
import com.dravibex.fiverse.feasibility_module.data.requests.MapFilters
import com.dravibex.fiverse.feasibility_module.data.requests.XfeTargetApiRequester
import com.dravibex.fiverse.surveyor.domain.model.FeasibilityApiRequester
import com.dravibex.fiverse.core.data.remote.response.FeasibilityResponse
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.utils.ResponseState
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal fun FeasibilityLayerSharedViewModel.requestNetworkFeasibilityData(
    bounds: LatLngBounds?,
    fallbackBounds: LatLngBounds?,
    layerFilters: Map<LayerTransaction, String>,
    category: String
) = channelFlow<Any?> {
    // Falls back from bounds to fallbackBounds to mapBounds; the zoom always comes from the shared
    // zoomLevel.
    val params = (bounds ?: fallbackBounds ?: mapBounds).let {
        BoundsParams(
            minLng = it.southwest.longitude, minLat = it.southwest.latitude,
            maxLat = it.northeast.latitude, maxLng = it.northeast.longitude, zoom = zoomLevel
        )
    }
    // Only the exact string "true" selects the target-grid path, so a missing entry or any other
    // text falls through to the generic use case.
    val useCase = if (layerFilters[LayerTransaction.TARGET_GRID] == "true") {
        val mapFilters = MapFilters(
            maxLat = params.maxLat, maxLong = params.maxLng, minLat = params.minLat, minLong = params.minLng,
            zoom = params.zoom
        )
        // Each list comes from the first selected filter tab with that name and is empty when
        // there is no such tab. The "Category" tab fills remarks.
        val appliedFilters = AppliedFilters(
            circleName = selectedXfeFilters.firstOrNull { it.tabName == "Circle Name" }?.selectedItems?.toList() ?: emptyList(),
            townName = selectedXfeFilters.firstOrNull { it.tabName == "Town Name" }?.selectedItems?.toList() ?: emptyList(),
            gridId = selectedXfeFilters.firstOrNull { it.tabName == "Grid Id" }?.selectedItems?.toList() ?: emptyList(),
            remarks = selectedXfeFilters.firstOrNull { it.tabName == "Category" }?.selectedItems?.toList() ?: emptyList(),
        )
        feasibilityModuleUseCaseStates.getXfeGridLayerUseCase(
            XfeTargetApiRequester(
                mapFilters = mapFilters,
                tableView = false,
                filterCriteria = appliedFilters,
                category = listOf(category)
            )
        )
    } else {
        // The whole filter map goes out as queries.
        feasibilityModuleUseCaseStates.getFeasibilityLayerUseCase(
            FeasibilityApiRequester(params.minLat, params.minLng, params.maxLat, params.maxLng, params.zoom, queries = layerFilters)
        )
    }
    // Collecting in the producer scope keeps the channel flow open while the use-case flow runs,
    // and cancelling the collector stops it.
    useCase.onEach { response ->
        @Suppress("UNCHECKED_CAST")
        handleNetworkFeasibilityResponse(response as ResponseState<CommonResponse<FeasibilityResponse>>, this)
    }.launchIn(this)
}
