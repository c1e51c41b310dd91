/*
 * Room entity for the "userDetails" table, holding a user's account, role, reporting lead, circles
 * and token fields; every column except id may be null, and the two list columns can only be
 * stored through type converters.
 */
package com.dravibex.fiverse.feature_user.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dravibex.fiverse.feature_user.data.remote.response.Circles

@Entity(tableName = "userDetails")
data class UserEntity (
    @PrimaryKey(autoGenerate = false)
    val id: Int = 0,
    val bearerToken: String? = null,
    val circles: List<Circles>? = null,
    val email: String? = null,
    val mobileNumber: String? = null,
    val navigations: List<String>? = null,
    val olmId: String? = null,
    val password: String? = null,
    val reportingLeadId: String? = null,
    val reportingLeadName: String? = null,
    val roleCode: String? = null,
    val roleId: String? = null,
    val roleName: String? = null,
    val status: String? = null,
    val teamName: String? = null,
    val userId: String? = null,
    val userName: String? = null,
    val refreshToken: String? = null,
    val expiryTime: String? = null,
)
