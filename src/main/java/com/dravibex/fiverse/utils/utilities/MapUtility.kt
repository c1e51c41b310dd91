package com.dravibex.fiverse.utils.utilities

import android.os.RemoteException

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.maps.android.SphericalUtil

import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.geom.Polygon
import org.locationtech.jts.geom.PrecisionModel

import timber.log.Timber

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory

import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

object MapUtility {

    /**
     * The order is north-west, north-east, south-east, south-west, north-west. matchRegion reads
     * these indexes, and the repeated first point closes the ring.
     */
    fun boundsToPolygon(bounds: LatLngBounds): List<LatLng> {
        val southWest = bounds.southwest
        val northEast = bounds.northeast

        return listOf(
            LatLng(northEast.latitude, southWest.longitude),
            LatLng(northEast.latitude, northEast.longitude),
            LatLng(southWest.latitude, northEast.longitude),
            LatLng(southWest.latitude, southWest.longitude),
            LatLng(northEast.latitude, southWest.longitude) // Close the polygon
        )
    }

    fun getBoundingBox(polygon: ArrayList<LatLng>): Pair<LatLng, LatLng>? {
        // An empty list returns null. Otherwise the pair is (south-west, north-east).
        if (polygon.isEmpty()) return null

        var minLat = polygon[0].latitude
        var minLng = polygon[0].longitude
        var maxLat = polygon[0].latitude
        var maxLng = polygon[0].longitude

        for (point in polygon) {
            minLat = minOf(minLat, point.latitude)
            minLng = minOf(minLng, point.longitude)
            maxLat = maxOf(maxLat, point.latitude)
            maxLng = maxOf(maxLng, point.longitude)
        }

        // Define the bounding box using SW (south-west) and NE (north-east)
        val southWest = LatLng(minLat, minLng)
        val northEast = LatLng(maxLat, maxLng)

        return Pair(southWest, northEast)
    }

    fun distance(start: LatLng, end: LatLng): Double = SphericalUtil.computeDistanceBetween(start, end)

    // The same helpers under the names other callers use
    fun distanceBetween(start: LatLng, end: LatLng): Double = distance(start, end)
    fun calculatePolygonBounds(polygon: List<LatLng>): Pair<LatLng, LatLng>? = getBoundingBox(ArrayList(polygon))
    fun getPolygonPoints(bounds: LatLngBounds): List<LatLng> = boundsToPolygon(bounds)
    fun calculateOverlapPercentage(polygon1: List<LatLng>, polygon2: List<LatLng>): Double =
        calculateSimilarity(polygon1, polygon2)
    fun calculateVirtualBounds(dbBounds: LatLngBounds, screenBounds: LatLngBounds): Pair<Double, LatLngBounds?> =
        matchRegion(screenBounds, dbBounds)

    /**
     * This gives the great-circle destination on a sphere of 6371000 m, with the bearing in
     * degrees clockwise from north. Example: from (0,0), 111195 m at bearing 0 gives about (1.0,
     * 0.0).
     */
    fun destinationPoint(point: LatLng, distance: Double, bearing: Double): LatLng {
        val earthRadius = 6371000.0 // Radius of the Earth in meters

        val radBearing = Math.toRadians(bearing)
        val lat1 = Math.toRadians(point.latitude)
        val lon1 = Math.toRadians(point.longitude)

        val lat2 = asin(
            sin(lat1) * cos(distance / earthRadius) +
                    cos(lat1) * sin(distance / earthRadius) * cos(radBearing)
        )

        val lon2 = lon1 + atan2(
            sin(radBearing) * sin(distance / earthRadius) * cos(lat1),
            cos(distance / earthRadius) - sin(lat1) * sin(lat2)
        )

        return LatLng(Math.toDegrees(lat2), Math.toDegrees(lon2))
    }

    /**
     * The result is the intersection area as a percentage of the smaller polygon, so containment
     * gives 100. Example: two 2x2 squares overlapping by 1x2 give 2 / 4 * 100 = 50. A zero-area
     * polygon divides by zero.
     */
    fun calculateSimilarity(polygon1: List<LatLng>, polygon2: List<LatLng>): Double {
        val geometry1 = toPolygon(polygon1)
        val geometry2 = toPolygon(polygon2)

        // Compute intersection and perform detailed logging
        val intersection = geometry1.intersection(geometry2)
        val area1 = geometry1.area
        val area2 = geometry2.area
        val intersectionArea = intersection.area

        // Calculate similarity index (as a percentage of the smaller polygon)
        val similarity = (intersectionArea / Math.min(area1, area2)) * 100

        // The !! throws when buildBounds returns null for polygon1. The similarity value is
        // already computed at that point.
        Timber.i("Regions preview: ${buildStaticMapUrl(buildBounds(polygon1)!!, buildBounds(polygon2), null)}")
        // Log detailed calculation information
        Timber.d("Intersection Area: $intersectionArea")
        Timber.d("Polygon1 Area: $area1")
        Timber.d("Polygon2 Area: $area2")
        Timber.d("Similarity Percentage: $similarity%")

        return similarity
    }

