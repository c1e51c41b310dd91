/*
 * Holds one located entry: lat and long are required, and every other field is nullable and
 * defaults to null.
 */
package com.dravibex.fiverse.surveyor.data.remote.response

data class PopSubLayer(
    val id: Long? = null,
    val circleSiteID: String? = null,
    val label: String? = null,
    val circle: String? = null,
    val pop: String? = null,
    val lat: Double,
    val long: Double,
    val locationCode: String? = null,
    val dateConsidered: String? = null,
    val fileName: String? = null,
)
