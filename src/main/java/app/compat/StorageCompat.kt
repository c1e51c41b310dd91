package app.compat

import android.net.Uri
import android.provider.DocumentsContract

/**
 * Where the mock tool's folder picker opens: the root of the device's shared storage.
 */
object StorageCompat {
    fun initialUri(): Uri =
        DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:")
}
