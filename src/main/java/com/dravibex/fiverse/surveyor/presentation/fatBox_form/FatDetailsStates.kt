package com.dravibex.fiverse.surveyor.presentation.fatBox_form

import com.dravibex.fiverse.surveyor.domain.model.FatDetailsModel

/**
 * Immutable screen state; every field has a default, so a bare instance is the starting state.
 */
data class FatDetailsStates(
    val fatDetailsModel: FatDetailsModel? = null,
    val fatBoxType: List<FatBoxTypeModel>? = null,
    val cableType: List<CableTypeModel>? = null,
    val cablingLane: List<CableLaneSequenceModel>? = null,
    val linkedMarker: List<LinkedMarkerModel>? = null,
    val isValidated: Boolean? = null,
    val error: String? = null,
    val success: String? = null,
    val isLoading: Boolean = false
)
