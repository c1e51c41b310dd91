package com.dravibex.fiverse.feature_search.presentation

import com.google.android.gms.maps.model.LatLng

data class SearchResult(
    val id: String,
    val icon: Int,
    val label: String,
    val address: String? = null,
    val latLng: LatLng = LatLng(0.0, 0.0),
    val placeId: String? = null,
    val circleName: String? = null,
    val distance: Double? = null,
    val layer: SearchLayer,
    val searchItem: SearchItem
) {
    // The GIS results name their fields title, position and subTitle.
    constructor(id: String, icon: Int, title: String, position: LatLng, subTitle: String?, distance: Double?, layer: SearchLayer, searchItem: SearchItem) :
        this(id, icon, label = title, latLng = position, circleName = subTitle, distance = distance, layer = layer, searchItem = searchItem)
    // The vision FAT and ODF results name them iconResId, primaryText, location and type.
    constructor(id: String, iconResId: Int, primaryText: String, location: LatLng, layer: SearchLayer, type: SearchItem) :
        this(id, iconResId, label = primaryText, latLng = location, layer = layer, searchItem = type)
    // The vision building result names them drawableId, name and itemType.
    constructor(drawableId: Int, id: String, name: String, latLng: LatLng, layer: SearchLayer, itemType: SearchItem) :
        this(id, drawableId, label = name, latLng = latLng, layer = layer, searchItem = itemType)
}
