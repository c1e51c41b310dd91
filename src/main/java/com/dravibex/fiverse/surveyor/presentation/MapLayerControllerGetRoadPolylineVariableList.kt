/*
 * Builds the road polyline layers for one survey. It reads the per-survey polyline-object maps and
 * the vision, user-driven and missing road entity lists, then passes them to one drawing helper
 * chosen by isSelectionfilter and the ordinal of transactionType. All reading and filtering run on
 * the calling dispatcher, while every drawing helper runs inside withContext(Dispatchers.Main). In
 * the non-selection path, a final refreshRoadPolylines call follows whichever branch ran, even
 * when none matched; the selection path does no refresh.
 */
package com.dravibex.fiverse.surveyor.presentation

import A8.i
import D9.j_2
import android.graphics.Color
import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.enums.LayerType
import com.dravibex.fiverse.core.enums.SurveyType
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun MapLayerController.getRoadPolylineVariableList(surveyType: SurveyType, controller: MapLayerController, isSelectionfilter: Boolean, transactionType: LayerTransaction, isFilterApplied: Boolean) {
    val surveyId = surveyType.id
    // A survey with no entry in the shared companion maps gets an empty map, so the later
    // filtering yields empty results instead of failing.
    val AExistingMissingRoadPolylineObjects = MapLayerController.existingMissingRoadPolylineObjects[surveyId] ?: LinkedHashMap()
    val usedIds = MapLayerController.usedRoadPolylineIds[surveyId] ?: LinkedHashMap()
    val existingRoadPolylineObjects = MapLayerController.existingRoadPolylineObjects[surveyId] ?: LinkedHashMap()
    // Each used id key is mapped through j_2.y0 with '@', and the results are collected by i.R0.
    // The next two filters apply the same mapping to their keys, so each membership test compares
    // like with like.
    val usedIds2 = i.R0(usedIds.keys.map { j_2.y0(it, '@', it) })

    val filteredVisionRoadObjects = AExistingMissingRoadPolylineObjects.filterKeys { j_2.y0(it, '@', it) in usedIds2 }
    val filteredUserRoadObjects = existingRoadPolylineObjects.filterKeys { j_2.y0(it, '@', it) in usedIds2 }

    // A null entity list becomes an empty list, so every helper below receives non-null lists.
    val visionRoadEntities = controller.getLayerEntities(EntityType.ROAD, LayerType.VISION, surveyType) ?: ArrayList()
    val userRoadEntities = controller.getLayerEntities(EntityType.ROAD, LayerType.USER_DRIVEN, surveyType) ?: ArrayList()
    val missingRoadEntities = controller.getLayerEntities(EntityType.ROAD, LayerType.MISSING, surveyType) ?: ArrayList()

    if (isSelectionfilter) {
        // Highlight color: surveys 1 and 3 always get it, survey 2 gets it only for MISSING_ROAD,
        // and any other survey id passes null.
        val filterColor = when (surveyId) {
            1 -> "#71C522"
            2 -> if (transactionType == LayerTransaction.MISSING_ROAD) "#71C522" else null
            3 -> "#71C522"
            else -> null
        }

        // Branches are keyed by the transaction's ordinal position
        when (transactionType.ordinal) {
            // Because the cases match ordinals 2, 17 and 33, reordering or inserting
            // LayerTransaction constants changes which helper runs; any other ordinal does
            // nothing.
            2 -> withContext(Dispatchers.Main) {
                addRoadPolylinesMissingTransaction(transactionType, visionRoadEntities, userRoadEntities, AExistingMissingRoadPolylineObjects, controller)
            }
            17 -> withContext(Dispatchers.Main) {
                addRoadPolylinesWithMissing(transactionType, filteredVisionRoadObjects, visionRoadEntities, missingRoadEntities, usedIds, controller, userRoadEntities, isFilterApplied, filterColor)
            }
            33 -> withContext(Dispatchers.Main) {
                addRoadPolylinesHighlight(transactionType, missingRoadEntities, filteredUserRoadObjects, userRoadEntities, existingRoadPolylineObjects, controller, isFilterApplied, filterColor)
            }
            else -> {}
        }

    } else {
        when (transactionType.ordinal) {
            2 -> withContext(Dispatchers.Main) {
                addRoadPolylinesClearAndRetain(visionRoadEntities, transactionType, controller)
            }
            17 -> {
                // The measured time spans both the switch to the main thread and the whole
                // updateRoadPolylines call.
                val start = System.currentTimeMillis()
                Timber.e("addRoadPolyLinesToMap: Execution started for $transactionType")
                val vAppColor = when (surveyId) {
                    1 -> "#FFCDA8"
                    2 -> "#FEDE5E"
                    3 -> "#FAAB78"
                    else -> null
                }
                // Survey ids outside 1 to 3 fall back to black; Color.parseColor throws
                // IllegalArgumentException on a malformed string.
                val colorTemp = vAppColor?.let { Color.parseColor(it) } ?: Color.BLACK

                // Select red or pink based on surveyId
                val userRoadColor = when (surveyId) {
                    1 -> "#FC8585" // Red for surveyId 1
                    2 -> "#EAB6D5" // Pink for surveyId 2
                    3 -> "#EAB6D5" // Pink for surveyId 3
                    else -> null
                }
                // This follows the same fallback pattern as the base color, with magenta for
                // unknown survey ids.
                val userColor = userRoadColor?.let { Color.parseColor(it) } ?: Color.MAGENTA

                withContext(Dispatchers.Main) {
                    updateRoadPolylines(
                        filteredVisionRoadObjects,
                        filteredUserRoadObjects,
                        visionRoadEntities,
                        missingRoadEntities,
                        userRoadEntities,
                        controller,
                        colorTemp, // Pass surveyId-based color for vAppColor
                        isFilterApplied,
                        userColor, // Pass surveyId-based color for userRoadColor
                        transactionType
                    )
                }
                val end = System.currentTimeMillis()
                Timber.e("addRoadPolyLinesToMap: Execution completed for $transactionType in ${end - start} ms")
            }
            33 -> {
                val start = System.currentTimeMillis()
                Timber.e("addRoadPolyLinesToMap: Execution started for $transactionType")
                withContext(Dispatchers.Main) {
                    replaceRoadPolylines(userRoadEntities, missingRoadEntities, controller, isFilterApplied, transactionType)
                }
                val end = System.currentTimeMillis()
                Timber.e("addRoadPolyLinesToMap: Execution completed for $transactionType in ${end - start} ms")
            }
            else -> {}
        }

        // Runs after every non-selection branch, even when the ordinal matched none of them.
        withContext(Dispatchers.Main) {
            refreshRoadPolylines(controller)
        }
    }
}
