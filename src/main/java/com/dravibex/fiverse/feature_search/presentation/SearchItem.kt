package com.dravibex.fiverse.feature_search.presentation

/**
 * The kind of entity a search targets; SearchConstants.labelMap has one entry for each.
 */
enum class SearchItem {
    PLACE, FAT, ODF, OLT, BUILDING, RFS, MW, FTTH_RFS, CWIP
}
