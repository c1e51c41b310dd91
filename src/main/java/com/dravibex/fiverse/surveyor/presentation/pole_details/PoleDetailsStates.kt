/*
 * Holds one snapshot of pole-details screen state. Every property is a val, so the state changes
 * only by building a new instance, for example with copy.
 */
package com.dravibex.fiverse.surveyor.presentation.pole_details

import com.dravibex.fiverse.feature_user.data.local.entities.SurveyorMasterEntity
import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.domain.model.PoleDetailsModel
import com.dravibex.fiverse.surveyor.domain.model.PoleTypes

/**
 * poleDetails, poleTypes and masterEntity start null, while imagesEntityList starts empty but is
 * also nullable, so readers must handle both null and empty.
 */
data class PoleDetailsStates(
    val isLoading: Boolean = false,
    val masterEntity: SurveyorMasterEntity? = null,
    val poleDetails: PoleDetailsModel? = null,
    val poleTypes: PoleTypes? = null,
    val error: String? = null,
    val success: String? = null,
    val orderId: String = "",
    val imagesEntityList: List<LocalImageEntity>? = emptyList(),
)
