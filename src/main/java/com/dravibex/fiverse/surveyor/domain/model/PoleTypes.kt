/*
 * Groups four nullable lists of DropdownItem, one per pole-related choice list, into a single
 * value.
 */
package com.dravibex.fiverse.surveyor.domain.model

import com.dravibex.fiverse.surveyor.data.remote.response.DropdownItem

data class PoleTypes(
    val poles: List<DropdownItem>?,
    val poleTypes: List<DropdownItem>?,
    val electricalPoleTypes: List<DropdownItem>?,
    val ownPoleTypes: List<DropdownItem>?
)
