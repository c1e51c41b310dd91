package com.dravibex.fiverse.surveyor.presentation

/**
 * A suspend wrapper, so callers must already run inside a coroutine.
 */
private suspend fun updateFatRecords(surveyorFragment: SurveyorFragment){
    surveyorFragment.updateAllFatRecords()
}
