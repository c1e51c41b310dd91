/*
 * Filters one layer type's vision, missing and user-driven building maps down to entries whose
 * keys match across them, then hands the results to the controller. The maps come from shared maps
 * on MapLayerController keyed by layer type. A flag picks redrawing or drawing, and the layer type
 * picks which marketing, planning or final polygon list properties are passed, along with a
 * completion callback for that layer.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.dravibex.fiverse.core.enums.LayerTransaction
import kotlinx.coroutines.CoroutineScope

/**
 * Only layer types 1, 2 and 3 reach the controller; any other value still runs the filtering but
 * makes no call, so no completion callback fires.
 */
suspend fun CoroutineScope.loadBuildingVariableList(
        layerType: Int,
        shouldClearPrevious: Boolean,
        mapLayerController: MapLayerController,
        layerTransaction: LayerTransaction,
) {
    // Copies are filtered, so the shared maps are left unchanged here; a layer type with no entry
    // gives an empty map.
    val visionMap = MapLayerController.visionBuildingMaps[layerType]?.toMutableMap() ?: mutableMapOf()
    // With no missing map for this layer type, the vision and user-driven results are empty,
    // because both filters require a matching missing key.
    val missingMap = MapLayerController.missingBuildingMaps[layerType]?.toMutableMap() ?: mutableMapOf()
    val userDrivenMap = MapLayerController.userDrivenBuildingMaps[layerType]?.toMutableMap() ?: mutableMapOf()

    // An entry is kept when the first part of its key is among the parts of a key in the other map(s)
    val modifiedVisionMap = visionMap.filterKeys { key1 ->
        missingMap.any { (key2, _) ->
            key2.split(*charArrayOf()).contains(key1.split(*charArrayOf()).first())
        }
    }

    // Given no delimiters, split returns the whole key as its only part, so each match is plain
    // key equality. Missing entries survive when either other map has the key, and all three
    // filters read the unfiltered copies. Example: vision {A, B}, missing {B, C}, user-driven {C,
    // D} gives vision {B}, missing {B, C}, user-driven {C}.
    val modifiedMissingMap = missingMap.filterKeys { key1 ->
        (userDrivenMap.any { it.key.split(*charArrayOf()).contains(key1.split(*charArrayOf()).first()) } ||
            visionMap.any { it.key.split(*charArrayOf()).contains(key1.split(*charArrayOf()).first()) })
    }

    val modifiedUserDrivenMap = userDrivenMap.filterKeys { key1 ->
        missingMap.any { (key2, _) ->
            key2.split(*charArrayOf()).contains(key1.split(*charArrayOf()).first())
        }
    }

    // True goes through refreshBuildingLayer, which also receives the layer type; false goes
    // through drawBuildingLayer, which receives a vision color instead.
    if (shouldClearPrevious) {
        if (layerType == 1) {
            // Bound property references are passed rather than the lists' current contents; the
            // branches differ only in which three properties they pass and which layer number the
            // callback reports.
            mapLayerController.refreshBuildingLayer(
                layerType = layerType,
                layerTransaction = layerTransaction,
                visionMap = modifiedVisionMap,
                missingMap = modifiedMissingMap,
                userDrivenMap = modifiedUserDrivenMap,
                visionPolygonList = mapLayerController::marketingVisionBuildingPolygons,
                userDrivenPolygonList = mapLayerController::marketingUserDrivenBuildingPolygons,
                missingPolygonList = mapLayerController::marketingMissingBuildingPolygons,
                onComplete = { mapLayerController.onBuildingLayerRefreshed(1) },
            )
        } else if (layerType == 2) {
            mapLayerController.refreshBuildingLayer(
                layerType = layerType,
                layerTransaction = layerTransaction,
                visionMap = modifiedVisionMap,
                missingMap = modifiedMissingMap,
                userDrivenMap = modifiedUserDrivenMap,
                visionPolygonList = mapLayerController::planningVisionBuildingsPolygons,
                userDrivenPolygonList = mapLayerController::planningUserDrivenBuildingPolygons,
                missingPolygonList = mapLayerController::planningMissingBuildingPolygons,
                onComplete = { mapLayerController.onBuildingLayerRefreshed(2) },
            )
        } else if (layerType == 3) {
            mapLayerController.refreshBuildingLayer(
                layerType = layerType,
                layerTransaction = layerTransaction,
                visionMap = modifiedVisionMap,
                missingMap = modifiedMissingMap,
                userDrivenMap = modifiedUserDrivenMap,
                visionPolygonList = mapLayerController::finalVisionBuildingsPolygons,
                userDrivenPolygonList = mapLayerController::finalUserDrivenBuildingPolygons,
                missingPolygonList = mapLayerController::finalMissingBuildingPolygons,
                onComplete = { mapLayerController.onBuildingLayerRefreshed(3) },
            )
        }
    } else {
        if (layerType == 1) {
            mapLayerController.drawBuildingLayer(
                layerTransaction = layerTransaction,
                visionMap = modifiedVisionMap,
                missingMap = modifiedMissingMap,
                userDrivenMap = modifiedUserDrivenMap,
                visionPolygonList = mapLayerController::marketingVisionBuildingPolygons,
                userDrivenPolygonList = mapLayerController::marketingUserDrivenBuildingPolygons,
                missingPolygonList = mapLayerController::marketingMissingBuildingPolygons,
                visionColor = "",
                onComplete = { mapLayerController.onBuildingLayerDrawn(1) },
            )
        } else if (layerType == 2) {
            // Only layer type 2 passes a color value; types 1 and 3 pass an empty string.
            mapLayerController.drawBuildingLayer(
                layerTransaction = layerTransaction,
                visionMap = modifiedVisionMap,
                missingMap = modifiedMissingMap,
                userDrivenMap = modifiedUserDrivenMap,
                visionPolygonList = mapLayerController::planningVisionBuildingsPolygons,
                userDrivenPolygonList = mapLayerController::planningUserDrivenBuildingPolygons,
                missingPolygonList = mapLayerController::planningMissingBuildingPolygons,
                visionColor = "#FFEEA9",
                onComplete = { mapLayerController.onBuildingLayerDrawn(2) },
            )
        } else if (layerType == 3) {
            mapLayerController.drawBuildingLayer(
                layerTransaction = layerTransaction,
                visionMap = modifiedVisionMap,
                missingMap = modifiedMissingMap,
                userDrivenMap = modifiedUserDrivenMap,
                visionPolygonList = mapLayerController::finalVisionBuildingsPolygons,
                userDrivenPolygonList = mapLayerController::finalUserDrivenBuildingPolygons,
                missingPolygonList = mapLayerController::finalMissingBuildingPolygons,
                visionColor = "",
                onComplete = { mapLayerController.onBuildingLayerDrawn(3) },
            )
        }
    }
}
