/*
 * Groups the use case that loads a Boq form with the one that updates it, passed together as one
 * value.
 */
package com.dravibex.fiverse.feature_home.domain.use_case_states

import com.dravibex.fiverse.feature_home.domain.use_cases.GetBoqFormUseCase
import com.dravibex.fiverse.feature_home.domain.use_cases.UpdateBoqFormUseCase

data class BoqFormUseCaseStates(
    val getBoqFormUseCase: GetBoqFormUseCase,
    val updateBoqFormUseCase: UpdateBoqFormUseCase,
)
