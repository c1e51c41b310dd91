/*
 * Keeps track of the map markers, polylines and polygons drawn for survey layers, and redraws a
 * layer on request from option maps held in the companion object. Every drawn object sits in one
 * list per entity, layer type and survey type inside a single insertion-ordered map. The many
 * public list properties are views onto those lists, so several properties can name the same list.
 * A draw call works in three steps. It turns a layer transaction into an entity and layer pair,
 * taken from the transaction's name and the hundreds digit of its value. It then picks the slot
 * map through slotOf, takes the earlier objects off the map and adds the stored options again. The
 * clickability, drag and visibility toggles walk those same lists, and clear or removeMapItems
 * take objects off both the map and the lists.
 */
package com.dravibex.fiverse.surveyor.presentation

import androidx.lifecycle.MutableLiveData
import com.dravibex.fiverse.core.data.local.models.AirtelMarkerOptions
import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.enums.LayerType
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty
import timber.log.Timber

/**
 * Draws the survey layers on the map and keeps what it drew. Every drawn marker, polyline and
 * polygon is tagged with its layer key "<entity>_<layer>_<survey>@<id>" (MapLayerKeys) and held in
 * the list of its layer, so a layer can be found, hidden or removed again by entity, layer and
 * survey type.
 *
 * The view model stores the options of each plotted layer in the companion's slot maps
 * (updateDataInController); the fragment then asks the controller to draw a layer transaction
 * (SurveyorStateHandler), which takes the options of that transaction's slot.
 */
