package com.dravibex.fiverse.surveyor.data.local.models

/**
 * A unit type of the master data; equality compares both id and title.
 */
data class UnitType(
    val id: Long,
    val title: String
)
