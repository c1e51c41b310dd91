/*
 * Runs the app's background workers directly, built as WorkManager builds them, and checks their
 * effects on the local database and the test backend. workerOf assembles WorkerParameters by hand.
 * It asks the application's Hilt worker factory first and falls back to the worker's (Context,
 * WorkerParameters) constructor. run then calls doWork inside runBlocking. Each test first saves a
 * FAT box through the map screen, then runs OrderSyncWorker or ImageSyncWorker, except the alarm
 * test, which schedules the order sync and fires its alarm.
 */
package com.dravibex.fiverse.surveyor.sync

import android.app.AlarmManager
import android.content.Context
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import backend.list
import backend.obj
import backend.s
import com.dravibex.fiverse.FTTHApplication
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.AddNwLayerType
import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.presentation.SurveyorMap
import com.dravibex.fiverse.surveyor.presentation.SurveyorMap.Companion.click
import com.dravibex.fiverse.surveyor.presentation.SurveyorMap.Companion.until
import com.dravibex.fiverse.surveyor.presentation.rows
import com.dravibex.fiverse.feature_polygon.StoredSession
import com.dravibex.fiverse.surveyor.presentation.sync.OrderSyncManager
import com.dravibex.fiverse.surveyor.presentation.sync.OrderSyncWorker
import com.dravibex.fiverse.surveyor.work_manager.ImageSyncWorker
import com.google.android.gms.maps.model.LatLng
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlarmManager

/** A worker as WorkManager makes it: through the app's HiltWorkerFactory, else by its own constructor. */
fun workerOf(app: Context, worker: Class<out ListenableWorker>, input: Data = Data.EMPTY): ListenableWorker {
    // The cast requires the running application to be an FTTHApplication.
    val factory = (app as FTTHApplication).hiltWorkerFactory
    // One single-thread executor serves as both the background executor and the source of the task
    // executor.
    val executor = Executors.newSingleThreadExecutor()
    // The progress and foreground updaters throw, so a worker that reports progress or asks to run
    // in the foreground fails the test.
    val params = WorkerParameters(UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
        Dispatchers.Default, WorkManagerTaskExecutor(executor), factory, { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") })
    // createWorker may return null for a worker the factory does not make. The public two-argument
    // constructor is then used, and newInstance throws if the worker has no such constructor.
    return factory.createWorker(app, worker.name, params) ?: worker.getConstructor(Context::class.java, WorkerParameters::class.java).newInstance(app, params)
}

/** The background workers, built as WorkManager builds them: through the app's HiltWorkerFactory. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackgroundSyncTest {
    private lateinit var screen: SurveyorMap

    @After
    fun stop() = screen.stop()

    /**
     * doWork is called directly, so no scheduling, constraints or retries are involved, and the
     * result is the worker's own Result.
     */
    private fun run(worker: Class<out CoroutineWorker>, input: Data = Data.EMPTY) =
        runBlocking { (workerOf(screen.app, worker, input) as CoroutineWorker).doWork() }

    /** Adds a FAT box and saves its form with 8 homes passed: its FAT id. */
    private fun addFatBox(): String? {
        screen.startSurvey()
        screen.addElement(AddNwLayerType.FAT_BOX, LatLng(28.5527, 77.2012))
        val form = until { screen.fragment.childFragmentManager.findFragmentByTag("FatBoxDialogFragment")?.view }
        form.findViewById<TextView>(R.id.etFatBoxType).setText("16 port")
        form.findViewById<TextView>(R.id.tietHomePassCount).setText("8")
        click(form.findViewById(R.id.btnSave))
        // Waits for the row with homePassCount 8 and returns its fatID, which is null if the row
        // has none.
        return until { screen.rows("fatDetails").singleOrNull()?.takeIf { it["homePassCount"] == "8" } }["fatID"]
    }

    @Test
    fun orderSyncSendsTheUnsyncedSurveyAndMarksItSynced() {
        // A planning survey being redone: the map stores its survey type for the worker
        screen = SurveyorMap(status = "SRRSUB")
        val fatId = addFatBox()

        // After success, the backend's order must hold exactly one fat entry under _survey for
        // user 101, with the same FAT id and home pass count.
        assertEquals(ListenableWorker.Result.success(), run(OrderSyncWorker::class.java))
        val fat = synchronized(screen.server) { screen.server.db.list("orders").first { it.s("orderId") == "1002" }.obj("_survey").obj("101").getAsJsonArray("fat") }
            .single().asJsonObject
        assertEquals(listOf(fatId, "8"), listOf(fat.s("fatID"), fat.s("homePassCount")))
        assertEquals("1", screen.rows("fatDetails").single()["isSynced"])
    }

    @Test
    fun imageSyncUploadsTheOrdersPendingPictures() {
        screen = SurveyorMap()
        val fatId = addFatBox()!!.toLong()
        // A picture taken on the FAT box's form, as the pictures screen stores it
        val photo = File(screen.app.filesDir, "fat.jpg").apply { writeBytes(screen.server.png(64, 48, java.awt.Color.BLUE) {}) }
        runBlocking { screen.activity.database.surveyorLocalServiceDao().insertImage(
            LocalImageEntity(7L, 1002, 101, photo.path, entityID = fatId, entityTypeID = 2L, timeMillis = 1L)) }

        assertEquals(ListenableWorker.Result.success(), run(ImageSyncWorker::class.java,
            Data.Builder().putInt("userID", 101).putString("orderID", "1002").putInt("surveyType", 0).build()))
        val image = until { screen.rows("localImageEntity").single().takeIf { it["isSynced"] == "1" } }
        // The uploaded path is made of the order, the entity type, the entity id and the file
        // name.
        assertEquals("orders/1002/images/2/$fatId/fat.jpg", image["networkImagePath"])
        // !! fails the test if nothing was stored under that path.
        assertTrue(synchronized(screen.server) { screen.server.files["orders/1002/images/2/$fatId/fat.jpg"] }!!.isNotEmpty())
    }

    @Test
    fun orderSyncArmsItsRestartAlarmAgainWhenTheAlarmFires() {
        screen = SurveyorMap()
        // The shadow alarm manager reports that exact alarms may be scheduled.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val alarms = shadowOf(screen.app.getSystemService(AlarmManager::class.java))
        // A WorkManager owned by the test session, ended in finally so that it does not outlive
        // the test.
        val work = StoredSession.ownWorkManager(screen.app)
        try {
            OrderSyncManager(work, screen.app).scheduleOrderSync()
            // The alarm reaches the restart receiver, which schedules the sync again
            alarms.fireAlarm(until { alarms.peekNextScheduledAlarm() })
            until { alarms.peekNextScheduledAlarm() }
        } finally {
            StoredSession.endWorkManager(work)
        }
    }
}
