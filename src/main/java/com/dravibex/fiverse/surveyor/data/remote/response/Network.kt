package com.dravibex.fiverse.surveyor.data.remote.response

/**
 * One 4G or 5G site of the GIS response; latitude and longitude are required, the rest may be
 * absent.
 */
data class Network(
    val site_id: String? = null,
    val site_name: String? = null,
    val site_type: String? = null,
    val cell_name: String? = null,
    val cid: String? = null,
    val gis_sectorid: String? = null,
    val latitude: Double,
    val longitude: Double
)
