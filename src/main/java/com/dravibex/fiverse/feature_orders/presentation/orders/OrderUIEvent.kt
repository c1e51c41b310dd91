/*
 * Closed set of events the orders screen sends to request order lists, more pages or a new filter;
 * because it is sealed, handlers can match every case exhaustively.
 */
package com.dravibex.fiverse.feature_orders.presentation.orders

import com.dravibex.fiverse.feature_orders.domain.model.FilterModel

sealed class OrderUIEvent {

    data object TriggerOrderListApi : OrderUIEvent()


    data object TriggerLoadMore : OrderUIEvent()

    data object TriggerSelfOrderListApi : OrderUIEvent()

    data class TriggerFilterUpdate(val filterModel: FilterModel) : OrderUIEvent()

}
