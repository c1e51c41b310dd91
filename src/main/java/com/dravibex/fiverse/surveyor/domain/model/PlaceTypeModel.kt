/*
 * Pairs a place type's id with its display name.
 */
package com.dravibex.fiverse.surveyor.domain.model

data class PlaceTypeModel(
    val id: String,
    val name: String
)
