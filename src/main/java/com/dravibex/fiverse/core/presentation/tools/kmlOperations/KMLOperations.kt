package com.dravibex.fiverse.core.presentation.tools.kmlOperations

import android.util.Xml
import java.io.StringWriter

/**
 * Builds the KML of a child order's area from its "lng,lat" points, as one closed polygon.
 */
object KMLOperations {

    fun buildKml(coordinates: List<String>): String {
        // The ring is closed by repeating the first point when the last one differs.
        val ring = if (coordinates.isNotEmpty() && coordinates.first() != coordinates.last()) {
            coordinates + coordinates.first()
        } else {
            coordinates
        }
        val xmlSerializer = Xml.newSerializer()
        val writer = StringWriter()
        xmlSerializer.setOutput(writer)
        xmlSerializer.startDocument("UTF-8", true)
        xmlSerializer.startTag("", "kml")
        xmlSerializer.attribute("", "xmlns", "http://www.opengis.net/kml/2.2")
        xmlSerializer.startTag("", "Document")
        xmlSerializer.startTag("", "Placemark")
        xmlSerializer.startTag("", "Polygon")
        xmlSerializer.startTag("", "outerBoundaryIs")
        xmlSerializer.startTag("", "LinearRing")
        xmlSerializer.startTag("", "coordinates")
        xmlSerializer.text(ring.joinToString(" ") { "$it,0" })
        xmlSerializer.endTag("", "coordinates")
        xmlSerializer.endTag("", "LinearRing")
        xmlSerializer.endTag("", "outerBoundaryIs")
        xmlSerializer.endTag("", "Polygon")
        xmlSerializer.endTag("", "Placemark")
        xmlSerializer.endTag("", "Document")
        xmlSerializer.endTag("", "kml")
        xmlSerializer.endDocument()
        return writer.toString()
    }
}
