package com.dravibex.fiverse.core.presentation.tools.kmlOperations

import android.util.Xml
import java.io.StringWriter

/**
 * Builds the KML document of a child order: one closed polygon from "lng,lat" points.
 */
object KMLOperations {

    fun buildKml(coordinates: List<String>): String {
        // The ring is closed on its first point when the points don't already close it.
        val ring = if (coordinates.size > 2 && coordinates.first() != coordinates.last()) {
            coordinates + coordinates.first()
        } else {
            coordinates
        }
        val serializer = Xml.newSerializer()
        val writer = StringWriter()
        serializer.setOutput(writer)
        serializer.startDocument("UTF-8", true)
        serializer.startTag("", "kml")
        serializer.attribute("", "xmlns", "http://www.opengis.net/kml/2.2")
        serializer.startTag("", "Document")
        serializer.startTag("", "Placemark")
        serializer.startTag("", "Polygon")
        serializer.startTag("", "outerBoundaryIs")
        serializer.startTag("", "LinearRing")
        serializer.startTag("", "coordinates")
        serializer.text(ring.joinToString(" "))
        serializer.endTag("", "coordinates")
        serializer.endTag("", "LinearRing")
        serializer.endTag("", "outerBoundaryIs")
        serializer.endTag("", "Polygon")
        serializer.endTag("", "Placemark")
        serializer.endTag("", "Document")
        serializer.endTag("", "kml")
        serializer.endDocument()
        return writer.toString()
    }
}
