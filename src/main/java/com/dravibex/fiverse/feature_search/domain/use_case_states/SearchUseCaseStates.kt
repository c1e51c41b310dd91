/*
 * Bundles the place and GIS search use cases into one value with read-only properties, so both can
 * be passed as a single dependency.
 */
package com.dravibex.fiverse.feature_search.domain.use_case_states

import com.dravibex.fiverse.feature_search.domain.use_cases.GetSearchGisUseCase
import com.dravibex.fiverse.feature_search.domain.use_cases.GetSearchPlaceUseCase

data class SearchUseCaseStates(
    val getSearchPlaceUseCase: GetSearchPlaceUseCase,
    val getSearchGisUseCase: GetSearchGisUseCase
)
