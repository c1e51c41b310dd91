/*
 * Bundles one survey's local records into a single model: buildings and roads, plus one nullable
 * list for each kind of form entity, plus lists of deleted records and deleted images. A secondary
 * constructor takes the pin-named lists and forwards each one to the matching property, so both
 * constructors fill the same fields. userId can only be set through the primary constructor; the
 * secondary one leaves it null.
 */
package com.dravibex.fiverse.surveyor.data.local.models

import androidx.annotation.Keep
import com.dravibex.fiverse.surveyor.data.local.entities.AddMarkerFormEntity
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
data class SurveyData(
    val userId: Int? = null,
    var buildings: Buildings?,
    val deletedItems: List<DeleteEntity>?,
    val deletedImageItems: List<LocalImageEntity>?,
    var fat: List<FatFormEntity>?,
    var laneSurvey: List<LaneSurveyFormEntity>?,
    val markers: List<AddMarkerFormEntity>?,
    var tentativeOdf: List<OdfFormEntity>?,
    var poles: List<PoleFormEntity>?,
    val roads: Roads?,
    val otb: List<OtbFormEntity>?,
    val manhole: List<ManholeFormEntity>?,
    val handhole: List<HandholeFormEntity>?,
    var roadClosure: List<RoadClosureFromEntity>?,
    val startEndPoint: List<StartEndPointEntity>?,
    val housePin: List<HousePinEntity>?
) {
    // The unsynced form data names the lists by the pins the surveyor placed.
    constructor(
        buildings: Buildings?, roads: Roads?, tentativeFatPin: List<FatFormEntity>?, tentativeOdfPin: List<OdfFormEntity>?,
        deletedItems: List<DeleteEntity>?, deletedImagesItems: List<LocalImageEntity>?, laneSurveyPin: List<LaneSurveyFormEntity>?,
        markers: List<AddMarkerFormEntity>?, tentativePolePin: List<PoleFormEntity>?, tentativeOtbPin: List<OtbFormEntity>?,
        tentativeManholePin: List<ManholeFormEntity>?, tentativeHandholePin: List<HandholeFormEntity>?,
        roadClosurePin: List<RoadClosureFromEntity>?, startEndPin: List<StartEndPointEntity>?, housePointPin: List<HousePinEntity>?
    ) : this(
        buildings = buildings, deletedItems = deletedItems, deletedImageItems = deletedImagesItems, fat = tentativeFatPin,
        laneSurvey = laneSurveyPin, markers = markers, tentativeOdf = tentativeOdfPin, poles = tentativePolePin, roads = roads,
        otb = tentativeOtbPin, manhole = tentativeManholePin, handhole = tentativeHandholePin, roadClosure = roadClosurePin,
        startEndPoint = startEndPin, housePin = housePointPin
    )
}
