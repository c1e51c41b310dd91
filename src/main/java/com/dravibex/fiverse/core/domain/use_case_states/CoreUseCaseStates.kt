/*
 * Wraps the GIS layer use case in one injectable holder for callers.
 */
package com.dravibex.fiverse.core.domain.use_case_states

import com.dravibex.fiverse.core.domain.use_cases.GetGisLayerUseCase
import javax.inject.Inject

data class CoreUseCaseStates @Inject constructor(
    val getGisLayersUseCase: GetGisLayerUseCase
)
