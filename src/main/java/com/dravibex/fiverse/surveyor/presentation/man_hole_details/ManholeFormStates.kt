/*
 * Immutable snapshot of the manhole form screen: a loading flag, the loaded form, its images, and
 * an optional error or success message.
 */
package com.dravibex.fiverse.surveyor.presentation.man_hole_details

import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.domain.model.ManholeFormModel

/**
 * imagesEntityList can be null as well as empty, so readers must handle both.
 */
data class ManholeFormStates(
    val isLoading: Boolean = false,
    val manholeForm: ManholeFormModel? = null,
    val imagesEntityList: List<LocalImageEntity>? = emptyList(),

    val error: String? = null,
    val success: String? = null
)
