/*
 * Defines the closed set of events the surveyor presentation layer can receive, each subclass
 * carrying only the inputs its action needs. Actions without inputs are data objects, so each is a
 * single shared instance compared by identity. Because the class is sealed, a `when` over it can
 * cover every case without an else branch.
 */
package com.dravibex.fiverse.surveyor.presentation

import android.content.Context
import android.location.Location
import android.util.Size
import com.google.android.gms.maps.model.LatLngBounds
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem

sealed class SurveyorEvents {
    /**
     * LinkedHashMap keeps layer transactions in insertion order, so whoever iterates the query
     * sees entries in the order they were added.
     */
    data class TriggerGisDataEvent(
        val gisQuery: LinkedHashMap<LayerTransaction, String>
    ): SurveyorEvents()
    data object TriggerClearMapGisDataEvent: SurveyorEvents()
    data object TriggerClearMapFeasibilityDataEvent: SurveyorEvents()
    data object TriggerFeasibilityDataEvent: SurveyorEvents()
    data class TriggerTargetGridDataEvent(
        val filterCategories: List<String>
    ): SurveyorEvents()
    data object OnStartButtonPressed: SurveyorEvents()
    data object OnStopButtonPressed: SurveyorEvents()
    /**
     * Callers that omit isManualCall get false. Context takes part in the generated equality.
     */
    data class TriggerSyncDataEvent(
        val context: Context,
        val isManualCall: Boolean = false
    ): SurveyorEvents()
    data class TriggerScreenManagerEvent(
        val size: Size
    ): SurveyorEvents()
    /**
     * The primary constructor still lets a caller pass paused = false explicitly, and lastLocation
     * may be null.
     */
    data class TriggerSnapToRoadEvent(
        val paused: Boolean,
        val lastLocation: Location?
    ): SurveyorEvents() {
        // Snap-to-road events are always raised in the paused state
        constructor(lastLocation: Location?) : this(true, lastLocation)
    }
    data class TriggerDeleteEntityEvent(
        val context: Context,
        val entityId: String,
        val entityTypeId: String,
        val orderId: String,
        val type: String
    ): SurveyorEvents()
    data class TriggerMapLayerStateEvent(
        val context: Context,
        val layerItem: MapLayerItem,
        val isSelected: Boolean
    ): SurveyorEvents()
    data class TriggerMapDataUpdateEvent(
        val bounds: LatLngBounds,
        val zoom: Float
    ): SurveyorEvents()
    data object GetSubPolygonEvent : SurveyorEvents()
    data object OnCoordinatesFinished : SurveyorEvents()
}
