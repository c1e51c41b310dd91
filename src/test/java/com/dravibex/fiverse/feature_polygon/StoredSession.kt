package com.dravibex.fiverse.feature_polygon

import android.Manifest
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.close
import backend.Backend
import backend.BackendServer
import backend.arr
import backend.list
import backend.s
import com.dravibex.fiverse.MainActivity
import com.dravibex.fiverse.di.AppModule
import com.dravibex.fiverse.feature_user.data.local.entities.UserEntity
import com.dravibex.fiverse.feature_user.data.remote.response.Circles
import com.dravibex.fiverse.utils.PersistenceManager
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The session a sign-in of the seed surveyor stores, and the main screen opened on it. */
object StoredSession {
    fun signIn(server: BackendServer, mobile: String = "9876500001") {
        val user = server.user(mobile)
        val token = server.hex(16).also { server.sessions[it] = BackendServer.Session(user, "session") }
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        PersistenceManager(app).apply {
            saveUserId(user.s("userId")); saveBearerToken(token); saveRoleCode(user.s("roleCode")); saveUserMobile(mobile)
            saveUserCircles(server.db.list("circles").filter { c -> user.arr("circles").any { it.asString == c.s("id") } }
                .map { Circles(it.s("id"), it.s("name"), "${server.url}circles/${it.s("id")}.kml") })
            saveUserNavigation(server.db.getAsJsonArray("navigations").map { it.asString })
        }
        AppModule.provideRoomDbDao(app).run {
            runBlocking { userDao().insertUser(UserEntity(bearerToken = token, mobileNumber = mobile, roleCode = user.s("roleCode"), userId = user.s("userId"), userName = user.s("userName"))) }
            close()
        }
    }

    fun main(intent: Intent? = null): ActivityController<MainActivity> =
        (if (intent == null) Robolectric.buildActivity(MainActivity::class.java) else Robolectric.buildActivity(MainActivity::class.java, intent)).setup()

    /**
     * A WorkManager of the test's own (WorkManager's instance is static and outlives a test's application), running
     * queued work in the app's default process, named after its package, as on a device.
     */
    fun ownWorkManager(app: android.app.Application): WorkManagerImpl {
        app.applicationInfo.processName = app.packageName
        return WorkManagerImpl(app, (app as Configuration.Provider).workManagerConfiguration).also { WorkManagerImpl.setDelegate(it) }
    }

    /** Cancels the work of a WorkManager from [ownWorkManager] and gives the static instance back. */
    fun endWorkManager(work: WorkManagerImpl) {
        work.cancelAllWork().result.get()
        work.close()
        WorkManagerImpl.setDelegate(null)
    }

    /** Runs the main looper (50 ms of its clock a step) until [done] holds, for at most 20 s of IO work (Room, the backend). */
    fun waitFor(done: () -> Boolean): Boolean {
        val end = System.nanoTime() + 20_000_000_000L
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }
}
