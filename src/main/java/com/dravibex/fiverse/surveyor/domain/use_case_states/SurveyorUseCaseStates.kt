/*
 * Bundles seven surveyor use cases into one data class, so they can be passed around as a single
 * value.
 */
package com.dravibex.fiverse.surveyor.domain.use_case_states

import com.dravibex.fiverse.feature_map_filters.domain.usecases.MapFilterDataUseCase
import com.dravibex.fiverse.feature_polygon.domain.usecase.order.SubPolygonUseCase
import com.dravibex.fiverse.surveyor.domain.use_cases.FetchUserDrivenDataUseCase
import com.dravibex.fiverse.surveyor.domain.use_cases.GetSnappedToRoadPointsUseCase
import com.dravibex.fiverse.surveyor.domain.use_cases.GetVisionLayersUseCase
import com.dravibex.fiverse.surveyor.domain.use_cases.SubmitJsonUseCase
import com.dravibex.fiverse.surveyor.domain.use_cases.SyncUserDrivenDataUseCase

/**
 * As a data class, its equals and hashCode are derived from all seven use-case properties.
 */
data class SurveyorUseCaseStates(
    val visionLayerUseCase: GetVisionLayersUseCase,
    val submitJsonUseCase: SubmitJsonUseCase,
    val syncUserDrivenDataUseCase: SyncUserDrivenDataUseCase,
    val fetchUserDrivenDataUseCase: FetchUserDrivenDataUseCase,
    val getSnappedToRoadPointsUseCase: GetSnappedToRoadPointsUseCase,
    val mapFilterDataUseCase: MapFilterDataUseCase,
    val subPolygonUseCase: SubPolygonUseCase,
)