class MapLayerController(
    private val mMap: GoogleMap,
    markerClickListener: GoogleMap.OnMarkerClickListener,
    circleClickListener: GoogleMap.OnPolygonClickListener,
    mapLongClickListener: GoogleMap.OnPolylineClickListener,
    dragListener: GoogleMap.OnMarkerDragListener,
    private val mapLayerChangeQueue: MapLayerChangeQueue
) {

    /**
     * The map holds one listener of each kind, so these calls replace any listener set on this map
     * earlier, and a later call on the same map replaces these.
     */
    init {
        mMap.setOnMarkerClickListener(markerClickListener)
        mMap.setOnPolygonClickListener(circleClickListener)
        mMap.setOnPolylineClickListener(mapLongClickListener)
        mMap.setOnMarkerDragListener(dragListener)
    }

    /**
     * Serves as the default surveyor flag for drawTransaction and is read by
     * setMapObjectsClickable. Set it before drawing, because objects already drawn keep the
     * draggable state they got then.
     */
    var isSurveyorUser: Boolean = false
    var eventListener: SurveyorFragment? = null
    var selectedMapLayers: MutableLiveData<MutableSet<MapLayerItem>>? = null

    private var hasChanges = false
    private var isActive = true
    /**
     * Mirrors the last setCameraMovementRestricted call; the effective scroll setting lives in the
     * map's UI settings.
     */
    private var isCameraMovementRestricted = false

    /** Drawn objects of each layer, keyed by "<entity>_<layer>_<survey>". */
    private val layers = LinkedHashMap<String, MutableList<Any>>()

    /**
     * Builds the key from the enum parts and maps a null survey type to NONE, so null and an
     * explicit NONE share one list. For example, FAT, MISSING and PLANNING give the FAT value, an
     * underscore, the MISSING value, an underscore and the PLANNING surveyName. The survey part
     * comes from surveyName, not from value.
     */
    private fun layerKey(entityType: EntityType, layerType: LayerType, surveyType: SurveyType?) =
        "${entityType.value}_${layerType.value}_${(surveyType ?: SurveyType.NONE).surveyName}"

    /**
     * Creates and stores an empty list the first time a key is asked for, so every read through
     * this path, property delegates included, leaves an entry in layers. getLayerItems therefore
     * returns null only for keys never reached this way.
     */
    private fun layerOf(entityType: EntityType, layerType: LayerType, surveyType: SurveyType?): MutableList<Any> =
        layers.getOrPut(layerKey(entityType, layerType, surveyType)) { mutableListOf() }

    /** A named list of drawn objects that stands for one layer. */
    private class LayerList<T>(
        val entityType: EntityType,
        val layerType: LayerType,
        val surveyType: SurveyType
    ) : ReadWriteProperty<MapLayerController, MutableList<T>> {
        /**
         * The cast is not checked at runtime. The shared list holds Any, so anything added through
         * getLayerList or drawTransaction shows up here too, and a wrong element type only fails
         * when a caller reads an element as T.
         */
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: MapLayerController, property: KProperty<*>): MutableList<T> =
            thisRef.layerOf(entityType, layerType, surveyType) as MutableList<T>

        @Suppress("UNCHECKED_CAST")
        override fun setValue(thisRef: MapLayerController, property: KProperty<*>, value: MutableList<T>) {
            // Replacing the list swaps the stored entry for every property that shares this key.
            // Objects in the old list stay on the map and are no longer reached by clear or by the
            // toggles.
            thisRef.layers[thisRef.layerKey(entityType, layerType, surveyType)] = value as MutableList<Any>
        }
    }

    /**
     * Each call makes a new small delegate that holds only the three key parts, never the list
     * itself, so all state stays in layers.
     */
    private fun <T> layer(entityType: EntityType, layerType: LayerType, surveyType: SurveyType) =
        LayerList<T>(entityType, layerType, surveyType)

    // Planning
    var planningMissingFatMarkers: MutableList<Marker> by layer(EntityType.FAT, LayerType.MISSING, SurveyType.PLANNING)
    /**
     * Delegates with equal entity, layer and survey type read and write one list. This property
     * and missingTentativeOdfPlanningItems below are the same list, as are
     * planningMissingFatMarkers and missingFatPlanningItems.
     */
    var planningMissingOdfMarkers: MutableList<Marker> by layer(EntityType.TENTATIVE_ODF, LayerType.MISSING, SurveyType.PLANNING)
    var planningMissingPoleMarkers: MutableList<Marker> by layer(EntityType.POLE, LayerType.MISSING, SurveyType.PLANNING)
    var planningMissingRoadMarkers: MutableList<Marker> by layer(EntityType.ROAD_MARKER, LayerType.MISSING, SurveyType.PLANNING)
    var planningMissingHousePins: MutableList<Marker> by layer(EntityType.HOUSE_PIN, LayerType.MISSING, SurveyType.PLANNING)
    /**
     * planningMissingBuildings, planningMissingBuildingPolygons, missingBuildingPlanningItems,
     * planningMissingPolygons and secondaryMissingBuildings all resolve to the BUILDING, MISSING,
     * PLANNING list, so an object added through one of them shows in all of them.
     */
    var planningMissingBuildings: MutableList<Polygon> by layer(EntityType.BUILDING, LayerType.MISSING, SurveyType.PLANNING)
    var planningUserDrivenBuildingPolygons: MutableList<Polygon> by layer(EntityType.BUILDING, LayerType.USER_DRIVEN, SurveyType.PLANNING)
    var planningMissingBuildingPolygons: MutableList<Polygon> by layer(EntityType.BUILDING, LayerType.MISSING, SurveyType.PLANNING)
    var planningVisionBuildingsPolygons: MutableList<Polygon> by layer(EntityType.BUILDING, LayerType.VISION, SurveyType.PLANNING)
    var planningVisionFatFiberPolyLines: MutableList<Polyline> by layer(EntityType.FAT_FIBER, LayerType.VISION, SurveyType.PLANNING)
    var planningVisionOdfFiberPolyLines: MutableList<Polyline> by layer(EntityType.ODF_FIBER, LayerType.VISION, SurveyType.PLANNING)
    var missingFatPlanningItems: MutableList<Marker> by layer(EntityType.FAT, LayerType.MISSING, SurveyType.PLANNING)
    var userDrivenFatPlanningItems: MutableList<Marker> by layer(EntityType.FAT, LayerType.USER_DRIVEN, SurveyType.PLANNING)
    var missingTentativeOdfPlanningItems: MutableList<Marker> by layer(EntityType.TENTATIVE_ODF, LayerType.MISSING, SurveyType.PLANNING)
    var userDrivenTentativeOdfPlanningItems: MutableList<Marker> by layer(EntityType.TENTATIVE_ODF, LayerType.USER_DRIVEN, SurveyType.PLANNING)
    var missingPolePlanningItems: MutableList<Marker> by layer(EntityType.POLE, LayerType.MISSING, SurveyType.PLANNING)
    var userDrivenPolePlanningItems: MutableList<Marker> by layer(EntityType.POLE, LayerType.USER_DRIVEN, SurveyType.PLANNING)
    var missingOtbPlanningItems: MutableList<Marker> by layer(EntityType.OTB, LayerType.MISSING, SurveyType.PLANNING)
    var userDrivenOtbPlanningItems: MutableList<Marker> by layer(EntityType.OTB, LayerType.USER_DRIVEN, SurveyType.PLANNING)
    var missingManholePlanningItems: MutableList<Marker> by layer(EntityType.MANHOLE, LayerType.MISSING, SurveyType.PLANNING)
    var userDrivenManholePlanningItems: MutableList<Marker> by layer(EntityType.MANHOLE, LayerType.USER_DRIVEN, SurveyType.PLANNING)
    var missingHandholePlanningItems: MutableList<Marker> by layer(EntityType.HANDHOLE, LayerType.MISSING, SurveyType.PLANNING)
    var userDrivenHandholePlanningItems: MutableList<Marker> by layer(EntityType.HANDHOLE, LayerType.USER_DRIVEN, SurveyType.PLANNING)
    var missingRoadClosurePlanningItems: MutableList<Marker> by layer(EntityType.ROAD_CLOSURE, LayerType.MISSING, SurveyType.PLANNING)
    var userDrivenRoadClosurePlanningItems: MutableList<Marker> by layer(EntityType.ROAD_CLOSURE, LayerType.USER_DRIVEN, SurveyType.PLANNING)
    var missingRoadMarkerPlanningItems: MutableList<Marker> by layer(EntityType.ROAD_MARKER, LayerType.MISSING, SurveyType.PLANNING)
    var userDrivenRoadMarkerPlanningItems: MutableList<Marker> by layer(EntityType.ROAD_MARKER, LayerType.USER_DRIVEN, SurveyType.PLANNING)
    var missingBuildingPlanningItems: MutableList<Polygon> by layer(EntityType.BUILDING, LayerType.MISSING, SurveyType.PLANNING)
    var userDrivenBuildingPlanningItems: MutableList<Polygon> by layer(EntityType.BUILDING, LayerType.USER_DRIVEN, SurveyType.PLANNING)
    var missingHousePinPlanningItems: MutableList<Marker> by layer(EntityType.HOUSE_PIN, LayerType.MISSING, SurveyType.PLANNING)
    var userDrivenHousePinPlanningItems: MutableList<Marker> by layer(EntityType.HOUSE_PIN, LayerType.USER_DRIVEN, SurveyType.PLANNING)
    var missingRoadPlanningItems: MutableList<Polyline> by layer(EntityType.ROAD, LayerType.MISSING, SurveyType.PLANNING)
    var userDrivenRoadPlanningItems: MutableList<Polyline> by layer(EntityType.ROAD, LayerType.USER_DRIVEN, SurveyType.PLANNING)
    /**
     * visionFatMarkers and fatItems share the FAT, VISION, PLANNING list, and userDrivenFatMarkers
     * is the same list as userDrivenFatPlanningItems.
     */
    var visionFatMarkers: MutableList<Marker> by layer(EntityType.FAT, LayerType.VISION, SurveyType.PLANNING)
    var userDrivenFatMarkers: MutableList<Marker> by layer(EntityType.FAT, LayerType.USER_DRIVEN, SurveyType.PLANNING)
    var fatItems: MutableList<Marker> by layer(EntityType.FAT, LayerType.VISION, SurveyType.PLANNING)
    var visionPlanningPolygons: MutableList<Polygon> by layer(EntityType.BUILDING, LayerType.VISION, SurveyType.PLANNING)
    var userDrivenPlanningPolygons: MutableList<Polygon> by layer(EntityType.BUILDING, LayerType.USER_DRIVEN, SurveyType.PLANNING)
    var planningUserDrivenPolygons: MutableList<Polygon> by layer(EntityType.BUILDING, LayerType.USER_DRIVEN, SurveyType.PLANNING)
    var planningMissingPolygons: MutableList<Polygon> by layer(EntityType.BUILDING, LayerType.MISSING, SurveyType.PLANNING)
    var planHousePinList: MutableList<Marker> by layer(EntityType.HOUSE_PIN, LayerType.USER_DRIVEN, SurveyType.PLANNING)
    var planMissingHousePinList: MutableList<Marker> by layer(EntityType.HOUSE_PIN, LayerType.MISSING, SurveyType.PLANNING)
    var secondaryVisionBuildings: MutableList<Polygon> by layer(EntityType.BUILDING, LayerType.VISION, SurveyType.PLANNING)
    var secondaryUserDrivenBuildings: MutableList<Polygon> by layer(EntityType.BUILDING, LayerType.USER_DRIVEN, SurveyType.PLANNING)
    var secondaryMissingBuildings: MutableList<Polygon> by layer(EntityType.BUILDING, LayerType.MISSING, SurveyType.PLANNING)
    var userDrivenRoadsTwo: MutableList<Polyline> by layer(EntityType.ROAD, LayerType.USER_DRIVEN, SurveyType.PLANNING)
    /**
     * Lane objects are keyed by the LANE_SURVEY entity, so they sit in a list apart from the
     * user-driven roads of the same survey type.
     */
    var userDrivenRoadsTwoExtra: MutableList<Polyline> by layer(EntityType.LANE_SURVEY, LayerType.USER_DRIVEN, SurveyType.PLANNING)

    // Marketing
    var marketingMissingBuildings: MutableList<Polygon> by layer(EntityType.BUILDING, LayerType.MISSING, SurveyType.MARKETING)
    /**
     * The marketing properties share lists in the same way; for instance, this one,
     * missingHousePinMarketingItems and missingHousePinList are a single list.
     */
    var marketingMissingHousePins: MutableList<Marker> by layer(EntityType.HOUSE_PIN, LayerType.MISSING, SurveyType.MARKETING)
    var marketingRoadPolylines: MutableList<Polyline> by layer(EntityType.ROAD, LayerType.VISION, SurveyType.MARKETING)
    var marketingUserDrivenPolylines: MutableList<Polyline> by layer(EntityType.ROAD, LayerType.USER_DRIVEN, SurveyType.MARKETING)
    var marketingUserDrivenBuildingPolygons: MutableList<Polygon> by layer(EntityType.BUILDING, LayerType.USER_DRIVEN, SurveyType.MARKETING)
    var marketingMissingBuildingPolygons: MutableList<Polygon> by layer(EntityType.BUILDING, LayerType.MISSING, SurveyType.MARKETING)
    var marketingVisionBuildingPolygons: MutableList<Polygon> by layer(EntityType.BUILDING, LayerType.VISION, SurveyType.MARKETING)
    var missingRoadClosureMarketingItems: MutableList<Marker> by layer(EntityType.ROAD_CLOSURE, LayerType.MISSING, SurveyType.MARKETING)
    var userDrivenRoadClosureMarketingItems: MutableList<Marker> by layer(EntityType.ROAD_CLOSURE, LayerType.USER_DRIVEN, SurveyType.MARKETING)
    var missingBuildingMarketingItems: MutableList<Polygon> by layer(EntityType.BUILDING, LayerType.MISSING, SurveyType.MARKETING)
    var userDrivenBuildingMarketingItems: MutableList<Polygon> by layer(EntityType.BUILDING, LayerType.USER_DRIVEN, SurveyType.MARKETING)
    var missingHousePinMarketingItems: MutableList<Marker> by layer(EntityType.HOUSE_PIN, LayerType.MISSING, SurveyType.MARKETING)
    var userDrivenHousePinMarketingItems: MutableList<Marker> by layer(EntityType.HOUSE_PIN, LayerType.USER_DRIVEN, SurveyType.MARKETING)
    var missingRoadMarketingItems: MutableList<Polyline> by layer(EntityType.ROAD, LayerType.MISSING, SurveyType.MARKETING)
    var userDrivenRoadMarketingItems: MutableList<Polyline> by layer(EntityType.ROAD, LayerType.USER_DRIVEN, SurveyType.MARKETING)
    var visionMarketingPolygons: MutableList<Polygon> by layer(EntityType.BUILDING, LayerType.VISION, SurveyType.MARKETING)
    var userDrivenMarketingPolygons: MutableList<Polygon> by layer(EntityType.BUILDING, LayerType.USER_DRIVEN, SurveyType.MARKETING)
    var marketingUserDrivenPolygons: MutableList<Polygon> by layer(EntityType.BUILDING, LayerType.USER_DRIVEN, SurveyType.MARKETING)
    var marketingMissingPolygons: MutableList<Polygon> by layer(EntityType.BUILDING, LayerType.MISSING, SurveyType.MARKETING)
    var missingHousePinList: MutableList<Marker> by layer(EntityType.HOUSE_PIN, LayerType.MISSING, SurveyType.MARKETING)
    var userDrivenHousePinList: MutableList<Marker> by layer(EntityType.HOUSE_PIN, LayerType.USER_DRIVEN, SurveyType.MARKETING)
    var primaryVisionBuildings: MutableList<Polygon> by layer(EntityType.BUILDING, LayerType.VISION, SurveyType.MARKETING)
    var primaryUserDrivenBuildings: MutableList<Polygon> by layer(EntityType.BUILDING, LayerType.USER_DRIVEN, SurveyType.MARKETING)
    var primaryMissingBuildings: MutableList<Polygon> by layer(EntityType.BUILDING, LayerType.MISSING, SurveyType.MARKETING)
    var userDrivenRoads: MutableList<Polyline> by layer(EntityType.ROAD, LayerType.USER_DRIVEN, SurveyType.MARKETING)
    var userDrivenRoadsExtra: MutableList<Polyline> by layer(EntityType.LANE_SURVEY, LayerType.USER_DRIVEN, SurveyType.MARKETING)
    /**
     * visionRoadPolyline and marketingRoadPolylines are one list. The four properties after this
     * one are keyed under PLANNING. roadPolylines and visionRoadForDrawablePolyline share the
     * planning vision road list, surveyRoadPolylines is the planning user-driven road list and
     * userRoadPolylines is the planning missing road list.
     */
    var visionRoadPolyline: MutableList<Polyline> by layer(EntityType.ROAD, LayerType.VISION, SurveyType.MARKETING)
    var visionRoadForDrawablePolyline: MutableList<Polyline> by layer(EntityType.ROAD, LayerType.VISION, SurveyType.PLANNING)
    var roadPolylines: MutableList<Polyline> by layer(EntityType.ROAD, LayerType.VISION, SurveyType.PLANNING)
    var surveyRoadPolylines: MutableList<Polyline> by layer(EntityType.ROAD, LayerType.USER_DRIVEN, SurveyType.PLANNING)
    var userRoadPolylines: MutableList<Polyline> by layer(EntityType.ROAD, LayerType.MISSING, SurveyType.PLANNING)

    // Final
    var finalVisionBuildingsPolygons: MutableList<Polygon> by layer(EntityType.BUILDING, LayerType.VISION, SurveyType.FINAL)
    /**
     * finalVisionBuildingsPolygons, tertiaryVisionBuildings and visionBuildingPolygons share the
     * FINAL vision list. finalMissingBuildingPolygons, tertiaryMissingBuildings and
     * thirdMissingBuildings share the FINAL missing list.
     */
    var finalUserDrivenBuildingPolygons: MutableList<Polygon> by layer(EntityType.BUILDING, LayerType.USER_DRIVEN, SurveyType.FINAL)
    var finalMissingBuildingPolygons: MutableList<Polygon> by layer(EntityType.BUILDING, LayerType.MISSING, SurveyType.FINAL)
    var tertiaryVisionBuildings: MutableList<Polygon> by layer(EntityType.BUILDING, LayerType.VISION, SurveyType.FINAL)
    var tertiaryUserDrivenBuildings: MutableList<Polygon> by layer(EntityType.BUILDING, LayerType.USER_DRIVEN, SurveyType.FINAL)
    var tertiaryMissingBuildings: MutableList<Polygon> by layer(EntityType.BUILDING, LayerType.MISSING, SurveyType.FINAL)
    var thirdMissingBuildings: MutableList<Polygon> by layer(EntityType.BUILDING, LayerType.MISSING, SurveyType.FINAL)
    var userDrivenRoadsThree: MutableList<Polyline> by layer(EntityType.ROAD, LayerType.USER_DRIVEN, SurveyType.FINAL)
    var userDrivenRoadsThreeExtra: MutableList<Polyline> by layer(EntityType.LANE_SURVEY, LayerType.USER_DRIVEN, SurveyType.FINAL)
    var visionBuildingPolygons: MutableList<Polygon> by layer(EntityType.BUILDING, LayerType.VISION, SurveyType.FINAL)
    /**
     * NONE is also what layerKey uses for a null survey type, so this list is the one reached for
     * POLYGON and VISION with a null survey type.
     */
    var visiblePolygons: MutableList<Polygon> by layer(EntityType.POLYGON, LayerType.VISION, SurveyType.NONE)

    // Other survey types
    var ftthRoadPolylines: MutableList<Polyline> by layer(EntityType.ROAD, LayerType.VISION, SurveyType.FTTH)
    /**
     * Each FTTH, mobility, feasibility and maintenance property has a key of its own, so none of
     * them shares a list with the planning or marketing properties.
     */
    var ftthUserDrivenPolylines: MutableList<Polyline> by layer(EntityType.ROAD, LayerType.USER_DRIVEN, SurveyType.FTTH)
    var mobilityRoadPolylines: MutableList<Polyline> by layer(EntityType.ROAD, LayerType.VISION, SurveyType.MOBILITY)
    var mobilityUserDrivenPolylines: MutableList<Polyline> by layer(EntityType.ROAD, LayerType.USER_DRIVEN, SurveyType.MOBILITY)
    var feasibilityMissingFatMarkers: MutableList<Marker> by layer(EntityType.FAT, LayerType.MISSING, SurveyType.FEASIBILITY)
    var feasibilityMissingHandholeMarkers: MutableList<Marker> by layer(EntityType.HANDHOLE, LayerType.MISSING, SurveyType.FEASIBILITY)
    var feasibilityMissingManholeMarkers: MutableList<Marker> by layer(EntityType.MANHOLE, LayerType.MISSING, SurveyType.FEASIBILITY)
    var feasibilityMissingOdfMarkers: MutableList<Marker> by layer(EntityType.TENTATIVE_ODF, LayerType.MISSING, SurveyType.FEASIBILITY)
    var feasibilityMissingOtbMarkers: MutableList<Marker> by layer(EntityType.OTB, LayerType.MISSING, SurveyType.FEASIBILITY)
    var feasibilityMissingPoleMarkers: MutableList<Marker> by layer(EntityType.POLE, LayerType.MISSING, SurveyType.FEASIBILITY)
    var feasibilityMissingRoadMarkers: MutableList<Marker> by layer(EntityType.ROAD_MARKER, LayerType.MISSING, SurveyType.FEASIBILITY)
    var maintenanceMissingFatMarkers: MutableList<Marker> by layer(EntityType.FAT, LayerType.MISSING, SurveyType.MAINTENANCE)
    var maintenanceMissingHandholeMarkers: MutableList<Marker> by layer(EntityType.HANDHOLE, LayerType.MISSING, SurveyType.MAINTENANCE)
    var maintenanceMissingManholeMarkers: MutableList<Marker> by layer(EntityType.MANHOLE, LayerType.MISSING, SurveyType.MAINTENANCE)
    var maintenanceMissingOdfMarkers: MutableList<Marker> by layer(EntityType.TENTATIVE_ODF, LayerType.MISSING, SurveyType.MAINTENANCE)
    var maintenanceMissingOtbMarkers: MutableList<Marker> by layer(EntityType.OTB, LayerType.MISSING, SurveyType.MAINTENANCE)
    var maintenanceMissingPoleMarkers: MutableList<Marker> by layer(EntityType.POLE, LayerType.MISSING, SurveyType.MAINTENANCE)
    var maintenanceMissingRoadMarkers: MutableList<Marker> by layer(EntityType.ROAD_MARKER, LayerType.MISSING, SurveyType.MAINTENANCE)

    // Start and end points of the survey
    var visionStartPoints: MutableList<Marker> by layer(EntityType.START_END_POINT, LayerType.VISION, SurveyType.PLANNING)
    /**
     * Start and end points differ only in survey type: start points use the PLANNING key and end
     * points the MARKETING key. A START_END_POINT transaction drawn for PLANNING therefore fills
     * the start list, and one drawn for MARKETING fills the end list.
     */
    var visionEndPoints: MutableList<Marker> by layer(EntityType.START_END_POINT, LayerType.VISION, SurveyType.MARKETING)
    var userDrivenStartPoints: MutableList<Marker> by layer(EntityType.START_END_POINT, LayerType.USER_DRIVEN, SurveyType.PLANNING)
    var userDrivenEndPoints: MutableList<Marker> by layer(EntityType.START_END_POINT, LayerType.USER_DRIVEN, SurveyType.MARKETING)
    var missingStartPoints: MutableList<Marker> by layer(EntityType.START_END_POINT, LayerType.MISSING, SurveyType.PLANNING)
    var missingEndPoints: MutableList<Marker> by layer(EntityType.START_END_POINT, LayerType.MISSING, SurveyType.MARKETING)

    /** The drawn objects of the layer, or null while nothing was ever drawn on it. */
    fun getLayerItems(entityType: EntityType, layerType: LayerType, surveyType: SurveyType?): MutableList<Any>? =
        layers[layerKey(entityType, layerType, surveyType)]

    /** The list of the layer, created when missing, so a new object can be added to it. */
    fun getLayerList(entityType: EntityType, layerType: LayerType, surveyType: SurveyType?): MutableList<Any> =
        layerOf(entityType, layerType, surveyType)

    /**
     * Returns only the polylines of the layer, skipping markers or polygons stored under the same
     * key. It returns null while the key has no list yet, and it takes the key parts directly
     * rather than a transaction id.
     */
    fun findMapItems(entityType: EntityType, layerType: LayerType, surveyType: SurveyType?): List<Polyline>? =
        getLayerItems(entityType, layerType, surveyType)?.filterIsInstance<Polyline>()

    /** Any drawn object of the entity on the layer, whatever the survey type, when visible is set only a visible one. */
    fun getLayer(entityType: EntityType, layerType: LayerType, visible: Boolean): Any? =
        layers.filterKeys { it.startsWith("${entityType.value}_${layerType.value}_") }.values.flatten()
            .firstOrNull { !visible || isVisible(it) }

    /**
     * Objects of any other class count as hidden, so getLayer with visible set never returns them.
     */
    private fun isVisible(item: Any) = when (item) {
        is Marker -> item.isVisible
        is Polyline -> item.isVisible
        is Polygon -> item.isVisible
        else -> false
    }

    fun setHasChanges(hasChanges: Boolean) {
        this.hasChanges = hasChanges
    }

    /**
     * Switches polyline and polygon taps along with the flag; the drag state of markers is set
     * only through setMapObjectsClickable.
     */
    fun setActive(isActive: Boolean) {
        this.isActive = isActive
        setLayersClickable(isActive)
    }

    /**
     * Same as setActive, so it also records isActive.
     */
    fun setEnabled(isEnabled: Boolean) = setActive(isEnabled)

    /**
     * Unlike setEnabled, this leaves isActive as it is and only changes whether shapes take taps.
     */
    fun setLayersEnabled(isEnabled: Boolean) = setLayersClickable(isEnabled)

    fun setCameraMovementRestricted(isRestricted: Boolean) {
        isCameraMovementRestricted = isRestricted
        // Only scroll gestures are switched; zoom, tilt and rotate gestures keep their current
        // settings.
        mMap.uiSettings.isScrollGesturesEnabled = !isRestricted
    }

    /** Polylines and polygons take taps only while clickable is set. */
    fun setLayersClickable(isClickable: Boolean) {
        // Markers are passed over because a map marker has no clickable flag. A list shared by
        // several properties is still walked once, since it is stored once in layers.
        layers.values.flatten().forEach {
            when (it) {
                is Polyline -> it.isClickable = isClickable
                is Polygon -> it.isClickable = isClickable
            }
        }
    }

    /** Markers cannot be dragged, and no object takes taps, while the survey is paused. */
    fun setMapObjectsClickable(isClickable: Boolean) {
        // Shapes follow the flag through setLayersClickable first, then markers get their drag
        // state below.
        setLayersClickable(isClickable)
        // A marker is draggable only when the flag is on, isSurveyorUser is set and its tag text
        // lacks the underscore-wrapped VISION value. A marker with a null tag gives the text
        // "null", which passes the last test. For example, a surveyor's marker with a non-vision
        // tag gets true with the flag on and false with it off.
        layers.values.flatten().filterIsInstance<Marker>().forEach { marker ->
            marker.isDraggable = isClickable && isSurveyorUser &&
                !marker.tag.toString().contains("_${LayerType.VISION.value}_")
        }
    }

    fun setMissingLayersVisible(isVisible: Boolean) {
        // Matches every key whose middle part is the MISSING value, whatever the entity or survey
        // type. These visibility changes are not stored anywhere, so a later drawTransaction draws
        // the objects from their stored options again.
        layers.filterKeys { it.contains("_${LayerType.MISSING.value}_") }.values.flatten().forEach {
            when (it) {
                is Marker -> it.isVisible = isVisible
                is Polyline -> it.isVisible = isVisible
                is Polygon -> it.isVisible = isVisible
            }
        }
    }

    /** The layer controls are the map's own UI; they are kept off while an element is being placed. */
    fun showLayerControls(show: Boolean) {
        // Toggles the map toolbar in the map's UI settings and leaves the drawn layers as they
        // are.
        mMap.uiSettings.isMapToolbarEnabled = show
    }

    // Drawing of the layer transactions the view model plotted

    fun getBuildingVariableList(surveyTypeId: Int, isFilterEnabled: Boolean, layerTransaction: LayerTransaction) =
        drawTransaction(surveyTypeId, isFilterEnabled, layerTransaction)

    /**
     * Passes its own surveyor flag, which overrides the field for this one draw;
     * getBuildingVariableList uses the field instead.
     */
    fun getFatBoxVariableList(surveyTypeId: Int, isFilterEnabled: Boolean, layerTransaction: LayerTransaction, isSurveyorUser: Boolean) =
        drawTransaction(surveyTypeId, isFilterEnabled, layerTransaction, isSurveyorUser)

    fun getOdfVariableList(surveyTypeId: Int, isFilterEnabled: Boolean, layerTransaction: LayerTransaction, isSurveyorUser: Boolean) =
        drawTransaction(surveyTypeId, isFilterEnabled, layerTransaction, isSurveyorUser)

    fun getHousePinVariableList(surveyTypeId: Int, isFilterEnabled: Boolean, layerTransaction: LayerTransaction, isSurveyorUser: Boolean) =
        drawTransaction(surveyTypeId, isFilterEnabled, layerTransaction, isSurveyorUser)

    /**
     * The show methods take their flags in a different order from the get methods but forward the
     * same values to drawTransaction, and any transaction passed is drawn the same way whatever
     * the method name.
     */
    fun showPlanningVisionOltPolygons(surveyTypeId: Int, layerTransaction: LayerTransaction, isSurveyorUser: Boolean, isFilterEnabled: Boolean) =
        drawTransaction(surveyTypeId, isFilterEnabled, layerTransaction, isSurveyorUser)

    fun showPlanningVisionPolePolygons(surveyTypeId: Int, layerTransaction: LayerTransaction, isSurveyorUser: Boolean, isFilterEnabled: Boolean) =
        drawTransaction(surveyTypeId, isFilterEnabled, layerTransaction, isSurveyorUser)

    fun showPlanningVisionRoadMarkerPolygons(surveyTypeId: Int, layerTransaction: LayerTransaction, isSurveyorUser: Boolean, isFilterEnabled: Boolean) =
        drawTransaction(surveyTypeId, isFilterEnabled, layerTransaction, isSurveyorUser)

    fun showPlanningVisionOtbPolygons(surveyTypeId: Int, layerTransaction: LayerTransaction, isSurveyorUser: Boolean, isFilterEnabled: Boolean) =
        drawTransaction(surveyTypeId, isFilterEnabled, layerTransaction, isSurveyorUser)

    fun showPlanningVisionMhPolygons(surveyTypeId: Int, layerTransaction: LayerTransaction, isSurveyorUser: Boolean, isFilterEnabled: Boolean) =
        drawTransaction(surveyTypeId, isFilterEnabled, layerTransaction, isSurveyorUser)

    fun showPlanningVisionHhPolygons(surveyTypeId: Int, layerTransaction: LayerTransaction, isSurveyorUser: Boolean, isFilterEnabled: Boolean) =
        drawTransaction(surveyTypeId, isFilterEnabled, layerTransaction, isSurveyorUser)

    fun showPlanningVisionRoadClosures(surveyTypeId: Int, layerTransaction: LayerTransaction, isSurveyorUser: Boolean, isFilterEnabled: Boolean) =
        drawTransaction(surveyTypeId, isFilterEnabled, layerTransaction, isSurveyorUser)

    fun showPlanningVisionStartEndPointPolygons(surveyTypeId: Int, layerTransaction: LayerTransaction, isSurveyorUser: Boolean, isFilterEnabled: Boolean) =
        drawTransaction(surveyTypeId, isFilterEnabled, layerTransaction, isSurveyorUser)

    /**
     * Converts the survey type to its id for drawTransaction, which maps it back to the enum.
     */
    fun getRoadPolylineVariableList(surveyType: SurveyType, isFilterEnabled: Boolean, layerTransaction: LayerTransaction, isCircleVisible: Boolean) =
        drawTransaction(surveyType.value, isFilterEnabled, layerTransaction)

    /** Draws the fibre lines into the list the reference names, or takes them off again. */
    fun planningVisionFiber(
        layerTransaction: LayerTransaction,
        polylines: KMutableProperty0<MutableList<Polyline>>,
        polylineOptions: MutableList<PolylineOptions>?
    ) {
        // Clearing first makes repeated calls replace the fibre lines rather than stack them; a
        // null options list leaves the list empty.
        removePolyline(layerTransaction, polylines)
        // Each line is tagged with the transaction key and added to the list read through the
        // reference. For example, ::planningVisionFatFiberPolyLines writes into the shared
        // FAT_FIBER, VISION, PLANNING list.
        polylineOptions.orEmpty().forEach { options ->
            polylines.get().add(mMap.addPolyline(options).apply { tag = layerTransaction.key })
        }
    }

    /**
     * Takes the layer of the transaction off the map, then, while it is enabled, draws the options
     * the view model stored for it. Only vision objects of a surveyor stay fixed; the objects a
     * surveyor placed can be dragged.
     */
    private fun drawTransaction(
        surveyTypeId: Int,
        isFilterEnabled: Boolean,
        layerTransaction: LayerTransaction,
        isSurveyorUser: Boolean = this.isSurveyorUser
    ) {
        // A transaction whose value has a hundreds digit other than 1 to 3, or whose name ends in
        // no known suffix, stops here without touching the map.
        val (entityType, layerType) = layerOfTransaction(layerTransaction) ?: return
        // An id that matches no survey type falls back to NONE, so its objects go into the NONE
        // lists.
        val surveyType = SurveyType.entries.find { it.value == surveyTypeId } ?: SurveyType.NONE
        // drawn is the same list that the matching properties return, so they see each new object
        // as it is added.
        val drawn = layerOf(entityType, layerType, surveyType)
        // Removing first means a redraw never leaves the previous objects on the map, and the list
        // is then emptied so it holds only what this call adds.
        drawn.forEach { remove(it) }
        drawn.clear()
        // With the filter off the layer ends up empty, which is how this path hides a layer.
        if (!isFilterEnabled) return
        // This flag never makes vision objects draggable, though a marker's own stored options can
        // still ask for dragging.
        val draggable = isSurveyorUser && layerType != LayerType.VISION
        // For example, VISION_ROAD gives slot 2, a polyline slot, so its lines come from
        // polylineOptionsByType2 for the survey type. A transaction that slotOf maps to 0 reaches
        // the warning, after its old objects were already removed.
        when (val slot = slotOf(layerTransaction)) {
            in polylineSlots -> polylineStore(slot)[surveyType]?.forEach { (key, options) ->
                drawn.add(mMap.addPolyline(options).apply { tag = key })
            }
            in polygonSlots -> polygonStore(slot)[surveyType]?.forEach { (key, options) ->
                drawn.add(mMap.addPolygon(options).apply { tag = key })
            }
            in markerSlots -> markerStore(slot)[surveyType]?.forEach { (key, options) ->
                val position = options.position ?: return@forEach
                // Options without a position were skipped just above. Only position, icon, title,
                // visibility and draggable are copied into the new map marker options.
                val markerOptions = MarkerOptions().position(position).icon(options.icon)
                    .title(options.title).visible(options.visible)
                    .draggable(options.draggable || draggable)
                // When addMarker gives null the entry is skipped, so the list can end up shorter
                // than the options map.
                mMap.addMarker(markerOptions)?.let { marker ->
                    marker.tag = key
                    drawn.add(marker)
                }
            }
            else -> Timber.w("drawTransaction: no options slot for $layerTransaction")
        }
        // The logged count is the size after drawing: 0 when the filter is off or the slot map has
        // no entry for the survey type.
        Timber.d("drawTransaction: $layerTransaction ${drawn.size} drawn for $surveyType")
    }

    /** The road or lane polylines that the layer transaction draws for the survey type. */
    fun getLayerPolylines(surveyType: SurveyType, layerTransactionID: Long): List<Polyline> {
        // An id that matches no transaction, or a transaction that layerOfTransaction cannot
        // place, gives an empty list.
        val transaction = LayerTransaction.entries.find { it.value == layerTransactionID } ?: return emptyList()
        val (entityType, layerType) = layerOfTransaction(transaction) ?: return emptyList()
        // Reading through layerOf creates an empty list for the key if none existed.
        return layerOf(entityType, layerType, surveyType).filterIsInstance<Polyline>()
    }

    /**
     * Shows every marker of the transaction's layer, or, with only unsynced data asked for, just
     * those whose id (the part of the tag after '@') is in entityIds.
     */
    fun changeEntityVisibility(
        surveyType: SurveyType,
        entityIds: List<String>,
        layerTransactionID: Long,
        isOnlyUnSyncData: Boolean
    ) {
        val transaction = LayerTransaction.entries.find { it.value == layerTransactionID } ?: return
        val (entityType, layerType) = layerOfTransaction(transaction) ?: return
        // Only markers are changed; polylines and polygons on the same layer keep their
        // visibility. The id is the tag text after the last '@', or the whole text when there is
        // none, so the tag "a@b@7" gives "7", which must be in entityIds for the marker to stay
        // visible.
        layerOf(entityType, layerType, surveyType).filterIsInstance<Marker>().forEach { marker ->
            marker.isVisible = !isOnlyUnSyncData ||
                entityIds.contains(marker.tag.toString().substringAfterLast('@'))
        }
    }

    /**
     * Entries of any other type are left alone, so removeMapItems drops them from the lists
     * without taking anything off the map.
     */
    private fun remove(item: Any) {
        when (item) {
            is Marker -> item.remove()
            is Polyline -> item.remove()
            is Polygon -> item.remove()
        }
    }

    /** Removes every object of the list from the map and from its layer. */
    fun removeMapItems(items: List<Any>) {
        // Copying first lets a caller pass one of the layer lists itself, such as a getLayerItems
        // result. Removing from that list while iterating it would throw
        // ConcurrentModificationException.
        items.toList().forEach { item ->
            remove(item)
            // Every list is searched, so a caller need not know the object's key; lists that do
            // not hold it stay as they are.
            layers.values.forEach { it.remove(item) }
        }
    }

    fun clear() {
        // Takes every drawn object off the map before the lists are dropped. Lists a caller got
        // earlier keep their objects, which are no longer drawn, and the next property read starts
        // a fresh empty list.
        layers.values.flatten().forEach { remove(it) }
        layers.clear()
    }

    /**
     * The option maps live in the companion, so every controller instance shares them; clearing a
     * controller leaves them filled.
     */
    companion object {
        /**
         * The three slot sets decide which branch drawTransaction takes. A slot that is in a set
         * but has no case of its own in the matching store function gets that function's last map.
         */
        private val polylineSlots = setOf(2, 17, 33)
        private val polygonSlots = setOf(3, 18, 34)
        private val markerSlots = setOf(
            4, 5, 6, 9, 10, 11, 12, 13, 14, 16, 19, 20, 21, 22, 26, 27, 28, 29, 30, 31, 32,
            35, 36, 37, 38, 40, 44, 45, 46, 47, 48, 49
        )

        /**
         * The options slot of a layer transaction: roads 2/17/33, buildings 3/18/34 and the
         * markers of the vision, user-driven and missing layers after them.
         */
        fun slotOf(transaction: LayerTransaction): Int = when (transaction) {
            // Slots 2 to 6 belong to vision transactions, 17 to 31 to user-driven ones and 33 to
            // 48 to missing ones. Every other transaction gives 0, which is in no slot set.
            LayerTransaction.VISION_ROAD -> 2
            LayerTransaction.VISION_BUILDING -> 3
            LayerTransaction.VISION_FAT_BOX -> 4
            LayerTransaction.VISION_ODF -> 5
            LayerTransaction.VISION_OLT -> 6
            LayerTransaction.USER_DRIVEN_ROAD -> 17
            LayerTransaction.USER_DRIVEN_BUILDING -> 18
            LayerTransaction.USER_DRIVEN_FAT_BOX -> 19
            LayerTransaction.USER_DRIVEN_TENTATIVE_ODF -> 20
            LayerTransaction.USER_DRIVEN_POLE -> 21
            LayerTransaction.USER_DRIVEN_ROAD_MARKER -> 22
            LayerTransaction.USER_DRIVEN_OTB -> 26
            LayerTransaction.USER_DRIVEN_MANHOLE -> 27
            LayerTransaction.USER_DRIVEN_HANDHOLE -> 28
            LayerTransaction.USER_DRIVEN_ROAD_CLOSURE -> 29
            LayerTransaction.USER_DRIVEN_START_END_POINT -> 30
            LayerTransaction.USER_DRIVEN_HOUSE_PIN -> 31
            LayerTransaction.MISSING_ROAD -> 33
            LayerTransaction.MISSING_BUILDING -> 34
            LayerTransaction.MISSING_FAT_BOX -> 35
            LayerTransaction.MISSING_TENTATIVE_ODF -> 36
            LayerTransaction.MISSING_POLE -> 37
            LayerTransaction.MISSING_ROAD_MARKER -> 38
            LayerTransaction.MISSING_OTB -> 40
            LayerTransaction.MISSING_MANHOLE -> 44
            LayerTransaction.MISSING_HANDHOLE -> 45
            LayerTransaction.MISSING_ROAD_CLOSURE -> 46
            LayerTransaction.MISSING_START_END_POINT -> 47
            LayerTransaction.MISSING_HOUSE_PIN -> 48
            else -> 0
        }

        /** The entity and layer that a transaction's objects belong to. */
        fun layerOfTransaction(transaction: LayerTransaction): Pair<EntityType, LayerType>? {
            // The hundreds digit of the transaction value gives the layer type. A value from 100
            // to 199 gives VISION, 200 to 299 gives USER_DRIVEN, 300 to 399 gives MISSING, and
            // anything else gives null.
            val layerType = when (transaction.value / 100) {
                1L -> LayerType.VISION
                2L -> LayerType.USER_DRIVEN
                3L -> LayerType.MISSING
                else -> return null
            }
            val name = transaction.name
            // Suffixes are tried in order and the first match wins, so TENTATIVE_ODF is checked
            // before ODF; otherwise a name ending in TENTATIVE_ODF would map to the ODF entity.
            val entityType = when {
                name.endsWith("LANE_SURVEY") -> EntityType.LANE_SURVEY
                name.endsWith("ROAD_MARKER") -> EntityType.ROAD_MARKER
                name.endsWith("ROAD_CLOSURE") -> EntityType.ROAD_CLOSURE
                name.endsWith("FAT_FIBER") -> EntityType.FAT_FIBER
                name.endsWith("ODF_FIBER") -> EntityType.ODF_FIBER
                name.endsWith("TENTATIVE_ODF") -> EntityType.TENTATIVE_ODF
                name.endsWith("START_END_POINT") -> EntityType.START_END_POINT
                name.endsWith("HOUSE_PIN") -> EntityType.HOUSE_PIN
                // A FAT_BOX transaction maps to the FAT entity, so it lands in the same lists as
                // the FAT properties.
                name.endsWith("FAT_BOX") -> EntityType.FAT
                name.endsWith("ROAD") -> EntityType.ROAD
                name.endsWith("BUILDING") -> EntityType.BUILDING
                name.endsWith("ODF") -> EntityType.ODF
                name.endsWith("OLT") -> EntityType.OLT
                name.endsWith("POLE") -> EntityType.POLE
                name.endsWith("OTB") -> EntityType.OTB
                name.endsWith("MANHOLE") -> EntityType.MANHOLE
                name.endsWith("HANDHOLE") -> EntityType.HANDHOLE
                else -> return null
            }
            return entityType to layerType
        }

        /**
         * Each slot map holds, per survey type, the options of one layer, keyed by the text that
         * drawTransaction puts on the drawn object as its tag. Writers fill these maps before the
         * matching draw call, and drawTransaction only reads them.
         */
        val polylineOptionsByType2 = mutableMapOf<SurveyType, MutableMap<String, PolylineOptions>>()
        val polylineOptionsByType17 = mutableMapOf<SurveyType, MutableMap<String, PolylineOptions>>()
        val polylineOptionsByType33 = mutableMapOf<SurveyType, MutableMap<String, PolylineOptions>>()
        val polygonOptionsByType3 = mutableMapOf<SurveyType, MutableMap<String, PolygonOptions>>()
        val polygonOptionsByType18 = mutableMapOf<SurveyType, MutableMap<String, PolygonOptions>>()
        val polygonOptionsByType34 = mutableMapOf<SurveyType, MutableMap<String, PolygonOptions>>()
        /**
         * The marker slot maps hold the app's own marker options type, which drawTransaction
         * copies field by field into map marker options.
         */
        val markerOptionsByType4 = mutableMapOf<SurveyType, MutableMap<String, AirtelMarkerOptions>>()
        val markerOptionsByType5 = mutableMapOf<SurveyType, MutableMap<String, AirtelMarkerOptions>>()
        val markerOptionsByType6 = mutableMapOf<SurveyType, MutableMap<String, AirtelMarkerOptions>>()
        val markerOptionsByType9 = mutableMapOf<SurveyType, MutableMap<String, AirtelMarkerOptions>>()
        val markerOptionsByType10 = mutableMapOf<SurveyType, MutableMap<String, AirtelMarkerOptions>>()
        val markerOptionsByType11 = mutableMapOf<SurveyType, MutableMap<String, AirtelMarkerOptions>>()
        val markerOptionsByType12 = mutableMapOf<SurveyType, MutableMap<String, AirtelMarkerOptions>>()
        val markerOptionsByType13 = mutableMapOf<SurveyType, MutableMap<String, AirtelMarkerOptions>>()
        val markerOptionsByType14 = mutableMapOf<SurveyType, MutableMap<String, AirtelMarkerOptions>>()
        val markerOptionsByType16 = mutableMapOf<SurveyType, MutableMap<String, AirtelMarkerOptions>>()
        val markerOptionsByType19 = mutableMapOf<SurveyType, MutableMap<String, AirtelMarkerOptions>>()
        val markerOptionsByType20 = mutableMapOf<SurveyType, MutableMap<String, AirtelMarkerOptions>>()
        val markerOptionsByType21 = mutableMapOf<SurveyType, MutableMap<String, AirtelMarkerOptions>>()
        val markerOptionsByType22 = mutableMapOf<SurveyType, MutableMap<String, AirtelMarkerOptions>>()
        val markerOptionsByType26 = mutableMapOf<SurveyType, MutableMap<String, AirtelMarkerOptions>>()
        val markerOptionsByType27 = mutableMapOf<SurveyType, MutableMap<String, AirtelMarkerOptions>>()
        val markerOptionsByType28 = mutableMapOf<SurveyType, MutableMap<String, AirtelMarkerOptions>>()
        val markerOptionsByType29 = mutableMapOf<SurveyType, MutableMap<String, AirtelMarkerOptions>>()
        val markerOptionsByType30 = mutableMapOf<SurveyType, MutableMap<String, AirtelMarkerOptions>>()
        val markerOptionsByType31 = mutableMapOf<SurveyType, MutableMap<String, AirtelMarkerOptions>>()
        val markerOptionsByType32 = mutableMapOf<SurveyType, MutableMap<String, AirtelMarkerOptions>>()
        val markerOptionsByType35 = mutableMapOf<SurveyType, MutableMap<String, AirtelMarkerOptions>>()
        val markerOptionsByType36 = mutableMapOf<SurveyType, MutableMap<String, AirtelMarkerOptions>>()
        val markerOptionsByType37 = mutableMapOf<SurveyType, MutableMap<String, AirtelMarkerOptions>>()
        val markerOptionsByType38 = mutableMapOf<SurveyType, MutableMap<String, AirtelMarkerOptions>>()
        val markerOptionsByType40 = mutableMapOf<SurveyType, MutableMap<String, AirtelMarkerOptions>>()
        val markerOptionsByType44 = mutableMapOf<SurveyType, MutableMap<String, AirtelMarkerOptions>>()
        val markerOptionsByType45 = mutableMapOf<SurveyType, MutableMap<String, AirtelMarkerOptions>>()
        val markerOptionsByType46 = mutableMapOf<SurveyType, MutableMap<String, AirtelMarkerOptions>>()
        val markerOptionsByType47 = mutableMapOf<SurveyType, MutableMap<String, AirtelMarkerOptions>>()
        val markerOptionsByType48 = mutableMapOf<SurveyType, MutableMap<String, AirtelMarkerOptions>>()
        val markerOptionsByType49 = mutableMapOf<SurveyType, MutableMap<String, AirtelMarkerOptions>>()

        /**
         * Called only with a polyline slot; every slot other than 2 and 17 gets the slot 33 map.
         */
        private fun polylineStore(slot: Int) = when (slot) {
            2 -> polylineOptionsByType2
            17 -> polylineOptionsByType17
            else -> polylineOptionsByType33
        }

        /**
         * Called only with a polygon slot; every slot other than 3 and 18 gets the slot 34 map.
         */
        private fun polygonStore(slot: Int) = when (slot) {
            3 -> polygonOptionsByType3
            18 -> polygonOptionsByType18
            else -> polygonOptionsByType34
        }

        /**
         * Any slot without a case of its own, 49 included, gets the slot 49 map.
         */
        private fun markerStore(slot: Int) = when (slot) {
            4 -> markerOptionsByType4; 5 -> markerOptionsByType5; 6 -> markerOptionsByType6
            9 -> markerOptionsByType9; 10 -> markerOptionsByType10; 11 -> markerOptionsByType11
            12 -> markerOptionsByType12; 13 -> markerOptionsByType13; 14 -> markerOptionsByType14
            16 -> markerOptionsByType16; 19 -> markerOptionsByType19; 20 -> markerOptionsByType20
            21 -> markerOptionsByType21; 22 -> markerOptionsByType22; 26 -> markerOptionsByType26
            27 -> markerOptionsByType27; 28 -> markerOptionsByType28; 29 -> markerOptionsByType29
            30 -> markerOptionsByType30; 31 -> markerOptionsByType31; 32 -> markerOptionsByType32
            35 -> markerOptionsByType35; 36 -> markerOptionsByType36; 37 -> markerOptionsByType37
            38 -> markerOptionsByType38; 40 -> markerOptionsByType40; 44 -> markerOptionsByType44
            45 -> markerOptionsByType45; 46 -> markerOptionsByType46; 47 -> markerOptionsByType47
            48 -> markerOptionsByType48; else -> markerOptionsByType49
        }

        /**
         * Makes sure every survey type has an inner map in the store, then keys those same inner
         * map objects by survey value. A put into the result therefore writes straight into the
         * slot map, while the outer map is new on each call.
         */
        private fun <V> bySurveyId(store: MutableMap<SurveyType, MutableMap<String, V>>): Map<Int, MutableMap<String, V>> =
            SurveyType.entries.associate { it.value to store.getOrPut(it) { mutableMapOf() } }

        /** Road options by survey type: user-driven roads, missing roads and the lanes drawn on them. */
        val undividedRoadOptions get() = polylineOptionsByType17
        val missingRoadOptions get() = polylineOptionsByType33
        /**
         * undividedRoadOptions and laneSurveyRoadOptions return the same slot 17 map, so a write
         * through one is seen through the other.
         */
        val laneSurveyRoadOptions get() = polylineOptionsByType17

        /** Options of the FATs a surveyor added, by survey type id. */
        val markerOptionsBySurvey get() = bySurveyId(markerOptionsByType19)
        /**
         * Same view as markerOptionsBySurvey, rebuilt on each read over the slot 19 maps.
         */
        val markerOptionsBySurveyType get() = bySurveyId(markerOptionsByType19)
        /**
         * A map of its own, not tied to any slot, so drawTransaction never reads it.
         */
        val nameTagOptionsBySurvey = mutableMapOf<Int, MutableMap<String, AirtelMarkerOptions>>()

        /** Options of the buildings a surveyor drew, by survey type id. */
        val surveyPolygonOptions get() = bySurveyId(polygonOptionsByType18)

        /**
         * Fibre line styles are kept by survey id in maps of their own; planningVisionFiber takes
         * its options from its argument, not from these maps.
         */
        val planningFatFiberPolyLineDefaultStyles = mutableMapOf<Int, MutableMap<String, PolylineOptions>>()
        val planningOdfFiberPolyLineDefaultStyles = mutableMapOf<Int, MutableMap<String, PolylineOptions>>()

        /** Styles of the user-driven and missing roads by survey type id, for restoring a lane's look. */
        val userDrivenRoadPLStyles: Map<Int, Map<String, PolylineOptions>>
            get() = SurveyType.entries.associate {
                // Built anew on each read, so writes to the result do not reach the slot maps.
                // When a key is in both, the slot 33 options win because the right side of +
                // overrides the left.
                it.value to (polylineOptionsByType17[it].orEmpty() + polylineOptionsByType33[it].orEmpty())
            }

        /** The slot maps by slot number. */
        val layerRegistry: Map<Int, Map<SurveyType, Map<String, Any>>>
            get() = (polylineSlots.associateWith { polylineStore(it) } +
                    polygonSlots.associateWith { polygonStore(it) } +
                    markerSlots.associateWith { markerStore(it) })

        /** Takes the fibre lines of the list off the map and empties it. */
        fun removePolyline(layerTransaction: LayerTransaction, polylines: KMutableProperty0<MutableList<Polyline>>) {
            // Reads the list through the reference each time, so it acts on whatever list the
            // property holds now. Every line is taken off the map before the list is emptied, so
            // no line stays drawn without an entry.
            Timber.d("removePolyline: $layerTransaction ${polylines.get().size}")
            polylines.get().forEach { it.remove() }
            polylines.get().clear()
        }
    }
}
