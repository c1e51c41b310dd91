/*
 * Declares no members, so use cases reach the API through its implementation.
 */
package com.dravibex.fiverse.feature_orders.domain.repository

interface OrderRepository
