package com.dravibex.fiverse.feature_permission_tracker

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dravibex.fiverse.feature_permission_tracker.data.local.entities.ChildOrderEntity
import com.dravibex.fiverse.feature_permission_tracker.data.repository.PermissionTrackerRepositoryImpl
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ChildOrdersTest {
    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(), AirtelFtthDbSchema::class.java
    ).build()

    @After
    fun close() = db.close()

    @Test
    fun childOrdersAreStoredWithTheirKmlPathsPerParentOrder() = runBlocking {
        val repository = PermissionTrackerRepositoryImpl(db.permissionTrackerDao())
        repository.insertOrUpdateChildOrders(ChildOrderEntity("ORD-1", "MWO-11", "orders/ORD-1/MWO-11.kml", 1L, 1L))
        repository.insertOrUpdateChildOrders(ChildOrderEntity("ORD-1", "MWO-12", null, 2L, 2L))
        repository.insert(ChildOrderEntity("ORD-2", "MWO-21", "orders/ORD-2/MWO-21.kml", 3L, 3L))

        val children = repository.getChildOrders("ORD-1")
        assertEquals(listOf("MWO-11" to "orders/ORD-1/MWO-11.kml", "MWO-12" to ""),
            children.map { it.id to it.kmlEndpoint })
        assertTrue(children.all { it.parentOrderId == "ORD-1" && it.status == "pending" })

        assertTrue(repository.nukeChildOrders())
        assertTrue(repository.getChildOrders("ORD-2").isEmpty())
    }
}
