/*
 * Turns local survey entities into Google Maps drawing options (polylines for roads, polygons for
 * buildings, markers for FAT, ODF and start/end points) for one map layer at a time. Each builder
 * takes a MapLayerItem for colours, icons and key prefix, skips entities that lack usable
 * geometry, and returns an insertion-ordered map keyed by MapLayerKeys.buildLayerKey plus extra
 * ids, so callers can add or find shapes by key. The only state is three mutable settings: the
 * width thresholds read by roadStyleForWidth, which roadPolylines uses, and unsyncedOnly, read by
 * traversedRoadPolylines; set them before building. getOrderedPolylinePoints chains a traversed
 * road's segments into one ordered path.
 */
package com.dravibex.fiverse.core.utils


import android.graphics.Color

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.dravibex.fiverse.core.data.local.models.AirtelMarkerOptions
import com.dravibex.fiverse.surveyor.data.local.entities.StartEndPointEntity
import com.dravibex.fiverse.surveyor.data.local.entities.SurveyorTraversedRoadEntity
import com.dravibex.fiverse.surveyor.data.local.entities.VisionBuilding
import com.dravibex.fiverse.surveyor.data.local.entities.VisionFat
import com.dravibex.fiverse.surveyor.data.local.entities.VisionOdf
import com.dravibex.fiverse.surveyor.data.local.entities.VisionRoad
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.utils.utilities.MapUtility
import com.dravibex.fiverse.utils.utilities.Utility

import java.util.Locale
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
import timber.log.Timber
import com.google.android.gms.maps.model.BitmapDescriptorFactory


class SurveyorMapOptionsHelper {
    /**
     * Thresholds in metres compared by roadStyleForWidth on every call, so changes affect the next
     * build only.
     */
    var minRoadWidthMt = 10.0
    var maxRoadWidthMt = 15.0
    /**
     * With the default thresholds: 8.0 gives dashed, 12.0 and 15.0 give normal (the range is
     * inclusive), 15.5 gives thick, and null gives normal. The else branch is reached only by NaN,
     * for which every comparison is false. Only width and pattern are set here; roadPolylines adds
     * points and colour.
     */
    fun roadStyleForWidth(widthMeters: Double?): PolylineOptions {
        // All three option objects are created on each call and only one is returned, so callers
        // never share a returned instance.
        val dashedLine = PolylineOptions().apply {
            width(RoadDimens.normalRoadWidth)
            pattern(listOf(Dash(20f), Gap(20f), Dash(20f)))
        }
        val normalLine = PolylineOptions().apply {
            width(RoadDimens.normalRoadWidth)
        }
        val thickLine = PolylineOptions().apply {
            width(RoadDimens.wideRoadWidth)
            // Gap(0f) makes the dashes touch, so the wide line draws as a continuous stroke.
            pattern(listOf(Dash(40f), Gap(0f), Dash(40f)))
        }
        return when {
            widthMeters == null -> normalLine
            widthMeters < minRoadWidthMt -> dashedLine
            widthMeters in minRoadWidthMt..maxRoadWidthMt -> normalLine
            widthMeters > maxRoadWidthMt -> thickLine
            else -> normalLine
        }
    }

    /**
     * When true, roads whose segments are all synced are still returned but hidden and not
     * clickable, so their keys stay in the map.
     */
    var unsyncedOnly: Boolean = false

    fun traversedRoadPolylines(
        layerItem: MapLayerItem,
        roadEntities: List<SurveyorTraversedRoadEntity>
    ): LinkedHashMap<String, PolylineOptions> {
        val markers = linkedMapOf<String, PolylineOptions>()
        // groupBy keeps the first-seen order of roadIDs, so the returned map follows input order.
        val roads = roadEntities.groupBy { it.roadID }
        Timber.e("Grouped roads by roadID: ${roads.keys}")
        roads.forEach { (roadID, segments) ->
            val polylinePoints = getOrderedPolylinePoints(segments)
            // One unsynced segment makes the whole road count as unsynced.
            val isSynced = segments.all { it.isSynced }
            // show is false only when unsyncedOnly is true and the road is synced; every other
            // combination shows the road.
            val show = !(unsyncedOnly && isSynced)
            val roadStyle = PolylineOptions().apply {
                addAll(polylinePoints)
                // Color.parseColor throws IllegalArgumentException on an unparseable strokeColor,
                // which aborts the whole build.
                color(Color.parseColor(layerItem.strokeColor))
                visible(show)
                clickable(show)
                // Traversed roads use a fixed width rather than roadStyleForWidth.
                width(10f)
            }
            val key = MapLayerKeys.buildLayerKey(layerItem, roadID.toString())
            // The lane part of the key comes from the first segment of the group only.
            val uID = "$key:${segments.first().laneID}"
            markers[uID] = roadStyle
        }
        return markers
    }

