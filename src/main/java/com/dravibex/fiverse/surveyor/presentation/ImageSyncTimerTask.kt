/*
 * Each timer tick logs a shared run count and asks the fragment to schedule an image sync.
 */
package com.dravibex.fiverse.surveyor.presentation

import kotlin.jvm.internal.Ref
import java.util.TimerTask
import timber.log.Timber

class ImageSyncTimerTask(
    private val counter: Ref.IntRef,
    private val fragment: SurveyorFragment
) : TimerTask() {
    override fun run() {
        Timber.tag("IMAGE_SYNC_TASK")
        // Logs the count, then increments it.
        Timber.v("Timer sync Running ${counter.element++}")
        fragment.scheduleImageSync()
    }
}
