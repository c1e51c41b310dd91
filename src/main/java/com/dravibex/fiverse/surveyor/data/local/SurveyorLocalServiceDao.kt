/*
 * Declares the Room queries behind the surveyor's local tables, each scoped by some mix of user,
 * order and survey type. Most edits follow one cycle: a form, position, image or remark change
 * writes the row with isSynced = 0, a sync pass reads such rows through the getUnSynced queries,
 * and after upload an update*Synced call sets isSynced = 1 for the same key. Vision layers are
 * bulk-replaced and then read by map bounds, while images are first soft-deleted through
 * isDeleted. insertSurveyData spreads one downloaded SurveyData across the per-table inserts, and
 * the two @Transaction wrappers run it as one unit.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import androidx.room.Upsert
import com.dravibex.fiverse.surveyor.data.local.entities.AddMarkerFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.CommercialBuildingFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.DeleteEntity
import com.dravibex.fiverse.surveyor.data.local.entities.FatFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.HandholeFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.HousePinEntity
import com.dravibex.fiverse.surveyor.data.local.entities.HousingBuildingFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.LaneSurveyFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.LinkedMarker
import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.data.local.entities.ManholeFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.OdfFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.OtbFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.PoleFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.Remark
import com.dravibex.fiverse.surveyor.data.local.entities.ResidentialBuildingFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.RoadClosureFromEntity
import com.dravibex.fiverse.surveyor.data.local.entities.ShaftFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.StartEndPointEntity
import com.dravibex.fiverse.surveyor.data.local.entities.SurveyorMetaDataEntity
import com.dravibex.fiverse.surveyor.data.local.entities.SurveyorTraversedRoadEntity
import com.dravibex.fiverse.surveyor.data.local.entities.TowerFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.VisionBuilding
import com.dravibex.fiverse.surveyor.data.local.entities.VisionFat
import com.dravibex.fiverse.surveyor.data.local.entities.VisionOdf
import com.dravibex.fiverse.surveyor.data.local.entities.VisionOlt
import com.dravibex.fiverse.surveyor.data.local.entities.VisionRoad
import com.dravibex.fiverse.surveyor.data.local.entities.toHousingBuildingEntity
import com.dravibex.fiverse.surveyor.data.local.entities.toShaftEntityList
import com.dravibex.fiverse.surveyor.data.local.models.SurveyData

/**
 * Local store of the surveyor map: the vision layers fetched for an order, the elements a surveyor
 * adds, moves or deletes, their forms and images, and the rows still waiting to be synced. Rows are
 * scoped by order, user and survey type.
 */
@Dao
interface SurveyorLocalServiceDao {

    // ---- vision layers ----

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVisionBuildings(buildings: List<VisionBuilding>)

    /**
     * REPLACE makes SQLite delete any row that clashes on the primary key or a unique index and
     * insert the new one. A repeated download of the same fat therefore overwrites local values
     * such as updatedLat and updatedLng with whatever the incoming entity holds, instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFats(fats: List<VisionFat>)

    /**
     * Uses the same replace rule as the other vision inserts, so loading an order twice leaves one
     * row per key, not two.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOdfs(odfs: List<VisionOdf>)

    /**
     * Unlike its neighbours this insert takes an ArrayList, so a caller holding a read-only List
     * has to convert it first, for example with ArrayList(list).
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOlts(olts: ArrayList<VisionOlt>)

    /**
     * insertSurveyData also feeds roads.userDriven through here, so for a given key the vision
     * road row ends up as whichever list was inserted last, including its isTraversed and isSynced
     * values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVisionRoads(roads: List<VisionRoad>)

    /**
     * Returns every building of the order for one user and survey type with no map bounds; an
     * unmatched combination gives an empty list, not null.
     */
    @Query("SELECT * FROM visionBuilding WHERE userId = :userId AND surveyTypeId = :surveyTypeId AND orderId = :orderId")
    suspend fun getVisionBuildings(userId: Int, surveyTypeId: Int, orderId: String): List<VisionBuilding>

    /**
     * BETWEEN is inclusive on both ends and needs the smaller value first: with minLatitude 12.90
     * and maxLatitude 12.95 a building at exactly 12.95 is returned, but swapping the two gives no
     * rows. This query has no userId filter, so it returns every user's buildings in the box.
     */
    @Query("SELECT * FROM visionBuilding WHERE latitude BETWEEN :minLatitude AND :maxLatitude AND longitude BETWEEN :minLongitude AND :maxLongitude AND orderId = :orderId AND surveyTypeId = :surveyTypeId")
    suspend fun getVisionBuildingsInBounds(minLatitude: Double, minLongitude: Double, maxLatitude: Double, maxLongitude: Double, orderId: String, surveyTypeId: Int): List<VisionBuilding>

    /**
     * Adds userId to the bounds filter, so only that surveyor's rows in the box come back.
     * Parameters run min latitude, min longitude, max latitude, max longitude, which is not the
     * order they appear in the SQL.
     */
    @Query("SELECT * FROM visionBuilding WHERE latitude BETWEEN :minLatitude AND :maxLatitude AND longitude BETWEEN :minLongitude AND :maxLongitude AND userId = :userId AND orderId = :orderId AND surveyTypeId = :surveyTypeId")
    suspend fun getUserDrivenBuildingsInBounds(minLatitude: Double, minLongitude: Double, maxLatitude: Double, maxLongitude: Double, userId: Int, orderId: String, surveyTypeId: Int): List<VisionBuilding>

    /**
     * LIMIT 1 without ORDER BY means that if several survey types hold the same building_id for
     * this user and order, SQLite may return any one of them. No match gives null.
     */
    @Query("SELECT * FROM visionBuilding WHERE building_id = :buildingId AND userId = :userId AND orderId = :orderId LIMIT 1")
    suspend fun getVisionBuilding(buildingId: Long, userId: Int, orderId: String): VisionBuilding?

    @Query("SELECT * FROM visionFat WHERE latitude BETWEEN :southwestLatitude AND :northeastLatitude AND longitude BETWEEN :southwestLongitude AND :northeastLongitude AND orderId = :orderId AND surveyTypeId = :surveyTypeId")
    suspend fun getVisionFats(southwestLatitude: Double, southwestLongitude: Double, northeastLatitude: Double, northeastLongitude: Double, orderId: String, surveyTypeId: Int): List<VisionFat>

    /**
     * Shares its name with the bounds query above and is told apart only by its parameter types.
     * It ignores position and returns all of the user's fats for the order and survey type.
     */
    @Query("SELECT * FROM visionFat WHERE userId = :userId AND surveyTypeId = :surveyTypeId AND orderId = :orderId")
    suspend fun getVisionFats(userId: Int, surveyTypeId: Int, orderId: String): List<VisionFat>

    /**
     * Takes fatId as a Long and returns a list, while getVisionFatById below takes a String and
     * returns at most one row. Neither filters by survey type, so this list can hold one row per
     * survey type for the same fat.
     */
    @Query("SELECT * FROM visionFat WHERE userId = :userId AND fat_id = :fatId AND orderId = :orderId")
    suspend fun getVisionFatByID(userId: Int, fatId: Long, orderId: String): List<VisionFat>

    /**
     * No match gives null. With several matching rows, LIMIT 1 keeps one of them in no defined
     * order.
     */
    @Query("SELECT * FROM visionFat WHERE fat_id = :fatId AND userId = :userId AND orderId = :orderId LIMIT 1")
    suspend fun getVisionFatById(fatId: String, userId: Int, orderId: String): VisionFat?

    @Query("SELECT * FROM visionOdf WHERE latitude BETWEEN :southwestLatitude AND :northeastLatitude AND longitude BETWEEN :southwestLongitude AND :northeastLongitude AND orderId = :orderId AND surveyTypeId = :surveyTypeId")
    suspend fun getVisionODFsBasedOnBounds(southwestLatitude: Double, southwestLongitude: Double, northeastLatitude: Double, northeastLongitude: Double, orderId: String, surveyTypeId: Int): List<VisionOdf>

    /**
     * The box is given by its southwest and northeast corners. Because BETWEEN does not wrap, a
     * box whose southwest longitude is larger than its northeast longitude matches nothing.
     */
    @Query("SELECT * FROM visionOlt WHERE latitude BETWEEN :southwestLatitude AND :northeastLatitude AND longitude BETWEEN :southwestLongitude AND :northeastLongitude AND orderId = :orderId AND surveyTypeId = :surveyTypeId")
    suspend fun getVisionOLTs(southwestLatitude: Double, southwestLongitude: Double, northeastLatitude: Double, northeastLongitude: Double, orderId: String, surveyTypeId: Int): List<VisionOlt>

    /**
     * The parameter named userType is bound to surveyTypeId. No user filter is applied, so roads
     * of every user in the order are returned.
     */
    @Query("SELECT * FROM visionRoad WHERE orderId = :orderID AND surveyTypeId = :userType")
    suspend fun getVisionRoads(orderID: String, userType: Int): List<VisionRoad>

    /**
     * Matches on road_id and survey type only, across all orders and users, so one road id can
     * yield several rows.
     */
    @Query("SELECT * FROM visionRoad WHERE road_id = :roadId AND surveyTypeId = :surveyTypeId")
    suspend fun getRoadInfo(roadId: Long, surveyTypeId: Int): List<VisionRoad>

    /**
     * Writes the new point to updatedLat and updatedLng and leaves latitude and longitude as they
     * are, so the bounds query in getVisionFats still selects the fat by its stored position.
     * surveyorId fills userID and zoneId fills orderID. The result counts changed rows, 0 when
     * nothing matches.
     */
    @Query("UPDATE visionFat SET updatedLat = :lat, updatedLng = :lng WHERE (userID = :surveyorId AND orderID = :zoneId AND fat_id = :locationId)")
    suspend fun updateFatLocation(locationId: Long, surveyorId: String, zoneId: String, lat: Double, lng: Double): Int

    /**
     * Overwrites latitude, longitude and the odf_lat_long text in one statement, so the three
     * agree only if the caller passes coordinates text that describes the same point. No survey
     * type filter is applied.
     */
    @Query("UPDATE visionOdf SET latitude = :latitude, longitude = :longitude, odf_lat_long = :coordinates WHERE (userID = :userId AND orderID = :orderId AND odf_id = :odfId)")
    suspend fun updateOdfPosition(odfId: Long, userId: String, orderId: String, latitude: Double, longitude: Double, coordinates: String): Int

    /**
     * Here oltId is an Int, while deleteVisionOlt takes it as a String; both compare against
     * olt_id. Every survey type's row for this OLT, user and order moves together.
     */
    @Query("UPDATE visionOlt SET latitude = :latitude, longitude = :longitude, olt_lat_long = :coordinates WHERE (userID = :userId AND orderID = :orderId AND olt_id = :oltId)")
    suspend fun updateOltPosition(oltId: Int, userId: String, orderId: String, latitude: Double, longitude: Double, coordinates: String): Int

    /**
     * surveyTypeId is nullable, but surveyTypeId = NULL is never true in SQL, so passing null
     * updates no row and returns 0.
     */
    @Query("UPDATE visionRoad SET isTraversed = :isTraversed, isSynced = :isSynced WHERE (userID = :userId AND orderID = :orderId AND road_id = :roadId AND surveyTypeId = :surveyTypeId)")
    suspend fun updateRoadTraversal(isTraversed: Boolean, isSynced: Boolean, userId: Int, orderId: String, roadId: Int, surveyTypeId: Int?): Int

    /**
     * Removes only the vision fat for one user, order and survey type; the form in fatDetails is
     * removed separately through deleteFatForm.
     */
    @Query("DELETE FROM visionFat WHERE (fat_id = :fatId AND userId = :userId AND orderId = :orderId AND surveyTypeId = :surveyTypeId)")
    suspend fun deleteFatBoxForm(userId: Int, surveyTypeId: Int, fatId: Long, orderId: String): Int

    /**
     * Scoped only by fat_id and survey type, so it deletes that fat in every order and for every
     * user that holds the id.
     */
    @Query("DELETE FROM visionFat WHERE fat_id = :fatId AND surveyTypeId = :surveyTypeId")
    suspend fun deleteFatById(fatId: Int, surveyTypeId: Int): Int

