package com.dravibex.fiverse.surveyor.presentation.hand_hole_details

import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.domain.model.HandholeFormModel

/**
 * Defaults give an idle state: no form, no images, no messages.
 */
data class HandholeFormStates(
    val isLoading: Boolean = false,
    val handholeForm: HandholeFormModel? = null,
    val imagesEntityList: List<LocalImageEntity>? = null,
    val error: String? = null,
    val success: String? = null
)
