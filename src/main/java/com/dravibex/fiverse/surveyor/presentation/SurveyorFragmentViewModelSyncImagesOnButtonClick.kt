/*
 * Checks for locally stored images of the current user and order before a manual sync: if there
 * are none, the callback gets true at once; otherwise a toast is shown and the upload result is
 * passed on.
 */
package com.dravibex.fiverse.surveyor.presentation

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao_Impl
import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorLocalServiceRepositoryImpl

suspend fun SurveyorFragmentViewModel.syncImagesOnButtonClick(getUnSyncedImages: (Boolean) -> Unit, context: Context) {
    val fetchLocalImagesListIO = ((surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao as SurveyorLocalServiceDao_Impl)
        .getLocalImages(getCurrentUserID()?.toInt() ?: 0, getOrderID() ?: "0")
    if (fetchLocalImagesListIO.isEmpty()){
        getUnSyncedImages(true)
    }
    else{
        // Toasts must be shown on the main thread, so it is posted to the main looper, since this
        // suspend function may run elsewhere.
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context, "Please wait we are syncing survey data.", Toast.LENGTH_LONG).show()
        }
        // If data is not empty, call sync local image
        syncLocalImage(context) { isSyncSuccess ->
            getUnSyncedImages(isSyncSuccess)
        }
    }
}
