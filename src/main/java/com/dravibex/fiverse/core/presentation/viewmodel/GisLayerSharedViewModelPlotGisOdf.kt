/*
 * Builds ODF markers with one icon chosen by the layer item's filter id. It then emits them on
 * _surveyorGisState as a GisLayerState tagged only with LayerTransaction.GIS_ODF. The work follows
 * the same pattern as the lead and FAT box plotting: markers are built synchronously, and the
 * emission is launched in viewModelScope.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.presentation.states.GisLayerState
import com.dravibex.fiverse.surveyor.data.remote.response.GisOdf
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.utils.utilities.Utility
import kotlinx.coroutines.launch

internal fun GisLayerSharedViewModel.plotGisOdf(
    item: MapLayerItem,
    gisOdf: List<GisOdf>
) {
    val markers = arrayListOf<MarkerOptions>()
    val iconRes = Utility.getDrawableIdByName(item.filterId.orEmpty())
    gisOdf.forEach {
        // The title reads the label field under the text "Circle: " and the fdt field under "Odf
        // Id: ". For example, label "L1" and fdt "X" give "ODF Information, Circle: L1, Odf Id:
        // X". Empty values leave a bare ", ".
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
                "ODF Information, ${
                    if(it.label!=null && it.label.isNotEmpty()) "Circle: ${it.label}" else ""
                }, ${
                    it.fdt.let { fdtId ->
                        if (!fdtId.isNullOrEmpty()) "Odf Id: $fdtId" else ""
                    }
                }"
            )
        )

    }
    // Only odfMarkerOptions is filled, so any other marker list in this state object keeps its
    // default.
    viewModelScope.launch {
        _surveyorGisState.emit(
            GisLayerState(
                transaction = setOf(LayerTransaction.GIS_ODF),
                odfMarkerOptions = markers
            )
        )
    }
}