    /**
     * No survey type filter, so every survey type's copy of this ODF for the user and order is
     * removed.
     */
    @Query("DELETE FROM visionOdf WHERE (odf_id = :odfId AND userId = :userId AND orderId = :orderId)")
    suspend fun deleteVisionODF(odfId: Long, userId: Int, orderId: String): Int

    /**
     * Returns the number of rows removed; 0 means the building was not stored under that user,
     * order and survey type.
     */
    @Query("DELETE FROM visionBuilding WHERE (userId = :userId AND orderId = :orderId AND building_id = :buildingId AND surveyTypeId = :surveyTypeId)")
    suspend fun deleteVisionBuilding(userId: Int, orderId: String, buildingId: Long, surveyTypeId: Int): Int

    // ---- user-driven forms ----

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFatForm(entity: FatFormEntity)

    @Update
    suspend fun updateFatForm(entity: FatFormEntity): Int

    /**
     * All four identifiers are passed as text except the survey type. LIMIT 1 turns possible
     * duplicates into one row in no defined order, and no match into null.
     */
    @Query("SELECT * FROM fatDetails WHERE userID = :userId AND orderID = :orderId AND fatID = :fatId AND surveyTypeId = :surveyTypeId LIMIT 1")
    suspend fun getFatDetails(userId: String, orderId: String, fatId: String, surveyTypeId: Int): FatFormEntity?

    @Query("SELECT * FROM fatDetails WHERE orderID = :orderId AND userID = :userId AND surveyTypeId = :surveyTypeId")
    suspend fun getAllFatDetails(orderId: Int, userId: Int, surveyTypeId: Int): List<FatFormEntity>
    /**
     * Adapts String ids to getAllFatDetails through toInt(), which throws NumberFormatException
     * for text such as "A12"; "105" becomes 105. The survey type comes first here but last in
     * getAllFatDetails, so the two cannot be swapped positionally.
     */
    suspend fun getFatForms(surveyTypeId: Int, userId: String, orderId: String) = getAllFatDetails(orderId.toInt(), userId.toInt(), surveyTypeId)

    /**
     * EXISTS yields 0 or 1, which Room returns as false or true. It stops at the first matching
     * row, so it is cheaper than loading the form just to test for it.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM fatDetails WHERE fatID = :fatId AND orderID = :orderId AND userID = :userId AND surveyTypeId = :surveyTypeId)")
    suspend fun hasFatForm(fatId: String, orderId: Int, userId: Int, surveyTypeId: Int): Boolean

    /**
     * fatId is a Long here but a String in getFatDetails; both compare against the fatID column.
     */
    @Query("DELETE FROM fatDetails WHERE (fatID = :fatId AND userID = :userId AND orderID = :orderId AND surveyTypeId = :surveyTypeId)")
    suspend fun deleteFatForm(fatId: Long, userId: Int, orderId: String, surveyTypeId: Int): Int

    /**
     * Parameters run userId, orderId, fatId, unlike deleteFatForm, and there is no survey type
     * filter, so forms of every survey type for that fat are removed.
     */
    @Query("DELETE FROM fatDetails WHERE fatID = :fatId AND userID = :userId AND orderID = :orderId")
    suspend fun deleteFatForms(userId: Long, orderId: Long, fatId: Long): Int

    /**
     * CASE keeps the stored latLng when the argument is null, so a caller can update linked
     * markers and validation without moving the fat. linkedMarker and isValidated are always
     * overwritten, isSynced is forced to 0, and currentTimeMillis defaults to the time of the
     * call. fatId and fatID name the same column, since SQLite does not tell identifiers apart by
     * case.
     */
    @Query("UPDATE fatDetails SET latLng = CASE WHEN :latLng IS NOT NULL THEN :latLng ELSE latLng END, linkedMarker = :linkedMarker, isValidated = :isValidated, isSynced = 0, currentTimeMillis = :currentTimeMillis WHERE (userID = :userId AND orderID = :orderId AND fatId = :fatId AND surveyTypeId = :surveyTypeId)")
    suspend fun updateLinkedFatLocation(userId: String, orderId: String, surveyTypeId: Int, fatId: String, latLng: String?, linkedMarker: List<LinkedMarker>, isValidated: Boolean, currentTimeMillis: Long = System.currentTimeMillis()): Int

    /**
     * REPLACE swaps the whole row, so fields the new entity leaves null overwrite stored values
     * instead of keeping them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPoleForm(entity: PoleFormEntity)

    /**
     * Finds the row by primary key only; user, order and survey type are rewritten from the
     * entity, not used to locate the row.
     */
    @Update
    suspend fun updatePoleForm(entity: PoleFormEntity): Int

    /**
     * Returns null when the pole has no form yet for this survey type; hasPoleForm answers the
     * same question without loading the row.
     */
    @Query("SELECT * FROM poleDetails WHERE userID = :userId AND orderID = :orderId AND poleID = :poleId AND surveyTypeId = :surveyTypeId LIMIT 1")
    suspend fun getPoleFormEntity(userId: String, orderId: String, poleId: String, surveyTypeId: Int): PoleFormEntity?

    @Query("SELECT * FROM poleDetails WHERE userID = :userId AND orderID = :orderId")
    suspend fun getPoleForms(userId: String, orderId: String): List<PoleFormEntity>

    /**
     * Takes orderId and userId as Int, while getPoleFormEntity takes them as String, so a caller
     * checking and then loading the same pole converts between the two.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM poleDetails WHERE poleID = :poleId AND orderID = :orderId AND userID = :userId AND surveyTypeId = :surveyTypeId)")
    suspend fun hasPoleForm(poleId: String, orderId: Int, userId: Int, surveyTypeId: Int): Boolean

    /**
     * No survey type filter, so forms for this pole under every survey type of the order are
     * removed.
     */
    @Query("DELETE FROM poleDetails WHERE (poleID = :poleId AND userID = :userId AND orderID = :orderId)")
    suspend fun deleteUserDrivenPoleForm(userId: Int, poleId: Long, orderId: String): Int

    /**
     * Moving a pole clears isSynced, so the next sync pass finds it through getUnSyncedPoles. The
     * default timestamp is taken when the call is made, not when the DAO is created.
     */
    @Query("UPDATE poleDetails SET latLng = :latLng,isSynced=0, currentTimeMillis = :currentTimeMillis WHERE (userID = :userId AND orderID = :orderId AND poleID = :poleId)")
    suspend fun updatePoleCoordinates(poleId: Long, userId: String, orderId: String, latLng: String, currentTimeMillis: Long = System.currentTimeMillis()): Int

    /**
     * COALESCE turns a null isSynced into 0: null and false both store 0 and true stores 1, so the
     * row stays unsynced unless the caller says otherwise. The whole image list replaces the
     * stored one; nothing is merged.
     */
    @Query("UPDATE poleDetails SET imagesEntityList = :imagesEntityList, isSynced = COALESCE(:isSynced, 0), currentTimeMillis = :currentTimeMillis WHERE userID = :userId AND orderID = :orderId AND poleID = :poleId AND surveyTypeId = :surveyTypeId")
    suspend fun updatePoleImages(userId: String, orderId: String, poleId: String, surveyTypeId: Int, imagesEntityList: List<LocalImageEntity>, currentTimeMillis: Long, isSynced: Boolean?): Int

    /**
     * An OTB row with the same primary key is replaced as a whole, so a later insert of the same
     * form discards earlier local values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOtbForm(entity: OtbFormEntity)

    /**
     * Returns how many rows changed, so 0 tells the caller that no stored OTB form had this
     * primary key.
     */
    @Update
    suspend fun updateOtbForm(entity: OtbFormEntity): Int

    /**
     * The survey type parameter is named surveyorType but is bound to surveyTypeId, and null is
     * returned when no form matches.
     */
    @Query("SELECT * FROM otbDetails WHERE userID = :userId AND orderID = :orderId AND otbID = :otbId AND surveyTypeId = :surveyorType LIMIT 1")
    suspend fun getOtbForm(userId: String, orderId: String, otbId: String, surveyorType: Int): OtbFormEntity?

    @Query("SELECT * FROM otbDetails WHERE orderID = :orderId AND userID = :areaId")
    suspend fun getOtbForms(orderId: Int, areaId: Int): List<OtbFormEntity>

    /**
     * Checks the same four scope values getOtbForm filters on, so a true result means getOtbForm
     * with equal arguments finds a row.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM otbDetails WHERE otbID = :otbId AND orderID = :orderId AND userID = :userId AND surveyTypeId = :surveyTypeId)")
    suspend fun hasOtbForm(otbId: String, orderId: Int, userId: Int, surveyTypeId: Int): Boolean

    /**
     * Removes the form for one survey type only; forms of the same OTB under another survey type
     * stay.
     */
    @Query("DELETE FROM otbDetails WHERE (otbID = :otbId AND userID = :userId AND orderID = :orderId AND surveyTypeId = :surveyTypeId)")
    suspend fun deleteOtbForm(otbId: Long, userId: Int, orderId: String, surveyTypeId: Int): Int

    /**
     * The latLng text replaces the stored value as a whole. With no survey type filter, every
     * survey type's form for this OTB moves and becomes unsynced together.
     */
    @Query("UPDATE otbDetails SET latLng = :latLng, isSynced=0, currentTimeMillis = :currentTimeMillis WHERE (userID = :userId AND orderID = :orderId AND otbID = :otbId)")
    suspend fun updateOtbCoordinates(otbId: Long, userId: String, orderId: String, latLng: String, currentTimeMillis: Long = System.currentTimeMillis()): Int

    /**
     * insertSurveyData sends each tentativeOdf entry through here, replacing any ODF form with the
     * same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOdfForm(entity: OdfFormEntity)

    /**
     * Returns 0 when no ODF form with the entity's primary key exists; nothing is inserted in that
     * case.
     */
    @Update
    suspend fun updateOdfForm(entity: OdfFormEntity): Int

    /**
     * Returns null if no form exists for this survey type; with duplicates, LIMIT 1 picks one in
     * no defined order.
     */
    @Query("SELECT * FROM odfDetails WHERE userID = :userId AND orderID = :orderId AND odfID = :odfId AND surveyTypeId = :surveyTypeId LIMIT 1")
    suspend fun getOdfFormEntity(userId: String, orderId: String, odfId: String, surveyTypeId: Int): OdfFormEntity?

    @Query("SELECT * FROM odfDetails WHERE userID = :userId AND orderID = :orderId AND surveyTypeId = :surveyTypeId")
    suspend fun getSurveysBasedOnUserIdAndOrderId(userId: String, orderId: String, surveyTypeId: Int): List<OdfFormEntity>

    /**
     * Same four-part scope as getOdfFormEntity, with order and user passed as Int.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM odfDetails WHERE odfID = :odfId AND orderID = :orderId AND userID = :userId AND surveyTypeId = :surveyTypeId)")
    suspend fun hasOdfForm(odfId: String, orderId: Int, userId: Int, surveyTypeId: Int): Boolean

    /**
     * Scoped by user, order and odfId only, so it removes the ODF form under every survey type.
     * odfId and odfID name the same column because SQLite ignores case in identifiers.
     */
    @Query("DELETE FROM odfDetails WHERE (odfId = :odfId AND userID = :userId AND orderID = :orderId)")
    suspend fun deleteMissingTentativeOdfForm(userId: Int, odfId: Long, orderId: String): Int

    /**
     * Clears isSynced so the moved ODF shows up in getUnSyncedOdfs; no survey type filter is
     * applied.
     */
    @Query("UPDATE odfDetails SET latLng = :latLng,isSynced=0, currentTimeMillis = :currentTimeMillis  WHERE (userID = :userId AND orderID = :orderId AND odfId = :odfId)")
    suspend fun updateOdfCoordinates(odfId: Long, userId: String, orderId: String, latLng: String, currentTimeMillis: Long = System.currentTimeMillis()): Int

