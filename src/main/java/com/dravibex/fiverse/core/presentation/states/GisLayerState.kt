package com.dravibex.fiverse.core.presentation.states

import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse

data class GisLayerState(
    val transaction: MutableSet<String>,
    val fiberLines: MutableList<Any> = mutableListOf(),
    val ohFiberLines: MutableList<Any> = mutableListOf(),
    val ugFiberLines: MutableList<Any> = mutableListOf(),

    val gisOdfMarkerOptions: MutableList<Any> = mutableListOf(),
    val rsuMarkerOptions: MutableList<Any> = mutableListOf(),
    val gisFatMarkerOptions: MutableList<Any> = mutableListOf(),
    val iwanMarkerOptions: MutableList<Any> = mutableListOf(),
    val popCwipMarkerOptions: MutableList<Any> = mutableListOf(),
    val popFtthRfsPopMarkerOptions: MutableList<Any> = mutableListOf(),
    val popMobilityRfsPopMarkerOptions: MutableList<Any> = mutableListOf(),
    val popMwMarkerOptions: MutableList<Any> = mutableListOf(),
    val gisLeadMarkerOptions: MutableList<Any> = mutableListOf(),
    val gisCompMarkerOptions: MutableList<Any> = mutableListOf(),
    val gisDthMarkerOptions: MutableList<Any> = mutableListOf(),
    val fourGSiteMarkerOptions: MutableList<Any> = mutableListOf(),
    val fiveGSiteMarkerOptions: MutableList<Any> = mutableListOf(),

    val isSessionTimeOut: CommonResponse<Any> = CommonResponse(),

    )
