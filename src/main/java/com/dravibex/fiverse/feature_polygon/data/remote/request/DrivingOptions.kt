/*
 * Holds a departure time and traffic model as required plain strings.
 */
package com.dravibex.fiverse.feature_polygon.data.remote.request

data class DrivingOptions(

    val departureTime: String,

    val trafficModel: String
)
