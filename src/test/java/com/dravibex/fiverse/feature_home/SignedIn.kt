package com.dravibex.fiverse.feature_home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.EditText
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import backend.Backend
import backend.BackendServer
import backend.list
import backend.s
import backend.seedOrder
import com.dravibex.fiverse.feature_orders.presentation.orders.OrderFragmentAdapter
import com.dravibex.fiverse.feature_orders.presentation.orders.OrderItem
import com.dravibex.fiverse.feature_polygon.StoredSession
import com.dravibex.fiverse.utils.PersistenceManager
import com.dravibex.fiverse.utils.utilities.Utility
import com.google.gson.JsonParser
import com.dravibex.fiverse.MainActivity
import com.dravibex.fiverse.R
import com.dravibex.fiverse.feature_user.presentation.mobile_login_screen.MobileLoginActivity
import com.dravibex.fiverse.feature_user.presentation.verify_otp.VerifyOtpFragment
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import playservices.LocationHost
import playservices.MapHost

/** Idles the main looper until [done] holds, giving the app's IO threads and the backend time to answer. */
fun waitFor(what: String = "the screen", done: () -> Boolean) {
    if (StoredSession.waitFor(done)) return
    throw AssertionError("Timed out waiting for $what (last message shown: ${ShadowToast.getTextOfLatestToast()})")
}

/** A user's tap: the app drops taps that come within 800 ms of the last one, so a second passes first. */
fun View.tap() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    performClick()
}

/** Row [i] of a list as its adapter binds it (the small test screen leaves long lists no room to lay rows out). */
fun RecyclerView.row(i: Int): View {
    @Suppress("UNCHECKED_CAST") val a = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    return a.createViewHolder(this, a.getItemViewType(i)).also { a.bindViewHolder(it, i) }.itemView
}

/** Every text this view and its children show. */
fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** What the backend holds of an order. */
fun BackendServer.orderOf(id: String) = db.list("orders").first { it.s("orderId") == id }

/** Adds orders of circle 1, created by the first surveyor and taken through [steps], to what the backend holds. */
fun BackendServer.submittedOrders(vararg ids: Int, steps: String = """["ORDCRT", "101"], ["ORDSUB", "101"]""") = ids.forEach { id ->
    db.getAsJsonArray("orders").add(JsonParser.parseString("""{"orderId": "$id", "circleId": "1", "localityName": "Block $id",
        "createdDate": "2025-02-${10 + id % 19}T09:00:00", "_createdById": "101", "_polygon": [[28.55, 77.20], [28.55, 77.21], [28.56, 77.21]],
        "_steps": [$steps]}""").asJsonObject.also { seedOrder(it) })
}

/** The backend stand-in, and a user signed in through the sign-in and OTP screens onto MainActivity. */
class SignedIn(mobile: String, password: String, seed: BackendServer.() -> Unit = {}) {
    val server: BackendServer = Backend.start().apply(seed)
    val main: ActivityController<MainActivity>
    val activity: MainActivity get() = main.get()
    val nav: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    init {
        val login = Robolectric.buildActivity(MobileLoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.mobileNoInput).setText(mobile)
        login.findViewById<EditText>(R.id.passwordInput).setText(password)
        login.findViewById<View>(R.id.loginButton).tap()
        val verify = Robolectric.buildActivity(VerifyOtpFragment::class.java, started(login)).setup().get()
        verify.findViewById<EditText>(R.id.pvOtp).setText(server.otp(mobile))
        verify.findViewById<View>(R.id.btnVerification).tap()
        main = Robolectric.buildActivity(MainActivity::class.java, started(verify)).setup()
        waitFor("the first screen") { nav.currentDestination != null }
    }

    private fun started(from: Activity): Intent {
        var next: Intent? = null
        // Permission requests are started too; the next screen is the intent that names a class
        waitFor("the next screen") { shadowOf(from).nextStartedActivity?.also { if (it.component != null) next = it }; next != null }
        return next!!
    }

    /** The fragment shown in the nav host now. */
    val shown get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /** The orders list of the shown orders tab, and the ids of the orders it holds. */
    val orderList get() = shown.requireView().findViewById<RecyclerView>(R.id.order_recycler)
    val shownOrderIds get() = (orderList.adapter as OrderFragmentAdapter).currentList.filterIsInstance<OrderItem.NormalItem>().map { it.order.orderId }

    /** On home, taps the row of order [uniqueId] in the summary: its details open. */
    fun openOrder(uniqueId: String) {
        val sections = listOf(R.id.orderLayout1, R.id.orderLayout2, R.id.orderLayout3).map { shown.requireView().findViewById<View>(it) }
        waitFor("the summary") { sections.any { it.isShown } }
        val section = sections.first { s -> s.findViewById<RecyclerView>(R.id.order_status_recycler).let { l ->
            (0 until (l.adapter?.itemCount ?: 0)).any { uniqueId in l.row(it).texts() } } }
        val rows = section.findViewById<RecyclerView>(R.id.order_status_recycler)
        if (!rows.isShown) section.tap()
        rows.row((0 until rows.adapter!!.itemCount).first { uniqueId in rows.row(it).texts() }).tap()
        waitFor("order details") { nav.currentDestination?.id == R.id.polygonStatusFragment && shown.view != null }
    }

    /** From home, the order's survey action opens the survey map (location on, onboarding done). */
    fun openSurveyMap(uniqueId: String) {
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        LocationHost.setLastLocation(LocationHost.at(28.5505, 77.2010))
        PersistenceManager(activity).prefs.edit().putBoolean("ONBOARDING_COMPLETE_PREFS", true).apply()
        openOrder(uniqueId)
        val survey = shown.requireView().findViewById<View>(R.id.btnAction)
        val orderId = uniqueId.removePrefix("ORD")
        waitFor("the survey action and the order's KML") { survey.isShown && Utility.findKmlFile(activity, orderId) != null }
        survey.tap()
        waitFor("the survey map") { nav.currentDestination?.id == R.id.surveyorFragment && shown.view != null }
        waitFor("the map") { runCatching { MapHost.of(shown.requireView()) }.isSuccess }
    }

    fun close() {
        main.pause().stop().destroy()
        server.stop()
    }
}
