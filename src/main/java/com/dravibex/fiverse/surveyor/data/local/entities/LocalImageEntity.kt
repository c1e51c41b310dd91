/*
 * Defines a Room table row for one image: its local, network and thumbnail paths, owner
 * identifiers, and deletion and sync flags.
 */
package com.dravibex.fiverse.surveyor.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * timeMillis has no default value, so every construction must pass it, even as null.
 */
@Entity(tableName = "localImageEntity")
data class LocalImageEntity(
    @PrimaryKey val imageID:Long?=null,
    val orderID:Int?=null,
    val userID :Int?=null,
    val localImagePath:String?=null,
    val networkImagePath:String?=null,
    val thumbnailPath: String? = null,
    val remark:String?=null,
    val entityID: Long?=null,
    val entityTypeID: Long?=null,
    val isDeleted:Boolean=false,
    var isSynced: Boolean = false,
    val timeMillis:Long?
)
