/*
 * Nullable team id and name, made Parcelable so it can travel in Android Bundles.
 */
package com.dravibex.fiverse.feature_home.data.remote.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReassignTeamList(
    var id: Int? = null,
    var name: String? = null
): Parcelable