    /**
     * Chains a road's segments end-to-start, beginning at the segment marked as start node
     * or else at the first segment whose start is no segment's end.
     */
    private fun getOrderedPolylinePoints(segments: List<SurveyorTraversedRoadEntity>): List<LatLng> {
        if (segments.isEmpty()) return emptyList()
        // Starts and ends are compared as raw strings, so "12.3,45.6" and "12.30,45.6" do not
        // match and break the chain.
        val endPoints = segments.map { it.latLngEnd }.toSet()
        // An explicit start node wins; otherwise the first segment whose start is not another
        // segment's end is used.
        var current = segments.firstOrNull { it.isStartNode }
            ?: segments.firstOrNull { it.latLngStart !in endPoints }
        // Reached when no segment is marked as start and every start is also an end, as in the
        // closed loop A→B, B→A.
        if (current == null) {
            Timber.e("getOrderedPolylinePoints: No unique starting segment found. Returning empty list.")
            return emptyList()
        }
        Timber.d("getOrderedPolylinePoints: Identified starting segment with start: ${current.latLngStart} and end: ${current.latLngEnd}")
        val polylinePoints = ArrayList<LatLng>()
        // Bounding the loop by the segment count stops cycles: for A→B, B→A starting at A→B, step
        // one adds A and B, step two adds A, and the loop then ends.
        for (index in 0 until segments.size) {
            val segment = current
            if (segment == null) {
                Timber.d("No further connected segment found. Polyline construction complete.")
                break
            }
            Timber.d("Processing segment with start: ${segment.latLngStart} and end: ${segment.latLngEnd}")
            val startLatLng = Utility.stringToLatLng(segment.latLngStart)
            val endLatLng = Utility.stringToLatLng(segment.latLngEnd)
            // A segment that fails to parse ends the chain; the points gathered so far are
            // returned.
            if (startLatLng == null || endLatLng == null) {
                Timber.e("Invalid coordinates found in segment: ${segment.latLngStart}, ${segment.latLngEnd}. Skipping segment.")
                break
            }
            Timber.d("Parsed startLatLng: $startLatLng, endLatLng: $endLatLng")
            // Skips re-adding a shared vertex, so A→B then B→C yields [A, B, C] instead of [A, B,
            // B, C].
            if (polylinePoints.isEmpty() || polylinePoints.last() != startLatLng) {
                polylinePoints.add(startLatLng)
                Timber.d("Added startLatLng to polylinePoints: $startLatLng")
            }
            polylinePoints.add(endLatLng)
            Timber.d("Added endLatLng to polylinePoints: $endLatLng")
            // If several segments start at this end, only the first in list order is followed and
            // the other branches are dropped.
            current = segments.firstOrNull { it.latLngStart == segment.latLngEnd }
            if (current != null) {
                Timber.d("Found next segment with start: ${current.latLngStart} and end: ${current.latLngEnd}")
            }
        }
        Timber.d("getOrderedPolylinePoints: Final polylinePoints: $polylinePoints")
        return polylinePoints
    }

