/*
 * Wraps a marker's string id as a Parcelable for passing between components.
 */
package com.dravibex.fiverse.surveyor.data.local.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LinkedMarker(
    val id: String
) : Parcelable