    /**
     * The Boolean parameter named remarks feeds isSynced through COALESCE, so null or false stores
     * 0 and true stores 1. updateAtTimeMillis fills currentTimeMillis, and the image list replaces
     * the stored one.
     */
    @Query("UPDATE odfDetails SET imagesEntityList = :imagesEntityList, isSynced = COALESCE(:remarks, 0), currentTimeMillis = :updateAtTimeMillis WHERE userID = :userId AND orderID = :orderId AND odfID = :odfId AND surveyTypeId = :surveyTypeId")
    suspend fun updateImages(userId: String, orderId: String, odfId: String, surveyTypeId: Int, imagesEntityList: List<LocalImageEntity>, updateAtTimeMillis: Long, remarks: Boolean?): Int

    /**
     * A manhole form with the same primary key is replaced as a whole row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertManholeForm(entity: ManholeFormEntity)

    /**
     * Finds the row by primary key and returns 0 when it does not exist; it never inserts.
     */
    @Update
    suspend fun updateManholeForm(entity: ManholeFormEntity): Int

    /**
     * Null means no form for this manhole under the given survey type.
     */
    @Query("SELECT * FROM manholeDetails WHERE userID = :userId AND orderID = :orderId AND manholeID = :manholeId AND surveyTypeId = :surveyTypeId LIMIT 1")
    suspend fun getManholeFormEntity(userId: String, orderId: String, manholeId: String, surveyTypeId: Int): ManholeFormEntity?

    @Query("SELECT * FROM manholeDetails WHERE orderID = :orderId AND userID = :areaId")
    suspend fun getManholeForms(orderId: Int, areaId: Int): List<ManholeFormEntity>

    /**
     * Returns true as soon as one matching form exists in the four-part scope.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM manholeDetails WHERE manholeID = :manholeId AND orderID = :orderId AND userID = :userId AND surveyTypeId = :surveyTypeId)")
    suspend fun hasManholeForm(manholeId: String, orderId: Int, userId: Int, surveyTypeId: Int): Boolean

    /**
     * Removes the form for one survey type only.
     */
    @Query("DELETE FROM manholeDetails WHERE (manholeID = :manholeId AND userID = :userId AND orderID = :orderId AND surveyTypeId = :surveyTypeId)")
    suspend fun deleteManholeForm(manholeId: Long, userId: Int, orderId: String, surveyTypeId: Int): Int

    /**
     * Parameter names differ from the columns: surveyorId matches userID, zoneId matches orderID,
     * locationId matches manholeID and geoCoordinates is written to latLng. geoCoordinates also
     * comes before zoneId, so positional callers follow this order.
     */
    @Query("UPDATE manholeDetails SET latLng = :geoCoordinates, isSynced=0, currentTimeMillis = :currentTimeMillis WHERE (userID = :surveyorId AND orderID = :zoneId AND manholeID = :locationId)")
    suspend fun updateManholeLocation(locationId: Long, surveyorId: String, geoCoordinates: String, zoneId: String, currentTimeMillis: Long = System.currentTimeMillis()): Int

    /**
     * Unlike its siblings, userId, orderId and manholeId are nullable; a null one makes its
     * comparison unknown in SQL, so the update touches no row and returns 0. A null isSynced
     * stores 0.
     */
    @Query("UPDATE manholeDetails SET imagesEntityList = :imagesEntityList, isSynced = COALESCE(:isSynced, 0), currentTimeMillis = :currentTimeMillis WHERE userID = :userId AND orderID = :orderId AND manholeID = :manholeId AND surveyTypeId = :surveyTypeId")
    suspend fun updateManholeImages(userId: String?, orderId: String?, manholeId: String?, surveyTypeId: Int, imagesEntityList: List<LocalImageEntity>, currentTimeMillis: Long, isSynced: Boolean?): Int

    /**
     * A handhole form with the same primary key is replaced as a whole row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHandholeForm(entity: HandholeFormEntity)

    /**
     * Returns 0 when no handhole form has the entity's primary key.
     */
    @Update
    suspend fun updateHandholeForm(entity: HandholeFormEntity): Int

    /**
     * getHandholeFormEntity on the next line is an alias that forwards the same four arguments in
     * the same order, so both return the same row or null.
     */
    @Query("SELECT * FROM handholeDetails WHERE userID = :userId AND orderID = :orderId AND handholeID = :handholeId AND surveyTypeId = :surveyTypeId LIMIT 1")
    suspend fun getHandholeForm(userId: String, orderId: String, handholeId: String, surveyTypeId: Int): HandholeFormEntity?
    suspend fun getHandholeFormEntity(userId: String, orderId: String, handholeId: String, surveyTypeId: Int) = getHandholeForm(userId, orderId, handholeId, surveyTypeId)

    /**
     * areaId is bound against userID. There is no survey type filter, so forms of every survey
     * type come back.
     */
    @Query("SELECT * FROM handholeDetails WHERE orderID = :orderId AND userID = :areaId")
    suspend fun getHandholeForms(orderId: Int, areaId: Int): List<HandholeFormEntity>

    /**
     * Checks all four scope values, matching the lookup in getHandholeForm.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM handholeDetails WHERE handholeID = :handholeId AND orderID = :orderId AND userID = :userId AND surveyTypeId = :surveyTypeId)")
    suspend fun hasHandholeForm(handholeId: String, orderId: Int, userId: Int, surveyTypeId: Int): Boolean

    /**
     * Removes the form for one survey type only; other survey types keep theirs.
     */
    @Query("DELETE FROM handholeDetails WHERE (handholeID = :handholeId AND userID = :userId AND orderID = :orderId AND surveyTypeId = :surveyTypeId)")
    suspend fun deleteHandholeForm(handholeId: Long, userId: Int, orderId: String, surveyTypeId: Int): Int

    /**
     * Uses the same name mapping as updateManholeLocation: surveyorId to userID, zoneId to
     * orderID, locationId to handholeID and geoCoordinates to latLng.
     */
    @Query("UPDATE handholeDetails SET latLng = :geoCoordinates, isSynced=0, currentTimeMillis = :currentTimeMillis WHERE (userID = :surveyorId AND orderID = :zoneId AND handholeID = :locationId)")
    suspend fun updateHandholeLocation(locationId: Long, surveyorId: String, geoCoordinates: String, zoneId: String, currentTimeMillis: Long = System.currentTimeMillis()): Int

    /**
     * A null isSynced stores 0, and the image list replaces the stored one as a whole.
     */
    @Query("UPDATE handholeDetails SET imagesEntityList = :imagesEntityList, isSynced = COALESCE(:isSynced, 0), currentTimeMillis = :currentTimeMillis WHERE userID = :userId AND orderID = :orderId AND handholeID = :handholeId AND surveyTypeId = :surveyTypeId")
    suspend fun updateHandholeImages(userId: String, orderId: String, handholeId: String, surveyTypeId: Int, imagesEntityList: List<LocalImageEntity>, currentTimeMillis: Long, isSynced: Boolean?): Int

    /**
     * The entity type is RoadClosureFromEntity, and insertSurveyData sends each roadClosure entry
     * through here.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRoadClosureForm(entity: RoadClosureFromEntity)

    /**
     * Returns 0 when no road closure has the entity's primary key.
     */
    @Update
    suspend fun updateRoadClosureForm(entity: RoadClosureFromEntity): Int

    /**
     * Returns null when no form exists; LIMIT 1 picks one row if duplicates exist.
     */
    @Query("SELECT * FROM roadClosureDetails WHERE userID = :userId AND orderID = :orderId AND roadClosureID = :roadClosureId AND surveyTypeId = :surveyTypeId LIMIT 1")
    suspend fun getRoadClosureFromEntity(userId: String, orderId: String, roadClosureId: String, surveyTypeId: Int): RoadClosureFromEntity?

    @Query("SELECT * FROM roadClosureDetails WHERE orderID = :orderId AND userID = :userId")
    suspend fun getRoadClosures(orderId: Int, userId: Int): List<RoadClosureFromEntity>

    /**
     * A true result means getRoadClosureFromEntity with equal values finds a row.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM roadClosureDetails WHERE roadClosureID = :roadClosureId AND orderID = :orderId AND userID = :userId AND surveyTypeId = :surveyTypeId)")
    suspend fun hasRoadClosureForm(roadClosureId: String, orderId: Int, userId: Int, surveyTypeId: Int): Boolean

    /**
     * Removes the form for one survey type only.
     */
    @Query("DELETE FROM roadClosureDetails WHERE (roadClosureID = :roadClosureId AND userID = :userId AND orderID = :orderId AND surveyTypeId = :surveyTypeId)")
    suspend fun deleteRoadClosureForm(roadClosureId: Long, userId: Int, orderId: String, surveyTypeId: Int): Int

    /**
     * latLng comes before orderId here, unlike the other coordinate updates, so positional callers
     * must follow this order. The row becomes unsynced.
     */
    @Query("UPDATE roadClosureDetails SET latLng = :latLng, isSynced=0, currentTimeMillis = :currentTimeMillis WHERE (userID = :userId AND orderID = :orderId AND roadClosureID = :roadClosureId)")
    suspend fun updateRoadClosure(roadClosureId: Long, userId: String, latLng: String, orderId: String, currentTimeMillis: Long = System.currentTimeMillis()): Int

    /**
     * A null isSynced stores 0; true stores 1 and leaves the row out of getUnSyncedRoadClosures.
     */
    @Query("UPDATE roadClosureDetails SET imagesEntityList = :imagesEntityList, isSynced = COALESCE(:isSynced, 0), currentTimeMillis = :currentTimeMillis WHERE userID = :userId AND orderID = :orderId AND roadClosureID = :roadClosureId AND surveyTypeId = :surveyTypeId")
    suspend fun updateRoadClosureImages(userId: String, orderId: String, roadClosureId: String, surveyTypeId: Int, imagesEntityList: List<LocalImageEntity>, currentTimeMillis: Long, isSynced: Boolean?): Int

    /**
     * A house pin with the same primary key is replaced as a whole row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHousePin(entity: HousePinEntity)

    /**
     * Returns 0 when no house pin has the entity's primary key.
     */
    @Update
    suspend fun updateHousePin(entity: HousePinEntity): Int

    /**
     * housePinId is a Long here, unlike the String ids of most other form lookups.
     */
    @Query("SELECT * FROM housePin WHERE userID = :userId AND orderID = :orderId AND housePinID = :housePinId AND surveyTypeId = :surveyTypeId LIMIT 1")
    suspend fun getHousePinEntity(userId: String, orderId: String, housePinId: Long, surveyTypeId: Int): HousePinEntity?

    @Query("SELECT * FROM housePin WHERE surveyTypeId = :surveyType AND userID = :userID AND orderID = :orderID")
    suspend fun getHousePins(surveyType: Int, userID: String, orderID: String): ArrayList<HousePinEntity>

    /**
     * Checks the same four scope values as getHousePinEntity.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM housePin WHERE housePinID = :housePinId AND orderID = :orderId AND userID = :userId AND surveyTypeId = :surveyTypeId)")
    suspend fun hasHousePinForm(housePinId: Long, orderId: Int, userId: Int, surveyTypeId: Int): Boolean

    /**
     * Removes the pin for one survey type only.
     */
    @Query("DELETE FROM housePin WHERE (housePinID = :housePinId AND userID = :userId AND orderID = :orderId AND surveyTypeId = :surveyTypeId)")
    suspend fun deleteHousePinForm(housePinId: Long, userId: Int, orderId: String, surveyTypeId: Int): Int

    /**
     * timestamp has no default here, unlike most other location updates, so the caller always
     * supplies the value for currentTimeMillis.
     */
    @Query("UPDATE housePin SET latLng = :latLng, isSynced = 0, currentTimeMillis = :timestamp WHERE (userID = :surveyorId AND orderID = :zoneId AND housePinID = :housePinId)")
    suspend fun updateHousePinLocation(housePinId: Long, surveyorId: String, zoneId: String, latLng: String, timestamp: Long): Int

    /**
     * Writes to addMarkerEntity, replacing any marker row with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRoadMarkerForm(entity: AddMarkerFormEntity)

    /**
     * Returns a list rather than one row, so duplicates for the same marker id all come back;
     * getAddedMarker further down returns at most one.
     */
    @Query("SELECT * FROM addMarkerEntity WHERE orderID = :orderId AND userID = :userId AND markerID = :markerId AND surveyTypeId = :surveyTypeId")
    suspend fun getAddedMarkerDetail(orderId: String, userId: Int, markerId: String, surveyTypeId: Int): List<AddMarkerFormEntity>

