package com.dravibex.fiverse.feature_home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.obj
import backend.s
import com.dravibex.fiverse.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AssignLeadTest {
    private lateinit var app: SignedIn

    @After
    fun close() = app.close()

    @Test
    fun theOrdersAssignButtonListsTheCirclesSurveyorsAndAssignsTheChosenOne() {
        app = SignedIn("9876500002", "Plan@123") { submittedOrders(1004, steps = """["ORDCRT", "101"], ["ORDSUB", "101"], ["CRPLRV", "102"]""") }
        app.openOrder("ORD1004")
        val assign = app.shown.requireView().findViewById<TextView>(R.id.btnAction)
        waitFor("the action") { assign.isShown }
        assertEquals("Assign Surveyor", assign.text.toString())
        assign.tap()
        waitFor("assign lead") { app.nav.currentDestination?.id == R.id.assignLeadFragment && app.shown.view != null }

        val leads = app.shown.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the surveyors") { leads.childCount == 2 }
        val kiran = (0..1).map { leads.getChildAt(it) }.single { "Kiran Das" in it.texts() }
        kiran.tap()
        app.shown.requireView().findViewById<View>(R.id.submitBtn).tap()
        waitFor("the assignment") { app.server.orderOf("1004").s("statusCode") == "SRVASN" }
        assertEquals("104", app.server.orderOf("1004").obj("_assignees").s("SRVR"))
        waitFor("back on the order") { app.nav.currentDestination?.id == R.id.polygonStatusFragment }
    }
}
