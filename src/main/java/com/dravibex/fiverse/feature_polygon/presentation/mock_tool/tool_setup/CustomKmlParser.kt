/*
 * Turns a KML stream into CustomKmlData in one forward pass of an XmlPullParser. The current
 * placemark's name, points and ExtendedData values are kept in local variables between its
 * START_TAG and END_TAG events. Each Placemark with at least one point becomes a CustomPolygon.
 * One whose "id" data value starts with "sub_" also adds a CustomSubPolygonDetail. Any exception,
 * such as malformed XML or a non-numeric coordinate, is caught and returned as
 * ResponseState.Error, so callers get either the whole file or an error.
 */
package com.dravibex.fiverse.feature_polygon.presentation.mock_tool.tool_setup

import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model.CustomKmlData
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model.CustomPolygon
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model.CustomSubPolygonDetail
import com.dravibex.fiverse.utils.ResponseState
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import java.io.InputStream

/**
 * Parses a KML track file into the polygons the mock tool replays.
 */
class CustomKmlParser() {

    // Reads placemark polygons and their sub-polygon metadata from a KML stream.
    fun parseKmlData(inputStream: InputStream): ResponseState<CustomKmlData> {
        return try {
            val polygons = mutableListOf<CustomPolygon>()
            val subPolygonDetails = mutableListOf<CustomSubPolygonDetail>()
            val parser = XmlPullParserFactory.newInstance().newPullParser()
            // A null encoding lets the parser detect the encoding from the stream itself.
            parser.setInput(inputStream, null)
            var eventType = parser.eventType
            var coordinates = mutableListOf<LatLng>()
            var subPolygonName: String? = null
            var dataName: String? = null
            // Cleared only when a Placemark ends, so an id applies just to the placemark that
            // contains it.
            var placemarkId: String? = null
            var subPolygonRemarks: String? = null
            // Set by any <name> outside a Placemark; the last one read wins, and it stays empty if
            // there is none.
            var kmlName = ""
            var placemarkName = ""
            var inPlacemark = false
            // Incremented at each Placemark start, so the first one gets 1; placemarks dropped for
            // having no points still use up a number.
            var placemarkIndex = 0
            var inExtendedData = false
            var subPolygonId: Long? = null

            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    when (parser.name) {
                        "Placemark" -> {
                            placemarkIndex++
                            inPlacemark = true
                            placemarkName = ""
                            // A fresh list is needed because the previous list object was handed
                            // to its CustomPolygon.
                            coordinates = mutableListOf()
                            subPolygonId = null
                            subPolygonName = null
                            subPolygonRemarks = null
                        }
                        "Data" -> if (inExtendedData) {
                            dataName = parser.getAttributeValue(null, "name")
                        }
                        "name" -> if (inPlacemark) placemarkName = parser.nextText() else kmlName = parser.nextText()
                        "value" -> if (inExtendedData && dataName != null) {
                            // Which field gets the text depends on the name attribute of the
                            // preceding Data tag; unknown names are read and ignored, and clearing
                            // dataName stops a later stray value from being applied.
                            val value = parser.nextText()
                            when (dataName) {
                                "subPolygonId" -> subPolygonId = value.toLongOrNull()
                                "subPolygonName" -> subPolygonName = value
                                "subPolygonRemarks" -> subPolygonRemarks = value
                                "id" -> placemarkId = value
                            }
                            dataName = null
                        }
                        "ExtendedData" -> inExtendedData = true
                        "coordinates" -> {
                            // Points are whitespace separated, each as "lng,lat[,alt]"
                            val text = parser.nextText().trim()
                            for (point in text.split(Regex("\\s+"))) {
                                val values = point.split(",").map { it.trim().toDouble() }
                                coordinates.add(LatLng(values[1], values[0]))
                            }
                        }
                        // Structural tags that need no handling
                        "description", "outerBoundaryIs", "innerBoundaryIs", "Polygon", "LineString" -> Unit
                    }
                } else if (eventType == XmlPullParser.END_TAG) {
                    when (parser.name) {
                        "ExtendedData" -> inExtendedData = false
                        "Placemark" -> {
                            // A placemark without points adds nothing, and its sub-polygon
                            // metadata is discarded.
                            if (coordinates.isNotEmpty()) {
                                polygons.add(CustomPolygon(placemarkIndex, placemarkName, coordinates))
                                if (!placemarkId.isNullOrBlank() && placemarkId.startsWith("sub_")) {
                                    subPolygonDetails.add(
                                        CustomSubPolygonDetail(
                                            subPolygonId,
                                            subPolygonName,
                                            subPolygonRemarks,
                                            coordinates.toSet()
                                        )
                                    )
                                }
                            }
                            placemarkId = null
                            inPlacemark = false
                        }
                    }
                }
                eventType = parser.next()
            }
            ResponseState.Success(
                CustomKmlData(
                    id = 0,
                    fileName = kmlName,
                    polygons = polygons,
                    subPolygonDetails = subPolygonDetails
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // When the exception has no message, this yields the text "null".
            ResponseState.Error(message = e.message.toString())
        }
    }
}