    /**
     * No survey type filter, so markers of every survey type in the order are returned.
     */
    @Query("SELECT * FROM addMarkerEntity WHERE orderID = :orderId AND userID = :userId")
    suspend fun getAddMarkerForms(orderId: Int, userId: Int): List<AddMarkerFormEntity>

    /**
     * No survey type filter, so the marker is removed under every survey type of the order.
     */
    @Query("DELETE FROM addMarkerEntity WHERE (markerID = :markerId AND userID = :userId AND orderID = :orderId)")
    suspend fun deleteAddedMarker(markerId: Long, userId: Int, orderId: String): Int

    /**
     * The table is written addmarkerentity here; SQLite table names are case-insensitive, so this
     * is the same addMarkerEntity table. The marker becomes unsynced.
     */
    @Query("UPDATE addmarkerentity SET latLng = :latLng, isSynced=0, currentTimeMillis = :currentTimeMillis WHERE (userID = :userId AND orderID = :orderId AND markerID = :markerId)")
    suspend fun updateUserMarkerLocation(userId: Int, orderId: String, markerId: String, latLng: String, currentTimeMillis: Long = System.currentTimeMillis()): Int

    /**
     * A start or end point with the same primary key is replaced as a whole row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStartEndPoint(entity: StartEndPointEntity)

    /**
     * category is matched against the type column. The result is an ArrayList, so callers can add
     * to it without copying.
     */
    @Query("SELECT * FROM StartEndPointDetails WHERE surveyTypeID = :surveyTypeId AND userID = :userId AND orderID = :orderId AND type = :category")
    suspend fun getStartOrEndPointSurveyByCategory(surveyTypeId: Int, userId: String, orderId: String, category: String): ArrayList<StartEndPointEntity>

    /**
     * The subquery picks the row with the highest id for this type, order, user and survey type,
     * so only the newest point changes. Example: if ids 3 and 7 match, only id 7 gets
     * updateLatLng. When none match, the subquery yields NULL, id = NULL is never true, and 0 is
     * returned.
     */
    @Query("UPDATE startEndPointDetails SET updateLatLng = :updateLatLng, isSynced = 0 WHERE id = (SELECT id FROM startEndPointDetails WHERE type = :type AND orderID = :orderId AND userID = :userId AND surveyTypeID = :surveyTypeId ORDER BY id DESC LIMIT 1)")
    suspend fun updateStartEndPoint(updateLatLng: String, type: String, orderId: String, userId: String, surveyTypeId: Int): Int

    /**
     * A lane survey with the same primary key is replaced, and insertSurveyData uses this for each
     * laneSurvey entry.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveLaneSurvey(entity: LaneSurveyFormEntity)

    /**
     * Returns null when the lane has no survey for this scope; here orderId is an Int.
     */
    @Query("SELECT * FROM laneSurveyDetails WHERE userID = :userId AND laneID = :laneId AND orderID = :orderId AND surveyTypeId = :surveyTypeId LIMIT 1")
    suspend fun getLaneSurvey(userId: Int, laneId: Long, orderId: Int, surveyTypeId: Int): LaneSurveyFormEntity?

    @Query("SELECT EXISTS(SELECT 1 FROM laneSurveyDetails WHERE laneID = :laneId AND orderID = :orderId AND userID = :userId AND surveyTypeId = :surveyTypeId)")
    suspend fun hasLaneSurveyForm(laneId: Long, orderId: Int, userId: Int, surveyTypeId: Int): Boolean

    /**
     * roadIds is a List<Long>, so storing it relies on a Room type converter for that type. The
     * whole list replaces the stored one, and the lane becomes unsynced.
     */
    @Query("UPDATE laneSurveyDetails SET roadIDs = :roadIds, isSynced = 0 WHERE orderID = :orderId AND userID = :userId AND laneID = :laneId AND surveyTypeId = :surveyTypeId")
    suspend fun updateLaneSurveyRoadIDs(roadIds: List<Long>, orderId: Int, userId: Int, laneId: Long, surveyTypeId: Int): Int

    // ---- roads the surveyor drives ----

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTraversedRoad(entity: SurveyorTraversedRoadEntity)

    /**
     * Bulk form of insertTraversedRoad. The single-entity overload on the next line forwards to
     * insertTraversedRoad, so both paths use REPLACE.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSurveyorTraversedRoad(entities: List<SurveyorTraversedRoadEntity>)
    suspend fun insertSurveyorTraversedRoad(entity: SurveyorTraversedRoadEntity) = insertTraversedRoad(entity)

    /**
     * roadID is compared with an Int here but with a String in hasRoadForm; both target the same
     * column.
     */
    @Query("SELECT * FROM surveyorTraversedRoadEntity WHERE orderID = :orderId AND userID = :userId AND surveyTypeId = :surveyTypeId AND roadID = :roadId")
    suspend fun getSurveyorTraversedRoads(orderId: Int, userId: Int, surveyTypeId: Int, roadId: Int): List<SurveyorTraversedRoadEntity>

    /**
     * Returns every traversed road of the user in the order for one survey type, synced or not.
     */
    @Query("SELECT * FROM surveyorTraversedRoadEntity WHERE orderID = :orderId AND userID = :userId AND surveyTypeId = :surveyTypeId")
    suspend fun getRoads(orderId: Int, userId: Int, surveyTypeId: Int): List<SurveyorTraversedRoadEntity>
    /**
     * layerId is passed on as surveyTypeId.
     */
    suspend fun getTraversedRoadsByUser(orderID: Int, userID: Int, layerId: Int) = getRoads(orderID, userID, layerId)

    /**
     * Returns true once any traversed road row exists for this road in the four-part scope.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM surveyorTraversedRoadEntity WHERE roadID = :roadId AND orderID = :orderId AND userID = :userId AND surveyTypeId = :surveyTypeId)")
    suspend fun hasRoadForm(roadId: String, orderId: Int, userId: Int, surveyTypeId: Int): Boolean

    /**
     * Arguments run userId, orderId, roadId. No survey type filter is applied, so rows of every
     * survey type go.
     */
    @Query("DELETE FROM surveyorTraversedRoadEntity WHERE (orderID = :orderId AND userID = :userId AND roadID = :roadId)")
    suspend fun deleteSurveyorTraversedRoad(userId: Int, orderId: Int, roadId: Int): Int

    // ---- buildings ----

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveResidentialBuildingForm(entity: ResidentialBuildingFormEntity)

    /**
     * Finds the row by primary key and rewrites every column, returning 0 when it is absent.
     */
    @Update
    suspend fun updateResidentialBuilding(entity: ResidentialBuildingFormEntity): Int

    @Delete
    suspend fun deleteResidentialBuilding(entity: ResidentialBuildingFormEntity): Int

    /**
     * Returns null when the building has no residential form; LIMIT 1 picks one row if duplicates
     * exist.
     */
    @Query("SELECT * FROM residentialBuildingEntity WHERE buildingID = :buildingId AND orderID = :orderId AND userID = :userId AND surveyTypeId = :surveyTypeId LIMIT 1")
    suspend fun getResidentialBuildingFormEntity(buildingId: Long, orderId: Int, userId: Int, surveyTypeId: Int): ResidentialBuildingFormEntity?

    @Query("SELECT * FROM residentialBuildingEntity WHERE buildingID = :buildingId AND orderID = :orderId AND userID = :userId AND surveyTypeId = :surveyTypeId")
    suspend fun findResidentialBuildings(buildingId: Long, orderId: Int, userId: Int, surveyTypeId: Int): List<ResidentialBuildingFormEntity>

    /**
     * EXISTS stops at the first match, so it is cheaper than findResidentialBuildings just to test
     * for a form.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM residentialBuildingEntity WHERE buildingID = :buildingId AND orderID = :orderId AND userID = :userId AND surveyTypeId = :surveyTypeId)")
    suspend fun hasResidentialForm(buildingId: Long, orderId: Int, userId: Int, surveyTypeId: Int): Boolean

    /**
     * Ids arrive as String here while the lookups above take numbers. A null isSynced stores 0.
     */
    @Query("UPDATE residentialBuildingEntity SET imagesEntityList = :imagesEntityList, isSynced = COALESCE(:isSynced, 0), currentTimeMillis = :currentTimeMillis WHERE userID = :userId AND orderID = :orderId AND buildingID = :buildingId AND surveyTypeId = :surveyTypeId")
    suspend fun updateResidentialBuildingImages(userId: String, orderId: String, buildingId: String, surveyTypeId: Int, imagesEntityList: List<LocalImageEntity>, currentTimeMillis: Long, isSynced: Boolean?): Int

    /**
     * A commercial form with the same primary key is replaced as a whole row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCommercialBuildingForm(entity: CommercialBuildingFormEntity)

    /**
     * Returns 0 when no commercial form has the entity's primary key.
     */
    @Update
    suspend fun updateCommercialBuildingForm(entity: CommercialBuildingFormEntity): Int

    /**
     * Matches on the primary key only and returns the number of rows removed.
     */
    @Delete
    suspend fun deleteCommercialBuildingForm(entity: CommercialBuildingFormEntity): Int

    /**
     * Without ORDER BY, LIMIT 1 returns one matching row in no defined order;
     * getCommercialBuildingForms below orders them newest first by currentTimeMillis.
     */
    @Query("SELECT * FROM commercialBuildingEntity WHERE buildingID = :buildingId AND orderID = :orderId AND userID = :userId AND surveyTypeId = :surveyTypeId LIMIT 1")
    suspend fun getCommercialBuildingFormEntity(buildingId: Long, orderId: Int, userId: Int, surveyTypeId: Int): CommercialBuildingFormEntity?

    @Query("SELECT * FROM commercialBuildingEntity WHERE buildingID = :buildingId AND orderID = :orderId AND userID = :userId AND surveyTypeId = :surveyTypeId ORDER BY currentTimeMillis DESC")
    suspend fun getCommercialBuildingForms(buildingId: Long, orderId: Int, userId: Int, surveyTypeId: Int): List<CommercialBuildingFormEntity>

    /**
     * No survey type filter here, unlike getCommercialBuildingFormEntity, so a form stored under
     * any survey type makes this true.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM commercialBuildingEntity WHERE buildingID = :buildingId AND orderID = :orderId AND userID = :userId)")
    suspend fun hasCommercialForm(buildingId: Long, orderId: Int, userId: Int): Boolean

    /**
     * A null isSynced stores 0, and the image list replaces the stored one.
     */
    @Query("UPDATE commercialBuildingEntity SET imagesEntityList = :imagesEntityList, isSynced = COALESCE(:isSynced, 0), currentTimeMillis = :currentTimeMillis WHERE userID = :userId AND orderID = :orderId AND buildingID = :buildingId AND surveyTypeId = :surveyTypeId")
    suspend fun updateCommercialBuildingImages(userId: String, orderId: String, buildingId: String, surveyTypeId: Int, imagesEntityList: List<LocalImageEntity>, currentTimeMillis: Long, isSynced: Boolean?): Int

    /**
     * insertSurveyData calls this before saving the building's towers and shafts.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveHousingBuildingForm(entity: HousingBuildingFormEntity)

    /**
     * Towers with the same primary key are replaced; each list element becomes one row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveTowerForms(towers: List<TowerFormEntity>)

    /**
     * Shafts with the same primary key are replaced; each list element becomes one row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveShaftForms(shafts: List<ShaftFormEntity>)

    /**
     * orderId is a String and userId a Long here, while getHousingBuildingFormEntity takes both as
     * Int.
     */
    @Query("SELECT * FROM housingBuildingEntity WHERE buildingID = :buildingId AND orderID = :orderId AND userID = :userId AND surveyTypeId = :surveyTypeId")
    suspend fun getHousingBuildingForms(buildingId: Long, orderId: String, userId: Long, surveyTypeId: Int): List<HousingBuildingFormEntity>

