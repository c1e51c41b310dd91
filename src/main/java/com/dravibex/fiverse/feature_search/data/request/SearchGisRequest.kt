/*
 * Holds the optional GIS identifiers and paging values for one search. Unset identifiers stay null
 * and are left out of the query, and limit defaults to 50.
 */
package com.dravibex.fiverse.feature_search.data.request

data class SearchGisRequest(
    // search GIS parameters
    val fat_id: String? = null,
    val olt_id: String? = null,
    val building_id: String? = null,
    val rfs_id: String? = null,
    val mw_id: String? = null,
    val ftth_rfs_od: String? = null,
    val cwip_id: String? = null,
    val odf_id: String? = null,

    val limit: String = "50",
    val page: String? = null,
    val current_location: String? = null,

    )
