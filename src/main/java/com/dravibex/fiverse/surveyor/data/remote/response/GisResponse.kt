/*
 * Gathers a GIS reply into one list per layer, with several layers sharing the Fiber, Network or
 * GisLead types; every property defaults to an empty value.
 */
package com.dravibex.fiverse.surveyor.data.remote.response

import com.google.gson.annotations.SerializedName

data class GisResponse(
    val fat: List<GisFat> = emptyList(),
    val fiber: List<Fiber> = emptyList(),
    @SerializedName("oh_fiber") val ohFiber: List<Fiber> = emptyList(),
    @SerializedName("ug_fiber") val ugFiber: List<Fiber> = emptyList(),
    val fourg_site: List<Network> = emptyList(),
    val fiveg_site: List<Network> = emptyList(),
    val dth: List<GisLead> = emptyList(),
    val iwan: List<Iwan> = emptyList(),
    val odf: List<GisOdf> = emptyList(),
    val pop: Pop = Pop(),
    val rsu: List<Rsu> = emptyList(),
    val lead_users: List<GisLead> = emptyList(),
    val comp_users: List<GisLead> = emptyList(),
    val geometry: List<List<Double>> = emptyList()
)