    /**
     * Returns null when the building has no housing form in this scope.
     */
    @Query("SELECT * FROM housingBuildingEntity WHERE buildingID = :buildingId AND orderID = :orderId AND userID = :userId AND surveyTypeId = :surveyTypeId LIMIT 1")
    suspend fun getHousingBuildingFormEntity(buildingId: Long, orderId: Int, userId: Int, surveyTypeId: Int): HousingBuildingFormEntity?

    @Query("SELECT * FROM towerEntity WHERE buildingID = :buildingId AND orderID = :orderId AND userID = :userId AND surveyTypeId = :surveyTypeId ORDER BY towerId")
    suspend fun getTowerForms(buildingId: Long, orderId: String, userId: Long, surveyTypeId: Int): List<TowerFormEntity>

    /**
     * Same query as getShaftsForTower further down, with buildingId first instead of towerId.
     */
    @Query("SELECT * FROM shaftEntity WHERE buildingID = :buildingId AND orderID = :orderId AND userID = :userId AND towerID = :towerId AND surveyTypeId = :surveyTypeId")
    suspend fun getShaftForms(buildingId: Long, orderId: String, userId: Long, towerId: Long, surveyTypeId: Int): List<ShaftFormEntity>

    /**
     * towerId is the first parameter although the WHERE clause lists buildingId first; positional
     * callers follow the parameter list.
     */
    @Query("SELECT * FROM towerEntity WHERE buildingID = :buildingId AND orderID = :orderId AND userID = :userId AND towerId = :towerId AND surveyTypeId = :surveyTypeId")
    suspend fun getTowers(towerId: Long, orderId: String, userId: Long, buildingId: Long, surveyTypeId: Int): List<TowerFormEntity>

    /**
     * No survey type filter, so a housing form under any survey type makes this true.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM housingBuildingEntity WHERE buildingID = :buildingId AND orderID = :orderId AND userID = :userId)")
    suspend fun hasHousingForm(buildingId: Long, orderId: Int, userId: Int): Boolean

    /**
     * Deletes each shaft by primary key and returns the total removed; entries with no matching
     * key add nothing to the count.
     */
    @Delete
    suspend fun deleteShafts(shafts: List<ShaftFormEntity>): Int

    /**
     * Matches the tower on its primary key only.
     */
    @Delete
    suspend fun deleteTower(tower: TowerFormEntity): Int

    /**
     * Removes one shaft by its text shaftId inside a tower; no survey type filter is applied.
     */
    @Query("DELETE FROM shaftEntity WHERE buildingId = :buildingId AND orderId = :orderId AND userId = :userId AND towerID = :towerId AND shaftId = :shaftId")
    suspend fun deleteShaft(buildingId: Long, orderId: String, userId: Long, towerId: Long, shaftId: String): Int

    /**
     * Removes only the building row; towers and shafts are cleared by deleteTowers and
     * deleteBuildingShafts, which take the same three keys.
     */
    @Query("DELETE FROM housingBuildingEntity WHERE buildingId = :buildingId AND orderId = :orderId AND userId = :userId")
    suspend fun deleteHousingBuilding(buildingId: Long, orderId: String, userId: Long): Int

    /**
     * Removes every tower of the building for this user and order, across survey types.
     */
    @Query("DELETE FROM towerEntity WHERE buildingId = :buildingId AND orderId = :orderId AND userId = :userId")
    suspend fun deleteTowers(buildingId: Long, orderId: String, userId: Long): Int

    /**
     * Removes every shaft of the building for this user and order, across towers and survey types.
     */
    @Query("DELETE FROM shaftEntity WHERE buildingId = :buildingId AND orderId = :orderId AND userId = :userId")
    suspend fun deleteBuildingShafts(buildingId: Long, orderId: String, userId: Long): Int

    /**
     * A null isSynced stores 0, and the image list replaces the stored one.
     */
    @Query("UPDATE housingBuildingEntity SET imagesEntityList = :imagesEntityList, isSynced = COALESCE(:isSynced, 0), currentTimeMillis = :currentTimeMillis WHERE userID = :userId AND orderID = :orderId AND buildingID = :buildingId AND surveyTypeId = :surveyTypeId")
    suspend fun updateHousingBuildingImages(userId: String, orderId: String, buildingId: String, surveyTypeId: Int, imagesEntityList: List<LocalImageEntity>, currentTimeMillis: Long, isSynced: Boolean?): Int

    // ---- images ----

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertImage(entity: LocalImageEntity)

    /**
     * Images with the same primary key are replaced, so re-adding an image overwrites its flags
     * and paths.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertImages(entities: List<LocalImageEntity>)

    /**
     * (:isDeleted IS NULL OR isDeleted = :isDeleted) makes the flag optional: null returns deleted
     * and kept images alike, true only soft-deleted ones and false only kept ones.
     */
    @Query("SELECT * FROM localImageEntity WHERE orderID = :orderId AND userID = :userId AND entityID = :entityId AND (:isDeleted IS NULL OR isDeleted = :isDeleted)")
    suspend fun getLocalImages(orderId: Int, userId: Int, entityId: Long, isDeleted: Boolean?): List<LocalImageEntity>

    /**
     * This overload returns images still waiting for upload: not yet synced and not soft-deleted.
     * updateImageEntity and markImageDeleted both take an image out of this result.
     */
    @Query("SELECT * FROM localImageEntity WHERE userID = :userId AND orderID = :orderId AND isSynced = 0 AND isDeleted = 0")
    suspend fun getLocalImages(userId: Int, orderId: String): List<LocalImageEntity>

    /**
     * The parameter named isFinalSubmitted is compared with the isDeleted column.
     */
    @Query("SELECT * FROM localImageEntity WHERE orderID = :orderId AND userID = :userId AND entityID = :odfId AND isDeleted = :isFinalSubmitted")
    suspend fun getOdfImages(orderId: Int, userId: Int, odfId: Long, isFinalSubmitted: Boolean): List<LocalImageEntity>

    /**
     * No match gives null; with duplicates, LIMIT 1 keeps one in no defined order.
     */
    @Query("SELECT * FROM localImageEntity WHERE orderID = :orderId AND imageID = :imageId AND userID = :userId LIMIT 1")
    suspend fun getLocalImageEntry(orderId: String, imageId: Long, userId: String): LocalImageEntity?

    @Query("DELETE FROM localImageEntity WHERE (orderID = :orderId AND userID = :userId AND entityID = :entityId)")
    suspend fun deleteEntityImages(userId: Int, entityId: Long, orderId: String): Int

    /**
     * Hard delete of one image, scoped by entity type as well as entity and image id.
     */
    @Query("DELETE FROM localImageEntity WHERE (orderID = :orderId AND userID = :userId AND entityID = :entityId AND entityTypeID = :entityTypeId AND imageID = :imageId)")
    suspend fun deleteImage(orderId: String, userId: Int, entityId: Long, entityTypeId: Long, imageId: Long): Int

    /**
     * Soft delete: the row stays, so getDeletedImages can report it at the next sync, while
     * getLocalImages with isDeleted false stops returning it.
     */
    @Query("UPDATE localImageEntity SET isDeleted = 1 WHERE (imageID = :imageId AND orderID = :orderId AND userID = :userId)")
    suspend fun markImageDeleted(imageId: Long, orderId: String, userId: String): Int

    /**
     * Matched on imageID alone, without order or user. Setting isSynced to 1 and clearing
     * localImagePath takes the image out of the upload query above. A null imageId matches no row,
     * because imageID = NULL is never true.
     */
    @Query("UPDATE localImageEntity SET networkImagePath = :networkImagePath, thumbnailPath = :thumbnailPath, localImagePath = null, isSynced = 1 WHERE imageID = :imageId")
    suspend fun updateImageEntity(imageId: Long?, networkImagePath: String?, thumbnailPath: String?): Int

    // ---- deletes, sessions and sync ----

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDeleteEntity(entity: DeleteEntity)

    /**
     * Returns the delete records of the user's order; deleteDeleteEntity removes them one entity
     * at a time.
     */
    @Query("SELECT * FROM delete_entity WHERE userID = :userId AND orderID = :orderId")
    suspend fun getDeletedEntities(userId: Int, orderId: Int): List<DeleteEntity>

    /**
     * Reads the soft-deleted images that markImageDeleted flagged for this user and order.
     */
    @Query("SELECT * FROM localImageEntity WHERE userID = :userId AND orderID = :orderId AND isDeleted = 1")
    suspend fun getDeletedImages(userId: Int, orderId: Int): List<LocalImageEntity>

    /**
     * One metadata row per primary key; a second insert with the same key replaces the first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSurveyorMetaData(entity: SurveyorMetaDataEntity)

    /**
     * True once any metadata row exists for this order and user.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM surveyorMetaDataEntity WHERE orderID = :orderId AND userID = :userId)")
    suspend fun isOrderIdExist(orderId: Int, userId: Int): Boolean

    /**
     * orderId is a String here but an Int in isOrderIdExist; both compare against the orderID
     * column.
     */
    @Query("UPDATE surveyorMetaDataEntity SET lastSyncedTimeMillis = :timestamp WHERE (orderID = :orderId AND userID = :userId)")
    suspend fun updateSurveyorMetaData(timestamp: Long, orderId: String, userId: Int): Int

    /**
     * EXISTS over the UNION ALL is true as soon as any of the fourteen listed form tables holds a
     * row for the order and survey type, by any user. Start and end points, images, towers, shafts
     * and vision rows are not among them.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM fatDetails WHERE orderID = :orderId AND surveyTypeId = :surveyTypeId UNION ALL SELECT 1 FROM poleDetails WHERE orderID = :orderId AND surveyTypeId = :surveyTypeId UNION ALL SELECT 1 FROM odfDetails WHERE orderID = :orderId AND surveyTypeId = :surveyTypeId UNION ALL SELECT 1 FROM otbDetails WHERE orderID = :orderId AND surveyTypeId = :surveyTypeId UNION ALL SELECT 1 FROM manholeDetails WHERE orderID = :orderId AND surveyTypeId = :surveyTypeId UNION ALL SELECT 1 FROM handholeDetails WHERE orderID = :orderId AND surveyTypeId = :surveyTypeId UNION ALL SELECT 1 FROM roadClosureDetails WHERE orderID = :orderId AND surveyTypeId = :surveyTypeId UNION ALL SELECT 1 FROM housePin WHERE orderID = :orderId AND surveyTypeId = :surveyTypeId UNION ALL SELECT 1 FROM addMarkerEntity WHERE orderID = :orderId AND surveyTypeId = :surveyTypeId UNION ALL SELECT 1 FROM laneSurveyDetails WHERE orderID = :orderId AND surveyTypeId = :surveyTypeId UNION ALL SELECT 1 FROM surveyorTraversedRoadEntity WHERE orderID = :orderId AND surveyTypeId = :surveyTypeId UNION ALL SELECT 1 FROM commercialBuildingEntity WHERE orderID = :orderId AND surveyTypeId = :surveyTypeId UNION ALL SELECT 1 FROM residentialBuildingEntity WHERE orderID = :orderId AND surveyTypeId = :surveyTypeId UNION ALL SELECT 1 FROM housingBuildingEntity WHERE orderID = :orderId AND surveyTypeId = :surveyTypeId)")
    suspend fun isSurveyDataExists(orderId: String, surveyTypeId: Int): Boolean

    /**
     * Each null filter drops out: with orderId null and userId 7, every unsynced fat of user 7 in
     * this survey type is returned across all orders. surveyTypeId is always required.
     */
    @Query("SELECT * FROM fatDetails WHERE (:orderId IS NULL OR orderID = :orderId) AND (:userId IS NULL OR userID = :userId) AND surveyTypeId = :surveyTypeId AND isSynced = 0")
    suspend fun getUnSyncedFats(orderId: Int?, userId: Int?, surveyTypeId: Int): List<FatFormEntity>

    /**
     * Same optional order and user filters as getUnSyncedFats, applied to poles.
     */
    @Query("SELECT * FROM poleDetails WHERE (:orderId IS NULL OR orderID = :orderId) AND (:userId IS NULL OR userID = :userId) AND surveyTypeId = :surveyTypeId AND isSynced = 0")
    suspend fun getUnSyncedPoles(orderId: Int?, userId: Int?, surveyTypeId: Int): List<PoleFormEntity>

