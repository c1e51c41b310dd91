/*
 * A status flag plus an optional percentage that defaults to 0.0.
 */
package com.dravibex.fiverse.surveyor.domain.model

data class LinkedFatStatus(
    val status: Boolean,
    val percentage: Double? = 0.0
)