    fun roadPolylines(
        layerItem: MapLayerItem,
        roads: List<VisionRoad>
    ): LinkedHashMap<String, PolylineOptions> {
        val markers = linkedMapOf<String, PolylineOptions>()
        // One list is reused for all roads and cleared at the start of each one.
        val normalRoadPointsList = ArrayList<LatLng>()
        roads.forEach { road ->
            normalRoadPointsList.clear()
            val roadWidth = (road.roadData.road_width_mt)
            // Roads without polyline data are skipped and get no entry.
            val polyline = road.roadData.road_polyline_data ?: return@forEach
            polyline.forEach { point ->
                normalRoadPointsList.add(LatLng(point.first(), point.last()))
            }
            val key = MapLayerKeys.buildLayerKey(layerItem, road.roadData.road_id.toString())
            // The lane id is appended, so the same road id on different lanes yields separate
            // entries.
            val uID = "${key}:${road.laneId}"
            val roadStyle = roadStyleForWidth(roadWidth).also { style ->
                style.addAll(normalRoadPointsList)
                style.color(Color.parseColor(layerItem.strokeColor))
            }
            markers[uID] = roadStyle
        }
        return markers
    }
        /**
         * Places each FAT at its original location, skipping those without one; a marker is
         * draggable only while updatedLat is null.
         */
        fun fatMarkers(
            layerItem: MapLayerItem,
            fats: List<VisionFat>
        ): LinkedHashMap<String, AirtelMarkerOptions> {
            val markers = linkedMapOf<String, AirtelMarkerOptions>()
            fats.forEach { vfat ->
                val fat = vfat.fatData
                val location = vfat.originalLocation ?: return@forEach
                val key = MapLayerKeys.buildLayerKey(layerItem, fat.fat_id.toString())
                val filterId =layerItem.filterId
                // The icon is resolved per FAT from the layer's filterId, so all markers in a call
                // share it.
                val resId = Utility.getDrawableIdByName(filterId.orEmpty())
                markers[key] = AirtelMarkerOptions.Builder()
                    .position(location)
                    .icon(BitmapDescriptorFactory.fromResource(resId))
                    .draggable(vfat.updatedLat == null)
                    .build()
            }
            return markers
        }

        /**
         * A null odfs list yields an empty map, and a null visibleIds shows every marker.
         */
        fun odfMarkers(
            layerItem: MapLayerItem,
            odfs: List<VisionOdf>?,
            visibleIds: List<String>?
        ): LinkedHashMap<String, AirtelMarkerOptions> {
            val markers = linkedMapOf<String, AirtelMarkerOptions>()
            val filterId =layerItem.filterId
            val resId = Utility.getDrawableIdByName(filterId.orEmpty())

            odfs.orEmpty().forEach { odf ->
                val position = odf.location ?: return@forEach
                // Visibility checks the entity id, while the key below uses odfData.odf_id.
                val isVisible = visibleIds?.contains(odf.id.toString()) ?: true
                val key = MapLayerKeys.buildLayerKey(layerItem, odf.odfData.odf_id.toString())
                markers[key] = AirtelMarkerOptions.Builder()
                    .position(position)
                    .visible(isVisible)
                    .icon(BitmapDescriptorFactory.fromResource(resId))
                    .build()
            }
            return markers
        }

        /**
         * Unlike the bounded variants below, every building with a polygon is included whatever
         * its position.
         */
        fun buildingPolygons(
            layerItem: MapLayerItem,
            buildings: List<VisionBuilding>,
        ): LinkedHashMap<String, PolygonOptions> {
            val markers = linkedMapOf<String, PolygonOptions>()
            val normalBuildingPointsList = ArrayList<LatLng>()
            buildings.forEach { vBuilding ->
                val building = vBuilding.buildingData
                val polygon = building.building_polygon ?: return@forEach
                normalBuildingPointsList.clear()
                polygon.forEach { point ->
                    normalBuildingPointsList.add(LatLng(point.first(), point.last()))
                }
                val key = MapLayerKeys.buildLayerKey(layerItem, building.building_id.toString())
                markers[key] = PolygonOptions().apply {
                    strokeColor(Color.parseColor(layerItem.strokeColor))
                    fillColor(Color.parseColor(layerItem.backgroundColor))
                    addAll(normalBuildingPointsList)
                }
            }
            return markers
        }

