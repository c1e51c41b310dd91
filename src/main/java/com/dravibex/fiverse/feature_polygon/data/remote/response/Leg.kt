package com.dravibex.fiverse.feature_polygon.data.remote.response

/**
 * One leg of a route, made of steps in travel order.
 */
data class Leg(
    val steps: List<Step>
)
