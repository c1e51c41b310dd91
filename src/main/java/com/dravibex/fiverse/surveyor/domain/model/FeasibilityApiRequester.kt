/*
 * Bundles a map bounding box and zoom with optional query strings keyed by layer transaction.
 */
package com.dravibex.fiverse.surveyor.domain.model

import com.dravibex.fiverse.core.enums.LayerTransaction

data class FeasibilityApiRequester(
    val minLat: Double,
    val minLng: Double,
    val maxLat: Double,
    val maxLng: Double,
    val zoom: Double,
    val isSecured: Boolean = true,
    val queries: Map<LayerTransaction, String>?
)
