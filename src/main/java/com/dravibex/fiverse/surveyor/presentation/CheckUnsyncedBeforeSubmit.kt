/*
 * Gates submission on sync state. It asks the view model whether any entities are still unsynced.
 * If so, it shows a warning dialog and stops. Otherwise it updates FAT records and then submits.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.dravibex.fiverse.R
import com.dravibex.fiverse.surveyor.presentation.dialog.CustomDialogFragment

internal suspend fun checkUnsyncedBeforeSubmit(surveyorFragment: SurveyorFragment){
    val hasUnsyncedEntities = surveyorFragment.viewModel.checkUnSyncedStatusOnSubmit()
    if(hasUnsyncedEntities){
        // Submission stops on this branch. The positive button programmatically clicks
        // floatingActionButton17, so that button's listener runs. The negative action is empty.
        CustomDialogFragment.newInstance(
            iconId = R.drawable.sync,
            titleText = surveyorFragment.getString(R.string.sync_data_warning),
            subTitleText = surveyorFragment.getString(R.string.sync_data_warning_sub_text),
            positiveButtonText = surveyorFragment.getString(R.string.ok_sync),
            negativeButtonText = surveyorFragment.getString(R.string.cancel_back),
            cancelButtonEnabled = true,
            positiveAction = { surveyorFragment.binding.floatingActionButton17.performClick() },
            negativeAction = {}
        ).show(surveyorFragment.childFragmentManager, "SyncDataWarningDialog")
    }else{
        // FAT records are updated first, and only then is onSubmitButtonPressed called.
        updateFatRecords(surveyorFragment)
        surveyorFragment.onSubmitButtonPressed()
    }
}
