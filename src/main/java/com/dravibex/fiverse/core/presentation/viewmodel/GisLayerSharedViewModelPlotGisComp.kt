/*
 * Builds one marker for each GisLead, titled with its circle, MSISDN and operator name, and
 * publishes the whole list as a layer state tagged COMPETITION. An empty list still emits a state
 * with no markers.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import timber.log.Timber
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

fun GisLayerSharedViewModel.plotGisComp(item: MapLayerItem, data: List<GisLead>) {
    viewModelScope.launch {
        val markers = ArrayList<MarkerOptions>()
        // A null filterId is looked up as an empty string; the result serves as the drawable icon
        // for every marker.
        val color = Utility.getColor(item.filterId.orEmpty())

        data.forEach {
            val circle = if(it.circle.isNullOrEmpty()) "" else "Circle: ${it.circle}"
            val msisdn = if(it.msisdn.isNullOrEmpty()) "" else "Msisdn: ${it.msisdn}"
            val operatorName = if(it.isp_name.isNullOrEmpty()) "" else "Operator name: ${it.isp_name}"

            // Empty fields keep their slot, so circle X with no MSISDN and operator Y gives "Comp
            // Information, Circle: X, , Operator name: Y".
            val info = "Comp Information, $circle, $msisdn, $operatorName"
            val mark = MarkerOptions().apply {
                position(LatLng(it.lat,it.long))
                icon(BitmapDescriptorFactory.fromResource(color))
                title(info)
            }
            markers.add(mark)
        }
        // The tag applies only to the next Timber call, so these two lines must stay in this
        // order.
        Timber.tag("plotGisComp")
        Timber.e("")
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
