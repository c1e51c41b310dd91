package com.dravibex.fiverse.feature_polygon.domain.usecase_states

import com.dravibex.fiverse.core.domain.use_cases.direction.GetDirectionUseCase
import com.dravibex.fiverse.feature_polygon.domain.usecase.SaveUnSyncPolygonUseCase
import com.dravibex.fiverse.feature_polygon.domain.usecase.order.CreateOrderUseCase
import com.dravibex.fiverse.feature_polygon.domain.usecase.order.GetCircleUseCase
import com.dravibex.fiverse.feature_polygon.domain.usecase.order.SubPolygonUseCase
import com.dravibex.fiverse.feature_polygon.domain.usecase.order.UpdateOrderStatusUseCase
import com.dravibex.fiverse.feature_polygon.domain.usecase.order.UpdateOrderUseCase

/**
 * Data class to encapsulate and provide access to polygon-related use cases
 *
 * @param updateOrderUseCase Use case to update an order.
 * @param getCircleUseCase Use case to get circle data.
 * @param createOrderUseCase Use case to create a new order.
 * @param updateOrderStatusUseCase Use case to update an order's status.
 * @param getDirectionUseCase Use case to get directions.
 * @param saveUnSyncPolygonUseCase Use case to save unsynchronized polygon data.
 * @param getSubPolygonUseCase Use case to get sub-polygon data.
 */
data class PolygonUseCaseState(
    val updateOrderUseCase: UpdateOrderUseCase,
    val getCircleUseCase: GetCircleUseCase,
    val createOrderUseCase: CreateOrderUseCase,
    val updateOrderStatusUseCase: UpdateOrderStatusUseCase,
    val getDirectionUseCase: GetDirectionUseCase,
    val saveUnSyncPolygonUseCase: SaveUnSyncPolygonUseCase,
    val getSubPolygonUseCase: SubPolygonUseCase,
)
