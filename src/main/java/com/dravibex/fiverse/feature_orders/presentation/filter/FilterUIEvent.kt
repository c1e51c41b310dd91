/*
 * The two requests a filter UI can raise: load statuses or circles.
 */
package com.dravibex.fiverse.feature_orders.presentation.filter

sealed class FilterUIEvent {
    data object TriggerStatusList: FilterUIEvent()
    data object TriggerCircleList: FilterUIEvent()
}
