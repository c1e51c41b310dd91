package com.dravibex.fiverse.surveyor.presentation

/**
 * Shows the network elements bottom sheet of the given fragment when invoked.
 */
private class NetworkElementsBottomSheetCallback (
    private val fragment: SurveyorFragment
) : Function0<Unit> {
    /**
     * Each invoke shows the sheet again; no guard against repeated calls.
     */
    override fun invoke() {
        fragment.showNetworkElementsBottomSheet()
    }
}
