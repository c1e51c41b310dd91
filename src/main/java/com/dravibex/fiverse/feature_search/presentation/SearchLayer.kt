/*
 * The layers a search result can belong to, plus NONE.
 */
package com.dravibex.fiverse.feature_search.presentation

enum class SearchLayer {
    NONE, VISION, GIS, PLACE
}
