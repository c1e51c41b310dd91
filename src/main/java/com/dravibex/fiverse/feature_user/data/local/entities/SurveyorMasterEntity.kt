/*
 * Holds surveyor reference data as a Room row in the surveyor_master table. It stores dropdown
 * option lists for survey fields, data-validation entries, raise-request types and a lastUpdatedOn
 * string. Every column is nullable and defaults to null.
 */
package com.dravibex.fiverse.feature_user.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dravibex.fiverse.surveyor.data.remote.response.DataValidation
import com.dravibex.fiverse.surveyor.data.remote.response.DropdownItem
import com.dravibex.fiverse.surveyor.data.remote.response.RaiseRequestType

@Entity(tableName = "surveyor_master")
data class SurveyorMasterEntity(
    @PrimaryKey(autoGenerate = false)
    val id: Int? = 1,
    val dropdownItem: List<DropdownItem>? = null,
    val residentialDropdownItem: List<DropdownItem>? = null,
    val constructionStatus: List<DropdownItem>? = null,
    val unitType: List<DropdownItem>? = null,
    val fatPlacment: List<DropdownItem>? = null,
    val poleType: List<DropdownItem>? = null,
    val electricalPoleType: List<DropdownItem>? = null,
    val ownPoleType: List<DropdownItem>? = null,
    val fatBoxType: List<DropdownItem>? = null,
    val cableType: List<DropdownItem>? = null,
    val cableName: List<DropdownItem>? = null,
    val roadClosure: List<DropdownItem>? = null,
    val cablingLane: List<DropdownItem>? = null,
    val laneType: List<DropdownItem>? = null,
    val mobileNetworkStrength: List<DropdownItem>? = null,
    val dataValidations: List<DataValidation>? = null,
    val permissionTrackingModule: List<RaiseRequestType>? = null,
    val lastUpdatedOn: String? = null
)
