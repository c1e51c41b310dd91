/*
 * Two kinds of search request: pagination or a new search.
 */
package com.dravibex.fiverse.feature_search.presentation

enum class SearchRequest {
    PAGINATION, SEARCH
}
