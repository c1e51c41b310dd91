/*
 * Fills the fragment's start and end points from the view model only while each is still null, so
 * a null lookup is retried on the next call.
 */
package com.dravibex.fiverse.surveyor.presentation

internal class LiveLocationCollector(private val surveyor: SurveyorFragment) {

    suspend fun collect() {
        if (surveyor.initialStartPoint == null) {
            surveyor.initialStartPoint = surveyor.viewModel.getStartEndPoint("START")?.initialLatLng
        }
        if (surveyor.initialEndPoint == null) {
            surveyor.initialEndPoint = surveyor.viewModel.getStartEndPoint("END")?.initialLatLng
        }
    }
}
