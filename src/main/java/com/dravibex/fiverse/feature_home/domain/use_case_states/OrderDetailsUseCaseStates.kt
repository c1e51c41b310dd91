/*
 * Gathers the five use cases for order details: history, planning approval, child orders, file
 * upload and summary view. The child-order field is named getChildOrderUseCase, though its type is
 * ChildOrderUseCase.
 */
package com.dravibex.fiverse.feature_home.domain.use_case_states

import com.dravibex.fiverse.feature_home.domain.use_cases.ChildOrderUseCase
import com.dravibex.fiverse.feature_home.domain.use_cases.GetOrderHistoryUseCase
import com.dravibex.fiverse.feature_home.domain.use_cases.UpdatePlanningApprovalUseCase
import com.dravibex.fiverse.feature_home.domain.use_cases.UploadFileUseCase
import com.dravibex.fiverse.feature_home.domain.use_cases.ViewSummaryUseCase

data class OrderDetailsUseCaseStates(
    val getOrderHistoryUseCase: GetOrderHistoryUseCase,
    val updatePlanningApprovalUseCase: UpdatePlanningApprovalUseCase,
    val getChildOrderUseCase: ChildOrderUseCase,
    val uploadFileUseCase: UploadFileUseCase,
    val viewSummaryUseCase: ViewSummaryUseCase
)
