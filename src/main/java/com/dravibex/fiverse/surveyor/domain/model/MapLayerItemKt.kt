/*
 * Builds a MapLayerItem from a remote Filter by splitting the Filter's id on underscores into
 * entity, layer and survey parts. @file:JvmName fixes the generated class name as MapLayerItemKt
 * for Java callers.
 */
@file:JvmName("MapLayerItemKt")

package com.dravibex.fiverse.surveyor.domain.model

import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.core.enums.LayerType
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.surveyor.data.remote.response.Filter
import timber.log.Timber

fun Filter.toMapLayerItem(): MapLayerItem? {
    // Parts 0, 1 and 2 of the id are matched against EntityType.value, LayerType.value and
    // SurveyType.surveyName. For an id of a_b_c, these checks try a, b and c in turn. When the id
    // has too few parts, getOrNull gives null instead of throwing.
    val entityType = EntityType.entries.find { it.value == this.id.split('_').getOrNull(0) }
    val layerType = LayerType.entries.find { it.value == this.id.split('_').getOrNull(1) }
    val surveyType: SurveyType = SurveyType.entries.find {
        it.surveyName == this.id.split('_').getOrNull(2)
    } ?: SurveyType.NONE

    "${this.id}, entityType: $entityType, layerType: $layerType, surveyType: $surveyType".apply {
        Timber.tag("toMapFilterItems")
        Timber.e(this)
    }

    // Entity and layer types are required, so the filter is dropped by returning null. An
    // unmatched survey type only falls back to SurveyType.NONE.
    if (entityType==null || layerType==null) {
        "NULLLL id: ${this.id}, entityType: $entityType, layerType: $layerType, surveyType: $surveyType".apply {
            Timber.tag("toMapFilterItems")
            Timber.e(this)
        }
        return null
    }

    // filterIcon and markerIcon are fixed at 0, while the Filter's filterIcon string goes into
    // filterIconUrl and its raw id into filterId.
    return MapLayerItem(
        itemTransaction = itemTransaction,
        title = name,
        filterIcon = 0,
        layerType = layerType,
        surveyType = surveyType,
        entityType = entityType,
        markerIcon = 0,
        strokeColor = strokeColor,
        backgroundColor = backgroundColor,
        filterIconUrl = this.filterIcon,
        filterId = this.id,
        endPoint = endPoint,
        category = category,
        polygonColor = polygonColor,
        zIndex = zIndex,
        isFilterAutoSelect = isFilterAutoSelect,
        isPinVisible = isPinVisible,
        opacity = opacity
    )
}
