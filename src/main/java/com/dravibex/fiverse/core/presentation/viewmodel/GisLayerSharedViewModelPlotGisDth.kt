package com.dravibex.fiverse.core.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.bumptech.glide.d_2
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.presentation.states.GisLayerState
import com.dravibex.fiverse.surveyor.data.remote.response.GisLead
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.utils.utilities.Utility
import kotlinx.coroutines.launch
import x4.n_2

fun GisLayerSharedViewModel.plotGisDth(item: MapLayerItem, data: List<GisLead>) {
    viewModelScope.launch {
        val markers = ArrayList<n_2>()
        // Computed once, so every marker in this layer shares one color.
        val color = item.filterId.getColorForFilterId(Utility)
        data.forEach {
            val circle = if(it.circle.isNullOrEmpty()) "" else "Circle: ${it.circle}"
            val cli_name = if(it.cli_name.isNullOrEmpty()) "" else "CLI Name: ${it.cli_name}"
            val msisdn = if(it.msisdn.isNullOrEmpty()) "" else "Msisdn: ${it.msisdn}"

            // Blank parts keep their commas, e.g. "DTH Information, Circle: X, , ".
            val info = "DTH Information, $circle, $cli_name, $msisdn"
            val mark = n_2().apply {
                w = LatLng(it.lat,it.long)
                z = d_2.q(color)
                x = info
            }
            markers.add(mark)
        }
        // Runs even for empty data, so an empty DTH marker list is emitted.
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
