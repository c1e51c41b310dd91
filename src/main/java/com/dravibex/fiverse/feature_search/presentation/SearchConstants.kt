/*
 * Maps each search option label to the SearchItem it selects and its prompt text, with one entry
 * for each SearchItem value.
 */
package com.dravibex.fiverse.feature_search.presentation

object SearchConstants {
    /**
     * mapOf keeps insertion order, so iterating this map yields the options in the order listed.
     */
    val labelMap = mapOf(
        "Place" to Pair(SearchItem.PLACE, "Search by Place"),
        "FAT ID" to Pair(SearchItem.FAT, "Search by FAT ID"),
        "ODF ID" to Pair(SearchItem.ODF, "Search by ODF ID"),
        "OLT ID" to Pair(SearchItem.OLT, "Search by OLT ID"),
        "Building ID" to Pair(SearchItem.BUILDING, "Search by building ID"),
        "RFS ID" to Pair(SearchItem.RFS, "Search by RFS ID"),
        "MW ID" to Pair(SearchItem.MW, "Search by MW ID"),
        "FTTH RFS ID" to Pair(SearchItem.FTTH_RFS, "Search by FTTH RFS ID"),
        "CWIP ID" to Pair(SearchItem.CWIP, "Search by CWIP ID")
    )
}
