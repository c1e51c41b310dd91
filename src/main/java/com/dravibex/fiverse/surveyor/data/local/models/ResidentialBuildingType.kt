/*
 * Pairs a residential building type's numeric id with its display title.
 */
package com.dravibex.fiverse.surveyor.data.local.models

data class ResidentialBuildingType(
    val id: Long,
    val title: String
)
