/*
 * Holds a role entry with its existing users; @Parcelize generates the parcel write and read code
 * from the constructor properties.
 */
package com.dravibex.fiverse.feature_home.data.remote.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class ReassignRoleList(
    var code: String? = null,
    var existingUser: List<ExistingUser> = emptyList(),
    var id: Int? = null,
    var name: String? = null,
    var rank: Int? = null,
    var teamId: Int? = null,
    var tier: Int? = null
) : Parcelable
