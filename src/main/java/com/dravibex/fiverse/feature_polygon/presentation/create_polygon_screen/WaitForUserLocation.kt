/*
 * Moves the location-fetching observer's value from 0 to 2, leaving other values unchanged.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

suspend fun CreatePolygonFragment.waitForUserLocation() {
    if(userInitLocationFetchingObserver.value == 0){
        userInitLocationFetchingObserver.value = 2
    }
}
