package com.dravibex.fiverse.core.presentation.viewmodel

import Ba.c_2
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

fun GisLayerSharedViewModel.plotGisComp(item: MapLayerItem, data: List<GisLead>) {
    viewModelScope.launch {
        val markers = ArrayList<n_2>()
        // Computed once, so every marker in this layer shares one color.
        val color = item.filterId.getColorForFilterId(Utility)

        data.forEach {
            // Missing fields become empty strings but keep their separators, e.g. "Comp
            // Information, , Msisdn: 98, ".
            val circle = if(it.circle.isNullOrEmpty()) "" else "Circle: ${it.circle}"
            val msisdn = if(it.msisdn.isNullOrEmpty()) "" else "Msisdn: ${it.msisdn}"
            val operatorName = if(it.isp_name.isNullOrEmpty()) "" else "Operator name: ${it.isp_name}"

            val info = "Comp Information, $circle, $msisdn, $operatorName"
            val mark = n_2().apply {
                w = LatLng(it.lat,it.long)
                z = d_2.q(color)
                x = info
            }
            markers.add(mark)
        }
        c_2.a.l("plotGisComp")
        c_2.a.e("")
        // Emits even when data is empty, giving an empty competition layer.
        viewModelScope.launch {
            _surveyorGisState.emit(
                GisLayerState(
                    currentTasks = setOf(LayerTransaction.COMPETITION),
                    gisComp = markers
                )
            )
        }
    }
}
