/*
 * Handles the OkHttp response for a file download: a successful body is streamed into the target
 * file, the fragment's kmlFileValidated flag is set, and checkDownloadedFileValidity is then
 * posted to the main thread.
 */
package com.dravibex.fiverse.feature_home.presentation.order_details

import timber.log.Timber
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class DownloadFileCallback(
    private val file: File,
    private val fragment: OrderDetailsFragment,
) : Callback {
    /**
     * Failures are only logged; the fragment is not notified.
     */
    override fun onFailure(call: Call, e: IOException) {
        Timber.e(e)
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful) {
            response.body?.byteStream().use { inputStream ->
                FileOutputStream(file).use { fos ->
                    inputStream?.copyTo(fos)
                }
                fragment.kmlFileValidated = true
            }
            // OkHttp runs this callback off the main thread, so the fragment check is posted to
            // the main looper.
            Handler(Looper.getMainLooper()).post {
                Timber.w("fragment?.checkDownloadedFileValidity()")
                fragment.checkDownloadedFileValidity()
            }
        } else {
            Timber.w("response not success")
            Timber.i(response.toString())
            response.close()
        }
    }

}
