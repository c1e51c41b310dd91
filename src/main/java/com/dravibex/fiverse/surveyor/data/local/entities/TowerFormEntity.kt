/*
 * Room row storing one tower form, linked to a tower, user, order and survey type; shaft count,
 * building and expanded flag may be absent.
 */
package com.dravibex.fiverse.surveyor.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "towerEntity")
data class TowerFormEntity(
    @PrimaryKey(autoGenerate = false)
    val id: Long? = null,
    val towerId: Long,
    val shaftCount: Int?,
    val buildingID: Long?,
    val userID: Long,
    val orderID: String,
    val isExpanded: Boolean?,
    val surveyTypeId: Int,
    val currentTimeMillis: Long?,
)
