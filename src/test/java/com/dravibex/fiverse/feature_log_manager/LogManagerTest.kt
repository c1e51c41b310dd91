/*
 * LogManager is reached through a static repository that this test points at a fresh in-memory
 * Room database and clears again afterwards. The test logs one API call and one plain event, then
 * polls the logs the export would read until both events exist and the API event's detail row can
 * be read. It then checks that the API call is split across two records: an event of type "API"
 * with user, module, details and date, and a detail row with name, method, request and response.
 */
package com.dravibex.fiverse.feature_log_manager

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dravibex.fiverse.feature_log_manager.data.LogManager
import com.dravibex.fiverse.feature_log_manager.data.local.LogManagerDbSchema
import com.dravibex.fiverse.feature_log_manager.data.repository_impl.LogManagerRepositoryImpl
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class LogManagerTest {
    /**
     * Each test instance gets its own in-memory database, so no stored logs carry over between
     * tests.
     */
    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(), LogManagerDbSchema::class.java
    ).build()

    @After
    fun close() {
        // Cleared so no later test logs into this database once it is closed.
        LogManager.repository = null
        db.close()
    }

    @Test
    fun apiCallIsStoredWithItsEventAndReadBackForExport() = runBlocking {
        LogManager.repository = LogManagerRepositoryImpl(db.getLogDao())

        // First argument null; user "7"; the description "create order" becomes the event's
        // details.
        LogManager.logApi(null, "7", "CreateOrderUseCase", "updateOrder", "POST",
            "{\"orderId\":1}", "{\"status\":\"Success\"}", "create order", "15-12-2026 10:00")
        LogManager.logEvent("ORD-1", "7", "CreateOrderBottomFragment", "Order creation failed", null, "15-12-2026 10:01")

        // Both calls store on their own IO coroutine; the export reads whatever has landed.
        val events = withTimeout(5_000) {
            var logs = LogManager.getAllEventLogs().orEmpty()
            // first{} is only reached once two events exist, and one of them is then the API
            // event; the loop ends when that event's detail row is readable too.
            while (logs.size < 2 || LogManager.getApiLogs(logs.first { it.eventType == "API" }.id) == null) {
                delay(20); logs = LogManager.getAllEventLogs().orEmpty()
            }
            logs
        }
        val apiEvent = events.single { it.eventType == "API" }
        assertEquals(listOf("7", "CreateOrderUseCase", "create order", "15-12-2026 10:00"),
            listOf(apiEvent.UserId, apiEvent.moduleName, apiEvent.details, apiEvent.date))
        val apiLog = LogManager.getApiLogs(apiEvent.id)!!
        assertEquals(listOf("updateOrder", "POST", "{\"orderId\":1}", "{\"status\":\"Success\"}"),
            listOf(apiLog.apiName, apiLog.methodType, apiLog.req, apiLog.response))
        // A plain event uses its event name as eventType, and its first argument is kept as UID.
        val failure = events.single { it.eventType == "Order creation failed" }
        assertEquals("ORD-1", failure.UID)
        // A null details argument is stored as null, not as a text value.
        assertTrue(failure.details == null)
    }

}
