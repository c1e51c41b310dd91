/*
 * Builds a fresh in-memory Room database and runs the save use case over its polygon repository.
 * It saves two un-synced orders, then saves the first one again with other values. It checks that
 * the second save of ORD-1 replaced its row instead of adding one, that the kept row mixes values
 * from both saves, and that deleting ORD-1 through the DAO leaves only ORD-2.
 */
package com.dravibex.fiverse.feature_orders

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dravibex.fiverse.feature_polygon.data.local.enities.UnSyncOrderEntity
import com.dravibex.fiverse.feature_polygon.data.repositoryimpl.PolygonRepositoryImpl
import com.dravibex.fiverse.feature_polygon.domain.usecase.SaveUnSyncPolygonUseCase
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema
import com.dravibex.fiverse.utils.ResponseState
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class UnsyncedOrdersTest {
    /**
     * In-memory, so each test instance starts with no stored orders.
     */
    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(), AirtelFtthDbSchema::class.java
    ).build()
    private val polygons = PolygonRepositoryImpl(db.polygonDao())
    private val save = SaveUnSyncPolygonUseCase(polygons)

    @After
    fun close() = db.close()

    @Test
    fun unsyncedOrderIsSavedListedWithItsLatestStatusAndClearedOnceSynced() = runBlocking {
        // The use case returns a flow, and toList() collects it to the end so the save has
        // finished before the next line.
        save(UnSyncOrderEntity(orderId = "ORD-1", localityName = "Sector 21", statusCode = "IN_PROGRESS",
            statusName = "In Progress")).toList()
        save(UnSyncOrderEntity(orderId = "ORD-2", localityName = "Sector 9", statusCode = "DRAFT",
            statusName = "Draft")).toList()
        // This save gives no status code, a new locality, a new status name and an updated date.
        val resaved = save(UnSyncOrderEntity(orderId = "ORD-1", localityName = "Sector 21A",
            statusName = "Completed", updatedDate = "15-12-2026")).toList()

        // The resave's flow emits exactly one value, and it is a success.
        assertTrue(resaved.single() is ResponseState.Success)
        val orders = polygons.getAllOrders().associateBy { it.orderId }
        // Still two orders: saving ORD-1 again did not add a second row.
        assertEquals(setOf("ORD-1", "ORD-2"), orders.keys)
        // Locality, status name and date come from the resave, while the status code stays
        // IN_PROGRESS from the first save even though the resave gave none.
        assertEquals(listOf("Sector 21A", "IN_PROGRESS", "Completed", "15-12-2026"),
            orders.getValue("ORD-1").let { listOf(it.localityName, it.statusCode, it.statusName, it.updatedDate) })

        // Once the order reaches the server it is no longer listed as un-synced
        db.polygonDao().deleteUnSyncOrder("ORD-1")
        assertEquals(listOf("ORD-2"), polygons.getAllOrders().map { it.orderId })
    }
}
