/*
 * Names three order states: pending, approved and rejected.
 */
package com.dravibex.fiverse.feature_permission_tracker.presentation.model

enum class OrderStatus {
    PENDING, APPROVED, REJECTED
}
