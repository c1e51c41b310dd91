/*
 * Groups nullable lists of commercial, housing and residential building records into one data
 * class that is kept from shrinking.
 */
package com.dravibex.fiverse.surveyor.data.local.models

import androidx.annotation.Keep

import com.dravibex.fiverse.surveyor.data.local.entities.CommercialBuildingFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.ResidentialBuildingFormEntity

@Keep
data class GroupBuilding(
    val commercial: List<CommercialBuildingFormEntity>?,
    val housing: List<HousingBuilding>?,
    val residential: List<ResidentialBuildingFormEntity>?
)
