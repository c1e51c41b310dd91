/*
 * Turns a list of FAT box records into map marker options that all share one icon chosen by the
 * layer item's filter id, then hands them to emitGisFatBox. The markers are built synchronously on
 * the caller's thread, and only the hand-off runs inside a coroutine in viewModelScope.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import timber.log.Timber
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.dravibex.fiverse.surveyor.data.remote.response.GisFat
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.utils.utilities.Utility
import kotlinx.coroutines.launch

/**
 * Builds one marker per FAT box and passes the list to emitGisFatBox. An empty input still
 * sends an empty list.
 */
internal fun GisLayerSharedViewModel.plotGisFatBox(
    item: MapLayerItem,
    gisFatBoxes: List<GisFat>
) {
    Timber.i("plotGisFatBox:")
    Timber.d(gisFatBoxes.toString())
    val markers = arrayListOf<MarkerOptions>()
    // The icon id is looked up once, before the loop, so every marker uses the same drawable; a
    // null filterId is turned into an empty string first.
    val iconRes = Utility.getDrawableIdByName(item.filterId.orEmpty())
        gisFatBoxes.forEach {
            // Empty fields drop their label but keep the comma separators, so circle "A", a null
            // cityFat and fat "F1" give the title "FAT Information, Circle: A, , Fat ID: F1".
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
                    "FAT Information, ${
                        if(it.circle!=null && it.circle.isNotEmpty()) "Circle: ${it.circle}" else ""
                    }, ${
                        if(it.cityFat!=null && it.cityFat.isNotEmpty()) "City Fat: ${it.cityFat}" else ""
                    }, ${it.fat.takeIf { it1 -> !it1.isNullOrEmpty() }?.let { id -> "Fat ID: $id" } ?: ""}"
                )
            )
        }
    // Because the emission is launched, this function returns before the markers are delivered.
    viewModelScope.launch {
        emitGisFatBox(fatBoxMarkers = markers)
    }
}
