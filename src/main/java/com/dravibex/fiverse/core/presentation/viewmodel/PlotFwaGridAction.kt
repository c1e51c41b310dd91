/*
 * A no-argument function object; each invocation calls the view model's FWA grid plot.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

class PlotFwaGridAction(
    private val viewModel: FeasibilityLayerSharedViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.plotFwaGrid()
    }
}
