/*
 * Suspending wrapper that only delegates to the fragment's updateAllFatRecords.
 */
package com.dravibex.fiverse.surveyor.presentation

internal suspend fun updateFatRecords(surveyorFragment: SurveyorFragment){
    surveyorFragment.updateAllFatRecords()
}
