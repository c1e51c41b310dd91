/*
 * Immutable search screen state; defaults mean not loading and no results.
 */
package com.dravibex.fiverse.feature_search.presentation

data class SearchViewState(
    val isLoading: Boolean = false,
    val searchResults: List<SearchResult> = emptyList(),
    val message: String = "",
    val code: String = ""
)
