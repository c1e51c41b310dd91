/*
 * Holds one entry where id, lat and long are required, and the remaining string fields default to
 * null.
 */
package com.dravibex.fiverse.surveyor.data.remote.response

data class Rsu(
    val id: Int,
    val key: String? = null,
    val label: String? = null,
    val lat: Double,
    val long: Double,
    val rsu: String? = null,
    val siteType: String? = null,
    val state: String? = null,
    val status: String? = null,
)
