/*
 * Holds the surveyor master lists (dropdown option lists, data validations and raise-request
 * types) plus a last-updated string, and turns them into a SurveyorMasterEntity through
 * toMasterEntity. Callers build or receive a SurveyorMasterData and then call toMasterEntity to
 * get the entity form.
 */
package com.dravibex.fiverse.surveyor.data.remote.response

import com.dravibex.fiverse.feature_user.data.local.entities.SurveyorMasterEntity

/**
 * Every property is nullable and defaults to null, so any list left unset stays null rather than
 * becoming empty; lastUpdatedOn is the only var and can be reassigned before conversion.
 */
data class SurveyorMasterData(
    val buildingType: List<DropdownItem>? = null,
    val residentialBuildingType:List<DropdownItem>? = null,
    val constructionStatus: List<DropdownItem>? = null,
    val unitType: List<DropdownItem>? = null,
    val fatPlacment: List<DropdownItem>? = null,
    val poleType: List<DropdownItem>? = null,
    val electricalPoleType: List<DropdownItem>? = null,
    val ownPoleType: List<DropdownItem>? = null,
    val fatBoxType: List<DropdownItem>? = null,
    val cableType: List<DropdownItem>? = null,
    val cablingLane: List<DropdownItem>? = null,
    val cableName: List<DropdownItem>? = null,
    val roadClosure: List<DropdownItem>? = null,
    val dataValidations: List<DataValidation>? = null,
    val permissionTrackingModule: List<RaiseRequestType>? = null,
    val laneType: List<DropdownItem>? = null,
    val mobileNetworkStrength: List<DropdownItem>? = null,
    var lastUpdatedOn: String? = null
) {
    /**
     * Copies each property into the entity argument of the same name, except buildingType, which
     * goes to dropdownItem, and residentialBuildingType, which goes to residentialDropdownItem;
     * null values pass through unchanged.
     */
    fun toMasterEntity(): SurveyorMasterEntity = SurveyorMasterEntity(
        dropdownItem = buildingType,
        residentialDropdownItem = residentialBuildingType,
        constructionStatus = constructionStatus,
        unitType = unitType,
        fatPlacment = fatPlacment,
        poleType = poleType,
        electricalPoleType = electricalPoleType,
        ownPoleType = ownPoleType,
        fatBoxType = fatBoxType,
        cableType = cableType,
        cableName = cableName,
        roadClosure = roadClosure,
        cablingLane = cablingLane,
        laneType = laneType,
        mobileNetworkStrength = mobileNetworkStrength,
        dataValidations = dataValidations,
        permissionTrackingModule = permissionTrackingModule,
        lastUpdatedOn = lastUpdatedOn
    )
}
