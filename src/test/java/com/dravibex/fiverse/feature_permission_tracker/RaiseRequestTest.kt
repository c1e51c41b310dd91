package com.dravibex.fiverse.feature_permission_tracker

import android.view.View
import androidx.core.os.bundleOf
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.Worker
import backend.list
import backend.s
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.presentation.tools.kmlOperations.SaveChildKMLFileWorker
import com.dravibex.fiverse.feature_permission_tracker.presentation.raise_request.RaiseRequestFragment
import com.dravibex.fiverse.feature_polygon.data.remote.request.RaiseRequest
import com.dravibex.fiverse.surveyor.presentation.SurveyorMap
import com.dravibex.fiverse.surveyor.presentation.SurveyorMap.Companion.click
import com.dravibex.fiverse.surveyor.presentation.SurveyorMap.Companion.until
import com.dravibex.fiverse.surveyor.sync.workerOf
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RaiseRequestTest {
    private val screen = SurveyorMap()

    @After
    fun stop() = screen.stop()

    @Test
    fun aDrawnChildAreaIsRaisedAsAChildOrderAndKeptLocally() {
        // What the permission tracker does once a child area is drawn: its KML saved by the worker, then the dialog
        val saved = workerOf(screen.app, SaveChildKMLFileWorker::class.java, Data.Builder().putString("orderId", "1002")
            .putString("childOrderId", "draft").putStringArray("coordinates", arrayOf("77.2,28.55", "77.201,28.55", "77.201,28.551")).build())
        assertEquals(ListenableWorker.Result.success(), (saved as Worker).doWork())
        val dialog = RaiseRequestFragment().apply { arguments = bundleOf(RaiseRequestFragment.RAISE_REQUEST to RaiseRequest("1002", "1"),
            RaiseRequestFragment.CHILD_ORDER_ID to "draft") }
        dialog.show(screen.fragment.childFragmentManager, "RaiseRequestFragment")
        click(until { dialog.view?.findViewById<View>(R.id.button) })

        val child = until { synchronized(screen.server) { screen.server.db.list("orders").firstOrNull { it.s("_parent") == "1002" } } }
        assertTrue(synchronized(screen.server) { String(screen.server.files["orders/${child.s("orderId")}/order.kml"]!!) }.contains("77.201,28.551"))
        val stored = until { runBlocking { screen.activity.database.permissionTrackerDao().getChildOrdersByParentId("1002") }.singleOrNull() }
        assertEquals(child.s("orderId"), stored.childOrderId)
        assertTrue(File(screen.app.filesDir, "childOrders/1002/${child.s("orderId")}.kml").exists())
    }
}
