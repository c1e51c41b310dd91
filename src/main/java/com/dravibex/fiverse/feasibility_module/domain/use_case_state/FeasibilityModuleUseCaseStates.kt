/*
 * Bundles the seven feasibility use cases into one immutable value, so a consumer can take a
 * single dependency instead of seven. As a data class it gains equals, hashCode, copy and toString
 * over those references, and it holds no logic of its own.
 */
package com.dravibex.fiverse.feasibility_module.domain.use_case_state

import com.dravibex.fiverse.feasibility_module.domain.use_cases.GetFeasibilityLayerUseCase
import com.dravibex.fiverse.feasibility_module.domain.use_cases.GetNewUserListingUseCase
import com.dravibex.fiverse.feasibility_module.domain.use_cases.GetXfeFilterDataUseCase
import com.dravibex.fiverse.feasibility_module.domain.use_cases.GetXfeGridLayerUseCase
import com.dravibex.fiverse.feasibility_module.domain.use_cases.GetXfeUserListingUseCase
import com.dravibex.fiverse.feasibility_module.domain.use_cases.SendFeedbackUseCase
import com.dravibex.fiverse.feasibility_module.domain.use_cases.SendXfeCallUseCase

/**
 * Adding a use case means adding a constructor parameter here, so every place that builds this
 * object must then supply it.
 */
data class FeasibilityModuleUseCaseStates(
    val sendFeedbackUseCase: SendFeedbackUseCase,
    val getXfeGridLayerUseCase: GetXfeGridLayerUseCase,
    val getFeasibilityLayerUseCase: GetFeasibilityLayerUseCase,
    val getXfeFilterDataUseCase: GetXfeFilterDataUseCase,
    val getXfeUserListingUseCase: GetXfeUserListingUseCase,
    val sendXfeCallUseCase: SendXfeCallUseCase,
    val getNewUserListingUseCase: GetNewUserListingUseCase
)
