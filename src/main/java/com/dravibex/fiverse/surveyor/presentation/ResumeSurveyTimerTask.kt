package com.dravibex.fiverse.surveyor.presentation

import java.util.TimerTask

class ResumeSurveyTimerTask(
    private val fragment: SurveyorFragment
) : TimerTask() {
    /**
     * Clearing either field on the fragment before this fires suppresses the dialog.
     */
    override fun run() {
        // Only show if autoResume is still waiting
        if (fragment.autoResumeSurveyTimer != null && fragment.autoResumeSurveyTask != null) {
            fragment.showResumeSurveyDialog()
        }
    }
}
