/*
 * Builds IWAN markers with a shared icon and multi-line titles. It then emits them on
 * _surveyorGisState as a GisLayerState tagged only with LayerTransaction.IWAN. Marker construction
 * is synchronous, and the emission is launched in viewModelScope.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.presentation.states.GisLayerState
import com.dravibex.fiverse.surveyor.data.remote.response.Iwan
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.utils.utilities.Utility
import kotlinx.coroutines.launch

internal fun GisLayerSharedViewModel.plotIwan(
    item: MapLayerItem,
    gisIwan: List<Iwan>
) {
    val markers = arrayListOf<MarkerOptions>()
    val iconRes = Utility.getDrawableIdByName(item.filterId.orEmpty())
        gisIwan.forEach {
     // The title fields are joined with newlines. customerRa and objectId are checked only for
     // null, so an empty value still prints its label, while status and remarks are skipped when
     // null or empty. For example, customerRa "R", a null objectId, status "Active" and empty
     // remarks give "IWAN Information, Customer RA: R\n\nStatus: Active\n".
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
             "IWAN Information, ${
                 it.customerRa.let { customerRa ->
                     if (customerRa == null) "" else "Customer RA: $customerRa"
                 }
             }\n${
                 it.objectId.let { objectId ->
                     if (objectId == null) "" else "Object Id: $objectId"
                 }
             }\n${
                 it.status.let { status ->
                     if (!status.isNullOrEmpty()) "Status: $status" else ""
                 }
             }\n${
                 it.remarks.let { remarks ->
                     if (!remarks.isNullOrEmpty()) "Remarks: $remarks" else ""
                 }
             }"
         )
     )
 }
    // The emitted state sets only transaction and iwanMarkerOptions.
    viewModelScope.launch {
        _surveyorGisState.emit(
            GisLayerState(
                transaction = setOf(LayerTransaction.IWAN),
                iwanMarkerOptions = markers
            )
        )
    }
}
