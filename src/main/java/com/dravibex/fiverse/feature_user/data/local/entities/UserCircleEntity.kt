/*
 * Room row for the userCircle table, keyed by a caller-supplied string id.
 */
package com.dravibex.fiverse.feature_user.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only timeStamp and path are var, so they can change after creation.
 */
@Entity(tableName = "userCircle")
data class UserCircleEntity (
    @PrimaryKey
    val id: String,
    val name: String? = null,
    val url: String? = null,
    var timeStamp : Long ?= null,
    var path: String? = null,
)
