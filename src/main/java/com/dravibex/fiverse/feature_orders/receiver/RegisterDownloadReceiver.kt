/*
 * Reacts to the download-complete broadcast. For the download whose id matches the one held in
 * OrderDetailsViewModel, it checks the final status through DownloadManager. Success posts true to
 * kmlFileDownloadComplete and failure shows a toast. Broadcasts for other download ids are
 * ignored, while a broadcast with no id shows the toast.
 */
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
        // Timber.tag sets a tag for the next log call only, so it applies to the debug line below.
        Timber.tag("DownloadReceiver")
        Timber.d("onReceive: ")
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent?.action) {
            // -1 is the fallback when the intent has no download id; that case and an unsuccessful
            // tracked download show the toast.
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            if (id != -1L) {
                if(id == OrderDetailsViewModel.downloadId){
                    if (isDownloadSuccessful(context, id)) {
                        OrderDetailsViewModel.kmlFileDownloadComplete.postValue(true)
                    } else {
                        Toast.makeText(context, "Download failed or canceled", Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                Toast.makeText(context, "Download failed or canceled", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Looks up the single row for this id and reads its status column. Returns false when the
     * query gives a null cursor or no row, or when the status column is absent.
     */
    private fun isDownloadSuccessful(context: Context, id: Long): Boolean {
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        manager.query(DownloadManager.Query().setFilterById(id))?.use { cursor ->
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                return index >= 0 && cursor.getInt(index) == DownloadManager.STATUS_SUCCESSFUL
            }
        }
        return false
    }
}
