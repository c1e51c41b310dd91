/*
 * Holds the fat box screen's immutable state: the loaded details, three dropdown option lists,
 * linked markers, the validation result, messages and a loading flag. Every field defaults to null
 * or false, so a default instance is the starting state.
 */
package com.dravibex.fiverse.surveyor.presentation.fatBox_form

import com.dravibex.fiverse.surveyor.data.local.entities.LinkedMarker
import com.dravibex.fiverse.surveyor.data.remote.response.DropdownItem
import com.dravibex.fiverse.surveyor.domain.model.FatDetailsModel

data class FatDetailsStates(
    val fatDetailsModel: FatDetailsModel? = null,
    val fatBoxType: List<DropdownItem>? = null,
    val cableType: List<DropdownItem>? = null,
    val cablingLane: List<DropdownItem>? = null,
    val linkedMarker: List<LinkedMarker>? = null,
    val isValidated: Boolean? = null,
    val error: String? = null,
    val success: String? = null,
    val isLoading: Boolean = false
)
