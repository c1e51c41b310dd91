/*
 * Launches SplashFragment under Robolectric against the server from Backend.start() and checks
 * which activity it starts. Without a stored login flag it should start MobileLoginActivity, and
 * with one, MainActivity. The first test also draws the login screen into a PNG file. The second
 * checks that the main screen's bottom bar is visible and that its selected item matches the nav
 * controller's destination.
 */
package com.dravibex.fiverse

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.navigation.Navigation
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dravibex.fiverse.feature_user.presentation.mobile_login_screen.MobileLoginActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The start: the launcher activity, with the backend stand-in running, routes a new user to sign-in and a signed-in one to the main screen. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @Test
    fun splashWithoutSignInOpensLogin() {
        Backend.start()
        val splash = Robolectric.buildActivity(SplashFragment::class.java).setup().get()
        // Idling the main looper for three seconds of virtual time lets work the splash screen
        // posted with a delay run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MobileLoginActivity::class.java.name, next.component?.className)

        // The intent the splash screen started is passed on, so the login activity gets the same
        // extras.
        val root = Robolectric.buildActivity(MobileLoginActivity::class.java, next).setup().get().window.decorView
        // setup() has laid out the decor view, so its width and height size the bitmap. The file
        // path is relative to the working directory.
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        File("target/start.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun splashWithStoredSessionOpensMainWithBottomBar() {
        Backend.start()
        // commit() writes synchronously, so the flag is stored before the splash activity is
        // created.
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE)
            .edit().putBoolean("IS_LOGIN_PREFS", true).commit()
        val splash = Robolectric.buildActivity(SplashFragment::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Idling lets the navigation host settle on its start destination before the bar is
        // compared with it.
        shadowOf(Looper.getMainLooper()).idle()
        val bar = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        assertEquals(View.VISIBLE, bar.visibility)
        // The bar's selected item and the nav controller's current destination must share an id.
        assertEquals(bar.selectedItemId, Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination?.id)
    }
}
