/*
 * Routes each emitted FeasibilityLayerState to the host fragment's map-drawing methods. emit casts
 * the untyped flow value and passes it to handleState. handleState checks the state's transaction
 * set for each layer kind and calls handleFeasibleLayer with that layer's data and the fragment's
 * matching polygon list. Target grid data goes to handleTargetGridLayer instead. All drawing is
 * done by the fragment; this class only decides which of its methods run.
 */
package com.dravibex.fiverse.feasibility_module.presentation.feasibility_map

import timber.log.Timber
import kotlinx.coroutines.flow.FlowCollector
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.presentation.states.FeasibilityLayerState

class FeasibilityStateCollector<T>(
    private val fragment: FeasibilityModuleFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        value as FeasibilityLayerState
        fragment.apply {
            handleState(value)
        }
    }

    private suspend fun handleState(state: FeasibilityLayerState) {
        fragment.apply {
            // The loop element is never read, so the checks below run once per entry in
            // transaction; an empty transaction draws nothing.
            state.transaction.forEach {
                Timber.tag("TargetGridTest")
                Timber.d("Feasibility State: ${state.transaction} category ${state.category} size ${state.targetGridLayer.size}")
                // Each check is independent, so one state can refresh several layers; the polygon
                // lists passed in are the fragment's own properties, reached through apply.
                if (state.transaction.contains(LayerTransaction.FTTH_FEASIBLE))
                    fragment.handleFeasibleLayer(
                        LayerTransaction.FTTH_FEASIBLE,
                        state.ftthFeasibleLayer,
                        ftthFeasibleBuildingsPolygons
                    )

                if (state.transaction.contains(LayerTransaction.FWA_FEASIBLE))
                    fragment.handleFeasibleLayer(
                        LayerTransaction.FWA_FEASIBLE,
                        state.fwaFeasibleLayer,
                        fwaFeasibleBuildingsPolygons
                    )

                if (state.transaction.contains(LayerTransaction.NOT_FEASIBLE))
                    fragment.handleFeasibleLayer(
                        LayerTransaction.NOT_FEASIBLE,
                        state.notFeasibleLayer,
                        notFeasibleBuildingsPolygons
                    )

                if (state.transaction.contains(LayerTransaction.FWA_GRID))
                    fragment.handleFeasibleLayer(
                        LayerTransaction.FWA_GRID,
                        state.fwaGridLayer,
                        fwaGridPolygons
                    )

                // The target grid is drawn only when category is non-null; a null category skips
                // it even when TARGET_GRID is present.
                if (state.transaction.contains(LayerTransaction.TARGET_GRID))
                    state.category?.let { category ->
                        fragment.handleTargetGridLayer(
                            category,
                            state.targetGridLayer,
                        )
                    }
            }
        }
    }
}
