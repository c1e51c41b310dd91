/*
 * Extension helpers that flatten the two building groups of a Buildings value, missing and
 * userDriven, into single lists of forms or of building ids. The ids are used as strings so they
 * compare directly with string ids held elsewhere.
 */
package com.dravibex.fiverse.surveyor.data.local.models

import com.dravibex.fiverse.surveyor.data.local.entities.CommercialBuildingFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.ResidentialBuildingFormEntity

/**
 * The forms of both groups, missing first; null when neither group holds that list.
 */
fun Buildings.getCommercialBuildings(): List<CommercialBuildingFormEntity>? =
    listOfNotNull(missing?.commercial, userDriven?.commercial).takeIf { it.isNotEmpty() }?.flatten()

/**
 * Same rule as getCommercialBuildings, applied to the housing lists: the group order is missing
 * then userDriven, and the result is null only when both lists are null.
 */
fun Buildings.getHousingBuildings(): List<HousingBuilding>? =
    listOfNotNull(missing?.housing, userDriven?.housing).takeIf { it.isNotEmpty() }?.flatten()

fun Buildings.getResidentialBuildings(): List<ResidentialBuildingFormEntity>? =
    listOfNotNull(missing?.residential, userDriven?.residential).takeIf { it.isNotEmpty() }?.flatten()

/**
 * Building ids of every form in the group, as strings.
 */
fun Buildings.getUserDrivenBuildingIds(): List<String> = userDriven.getBuildingIds()

fun Buildings.getMissingBuildingIds(): List<String> = missing.getBuildingIds()

/**
 * A null group or null list yields an empty list. Commercial ids are nullable and dropped with
 * mapNotNull, while housing and residential ids are all kept. The order is commercial, then
 * housing, then residential.
 */
private fun GroupBuilding?.getBuildingIds(): List<String> =
    (this?.commercial.orEmpty().mapNotNull { it.buildingID } +
            this?.housing.orEmpty().map { it.buildingID } +
            this?.residential.orEmpty().map { it.buildingID }).map { it.toString() }