        /**
         * Builds one marker per start/end point that has an updated location, with a title
         * summarising its type, position and times.
         */
        fun startEndPointMarkers(
            item: MapLayerItem,
            list: ArrayList<StartEndPointEntity>
        ): LinkedHashMap<String, AirtelMarkerOptions> {
            val markers = linkedMapOf<String, AirtelMarkerOptions>()

            list.forEach { type ->

                val drawableKey= "${type.type?.lowercase(Locale.ROOT)}_${item.layerType.iconName()}_${item.surveyType.iconSuffix()}"
                val iconResID = Utility.getDrawableIdByName(drawableKey)
                Timber.e("drawableKey: $iconResID")
                // Points without updateLatLng are skipped after the icon lookup.
                if (type.updateLatLng == null) {
                    return@forEach
                }
                // Expects "lat,lng"; a missing comma throws IndexOutOfBoundsException and a
                // non-numeric part throws NumberFormatException.
                val location = LatLng(
                    type.updateLatLng.split(",")[0].toDouble(),
                    type.updateLatLng.split(",")[1].toDouble()
                )
                val feature = type.startEndPointID.toString()
                val uID = MapLayerKeys.buildLayerKey(item, feature)
                val content = "Location: ${type.updateLatLng}"

                // The comparison is case-sensitive, so any type other than exactly "START",
                // including null, gets the end title.
                val titlePart1 = if (type.type == "START") {
                    "Start Information"
                } else {
                    "End Information"
                }

                // Only "END" adds a line from createAtTimeMillis; a missing time falls back to the
                // current time.
                val titlePart2 = if (type.type == "END") {
                    val createAtTimeMillis = type.createAtTimeMillis ?: System.currentTimeMillis()
                    "Created On: ${
                        Utility.formatEpochMillis(
                            createAtTimeMillis
                        )
                    }"
                } else
                    {
                        ""
                    }

                // currentTimeMillis is labelled "Created On" for START and "Updated On" for every
                // other type.
                val titlePart3 = if (type.type == "START") {
                    "Created On: ${
                        Utility.formatEpochMillis(
                            type.currentTimeMillis ?: System.currentTimeMillis()
                        )
                    }"
                } else {
                    "Updated On: ${
                        Utility.formatEpochMillis(
                            type.currentTimeMillis ?: System.currentTimeMillis()
                        )
                    }"
                }

                // An END point gives for example "End Information, Location: 12.9,77.6, Created
                // On: <created>, Updated On: <current>".
                val title = buildString {
                    append(titlePart1)
                    append(", $content")
                    if (titlePart2.isNotEmpty())
                        append(", $titlePart2")
                    append(", $titlePart3")
                }
                // Shadows the loop variable with the lowercased type name.
                val type = type.type?.lowercase(Locale.ROOT)
                // Prefixing the type gives keys such as "start_<layerKey>" and "end_<layerKey>".
                val markerKey = "${type}_${uID}"
                markers[markerKey] = AirtelMarkerOptions.Builder()
                    .position(location)
                    .visible(true)
                    .icon(BitmapDescriptorFactory.fromResource(iconResID))
                    .title(title)
                    .build()

            }

            return markers
        }

        /**
         * Only FATs with both updated coordinates get a marker; the rest are logged and skipped.
         */
        fun fatMarkersWithUpdatedLocation(
            layerItem: MapLayerItem,
            fats: List<VisionFat>,
            visibleIds: List<String>?
        ): LinkedHashMap<String, AirtelMarkerOptions> {
            val markers = linkedMapOf<String, AirtelMarkerOptions>()
            val filterId =layerItem.filterId
            val resId = Utility.getDrawableIdByName(filterId.orEmpty())

            fats.forEach { vfat ->
                val fat = vfat.fatData

                if (vfat.updatedLat == null || vfat.updatedLng == null) {
                    // Timber.tag applies only to the next log call, which is the error below.
                    Timber.tag("plotMissingLayerFats")
                    Timber.e("Error: FatId; ${vfat.id} lat/lng not available")
                    return@forEach
                }
                // A null visibleIds shows all markers; otherwise only listed entity ids are
                // visible.
                val isVisible = visibleIds?.contains(vfat.id.toString()) ?: true
                val location = LatLng(vfat.updatedLat ?: 0.0, vfat.updatedLng ?: 0.0)
                val key = MapLayerKeys.buildLayerKey(layerItem, fat.fat_id.toString())
                markers[key] = AirtelMarkerOptions.Builder()
                    .position(location)
                    .visible(isVisible)
                    .icon(BitmapDescriptorFactory.fromResource(resId))
                    .build()
            }
            return markers
        }

        /**
         * Draws only buildings whose parsed centroid lies inside bounds; a null bounds draws none,
         * because the check requires a true result.
         */
        fun buildingPolygonsInBoundsWithForm(
            layerItem: MapLayerItem,
            bounds: LatLngBounds?,
            buildings: List<VisionBuilding>,
            formFilledIds: ArrayList<String>?
        ): LinkedHashMap<String, PolygonOptions> {
            val markers = linkedMapOf<String, PolygonOptions>()
            val normalBuildingPointsList = ArrayList<LatLng>()
            buildings.forEach { vBuilding ->
                val building = vBuilding.buildingData
                normalBuildingPointsList.clear()
                // Buildings with an unparseable centroid or no polygon are skipped before the
                // bounds test.
                val centroid = MapUtility.parseLatLng(building.building_cetroid_lat_long) ?: return@forEach
                val polygon = building.building_polygon ?: return@forEach
                if (bounds?.contains(centroid) != true) return@forEach
                polygon.forEach {
                    normalBuildingPointsList.add(LatLng(it.first(), it.last()))
                }
                // A null formFilledIds leaves every building visible and clickable.
                val isVisible = formFilledIds?.contains(vBuilding.buildingData.building_id.toString()) ?: true
                val key = MapLayerKeys.buildLayerKey(layerItem, vBuilding.buildingData.building_id.toString())
                // The key is the layer key, a literal "$", then isFormFilled, e.g. "<key>$true",
                // so the same building has a different key when its form state changes.
                markers["$key$${vBuilding.isFormFilled}"] = PolygonOptions().apply {
                    strokeColor(Color.parseColor(layerItem.strokeColor))
                    isVisible.also { visible(it) }
                    clickable(isVisible)
                    fillColor(Color.parseColor(layerItem.backgroundColor))
                    addAll(normalBuildingPointsList)
                }
            }
            return markers
        }

        /**
         * Unlike fatMarkersWithUpdatedLocation, no FAT is skipped: each coordinate separately
         * prefers the updated value, then the original one, then 0.0.
         */
        fun fatMarkersWithFallbackLocation(
            layerItem: MapLayerItem,
            fats: List<VisionFat>,
            visibleIds: List<String>?
        ): LinkedHashMap<String, AirtelMarkerOptions> {
            val markers = linkedMapOf<String, AirtelMarkerOptions>()
            val filterId =layerItem.filterId
            val resId = Utility.getDrawableIdByName(filterId.orEmpty())

            fats.forEach { vfat ->
                val fat = vfat.fatData
                val lat = vfat.updatedLat ?: vfat.originalLocation?.latitude
                val lng = vfat.updatedLng ?: vfat.originalLocation?.longitude
                // With updatedLat set and updatedLng null, the marker mixes the updated latitude
                // with the original longitude; with no data at all it sits at (0.0, 0.0).
                val location = LatLng(lat ?: 0.0, lng ?: 0.0)
                val isVisible = visibleIds?.contains(vfat.id.toString()) ?: true
                val key = MapLayerKeys.buildLayerKey(layerItem, fat.fat_id.toString())
                markers[key] = AirtelMarkerOptions.Builder()
                    .position(location)
                    .visible(isVisible)
                    .icon(BitmapDescriptorFactory.fromResource(resId))
                    .build()
            }
            return markers
        }

        /**
         * Same bounds and visibility rules as buildingPolygonsInBoundsWithForm, but the key has no
         * form-state suffix.
         */
        fun buildingPolygonsInView(
            layerItem: MapLayerItem,
            bounds: LatLngBounds?,
            buildings: List<VisionBuilding>,
            visibleIds: ArrayList<String>?
        ): LinkedHashMap<String, PolygonOptions> {
            val markers = linkedMapOf<String, PolygonOptions>()
            val normalBuildingPointsList = ArrayList<LatLng>()
            buildings.forEach { vBuilding ->
                val building = vBuilding.buildingData
                normalBuildingPointsList.clear()
                val centroid = MapUtility.parseLatLng(building.building_cetroid_lat_long) ?: return@forEach
                val polygon = building.building_polygon ?: return@forEach
                if (bounds?.contains(centroid) != true) return@forEach
                polygon.forEach {
                    normalBuildingPointsList.add(LatLng(it.first(), it.last()))
                }
                // A null visibleIds shows every in-bounds building; otherwise only listed building
                // ids are visible and clickable.
                val isVisible = visibleIds?.contains(vBuilding.buildingData.building_id.toString()) ?: true
                val key = MapLayerKeys.buildLayerKey(layerItem, vBuilding.buildingData.building_id.toString())
                markers[key] = PolygonOptions().apply {
                    strokeColor(Color.parseColor(layerItem.strokeColor))
                    isVisible.also { visible(it) }
                    clickable(isVisible)
                    fillColor(Color.parseColor(layerItem.backgroundColor))
                    addAll(normalBuildingPointsList)
                }
            }
            return markers
        }
}
