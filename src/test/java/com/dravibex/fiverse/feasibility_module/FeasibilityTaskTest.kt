/*
 * A single Robolectric test follows a GRID_CALL task from the launch intent to the hand-back. It
 * opens MainActivity with the task, checks that the map is centred on the grid, then moves the
 * camera so feasibility layers are drawn and stored in Room. Next it places a call from the user
 * list and decrypts the intent the app starts. count reads Room tables through the activity's
 * database. open reverses the hand-back encryption so the payload can be compared with the call
 * record kept by the fake server.
 */
package com.dravibex.fiverse.feasibility_module

import android.content.Intent
import android.util.Base64
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.list
import backend.s
import com.dravibex.fiverse.MainActivity
import com.dravibex.fiverse.R
import com.dravibex.fiverse.feasibility_module.data.model.XfeTaskResponseData
import com.dravibex.fiverse.feasibility_module.presentation.feasibility_map.FeasibilityModuleFragment
import com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.XfeUserListingDialogFragment
import com.dravibex.fiverse.feature_home.tap
import com.dravibex.fiverse.feature_polygon.StoredSession
import com.dravibex.fiverse.feature_polygon.StoredSession.waitFor
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonParser
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.PBEParameterSpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import playservices.LocationHost
import playservices.MapHost

@RunWith(RobolectricTestRunner::class)
class FeasibilityTaskTest {
    /**
     * Runs SELECT COUNT(*) on the helper's readable database; use closes the cursor. The table
     * name is put straight into the SQL, so it must name a real table.
     */
    private fun count(activity: MainActivity, table: String) =
        activity.database.openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }

    /** The task app's side of the hand-back: the shared key, an all-zero salt and 19 rounds. */
    private fun open(sent: String): String {
        val salt = ByteArray(8)
        // The key comes from the pbe_key system property, and !! fails the test if it is not set.
        // The same salt and round count must also go into the PBEParameterSpec below.
        val key = SecretKeyFactory.getInstance("PBEWithMD5AndDES").generateSecret(PBEKeySpec(System.getProperty("pbe_key")!!.toCharArray(), salt, 19))
        // The payload is Base64 decoded, decrypted and read as UTF-8 text, which the caller parses
        // as JSON.
        return String(Cipher.getInstance(key.algorithm).apply { init(Cipher.DECRYPT_MODE, key, PBEParameterSpec(salt, 19)) }
            .doFinal(Base64.decode(sent, Base64.DEFAULT)), Charsets.UTF_8)
    }

    @Test
    fun callTaskOpensTheGridWithItsLayersAndHandsTheCallBack() {
        val server = Backend.start()
        StoredSession.signIn(server)
        LocationHost.setLastLocation(LocationHost.at(28.5505, 77.201))
        // The grid's coordinates equal the last location set just above.
        val task = XfeTaskResponseData(task_type = "GRID_CALL", grid_id = "TG-DL-11", grid_latitude = 28.5505, grid_longitude = 77.201, user_rec_type = "lead")
        val activity = StoredSession.main(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("xfe_feasibility_task_data", task)).get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertTrue(waitFor { host.childFragmentManager.primaryNavigationFragment is FeasibilityModuleFragment })
        val feasibility = host.childFragmentManager.primaryNavigationFragment as FeasibilityModuleFragment
        val map = MapHost.of(activity.window.decorView)!!

        // The map opens on the task's grid, with the target grids of the auto-selected category
        assertTrue(waitFor { map.polygons().any { it.tag == "TG-DL-11" } })
        // This is checked without polling once the grid is drawn: the camera target must be
        // exactly the task's grid coordinates.
        assertEquals(LatLng(28.5505, 77.201), map.camera().target)

        // Moving the map fetches the feasibility layers of the view, draws them and stores them in Room
        map.moveCameraByGesture(CameraPosition(LatLng(28.5507, 77.2012), 16f, 0f, 0f))
        assertTrue(waitFor { map.polygons().map { it.tag }.containsAll(listOf("BLD-DL-0001", "BLD-DL-0002", "BLD-DL-0003")) })
        // Each of the four Room tables must have at least one row; the count queries run again on
        // every poll until all of them are non-empty.
        assertTrue(waitFor { listOf("ftthFeasible", "fwaFeasible", "notFeasible", "targetGrid").all { count(activity, it) > 0 } })

        // The call task opens the grid's user list at the task's tab; a call there goes back to the task app
        assertTrue(waitFor { feasibility.childFragmentManager.fragments.any { it is XfeUserListingDialogFragment } })
        val dialog = feasibility.childFragmentManager.fragments.filterIsInstance<XfeUserListingDialogFragment>().single()
        var row: View? = null
        assertTrue(waitFor {
            row = dialog.view?.findViewById<RecyclerView>(R.id.recyclerViewUsers)?.findViewHolderForAdapterPosition(0)?.itemView
            row != null
        })
        row!!.findViewById<View>(R.id.callButton).tap()
        var sent: Intent? = null
        // nextStartedActivity takes the recorded intent off the list, so it is kept in sent as
        // soon as one appears.
        assertTrue(waitFor { shadowOf(activity).nextStartedActivity?.also { sent = it } != null })
        val result = JsonParser.parseString(open(sent!!.getStringExtra("call_task_response")!!)).asJsonObject
        val call = server.db.list("calls").single()
        assertEquals("9001", call.s("reciever"))
        // The stored call and the decrypted payload must share a task_id, and the payload repeats
        // the grid id and task type from the launch intent.
        assertEquals(call.s("task_id"), result.s("task_id"))
        assertEquals("TG-DL-11" to "GRID_CALL", result.s("grid_id") to result.s("task_type"))
        // Handing the call back also finishes the activity.
        assertTrue(activity.isFinishing)
        server.stop()
    }
}
