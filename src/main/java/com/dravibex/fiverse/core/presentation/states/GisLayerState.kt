package com.dravibex.fiverse.core.presentation.states

import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse

data class GisLayerState(
    val transaction: Set<LayerTransaction> = emptySet(),
    val fiberLines: List<PolylineOptions> = mutableListOf(),
    val ohFiberLines: List<PolylineOptions> = mutableListOf(),
    val ugFiberLines: List<PolylineOptions> = mutableListOf(),

    val gisOdfMarkerOptions: List<MarkerOptions> = mutableListOf(),
    val rsuMarkerOptions: List<MarkerOptions> = mutableListOf(),
    val gisFatMarkerOptions: List<MarkerOptions> = mutableListOf(),
    val iwanMarkerOptions: List<MarkerOptions> = mutableListOf(),
    val popCwipMarkerOptions: List<MarkerOptions> = mutableListOf(),
    val popFtthRfsPopMarkerOptions: List<MarkerOptions> = mutableListOf(),
    val popMobilityRfsPopMarkerOptions: List<MarkerOptions> = mutableListOf(),
    val popMwMarkerOptions: List<MarkerOptions> = mutableListOf(),
    val gisLeadMarkerOptions: List<MarkerOptions> = mutableListOf(),
    val gisCompMarkerOptions: List<MarkerOptions> = mutableListOf(),
    val gisDthMarkerOptions: List<MarkerOptions> = mutableListOf(),
    val fourGSiteMarkerOptions: List<MarkerOptions> = mutableListOf(),
    val fiveGSiteMarkerOptions: List<MarkerOptions> = mutableListOf(),

    val isSessionTimeOut: CommonResponse<Any> = CommonResponse(),

    )
