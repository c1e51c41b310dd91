/*
 * Exercises the surveyor's local storage on an in-memory Room database, mostly through
 * SurveyorLocalServiceRepositoryImpl and partly through its DAO directly. Each test gets a fresh
 * database in open and closes it in close, so no rows carry over between tests. Elements are
 * created with the entity factory functions for user 7, order 101 and survey type 1. They are then
 * read back, moved, deleted or synced. Many repository calls return flows, and last() collects
 * each one to its final state before the next step. The sync test pairs the real repository with a
 * stub backend.
 */
package com.dravibex.fiverse.surveyor.data

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.feature_user.data.repository_impl.UserRepositoryImpl
import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao
import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.data.local.entities.SurveyorTraversedRoadEntity
import com.dravibex.fiverse.surveyor.data.local.entities.createNewHousePinEntity
import com.dravibex.fiverse.surveyor.data.local.entities.createNewManholeFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.createNewMissingFatNew
import com.dravibex.fiverse.surveyor.data.local.entities.createNewOtbFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.createNewPoleFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.createNewRoadClosureFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.createTentativeOdfNew
import com.dravibex.fiverse.surveyor.data.local.entities.VisionRoad
import com.dravibex.fiverse.surveyor.data.local.models.HousingBuilding
import com.dravibex.fiverse.surveyor.data.local.models.ResidentialBuilding
import com.dravibex.fiverse.surveyor.data.local.models.ShaftDataItem
import com.dravibex.fiverse.surveyor.data.local.models.TowerDataItem
import com.dravibex.fiverse.surveyor.data.local.models.UnSyncedFormData
import com.dravibex.fiverse.surveyor.data.remote.response.Road
import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorLocalServiceRepositoryImpl
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorRepository
import com.dravibex.fiverse.surveyor.domain.use_cases.SyncUserDrivenDataUseCase
import com.dravibex.fiverse.utils.ResponseState
import com.google.android.gms.maps.model.LatLng
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The surveyor's local data on the real Room database, through the repository the screens use. */
@RunWith(AndroidJUnit4::class)
class SurveyorLocalDataTest {
    /**
     * These are the user, order and survey type every test uses; where a method takes strings,
     * they are passed as "7" and "101".
     */
    private val user = 7
    private val order = 101
    private val type = 1
    /**
     * This is the default point for new elements, and it lies inside the 28..29 by 77..78 bounds
     * queried below.
     */
    private val here = LatLng(28.61, 77.2)
    /**
     * These are set anew in open before each test.
     */
    private lateinit var db: AirtelFtthDbSchema
    private lateinit var dao: SurveyorLocalServiceDao
    private lateinit var repo: SurveyorLocalServiceRepositoryImpl

