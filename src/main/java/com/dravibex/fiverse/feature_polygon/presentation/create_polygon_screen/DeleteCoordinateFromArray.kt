package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

import com.google.android.gms.maps.model.LatLng
import timber.log.Timber

/**
 * Removes from the front in the set's iteration order, so which points go depends on that order.
 */
suspend fun deleteCoordinateFromArray(
    coordinate: MutableSet<LatLng>,
    count: Int
) {
    // An empty set returns at once with nothing removed.
    if (coordinate.isEmpty()) return

    // Nothing to delete

    try {
        val size = coordinate.size
        // Only trim when more than 'count + 1' elements are held; drops the first 'count' elements
        if (size > count + 1) {
            // With 5 points and count 3, 5 > 4, so 3 are removed and 2 remain. With 4 points,
            // nothing is removed.
            var deleted = 0
            while (deleted < count) {
                // Remove the current first element
                coordinate.remove(coordinate.elementAt(0))
                Timber.tag("inside delete items").d(coordinate.size.toString())
                deleted++
            }
        }
    } catch (e: Exception) {
        // The error is logged and not rethrown, so the set may be left partly trimmed.
        Timber.e(e, e.toString())


    }

}
