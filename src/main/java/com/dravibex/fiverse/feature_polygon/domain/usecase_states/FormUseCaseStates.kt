package com.dravibex.fiverse.feature_polygon.domain.usecase_states

import com.dravibex.fiverse.feature_polygon.domain.usecase.form.GetCompetitorOperatorListUseCase
import com.dravibex.fiverse.feature_polygon.domain.usecase.form.GetFormUseCase
import com.dravibex.fiverse.feature_polygon.domain.usecase.form.SaveFormUseCase

/**
 * Data class to encapsulate and provide access to form use cases
 *
 * @param saveFormUseCase Use case to save form data.
 * @param getCompetitorOperatorListUseCase Use case to get competitor operator list.
 * @param getFormUseCase Use case to retrieve form data.
 */
data class FormUseCaseStates(
    val saveFormUseCase: SaveFormUseCase,
    val getCompetitorOperatorListUseCase: GetCompetitorOperatorListUseCase,
    val getFormUseCase: GetFormUseCase,
)