    @Before
    fun open() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        db = Room.inMemoryDatabaseBuilder(context, AirtelFtthDbSchema::class.java).build()
        dao = db.surveyorLocalServiceDao()
        // The repository also receives a user repository built on the same database.
        repo = SurveyorLocalServiceRepositoryImpl(dao, UserRepositoryImpl(db.userDao()))
    }

    @After
    fun close() = db.close()

    @Test
    fun eachAddedElementIsReadBackByItsPlotQuery() = runBlocking {
        // Both forms are needed because some factories and queries take user and order as String
        // and others take them as Int.
        val u = "$user"; val o = "$order"
        // insertMissingFat returns a flow, and the last state it emits must be Success.
        assertTrue(repo.insertMissingFat(createNewMissingFatNew(user, o, 11, here, type)).last() is ResponseState.Success)
        repo.insertTentativeOdf(createTentativeOdfNew(o, user, 12, here, type)).last()
        // Some inserts are plain suspend calls with no flow to collect.
        repo.insertPoleDetails(createNewPoleFormEntity(u, o, "13", type, here))
        dao.insertOtbForm(createNewOtbFormEntity(u, o, "14", type, here))
        dao.insertManholeForm(createNewManholeFormEntity(u, o, "15", type, here))
        repo.insertRoadClosureFromEntity(createNewRoadClosureFormEntity(u, o, "16", type, here))
        dao.insertHousePin(createNewHousePinEntity(u, o, 17, type, here))

        // single() also fails if a duplicate row was stored; fat and house pin ids come back as
        // Long.
        assertEquals(11L, repo.getFatsBasedOnUserId(user, type, o)!!.single().fatData.fat_id)
        // The bounds contain the point (28.61, 77.2), so the ODF is found.
        assertEquals(12L, dao.getVisionODFsBasedOnBounds(28.0, 77.0, 29.0, 78.0, o, type).single().odfData.odf_id)
        assertEquals("13", repo.getPoleForms(u, o).single().poleID)
        // getOtbForms and getManholeForms take the order before the user, both as Int, while
        // getHousePins takes the type first.
        assertEquals("14", dao.getOtbForms(order, user).single().otbID)
        assertEquals("15", dao.getManholeForms(order, user).single().manholeID)
        assertEquals("16", repo.getRoadClosures(order, user).single().roadClosureID)
        assertEquals(17L, dao.getHousePins(type, u, o).single().housePinID)
    }

    @Test
    fun movingAnElementStoresItsNewLocation() = runBlocking {
        val u = "$user"; val o = "$order"
        repo.insertMissingFat(createNewMissingFatNew(user, o, 21, here, type)).last()
        repo.insertPoleDetails(createNewPoleFormEntity(u, o, "22", type, here))
        dao.insertOtbForm(createNewOtbFormEntity(u, o, "23", type, here))
        dao.insertHousePin(createNewHousePinEntity(u, o, 24, type, here))

        // Fat and OTB moves take a LatLng, and pole and house pin moves take a "lat,lng" string;
        // all four end at 28.7, 77.3.
        repo.updateFatMarkerLocation(user, o, "21", LatLng(28.7, 77.3)).last()
        repo.updatePoleLocation(user, o, "22", "28.7,77.3").last()
        repo.updateOtbMarker(user, o, "23", LatLng(28.7, 77.3)).last()
        repo.updateHousePinLocation(user, 24, o, "28.7,77.3").last()

        // The moved fat keeps its new position in updatedLat and updatedLng, which are compared
        // below with zero tolerance.
        val fat = repo.getVisionFatsById("21", user, o)!!
        assertEquals(28.7, fat.updatedLat!!, 0.0)
        assertEquals(77.3, fat.updatedLng!!, 0.0)
        assertEquals("28.7,77.3", repo.getPoleForm(u, o, "22", type)!!.latLng)
        assertEquals("28.7,77.3", dao.getOtbForm(u, o, "23", type)!!.latLng)
        assertEquals("28.7,77.3", dao.getHousePinEntity(u, o, 24, type)!!.latLng)
    }

    @Test
    fun deletingAnElementRemovesIt() = runBlocking {
        val u = "$user"; val o = "$order"
        repo.insertMissingFat(createNewMissingFatNew(user, o, 31, here, type)).last()
        repo.insertPoleDetails(createNewPoleFormEntity(u, o, "32", type, here))
        // This residential building has buildingID 33 and a null row id, which the insert assigns.
        val residential = ResidentialBuilding(null, 1, "R", "1", "A", 1, null, null, 2, 1, 4, 1, false, false, null, 33,
            user, order, "28.61,77.2", null, null, type, "surveyor", null, null)
        repo.insertBuilding(residential).last()
        // The stored copy carries the generated id, and deleteBuilding is given a copy with that
        // id.
        val stored = repo.findBuildings(33, order, user, type).single()
        // Tower 1 of housing building 34 holds a single shaft and is saved inside the building
        // below.
        val tower = TowerDataItem(null, 1, 34, user.toLong(), o, 1, listOf(ShaftDataItem(null, 1, "1", 1, 1, 1, type)), false, type, null, 0)
        repo.saveBuilding(HousingBuilding(null, 1, "H", "1", "A", null, 5, emptyList(), 2, 0, 0, null, 1, 34, user.toLong(), o,
            "28.61,77.2", listOf(tower), type, source = "surveyor", buildingPolygon = null)).last()

        dao.deleteFatBoxForm(user, type, 31, o)
        dao.deleteUserDrivenPoleForm(user, 32, o)
        repo.deleteBuilding(residential.copy(id = stored.id)).last()
        // Deleting tower 1 must also remove its shafts, as the last check shows.
        repo.deleteTower(34, user.toLong(), o, 1, type).last()

        assertTrue(repo.getFatsBasedOnUserId(user, type, o)!!.isEmpty())
        assertTrue(repo.getPoleForms(u, o).isEmpty())
        assertTrue(repo.findBuildings(33, order, user, type).isEmpty())
        // The housing building itself stays, now with an empty tower list.
        val building = repo.getBuilding(34, o, user.toLong(), type).last().data!!
        assertTrue(building.towers!!.isEmpty())
        assertTrue(dao.getShaftsForTower(1, o, user.toLong(), 34, type).isEmpty())
    }

    @Test
    fun resavingAStoredHousingBuildingKeepsItsShaftIds() = runBlocking {
        val o = "$order"
        // The building is saved, read back and saved again, and its only shaft must still have the
        // id 35-1-1: it is neither renumbered nor duplicated.
        val tower = TowerDataItem(null, 1, 35, user.toLong(), o, 1, listOf(ShaftDataItem(null, 1, "1", 1, 1, 1, type)), false, type, null, 0)
        repo.saveBuilding(HousingBuilding(null, 1, "H", "1", "A", null, 5, emptyList(), 2, 0, 0, null, 1, 35, user.toLong(), o,
            "28.61,77.2", listOf(tower), type, source = "surveyor", buildingPolygon = null)).last()
        repo.saveBuilding(repo.getBuilding(35, o, user.toLong(), type).last().data!!).last()
        assertEquals(listOf("35-1-1"), dao.getShaftsForTower(1, o, user.toLong(), 35, type).map { it.shaftId })
    }

    @Test
    fun submittingAnOrderClearsItsStoredHousePinsAndImages() = runBlocking {
        val u = "$user"; val o = "$order"
        dao.insertHousePin(createNewHousePinEntity(u, o, 81, type, here))
        repo.insertImageEntity(LocalImageEntity(imageID = 83, orderID = order, userID = user, localImagePath = "/pics/83.jpg", timeMillis = 1))
        // One call clears both the order's house pins and its pending images for this user.
        repo.deleteLatLongEntitiesFrom(o, user)
        assertTrue(dao.getHousePins(type, u, o).isEmpty())
        assertTrue(repo.getPendingImages(user, o).isEmpty())
    }

    @Test
    fun aSavedFormIsReadBackWithItsImages() = runBlocking {
        val u = "$user"; val o = "$order"
        // This image is attached to entity 42, the pole inserted next, with entity type 3.
        val image = LocalImageEntity(imageID = 41, orderID = order, userID = user, localImagePath = "/pics/41.jpg", entityID = 42,
            entityTypeID = 3, timeMillis = 1)
        repo.insertImageEntity(image)
        repo.insertPoleDetails(createNewPoleFormEntity(u, o, "42", type, here))
        // The images found by entity id 42 are written into the pole's imagesEntityList.
        repo.updatePoleImages(u, o, "42", type, repo.getBuildingImages(42, user, order, false), 5, null)

        val form = repo.getPoleFormEntity(u, o, "42", type)!!
        assertEquals(listOf(image), form.imagesEntityList)
        // The image counts as pending while it has no network path.
        assertEquals(listOf(image), repo.getPendingImages(user, o))
        // Once it has network and thumbnail paths, the image drops off the pending list.
        repo.updateImageEntity(41, "net/41.jpg", "net/t41.jpg")
        assertTrue(repo.getPendingImages(user, o).isEmpty())
        assertEquals("net/41.jpg", repo.getLocalImageEntry(o, 41, u).networkImagePath)
    }

    @Test
    fun unsyncedFormsAreListedAndMarkedSyncedWhenTheBackendAccepts() = runBlocking {
        val u = "$user"; val o = "$order"
        repo.insertPoleDetails(createNewPoleFormEntity(u, o, "51", type, here))
        // The fat form goes through saveOrUpdateFat, which takes the survey type as a separate
        // argument.
        repo.saveOrUpdateFat(com.dravibex.fiverse.surveyor.data.local.entities.createNewFatFormEntity(u, o, "52", type, here,
            emptyList(), false, "surveyor"), type)
        val unsynced = repo.getUnSyncedFormData(order, user, type)
        assertEquals(listOf("51"), unsynced.poles!!.map { it.poleID })
        assertEquals(listOf("52"), unsynced.fat!!.map { it.fatID })

        val sent = mutableListOf<Any>()
        // Any SurveyorRepository call on this proxy fails. The delegate below overrides only
        // syncUserDrivenData, so any other backend call the use case makes fails the test.
        val unused = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SurveyorRepository::class.java)) { _, m, _ -> error("${m.name} not expected") } as SurveyorRepository
        val backend = object : SurveyorRepository by unused {
            // The stub answers Success with no data and records every form it was sent.
            override fun syncUserDrivenData(userId: Int?, forms: List<Any>, typeToken: TypeToken<CommonResponse<UnSyncedFormData>>):
                Flow<ResponseState<UnSyncedFormData>> = flowOf(ResponseState.Success<UnSyncedFormData>(null)).also { sent.addAll(forms) }
        }
        // toList collects the whole flow, so the marking of synced forms has run before the
        // checks.
        val states = SyncUserDrivenDataUseCase(repo, backend).createSyncFlow(null, user, type).toList()

        assertTrue(states.last() is ResponseState.Success)
        // Both the pole and the fat form were sent.
        assertEquals(2, sent.size)
        val after = repo.getUnSyncedFormData(order, user, type)
        assertTrue(after.poles!!.isEmpty() && after.fat!!.isEmpty())
    }

    /**
     * This builds a traversed road of this order and user with fixed start and end points.
     */
    private fun traversedRoad(roadId: Int, surveyTypeId: Int) = SurveyorTraversedRoadEntity(orderID = order, roadID = roadId,
        userID = user, timeStamp = 1, latLngStart = "28.61,77.2", latLngEnd = "28.62,77.2", surveyTypeId = surveyTypeId)

    @Test
    fun aTraversedRoadAddedDuringTheUploadStaysUnsynced() = runBlocking {
        dao.insertTraversedRoad(traversedRoad(83, type))
        // The list is taken before road 84 is inserted, so marking it synced may touch only road
        // 83.
        val uploaded = repo.getUnSyncedForms(order, type)
        dao.insertTraversedRoad(traversedRoad(84, type))
        repo.updateSyncedForms(uploaded)
        assertEquals(listOf(84), dao.getUnSyncedTraversedRoads(order, user, type).map { it.roadID })
    }

    @Test
    fun syncingAVisionRoadLeavesTheSameRoadOfAnotherSurveyTypeUnsynced() = runBlocking {
        // The two copies of road 85 differ only in survey type, and syncing type 1 must leave the
        // type 2 copy unsynced.
        val road = VisionRoad(roadData = Road(null, 85, 10.0, null, "lane", 3.0, "vision"), orderId = "$order",
            userId = user, isTraversed = true, updatedTimeMillis = 1, surveyTypeId = type)
        dao.insertVisionRoads(listOf(road, road.copy(surveyTypeId = 2)))
        repo.updateSyncedForms(repo.getUnSyncedForms(order, type))
        assertEquals(listOf(85), dao.getUnSyncedVisionRoads("$order", user, 2).map { it.roadData.road_id })
    }

    @Test
    fun deletingABuildingKeepsTheSameBuildingOfAnotherSurveyType() = runBlocking {
        val residential = ResidentialBuilding(null, 1, "R", "1", "A", 1, null, null, 2, 1, 4, 1, false, false, null, 36,
            user, order, "28.61,77.2", null, null, type, "surveyor", null, null)
        repo.insertBuilding(residential).last()
        repo.insertBuilding(residential.copy(surveyTypeId = 2)).last()
        // Deleting building 36 for type 1 must leave its type 2 copy in place.
        repo.deleteBuildingById(user, type, 36, "$order")
        assertTrue(repo.findBuildings(36, order, user, type).isEmpty())
        assertEquals(1, repo.findBuildings(36, order, user, 2).size)
    }

    @Test
    fun theBackgroundSyncListsTraversedVisionRoadsOfEveryOrder() = runBlocking {
        dao.insertVisionRoads(listOf(VisionRoad(roadData = Road(null, 71, 10.0, null, "lane", 3.0, "vision"), orderId = "$order",
            userId = user, isTraversed = true, updatedTimeMillis = 1, surveyTypeId = type)))
        // A null order lists unsynced forms of every order, and the traversed vision road comes
        // back as a VisionRoad.
        assertEquals(listOf(71), repo.getUnSyncedForms(null, type).map { (it as VisionRoad).roadData.road_id })
    }

    @Test
    fun boundsAndExistingFormChecks() = runBlocking {
        val u = "$user"; val o = "$order"
        repo.insertMissingFat(createNewMissingFatNew(user, o, 61, here, type)).last()
        // Fat 62 at (30, 80) lies outside the bounds, so only fat 61 is returned.
        repo.insertMissingFat(createNewMissingFatNew(user, o, 62, LatLng(30.0, 80.0), type)).last()
        assertEquals(listOf(61L), dao.getVisionFats(28.0, 77.0, 29.0, 78.0, o, type).map { it.fatData.fat_id })

        val fat = com.dravibex.fiverse.surveyor.data.local.entities.createNewFatFormEntity(u, o, "63", type, here, emptyList(), false, "surveyor")
        repo.saveOrUpdateFat(fat, type)
        // Saving under the same form id updates the stored row, and single() below shows that no
        // second row was added.
        repo.saveOrUpdateFat(fat.copy(latLng = "28.7,77.3", isValidated = true), type)
        val stored = dao.getAllFatDetails(order, user, type).single()
        assertEquals("28.7,77.3", stored.latLng)
        assertTrue(stored.isValidated)

        // hasFatForm matches on form id, order, user and survey type together, so changing the
        // type or the order gives false.
        assertTrue(dao.hasFatForm("63", order, user, type))
        assertFalse(dao.hasFatForm("63", order, user, 2))
        assertFalse(dao.hasFatForm("63", order + 1, user, type))
        // A form id that was never stored gives null.
        assertNull(repo.getFatFormEntity(u, o, "64", type))
    }
}
