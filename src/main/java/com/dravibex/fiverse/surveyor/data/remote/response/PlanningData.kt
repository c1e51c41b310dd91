/*
 * Bundles a user id with nullable planning lists of buildings, FATs, ODFs, OLTs and roads.
 */
package com.dravibex.fiverse.surveyor.data.remote.response

data class PlanningData(
    val userId: Int?,
    val building: List<Building>?,
    val fat_new: List<FatNew>?,
    val odf_new: List<OdfNew>?,
    val olt_new: List<OltNew>?,
    val road: List<Road>?
)
