/*
 * Mutable place result record in which every property has a default, so it can be built with no
 * arguments.
 */
package com.dravibex.fiverse.feature_search.data.response

/**
 * Geometry, opening hours and plus code default to new instances rather than null. The lists
 * default to empty ArrayLists and are the only non-null properties.
 */
data class Results(
    var businessStatus: String? = null,
    var formatted_address: String? = null,
    var geometry: Geometry? = Geometry(),
    var icon: String? = null,
    var icon_background_color: String? = null,
    var icon_mask_base_uri: String? = null,
    var name: String? = null,
    var openingHours: OpeningHours? = OpeningHours(),
    var photos: List<Photos> = ArrayList(),
    var place_id: String? = null,
    var plusCode: PlusCode? = PlusCode(),
    var priceLevel: Int? = null,
    var rating: Double? = null,
    var reference: String? = null,
    var types: List<String> = ArrayList(),
    var userRatingsTotal: Int? = null
)
