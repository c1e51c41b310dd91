/*
 * Finishes a submit press: clears the loading state, then shows the final validation dialog, or,
 * with no progress data, reopens editing and shows an error toast.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.dravibex.fiverse.surveyor.data.local.models.CurrentSurveyorProgressData
import com.dravibex.fiverse.utils.showFragmentToastMessage

class SurveyorFragmentOnSubmitButtonPressed(
    private val fragment: SurveyorFragment,
    private val progressData: CurrentSurveyorProgressData?
) {

    fun execute() {
        fragment.setLoadingState(false)

        progressData?.let {
            // Show final validation preview
            fragment.showFinalValidationDialog(progressData)
        } ?: run {
            // View-only mode is left so the user can keep editing after the failed submission.
            fragment.setViewOnlyState(false)
            fragment.showFragmentToastMessage(
                message = "survey_submission_error",
                isResId = true
            )
        }
    }

}
