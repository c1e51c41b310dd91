/*
 * Holds a required id, lat and long, plus optional text fields that default to null.
 */
package com.dravibex.fiverse.surveyor.data.remote.response

data class GisFat(
    val circle: String? = null,
    val cityFat: String? = null,
    val fat: String? = null,
    val id: Int,
    val label: String? = null,
    val lat: Double,
    val long: Double,
    val rsu: String? = null
)