    /**
     * A null orderId or userId widens the search to every order or user.
     */
    @Query("SELECT * FROM odfDetails WHERE (:orderId IS NULL OR orderID = :orderId) AND (:userId IS NULL OR userID = :userId) AND surveyTypeId = :surveyTypeId AND isSynced = 0")
    suspend fun getUnSyncedOdfs(orderId: Int?, userId: Int?, surveyTypeId: Int): List<OdfFormEntity>

    /**
     * Returns only OTB forms still marked isSynced = 0.
     */
    @Query("SELECT * FROM otbDetails WHERE (:orderId IS NULL OR orderID = :orderId) AND (:userId IS NULL OR userID = :userId) AND surveyTypeId = :surveyTypeId AND isSynced = 0")
    suspend fun getUnSyncedOtbs(orderId: Int?, userId: Int?, surveyTypeId: Int): List<OtbFormEntity>

    /**
     * Same optional filters; survey type always narrows the result.
     */
    @Query("SELECT * FROM manholeDetails WHERE (:orderId IS NULL OR orderID = :orderId) AND (:userId IS NULL OR userID = :userId) AND surveyTypeId = :surveyTypeId AND isSynced = 0")
    suspend fun getUnSyncedManholes(orderId: Int?, userId: Int?, surveyTypeId: Int): List<ManholeFormEntity>

    /**
     * Same optional filters, applied to handholes.
     */
    @Query("SELECT * FROM handholeDetails WHERE (:orderId IS NULL OR orderID = :orderId) AND (:userId IS NULL OR userID = :userId) AND surveyTypeId = :surveyTypeId AND isSynced = 0")
    suspend fun getUnSyncedHandholes(orderId: Int?, userId: Int?, surveyTypeId: Int): List<HandholeFormEntity>

    /**
     * Same optional filters, applied to road closures.
     */
    @Query("SELECT * FROM roadClosureDetails WHERE (:orderId IS NULL OR orderID = :orderId) AND (:userId IS NULL OR userID = :userId) AND surveyTypeId = :surveyTypeId AND isSynced = 0")
    suspend fun getUnSyncedRoadClosures(orderId: Int?, userId: Int?, surveyTypeId: Int): List<RoadClosureFromEntity>

    /**
     * The survey type column is spelled surveyTypeID in this table, and the result is an
     * ArrayList.
     */
    @Query("SELECT * FROM StartEndPointDetails WHERE (:orderId IS NULL OR orderID = :orderId) AND (:userId IS NULL OR userID = :userId) AND surveyTypeID = :surveyTypeId AND isSynced = 0")
    suspend fun getUnSyncedStartEndPoints(orderId: Int?, userId: Int?, surveyTypeId: Int): ArrayList<StartEndPointEntity>

    /**
     * The filters are written in a different order from its siblings, but AND makes the result the
     * same.
     */
    @Query("SELECT * FROM housePin WHERE surveyTypeId = :surveyTypeId AND (:userId IS NULL OR userID = :userId) AND (:orderId IS NULL OR orderID = :orderId) AND isSynced = 0")
    suspend fun getUnSyncedHousePins(orderId: Int?, userId: Int?, surveyTypeId: Int): ArrayList<HousePinEntity>

    /**
     * Same optional filters, applied to added markers.
     */
    @Query("SELECT * FROM addMarkerEntity WHERE (:orderId IS NULL OR orderID = :orderId) AND (:userId IS NULL OR userID = :userId) AND surveyTypeId = :surveyTypeId AND isSynced = 0")
    suspend fun getUnSyncedMarkers(orderId: Int?, userId: Int?, surveyTypeId: Int): List<AddMarkerFormEntity>

    /**
     * Same optional filters, applied to lane surveys.
     */
    @Query("SELECT * FROM laneSurveyDetails WHERE (:orderId IS NULL OR orderID = :orderId) AND (:userId IS NULL OR userID = :userId) AND surveyTypeId = :surveyTypeId AND isSynced = 0")
    suspend fun getUnSyncedLaneSurveys(orderId: Int?, userId: Int?, surveyTypeId: Int): List<LaneSurveyFormEntity>

    /**
     * Returns unsynced traversed roads; updateTraversedRoadSynced marks them one id at a time.
     */
    @Query("SELECT * FROM surveyorTraversedRoadEntity WHERE (:orderId IS NULL OR orderID = :orderId) AND (:userId IS NULL OR userID = :userId) AND surveyTypeId = :surveyTypeId AND isSynced = 0")
    suspend fun getUnSyncedTraversedRoads(orderId: Int?, userId: Int?, surveyTypeId: Int): List<SurveyorTraversedRoadEntity>

    /**
     * Requires isTraversed = 1 as well, so a road that was never traversed is not sent even if
     * unsynced. orderId is a String here.
     */
    @Query("SELECT * FROM visionRoad WHERE (:orderId IS NULL OR orderId = :orderId) AND (:userId IS NULL OR userId = :userId) AND surveyTypeId = :surveyTypeId AND isSynced = 0 AND isTraversed = 1")
    suspend fun getUnSyncedVisionRoads(orderId: String?, userId: Int?, surveyTypeId: Int): List<VisionRoad>

    /**
     * Same optional filters, applied to commercial forms.
     */
    @Query("SELECT * FROM commercialBuildingEntity WHERE (:orderId IS NULL OR orderID = :orderId) AND (:userId IS NULL OR userID = :userId) AND surveyTypeId = :surveyTypeId AND isSynced = 0")
    suspend fun getUnSyncedCommercialBuildings(orderId: Int?, userId: Int?, surveyTypeId: Int): List<CommercialBuildingFormEntity>

    /**
     * Same optional filters, applied to residential forms.
     */
    @Query("SELECT * FROM residentialBuildingEntity WHERE (:orderId IS NULL OR orderID = :orderId) AND (:userId IS NULL OR userID = :userId) AND surveyTypeId = :surveyTypeId AND isSynced = 0")
    suspend fun getUnSyncedResidentialBuildings(orderId: Int?, userId: Int?, surveyTypeId: Int): List<ResidentialBuildingFormEntity>

    /**
     * Same optional filters, applied to housing forms; towers and shafts have no unsynced query
     * here.
     */
    @Query("SELECT * FROM housingBuildingEntity WHERE (:orderId IS NULL OR orderID = :orderId) AND (:userId IS NULL OR userID = :userId) AND surveyTypeId = :surveyTypeId AND isSynced = 0")
    suspend fun getUnSyncedHousingBuildings(orderId: Int?, userId: Int?, surveyTypeId: Int): List<HousingBuildingFormEntity>

    /**
     * Null arguments match nothing, since a comparison with NULL is never true, so 0 is returned.
     * No survey type filter, so every survey type's form for this fat is marked synced.
     */
    @Query("UPDATE fatDetails SET isSynced =1 WHERE (orderID =:orderId AND fatID = :fatId AND userID = :userId)")
    suspend fun updateFatSynced(orderId: String?, fatId: String?, userId: String?): Int

    /**
     * Marks the pole synced under every survey type; a null argument updates nothing.
     */
    @Query("UPDATE poleDetails SET isSynced =1 WHERE (orderID =:orderId AND poleID = :poleId AND userID = :userId)")
    suspend fun updatePoleSynced(orderId: String?, poleId: String?, userId: String?): Int

    /**
     * Marks the ODF synced under every survey type; a null argument updates nothing.
     */
    @Query("UPDATE odfDetails SET isSynced =1 WHERE (orderID =:orderId AND odfID = :odfId AND userID = :userId)")
    suspend fun updateOdfSynced(orderId: String?, odfId: String?, userId: String?): Int

    /**
     * Marks the OTB synced under every survey type; a null argument updates nothing.
     */
    @Query("UPDATE otbDetails SET isSynced = 1 WHERE (orderID =:orderId AND otbID = :otbId AND userID = :userId)")
    suspend fun updateOtbSynced(orderId: String?, otbId: String?, userId: String?): Int

    /**
     * Marks the manhole synced under every survey type; a null argument updates nothing.
     */
    @Query("UPDATE manholeDetails SET isSynced = 1 WHERE (orderID =:orderId AND manholeID = :manholeId AND userID = :userId)")
    suspend fun updateManholeSynced(orderId: String?, manholeId: String?, userId: String?): Int

    /**
     * Marks the handhole synced under every survey type; a null argument updates nothing.
     */
    @Query("UPDATE handholeDetails SET isSynced = 1 WHERE (orderID =:orderId AND handholeID = :handholeId AND userID = :userId)")
    suspend fun updateHandholeSynced(orderId: String?, handholeId: String?, userId: String?): Int

    /**
     * Marks the road closure synced under every survey type; a null argument updates nothing.
     */
    @Query("UPDATE roadClosureDetails SET isSynced = 1 WHERE (orderID =:orderId AND roadClosureID = :roadClosureId AND userID = :userId)")
    suspend fun updateRoadClosureSynced(orderId: String?, roadClosureId: String?, userId: String?): Int

    /**
     * startendpointdetails is the same table as StartEndPointDetails because SQLite ignores case
     * in names.
     */
    @Query("UPDATE startendpointdetails SET isSynced = 1 WHERE (orderID =:orderId AND startEndPointID = :startEndPointId AND userID = :userId)")
    suspend fun updateStartEndPointSynced(orderId: String?, startEndPointId: String?, userId: String?): Int

    /**
     * housePinId is non-null here while the other ids stay nullable.
     */
    @Query("UPDATE housePin SET isSynced = 1 WHERE (orderID =:orderId AND housePinID = :housePinId AND userID = :userId)")
    suspend fun updateHousePinSynced(orderId: String?, housePinId: Long, userId: String?): Int

    /**
     * Takes order and user as Int?, unlike the String ids of the neighbouring sync updates.
     */
    @Query("UPDATE addMarkerEntity SET isSynced =1 WHERE (orderID =:orderId AND markerID = :markerId AND userID = :userId)")
    suspend fun updateAddMarkerSynced(orderId: Int?, markerId: String?, userId: Int?): Int

    /**
     * laneId is non-null; a null orderId or userId updates no row.
     */
    @Query("UPDATE laneSurveyDetails SET isSynced =1 WHERE (orderID =:orderId AND laneID = :laneId AND userID = :userId)")
    suspend fun updateLaneSynced(orderId: Int?, laneId: Long, userId: Int?): Int

    /**
     * Matches on the row's primary key only, so the caller needs the id from
     * getUnSyncedTraversedRoads.
     */
    @Query("UPDATE surveyorTraversedRoadEntity SET isSynced =1 WHERE id = :id")
    suspend fun updateTraversedRoadSynced(id: Int): Int

    /**
     * Scoped by survey type too, so forms of other survey types stay unsynced.
     */
    @Query("UPDATE commercialBuildingEntity SET isSynced =1 WHERE (orderID =:orderId AND buildingID = :buildingId AND userID = :userId AND surveyTypeId = :surveyTypeId)")
    suspend fun updateCommercialBuildingSynced(orderId: Int?, buildingId: Long?, userId: Int?, surveyTypeId: Int): Int

    /**
     * surveyTypeId is nullable, and null matches no row, so 0 is returned.
     */
    @Query("UPDATE residentialBuildingEntity SET isSynced =1 WHERE (orderID =:orderId AND buildingID = :buildingId AND userID = :userId AND surveyTypeId = :surveyTypeId)")
    suspend fun updateResidentialBuildingSynced(orderId: Int, buildingId: Long, userId: Int, surveyTypeId: Int?): Int

    /**
     * Scoped by survey type; orderId is a String and userId a Long here.
     */
    @Query("UPDATE housingBuildingEntity SET isSynced =1 WHERE (orderID =:orderId AND buildingID = :buildingId AND userID = :userId AND surveyTypeId = :surveyTypeId)")
    suspend fun updateHousingBuildingSynced(orderId: String, buildingId: Long, userId: Long, surveyTypeId: Int): Int

