package com.dravibex.fiverse.surveyor.presentation.odf_form

import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.data.remote.response.DropdownItem
import com.dravibex.fiverse.surveyor.domain.model.OdfFormModel

/**
 * success is set only once a save has gone through.
 */
data class OdfFormStates(
    val isLoading: Boolean = false,
    val odfForm: OdfFormModel? = null,
    val cableTypeList: List<DropdownItem>? = null,
    val imagesEntityList: List<LocalImageEntity>? = emptyList(),
    val error: String? = null,
    val success: String? = null
)
