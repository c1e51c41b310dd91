package search.ui

import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.dravibex.fiverse.feature_search.presentation.SearchView
import timber.log.Timber
import app.map.callback.MapController

 /**
  * Zoom and label pass straight to the marker; placeId is kept only for the log.
  */
 class PlaceFetchCallback(
    val searchView: SearchView,
    val mapState: MapController,
    val zoom: Int,
    val label: String,
    val placeId: String
) : (FetchPlaceResponse) -> Unit {

    override fun invoke(response: FetchPlaceResponse) {
        val latLng = response.place.latLng
        // A place without coordinates adds no marker and only logs the placeId.
        if (latLng != null) {
            searchView.addMarker(latLng, mapState, zoom, label)
        } else {
            Timber.e("No location data found for placeId: $placeId")
        }
    }
}
