package com.dravibex.fiverse.surveyor.presentation.odf_form

import com.dravibex.fiverse.surveyor.domain.model.OdfFormModel

/**
 * success defaults to a message rather than null, so a fresh state already carries it.
 */
data class OdfFormStates(
    val isLoading: Boolean = false,
    val odfForm: OdfFormModel? = null,
    val cableTypeList: List<IdNameEntity>? = null,
    val imagesEntityList: List<ImagesEntity>? = emptyList(),
    val error: String? = null,
    val success: String? = "Odf Form Details Saved"
)
