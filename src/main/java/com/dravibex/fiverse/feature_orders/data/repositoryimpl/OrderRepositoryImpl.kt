/*
 * Implements OrderRepository and holds, as a public property, the OrderApiService passed to its
 * constructor.
 */
package com.dravibex.fiverse.feature_orders.data.repositoryimpl

import com.dravibex.fiverse.feature_orders.data.OrderApiService
import com.dravibex.fiverse.feature_orders.domain.repository.OrderRepository

class OrderRepositoryImpl (
    val orderApiService: OrderApiService,

):OrderRepository {
}
