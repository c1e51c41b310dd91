/*
 * A no-argument function object whose every invocation calls the view model's FWA feasible plot.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

class PlotFwaFeasibleAction(
    private val viewModel: FeasibilityLayerSharedViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.plotFwaFeasible()
    }
}
