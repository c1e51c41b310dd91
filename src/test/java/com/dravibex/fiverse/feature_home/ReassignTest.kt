/*
 * Covers reassigning order 1002 as the planning lead. reassignTo opens the role dialog from the
 * details, fills the team and role fields by driving their item-click listeners, and lands on the
 * assign-lead screen. The first test picks a surveyor and submits. The second test seeds a
 * planning-lead assignee and goes through two pick steps, including a refusal when nothing is
 * picked. Both wait for the backend's last history action and then read the _assignees object.
 */
package com.dravibex.fiverse.feature_home

import android.view.View
import android.widget.AutoCompleteTextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.list
import backend.obj
import backend.s
import com.dravibex.fiverse.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class ReassignTest {
    private lateinit var app: SignedIn

    @After
    fun close() = app.close()

    /** Opens order 1002's role dialog, picks the Planning team and [role], and applies. */
    private fun reassignTo(role: String) {
        app.openOrder("ORD1002")
        val change = app.shown.requireView().findViewById<View>(R.id.btnChangeRole)
        waitFor("the reassign button") { change.isShown }
        change.tap()
        // The role dialog is a child of the nav host, not of the activity, and it is found as the
        // only DialogFragment there.
        val host = app.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        waitFor("the role dialog") { host.fragments.filterIsInstance<DialogFragment>().singleOrNull()?.view != null }
        val dialog = host.fragments.filterIsInstance<DialogFragment>().single().requireView()
        // Sets the text and calls the field's item-click listener directly with position 0 and
        // null views, in place of choosing from the dropdown.
        fun pick(id: Int, text: String) = dialog.findViewById<AutoCompleteTextView>(id).run { setText(text); onItemClickListener.onItemClick(null, null, 0, 0) }
        pick(R.id.actvTeam, "Planning")
        pick(R.id.actvRole, role)
        dialog.findViewById<View>(R.id.btnApply).tap()
        // The wait also needs the assign-lead fragment's view, because the tests read its list
        // right after.
        waitFor("assign lead") { app.nav.currentDestination?.id == R.id.assignLeadFragment && app.shown.view != null }
    }

    @Test
    fun thePlanningLeadReassignsTheOrdersSurveyorByTeamAndRole() {
        app = SignedIn("9876500002", "Plan@123")
        reassignTo("Surveyor")

        val leads = app.shown.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Two surveyors are listed, and Kiran Das is picked by the texts of the row.
        waitFor("the surveyors") { leads.childCount == 2 }
        (0..1).map { leads.getChildAt(it) }.single { "Kiran Das" in it.texts() }.tap()
        app.shown.requireView().findViewById<View>(R.id.submitBtn).tap()
        // The history is read while holding the server's monitor.
        waitFor("the reassignment") { synchronized(app.server) { app.server.orderOf("1002").list("_history").last().s("action") == "Reassigned to Kiran Das" } }
        // The SRVR assignee becomes 104.
        assertEquals("104", app.server.orderOf("1002").obj("_assignees").s("SRVR"))
    }

    @Test
    fun eachRoleOfAReassignmentTakesTheUserPickedForIt() {
        // Seeds a CRPL assignee of 102 before the app starts, so the order already has a planning
        // lead.
        app = SignedIn("9876500002", "Plan@123") { orderOf("1002").obj("_assignees").addProperty("CRPL", "102") }
        reassignTo("Planning Lead")

        // The planning lead is picked, then the surveyor step asks for its own pick
        val leads = app.shown.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val submit = app.shown.requireView().findViewById<View>(R.id.submitBtn)
        // The first step lists one planning lead.
        waitFor("the planning leads") { leads.childCount == 1 }
        leads.getChildAt(0).tap()
        submit.tap()
        // After the planning lead is submitted, the same list reloads with the two surveyors.
        waitFor("the surveyors") { leads.childCount == 2 }
        // Submitting with no row picked is refused with a toast, and the step stays.
        submit.tap()
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "Please select a user" }
        (0..1).map { leads.getChildAt(it) }.single { "Kiran Das" in it.texts() }.tap()
        submit.tap()
        waitFor("the reassignment") { synchronized(app.server) { app.server.orderOf("1002").list("_history").last().s("action") == "Reassigned to Kiran Das" } }
        val assignees = app.server.orderOf("1002").obj("_assignees")
        // The planning lead stays 102 and the surveyor becomes 104.
        assertEquals(listOf("102", "104"), listOf(assignees.s("CRPL"), assignees.s("SRVR")))
    }
}