    /**
     * This is the distance from searchPoint to the line through p1 and p2, computed as 2 * area /
     * base with Heron's formula. Example: sides 5, 4, 3 with base 5 give s = 6, area 6, height
     * 2.4, returned as 2. Coincident p1 and p2 throw IllegalArgumentException from roundToInt.
     */
    fun triangleHeight(p1: LatLng, p2: LatLng, searchPoint: LatLng): Int {
        val base = SphericalUtil.computeDistanceBetween(p1, p2) // Distance between the first and second points (base)
        val a =
            SphericalUtil.computeDistanceBetween(
                p1,
                p2
            ) // Distance between the first and second point (reuse for Heron's formula)
        val b = SphericalUtil.computeDistanceBetween(p2, searchPoint) // Distance from the second point to the search point
        val c = SphericalUtil.computeDistanceBetween(searchPoint, p1) // Distance from the search point to the first point

        // Use Heron's formula to calculate the area of the triangle
        val s = (a + b + c) / 2 // Semi-perimeter
        val area = Math.sqrt(s * (s - a) * (s - b) * (s - c))

        // Calculate the height from the area
        val height = (2 * area) / base
        return height.roundToInt()
    }

    fun addMarker(
        googleMap: GoogleMap,
        latLng: Any,
        icon: Int,
        isDraggable: Boolean,
        anchorPoint: Pair<Float, Float>?
    ): Marker? {
        // A String must be "lat,lng". Only the first and last comma parts are used, and a
        // non-numeric part throws NumberFormatException. Any other non-LatLng type throws
        // ClassCastException.
        val point: LatLng = if (latLng is String) {
            LatLng(latLng.split(',').first().toDouble(), latLng.split(',').last().toDouble())
        } else
            latLng as LatLng

        val ma = if (icon != 0) {
            MarkerOptions().apply {
                position(point)
                icon(BitmapDescriptorFactory.fromResource(icon))
            }
        } else
            MarkerOptions().apply {
                position(point)
            }

        ma.draggable(isDraggable)

        // This may return null; then the anchor is skipped and null is returned.
        val mapMarker: Marker? = googleMap.addMarker(ma)
        mapMarker?.setZIndex(0f)

        if (anchorPoint != null && mapMarker != null) {
            // Set the anchor of the added marker
            try {
                mapMarker.setAnchor(anchorPoint.first, anchorPoint.second)
            } catch (e: RemoteException) {
                // RemoteException is checked, so it is rethrown as the unchecked
                // RuntimeRemoteException.
                throw RuntimeRemoteException(e)
            }
        }

        return mapMarker
    }

    fun findNearestPolyline(
        barricadeLatLng: ArrayList<LatLng>,
        polylineLatLngList: ArrayList<Map<Int, LatLng>>
    ): Map<Int, LatLng> {
        var nearestPolyline: Map<Int, LatLng> = emptyMap()
        var minDistance = Float.MAX_VALUE

        // Only the first and last map entries of each polyline are compared, as its end points.
        // Ties keep the earlier polyline, and an empty list returns emptyMap. An empty polyline
        // map throws NoSuchElementException.
        for (polylineLatLng in polylineLatLngList) {
            val polylineEndPoints = listOf(
                polylineLatLng.entries.first().value,
                polylineLatLng.entries.last().value
            )

            // Calculate the distance using the Haversine formula
            var distance = Float.MAX_VALUE
            for (barricadePoint in barricadeLatLng) {
                for (polylineEndPoint in polylineEndPoints) {
                    val lat1 = Math.toRadians(barricadePoint.latitude)
                    val lon1 = Math.toRadians(barricadePoint.longitude)
                    val lat2 = Math.toRadians(polylineEndPoint.latitude)
                    val lon2 = Math.toRadians(polylineEndPoint.longitude)

                    val deltaLat = lat2 - lat1
                    val deltaLon = lon2 - lon1

                    val a = sin(deltaLat / 2).pow(2) + cos(lat1) * cos(lat2) * sin(deltaLon / 2).pow(2)
                    val c = 2 * atan2(sqrt(a), sqrt(1 - a))

                    // Haversine distance in meters
                    val haversineDistance = 6371000 * c

                    if (haversineDistance < distance) {
                        distance = haversineDistance.toFloat()
                    }
                }
            }

            if (distance < minDistance) {
                minDistance = distance
                nearestPolyline = polylineLatLng
            }
        }

        return nearestPolyline
    }

