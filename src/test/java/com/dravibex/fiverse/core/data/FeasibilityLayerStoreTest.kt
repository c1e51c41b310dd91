/*
 * Exercises FeasibilityLocalServiceRepositoryImpl over an in-memory Room database. Metadata rows
 * record the bounds a layer was fetched for, and the FTTH, FWA grid and target grid rows are
 * looked up by rectangle. The test stores two bounds rows and layer rows, then checks which stored
 * bounds cover a view. It then clears the feasibility layers and the target grid in turn.
 */
package com.dravibex.fiverse.core.data

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.dravibex.fiverse.core.data.local.entities.FeasibilityModuleMetaDataEntity
import com.dravibex.fiverse.core.data.local.entities.FtthFeasibleEntity
import com.dravibex.fiverse.core.data.local.entities.FwaGridEntity
import com.dravibex.fiverse.core.data.local.entities.TargetGridEntity
import com.dravibex.fiverse.core.data.remote.response.Building
import com.dravibex.fiverse.core.data.remote.response.FwaGrid
import com.dravibex.fiverse.core.data.remote.response.TargetGrid
import com.dravibex.fiverse.core.data.repositoryImpl.FeasibilityLocalServiceRepositoryImpl
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeasibilityLayerStoreTest {
    /**
     * A new in-memory database per test instance, closed after each test, so no rows carry over.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AirtelFtthDbSchema::class.java).build()
    private val repository = FeasibilityLocalServiceRepositoryImpl(db.feasibilityLocalServiceDao())

    /**
     * Arguments run south, west, north, east, while the entity's fields are named north-east
     * first.
     */
    private fun bounds(south: Double, west: Double, north: Double, east: Double) =
        FeasibilityModuleMetaDataEntity(northEastLat = north, northEastLng = east, southWestLat = south,
            southWestLng = west, feasibilityLayerId = 528)

    @After
    fun closeDatabase() = db.close()

    @Test
    fun layersAreStoredPerBoundsAndCleared() = runBlocking {
        repository.insertMetaData(bounds(12.0, 77.0, 13.0, 78.0))
        // B1 lies inside the box from 12 to 13 latitude and 77 to 78 longitude. B2, at latitude
        // 14.5, lies outside it, so only B1 comes back from the box query.
        repository.insertFtthFeasible(listOf(
            FtthFeasibleEntity("", Building(boundary = listOf(listOf(77.5, 12.5)), building_id = "B1", building_lat = 12.5, building_lon = 77.5)),
            FtthFeasibleEntity("", Building(building_id = "B2", building_lat = 14.5, building_lon = 77.5))))
        repository.insertFwaGrid(listOf(FwaGridEntity("", FwaGrid(grid_id = "G1", lat = 12.2, lon = 77.2))))
        repository.insertTargetGridData(bounds(12.0, 77.0, 13.0, 78.0).copy(feasibilityLayerId = 647, category = "HOT"),
            listOf(TargetGridEntity("", TargetGrid(12.4, 77.4, "T1", category = "HOT"))))

        // inside lies wholly within both stored boxes. across runs past 13 north and 78 east, so
        // no stored box covers it.
        val inside = LatLngBounds(LatLng(12.2, 77.2), LatLng(12.8, 77.8))
        val across = LatLngBounds(LatLng(12.5, 77.5), LatLng(13.5, 78.5))
        // Both bounds rows cover inside, the plain one and the HOT one, giving two.
        assertEquals(2, repository.isBoundDataExists(inside).size)
        assertTrue(repository.isBoundDataExists(across).isEmpty())
        // Only the row stored with category HOT matches the category lookup.
        assertEquals(1, repository.isBoundDataExistsForCategory(inside, "HOT").size)
        val ftth = repository.getFtthFeasibilities(12.0, 77.0, 13.0, 78.0)
        assertEquals(listOf("B1"), ftth.map { it.key })
        // The boundary survives the round trip through Room as the same nested list, longitude
        // then latitude.
        assertEquals(listOf(listOf(77.5, 12.5)), ftth.single().entity.boundary)

        // Clearing the feasibility layers keeps the target grid and its bounds.
        repository.deleteAllFeasibleDataEntries()
        assertTrue(repository.getFtthFeasibilities(10.0, 70.0, 20.0, 80.0).isEmpty())
        assertTrue(repository.feasibilityLocalServiceDao.getFwaGridInBounds(10.0, 70.0, 20.0, 80.0).isEmpty())
        // Only the bounds row stored with the target grid remains, so clearing also removed the
        // feasibility layers' bounds row.
        assertEquals(listOf(647), repository.feasibilityLocalServiceDao.getAllModuleMetaData().map { it.feasibilityLayerId })
        assertEquals(1, repository.feasibilityLocalServiceDao.getTargetGridInBoundsByCategory(12.0, 77.0, 13.0, 78.0, "HOT").size)

        repository.deleteTargetGridDataEntries("HOT")
        // Clearing HOT removes its bounds row as well, so no stored box covers inside any more.
        assertTrue(repository.isBoundDataExists(inside).isEmpty())
        assertTrue(repository.feasibilityLocalServiceDao.getTargetGridInBoundsByCategory(12.0, 77.0, 13.0, 78.0, "HOT").isEmpty())
    }
}
