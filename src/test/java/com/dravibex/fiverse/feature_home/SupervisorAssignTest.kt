/*
 * Starts a fake backend holding order 1004 with three recorded steps, signs in as user 9876500002
 * and opens the main activity. It then sends an assign-lead event straight to the view model
 * instead of tapping the screen, and polls the backend until the order shows the assignment.
 */
package com.dravibex.fiverse.feature_home

import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.Backend
import backend.obj
import backend.s
import com.dravibex.fiverse.feature_home.presentation.assign.AssignLeadUIEvent
import com.dravibex.fiverse.feature_home.presentation.assign.AssignLeadViewModel
import com.dravibex.fiverse.feature_polygon.StoredSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * A supervisor lead's assignment (the assign screen's BPE, TSM and CDSL actions, whose flows the seed lacks) goes through
 * v1/order/assign-surveyor.
 */
@RunWith(AndroidJUnit4::class)
class SupervisorAssignTest {
    private val server = Backend.start().apply { submittedOrders(1004, steps = """["ORDCRT", "101"], ["ORDSUB", "101"], ["CRPLRV", "102"]""") }
    /**
     * signIn's result is dropped: let only makes the sign-in run first, so the stored session
     * exists before main() opens the activity.
     */
    private val main = StoredSession.signIn(server, "9876500002").let { StoredSession.main() }

    @After
    fun close() {
        // The activity is taken down through pause, stop and destroy before the server it talks to
        // is stopped.
        main.pause().stop().destroy()
        server.stop()
    }

    @Test
    fun aSupervisorLeadsAssignmentMovesTheOrderToTheChosenUser() {
        // Scoped to the activity's store, this returns that activity's view model instance; the
        // event asks for order 1004 to go to user 104, with no third value and the CRPL flag set.
        ViewModelProvider(main.get())[AssignLeadViewModel::class.java]
            .onEvent(AssignLeadUIEvent.TriggerAssignLead("1004", "104", null, isCRPL = true))
        // The status is polled rather than read once, because the event's effect reaches the
        // backend only after the call returns.
        waitFor("the assignment") { server.orderOf("1004").s("statusCode") == "SRVASN" }
        assertEquals("104", server.orderOf("1004").obj("_assignees").s("SRVR"))
    }
}
