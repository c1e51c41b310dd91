/*
 * Groups optional lists of buildings, roads, and FAT, OLT and ODF entries, each of which defaults
 * to null when not given.
 */
package com.dravibex.fiverse.surveyor.data.remote.response

data class VisionResponse(
    val boqBuildingData: List<Building>? = null,
    val roadData: List<Road>? = null,
    val boqFatData: List<FatNew>? = null,
    val boqOltData: List<OltNew>? = null,
    val boqOdfData:List<OdfNew>? = null
)
