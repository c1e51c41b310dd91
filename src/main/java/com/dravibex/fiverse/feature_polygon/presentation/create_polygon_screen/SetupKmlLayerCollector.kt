package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

import Ba.c_2
import L6.a_2
import L6.d_2
import com.dravibex.fiverse.feature_polygon.data.local.ParsedSubPolygonData
import java.util.ArrayList

internal class SetupKmlLayerCollector(
    private val parsedSubPolygonData: ArrayList<ParsedSubPolygonData>,
    private val fragment: CreatePolygonFragment,
    private val kmlSource: d_2
) {

    fun run() = fragment.run {
        c_2.a.let { logger ->
            logger.l("setupKmlLayer")
            logger.e("parsedSubPolygonData $parsedSubPolygonData")
        }

        // The view model gets the whole list, including entries without an order.
        createPolygonViewModel.setupParsedSubPolygonData(parsedSubPolygonData)

        parsedSubPolygonData.takeIf { it.isNotEmpty() }
            ?.let { parsedSubPolygon ->
                parsedSubPolygon.forEach {
                    c_2.a.let { logger ->
                        logger.l("setupKmlLayer")
                        logger.e("parsedSubPolygonData one: $it")
                    }
                    // Entries without an order are skipped. A later entry with the same order
                    // replaces the earlier set, and repeated coordinates collapse into one.
                    if (it.order != null) {
                        createPolygonViewModel.subPolygonCoordinateMap[it.order] =
                            it.coordinates.toMutableSet()

                    }
                }
            }
        // Only the first element is read. A null or empty list, or a null b, skips placemark
        // handling; a non-null first element that is not an a_2 throws.
        val kmlPlacemarks = kmlSource.b()?.let {
            it.firstOrNull() as a_2?
        }?.b?.keys

        kmlPlacemarks?.toList()?.let {
            c_2.a.let { logger ->
                logger.l("setupKmlLayer")
                logger.e("subPolygonCnt: ${createPolygonViewModel.subPolygonCnt}")
            }

            fragment.handlePlacemarks(it)

        }


    }
}
