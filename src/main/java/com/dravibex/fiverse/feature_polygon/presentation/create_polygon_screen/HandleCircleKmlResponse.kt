/*
 * Handles one circle KML download result. Loading is only logged, and an error is logged and its
 * code is passed as text to the unauthorized token router. On success the file is stored in the
 * circle KML manager and drawn on the map. The camera is focused when a continued polygon exists,
 * and then the user's initial location is observed with the same file.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

import timber.log.Timber
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.Routers
import java.io.File

internal suspend fun CreatePolygonFragment.handleCircleKmlResponse(
    response: ResponseState<File>,
    fileId: String
) {
    when (response) {
        is ResponseState.Loading -> {
            // Timber.tag applies only to the next log call, so it must stay directly before
            // Timber.e.
            Timber.tag("observeCircleKMl")
            Timber.e("Loading: Circle File: id-${fileId}")
        }

        is ResponseState.Error -> {
            Timber.tag("observeCircleKMl")
            Timber.e("Error: Circle id-${fileId} \n ${response.message}")
            Routers.unAuthorizedToken.onUnAuthorizedToken(response.code.toString())
        }

        is ResponseState.Success -> {
            Timber.tag("observeCircleKMl")
            Timber.e("Success: Circle File-${fileId} \n ${response.data}")
            // The !! throws if a Success carries null data.
            response.data!!.apply {
                this@handleCircleKmlResponse.circleKMLManager.kmlFile = this
                loadKmlFileOnMap(this)

                // A continued polygon is focused on its own layer bounds.
                if (this@handleCircleKmlResponse.navArgs.continueLayerId != null) {
                    // If continuePolygonLayer is null, null bounds are passed along with zoom 20.
                    this@handleCircleKmlResponse.focusOnMap(
                        continuePolygonLayer?.let { getBoundsFromKml(it) },
                        zoomTo = 20f
                    )
                }
                observeUserInitialLocation(this)
            }
        }
    }
}
