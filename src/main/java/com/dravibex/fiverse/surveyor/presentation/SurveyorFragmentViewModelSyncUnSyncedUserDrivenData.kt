/*
 * Mirrors the result of a form-data sync into _syncUnSyncedData, logs it, and reacts by state.
 * Errors show a toast, go to the unauthorized-token handler and flag a final-submit failure.
 * Success shows a toast and, on final submit, starts the image sync. Loading only updates the
 * state.
 */
package com.dravibex.fiverse.surveyor.presentation

import android.content.Context
import com.dravibex.fiverse.surveyor.data.local.models.UnSyncedFormData
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.Routers
import timber.log.Timber

suspend fun SurveyorFragmentViewModel.syncUnSyncedUserDrivenDataWork(responseState: ResponseState<UnSyncedFormData>, isFinalSubmit: Boolean, context: Context){
    when(responseState){
        is ResponseState.Error -> {
            // The message and code are turned into strings, so null values become the text "null".
            _syncUnSyncedData.value = ResponseState.Error(message = responseState.message.toString(), code = responseState.code.toString())
            Timber.tag("UNSYNCEDDATA")
            Timber.i(responseState.toString())
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(context, "Error: ${responseState.message}. Please try again.", Toast.LENGTH_LONG).show()
            }
            // Every error code is passed on as a string, whatever its value.
            Routers.getUnAuthorizedToken().onUnAuthorizedToken(responseState.code.toString())
            if (isFinalSubmit){
                isSyncError.value = true
            }
        }
        is ResponseState.Loading -> {
            _syncUnSyncedData.value = ResponseState.Loading()
            Timber.tag("UNSYNCEDDATA")
            Timber.i(responseState.toString())
        }
        is ResponseState.Success -> {
            // Success data is stored in its string form, not as the UnSyncedFormData object.
            _syncUnSyncedData.value = ResponseState.Success(data = responseState.data.toString())
            Timber.tag("UNSYNCEDDATA")
            Timber.i(responseState.toString())
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(context, "Data upload successfully", Toast.LENGTH_SHORT).show()
            }
            // Images are synced only on a final submit and only after the form data succeeded, so
            // a failed form sync never starts an image upload.
            if (isFinalSubmit){
                syncLocalImageOnFinalSubmit(context)
            }
        }
    }
}
