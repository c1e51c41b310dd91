package com.dravibex.fiverse.feature_search.data.response

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.dravibex.fiverse.R
import com.dravibex.fiverse.feature_search.presentation.SearchItem
import com.dravibex.fiverse.feature_search.presentation.SearchLayer
import com.dravibex.fiverse.feature_search.presentation.SearchResult
import kotlin.random.Random

/**
 * Returns null unless the name and both coordinates are present, so callers must drop nulls before
 * showing results. The formatted address may still be null.
 */
fun Results.toSearchResult(): SearchResult? {
    val location = geometry?.location
    val placeName = name
    val latitude = location?.lat
    val longitude = location?.lng

    return if (placeName != null && latitude != null && longitude != null) {
        SearchResult(
            id = place_id ?: Random.toString(),
            icon = R.drawable.surveyor,
            primaryText = placeName,
            secondaryText = formatted_address,
            latLng = LatLng(latitude, longitude),
            searchLayer = SearchLayer.PLACE,
            searchItem = SearchItem.PLACE
        )
    } else {
        null
    }
}

/**
 * A prediction carries no coordinates, so latLng is left unset and placeId is passed on instead.
 * Passing null to the text getters applies no highlight style.
 */
fun AutocompletePrediction.toSearchResult(): SearchResult {
    return SearchResult(
        id = placeId ?: Random.toString(),
        icon = R.drawable.surveyor,
        primaryText = getPrimaryText(null).toString(),
        secondaryText = getSecondaryText(null).toString(),
        placeId = placeId,
        searchLayer = SearchLayer.PLACE,
        searchItem = SearchItem.PLACE
    )
}
