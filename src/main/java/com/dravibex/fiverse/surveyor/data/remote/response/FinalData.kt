/*
 * Bundles a nullable user id with nullable lists of five record types.
 */
package com.dravibex.fiverse.surveyor.data.remote.response

data class FinalData(
    val userId: Int?,
    val building: List<Building>?,
    val fat: List<FatNew>?,
    val odf: List<OdfNew>?,
    val olt: List<OltNew>?,
    val road: List<Road>?
)
