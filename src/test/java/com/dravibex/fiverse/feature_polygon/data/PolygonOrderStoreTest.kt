/*
 * Exercises the polygon repository and its DAO against an in-memory Room database that is built
 * fresh before each test and closed after it, so no rows carry over from one test to the next. The
 * first test takes an order through insert, read-back, the two-step deletion of a sub-polygon and
 * the removal of the order and its KML records. The second test checks two things: updates keyed
 * by order and sub-polygon id change only rows that already exist, and a KML record's status
 * update moves it from the draft query to the completed one.
 */
package com.dravibex.fiverse.feature_polygon.data

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.dravibex.fiverse.feature_polygon.data.local.PolygonDao
import com.dravibex.fiverse.feature_polygon.data.local.enities.FormEntity
import com.dravibex.fiverse.feature_polygon.data.local.enities.KmlFileInfoEntity
import com.dravibex.fiverse.feature_polygon.data.local.enities.createNewSubPolygonEntity
import com.dravibex.fiverse.feature_polygon.data.remote.request.CompetitorInfo
import com.dravibex.fiverse.feature_polygon.data.remote.response.CreateOrderResponse
import com.dravibex.fiverse.feature_polygon.data.repositoryimpl.PolygonRepositoryImpl
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PolygonOrderStoreTest {
    private lateinit var db: AirtelFtthDbSchema
    private lateinit var dao: PolygonDao
    /**
     * The repository wraps the same DAO that the tests also call directly, so writes made through
     * either one are seen by reads through the other.
     */
    private lateinit var repository: PolygonRepositoryImpl

    @Before
    fun openDatabase() {
        // An in-memory database lives only as long as this instance, so every test starts with
        // empty tables.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AirtelFtthDbSchema::class.java).build()
        dao = db.polygonDao()
        repository = PolygonRepositoryImpl(dao)
    }

    @After
    fun closeDatabase() = db.close()

    @Test
    fun orderWithSubPolygonsAndKmlIsSavedReadBackAndDeleted() = runBlocking {
        // The order is stored under id ORD1 for user U1, and the form, sub-polygons 5 and 6 and
        // the KML record below all key on that id or use it as their file name.
        repository.insertOrder(CreateOrderResponse(orderId = "ORD1", localityName = "Sector 21").toOrderDetail("U1"))
        repository.insertForm(FormEntity(houseHoldCount = "12", operatorList = listOf(CompetitorInfo("40", "OpA")), orderId = "ORD1"))
        dao.insertSubPolygon(createNewSubPolygonEntity("ORD1", 5, "North", "school", false))
        dao.insertSubPolygon(createNewSubPolygonEntity("ORD1", 6, "South", "market", false))
        dao.insertKmlFile(KmlFileInfoEntity(fileName = "ORD1", status = "1", timeStamp = "100"))

        assertEquals(listOf("ORD1"), dao.getRunningOrders().map { it.orderId })
        assertEquals(listOf(CompetitorInfo("40", "OpA")), repository.getForm("ORD1")?.operatorList)
        assertEquals(listOf("North", "South"), repository.loadOrders("ORD1").map { it.name })
        assertEquals("1", dao.getKmlData("ORD1")?.status)

        // Deleting a sub-polygon only marks it until the server has been told.
        dao.markSubPolygonDeleted("ORD1", 6)
        // After the mark, loadOrders leaves out 6 while fetchOrder returns only 6, so the marked
        // rows are those still waiting to be reported as deleted.
        assertEquals(listOf(5L), repository.loadOrders("ORD1").map { it.subPolygonID })
        assertEquals(listOf(6L), repository.fetchOrder("ORD1")?.map { it.subPolygonID })
        // Sub-polygon 5 is flagged as synced and the marked 6 is then removed for good, which
        // leaves one synced row and nothing left to report.
        repository.updateSyncStatus("ORD1", 5)
        repository.deleteOrder("ORD1", 6)
        assertTrue(repository.loadOrders("ORD1").single().isSynced)
        assertTrue(repository.fetchOrder("ORD1")!!.isEmpty())

        // Deleting the order also takes its form with it, as the null from getForm shows, and
        // deletePolygons is then expected to clear every KML record.
        dao.deleteOrderFromLocalDatabase("ORD1")
        assertNull(dao.getOrder("ORD1"))
        assertNull(repository.getForm("ORD1"))
        repository.deletePolygons()
        assertTrue(dao.getAllKml().isEmpty())
    }

    @Test
    fun editsReachOnlyStoredRows() = runBlocking {
        dao.insertSubPolygon(createNewSubPolygonEntity("ORD2", 7, "East", "", true))
        // With null as the last argument the stored row still reads isSynced false afterwards, and
        // the call for id 8 matches no row and inserts none, so single() still finds exactly one
        // row.
        repository.updateOrderDetails("ORD2", 7, "East wing", "flats", null)
        repository.updateOrderDetails("ORD2", 8, "Ghost", "none", true)
        val stored = repository.loadOrders("ORD2").single()
        assertEquals("East wing" to "flats", stored.name to stored.remarks)
        assertEquals(false, stored.isSynced)

        dao.insertKmlFile(KmlFileInfoEntity(fileName = "ORD2", status = "1", timeStamp = "100"))
        // Updating the record for file ORD2 with the completed status constant and time 200 moves
        // it out of the draft query and into the completed one.
        dao.updateKmlData(KmlFileInfoEntity(fileName = "ORD2", status = PolygonDao.KML_STATUS_COMPLETED, timeStamp = "200"))
        assertEquals(listOf("200"), dao.getCompletedKml().map { it.timeStamp })
        assertTrue(dao.getDraftKml().isEmpty())
    }
}
