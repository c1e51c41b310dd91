/*
 * Passes every emitted list of map layer items to the fragment, one item at a time and in list
 * order, each reported as changed with the flag true.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class DefaultFilterItemCollector(
    scope: CoroutineScope,
    private val fragment: SurveyorFragment
) : FlowCollector<List<MapLayerItem>> {
    override suspend fun emit(value: List<MapLayerItem>) {
        value.forEach { item ->
            fragment.onMapLayerItemChange(item, true)
        }
    }
}
