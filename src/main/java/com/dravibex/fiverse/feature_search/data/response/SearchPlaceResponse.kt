/*
 * Models the place search response and converts two kinds of place data into SearchResults on the
 * PLACE layer. Full search results carry coordinates and are dropped when incomplete. Autocomplete
 * predictions carry only a place id and text.
 */
package com.dravibex.fiverse.feature_search.data.response

import java.util.ArrayList
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.dravibex.fiverse.R
import com.dravibex.fiverse.feature_search.presentation.SearchItem
import com.dravibex.fiverse.feature_search.presentation.SearchLayer
import com.dravibex.fiverse.feature_search.presentation.SearchResult
import kotlin.random.Random

/**
 * nextPageToken, status and html_attributions are kept here but not read by either mapper.
 */
data class SearchPlaceResponse(
    var html_attributions: List<String> = arrayListOf(),
    var nextPageToken: String? = null,
    var results: List<Results> = arrayListOf(),
    var status: String? = null
)

fun Results.toSearchResult(): SearchResult? {
    val location = geometry?.location
    val placeName = name
    val latitude = location?.lat
    val longitude = location?.lng

    /**
     * All three of name, latitude and longitude must be non-null. For example, a result named
     * "Park" whose geometry is null gives null.
     */
    return if (placeName != null && latitude != null && longitude != null) {
        SearchResult(
            id = place_id ?: Random.nextLong().toString(),
            icon = R.drawable.surveyor,
            label = placeName,
            address = formatted_address,
            latLng = LatLng(latitude, longitude),
            layer = SearchLayer.PLACE,
            searchItem = SearchItem.PLACE
        )
    } else {
        null
    }
}

/**
 * Never returns null. The result has no coordinates and passes placeId along instead. Passing null
 * as the style to getPrimaryText and getSecondaryText returns the text without match highlighting.
 */
fun AutocompletePrediction.toSearchResult(): SearchResult {
    return SearchResult(
        id = placeId ?: Random.toString(),
        icon = R.drawable.surveyor,
        label = getPrimaryText(null).toString(),
        address = getSecondaryText(null).toString(),
        placeId = placeId,
        layer = SearchLayer.PLACE,
        searchItem = SearchItem.PLACE
    )
}
