/*
 * Decides what the back button does on the surveyor screen by checking the fragment's state in a
 * fixed order of priority. With no orderID it just navigates up. Otherwise a pending final submit,
 * an active operation and an in-progress polyline edit each take precedence in turn, before the
 * survey session is checked.
 */
package com.dravibex.fiverse.surveyor.presentation

import android.view.View
import com.dravibex.fiverse.core.enums.MapDrawablesType
import com.dravibex.fiverse.core.enums.SurveyorSession
import com.dravibex.fiverse.utils.findNavController

/**
 * Handles the back pressed event
 */
class BackPressedHandler(
    private val fragment: SurveyorFragment
) {
    operator fun invoke() {
        if (fragment.navArgs.orderID == null) {
            fragment.findNavController()?.navigateUp()
            return
        }
        // An order matters here: a pending final submit shows its dialog before any operation or
        // edit is looked at.
        if (fragment.viewModel.isFinalSubmitClicked) {
            fragment.showFinalSubmitDialog()
        } else {
            // An active operation is cancelled by simulating a tap on the cancel button, so it
            // goes through the same path as a manual cancel.
            if (fragment.currentOperationType.value != null) {
                fragment.binding.cancelButton.performClick()
            } else {
                if (fragment.isPolylineEditingInProgress()) {
                    fragment.showRoadEditingSessionDialog()
                } else {
                    if (fragment.selectedMapObjID != MapDrawablesType.START_SURVEY.value) {
                        // A SYNCED session outside survey-mode setup hides the footer and
                        // final-submit buttons and pauses the survey instead of leaving the
                        // screen.
                        when (fragment.viewModel.checkSessionValidity().value) {
                            SurveyorSession.SYNCED -> {
                                if (fragment.selectedMapObjID != MapDrawablesType.SURVEY_MODE_SETUP.value) {
                                    fragment.binding.surveyorLayoutFooterBinding.footerAddPointOrFinishSurvey.visibility =
                                        View.GONE
                                    fragment.binding.addFinalSubmitButton.visibility = View.GONE
                                    fragment.pauseSurvey()
                                } else {
                                    fragment.findNavController()?.navigateUp()
                                }
                            }
                            // A null session state consumes the back press with no action.
                            null -> {}
                            else -> fragment.findNavController()?.navigateUp()
                        }
                    } else {
                        fragment.findNavController()?.navigateUp()
                    }
                }
            }
        }
    }
}
