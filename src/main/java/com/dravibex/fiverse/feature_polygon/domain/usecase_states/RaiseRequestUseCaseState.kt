package com.dravibex.fiverse.feature_polygon.domain.usecase_states

import com.dravibex.fiverse.feature_polygon.domain.usecase.raiseRequest.RaiseRequestUseCase

/**
 * Data class to encapsulate and provide access to the `RaiseRequestUseCase`
 *
 * @param raiseRequestUseCase The use case responsible for raising a request.
 */
data class RaiseRequestUseCaseState(
    val raiseRequestUseCase: RaiseRequestUseCase,
)
