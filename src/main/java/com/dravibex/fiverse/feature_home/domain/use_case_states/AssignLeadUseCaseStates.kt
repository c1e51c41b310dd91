/*
 * Bundles the four use cases for assigning work: fetching leads or role lists, assigning a
 * planning lead and reassigning an order. They can then be passed as one constructor value.
 */
package com.dravibex.fiverse.feature_home.domain.use_case_states

import com.dravibex.fiverse.feature_home.domain.use_cases.AssignPlanningLeadUseCase
import com.dravibex.fiverse.feature_home.domain.use_cases.GetLeadsUseCase
import com.dravibex.fiverse.feature_home.domain.use_cases.GetRoleListUseCase
import com.dravibex.fiverse.feature_home.domain.use_cases.UpdateReassignOrderUseCase

data class AssignLeadUseCaseStates(
    val getLeadsUseCase: GetLeadsUseCase,
    val assignPlanningLeadUseCase: AssignPlanningLeadUseCase,
    val getRoleListUseCase: GetRoleListUseCase,
    val updateReassignOrderUseCase: UpdateReassignOrderUseCase,
)
