/*
 * Pairs the summary use case with the master-data use case from the surveyor package, passed as
 * one value.
 */
package com.dravibex.fiverse.feature_home.domain.use_case_states

import com.dravibex.fiverse.feature_home.domain.use_cases.GetSummaryUseCase
import com.dravibex.fiverse.surveyor.domain.use_cases.GetMasterDataUseCase

data class HomeUseCaseStates(
    val getSummaryUseCase: GetSummaryUseCase,
    val getMasterDataUseCase: GetMasterDataUseCase,
)
