/*
 * Groups four order use cases into one value, so a consumer can receive them as a single
 * dependency and call each through its property.
 */
package com.dravibex.fiverse.feature_orders.domain.use_case_states

import com.dravibex.fiverse.feature_orders.domain.use_cases.GetCirclesUseCase
import com.dravibex.fiverse.feature_orders.domain.use_cases.GetOrdersUseCase
import com.dravibex.fiverse.feature_orders.domain.use_cases.GetSelfOrdersUseCase
import com.dravibex.fiverse.feature_orders.domain.use_cases.GetStatusListUseCase

data class OrderUseCaseStates(
    val getOrdersUseCase: GetOrdersUseCase,
    val getSelfOrdersUseCase: GetSelfOrdersUseCase,
    val getCirclesUseCase: GetCirclesUseCase,
    val getStatusListUseCase: GetStatusListUseCase,
)