    /**
     * Filters a LinkedHashMap to keep only the elements with the smallest
     * and second smallest distances based on their Double values.
     *
     * This method sorts the LinkedHashMap by the Double value of the Pair
     * in ascending order and returns a new LinkedHashMap containing only
     * the elements with the first and second smallest distances.
     *
     * Example:
     * If the initial LinkedHashMap is:
     * ```
     * {
     *     0: (LatLng(40.7128, -74.0060), 5.0),
     *     1: (LatLng(34.0522, -118.2437), 3.0),
     *     2: (LatLng(51.5074, -0.1278), 10.0),
     *     3: (LatLng(48.8566, 2.3522), 2.0),
     *     4: (LatLng(37.7749, -122.4194), 7.0)
     * }
     * ```
     * The result will be:
     * ```
     * {
     *     3: (LatLng(48.8566, 2.3522), 2.0),
     *     1: (LatLng(34.0522, -118.2437), 3.0)
     * }
     * ```
     *
     * @param input The LinkedHashMap containing distance data, where the key is an integer index,
     *              and the value is a Pair consisting of latitude/longitude coordinates
     *              (represented by `LatLng`) and a distance (`Double`).
     * @return A LinkedHashMap with the two entries corresponding to the smallest and second
     *         smallest distances.
     */
    fun findSmallestAndSecondSmallest(
        input: LinkedHashMap<Int, Pair<LatLng, Double>>
    ): LinkedHashMap<Int, Pair<LatLng, Double>> {
        // sortedBy is stable, so equal distances keep input order. The result holds the smallest
        // first, which matchRegion relies on.
        val sortedEntries = input.toList().sortedBy { (_, value) -> value.second }
        val resultMap = LinkedHashMap<Int, Pair<LatLng, Double>>()

        // Add smallest
        if (sortedEntries.isNotEmpty()) {
            resultMap[sortedEntries[0].first] = sortedEntries[0].second
        }

        // Add second smallest
        if (sortedEntries.size > 1) {
            resultMap[sortedEntries[1].first] = sortedEntries[1].second
        }

        return resultMap
    }

    fun moveCamera(
        googleMap: GoogleMap,
        loc: LatLng?,
        zoomIntOrFalse: Float = 0f
    ) {
        // A null loc moves to (0,0) at zoom 0. A zoom of 0f uses the update without an explicit
        // zoom.
        val finalLoc = CameraUpdateFactory.newLatLngZoom(LatLng(0.0, 0.0), 0f)

        googleMap.moveCamera(
            loc?.let {
                if (zoomIntOrFalse == 0f)
                    CameraUpdateFactory.newLatLng(it)
                else
                    CameraUpdateFactory.newLatLngZoom(it, zoomIntOrFalse)
            } ?: finalLoc
        )
    }

    fun buildStaticMapUrl(
        boundsOne: LatLngBounds,
        boundsTwo: LatLngBounds?,
        boundsThree: List<LatLng>? = null
    ): String {
        // Points of boundsOne, each written as "|lat,lng"
        val pointsOne = boundsToPolygon(boundsOne)
            .map { point -> "|${point.latitude},${point.longitude}" }
            .reduceOrNull { acc, point -> acc + point }

        // Explicit points take precedence over boundsTwo
        val pointsTwo = (boundsThree ?: if (boundsTwo != null) boundsToPolygon(boundsTwo) else emptyList())
            .map { point -> "|${point.latitude},${point.longitude}" }
            .reduceOrNull { acc, point -> acc + point }

        // Create the URL string
        return "https://maps.googleapis.com/maps/api/staticmap?size=800x600&path=color:0xff0000ff|weight:5$pointsOne&path=color:0x00ff00ff|weight:5$pointsTwo&key=YOUR_MAPS_API_KEY"
    }

