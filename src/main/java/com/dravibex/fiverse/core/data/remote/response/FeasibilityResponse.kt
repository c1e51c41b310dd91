/*
 * Groups buildings by feasibility category alongside grids, labels, a centroid and nested
 * coordinate lists; only coordinates is required, and target_grid is the only mutable field.
 */
package com.dravibex.fiverse.core.data.remote.response

data class FeasibilityResponse(
    val coordinates: List<List<List<Double>>>,
    val ftth_feasible: List<Building>? = null,
    val fwa_feasible: List<Building>? = null,
    val not_feasible: List<Building>? = null,
    val fwa_grid: List<FwaGrid>? = null,
    var target_grid: List<TargetGrid>? = null,
    val labels: Map<String, Any>? = null,
    val centroidValue: CentroidValue? = null
)
