package com.dravibex.fiverse.feature_home

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.list
import backend.s
import com.dravibex.fiverse.R
import com.dravibex.fiverse.feature_home.presentation.remark_document.RemarkDocumentFragment
import com.dravibex.fiverse.feature_home.presentation.remark_document.RemarkDocumentViewModel
import com.dravibex.fiverse.feature_home.presentation.user_action.UserActionDialog
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class DocumentUploadTest {
    private lateinit var app: SignedIn

    @After
    fun close() = app.close()

    @Test
    fun aDocumentGivenToTheAcceptDialogIsUploadedAndSentWithTheApproval() {
        app = SignedIn("9876500002", "Plan@123")
        app.openOrder("ORD1001")
        val approve = app.shown.requireView().findViewById<View>(R.id.btnAction)
        waitFor("the actions") { approve.isShown }
        approve.tap()
        val dialogs = app.shown.childFragmentManager
        waitFor("the accept dialog") { (dialogs.findFragmentByTag("accept") as UserActionDialog?)?.childFragmentManager?.fragments?.singleOrNull()?.view != null }
        val dialog = dialogs.findFragmentByTag("accept") as UserActionDialog
        val section = dialog.childFragmentManager.fragments.single() as RemarkDocumentFragment

        // What the document section keeps of a picked file (picking itself is the file picker's part)
        val file = File(app.activity.cacheDir, "site-report.pdf").apply { writeBytes("%PDF-1.4 site report".toByteArray()) }
        ViewModelProvider(section)[RemarkDocumentViewModel::class.java].filePath = file.path
        dialog.onImageSelected(true)
        dialog.requireView().findViewById<View>(R.id.confirmButton).tap()

        waitFor("the approval") { app.server.orderOf("1001").s("statusCode") == "CRPLRV" }
        val document = app.server.orderOf("1001").list("_history").last().list("documentDetails").single()
        assertEquals(listOf("site-report.pdf", file.length().toString()), listOf(document.s("documentName"), document.s("documentSize")))
        assertArrayEquals(file.readBytes(), app.server.files[document.s("documentPath")])
    }
}
