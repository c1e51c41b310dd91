/*
 * Holds every locally stored survey change that has not yet been synced: the config, buildings,
 * roads, deleted items and images, the survey submission, and nullable lists of each pole,
 * chamber, marker and pin form. toSurveyData passes those fields on to a SurveyData. The var lists
 * can be reassigned before that call, and the call reads whatever they hold at that moment.
 */
package com.dravibex.fiverse.surveyor.data.local.models

import androidx.annotation.Keep
import com.dravibex.fiverse.surveyor.data.local.entities.AddMarkerFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.Config
import com.dravibex.fiverse.surveyor.data.local.entities.DeleteEntity
import com.dravibex.fiverse.surveyor.data.local.entities.FatFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.HandholeFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.HousePinEntity
import com.dravibex.fiverse.surveyor.data.local.entities.LaneSurveyFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.data.local.entities.ManholeFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.OdfFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.OtbFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.PoleFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.RoadClosureFromEntity
import com.dravibex.fiverse.surveyor.data.local.entities.StartEndPointEntity

@Keep
data class UnSyncedFormData(
    val config: Config,
    var buildings: Buildings,
    val deletedItems: List<DeleteEntity>?,
    val deletedImageItems: List<LocalImageEntity>?,
    var fat: List<FatFormEntity>?,
    var laneSurvey: List<LaneSurveyFormEntity>?,
    val markers: List<AddMarkerFormEntity>?,
    var tentativeOdf: List<OdfFormEntity>?,
    var poles: List<PoleFormEntity>?,
    val roads: Roads?,
    val surveySubmit: SurveySubmitData?,
    var otb: List<OtbFormEntity>?,
    var manhole: List<ManholeFormEntity>?,
    var handhole: List<HandholeFormEntity>?,
    var roadClosure: List<RoadClosureFromEntity>?,
    var startEndPoint: List<StartEndPointEntity>?,
    var housePin: List<HousePinEntity>?,
) {
    /**
     * Builds the SurveyData from this object's current field values. config and surveySubmit are
     * not passed on. A null list stays null in the result.
     */
    fun toSurveyData(): SurveyData {
        // Each field goes to a SurveyData parameter with a different name; for example, fat goes
        // to tentativeFatPin and startEndPoint goes to startEndPin.
        return SurveyData(
            buildings = buildings,
            tentativeFatPin = fat,
            roads = roads,
            tentativeOdfPin = tentativeOdf,
            deletedItems = deletedItems,
            deletedImagesItems = deletedImageItems,
            laneSurveyPin = laneSurvey,
            markers = markers,
            tentativePolePin = poles,
            tentativeOtbPin = otb,
            tentativeManholePin = manhole,
            tentativeHandholePin = handhole,
            roadClosurePin = roadClosure,
            startEndPin = startEndPoint,
            housePointPin = housePin
        )
    }
}
