/*
 * A no-argument function object whose every invocation calls the view model's FTTH feasible plot.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

class PlotFtthFeasibleAction(
    private val viewModel: FeasibilityLayerSharedViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.plotFtthFeasible()
    }
}
