/*
 * Runs place and GIS searches through SearchUseCaseStates and folds each ResponseState into the
 * one SearchViewState held in _searchState. search separates a new search, which resets paging and
 * cancels running jobs, from a pagination request, which moves to the next page, then sends PLACE
 * to searchPlaces and every other kind to searchGis. Each search collects its use-case flow in
 * viewModelScope and keeps the Job in searchJobs. currentPage is shared by both paths, but only
 * GIS requests send it.
 */
package com.dravibex.fiverse.feature_search.presentation

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.dravibex.fiverse.feature_search.data.request.SearchGisRequest
import com.dravibex.fiverse.feature_search.data.response.SearchGisResponse
import com.dravibex.fiverse.feature_search.data.response.toSearchBuildingResult
import com.dravibex.fiverse.feature_search.data.response.toSearchCwipResult
import com.dravibex.fiverse.feature_search.data.response.toSearchFatResult
import com.dravibex.fiverse.feature_search.data.response.toSearchFtthRfsResult
import com.dravibex.fiverse.feature_search.data.response.toSearchMwResult
import com.dravibex.fiverse.feature_search.data.response.toSearchOdfResult
import com.dravibex.fiverse.feature_search.data.response.toSearchOltResult
import com.dravibex.fiverse.feature_search.data.response.toSearchResult
import com.dravibex.fiverse.feature_search.data.response.toSearchRfsResult
import com.dravibex.fiverse.feature_search.domain.repository.SearchRepository
import com.dravibex.fiverse.feature_search.domain.use_case_states.SearchUseCaseStates
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository
import com.dravibex.fiverse.utils.ResponseState
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Place search by text, and GIS search by the id of the selected item kind near the map centre,
 * page by page; the results go to SearchView through searchState.
 */
@HiltViewModel
class SearchViewModel @Inject constructor(
    private val searchUseCaseStates: SearchUseCaseStates,
    private val searchRepository: SearchRepository,
    private val userRepository: UserRepository,
    application: Application
) : AndroidViewModel(application) {

    private val _searchState = MutableStateFlow(SearchViewState())
    val searchState = _searchState.asStateFlow()

    /**
     * Page sent with GIS requests: 1 after a SEARCH, raised by one per pagination request and
     * lowered again when that page fails.
     */
    private var currentPage = 1

    /**
     * Jobs of the current search and its pagination requests; a new SEARCH cancels and forgets all
     * of them, so responses to an older query stop updating state.
     */
    private val searchJobs = mutableListOf<Job>()

    fun search(query: String, searchItem: SearchItem, currentLocation: LatLng?, request: SearchRequest) {
        // Any request other than SEARCH advances the page: SEARCH sets 1, and two pagination calls
        // after it make it 3.
        if (request == SearchRequest.SEARCH) {
            currentPage = 1
            searchJobs.forEach { it.cancel() }
            searchJobs.clear()
        } else currentPage++
        if (searchItem == SearchItem.PLACE) searchPlaces(query) else searchGis(query, searchItem, currentLocation, request)
    }

    fun clear() {
        // Resets to a fresh SearchViewState, dropping results, loading flag and message;
        // currentPage and running jobs are left as they are.
        _searchState.value = SearchViewState()
    }

    private fun searchPlaces(query: String) {
        searchJobs += searchUseCaseStates.getSearchPlaceUseCase(query).onEach { response ->
            when (response) {
                is ResponseState.Loading -> _searchState.update { it.copy(isLoading = true, message = "") }
                is ResponseState.Error -> _searchState.update {
                    // A place search error empties the results, unlike a GIS error, and stores the
                    // message and code with null read as empty.
                    it.copy(isLoading = false, searchResults = emptyList(), message = response.message ?: "", code = response.code ?: "")
                }
                is ResponseState.Success -> _searchState.update {
                    // Results that toSearchResult maps to null are dropped, and a missing data or
                    // results list gives an empty list; message keeps the value the Loading step
                    // cleared it to.
                    it.copy(isLoading = false, searchResults = response.data?.results?.mapNotNull { result -> result.toSearchResult() } ?: emptyList())
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun searchGis(query: String, searchItem: SearchItem, currentLocation: LatLng?, request: SearchRequest) {
        // Only the id field matching searchItem carries the query and the rest are null: FAT with
        // query "F1" sets fat_id = "F1". current_location is "lat,lng", e.g. "12.5,77.25", or null
        // when there is no map centre.
        val searchGisRequest = SearchGisRequest(
            fat_id = query.takeIf { searchItem == SearchItem.FAT },
            olt_id = query.takeIf { searchItem == SearchItem.OLT },
            building_id = query.takeIf { searchItem == SearchItem.BUILDING },
            rfs_id = query.takeIf { searchItem == SearchItem.RFS },
            mw_id = query.takeIf { searchItem == SearchItem.MW },
            ftth_rfs_od = query.takeIf { searchItem == SearchItem.FTTH_RFS },
            cwip_id = query.takeIf { searchItem == SearchItem.CWIP },
            odf_id = query.takeIf { searchItem == SearchItem.ODF },
            page = currentPage.toString(),
            current_location = currentLocation?.let { "${it.latitude},${it.longitude}" }
        )
        searchJobs += searchUseCaseStates.getSearchGisUseCase(searchItem, searchGisRequest).onEach { response ->
            when (response) {
                is ResponseState.Loading -> _searchState.update { it.copy(isLoading = true, message = "") }
                is ResponseState.Error -> {
                    // Undoes the increment from search so the next pagination asks for the same
                    // page: page 2 fails, currentPage goes back to 1, and the retry asks for 2
                    // again. The results already shown stay.
                    if (request == SearchRequest.PAGINATION) currentPage--
                    _searchState.update {
                        it.copy(isLoading = false, message = response.message ?: "", code = response.code ?: "")
                    }
                }
                is ResponseState.Success -> {
                    // A null body or data block counts as no results.
                    val results = response.data?.data?.toSearchResults() ?: emptyList()
                    _searchState.update {
                        // Pagination appends the new page after the results already shown; a
                        // SEARCH replaces them.
                        it.copy(
                            isLoading = false,
                            searchResults = if (request == SearchRequest.PAGINATION) it.searchResults + results else results
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Concatenates the lists kind by kind in a fixed order (fat, odf, olt, building, mobility RFS,
     * MW, FTTH RFS, CWIP), dropping items whose mapper returns null.
     */
    private fun SearchGisResponse.toSearchResults(): List<SearchResult> =
        fat.mapNotNull { it.toSearchFatResult() } + odf.mapNotNull { it.toSearchOdfResult() } +
            olt.mapNotNull { it.toSearchOltResult() } + building.mapNotNull { it.toSearchBuildingResult() } +
            mobilityRfsPop.mapNotNull { it.toSearchRfsResult() } + mw.mapNotNull { it.toSearchMwResult() } +
            ftthRfsPop.mapNotNull { it.toSearchFtthRfsResult() } + cwip.mapNotNull { it.toSearchCwipResult() }
}
