/*
 * Groups labels, rows of key-value maps and nested coordinate lists with a centroid value; no
 * field is nullable or has a default, so all four must be given.
 */
package com.dravibex.fiverse.core.data.remote.response

data class TargetGridData(
    val labels: Map<String, Any>,
    val data: List<Map<String, Any>>,
    val coordinates: List<List<List<Double>>>,
    val centroidValue: CentroidValue
)