    /**
     * No user filter, so the fat is reset for every user in the order and survey type. Passing
     * null for updatedLat and updatedLng stores NULL in both.
     */
    @Query("UPDATE visionFat SET isFormFilled = :isFormFilled, updatedLat = :updatedLat, updatedLng = :updatedLng WHERE (orderID = :orderId AND fat_id = :fatId AND surveyTypeId = :surveyTypeId)")
    suspend fun resetVisionFat(isFormFilled: Boolean, updatedLat: Double?, updatedLng: Double?, orderId: String, fatId: Int, surveyTypeId: Int): Int

    /**
     * Sets capacity and the form flag together; a null capacity stores NULL.
     */
    @Query("UPDATE visionFat SET capacity = :capacity, isFormFilled = :isFormFilled WHERE (userID = :userId AND orderID = :orderId AND fat_id = :fatId AND surveyTypeId = :surveyTypeId)")
    suspend fun updateFatFormFilled(capacity: String?, isFormFilled: Boolean, userId: String?, orderId: String?, fatId: String?, surveyTypeId: Int): Int

    /**
     * No survey type filter, so the capacity, flag and moved position apply to every survey type's
     * row for this fat.
     */
    @Query("UPDATE visionFat SET capacity = :capacity, isFormFilled = :isFormFilled, updatedLat = :updatedLat, updatedLng = :updatedLng WHERE (userID = :userId AND orderID = :orderId AND fat_id = :fatId)")
    suspend fun updateFatFormAndLocation(capacity: String?, isFormFilled: Boolean, updatedLat: Double?, updatedLng: Double?, userId: Int, orderId: String, fatId: Long): Int

    /**
     * Also stamps updatedTimeMillis, unlike updateRoadTraversal, which leaves it unchanged.
     */
    @Query("UPDATE visionRoad SET isTraversed = :isTraversed, updatedTimeMillis = :updatedTimeMillis, isSynced = :isSynced WHERE userID = :userId AND orderID = :orderId AND road_id = :roadId AND surveyTypeId = :surveyTypeId")
    suspend fun updateVisionRoadTraversed(isTraversed: Boolean, updatedTimeMillis: Long, isSynced: Boolean, userId: Int, orderId: String, roadId: Int, surveyTypeId: Int): Int

    /**
     * Sets isSynced along with the lane; updateVisionRoadTimeAndLane below leaves isSynced as it
     * is.
     */
    @Query("UPDATE visionRoad SET updatedTimeMillis = :updatedTimeMillis, laneId = :laneId, isSynced = :isSynced WHERE userID = :userId AND orderID = :orderId AND road_id = :roadId AND surveyTypeId = :surveyTypeId")
    suspend fun updateVisionRoadLaneAndSynced(updatedTimeMillis: Long, laneId: Long?, isSynced: Boolean, userId: Int, orderId: String, roadId: Int, surveyTypeId: Int): Int

    /**
     * Leaves isSynced untouched, so a road already synced stays out of getUnSyncedVisionRoads.
     */
    @Query("UPDATE visionRoad SET updatedTimeMillis = :updatedTimeMillis, laneId = :laneId WHERE userID = :userId AND orderID = :orderId AND road_id = :roadId AND surveyTypeId = :surveyTypeId")
    suspend fun updateVisionRoadTimeAndLane(updatedTimeMillis: Long, laneId: Long?, userId: Int, orderId: String, roadId: Int, surveyTypeId: Int): Int

    /**
     * The traversed-road twin of updateVisionRoadLaneAndSynced, writing timeStamp instead of
     * updatedTimeMillis.
     */
    @Query("UPDATE surveyorTraversedRoadEntity SET timeStamp = :timeStamp, laneId = :laneId, isSynced = :isSynced WHERE userID = :userId AND orderID = :orderId AND roadID = :roadId AND surveyTypeId = :surveyTypeId")
    suspend fun updateTraversedRoadLaneAndSynced(timeStamp: Long, laneId: Long?, isSynced: Boolean, userId: Int, orderId: Int, roadId: Int, surveyTypeId: Int): Int

    /**
     * Leaves isSynced untouched, so an earlier sync state is kept.
     */
    @Query("UPDATE surveyorTraversedRoadEntity SET timeStamp = :timeStamp, laneId = :laneId WHERE userID = :userId AND orderID = :orderId AND roadID = :roadId AND surveyTypeId = :surveyTypeId")
    suspend fun updateTraversedRoadTimeAndLane(timeStamp: Long, laneId: Long?, userId: Int, orderId: Int, roadId: Int, surveyTypeId: Int): Int

    /**
     * No survey type filter; the flag changes on every survey type's row for this building.
     */
    @Query("UPDATE visionBuilding SET isFormFilled = :isFormFilled WHERE userID = :userId AND orderID = :orderId AND building_id = :buildingId")
    suspend fun updateVisionBuildingFormFilled(isFormFilled: Boolean, userId: Long, orderId: String, buildingId: Long): Int

    /**
     * Null counts store NULL rather than keeping the old values.
     */
    @Query("UPDATE visionBuilding SET building_floor_count = :floorCount, home_pass_count = :homePassCount, units_count_per_floor = :unitsPerFloor, isFormFilled = :isFormFilled WHERE userID = :userId AND orderID = :orderId AND building_id = :buildingId")
    suspend fun updateVisionBuildingCounts(floorCount: Int?, homePassCount: Int?, unitsPerFloor: Int?, isFormFilled: Boolean, userId: Long, orderId: String, buildingId: Long): Int

    /**
     * Removes every commercial form for the building in this scope and returns how many went.
     */
    @Query("DELETE FROM commercialBuildingEntity WHERE (orderID = :orderId AND buildingID = :buildingId AND userID = :userId AND surveyTypeId = :surveyTypeId)")
    suspend fun deleteCommercialBuildingForms(orderId: String, buildingId: Long, userId: Int, surveyTypeId: Int): Int

    /**
     * Removes every residential form for the building in this scope, including duplicates.
     */
    @Query("DELETE FROM residentialBuildingEntity WHERE (orderID = :orderId AND buildingID = :buildingId AND userID = :userId AND surveyTypeId = :surveyTypeId)")
    suspend fun deleteResidentialBuildingForms(orderId: String, buildingId: Long, userId: Int, surveyTypeId: Int): Int

    /**
     * Removes housing forms only; towers and shafts need their own delete calls.
     */
    @Query("DELETE FROM housingBuildingEntity WHERE (orderID = :orderId AND buildingID = :buildingId AND userID = :userId AND surveyTypeId = :surveyTypeId)")
    suspend fun deleteHousingBuildingForms(orderId: String, buildingId: Long, userId: Int, surveyTypeId: Int): Int

    /**
     * Same query as getShaftForms, with towerId first in the parameter list.
     */
    @Query("SELECT * FROM shaftEntity WHERE buildingID = :buildingId AND orderID = :orderId AND userID = :userId AND towerID = :towerId AND surveyTypeId = :surveyTypeId")
    suspend fun getShaftsForTower(towerId: Long, orderId: String, userId: Long, buildingId: Long, surveyTypeId: Int): List<ShaftFormEntity>

    /**
     * Returns one marker or null, unlike the list from getAddedMarkerDetail.
     */
    @Query("SELECT * FROM addMarkerEntity WHERE orderID = :orderId AND userID = :userId AND markerID = :markerId AND surveyTypeId = :surveyTypeId LIMIT 1")
    suspend fun getAddedMarker(orderId: Int, userId: Int, markerId: String, surveyTypeId: Int): AddMarkerFormEntity?

    @Query("SELECT * FROM StartEndPointDetails WHERE surveyTypeID = :surveyTypeId AND userID = :userId AND orderID = :orderId AND type = :type ORDER BY id DESC LIMIT 1")
    suspend fun getStartEndPointEntity(surveyTypeId: Int, userId: String, orderId: String, type: String): StartEndPointEntity?

    @Query("SELECT * FROM visionRoad WHERE road_id = :roadId AND userId = :userId AND orderId = :orderId LIMIT 1")
    suspend fun getVisionRoad(roadId: Int, userId: Int, orderId: String): VisionRoad?

    @Query("DELETE FROM visionOlt WHERE (olt_id = :oltId AND userId = :userId AND orderId = :orderId)")
    suspend fun deleteVisionOlt(oltId: String, userId: Int, orderId: String): Int

    /**
     * No survey type filter, so the lane survey goes under every survey type.
     */
    @Query("DELETE FROM laneSurveyDetails WHERE (orderID = :orderId AND userID = :userId AND laneID = :laneId)")
    suspend fun deleteLaneSurvey(orderId: Int, userId: Int, laneId: Long): Int

    /**
     * Matches the lane survey on its primary key only.
     */
    @Delete
    suspend fun deleteLaneSurveyForm(entity: LaneSurveyFormEntity): Int

    /**
     * Matches the traversed road on its primary key only.
     */
    @Delete
    suspend fun deleteTraversedRoad(entity: SurveyorTraversedRoadEntity): Int

    /**
     * Removes the delete record for one entity once it no longer needs sending.
     */
    @Query("DELETE FROM delete_entity WHERE userID = :userId AND orderID = :orderId AND entityID = :entityId")
    suspend fun deleteDeleteEntity(userId: Int, orderId: Int, entityId: Long): Int

    /**
     * Hard delete by image id, without the entity checks deleteImage uses.
     */
    @Query("DELETE FROM localImageEntity WHERE (orderID = :orderId AND userID = :userId AND imageID = :imageId)")
    suspend fun deleteLocalImage(orderId: String, userId: Int, imageId: Long): Int

    /**
     * Unlike updateUserMarkerLocation, this leaves isSynced and currentTimeMillis unchanged, so
     * the move is picked up by getUnSyncedMarkers only if the row was already unsynced.
     */
    @Query("UPDATE addMarkerEntity SET latLng = :latLng WHERE (orderID = :orderId AND markerID = :markerId AND userID = :userId)")
    suspend fun updateMarkerLatLng(latLng: String, orderId: Int, markerId: String, userId: Int): Int

    /**
     * timestamp has no default here and must be supplied; the fat becomes unsynced.
     */
    @Query("UPDATE fatDetails SET latLng = :latLng, isSynced = 0, currentTimeMillis = :currentTimeMillis WHERE (userID = :userId AND orderID = :orderId AND fatId = :fatId)")
    suspend fun updateFatDetailsLatLng(latLng: String, currentTimeMillis: Long, userId: String, orderId: String, fatId: String): Int

    /**
     * The column is remarks in fatDetails, while handhole, manhole, OTB and road-closure tables
     * name it remarkList.
     */
    @Query("UPDATE fatDetails SET isSynced = 0, remarks = :remarks WHERE (userID = :userId AND orderID = :orderId AND fatID = :id AND surveyTypeId = :surveyTypeId)")
    suspend fun updateFatRemarks(remarks: List<Remark>, userId: String, orderId: String, id: String, surveyTypeId: Int): Int

    /**
     * Writes remarkList; the list replaces the stored remarks and marks the row unsynced.
     */
    @Query("UPDATE handholeDetails SET isSynced = 0, remarkList = :remarks WHERE (userID = :userId AND orderID = :orderId AND handholeID = :id AND surveyTypeId = :surveyTypeId)")
    suspend fun updateHandholeRemarks(remarks: List<Remark>, userId: String, orderId: String, id: String, surveyTypeId: Int): Int

    /**
     * Writes remarkList, replacing the stored remarks as a whole.
     */
    @Query("UPDATE manholeDetails SET isSynced = 0, remarkList = :remarks WHERE (userID = :userId AND orderID = :orderId AND manholeID = :id AND surveyTypeId = :surveyTypeId)")
    suspend fun updateManholeRemarks(remarks: List<Remark>, userId: String, orderId: String, id: String, surveyTypeId: Int): Int

    /**
     * Writes remarkList and clears isSynced for this survey type's form.
     */
    @Query("UPDATE otbDetails SET isSynced = 0, remarkList = :remarks WHERE (userID = :userId AND orderID = :orderId AND otbID = :id AND surveyTypeId = :surveyTypeId)")
    suspend fun updateOtbRemarks(remarks: List<Remark>, userId: String, orderId: String, id: String, surveyTypeId: Int): Int

    /**
     * Poles use the remarks column, like fats and ODFs.
     */
    @Query("UPDATE poleDetails SET isSynced = 0, remarks = :remarks WHERE (userID = :userId AND orderID = :orderId AND poleID = :id AND surveyTypeId = :surveyTypeId)")
    suspend fun updatePoleRemarks(remarks: List<Remark>, userId: String, orderId: String, id: String, surveyTypeId: Int): Int

