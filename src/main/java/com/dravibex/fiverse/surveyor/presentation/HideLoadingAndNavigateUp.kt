/*
 * Turns off the loading state, then navigates up when a nav controller is found.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.dravibex.fiverse.utils.findNavController

private fun hideLoadingAndNavigateUp(surveyorFragment: SurveyorFragment){
    surveyorFragment.setLoadingState(false)
    surveyorFragment.findNavController()?.navigateUp()
}
