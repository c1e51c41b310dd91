/*
 * Builds one marker for each GisLead, titled with its circle, CLI name and MSISDN, and publishes
 * the list as a layer state tagged DTH, following the same steps as plotGisComp.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.presentation.states.GisLayerState
import com.dravibex.fiverse.surveyor.data.remote.response.GisLead
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.utils.utilities.Utility
import kotlinx.coroutines.launch
import com.google.android.gms.maps.model.MarkerOptions

fun GisLayerSharedViewModel.plotGisDth(item: MapLayerItem, data: List<GisLead>) {
    viewModelScope.launch {
        val markers = ArrayList<MarkerOptions>()
        // A null filterId is looked up as an empty string; the result is the drawable used as
        // every marker's icon.
        val color = Utility.getColor(item.filterId.orEmpty())
        data.forEach {
            val circle = if(it.circle.isNullOrEmpty()) "" else "Circle: ${it.circle}"
            val cli_name = if(it.cli_name.isNullOrEmpty()) "" else "CLI Name: ${it.cli_name}"
            val msisdn = if(it.msisdn.isNullOrEmpty()) "" else "Msisdn: ${it.msisdn}"

            // Missing fields leave empty slots, so circle X and MSISDN 9 with no CLI name give
            // "DTH Information, Circle: X, , Msisdn: 9".
            val info = "DTH Information, $circle, $cli_name, $msisdn"
            val mark = MarkerOptions().apply {
                position(LatLng(it.lat,it.long))
                icon(BitmapDescriptorFactory.fromResource(color))
                title(info)
            }
            markers.add(mark)
        }
        // Emits even when data is empty, publishing a state with no markers.
        viewModelScope.launch {
            _surveyorGisState.emit(
                GisLayerState(
                    currentTasks = setOf(LayerTransaction.DTH),
                    gisDth = markers
                )
            )
        }
    }
}
