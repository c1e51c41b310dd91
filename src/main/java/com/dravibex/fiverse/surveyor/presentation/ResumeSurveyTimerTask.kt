package com.dravibex.fiverse.surveyor.presentation

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import java.util.TimerTask
import kotlinx.coroutines.launch

class ResumeSurveyTimerTask(
    private val fragment: SurveyorFragment
) : TimerTask() {
    /**
     * Clearing either field on the fragment before this fires suppresses the dialog.
     */
    override fun run() {
        // Only show if autoResume is still waiting
        if (fragment.autoResumeSurveyTimer != null && fragment.autoResumeSurveyTask != null) {
            // The timer runs on its own thread; the dialog and the pause flag belong to the main one
            Handler(Looper.getMainLooper()).post { fragment.lifecycleScope.launch { fragment.showResumeSurveyDialog() } }
        }
    }
}
