package com.dravibex.fiverse.feasibility_module.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The items picked on one XFE filter tab, out of allItems.
 */
@Parcelize
data class TabSelection(
    val tabName: String = "",
    var selectedItems: MutableSet<String> = mutableSetOf(),
    val allItems: Set<String> = emptySet()
) : Parcelable
