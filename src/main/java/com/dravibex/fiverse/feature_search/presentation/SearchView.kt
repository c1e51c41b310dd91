/*
 * Ties a text field, a kind dropdown and a results list to SearchViewModel and a GoogleMap. Text
 * changes are debounced by searchHandler into performSearch, which asks the view model to search
 * by searchItem near mapCenter, and the collector started in initialize draws each searchState
 * into the list, progress bar and toasts. A tapped result goes through onResultClicked to
 * addMarker, after a Places lookup when the result has no location. Searches need initialize or
 * setup to have run first, and result clicks need the map as well.
 */
package com.dravibex.fiverse.feature_search.presentation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravibex.fiverse.databinding.SearchViewLayoutBinding
import com.dravibex.fiverse.feature_search.adapter.SearchAdapter
import com.dravibex.fiverse.utils.afterTextChanged
import com.dravibex.fiverse.utils.setDropdownItems
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import kotlinx.coroutines.launch
import search.ui.ItemClickDispatcher
import search.ui.PlaceFetchCallback

/**
 * Map search box: the dropdown picks what to search (a place or a GIS id kind), typing searches
 * after a short pause, and picking a result marks it on the map and moves the camera there.
 */
class SearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val binding = SearchViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read by performSearch on each search; it starts as PLACE, so place search is used until it
     * is changed.
     */
    var searchItem: SearchItem = SearchItem.PLACE

    private var searchViewModel: SearchViewModel? = null
    private var map: GoogleMap? = null
    /**
     * Set only through updateMapCenter; while null, searches carry no location.
     */
    private var mapCenter: LatLng? = null
    private var searchMarker: Marker? = null
    private val searchHandler = Handler(Looper.getMainLooper())
    private val searchAdapter = SearchAdapter { onResultClicked(it) }

    init {
        orientation = VERTICAL
        binding.searchResults.layoutManager = LinearLayoutManager(context)
        binding.searchResults.adapter = searchAdapter
        binding.searchItemDropdown.setDropdownItems(SearchConstants.labelMap.keys.toList())
        binding.searchItemDropdown.setOnItemClickListener(ItemClickDispatcher(this, 0))
        // Re-enables the field, which onResultClicked disables after a pick.
        binding.clearIcon.setOnClickListener {
            binding.searchField.isEnabled = true
            setQuery(null)
        }
        // Debounce: each change drops the pending search and schedules a new one 500 ms later, so
        // typing "abcd" quickly sends one search for "abcd" half a second after the last key.
        binding.searchField.afterTextChanged { query ->
            searchHandler.removeCallbacksAndMessages(null)
            searchHandler.postDelayed({ performSearch(query) }, SEARCH_DELAY_MILLIS)
        }
    }

    fun initialize(
        searchViewModel: SearchViewModel,
        activity: FragmentActivity,
        currentUserId: String?,
        map: GoogleMap,
        bottomSheet: Any?
    ) {
        this.searchViewModel = searchViewModel
        this.map = map
        // The collector runs in the activity's lifecycleScope and stops when that activity is
        // destroyed; each call to initialize starts another collector.
        activity.lifecycleScope.launch {
            searchViewModel.searchState.collect { state ->
                binding.searchProgress.isVisible = state.isLoading
                // Each state replaces the whole list: the adapter gets a copy and a full refresh,
                // and the list is hidden when there are no results.
                searchAdapter.results = ArrayList(state.searchResults)
                searchAdapter.notifyDataSetChanged()
                binding.searchResults.isVisible = state.searchResults.isNotEmpty()
                // A message stays in the state until the next Loading update or clear(), so states
                // emitted before then show the same toast again.
                if (state.message.isNotEmpty()) Toast.makeText(context, state.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun setup(multiFlowViewModel: SearchViewModel, currentUserId: String?, map: GoogleMap, bottomSheet: Any?) {
        var hostContext = context
        // Unwraps ContextWrapper layers until an Activity is reached; the host must be a
        // FragmentActivity, otherwise the cast throws.
        while (hostContext !is Activity && hostContext is ContextWrapper) hostContext = hostContext.baseContext
        initialize(multiFlowViewModel, hostContext as FragmentActivity, currentUserId, map, bottomSheet)
    }

    fun performSearch(query: String) {
        // Queries under 3 characters clear the results instead of searching: "ab" clears, "abc"
        // searches.
        if (query.length < MIN_QUERY_LENGTH) {
            searchViewModel?.clear()
            return
        }
        // Always a SEARCH request, so the view model restarts at page 1; the location is whatever
        // updateMapCenter last set.
        searchViewModel?.search(query, searchItem, mapCenter, SearchRequest.SEARCH)
    }

    fun setQuery(query: String?) {
        binding.searchField.setText(query)
        // Only a null or empty query clears the view model state; a non-empty one just changes the
        // text.
        if (query.isNullOrEmpty()) searchViewModel?.clear()
    }

    fun clearSearch(view: Any?) {
        setQuery(null)
        searchMarker?.remove()
        searchMarker = null
    }

    /**
     * Unlike clearSearch, reset(false) leaves the marker on the map.
     */
    fun reset(clearMarker: Boolean) {
        setQuery(null)
        if (clearMarker) {
            searchMarker?.remove()
            searchMarker = null
        }
    }

    fun setActive(isActive: Boolean) {
        binding.searchField.isEnabled = isActive
    }

    fun addMarker(latLng: LatLng, map: GoogleMap, zoom: Int, label: String) {
        // The previous marker is removed first, so the view holds at most one search marker.
        searchMarker?.remove()
        searchMarker = map.addMarker(MarkerOptions().position(latLng).title(label))
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom.toFloat()))
    }

    private fun onResultClicked(result: SearchResult) {
        val map = map ?: return
        // Hides the list, locks the field on the picked label and drops any queued search, so a
        // delayed search cannot reopen results after the pick.
        binding.searchResults.isVisible = false
        binding.searchField.isEnabled = false
        binding.searchField.setText(result.label)
        searchHandler.removeCallbacksAndMessages(null)
        val placeId = result.placeId
        // A result with a place id at exactly (0.0, 0.0) is treated as having no location: its
        // location is fetched from Places and passed to PlaceFetchCallback, and if the fetch fails
        // nothing is marked. Any other result, or Places not initialized, is marked at
        // result.latLng.
        if (placeId != null && result.latLng == LatLng(0.0, 0.0) && Places.isInitialized()) {
            val callback = PlaceFetchCallback(this, map, RESULT_ZOOM, result.label, placeId)
            Places.createClient(context)
                .fetchPlace(FetchPlaceRequest.newInstance(placeId, listOf(Place.Field.LOCATION)))
                .addOnSuccessListener { callback(it) }
        } else {
            addMarker(result.latLng, map, RESULT_ZOOM, result.label)
        }
    }

    companion object {
        private const val SEARCH_DELAY_MILLIS = 500L
        private const val MIN_QUERY_LENGTH = 3
        private const val RESULT_ZOOM = 18

        /**
         * JvmStatic lets Java callers call it on the class; the centre set here goes into the next
         * performSearch.
         */
        @JvmStatic
        fun updateMapCenter(searchView: SearchView, center: LatLng) {
            searchView.mapCenter = center
        }
    }
}
