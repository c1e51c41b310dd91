/*
 * Defines the GIS search payload, holding one list per network element type, and the extension
 * functions that turn each kind of record into a SearchResult tagged with the GIS layer. Every
 * mapper works the same way. It reads the record's identifier field and uses it as the title. It
 * then needs both coordinates. If any of these is missing, it returns null instead of a partial
 * result. Records without an id get a random one. The types differ only in which fields become the
 * title and subtitle, the icon and the SearchItem value.
 */
package com.dravibex.fiverse.feature_search.data.response

import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.R
import com.dravibex.fiverse.feature_search.presentation.SearchItem
import com.dravibex.fiverse.feature_search.presentation.SearchLayer
import com.dravibex.fiverse.feature_search.presentation.SearchResult
import java.util.ArrayList
import kotlin.random.Random

/**
 * Each element type has its own list, which defaults to an empty ArrayList when the constructor
 * gets no argument for it.
 */
data class SearchGisResponse(
    var fat: ArrayList<Fat> = arrayListOf(),
    var odf: ArrayList<Odf> = arrayListOf(),
    var olt: ArrayList<Olt> = arrayListOf(),
    var building: ArrayList<Building> = arrayListOf(),
    var mobilityRfsPop: ArrayList<MobilityRfsPop> = arrayListOf(),
    var mw: ArrayList<Mw> = arrayListOf(),
    var ftthRfsPop: ArrayList<FtthRfsPop> = arrayListOf(),
    var cwip: ArrayList<Cwip> = arrayListOf()
)


/**
 * Titles the result with building_id and uses top_150_city as the subtitle.
 */
fun Building.toSearchBuildingResult(): SearchResult? {
    return building_id?.let { buildingId ->
        val latitude = building_lat ?: return null
        val longitude = building_lon ?: return null

        SearchResult(
            id = (id ?: Random.nextInt()).toString(),
            icon = R.drawable.ic_building,
            title = buildingId,
            position = LatLng(latitude, longitude),
            subTitle = top_150_city,
            distance = distance,
            layer = SearchLayer.GIS,
            searchItem = SearchItem.BUILDING
        )
    }
}

/**
 * Titles by circleSiteId with circle as the subtitle, and shares the ic_rfs_ftth_pop icon with the
 * FTTH RFS, MW and mobility RFS mappers.
 */
fun Cwip.toSearchCwipResult(): SearchResult? {
    return circleSiteId?.let { circleSiteIdNonNull ->
        val latitude = lat ?: return null
        val longitude = long ?: return null

        SearchResult(
            id = (id ?: Random.nextInt()).toString(),
            icon = R.drawable.ic_rfs_ftth_pop,
            title = circleSiteIdNonNull,
            position = LatLng(latitude, longitude),
            subTitle = circle,
            distance = distance,
            layer = SearchLayer.GIS,
            searchItem = SearchItem.CWIP
        )
    }
}

/**
 * The fat field supplies the title and circle the subtitle. A record whose fat is null yields null
 * even if it has coordinates.
 */
fun Fat.toSearchFatResult(): SearchResult? {
    return fat?.let { fatId ->
        val latitude = lat ?: return null
        val longitude = long ?: return null

        SearchResult(
            id = (id ?: Random.nextInt()).toString(),
            icon = R.drawable.ic_fat,
            title = fatId,
            position = LatLng(latitude, longitude),
            subTitle = circle,
            layer = SearchLayer.GIS,
            distance = distance,
            searchItem = SearchItem.FAT
        )
    }
}

/**
 * Same shape as the Cwip mapper: circleSiteId becomes the title and circle the subtitle. Only the
 * SearchItem differs.
 */
fun FtthRfsPop.toSearchFtthRfsResult(): SearchResult? {
    return circleSiteId?.let { siteId ->
        val latitude = lat ?: return null
        val longitude = long ?: return null

        SearchResult(
            id = (id ?: Random.nextInt()).toString(),
            icon = R.drawable.ic_rfs_ftth_pop,
            title = siteId,
            position = LatLng(latitude, longitude),
            distance = distance,
            subTitle = circle,
            layer = SearchLayer.GIS,
            searchItem = SearchItem.FTTH_RFS
        )
    }
}

/**
 * Identical in form to the FTTH RFS mapper apart from SearchItem.MW, so the two are told apart
 * only by that value.
 */
fun Mw.toSearchMwResult(): SearchResult? {
    return circleSiteId?.let { siteId ->
        val latitude = lat ?: return null
        val longitude = long ?: return null

        SearchResult(
            id = (id ?: Random.nextInt()).toString(),
            icon = R.drawable.ic_rfs_ftth_pop,
            title = siteId,
            position = LatLng(latitude, longitude),
            subTitle = circle,
            distance = distance,
            layer = SearchLayer.GIS,
            searchItem = SearchItem.MW
        )
    }
}

/**
 * Uses fdt as the title and label as the subtitle, unlike the site-based mappers that use circle.
 */
fun Odf.toSearchOdfResult(): SearchResult? {
    return fdt?.let { fdtId ->
        val latitude = lat ?: return null
        val longitude = long ?: return null

        SearchResult(
            id = (id ?: Random.nextInt()).toString(),
            icon = R.drawable.ic_odf,
            title = fdtId,
            position = LatLng(latitude, longitude),
            subTitle = label,
            distance = distance,
            layer = SearchLayer.GIS,
            searchItem = SearchItem.ODF
        )
    }
}


/**
 * Titles by rsu and subtitles by label. A null rsu drops the record.
 */
fun Olt.toSearchOltResult(): SearchResult? {
    return rsu?.let { rsuId ->
        val latitude = lat ?: return null
        val longitude = long ?: return null

        SearchResult(
            id = (id ?: Random.nextInt()).toString(),
            icon = R.drawable.ic_olt,
            title = rsuId,
            position = LatLng(latitude, longitude),
            subTitle = label,
            layer = SearchLayer.GIS,
            distance = distance,
            searchItem = SearchItem.OLT
        )
    }
}

/**
 * Same as the FTTH RFS mapper except for SearchItem.RFS.
 */
fun MobilityRfsPop.toSearchRfsResult(): SearchResult? {
    return circleSiteId?.let { siteId ->
        val latitude = lat ?: return null
        val longitude = long ?: return null

        SearchResult(
            id = (id ?: Random.nextInt()).toString(),
            icon = R.drawable.ic_rfs_ftth_pop,
            title = siteId,
            position = LatLng(latitude, longitude),
            subTitle = circle,
            distance = distance,
            layer = SearchLayer.GIS,
            searchItem = SearchItem.RFS
        )
    }
}
