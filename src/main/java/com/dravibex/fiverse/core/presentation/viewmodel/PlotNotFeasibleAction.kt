/*
 * A no-argument function object whose every invocation calls the view model's not-feasible plot.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

class PlotNotFeasibleAction(
    private val viewModel: FeasibilityLayerSharedViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.plotNotFeasible()
    }
}
