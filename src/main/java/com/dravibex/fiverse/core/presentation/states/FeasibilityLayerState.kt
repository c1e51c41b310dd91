/*
 * Holds the feasibility map shapes, along with the layer transactions and an optional category.
 * Each layer is a map from a string key to a polygon and an optional marker.
 */
package com.dravibex.fiverse.core.presentation.states

import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.dravibex.fiverse.core.enums.LayerTransaction

/**
 * All the collections are mutable and copy() is shallow, so a copied state shares the same maps
 * and set, and changing one changes both.
 */
data class FeasibilityLayerState(
    val transaction: MutableSet<LayerTransaction>,
    val ftthFeasibleLayer: MutableMap<String, Pair<PolygonOptions, MarkerOptions?>> = mutableMapOf(),
    val fwaFeasibleLayer: MutableMap<String, Pair<PolygonOptions, MarkerOptions?>> = mutableMapOf(),
    val notFeasibleLayer: MutableMap<String, Pair<PolygonOptions, MarkerOptions?>> = mutableMapOf(),
    val fwaGridLayer: MutableMap<String, Pair<PolygonOptions, MarkerOptions?>> = mutableMapOf(),
    val targetGridLayer: MutableMap<String, Pair<PolygonOptions, MarkerOptions?>> = mutableMapOf(),
    val category: String? = null,
)