    fun buildBounds(polygonPoints: List<LatLng>): LatLngBounds? {
        // Any exception while building is logged and turned into null.
        return try {
            val boundsBuilder = LatLngBounds.Builder()

            // Add all polygon points to the builder
            for (point in polygonPoints) {
                boundsBuilder.include(point)
            }

            // Build the LatLngBounds
            boundsBuilder.build()
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    /**
     * Calculates the centroid (geometric center) of a polygon defined by a list of LatLng points.
     *
     * @param points List of LatLng points that define the polygon.
     * @return The LatLng representing the centroid of the polygon.
     */
    fun centroid(points: List<LatLng>): LatLng {
        var latSum = 0.0
        var lngSum = 0.0

        points.forEach { point ->
            latSum += point.latitude
            lngSum += point.longitude
        }

        val centroidLat = latSum / points.size
        val centroidLng = lngSum / points.size

        val finalCentroid = LatLng(centroidLat, centroidLng)

        Timber.i("Polygon centroid: $finalCentroid")

        return finalCentroid
    }

    /**
     * Scales a LatLngBounds around its center by a given factor.
     *
     * @param originalBounds The original bounds.
     * @param scale The scaling factor (e.g., 1.5 = 150%, 2.0 = 200%).
     * @return A new LatLngBounds that covers the scaled area.
     */
    fun scaleBounds(originalBounds: LatLngBounds, scale: Double): LatLngBounds {
        val southWest = originalBounds.southwest
        val northEast = originalBounds.northeast

        val centerLat = (southWest.latitude + northEast.latitude) / 2
        val centerLng = (southWest.longitude + northEast.longitude) / 2

        // Each side's distance from the centre is multiplied by scale. Example: SW(0,0), NE(2,4)
        // with scale 1.5 give SW(-0.5,-1), NE(2.5,5).
        val scaledSouthWest = LatLng(
            centerLat - (centerLat - southWest.latitude) * scale,
            centerLng - (centerLng - southWest.longitude) * scale
        )

        val scaledNorthEast = LatLng(
            centerLat + (northEast.latitude - centerLat) * scale,
            centerLng + (northEast.longitude - centerLng) * scale
        )

        val boundsLatLng = LatLngBounds(scaledSouthWest, scaledNorthEast)

        val preview = buildStaticMapUrl(
            boundsOne = boundsLatLng,
            boundsTwo = originalBounds,
        )

        // Get the caller information to include file name and line number
        val stackTrace = Throwable().stackTrace
        if (stackTrace.size > 1) {
            // Index 1 is the frame that called scaleBounds.
            val caller = stackTrace[1]
            val location = "${caller.fileName}:${caller.lineNumber}"
            Timber.w(location)
            Timber.i("Preview: $preview")
        }

        return boundsLatLng
    }

    /**
     * Finds the closest pair of segments between two polylines and returns the distance,
     * the matching points and the side.
     *
     * @param point The points of the first polyline.
     * @param polyline1 The polyline containing multiple segments.
     * @return The smallest distance, with the segment point, its closest point and the side (left/right).
     */
    internal fun findClosestSegment(
        point: ArrayList<LatLng>,
        polyline1: List<LatLng>
    ): Pair<Double, Triple<LatLng, LatLng, String>> {
        // If either list has fewer than two points, no loop runs and the result is
        // Double.MAX_VALUE, two (0,0) points and an empty side.
        var smallestDistance = Double.MAX_VALUE
        var closeSide = ""
        var closestSegment = Pair(LatLng(0.0, 0.0), LatLng(0.0, 0.0))

        for (i in 0 until polyline1.size - 1) {
            val segB = polyline1[i]
            val segB2 = polyline1[i + 1]

            for (j in 0 until point.size - 1) {
                val middleS = point[j]
                val middleE = point[j + 1]

                val distancesA = listOf(
                    closestPointOnSegment(segB, middleS, middleE),
                    closestPointOnSegment(segB2, middleS, middleE)
                )

                val distancesB = listOf(
                    closestPointOnSegment(middleS, segB, segB2),
                    closestPointOnSegment(middleE, segB, segB2)
                )

                val allDistances = distancesA + distancesB

                allDistances.forEach { (distance, _) ->
                    if (distance < smallestDistance) {
                        smallestDistance = distance
                        // Matching is by value, so with equal distances the first listed branch is
                        // chosen.
                        closestSegment = when (distance) {
                            distancesA[0].first -> Pair(segB, distancesA[0].second)
                            distancesA[1].first -> Pair(segB2, distancesA[1].second)
                            distancesB[0].first -> Pair(middleS, distancesB[0].second)
                            else -> Pair(middleE, distancesB[1].second)
                        }

                        // Determine if the point is on the left or right side of segB → segB2
                        val sidePoint =
                            if (closestSegment.first == segB || closestSegment.first == segB2) closestSegment.second
                            else closestSegment.first
                        val crossProduct =
                            (sidePoint.longitude - segB.longitude) * (segB2.latitude - segB.latitude) -
                                    (segB2.longitude - segB.longitude) * (sidePoint.latitude - segB.latitude)

                        // The side is taken for the point of closestSegment that lies on the
                        // `point` line, against segB to segB2, with longitude as x. A zero cross
                        // product counts as "right".
                        closeSide = if (crossProduct > 0) "left" else "right"
                    }
                }
            }
        }

        return Pair(
            smallestDistance,
            Triple(
                closestSegment.first,
                closestSegment.second,
                closeSide
            )
        )
    }

    /**
     * Parses a string into a LatLng object.
     * @param latLngString The string to parse.
     * @return The parsed LatLng object, or null if parsing fails.
     */
    fun parseLatLng(latLngString: String?): LatLng? {
        // A null input or anything other than exactly two parts gives null. Non-numeric parts
        // still throw NumberFormatException.
        val parts = latLngString?.split(",") ?: mutableListOf()
        return if (parts.size == 2 && parts.first().trim().isNotEmpty() && parts.last()
                .trim().isNotEmpty()
        ) {
            LatLng(parts.first().toDouble(), parts.last().toDouble())
        } else {
            null
        }
    }

    /**
     * Helper function to calculate the closest point on line segment AB to point SC.
     * Returns the distance and the closest point on the segment.
     */
    private fun closestPointOnSegment(
        SC: LatLng,
        A: LatLng,
        B: LatLng
    ): Pair<Double, LatLng> {
        val dx = B.latitude - A.latitude
        val dy = B.longitude - A.longitude

        if (dx == 0.0 && dy == 0.0) {
            // A and B are the same point
            val d = distance(SC, A)
            return Pair(d, A)
        }

        // The projection runs in raw degree space; only the returned distance uses distance().
        // Example: A(0,0), B(0,2), SC(1,1) give t = 0.5 and closest point (0,1).
        val t = ((SC.latitude - A.latitude) * dx + (SC.longitude - A.longitude) * dy) / (dx * dx + dy * dy)
        return when {
            t < 0.0 -> {
                val d = distance(SC, A)
                Pair(d, A) // Closest point is A
            }

            t > 1.0 -> {
                val d = distance(SC, B)
                Pair(d, B) // Closest point is B
            }

            else -> {
                val closestLat = A.latitude + t * dx
                val closestLng = A.longitude + t * dy
                val d = distance(SC, LatLng(closestLat, closestLng))
                Pair(d, LatLng(closestLat, closestLng)) // Closest point is on the segment
            }
        }
    }

    /**
     * Returns a percentage in 0 to 100 with the derived bounds. Returns (0.0, null) when no
     * distances exist or any step throws. resultBounds may still be null with a non-zero
     * percentage.
     */
    fun matchRegion(
        screenBounds: LatLngBounds,
        dbBounds: LatLngBounds
    ): Pair<Double, LatLngBounds?> {
        Timber.i("Processing the region...")
        Timber.i("DB Polygon: ${boundsToPolygon(dbBounds)}")
        Timber.i("Screen Polygon: ${boundsToPolygon(screenBounds)}")
        Timber.i("Preview: %s", buildStaticMapUrl(dbBounds, screenBounds, null))

        val sortedDbPolygon = boundsToPolygon(dbBounds) // Use the clockwise sorted polygon
        val screenBoundsCenter = screenBounds.center

        // Using a LinkedHashMap to store the points and distances in a set-like manner
        val distances = LinkedHashMap<Int, Pair<LatLng, Double>>()

        sortedDbPolygon.forEachIndexed { index, point ->
            val distance = distance(screenBoundsCenter, point)
            // Index 4 of boundsToPolygon repeats index 0 with the same distance, so this check
            // drops it and keeps keys 0 to 3 only. If the bounds collapse to one point, every
            // corner matches and only key 0 is kept.
            if (!distances.containsValue(Pair(point, distance))) {
                distances[index] = Pair(point, distance)
            }
        }

        val finalDistances = findSmallestAndSecondSmallest(distances)

        Timber.i("All distances: $distances")
        Timber.i("All min distances: ${findSmallestAndSecondSmallest(distances)}")

        if (finalDistances.isNotEmpty()) {
            try {
                var resultBounds: LatLngBounds? = null

                when {
                    // Keys are corner indexes from boundsToPolygon: 0 north-west, 1 north-east, 2
                    // south-east, 3 south-west. The first matching branch wins. A diagonal pair
                    // such as 0 and 2 matches no branch and leaves resultBounds null.
                    0 in finalDistances.keys && 1 in finalDistances.keys -> {
                        // If 0 and 1 are present, use northeast triangle
                        val startPoint = finalDistances[0]!!.first
                        val endPoint =
                            destinationPoint(
                                startPoint,
                                (distance(startPoint, dbBounds.center) * 2),
                                45.0
                            )
                        resultBounds = LatLngBounds(startPoint, endPoint)
                    }

                    1 in finalDistances.keys && 2 in finalDistances.keys -> {
                        // If 1 and 2 are present, use northeast triangle
                        val startPoint = finalDistances[2]!!.first
                        val endPoint =
                            destinationPoint(
                                startPoint,
                                (distance(startPoint, dbBounds.center) * 2),
                                45.0
                            )
                        resultBounds = LatLngBounds(startPoint, endPoint)
                    }

                    2 in finalDistances.keys && 3 in finalDistances.keys -> {
                        // If 2 and 3 are present, use southwest triangle
                        val startPoint = finalDistances[2]!!.first
                        val endPoint =
                            destinationPoint(
                                startPoint,
                                (distance(startPoint, dbBounds.center) * 2),
                                225.0
                            )
                        // A 225 degree bearing puts endPoint south-west of startPoint, so it goes
                        // first as the southwest corner.
                        resultBounds = LatLngBounds(endPoint, startPoint)
                    }

                    3 in finalDistances.keys && 0 in finalDistances.keys -> {
                        // If 3 and 0 are present, use southwest triangle
                        val startPoint = finalDistances[0]!!.first
                        val endPoint =
                            destinationPoint(
                                startPoint,
                                (distance(startPoint, dbBounds.center) * 2),
                                225.0
                            )
                        resultBounds = LatLngBounds(endPoint, startPoint)
                    }

                    0 in finalDistances -> {
                        // If only 0 is present, use northeast triangle
                        val startPoint = finalDistances[0]!!.first
                        val endPoint =
                            destinationPoint(
                                startPoint,
                                (distance(startPoint, dbBounds.center) * 2),
                                45.0
                            )
                        resultBounds = LatLngBounds(startPoint, endPoint)
                    }
                }

                // finalDistances holds the smallest entry first and the second smallest last. With
                // a single entry p1 equals p2, the height becomes 0/0 = NaN, and roundToInt throws
                // IllegalArgumentException, so the catch below leads to the (0.0, null) default.
                val height = triangleHeight(
                    p1 = finalDistances.entries.first().value.first,
                    p2 = finalDistances.entries.last().value.first,
                    searchPoint = screenBounds.center
                )

                Timber.i("Triangle height: $height")

                val newPolygon = listOf(
                    finalDistances.entries.first().value.first,
                    finalDistances.entries.last().value.first,
                    screenBounds.center,
                    finalDistances.entries.first().value.first
                )

                Timber.i("Triangle Preview: %s", buildStaticMapUrl(dbBounds, null, newPolygon))

                val distanceToArea = distance(
                    finalDistances.entries.first().value.first,
                    finalDistances.entries.last().value.first
                )

                // This expresses the height as a percentage of the base and caps it at 100.
                // Example: base 200, height 50 gives 25.0. The height is already rounded to an Int
                // here.
                val finalHeight =
                    if (height > distanceToArea) 100.0
                    else ((height.toDouble() / distanceToArea)) * 100

                val finalBounds =
                    if (resultBounds != null)
                        buildStaticMapUrl(dbBounds, resultBounds)
                    else null

                Timber.i("Final Preview: %s", finalBounds)
                Timber.i("Result: $finalHeight = $resultBounds")

                return Pair(finalHeight, resultBounds)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        // Default return value if no valid result is found
        return Pair(0.0, null)
    }

    private fun toPolygon(coordinates: List<LatLng>): Polygon {
        val coords = coordinates.map {
            // x is longitude and y is latitude, so areas are planar square degrees. Only their
            // ratio is used.
            Coordinate(it.longitude, it.latitude)
        }.toTypedArray()
        val model = PrecisionModel()
        val factory = GeometryFactory(model)
        val polygonRing = factory.createLinearRing(coords)

        return Polygon(polygonRing, null, factory)
    }

}
