/*
 * Covers how the accept dialog's document section handles a document, from two directions. The
 * first test sets a file path straight on the section's view model, confirms, and compares the
 * uploaded bytes and the history entry the backend recorded. The second test registers
 * PickedDocuments as the "documents" provider and answers the section's ACTION_OPEN_DOCUMENT
 * requests with content URIs. The section then reads each document's name from the query cursor
 * and its size from the descriptor, and refuses or takes it. acceptDialog gives both tests the
 * same start: order 1001 opened by the planning lead, with the dialog and its single child section
 * built.
 */
package com.dravibex.fiverse.feature_home

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.list
import backend.s
import com.dravibex.fiverse.R
import com.dravibex.fiverse.feature_home.presentation.remark_document.RemarkDocumentFragment
import com.dravibex.fiverse.feature_home.presentation.remark_document.RemarkDocumentViewModel
import com.dravibex.fiverse.feature_home.presentation.user_action.UserActionDialog
import java.io.ByteArrayInputStream
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The document picker's provider: each picked document is a name and a size. Its descriptor declares the size and
 * holds no open file (the app only reads the size from it and closes it); the content is the stream registered for it.
 */
class PickedDocuments : ContentProvider() {
    override fun onCreate() = true
    private fun name(uri: Uri) = uri.lastPathSegment!!
    /**
     * Maps the text after the first '.' of the name to a MIME type: "survey.pdf" gives
     * application/pdf and "survey.txt" gives text/plain. Any other extension gives null.
     */
    override fun getType(uri: Uri) = mapOf("pdf" to "application/pdf", "txt" to "text/plain")[name(uri).substringAfter('.')]
    override fun openAssetFile(uri: Uri, mode: String) =
        AssetFileDescriptor(ParcelFileDescriptor(null as ParcelFileDescriptor?), 0, uri.getQueryParameter("size")!!.toLong())
    /**
     * The cursor has a single DISPLAY_NAME column holding the URI's last segment, so the name is
     * the only thing a query can return.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(name(uri))) }
    /**
     * Writes are no-ops, so the provider only serves reads.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

@RunWith(AndroidJUnit4::class)
class DocumentUploadTest {
    private lateinit var app: SignedIn

    @After
    fun close() = app.close()

    /** The planning lead's accept dialog on order 1001, with its document section shown. */
    private fun acceptDialog(): UserActionDialog {
        app = SignedIn("9876500002", "Plan@123")
        app.openOrder("ORD1001")
        val approve = app.shown.requireView().findViewById<View>(R.id.btnAction)
        waitFor("the actions") { approve.isShown }
        approve.tap()
        val dialogs = app.shown.childFragmentManager
        // The section is the dialog's only child fragment, so the wait lasts until that child
        // exists and has a view.
        waitFor("the accept dialog") { (dialogs.findFragmentByTag("accept") as UserActionDialog?)?.childFragmentManager?.fragments?.singleOrNull()?.view != null }
        return dialogs.findFragmentByTag("accept") as UserActionDialog
    }

    @Test
    fun aDocumentGivenToTheAcceptDialogIsUploadedAndSentWithTheApproval() {
        val dialog = acceptDialog()
        // Cast from the single child, so the test fails if the dialog holds any other fragment.
        val section = dialog.childFragmentManager.fragments.single() as RemarkDocumentFragment

        // What the document section keeps of a picked file (picking itself is the file picker's part)
        val file = File(app.activity.cacheDir, "site-report.pdf").apply { writeBytes("%PDF-1.4 site report".toByteArray()) }
        // Sets the path on the view model held in the section's own ViewModelStore, then calls
        // onImageSelected(true) on the dialog before confirming.
        ViewModelProvider(section)[RemarkDocumentViewModel::class.java].filePath = file.path
        dialog.onImageSelected(true)
        dialog.requireView().findViewById<View>(R.id.confirmButton).tap()

        // Confirming the approval moves order 1001 to CRPLRV.
        waitFor("the approval") { app.server.orderOf("1001").s("statusCode") == "CRPLRV" }
        // The last history step must carry exactly one document, or single throws.
        val document = app.server.orderOf("1001").list("_history").last().list("documentDetails").single()
        // The size is sent as the byte count in text: the 20-byte content gives "20".
        assertEquals(listOf("site-report.pdf", file.length().toString()), listOf(document.s("documentName"), document.s("documentSize")))
        // The backend keeps the uploaded bytes under the documentPath it recorded, and they must
        // equal the file's bytes.
        assertArrayEquals(file.readBytes(), app.server.files[document.s("documentPath")])
    }

    @Test
    fun theDocumentPickRefusesADocumentOverTheSizeLimitOrOfAnotherTypeAndTakesOneWithin() {
        // Registers the provider under the authority "documents", which the pick URIs below use.
        Robolectric.setupContentProvider(PickedDocuments::class.java, "documents")
        val dialog = acceptDialog().childFragmentManager.fragments.single().requireView()

        // Picks a document named [name] of [size] bytes in the document picker that the upload view opens
        fun pick(name: String, size: Int) {
            dialog.findViewById<View>(R.id.uploadDocumentView).tap()
            // Takes the activity the upload view started for a result, and checks that it is the
            // system document picker.
            val picker = shadowOf(app.activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
            val uri = Uri.parse("content://documents/$name?size=$size")
            // Registers a stream of size bytes, each 7, as the content of that URI. The app reads
            // it only if it takes the document.
            shadowOf(app.activity.contentResolver).registerInputStream(uri, ByteArrayInputStream(ByteArray(size) { 7 }))
            // Hands the picked URI back as the picker's result, just as a user's choice would.
            shadowOf(app.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
            waitFor("the pick") { true }
        }

        // Master data allows pdf and png of at most 1 KB
        pick("survey.pdf", 4096)
        assertEquals("File size is greater than 1 KB", ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        // 100 bytes is within the limit, but a txt file is refused too, and the latest toast after
        // the reset is the same size message.
        pick("survey.txt", 100)
        assertEquals("File size is greater than 1 KB", ShadowToast.getTextOfLatestToast())
        // Neither refused pick shows the uploading view.
        assertFalse(dialog.findViewById<View>(R.id.uploadingDocumentView).isShown)

        pick("survey.pdf", 512)
        waitFor("the picked file") { dialog.findViewById<View>(R.id.uploadingDocumentView).isShown }
        // 512 bytes is within the limit, and the size is shown in bytes as "512 B".
        assertEquals(listOf("survey.pdf", "512 B"), listOf(R.id.fileNameText, R.id.fileSizeText).map { dialog.findViewById<TextView>(it).text.toString() })
    }
}
