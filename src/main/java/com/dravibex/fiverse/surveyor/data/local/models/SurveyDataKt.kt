package com.dravibex.fiverse.surveyor.data.local.models

import com.dravibex.fiverse.surveyor.data.local.entities.FatFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.LaneSurveyFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.OdfFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.PoleFormEntity

/**
 * Ids of the unsynced entities, as strings, to match against the ids in map object tags.
 */
fun List<FatFormEntity>.getFatIds(): List<String> = mapNotNull { it.fatID }

fun List<PoleFormEntity>.getPoleIds(): List<String> = mapNotNull { it.poleID }

fun List<OdfFormEntity>.getOdfIds(): List<String> = mapNotNull { it.odfID }

fun List<LaneSurveyFormEntity>.getLaneIds(): List<String> = map { it.laneID.toString() }

/**
 * Road ids of the user-driven (layer 201) or missing (layer 301) roads; empty for any other layer.
 */
fun Roads.getRoadIdsByLayer(layerId: Long): List<String> = when (layerId) {
    201L -> userDriven.orEmpty().mapNotNull { it.roadData.road_id?.toString() }
    301L -> missing.orEmpty().map { it.roadID.toString() }
    else -> emptyList()
}
