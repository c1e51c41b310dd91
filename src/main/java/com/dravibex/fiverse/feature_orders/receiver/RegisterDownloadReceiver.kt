package com.dravibex.fiverse.feature_orders.receiver

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast

import com.dravibex.fiverse.feature_home.presentation.order_details.OrderDetailsViewModel
import timber.log.Timber

class RegisterDownloadReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        Timber.tag("DownloadReceiver")
        Timber.d("onReceive: ")
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent?.action) {
            // -1 is the fallback when the intent has no download id, and only that case shows the
            // toast.
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            if (id != -1L) {
                // Completions of any other download id are ignored without a message.
                if(id == OrderDetailsViewModel.downloadId){
                    OrderDetailsViewModel.kmlFileDownloadComplete.postValue(true)
                }
            } else {
                Toast.makeText(context, "Download failed or canceled", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
