/*
 * Builds lead markers with one shared icon and titles that show circle and MSISDN. It then
 * publishes them on _surveyorGisState as a GisLayerState tagged only with LayerTransaction.LEAD.
 * This path emits straight to the state rather than through a helper such as emitGisFatBox.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.presentation.states.GisLayerState
import com.dravibex.fiverse.surveyor.data.remote.response.GisLead
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.utils.utilities.Utility
import kotlinx.coroutines.launch

internal fun GisLayerSharedViewModel.plotGisLead(
    item: MapLayerItem,
    gisLeads: List<GisLead>
) {
    val markers = arrayListOf<MarkerOptions>()
    val iconRes = Utility.getDrawableIdByName(item.filterId.orEmpty())
    gisLeads.forEach {
        // A missing circle leaves an empty slot, so a null circle and msisdn "123" give the title
        // "Lead Information, , Msisdn: 123".
        markers.add(
            MarkerOptions().position(
                LatLng(
                    it.lat,
                    it.long
                )
            ).icon(
                BitmapDescriptorFactory.fromResource(
                    iconRes
                )
            ).title(
                "Lead Information, ${
                    if(it.circle!=null && it.circle.isNotEmpty()) "Circle: ${it.circle}" else ""
                }, ${it.msisdn.let { msisdn ->
                    if (!msisdn.isNullOrEmpty()) "Msisdn: $msisdn" else ""
                }}"
            )
        )
    }
    // The emitted state sets only transaction and gisLeadMarkerOptions, and every other field
    // keeps its GisLayerState default. The emission runs in viewModelScope, after this function
    // has returned.
    viewModelScope.launch {
        _surveyorGisState.emit(
            GisLayerState(
                transaction = setOf(LayerTransaction.LEAD),
                gisLeadMarkerOptions = markers
            )
        )
    }
}
