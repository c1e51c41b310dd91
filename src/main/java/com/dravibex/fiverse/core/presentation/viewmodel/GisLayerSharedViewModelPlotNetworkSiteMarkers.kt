/*
 * Sends markers built by the caller to either the 4G or the 5G site slot of a GisLayerState,
 * chosen by the item's layer transaction. Because the function suspends, it emits within the
 * caller's coroutine and does not launch its own.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import com.google.android.gms.maps.model.MarkerOptions
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.presentation.states.GisLayerState
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem

internal suspend fun GisLayerSharedViewModel.plotNetworkSiteMarkers(
    item: MapLayerItem,
    markers: ArrayList<MarkerOptions>
) {
    val transaction = item.findLayerTransaction()
    // Any transaction other than FOURG_SITE, including one that is not a site layer, falls through
    // to the 5G branch.
    if (transaction == LayerTransaction.FOURG_SITE) {
        _surveyorGisState.emit(
            GisLayerState(
                transaction = setOf(transaction),
                fourGSiteMarkerOptions = markers
            )
        )
    } else {
        // The state is tagged FIVEG_SITE explicitly rather than with the transaction that was
        // found, so the two can differ.
        _surveyorGisState.emit(
            GisLayerState(
                transaction = setOf(
                    LayerTransaction.FIVEG_SITE
                ),
                fiveGSiteMarkerOptions = markers
            )
        )
    }

}
