package com.dravibex.fiverse.surveyor.presentation

import Ba.c_2
import com.dravibex.fiverse.surveyor.data.local.models.getFatIds
import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorLocalServiceRepositoryImpl
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem

internal suspend fun SurveyorFragmentViewModel.plotUserDrivenFats(item: MapLayerItem) {
    try {
        // A null user id or orderID throws here rather than defaulting; the catch below logs it
        // and nothing is emitted.
        val fatList =
            (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).getFatsBasedOnUserId(
                getUserID(item.surveyType)!!,
                item.surveyType.typeId,
                orderID!!
            )

        if (fatList == null) {
            c_2.a.l("plotUserDrivenFats")
            c_2.a.e("plotUserDrivenFats: fats not found")
            return
        }

        // Null disables the unsynced filter; empty means it is on but no FAT ids are pending.
        val unSyncedData = if (isShowUnSyncDataOnly) {
            unSyncData.fat?.getFatIds() ?: emptyList()
        } else null

        val layerMarkerMap = mapOptionsHelper.fatMarkersWithFallbackLocation(
            item,
            fatList,
            unSyncedData
        )

        updateDataInController(item, map = layerMarkerMap)

        emitSurveyorState(item, layerMarkerMap.isNotEmpty())
    } catch (e: Exception) {
        c_2.a.d(e)
    }
}
