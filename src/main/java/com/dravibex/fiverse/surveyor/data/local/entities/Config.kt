/*
 * Immutable value holder carrying a single acknowledge flag, compared by value.
 */
package com.dravibex.fiverse.surveyor.data.local.entities

data class Config(
    val acknowledge: Boolean
)
