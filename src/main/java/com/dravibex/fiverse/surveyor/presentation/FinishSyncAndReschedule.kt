/*
 * Ends the session in a fixed order: it stores the last end point, goes view-only, cancels timers,
 * schedules image sync and then sends a sync-data event.
 */
package com.dravibex.fiverse.surveyor.presentation

import android.os.Handler
import android.os.Looper

suspend fun finishSyncAndReschedule(surveyorFragment: SurveyorFragment){
    surveyorFragment.storeLastEndPoint()
    surveyorFragment.setViewOnlyState()
    surveyorFragment.cancelTimers()
    surveyorFragment.scheduleImageSync()

    surveyorFragment.viewModel.onEvent(
        SurveyorEvents.TriggerSyncDataEvent(surveyorFragment.requireContext())
    )

    // runChecks runs on the main thread about one second after the sync event is sent.
    Handler(Looper.getMainLooper()).postDelayed({ surveyorFragment.runChecks() }, 1000)
}
