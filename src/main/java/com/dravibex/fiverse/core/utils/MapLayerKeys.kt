/*
 * Builds and parses the string keys that tie map layer items to entities, in the form
 * entity_layer_survey@entityId, and maps them to drawable types. Parse failures are logged and
 * returned as null rather than thrown to the caller.
 */
package com.dravibex.fiverse.core.utils

import com.dravibex.fiverse.core.enums.LayerType
import com.dravibex.fiverse.core.enums.MapDrawablesType
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.utils.toSurveyType
import timber.log.Timber

object MapLayerKeys {
    fun resolveDrawableType(key: String, type: LayerType): MapDrawablesType? {
        val restrictedKeys = listOf(
            MapDrawablesType.START_SURVEY.drawableId,
            MapDrawablesType.SURVEY_MODE_SETUP.drawableId
        )

        // The two restricted keys are looked up by exact match instead of being split and rebuilt.
        return if (key in restrictedKeys) {
            MapDrawablesType.entries.find { it.drawableId == key }
        } else {
            try {
                // For example, key a_1_s@42 with a type whose layerId is 2 gives parts [a_1_s,
                // 42], drawableId a, and a lookup of a_2_ followed by the survey name of a_1_s's
                // survey type; a key with zero or two '@' fails the size check and yields null.
                val parts = key.split('@')

                if (parts.size != 2) {
                    throw IllegalArgumentException("Key must be in the format 'id@entityId', currentKey: $key")
                }

                val surveyType = parts[0].toSurveyType()

                val drawableId =
                    parts[0].split('_').firstOrNull() ?: throw IllegalArgumentException(
                        "Invalid drawableId format for key: $key"
                    )

                val updatedDrawable = "${drawableId}_${type.layerId}_${surveyType.surveyName}"
                Timber.d("Generated key: $updatedDrawable")

                MapDrawablesType.entries.find { it.drawableId == updatedDrawable }
            } catch (e: Exception) {
                Timber.e(
                    e, "Error occurred while processing key: $key"
                )
                null
            }
        }
    }

    fun getRoadKeys(selectedId: String): Pair<Int, Long?>? {
        return try {
            // Takes the text after the last '@', or an empty string when there is none;
            // road@12:345 gives (12, 345), road@12 gives (12, null), and road@x:5 or a key ending
            // in '@' gives null.
            val currentKey = selectedId.substringAfterLast('@', "")
            if (currentKey.isEmpty()) {
                Timber.e("Key must be in the format 'id@entityId', currentKey: $selectedId")
                return null
            }

            val parts = currentKey.split(':')
            val roadId = parts.getOrNull(0)?.toIntOrNull()
            val linkNo = parts.getOrNull(1)?.toLongOrNull()

            if (roadId == null) {
                Timber.e("Invalid roadId format for key: $selectedId")
                null
            } else {
                val result = Pair(roadId, linkNo)
                Timber.e("getRoadKeys: $result, selectedId: $selectedId")
                result
            }
        } catch (e: Exception) {
            Timber.e(e, "Exception in getRoadKeys for selectedId: $selectedId")
            null
        }
    }

    /**
     * Produces the format resolveDrawableType splits: the part before '@' joins entity id, layer
     * id and survey name with '_'.
     */
    fun buildLayerKey(layerItem: MapLayerItem, entityId: String): String {
        return "${layerItem.entityType.entityId}_${layerItem.layerType.layerId}_${layerItem.surveyType.surveyName}@$entityId"
    }

}