    /**
     * Replaces the stored remarks and clears isSynced.
     */
    @Query("UPDATE odfDetails SET isSynced = 0, remarks = :remarks WHERE (userID = :userId AND orderID = :orderId AND odfID = :id AND surveyTypeId = :surveyTypeId)")
    suspend fun updateOdfRemarks(remarks: List<Remark>, userId: String, orderId: String, id: String, surveyTypeId: Int): Int

    /**
     * Writes remarkList for this survey type's road closure.
     */
    @Query("UPDATE roadClosureDetails SET isSynced = 0, remarkList = :remarks WHERE (userID = :userId AND orderID = :orderId AND roadClosureID = :id AND surveyTypeId = :surveyTypeId)")
    suspend fun updateRoadClosureRemarks(remarks: List<Remark>, userId: String, orderId: String, id: String, surveyTypeId: Int): Int

    /**
     * startendpointdetails is the StartEndPointDetails table; SQLite ignores case in names.
     */
    @Query("UPDATE startendpointdetails SET isSynced = 0, remarkList = :remarks WHERE (userID = :userId AND orderID = :orderId AND startEndPointID = :id AND surveyTypeId = :surveyTypeId)")
    suspend fun updateStartEndPointRemarks(remarks: List<Remark>, userId: String, orderId: String, id: String, surveyTypeId: Int): Int

    /**
     * Building id is a Long and survey type is part of the match.
     */
    @Query("UPDATE residentialBuildingEntity SET isSynced = 0, remarks = :remarks WHERE (userID = :userId AND orderID = :orderId AND buildingID = :id AND surveyTypeId = :surveyTypeId)")
    suspend fun updateResidentialBuildingRemarks(remarks: List<Remark>, userId: String, orderId: String, id: Long, surveyTypeId: Int): Int

    /**
     * No survey type filter, so remarks change on every survey type's housing form for the
     * building.
     */
    @Query("UPDATE housingBuildingEntity SET isSynced = 0, remarks = :remarks WHERE (userID = :userId AND orderID = :orderId AND buildingID = :buildingId)")
    suspend fun updateHousingBuildingRemarks(remarks: List<Remark>, userId: Long, orderId: String, buildingId: Long): Int

    /**
     * No survey type filter; order and user are passed as Int.
     */
    @Query("UPDATE laneSurveyDetails SET isSynced = 0, remarks = :remarks WHERE (userID = :userId AND orderID = :orderId AND laneID = :laneId)")
    suspend fun updateLaneRemarks(remarks: List<Remark>, userId: Int, orderId: Int, laneId: Long): Int

    /**
     * COUNT(*) includes synced and unsynced rows alike, and returns 0 when none match.
     */
    @Query("SELECT COUNT(*) FROM commercialBuildingEntity WHERE orderID = :orderId AND userID = :userId AND surveyTypeId = :surveyTypeId")
    suspend fun countCommercialBuildings(orderId: Int, userId: Int, surveyTypeId: Int): Int

    /**
     * Counts every residential form row in scope, so duplicates for one building are counted
     * separately.
     */
    @Query("SELECT COUNT(*) FROM residentialBuildingEntity WHERE orderID = :orderId AND userID = :userId AND surveyTypeId = :surveyTypeId")
    suspend fun countResidentialBuildings(orderId: Int, userId: Int, surveyTypeId: Int): Int

    /**
     * Counts housing building rows only, not towers or shafts.
     */
    @Query("SELECT COUNT(*) FROM housingBuildingEntity WHERE orderID = :orderId AND userID = :userId AND surveyTypeId = :surveyTypeId")
    suspend fun countHousingBuildings(orderId: Int, userId: Int, surveyTypeId: Int): Int

    /**
     * Counts every fat form in the scope, synced or not.
     */
    @Query("SELECT COUNT(*) FROM fatDetails WHERE orderID = :orderId AND userID = :userId AND surveyTypeId = :surveyTypeId")
    suspend fun countFats(orderId: Int, userId: Int, surveyTypeId: Int): Int

    /**
     * Counts every lane survey in the scope.
     */
    @Query("SELECT COUNT(*) FROM laneSurveyDetails WHERE orderID = :orderId AND userID = :userId AND surveyTypeId = :surveyTypeId")
    suspend fun countLaneSurveys(orderId: Int, userId: Int, surveyTypeId: Int): Int

    /**
     * Counts every added marker in the scope.
     */
    @Query("SELECT COUNT(*) FROM addMarkerEntity WHERE orderID = :orderId AND userID = :userId AND surveyTypeId = :surveyTypeId")
    suspend fun countMarkers(orderId: Int, userId: Int, surveyTypeId: Int): Int

    /**
     * Counts every ODF form in the scope.
     */
    @Query("SELECT COUNT(*) FROM odfDetails WHERE orderID = :orderId AND userID = :userId AND surveyTypeId = :surveyTypeId")
    suspend fun countOdfs(orderId: Int, userId: Int, surveyTypeId: Int): Int

    /**
     * Counts every pole form in the scope.
     */
    @Query("SELECT COUNT(*) FROM poleDetails WHERE orderID = :orderId AND userID = :userId AND surveyTypeId = :surveyTypeId")
    suspend fun countPoles(orderId: Int, userId: Int, surveyTypeId: Int): Int

    /**
     * Counts traversed-road rows, so one road recorded twice counts twice.
     */
    @Query("SELECT COUNT(*) FROM surveyorTraversedRoadEntity WHERE orderID = :orderId AND userID = :userId AND surveyTypeId = :surveyTypeId")
    suspend fun countTraversedRoads(orderId: Int, userId: Int, surveyTypeId: Int): Int

    /**
     * Counts every OTB form in the scope.
     */
    @Query("SELECT COUNT(*) FROM otbDetails WHERE orderID = :orderId AND userID = :userId AND surveyTypeId = :surveyTypeId")
    suspend fun countOtbs(orderId: Int, userId: Int, surveyTypeId: Int): Int

    /**
     * Counts every manhole form in the scope.
     */
    @Query("SELECT COUNT(*) FROM manholeDetails WHERE orderID = :orderId AND userID = :userId AND surveyTypeId = :surveyTypeId")
    suspend fun countManholes(orderId: Int, userId: Int, surveyTypeId: Int): Int

    /**
     * Counts every handhole form in the scope.
     */
    @Query("SELECT COUNT(*) FROM handholeDetails WHERE orderID = :orderId AND userID = :userId AND surveyTypeId = :surveyTypeId")
    suspend fun countHandholes(orderId: Int, userId: Int, surveyTypeId: Int): Int

    /**
     * Counts every road closure in the scope.
     */
    @Query("SELECT COUNT(*) FROM roadClosureDetails WHERE orderID = :orderId AND userID = :userId AND surveyTypeId = :surveyTypeId")
    suspend fun countRoadClosures(orderId: Int, userId: Int, surveyTypeId: Int): Int

    /**
     * The survey type column is spelled surveyTypeID in this table.
     */
    @Query("SELECT COUNT(*) FROM StartEndPointDetails WHERE orderID = :orderId AND userID = :userId AND surveyTypeID = :surveyTypeId")
    suspend fun countStartEndPoints(orderId: Int, userId: Int, surveyTypeId: Int): Int

    /**
     * Counts every house pin in the scope.
     */
    @Query("SELECT COUNT(*) FROM housePin WHERE orderID = :orderId AND userID = :userId AND surveyTypeId = :surveyTypeId")
    suspend fun countHousePins(orderId: Int, userId: Int, surveyTypeId: Int): Int

    /**
     * Only vision roads with isTraversed = 1 are counted.
     */
    @Query("SELECT COUNT(*) FROM visionRoad WHERE orderId = :orderId AND userId = :userId AND surveyTypeId = :surveyTypeId AND isTraversed = 1")
    suspend fun countTraversedVisionRoads(orderId: Int, userId: Int, surveyTypeId: Int): Int

    /** Removes every row the surveyor stored for an order once it is submitted. */
    @Transaction
    suspend fun deleteOrderData(userId: Int, orderId: String)

    /** Stores the forms the backend holds for one surveyor of the order. */
    @Transaction
    suspend fun insertMarketingSurveyor(surveyData: SurveyData) = insertSurveyData(surveyData)

    /**
     * Shares its body with insertMarketingSurveyor, so both store SurveyData the same way; only
     * the name differs.
     */
    @Transaction
    suspend fun insertPlanningSurveyor(surveyData: SurveyData) = insertSurveyData(surveyData)

    suspend fun insertSurveyData(surveyData: SurveyData) {
        // Each entry gets its own call, so a list of 50 fats issues 50 single-row REPLACE inserts
        // inside the surrounding transaction.
        surveyData.fat?.let { list -> list.forEach { insertFatForm(it) } }
        // Poles follow fats; a null list is skipped without error.
        surveyData.poles?.let { list -> list.forEach { insertPoleForm(it) } }
        // tentativeOdf entries are stored in the ODF form table through insertOdfForm.
        surveyData.tentativeOdf?.let { list -> list.forEach { insertOdfForm(it) } }
        // The safe call skips a null otb list, as let does for the fields above.
        surveyData.otb?.forEach { insertOtbForm(it) }
        // Manhole forms are inserted one per entry.
        surveyData.manhole?.forEach { insertManholeForm(it) }
        // Handhole forms are inserted one per entry.
        surveyData.handhole?.forEach { insertHandholeForm(it) }
        // Road closures are inserted one per entry.
        surveyData.roadClosure?.let { list -> list.forEach { insertRoadClosureForm(it) } }
        // markers go to addMarkerEntity through insertRoadMarkerForm.
        surveyData.markers?.forEach { insertRoadMarkerForm(it) }
        // Lane surveys use saveLaneSurvey, which replaces rows with the same key.
        surveyData.laneSurvey?.let { list -> list.forEach { saveLaneSurvey(it) } }
        // roads.missing goes to the traversed-road table in one bulk call through the list
        // overload.
        surveyData.roads?.missing?.let { insertSurveyorTraversedRoad(it) }
        // roads.userDriven goes to visionRoad, replacing rows with the same key, including ones
        // loaded earlier with the vision layers.
        surveyData.roads?.userDriven?.let { insertVisionRoads(it) }
        // Start and end points are inserted one per entry.
        surveyData.startEndPoint?.forEach { insertStartEndPoint(it) }
        // House pins are inserted one per entry.
        surveyData.housePin?.forEach { insertHousePin(it) }
        // Delete records from the backend are stored so getDeletedEntities can return them.
        surveyData.deletedItems?.forEach { insertDeleteEntity(it) }
        // listOfNotNull drops a null missing or userDriven group, and the remaining groups are
        // handled the same way; userDriven is processed second, so on a key clash its rows replace
        // the missing ones.
        surveyData.buildings?.let { buildings ->
            listOfNotNull(buildings.missing, buildings.userDriven).forEach { group ->
                group.commercial?.forEach { insertCommercialBuildingForm(it) }
                // Residential forms go through saveResidentialBuildingForm with REPLACE.
                group.residential?.forEach { saveResidentialBuildingForm(it) }
                // Each housing building is stored as three layers in order: the building row, its
                // towers, then its shafts.
                group.housing?.forEach { building ->
                    saveHousingBuildingForm(building.toHousingBuildingEntity())
                    // orEmpty turns a null towers list into an empty one, so the call still
                    // happens and writes no rows.
                    saveTowerForms(building.towers.orEmpty().map {
                        // Arguments are positional: tower id, towerId and shaftCount come from the
                        // tower, buildingID, userID and orderID from the parent building, then
                        // isExpanded, the building's survey type and the tower's timestamp.
                        TowerFormEntity(it.id, it.towerId, it.shaftCount, building.buildingID, building.userID,
                            building.orderID, it.isExpanded, building.surveyTypeId, it.currentTimeMillis)
                    })
                    // Shafts come from the building through toShaftEntityList and are saved after
                    // the towers.
                    saveShaftForms(building.toShaftEntityList())
                }
            }
        }
    }
}
