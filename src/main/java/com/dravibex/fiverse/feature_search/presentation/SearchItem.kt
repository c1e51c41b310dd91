package com.dravibex.fiverse.feature_search.presentation

/**
 * The kind of entity a search targets; SearchConstants.labelMap has one entry for each.
 */
enum class SearchItem {
    PLACE, FAT, ODF, OLT, BUILDING, RFS, MW, FTTH_RFS, CWIP
    ;

    // The GIS search use case names the kinds by the id it searches with.
    companion object {
        val BY_FAT_ID = FAT
        val BY_ODF_ID = ODF
        val BY_OLT_ID = OLT
        val BY_BUILDING_ID = BUILDING
        val BY_RFS_ID = RFS
        val BY_MW_ID = MW
        val BY_FTTH_RFS_OD = FTTH_RFS
        val BY_CWIP_ID = CWIP
    }
}
