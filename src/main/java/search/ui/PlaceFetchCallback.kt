/*
 * Handles a Places fetch result: when the place has coordinates it adds a labelled marker to the
 * given map at the given zoom, and otherwise it logs the place id.
 */
package search.ui

import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.dravibex.fiverse.feature_search.presentation.SearchView
import timber.log.Timber
import com.google.android.gms.maps.GoogleMap

 class PlaceFetchCallback(
    val searchView: SearchView,
    val mapState: GoogleMap,
    val zoom: Int,
    val label: String,
    val placeId: String
) : (FetchPlaceResponse) -> Unit {

    override fun invoke(response: FetchPlaceResponse) {
        val latLng = response.place.location
        if (latLng != null) {
            searchView.addMarker(latLng, mapState, zoom, label)
        } else {
            Timber.e("No location data found for placeId: $placeId")
        }
    }
}
