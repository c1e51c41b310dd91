/*
 * Bundles what the GIS map layers draw: fiber polylines in three lists, and a marker list for each
 * asset kind. It also carries the layer transactions and a session time-out response. The four
 * secondary constructors only rename arguments for different callers and forward them to the
 * primary one, so any list a caller does not pass stays empty.
 */
package com.dravibex.fiverse.core.presentation.states

import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse

/**
 * Every list defaults to a new empty list and the transaction set to an empty set, so a state
 * built for one layer carries nothing for the others, while copy() keeps whatever lists it is not
 * given.
 */
data class GisLayerState(
    val transaction: Set<LayerTransaction> = emptySet(),
    val fiberLines: List<PolylineOptions> = mutableListOf(),
    val ohFiberLines: List<PolylineOptions> = mutableListOf(),
    val ugFiberLines: List<PolylineOptions> = mutableListOf(),

    val gisOdfMarkerOptions: List<MarkerOptions> = mutableListOf(),
    val rsuMarkerOptions: List<MarkerOptions> = mutableListOf(),
    val gisFatMarkerOptions: List<MarkerOptions> = mutableListOf(),
    val iwanMarkerOptions: List<MarkerOptions> = mutableListOf(),
    val popCwipMarkerOptions: List<MarkerOptions> = mutableListOf(),
    val popFtthRfsPopMarkerOptions: List<MarkerOptions> = mutableListOf(),
    val popMobilityRfsPopMarkerOptions: List<MarkerOptions> = mutableListOf(),
    val popMwMarkerOptions: List<MarkerOptions> = mutableListOf(),
    val gisLeadMarkerOptions: List<MarkerOptions> = mutableListOf(),
    val gisCompMarkerOptions: List<MarkerOptions> = mutableListOf(),
    val gisDthMarkerOptions: List<MarkerOptions> = mutableListOf(),
    val fourGSiteMarkerOptions: List<MarkerOptions> = mutableListOf(),
    val fiveGSiteMarkerOptions: List<MarkerOptions> = mutableListOf(),

    val isSessionTimeOut: CommonResponse<Any> = CommonResponse(),

    ) {
    // The layer toggles name the transactions LayerTransactionList and each layer's list by its entity.
    constructor(
        LayerTransactionList: Set<LayerTransaction>,
        gisFatList: List<MarkerOptions> = mutableListOf(),
        fiberList: List<PolylineOptions> = mutableListOf(),
        gisOhFiberList: List<PolylineOptions> = mutableListOf(),
        gisUgFiberList: List<PolylineOptions> = mutableListOf(),
        gisIwanList: List<MarkerOptions> = mutableListOf(),
        gisRsuList: List<MarkerOptions> = mutableListOf(),
        gisOdfList: List<MarkerOptions> = mutableListOf(),
        gisLeadList: List<MarkerOptions> = mutableListOf(),
        gisCompList: List<MarkerOptions> = mutableListOf(),
        gisDthList: List<MarkerOptions> = mutableListOf(),
        gisPopCwipList: List<MarkerOptions> = mutableListOf(),
        gisPopFtthRfsList: List<MarkerOptions> = mutableListOf(),
        gisPopMobilityList: List<MarkerOptions> = mutableListOf(),
        gisPopMwList: List<MarkerOptions> = mutableListOf(),
        gisFourgSiteList: List<MarkerOptions> = mutableListOf(),
        gisFivegSiteList: List<MarkerOptions> = mutableListOf()
    ) : this(
        transaction = LayerTransactionList, gisFatMarkerOptions = gisFatList, fiberLines = fiberList, ohFiberLines = gisOhFiberList, ugFiberLines = gisUgFiberList, iwanMarkerOptions = gisIwanList, rsuMarkerOptions = gisRsuList, gisOdfMarkerOptions = gisOdfList, gisLeadMarkerOptions = gisLeadList, gisCompMarkerOptions = gisCompList, gisDthMarkerOptions = gisDthList, popCwipMarkerOptions = gisPopCwipList, popFtthRfsPopMarkerOptions = gisPopFtthRfsList, popMobilityRfsPopMarkerOptions = gisPopMobilityList, popMwMarkerOptions = gisPopMwList, fourGSiteMarkerOptions = gisFourgSiteList, fiveGSiteMarkerOptions = gisFivegSiteList
    )
    // The plot pieces name the transactions currentTasks and their lists by the layer they draw.
    constructor(
        currentTasks: Set<LayerTransaction>,
        fatBox: List<MarkerOptions> = mutableListOf(),
        lines: List<PolylineOptions> = mutableListOf(),
        gisComp: List<MarkerOptions> = mutableListOf(),
        gisDth: List<MarkerOptions> = mutableListOf()
    ) : this(
        transaction = currentTasks, gisFatMarkerOptions = fatBox, fiberLines = lines, gisCompMarkerOptions = gisComp,
        gisDthMarkerOptions = gisDth
    )
    // The ODF and RSU plots name their markers odfMarkerOptions and rsuMarkers.
    constructor(transaction: Set<LayerTransaction>, odfMarkerOptions: List<MarkerOptions>) :
        this(transaction = transaction, gisOdfMarkerOptions = odfMarkerOptions)
    /**
     * Takes the list before the set so its signature differs from the ODF constructor above, since
     * two constructors with the same parameter types in the same order cannot coexist. A
     * positional call with a set and a marker list resolves to the ODF constructor, because Kotlin
     * prefers the overload that needs no default arguments. FAT markers therefore have to be
     * passed by the name gisFatList or fatBox.
     */
    constructor(rsuMarkers: List<MarkerOptions>, transaction: Set<LayerTransaction>) :
        this(transaction = transaction, rsuMarkerOptions = rsuMarkers)
}
