/*
 * Drives two hand-overs into the app against the server from Backend.start(). The first is an SSO
 * web sign-in from the login screen and a sign-out from the main screen. The second is the task
 * app starting AWSSOActivity with an authorization code and a task. browse plays the browser's
 * part, and each test follows the started intents with next. The tests then check the stored
 * session in PersistenceManager against the server's session table.
 */
package com.dravibex.fiverse.auth

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.Backend
import backend.BackendServer
import backend.s
import com.dravibex.fiverse.MainActivity
import com.dravibex.fiverse.R
import com.dravibex.fiverse.auth.airtelworld.AWLogoutActivity
import com.dravibex.fiverse.auth.airtelworld.AWSSOActivity
import com.dravibex.fiverse.SplashFragment
import com.dravibex.fiverse.auth.sso.WebViewSSOActivity
import com.dravibex.fiverse.feasibility_module.data.model.XfeTaskResponseData
import com.dravibex.fiverse.feature_home.waitFor
import com.dravibex.fiverse.feature_user.presentation.login
import com.dravibex.fiverse.feature_user.presentation.mobile_login_screen.MobileLoginActivity
import com.dravibex.fiverse.feature_user.presentation.next
import com.dravibex.fiverse.feature_home.tap
import com.dravibex.fiverse.utils.PersistenceManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.navigation.fragment.NavHostFragment
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AndroidJUnit4::class)
class HandOverTest {
    private lateinit var server: BackendServer
    /**
     * Each test gets a fresh server, stopped afterwards, so sessions from one test never reach the
     * other.
     */
    @Before fun start() { server = Backend.start() }
    @After fun stop() = server.stop()

    /** The browser's part: the page the web view loads, signed in with [form] when given; the web view is handed the address the page sends it to. */
    private fun browse(sso: Activity, form: String?) {
        val web = sso.findViewById<WebView>(R.id.webView)
        val page = URL(shadowOf(web).lastLoadedUrl)
        // Without a form, the page itself is requested (the sign-out case). With one, the form is
        // posted to /sso/login, resolved against the page's host.
        val http = (if (form == null) page else URL(page, "/sso/login")).openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header can be read and handed to the web
        // view client.
        http.instanceFollowRedirects = false
        if (form != null) {
            // The redirect_uri the page was opened with goes back with the form, URL-encoded, so
            // the redirect returns to the app's address.
            val redirect = Uri.parse(page.toString()).getQueryParameter("redirect_uri")
            http.doOutput = true
            http.outputStream.use { it.write("$form&redirect_uri=${URLEncoder.encode(redirect, "UTF-8")}".toByteArray()) }
        }
        assertEquals(302, http.responseCode)
        val to = Uri.parse(http.getHeaderField("Location"))
        // The web view client receives the Location as a main-frame redirect request, the same
        // call a web view makes when it meets a redirect.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = to
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
    }

    @Test
    fun ssoPageSignsInAndOutOfMain() {
        val login = login()
        login.findViewById<View>(R.id.ssoButton).tap()
        val sso = Robolectric.buildActivity(WebViewSSOActivity::class.java, next(login, WebViewSSOActivity::class.java)).setup().get()
        // Signs in with the test user's form. The resulting session should belong to userId 103.
        browse(sso, "mobile=9876500003&password=Fin%40123")
        val main = Robolectric.buildActivity(MainActivity::class.java, next(sso, MainActivity::class.java)).setup().get()
        val prefs = PersistenceManager(main)
        // The IsSSOLogin flag, together with the server session behind the bearer token, shows the
        // sign-in went through SSO for the expected user.
        assertTrue(prefs.getPrefs().getBoolean("IsSSOLogin", false))
        assertEquals("103", server.sessions[prefs.getBearerToken()]?.user?.s("userId"))

        // Signing out goes through the SSO page too
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.profileFragment
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Switching tabs goes through navigation, so the test polls until the profile screen's
        // view holds its logout button.
        waitFor("profile") { host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<View>(R.id.btnLogOut) != null }
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.btnLogOut).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the dialog starts WebViewSSOActivity with isLogoutOperation set, rather than
        // clearing the session straight away.
        val out = next(main, WebViewSSOActivity::class.java)
        assertTrue(out.getBooleanExtra("isLogoutOperation", false))
        val signOut = Robolectric.buildActivity(WebViewSSOActivity::class.java, out).setup().get()
        // Sign-out sends no form: following the page's redirect is enough.
        browse(signOut, null)
        assertEquals(Activity.RESULT_OK, shadowOf(signOut).resultCode)
        // The result is handed to main through its shadow, so main's result handling runs. Main
        // then goes to login, and the bearer token reads empty.
        shadowOf(main).receiveResult(out, Activity.RESULT_OK, null)
        next(main, MobileLoginActivity::class.java)
        assertEquals("", PersistenceManager(main).getBearerToken())
    }

    @Test
    fun taskAppHandsOverItsSignInAndTask() {
        // The task JSON carries a fresh authorization code for the test user plus a grid task. The
        // session it leads to should belong to userId 101.
        val task = """{"authorizationCode":"${server.authCode("9876500001")}","task_type":"GRID_CALL","grid_id":"G-7","grid_latitude":28.5505,"grid_longitude":77.201}"""
        val aw = Robolectric.buildActivity(AWSSOActivity::class.java, Intent().putExtra("task_data", task)).setup().get()
        val toMain = next(aw, MainActivity::class.java)
        // The task reaches MainActivity as a parcelable XfeTaskResponseData extra carrying grid_id
        // G-7.
        assertEquals("G-7", toMain.getParcelableExtra("xfe_feasibility_task_data", XfeTaskResponseData::class.java)!!.grid_id)
        val prefs = PersistenceManager(aw)
        assertEquals("101", server.sessions[prefs.getBearerToken()]?.user?.s("userId"))
        // Both the authorization code and the raw task are stored, the task under aw_task_data.
        assertTrue(prefs.getPrefs().getString("AUTH_CODE_PREF", "")!!.isNotEmpty())
        assertTrue(prefs.getPrefs().getString("aw_task_data", "")!!.contains("G-7"))
        // MainActivity is kept as a controller, so it can later be paused, stopped and destroyed
        // while the popup still shows.
        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup()
        // The task's grid opens on the feasibility map with its popup, and main closes cleanly while it shows
        waitFor("the grid's popup") { shadowOf(main.get().application).latestPopupWindow?.contentView?.findViewById<TextView>(R.id.popupGridName)?.text?.toString() == "G-7" }

        // Once the task is answered, the next start offers the task app's sign-out, which wipes the session
        prefs.getPrefs().edit().remove("aw_task_data").apply()
        // Main is torn down with the grid popup still open, and teardown must not fail on it.
        main.pause().stop().destroy()
        val splash = Robolectric.buildActivity(SplashFragment::class.java).setup().get()
        val out = Robolectric.buildActivity(AWLogoutActivity::class.java, next(splash, AWLogoutActivity::class.java)).setup().get()
        out.findViewById<View>(R.id.button).tap()
        next(out, MobileLoginActivity::class.java)
        // An empty preference map means the token, authorization code and task were all wiped, not
        // just the session.
        assertTrue(prefs.getPrefs().all.isEmpty())
    }
}
