/*
 * Declares callbacks that pass a FilterModel when apply or reset is chosen.
 */
package com.dravibex.fiverse.interfaces

import com.dravibex.fiverse.feature_orders.domain.model.FilterModel

interface OrderFilterButtonClicked {
    fun onApplyButtonClicked(filter : FilterModel)
    fun onResetButtonClicked(filter: FilterModel)
}
