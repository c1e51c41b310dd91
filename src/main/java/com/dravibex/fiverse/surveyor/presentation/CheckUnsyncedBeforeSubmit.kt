package com.dravibex.fiverse.surveyor.presentation

import com.dravibex.fiverse.R
import com.dravibex.fiverse.surveyor.presentation.dialog.CustomDialogFragment

private suspend fun checkUnsyncedBeforeSubmit(surveyorFragment: SurveyorFragment){
    // Submit proceeds directly only when this reports no unsynced entities.
    val hasUnsyncedEntities = surveyorFragment.viewModel.checkUnSyncedStatusOnSubmit()
    if(hasUnsyncedEntities){
        // With unsynced data, OK starts a sync instead of submitting. Cancel only dismisses, so
        // nothing is submitted.
        CustomDialogFragment.newInstance(
            imageResource = R.drawable.sync,
            title = surveyorFragment.getString(R.string.sync_data_warning),
            subTitle = surveyorFragment.getString(R.string.sync_data_warning_sub_text),
            positiveButtonText = surveyorFragment.getString(R.string.ok_sync),
            negativeButtonText = surveyorFragment.getString(R.string.cancel_back),
            showNegativeButton = true,
            onPositiveClick = { surveyorFragment.onSyncButtonPressed() },
            onNegativeClick = { dialog -> dialog.dismiss() }
        ).show(surveyorFragment.childFragmentManager, "SyncDataWarningDialog")
    }else{
        // Reached only when every entity is already synced.
        surveyorFragment.onSubmitButtonPressed()
    }
}
