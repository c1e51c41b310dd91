/*
 * Holds one commercial building form with its local images and its creation and update times;
 * every field is nullable, so a state can exist before any form is loaded.
 */
package com.dravibex.fiverse.surveyor.presentation.states

import com.dravibex.fiverse.surveyor.data.local.entities.CommercialBuildingFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity

data class CommercialBuildingState(
    val commercialBuildingFormEntity: CommercialBuildingFormEntity?,
    val imagesEntityList: List<LocalImageEntity>?,
    val createAtTimeMillis: Long?,
    val updateAtTimeMills: Long?
)
