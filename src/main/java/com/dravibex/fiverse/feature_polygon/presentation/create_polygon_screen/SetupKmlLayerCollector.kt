/*
 * Loads parsed sub-polygon data and a KML layer into the create-polygon screen. run hands the list
 * to the view model and records each sub-polygon's coordinates in the view model's map by id. It
 * then passes the first container's placemarks to the fragment, so the coordinate map is filled
 * before placemark handling.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

import com.dravibex.fiverse.feature_polygon.data.local.ParsedSubPolygonData
import com.google.maps.android.data.kml.KmlLayer
import timber.log.Timber
import java.util.ArrayList

internal class SetupKmlLayerCollector(
    private val parsedSubPolygonData: ArrayList<ParsedSubPolygonData>,
    private val fragment: CreatePolygonFragment,
    private val kmlSource: KmlLayer
) {

    fun run() = fragment.run {
        Timber.let { logger ->
            logger.tag("setupKmlLayer")
            logger.e("parsedSubPolygonData $parsedSubPolygonData")
        }

        createPolygonViewModel.setupParsedSubPolygonData(parsedSubPolygonData)

        parsedSubPolygonData.takeIf { it.isNotEmpty() }
            ?.let { parsedSubPolygon ->
                parsedSubPolygon.forEach {
                    Timber.let { logger ->
                        logger.tag("setupKmlLayer")
                        logger.e("parsedSubPolygonData one: $it")
                    }
                    // Entries without an id are skipped, and a repeated id overwrites the earlier
                    // set. toMutableSet drops repeated coordinates within one entry.
                    if (it.subPolygonId != null) {
                        createPolygonViewModel.subPolygonCoordinateMap[it.subPolygonId] =
                            it.coordinates.toMutableSet()

                    }
                }
            }
        // Only the first container is read. A null or empty list skips placemark handling.
        val kmlPlacemarks = kmlSource.containers?.let {
            it.firstOrNull()
        }?.placemarks

        // toList gives the handler its own list rather than the container's placemark iterable.
        kmlPlacemarks?.toList()?.let {
            Timber.let { logger ->
                logger.tag("setupKmlLayer")
                logger.e("subPolygonCnt: ${createPolygonViewModel.subPolygonCnt}")
            }

            fragment.handlePlacemarks(it)

        }


    }
}
