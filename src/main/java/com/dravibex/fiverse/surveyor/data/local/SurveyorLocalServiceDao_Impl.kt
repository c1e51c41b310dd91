package com.dravibex.fiverse.surveyor.data.local

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteProgram
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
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
import com.dravibex.fiverse.surveyor.data.local.models.SurveyData
import com.dravibex.fiverse.utils.RoomDbDataConvertor
import java.util.concurrent.Callable
import javax.`annotation`.processing.Generated

/**
 * Room implementation of [SurveyorLocalServiceDao]. Inserts, entity updates and deletes go through
 * the adapters below, the other writes through the shared statements, and every read through its
 * cursor reader; each runs on Room's query or transaction context.
 */
@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class SurveyorLocalServiceDao_Impl(
  public val __db: AirtelFtthDbSchema_Impl,
) : SurveyorLocalServiceDao {
  internal val __roomDbDataConvertor: RoomDbDataConvertor = RoomDbDataConvertor
  internal val converter get() = __roomDbDataConvertor
  internal val __converter get() = __roomDbDataConvertor
  internal val roomDbDataConvertor get() = __roomDbDataConvertor
  internal val database get() = __db
  internal val _db get() = __db
  internal val surveyorLocalServiceDao get() = __db

  internal val buildingListAdapter = VisionBuildingInsertionAdapter(this, __db)
  internal val fatListAdapter = FatInsertionAdapter(this, __db)
  internal val connectionListAdapter = VisionOdfInsertionAdapter(this, __db)
  internal val arrayListAdapter = OltInsertionAdapter(this, __db)
  internal val roadListAdapter = RoadInsertionAdapter(this, __db)
  internal val __preparedStmtOfUpdateFatLocation = UpdateFatLocationQuery(__db)
  internal val __preparedStmtOfUpdateOdfPosition = UpdateOdfLocationQuery(__db)
  internal val __preparedStmtOfUpdateOltPosition = UpdateOltLocationQuery(__db)
  internal val __preparedStmtOfUpdateRoadTraversal = UpdateRoadTraversalQuery(__db)
  internal val __preparedStmtOfDeleteFatBoxForm = DeleteFatByIdAndUserQuery(__db)
  internal val __preparedStmtOfDeleteFatById = DeleteFatByFatIdAndSurveyTypeQuery(__db)
  internal val __preparedStmtOfDeleteVisionODF = DeleteVisionOdfByOdfId(__db)
  internal val __preparedStmtOfDeleteVisionBuilding = DeleteVisionBuildingStatement(__db)
  internal val __insertionAdapterOfFatFormEntity = FatFormEntityInsertionAdapter(this, __db)
  internal val __updateAdapterOfFatFormEntity = FatFormUpdateAdapter(this, __db)
  internal val __preparedStmtOfDeleteFatForm = DeleteFatDetails(__db)
  internal val __preparedStmtOfUpdateLinkedFatLocation = UpdateFatDetailsFullQuery(__db)
  internal val __insertionAdapterOfPoleFormEntity = PoleFormEntityInsertionAdapter(this, __db)
  internal val __updateAdapterOfPoleFormEntity = PoleFormUpdateAdapter(this, __db)
  internal val __preparedStmtOfDeleteUserDrivenPoleForm = DeletePoleDetails(__db)
  internal val __preparedStmtOfUpdatePoleCoordinates = UpdatePoleDetailsQuery(__db)
  internal val __preparedStmtOfUpdatePoleImages = UpdatePoleDetailsStatement(__db)
  internal val __insertionAdapterOfOtbFormEntity = OtbFormInsertAdapter(this, __db)
  internal val __updateAdapterOfOtbFormEntity = OtbFormUpdateAdapter(this, __db)
  internal val __preparedStmtOfDeleteOtbForm = DeleteOtbDetails(__db)
  internal val __preparedStmtOfUpdateOtbCoordinates = UpdateOtbDetailsQuery(__db)
  internal val __insertionAdapterOfOdfFormEntity = OdfFormInsertAdapter(this, __db)
  internal val __updateAdapterOfOdfFormEntity = OdfFormUpdateAdapter(this, __db)
  internal val __preparedStmtOfDeleteMissingTentativeOdfForm = DeleteOdfByIdStatement(__db)
  internal val __preparedStmtOfUpdateOdfCoordinates = UpdateOdfDetailsQuery(__db)
  internal val __preparedStmtOfUpdateImages = UpdateOdfDetailsStatement(__db)
  internal val __insertionAdapterOfManholeFormEntity = ManholeFormInsertAdapter(this, __db)
  internal val __updateAdapterOfManholeFormEntity = ManholeFormUpdateAdapter(this, __db)
  internal val __preparedStmtOfDeleteManholeForm = DeleteManholeDetailsStatement(__db)
  internal val __preparedStmtOfUpdateManholeLocation = UpdateManholeQuery(__db)
  internal val __preparedStmtOfUpdateManholeImages = UpdateManholeDetailsStatement(__db)
  internal val __insertionAdapterOfHandholeFormEntity = HandholeFormInsertionAdapter(this, __db)
  internal val __updateAdapterOfHandholeFormEntity = HandholeFormUpdateAdapter(this, __db)
  internal val __preparedStmtOfDeleteHandholeForm = DeleteHandholeDetailsStatement(__db)
  internal val __preparedStmtOfUpdateHandholeLocation = UpdateHandholeQuery(__db)
  internal val __preparedStmtOfUpdateHandholeImages = UpdateHandholeDetailsStatement(__db)
  internal val __insertionAdapterOfRoadClosureFromEntity = RoadClosureInsertAdapter(this, __db)
  internal val __updateAdapterOfRoadClosureFromEntity = RoadClosureUpdateAdapter(this, __db)
  internal val __preparedStmtOfDeleteRoadClosureForm = DeleteRoadClosureDetailsStatement(__db)
  internal val __preparedStmtOfUpdateRoadClosure = UpdateRoadClosureQuery(__db)
  internal val __preparedStmtOfUpdateRoadClosureImages = UpdateRoadClosureDetailsStatement(__db)
  internal val __insertionAdapterOfHousePinEntity = HousePinInsertAdapter(this, __db)
  internal val __updateAdapterOfHousePinEntity = UpdateHousePinEntity(this, __db)
  internal val __preparedStmtOfDeleteHousePinForm = DeleteHousePinStatement(__db)
  internal val __preparedStmtOfUpdateHousePinLocation = UpdateHousePinQuery(__db)
  internal val __insertionAdapterOfAddMarkerFormEntity_1 = AddMarkerFormInsertAdapter(__db)
  internal val __preparedStmtOfDeleteAddedMarker = DeleteAddMarkerByIdStatement(__db)
  internal val __preparedStmtOfUpdateUserMarkerLocation = UpdateMarkerQuery(__db)
  internal val __insertionAdapterOfStartEndPointEntity_1 = StartEndPointInsertionAdapter(this, __db)
  internal val __preparedStmtOfUpdateStartEndPoint = UpdateStartEndPointLatLngStatement(__db)
  internal val __insertionAdapterOfLaneSurveyFormEntity = LaneSurveyFormInsertionAdapter(__db)
  internal val __preparedStmtOfUpdateLaneSurveyRoadIDs = UpdateLaneRoadIdsQuery(__db)
  internal val traversedRoadAdapter = TraversedRoadInsertAdapter(__db)
  internal val __preparedStmtOfDeleteSurveyorTraversedRoad = DeleteTraversedRoadStatement(__db)
  internal val __insertionAdapterOfResidentialBuildingFormEntity = ResidentialBuildingEntityInsertAdapter(this, __db)
  internal val __updateAdapterOfResidentialBuildingFormEntity = ResidentialBuildingFormUpdateAdapter(this, __db)
  internal val __deletionAdapterOfResidentialBuildingFormEntity = ResidentialBuildingFormDeleteAdapter(__db)
  internal val __preparedStmtOfUpdateResidentialBuildingImages = UpdateResidentialBuildingStatement(__db)
  internal val __insertionAdapterOfCommercialBuildingFormEntity = InsertCommercialBuildingFormEntity(this, __db)
  internal val __updateAdapterOfCommercialBuildingFormEntity = CommercialBuildingFormUpdateAdapter(this, __db)
  internal val __deletionAdapterOfCommercialBuildingFormEntity = CommercialBuildingDeleteAdapter(__db)
  internal val __preparedStmtOfUpdateCommercialBuildingImages = UpdateCommercialBuildingStatement(__db)
  internal val __insertionAdapterOfHousingBuildingFormEntity_1 = HousingBuildingFormInsertAdapter(this, __db)
  internal val __insertionAdapterOfEntityForm_1 = TowerFormInsertAdapter(__db)
  internal val __insertionAdapterOfEntityUpdate = ShaftFormInsertAdapter(__db)
  internal val __deletionAdapterOfShaftFormEntity = ShaftFormDeleteAdapter(__db)
  internal val __deletionAdapterOfTowerFormEntity = TowerFormDeleteAdapter(__db)
  internal val __preparedStmtOfDeleteShaft = DeleteShaftByIdStatement(__db)
  internal val __preparedStmtOfDeleteHousingBuilding = DeleteHousingBuildingByBuildingStatement(__db)
  internal val __preparedStmtOfDeleteTowers = DeleteTowerByBuildingStatement(__db)
  internal val __preparedStmtOfDeleteBuildingShafts = DeleteShaftByBuildingStatement(__db)
  internal val __preparedStmtOfUpdateHousingBuildingImages = UpdateHousingBuildingStatement(__db)
  internal val imageEntityAdapter = LocalImageEntityInsertionAdapter(__db)
  internal val __preparedStmtOfDeleteEntityImages = DeleteLocalImageByEntityStatement(__db)
  internal val __preparedStmtOfDeleteImage = DeleteLocalImageStatement(__db)
  internal val __preparedStmtOfMarkImageDeleted = MarkLocalImageDeletedStatement(__db)
  internal val __preparedStmtOfUpdateImageEntity = UpdateLocalImageStatement(__db)
  internal val __insertionAdapterOfDeleteEntity_1 = DeleteEntityInsertAdapter(__db)
  internal val metaDataAdapter = SurveyorMetaDataInsertAdapter(__db)
  internal val __preparedStmtOfUpdateSurveyorMetaData = UpdateSurveyorMetaDataSyncedTimeStatement(__db)
  internal val __preparedStmtOfUpdateFatSynced = UpdateFatSyncedQuery(__db)
  internal val __preparedStmtOfUpdatePoleSynced = UpdatePoleSyncedQuery(__db)
  internal val __preparedStmtOfUpdateOdfSynced = UpdateOdfSyncedQuery(__db)
  internal val __preparedStmtOfUpdateOtbSynced = UpdateOtbSyncedQuery(__db)
  internal val __preparedStmtOfUpdateManholeSynced = UpdateManholeSyncedQuery(__db)
  internal val __preparedStmtOfUpdateHandholeSynced = UpdateHandholeSyncedQuery(__db)
  internal val __preparedStmtOfUpdateRoadClosureSynced = UpdateRoadClosureSyncedQuery(__db)
  internal val __preparedStmtOfUpdateStartEndPointSynced = UpdateStartEndPointSyncedQuery(__db)
  internal val __preparedStmtOfUpdateHousePinSynced = UpdateHousePinSyncedQuery(__db)
  internal val __preparedStmtOfUpdateAddMarkerSynced = UpdateAddMarkerSyncedQuery(__db)
  internal val __preparedStmtOfUpdateLaneSynced = UpdateLaneSyncedQuery(__db)
  internal val __preparedStmtOfUpdateTraversedRoadSynced = UpdateTraversedRoadSyncedQuery(__db)
  internal val __preparedStmtOfUpdateCommercialBuildingSynced = UpdateCommercialBuildingSyncedQuery(__db)
  internal val __preparedStmtOfUpdateResidentialBuildingSynced = UpdateResidentialBuildingSyncedQuery(__db)
  internal val __preparedStmtOfUpdateHousingBuildingSynced = UpdateHousingBuildingSyncedQuery(__db)
  internal val __preparedStmtOfResetVisionFat = UpdateFatFormStatement(__db)
  internal val __preparedStmtOfUpdateFatFormFilled = UpdateFatFormQuery(__db)
  internal val __preparedStmtOfUpdateFatFormAndLocation = UpdateFatFormAndLocationQuery(__db)
  internal val __preparedStmtOfUpdateVisionRoadTraversed = UpdateVisionRoadTraversedStatement(__db)
  internal val __preparedStmtOfUpdateVisionRoadLaneAndSynced = UpdateVisionRoadLaneAndSyncedStatement(__db)
  internal val __preparedStmtOfUpdateVisionRoadTimeAndLane = UpdateVisionRoadTimeAndLaneStatement(__db)
  internal val __preparedStmtOfUpdateTraversedRoadLaneAndSynced = UpdateTraversedRoadLaneAndSyncedStatement(__db)
  internal val __preparedStmtOfUpdateTraversedRoadTimeAndLane = UpdateTraversedRoadTimeAndLaneStatement(__db)
  internal val __preparedStmtOfUpdateVisionBuildingFormFilled = UpdateVisionBuildingFormFilledStatement(__db)
  internal val __preparedStmtOfUpdateVisionBuildingCounts = UpdateVisionBuildingCountsStatement(__db)
  internal val __preparedStmtOfDeleteCommercialBuildingForms = DeleteCommercialBuildingQuery(__db)
  internal val __preparedStmtOfDeleteResidentialBuildingForms = DeleteResidentialBuildingQuery(__db)
  internal val __preparedStmtOfDeleteHousingBuildingForms = DeleteHousingBuildingQuery(__db)
  internal val __preparedStmtOfDeleteVisionOlt = DeleteOltQuery(__db)
  internal val __preparedStmtOfDeleteLaneSurvey = DeleteLaneSurveyQuery(__db)
  internal val __deletionAdapterOfLaneSurveyFormEntity = LaneSurveyFormDeleteAdapter(__db)
  internal val __deletionAdapterOfSurveyorTraversedRoadEntity = TraversedRoadDeleteAdapter(__db)
  internal val __preparedStmtOfDeleteDeleteEntity = DeleteEntityStatement(__db)
  internal val __preparedStmtOfDeleteLocalImage = DeleteLocalImageQuery(__db)
  internal val __preparedStmtOfUpdateMarkerLatLng = UpdateMarkerLatLngQuery(__db)
  internal val __preparedStmtOfUpdateFatDetailsLatLng = UpdateFatDetailsLatLngQuery(__db)
  internal val __preparedStmtOfUpdateFatRemarks = UpdateFatDetailsRemarks(__db)
  internal val __preparedStmtOfUpdateHandholeRemarks = UpdateHandholeDetailsRemarks(__db)
  internal val __preparedStmtOfUpdateManholeRemarks = UpdateManholeDetailsRemarks(__db)
  internal val __preparedStmtOfUpdateOtbRemarks = UpdateOtbDetailsRemarks(__db)
  internal val __preparedStmtOfUpdatePoleRemarks = UpdatePoleDetailsRemarks(__db)
  internal val __preparedStmtOfUpdateOdfRemarks = UpdateOdfRemarksStatement(__db)
  internal val __preparedStmtOfUpdateRoadClosureRemarks = UpdateRoadClosureDetailsRemarks(__db)
  internal val __preparedStmtOfUpdateStartEndPointRemarks = UpdateStartEndPointDetailsRemarks(__db)
  internal val __preparedStmtOfUpdateResidentialBuildingRemarks = UpdateResidentialBuildingRemarksStatement(__db)
  internal val __preparedStmtOfUpdateHousingBuildingRemarks = UpdateHousingBuildingRemarksStatement(__db)
  internal val __preparedStmtOfUpdateLaneRemarks = UpdateLaneRemarksQuery(__db)

  override suspend fun insertVisionBuildings(buildings: List<VisionBuilding>) = CoroutinesRoom.execute(__db, true, InsertEntityListGroupCallable(this, buildings))

  override suspend fun insertFats(fats: List<VisionFat>) = CoroutinesRoom.execute(__db, true, InsertEntityListSetCallable(this, fats))

  override suspend fun insertOdfs(odfs: List<VisionOdf>) = CoroutinesRoom.execute(__db, true, InsertEntityListBatchCallable(this, odfs))

  override suspend fun insertOlts(olts: ArrayList<VisionOlt>) = CoroutinesRoom.execute(__db, true, InsertEntityArrayListCallable(this, olts))

  override suspend fun insertVisionRoads(roads: List<VisionRoad>) = CoroutinesRoom.execute(__db, true, InsertEntityListBatch2Callable(this, roads))

  override suspend fun getVisionBuildings(userId: Int, surveyTypeId: Int, orderId: String): List<VisionBuilding> {
    val _statement = acquire("SELECT * FROM visionBuilding WHERE userId = ? AND surveyTypeId = ? AND orderId = ?", userId, surveyTypeId, orderId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), VisionBuildingsByUserCallable(this, _statement))
  }

  override suspend fun getVisionBuildingsInBounds(minLatitude: Double, minLongitude: Double, maxLatitude: Double, maxLongitude: Double, orderId: String, surveyTypeId: Int): List<VisionBuilding> {
    val _statement = acquire("SELECT * FROM visionBuilding WHERE latitude BETWEEN ? AND ? AND longitude BETWEEN ? AND ? AND orderId = ? AND surveyTypeId = ?", minLatitude, maxLatitude, minLongitude, maxLongitude, orderId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), VisionBuildingsInBoundsCallable(this, _statement))
  }

  override suspend fun getUserDrivenBuildingsInBounds(minLatitude: Double, minLongitude: Double, maxLatitude: Double, maxLongitude: Double, userId: Int, orderId: String, surveyTypeId: Int): List<VisionBuilding> {
    val _statement = acquire("SELECT * FROM visionBuilding WHERE latitude BETWEEN ? AND ? AND longitude BETWEEN ? AND ? AND userId = ? AND orderId = ? AND surveyTypeId = ?", minLatitude, maxLatitude, minLongitude, maxLongitude, userId, orderId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), BuildingListQueryCallable(this, _statement))
  }

  override suspend fun getVisionBuilding(buildingId: Long, userId: Int, orderId: String): VisionBuilding? {
    val _statement = acquire("SELECT * FROM visionBuilding WHERE building_id = ? AND userId = ? AND orderId = ? LIMIT 1", buildingId, userId, orderId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), VisionBuildingCallable(this, _statement))
  }

  override suspend fun getVisionFats(southwestLatitude: Double, southwestLongitude: Double, northeastLatitude: Double, northeastLongitude: Double, orderId: String, surveyTypeId: Int): List<VisionFat> {
    val _statement = acquire("SELECT * FROM visionFat WHERE latitude BETWEEN ? AND ? AND longitude BETWEEN ? AND ? AND orderId = ? AND surveyTypeId = ?", southwestLatitude, northeastLatitude, southwestLongitude, northeastLongitude, orderId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), VisionFatsInBoundsCallable(this, _statement))
  }

  override suspend fun getVisionFats(userId: Int, surveyTypeId: Int, orderId: String): List<VisionFat> {
    val _statement = acquire("SELECT * FROM visionFat WHERE userId = ? AND surveyTypeId = ? AND orderId = ?", userId, surveyTypeId, orderId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), VisionFatsByUserCallable(this, _statement))
  }

  override suspend fun getVisionFatByID(userId: Int, fatId: Long, orderId: String): List<VisionFat> {
    val _statement = acquire("SELECT * FROM visionFat WHERE userId = ? AND fat_id = ? AND orderId = ?", userId, fatId, orderId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), FatLocalQuery(this, _statement))
  }

  override suspend fun getVisionFatById(fatId: String, userId: Int, orderId: String): VisionFat? {
    val _statement = acquire("SELECT * FROM visionFat WHERE fat_id = ? AND userId = ? AND orderId = ? LIMIT 1", fatId, userId, orderId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), VisionFatCallable(this, _statement))
  }

  override suspend fun getVisionODFsBasedOnBounds(southwestLatitude: Double, southwestLongitude: Double, northeastLatitude: Double, northeastLongitude: Double, orderId: String, surveyTypeId: Int): List<VisionOdf> {
    val _statement = acquire("SELECT * FROM visionOdf WHERE latitude BETWEEN ? AND ? AND longitude BETWEEN ? AND ? AND orderId = ? AND surveyTypeId = ?", southwestLatitude, northeastLatitude, southwestLongitude, northeastLongitude, orderId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), OdfLocalQuery(this, _statement))
  }

  override suspend fun getVisionOLTs(southwestLatitude: Double, southwestLongitude: Double, northeastLatitude: Double, northeastLongitude: Double, orderId: String, surveyTypeId: Int): List<VisionOlt> {
    val _statement = acquire("SELECT * FROM visionOlt WHERE latitude BETWEEN ? AND ? AND longitude BETWEEN ? AND ? AND orderId = ? AND surveyTypeId = ?", southwestLatitude, northeastLatitude, southwestLongitude, northeastLongitude, orderId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), OltLocalQuery(this, _statement))
  }

  override suspend fun getVisionRoads(orderID: String, userType: Int): List<VisionRoad> {
    val _statement = acquire("SELECT * FROM visionRoad WHERE orderId = ? AND surveyTypeId = ?", orderID, userType)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), VisionRoadList(this, _statement))
  }

  override suspend fun getRoadInfo(roadId: Long, surveyTypeId: Int): List<VisionRoad> {
    val _statement = acquire("SELECT * FROM visionRoad WHERE road_id = ? AND surveyTypeId = ?", roadId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), VisionRoadListAlt(this, _statement))
  }

  override suspend fun updateFatLocation(locationId: Long, surveyorId: String, zoneId: String, lat: Double, lng: Double): Int = execute(__preparedStmtOfUpdateFatLocation, lat, lng, surveyorId, zoneId, locationId)

  override suspend fun updateOdfPosition(odfId: Long, userId: String, orderId: String, latitude: Double, longitude: Double, coordinates: String): Int = execute(__preparedStmtOfUpdateOdfPosition, latitude, longitude, coordinates, userId, orderId, odfId)

  override suspend fun updateOltPosition(oltId: Int, userId: String, orderId: String, latitude: Double, longitude: Double, coordinates: String): Int = execute(__preparedStmtOfUpdateOltPosition, latitude, longitude, coordinates, userId, orderId, oltId)

  override suspend fun updateRoadTraversal(isTraversed: Boolean, isSynced: Boolean, userId: Int, orderId: String, roadId: Int, surveyTypeId: Int?): Int = execute(__preparedStmtOfUpdateRoadTraversal, isTraversed, isSynced, userId, orderId, roadId, surveyTypeId)

  override suspend fun deleteFatBoxForm(userId: Int, surveyTypeId: Int, fatId: Long, orderId: String): Int = execute(__preparedStmtOfDeleteFatBoxForm, fatId, userId, orderId, surveyTypeId)

  override suspend fun deleteFatById(fatId: Int, surveyTypeId: Int): Int = execute(__preparedStmtOfDeleteFatById, fatId, surveyTypeId)

  override suspend fun deleteVisionODF(odfId: Long, userId: Int, orderId: String): Int = execute(__preparedStmtOfDeleteVisionODF, odfId, userId, orderId)

  override suspend fun deleteVisionBuilding(userId: Int, orderId: String, buildingId: Long, surveyTypeId: Int): Int = execute(__preparedStmtOfDeleteVisionBuilding, userId, orderId, buildingId, surveyTypeId)

  override suspend fun insertFatForm(entity: FatFormEntity) = CoroutinesRoom.execute(__db, true, FatFormInsertCallable(this, entity))

  override suspend fun updateFatForm(entity: FatFormEntity): Int = handle(__updateAdapterOfFatFormEntity, entity)

  override suspend fun getFatDetails(userId: String, orderId: String, fatId: String, surveyTypeId: Int): FatFormEntity? {
    val _statement = acquire("SELECT * FROM fatDetails WHERE userID = ? AND orderID = ? AND fatID = ? AND surveyTypeId = ? LIMIT 1", userId, orderId, fatId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), FatFormQuery(this, _statement))
  }

  override suspend fun getAllFatDetails(orderId: Int, userId: Int, surveyTypeId: Int): List<FatFormEntity> {
    val _statement = acquire("SELECT * FROM fatDetails WHERE orderID = ? AND userID = ? AND surveyTypeId = ?", orderId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), FatFormCallable(this, _statement))
  }

  override suspend fun hasFatForm(fatId: String, orderId: Int, userId: Int, surveyTypeId: Int): Boolean {
    val _statement = acquire("SELECT EXISTS(SELECT 1 FROM fatDetails WHERE fatID = ? AND orderID = ? AND userID = ? AND surveyTypeId = ?)", fatId, orderId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), FirstRowActiveQuery(this, _statement)) ?: false
  }

  override suspend fun deleteFatForm(fatId: Long, userId: Int, orderId: String, surveyTypeId: Int): Int = execute(__preparedStmtOfDeleteFatForm, fatId, userId, orderId, surveyTypeId)

  override suspend fun deleteFatForms(userId: Long, orderId: Long, fatId: Long): Int = executeSql("DELETE FROM fatDetails WHERE fatID = ? AND userID = ? AND orderID = ?", fatId, userId, orderId)

  override suspend fun updateLinkedFatLocation(userId: String, orderId: String, surveyTypeId: Int, fatId: String, latLng: String?, linkedMarker: List<LinkedMarker>, isValidated: Boolean, currentTimeMillis: Long): Int = execute(__preparedStmtOfUpdateLinkedFatLocation, latLng, latLng, linkedMarker, isValidated, currentTimeMillis, userId, orderId, fatId, surveyTypeId)

  override suspend fun insertPoleForm(entity: PoleFormEntity) = CoroutinesRoom.execute(__db, true, PoleFormInsertCallable(this, entity))

  override suspend fun updatePoleForm(entity: PoleFormEntity): Int = handle(__updateAdapterOfPoleFormEntity, entity)

  override suspend fun getPoleFormEntity(userId: String, orderId: String, poleId: String, surveyTypeId: Int): PoleFormEntity? {
    val _statement = acquire("SELECT * FROM poleDetails WHERE userID = ? AND orderID = ? AND poleID = ? AND surveyTypeId = ? LIMIT 1", userId, orderId, poleId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), PoleFormCallable(this, _statement))
  }

  override suspend fun getPoleForms(userId: String, orderId: String): List<PoleFormEntity> {
    val _statement = acquire("SELECT * FROM poleDetails WHERE userID = ? AND orderID = ?", userId, orderId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), PoleFormQuery(this, _statement))
  }

  override suspend fun hasPoleForm(poleId: String, orderId: Int, userId: Int, surveyTypeId: Int): Boolean {
    val _statement = acquire("SELECT EXISTS(SELECT 1 FROM poleDetails WHERE poleID = ? AND orderID = ? AND userID = ? AND surveyTypeId = ?)", poleId, orderId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), FirstRowBooleanQuery(this, _statement)) ?: false
  }

  override suspend fun deleteUserDrivenPoleForm(userId: Int, poleId: Long, orderId: String): Int = execute(__preparedStmtOfDeleteUserDrivenPoleForm, poleId, userId, orderId)

  override suspend fun updatePoleCoordinates(poleId: Long, userId: String, orderId: String, latLng: String, currentTimeMillis: Long): Int = execute(__preparedStmtOfUpdatePoleCoordinates, latLng, currentTimeMillis, userId, orderId, poleId)

  override suspend fun updatePoleImages(userId: String, orderId: String, poleId: String, surveyTypeId: Int, imagesEntityList: List<LocalImageEntity>, currentTimeMillis: Long, isSynced: Boolean?): Int = execute(__preparedStmtOfUpdatePoleImages, imagesEntityList, isSynced, currentTimeMillis, userId, orderId, poleId, surveyTypeId)

  override suspend fun insertOtbForm(entity: OtbFormEntity) = CoroutinesRoom.execute(__db, true, OtbFormInsertCallable(this, entity))

  override suspend fun updateOtbForm(entity: OtbFormEntity): Int = handle(__updateAdapterOfOtbFormEntity, entity)

  override suspend fun getOtbForm(userId: String, orderId: String, otbId: String, surveyorType: Int): OtbFormEntity? {
    val _statement = acquire("SELECT * FROM otbDetails WHERE userID = ? AND orderID = ? AND otbID = ? AND surveyTypeId = ? LIMIT 1", userId, orderId, otbId, surveyorType)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), OtbFormCallable(this, _statement))
  }

  override suspend fun getOtbForms(orderId: Int, areaId: Int): List<OtbFormEntity> {
    val _statement = acquire("SELECT * FROM otbDetails WHERE orderID = ? AND userID = ?", orderId, areaId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), OtbFormQueryCallable(this, _statement))
  }

  override suspend fun hasOtbForm(otbId: String, orderId: Int, userId: Int, surveyTypeId: Int): Boolean {
    val _statement = acquire("SELECT EXISTS(SELECT 1 FROM otbDetails WHERE otbID = ? AND orderID = ? AND userID = ? AND surveyTypeId = ?)", otbId, orderId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), FirstRowCheckQuery(this, _statement)) ?: false
  }

  override suspend fun deleteOtbForm(otbId: Long, userId: Int, orderId: String, surveyTypeId: Int): Int = execute(__preparedStmtOfDeleteOtbForm, otbId, userId, orderId, surveyTypeId)

  override suspend fun updateOtbCoordinates(otbId: Long, userId: String, orderId: String, latLng: String, currentTimeMillis: Long): Int = execute(__preparedStmtOfUpdateOtbCoordinates, latLng, currentTimeMillis, userId, orderId, otbId)

  override suspend fun insertOdfForm(entity: OdfFormEntity) = CoroutinesRoom.execute(__db, true, OdfFormInsertCallable(this, entity))

  override suspend fun updateOdfForm(entity: OdfFormEntity): Int = handle(__updateAdapterOfOdfFormEntity, entity)

  override suspend fun getOdfFormEntity(userId: String, orderId: String, odfId: String, surveyTypeId: Int): OdfFormEntity? {
    val _statement = acquire("SELECT * FROM odfDetails WHERE userID = ? AND orderID = ? AND odfID = ? AND surveyTypeId = ? LIMIT 1", userId, orderId, odfId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), OdfFormCallable(this, _statement))
  }

  override suspend fun getSurveysBasedOnUserIdAndOrderId(userId: String, orderId: String, surveyTypeId: Int): List<OdfFormEntity> {
    val _statement = acquire("SELECT * FROM odfDetails WHERE userID = ? AND orderID = ? AND surveyTypeId = ?", userId, orderId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), OdfFormQuery(this, _statement))
  }

  override suspend fun hasOdfForm(odfId: String, orderId: Int, userId: Int, surveyTypeId: Int): Boolean {
    val _statement = acquire("SELECT EXISTS(SELECT 1 FROM odfDetails WHERE odfID = ? AND orderID = ? AND userID = ? AND surveyTypeId = ?)", odfId, orderId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), FirstRowConfirmedQuery(this, _statement)) ?: false
  }

  override suspend fun deleteMissingTentativeOdfForm(userId: Int, odfId: Long, orderId: String): Int = execute(__preparedStmtOfDeleteMissingTentativeOdfForm, odfId, userId, orderId)

  override suspend fun updateOdfCoordinates(odfId: Long, userId: String, orderId: String, latLng: String, currentTimeMillis: Long): Int = execute(__preparedStmtOfUpdateOdfCoordinates, latLng, currentTimeMillis, userId, orderId, odfId)

  override suspend fun updateImages(userId: String, orderId: String, odfId: String, surveyTypeId: Int, imagesEntityList: List<LocalImageEntity>, updateAtTimeMillis: Long, remarks: Boolean?): Int = execute(__preparedStmtOfUpdateImages, imagesEntityList, remarks, updateAtTimeMillis, userId, orderId, odfId, surveyTypeId)

  override suspend fun insertManholeForm(entity: ManholeFormEntity) = CoroutinesRoom.execute(__db, true, ManholeFormInsertCallable(this, entity))

  override suspend fun updateManholeForm(entity: ManholeFormEntity): Int = handle(__updateAdapterOfManholeFormEntity, entity)

  override suspend fun getManholeFormEntity(userId: String, orderId: String, manholeId: String, surveyTypeId: Int): ManholeFormEntity? {
    val _statement = acquire("SELECT * FROM manholeDetails WHERE userID = ? AND orderID = ? AND manholeID = ? AND surveyTypeId = ? LIMIT 1", userId, orderId, manholeId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), ManholeFormCallable(this, _statement))
  }

  override suspend fun getManholeForms(orderId: Int, areaId: Int): List<ManholeFormEntity> {
    val _statement = acquire("SELECT * FROM manholeDetails WHERE orderID = ? AND userID = ?", orderId, areaId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), ManholeFormQueryCallable(this, _statement))
  }

  override suspend fun hasManholeForm(manholeId: String, orderId: Int, userId: Int, surveyTypeId: Int): Boolean {
    val _statement = acquire("SELECT EXISTS(SELECT 1 FROM manholeDetails WHERE manholeID = ? AND orderID = ? AND userID = ? AND surveyTypeId = ?)", manholeId, orderId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), FirstRowEnabledQuery(this, _statement)) ?: false
  }

  override suspend fun deleteManholeForm(manholeId: Long, userId: Int, orderId: String, surveyTypeId: Int): Int = execute(__preparedStmtOfDeleteManholeForm, manholeId, userId, orderId, surveyTypeId)

  override suspend fun updateManholeLocation(locationId: Long, surveyorId: String, geoCoordinates: String, zoneId: String, currentTimeMillis: Long): Int = execute(__preparedStmtOfUpdateManholeLocation, geoCoordinates, currentTimeMillis, surveyorId, zoneId, locationId)

  override suspend fun updateManholeImages(userId: String?, orderId: String?, manholeId: String?, surveyTypeId: Int, imagesEntityList: List<LocalImageEntity>, currentTimeMillis: Long, isSynced: Boolean?): Int = execute(__preparedStmtOfUpdateManholeImages, imagesEntityList, isSynced, currentTimeMillis, userId, orderId, manholeId, surveyTypeId)

  override suspend fun insertHandholeForm(entity: HandholeFormEntity) = CoroutinesRoom.execute(__db, true, HandholeFormInsertCallable(this, entity))

  override suspend fun updateHandholeForm(entity: HandholeFormEntity): Int = handle(__updateAdapterOfHandholeFormEntity, entity)

  override suspend fun getHandholeForm(userId: String, orderId: String, handholeId: String, surveyTypeId: Int): HandholeFormEntity? {
    val _statement = acquire("SELECT * FROM handholeDetails WHERE userID = ? AND orderID = ? AND handholeID = ? AND surveyTypeId = ? LIMIT 1", userId, orderId, handholeId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), HandholeFormCallable(this, _statement))
  }

  override suspend fun getHandholeForms(orderId: Int, areaId: Int): List<HandholeFormEntity> {
    val _statement = acquire("SELECT * FROM handholeDetails WHERE orderID = ? AND userID = ?", orderId, areaId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), HandholeFormQueryCallable(this, _statement))
  }

  override suspend fun hasHandholeForm(handholeId: String, orderId: Int, userId: Int, surveyTypeId: Int): Boolean {
    val _statement = acquire("SELECT EXISTS(SELECT 1 FROM handholeDetails WHERE handholeID = ? AND orderID = ? AND userID = ? AND surveyTypeId = ?)", handholeId, orderId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), FirstRowFlagQuery(this, _statement)) ?: false
  }

  override suspend fun deleteHandholeForm(handholeId: Long, userId: Int, orderId: String, surveyTypeId: Int): Int = execute(__preparedStmtOfDeleteHandholeForm, handholeId, userId, orderId, surveyTypeId)

  override suspend fun updateHandholeLocation(locationId: Long, surveyorId: String, geoCoordinates: String, zoneId: String, currentTimeMillis: Long): Int = execute(__preparedStmtOfUpdateHandholeLocation, geoCoordinates, currentTimeMillis, surveyorId, zoneId, locationId)

  override suspend fun updateHandholeImages(userId: String, orderId: String, handholeId: String, surveyTypeId: Int, imagesEntityList: List<LocalImageEntity>, currentTimeMillis: Long, isSynced: Boolean?): Int = execute(__preparedStmtOfUpdateHandholeImages, imagesEntityList, isSynced, currentTimeMillis, userId, orderId, handholeId, surveyTypeId)

  override suspend fun insertRoadClosureForm(entity: RoadClosureFromEntity) = CoroutinesRoom.execute(__db, true, RoadClosureFromInsertCallable(this, entity))

  override suspend fun updateRoadClosureForm(entity: RoadClosureFromEntity): Int = handle(__updateAdapterOfRoadClosureFromEntity, entity)

  override suspend fun getRoadClosureFromEntity(userId: String, orderId: String, roadClosureId: String, surveyTypeId: Int): RoadClosureFromEntity? {
    val _statement = acquire("SELECT * FROM roadClosureDetails WHERE userID = ? AND orderID = ? AND roadClosureID = ? AND surveyTypeId = ? LIMIT 1", userId, orderId, roadClosureId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), RoadClosureFromCallable(this, _statement))
  }

  override suspend fun getRoadClosures(orderId: Int, userId: Int): List<RoadClosureFromEntity> {
    val _statement = acquire("SELECT * FROM roadClosureDetails WHERE orderID = ? AND userID = ?", orderId, userId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), RoadClosureFormsQuery(this, _statement))
  }

  override suspend fun hasRoadClosureForm(roadClosureId: String, orderId: Int, userId: Int, surveyTypeId: Int): Boolean {
    val _statement = acquire("SELECT EXISTS(SELECT 1 FROM roadClosureDetails WHERE roadClosureID = ? AND orderID = ? AND userID = ? AND surveyTypeId = ?)", roadClosureId, orderId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), FirstRowPresenceQuery(this, _statement)) ?: false
  }

  override suspend fun deleteRoadClosureForm(roadClosureId: Long, userId: Int, orderId: String, surveyTypeId: Int): Int = execute(__preparedStmtOfDeleteRoadClosureForm, roadClosureId, userId, orderId, surveyTypeId)

  override suspend fun updateRoadClosure(roadClosureId: Long, userId: String, latLng: String, orderId: String, currentTimeMillis: Long): Int = execute(__preparedStmtOfUpdateRoadClosure, latLng, currentTimeMillis, userId, orderId, roadClosureId)

  override suspend fun updateRoadClosureImages(userId: String, orderId: String, roadClosureId: String, surveyTypeId: Int, imagesEntityList: List<LocalImageEntity>, currentTimeMillis: Long, isSynced: Boolean?): Int = execute(__preparedStmtOfUpdateRoadClosureImages, imagesEntityList, isSynced, currentTimeMillis, userId, orderId, roadClosureId, surveyTypeId)

  override suspend fun insertHousePin(entity: HousePinEntity) = CoroutinesRoom.execute(__db, true, HousePinInsertCallable(this, entity))

  override suspend fun updateHousePin(entity: HousePinEntity): Int = handle(__updateAdapterOfHousePinEntity, entity)

  override suspend fun getHousePinEntity(userId: String, orderId: String, housePinId: Long, surveyTypeId: Int): HousePinEntity? {
    val _statement = acquire("SELECT * FROM housePin WHERE userID = ? AND orderID = ? AND housePinID = ? AND surveyTypeId = ? LIMIT 1", userId, orderId, housePinId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), HousePinCallable(this, _statement))
  }

  override suspend fun getHousePins(surveyType: Int, userID: String, orderID: String): ArrayList<HousePinEntity> {
    val _statement = acquire("SELECT * FROM housePin WHERE surveyTypeId = ? AND userID = ? AND orderID = ?", surveyType, userID, orderID)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), HousePinListCallable(this, _statement))
  }

  override suspend fun hasHousePinForm(housePinId: Long, orderId: Int, userId: Int, surveyTypeId: Int): Boolean {
    val _statement = acquire("SELECT EXISTS(SELECT 1 FROM housePin WHERE housePinID = ? AND orderID = ? AND userID = ? AND surveyTypeId = ?)", housePinId, orderId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), FirstRowStatusQuery(this, _statement)) ?: false
  }

  override suspend fun deleteHousePinForm(housePinId: Long, userId: Int, orderId: String, surveyTypeId: Int): Int = execute(__preparedStmtOfDeleteHousePinForm, housePinId, userId, orderId, surveyTypeId)

  override suspend fun updateHousePinLocation(housePinId: Long, surveyorId: String, zoneId: String, latLng: String, timestamp: Long): Int = execute(__preparedStmtOfUpdateHousePinLocation, latLng, timestamp, surveyorId, zoneId, housePinId)

  override suspend fun insertRoadMarkerForm(entity: AddMarkerFormEntity) = CoroutinesRoom.execute(__db, true, InsertAddMarkerFormCallable(this, entity))

  override suspend fun getAddedMarkerDetail(orderId: String, userId: Int, markerId: String, surveyTypeId: Int): List<AddMarkerFormEntity> {
    val _statement = acquire("SELECT * FROM addMarkerEntity WHERE orderID = ? AND userID = ? AND markerID = ? AND surveyTypeId = ?", orderId, userId, markerId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), AddMarkerFormListCallable(this, _statement))
  }

  override suspend fun getAddMarkerForms(orderId: Int, userId: Int): List<AddMarkerFormEntity> {
    val _statement = acquire("SELECT * FROM addMarkerEntity WHERE orderID = ? AND userID = ?", orderId, userId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), AddMarkerFormsByOrderCallable(this, _statement)) ?: emptyList()
  }

  override suspend fun deleteAddedMarker(markerId: Long, userId: Int, orderId: String): Int = execute(__preparedStmtOfDeleteAddedMarker, markerId, userId, orderId)

  override suspend fun updateUserMarkerLocation(userId: Int, orderId: String, markerId: String, latLng: String, currentTimeMillis: Long): Int = execute(__preparedStmtOfUpdateUserMarkerLocation, latLng, currentTimeMillis, userId, orderId, markerId)

  override suspend fun insertStartEndPoint(entity: StartEndPointEntity) = CoroutinesRoom.execute(__db, true, InsertStartEndPointCallable(this, entity))

  override suspend fun getStartOrEndPointSurveyByCategory(surveyTypeId: Int, userId: String, orderId: String, category: String): ArrayList<StartEndPointEntity> {
    val _statement = acquire("SELECT * FROM StartEndPointDetails WHERE surveyTypeID = ? AND userID = ? AND orderID = ? AND type = ?", surveyTypeId, userId, orderId, category)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), StartEndPointQuery(this, _statement))
  }

  override suspend fun updateStartEndPoint(updateLatLng: String, type: String, orderId: String, userId: String, surveyTypeId: Int): Int = execute(__preparedStmtOfUpdateStartEndPoint, updateLatLng, type, orderId, userId, surveyTypeId)

  override suspend fun saveLaneSurvey(entity: LaneSurveyFormEntity) = CoroutinesRoom.execute(__db, true, LaneSurveyFormInsertCallable(this, entity))

  override suspend fun getLaneSurvey(userId: Int, laneId: Long, orderId: Int, surveyTypeId: Int): LaneSurveyFormEntity? {
    val _statement = acquire("SELECT * FROM laneSurveyDetails WHERE userID = ? AND laneID = ? AND orderID = ? AND surveyTypeId = ? LIMIT 1", userId, laneId, orderId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), LaneSurveyFormQueryCallable(this, _statement))
  }

  override suspend fun hasLaneSurveyForm(laneId: Long, orderId: Int, userId: Int, surveyTypeId: Int): Boolean {
    val _statement = acquire("SELECT EXISTS(SELECT 1 FROM laneSurveyDetails WHERE laneID = ? AND orderID = ? AND userID = ? AND surveyTypeId = ?)", laneId, orderId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), FirstRowValidityQuery(this, _statement)) ?: false
  }

  override suspend fun updateLaneSurveyRoadIDs(roadIds: List<Long>, orderId: Int, userId: Int, laneId: Long, surveyTypeId: Int): Int = execute(__preparedStmtOfUpdateLaneSurveyRoadIDs, roadIds, orderId, userId, laneId, surveyTypeId)

  override suspend fun insertTraversedRoad(entity: SurveyorTraversedRoadEntity) = CoroutinesRoom.execute(__db, true, InsertTraversedRoadCallable(this, entity))

  override suspend fun insertSurveyorTraversedRoad(entities: List<SurveyorTraversedRoadEntity>): Unit = CoroutinesRoom.execute(__db, true, Callable {
    __db.runInTransaction { traversedRoadAdapter.insert(entities) }
  })

  override suspend fun getSurveyorTraversedRoads(orderId: Int, userId: Int, surveyTypeId: Int, roadId: Int): List<SurveyorTraversedRoadEntity> {
    val _statement = acquire("SELECT * FROM surveyorTraversedRoadEntity WHERE orderID = ? AND userID = ? AND surveyTypeId = ? AND roadID = ?", orderId, userId, surveyTypeId, roadId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), TraversedRoadsOfRoadCallable(this, _statement))
  }

  override suspend fun getRoads(orderId: Int, userId: Int, surveyTypeId: Int): List<SurveyorTraversedRoadEntity> {
    val _statement = acquire("SELECT * FROM surveyorTraversedRoadEntity WHERE orderID = ? AND userID = ? AND surveyTypeId = ?", orderId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), TraversedRoadsOfOrderCallable(this, _statement))
  }

  override suspend fun hasRoadForm(roadId: String, orderId: Int, userId: Int, surveyTypeId: Int): Boolean {
    val _statement = acquire("SELECT EXISTS(SELECT 1 FROM surveyorTraversedRoadEntity WHERE roadID = ? AND orderID = ? AND userID = ? AND surveyTypeId = ?)", roadId, orderId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), HasRoadFormCallable(this, _statement)) ?: false
  }

  override suspend fun deleteSurveyorTraversedRoad(userId: Int, orderId: Int, roadId: Int): Int = execute(__preparedStmtOfDeleteSurveyorTraversedRoad, orderId, userId, roadId)

  override suspend fun saveResidentialBuildingForm(entity: ResidentialBuildingFormEntity) = CoroutinesRoom.execute(__db, true, ResidentialBuildingFormInsertCallable(this, entity))

  override suspend fun updateResidentialBuilding(entity: ResidentialBuildingFormEntity): Int = handle(__updateAdapterOfResidentialBuildingFormEntity, entity)

  override suspend fun deleteResidentialBuilding(entity: ResidentialBuildingFormEntity): Int = handle(__deletionAdapterOfResidentialBuildingFormEntity, entity)

  override suspend fun getResidentialBuildingFormEntity(buildingId: Long, orderId: Int, userId: Int, surveyTypeId: Int): ResidentialBuildingFormEntity? {
    val _statement = acquire("SELECT * FROM residentialBuildingEntity WHERE buildingID = ? AND orderID = ? AND userID = ? AND surveyTypeId = ? LIMIT 1", buildingId, orderId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), ResidentialBuildingFormCallable(this, _statement))
  }

  override suspend fun findResidentialBuildings(buildingId: Long, orderId: Int, userId: Int, surveyTypeId: Int): List<ResidentialBuildingFormEntity> {
    val _statement = acquire("SELECT * FROM residentialBuildingEntity WHERE buildingID = ? AND orderID = ? AND userID = ? AND surveyTypeId = ?", buildingId, orderId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), ResidentialBuildingFormQuery(this, _statement))
  }

  override suspend fun hasResidentialForm(buildingId: Long, orderId: Int, userId: Int, surveyTypeId: Int): Boolean {
    val _statement = acquire("SELECT EXISTS(SELECT 1 FROM residentialBuildingEntity WHERE buildingID = ? AND orderID = ? AND userID = ? AND surveyTypeId = ?)", buildingId, orderId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), HasResidentialFormCallable(this, _statement)) ?: false
  }

  override suspend fun updateResidentialBuildingImages(userId: String, orderId: String, buildingId: String, surveyTypeId: Int, imagesEntityList: List<LocalImageEntity>, currentTimeMillis: Long, isSynced: Boolean?): Int = execute(__preparedStmtOfUpdateResidentialBuildingImages, imagesEntityList, isSynced, currentTimeMillis, userId, orderId, buildingId, surveyTypeId)

  override suspend fun insertCommercialBuildingForm(entity: CommercialBuildingFormEntity) = CoroutinesRoom.execute(__db, true, CommercialBuildingFormInsertCallable(this, entity))

  override suspend fun updateCommercialBuildingForm(entity: CommercialBuildingFormEntity): Int = handle(__updateAdapterOfCommercialBuildingFormEntity, entity)

  override suspend fun deleteCommercialBuildingForm(entity: CommercialBuildingFormEntity): Int = handle(__deletionAdapterOfCommercialBuildingFormEntity, entity)

  override suspend fun getCommercialBuildingFormEntity(buildingId: Long, orderId: Int, userId: Int, surveyTypeId: Int): CommercialBuildingFormEntity? {
    val _statement = acquire("SELECT * FROM commercialBuildingEntity WHERE buildingID = ? AND orderID = ? AND userID = ? AND surveyTypeId = ? LIMIT 1", buildingId, orderId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), CommercialBuildingFormCallable(this, _statement))
  }

  override suspend fun getCommercialBuildingForms(buildingId: Long, orderId: Int, userId: Int, surveyTypeId: Int): List<CommercialBuildingFormEntity> {
    val _statement = acquire("SELECT * FROM commercialBuildingEntity WHERE buildingID = ? AND orderID = ? AND userID = ? AND surveyTypeId = ? ORDER BY currentTimeMillis DESC", buildingId, orderId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), CommercialBuildingFormQuery(this, _statement))
  }

  override suspend fun hasCommercialForm(buildingId: Long, orderId: Int, userId: Int): Boolean {
    val _statement = acquire("SELECT EXISTS(SELECT 1 FROM commercialBuildingEntity WHERE buildingID = ? AND orderID = ? AND userID = ?)", buildingId, orderId, userId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), HasCommercialFormCallable(this, _statement)) ?: false
  }

  override suspend fun updateCommercialBuildingImages(userId: String, orderId: String, buildingId: String, surveyTypeId: Int, imagesEntityList: List<LocalImageEntity>, currentTimeMillis: Long, isSynced: Boolean?): Int = execute(__preparedStmtOfUpdateCommercialBuildingImages, imagesEntityList, isSynced, currentTimeMillis, userId, orderId, buildingId, surveyTypeId)

  override suspend fun saveHousingBuildingForm(entity: HousingBuildingFormEntity) = CoroutinesRoom.execute(__db, true, InsertHousingBuildingFormCallable(this, entity))

  override suspend fun saveTowerForms(towers: List<TowerFormEntity>) = CoroutinesRoom.execute(__db, true, InsertEntityFormListCallable(this, towers))

  override suspend fun saveShaftForms(shafts: List<ShaftFormEntity>) = CoroutinesRoom.execute(__db, true, InsertEntityIterableCallable(this, shafts))

  override suspend fun getHousingBuildingForms(buildingId: Long, orderId: String, userId: Long, surveyTypeId: Int): List<HousingBuildingFormEntity> {
    val _statement = acquire("SELECT * FROM housingBuildingEntity WHERE buildingID = ? AND orderID = ? AND userID = ? AND surveyTypeId = ?", buildingId, orderId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), HousingBuildingFormListQuery(this, _statement))
  }

  override suspend fun getHousingBuildingFormEntity(buildingId: Long, orderId: Int, userId: Int, surveyTypeId: Int): HousingBuildingFormEntity? {
    val _statement = acquire("SELECT * FROM housingBuildingEntity WHERE buildingID = ? AND orderID = ? AND userID = ? AND surveyTypeId = ? LIMIT 1", buildingId, orderId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), HousingBuildingFormCallable(this, _statement))
  }

  override suspend fun getTowerForms(buildingId: Long, orderId: String, userId: Long, surveyTypeId: Int): List<TowerFormEntity> {
    val _statement = acquire("SELECT * FROM towerEntity WHERE buildingID = ? AND orderID = ? AND userID = ? AND surveyTypeId = ? ORDER BY towerId", buildingId, orderId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), TowerFormsQuery(this, _statement))
  }

  override suspend fun getShaftForms(buildingId: Long, orderId: String, userId: Long, towerId: Long, surveyTypeId: Int): List<ShaftFormEntity> {
    val _statement = acquire("SELECT * FROM shaftEntity WHERE buildingID = ? AND orderID = ? AND userID = ? AND towerID = ? AND surveyTypeId = ?", buildingId, orderId, userId, towerId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), ShaftFormsQuery(this, _statement))
  }

  override suspend fun getTowers(towerId: Long, orderId: String, userId: Long, buildingId: Long, surveyTypeId: Int): List<TowerFormEntity> {
    val _statement = acquire("SELECT * FROM towerEntity WHERE buildingID = ? AND orderID = ? AND userID = ? AND towerId = ? AND surveyTypeId = ?", buildingId, orderId, userId, towerId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), TowerFormListQuery(this, _statement))
  }

  override suspend fun hasHousingForm(buildingId: Long, orderId: Int, userId: Int): Boolean {
    val _statement = acquire("SELECT EXISTS(SELECT 1 FROM housingBuildingEntity WHERE buildingID = ? AND orderID = ? AND userID = ?)", buildingId, orderId, userId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), HasHousingFormCallable(this, _statement)) ?: false
  }

  override suspend fun deleteShafts(shafts: List<ShaftFormEntity>): Int = handleMultiple(__deletionAdapterOfShaftFormEntity, shafts)

  override suspend fun deleteTower(tower: TowerFormEntity): Int = handle(__deletionAdapterOfTowerFormEntity, tower)

  override suspend fun deleteShaft(buildingId: Long, orderId: String, userId: Long, towerId: Long, shaftId: String): Int = execute(__preparedStmtOfDeleteShaft, buildingId, orderId, userId, towerId, shaftId)

  override suspend fun deleteHousingBuilding(buildingId: Long, orderId: String, userId: Long): Int = execute(__preparedStmtOfDeleteHousingBuilding, buildingId, orderId, userId)

  override suspend fun deleteTowers(buildingId: Long, orderId: String, userId: Long): Int = execute(__preparedStmtOfDeleteTowers, buildingId, orderId, userId)

  override suspend fun deleteBuildingShafts(buildingId: Long, orderId: String, userId: Long): Int = execute(__preparedStmtOfDeleteBuildingShafts, buildingId, orderId, userId)

  override suspend fun updateHousingBuildingImages(userId: String, orderId: String, buildingId: String, surveyTypeId: Int, imagesEntityList: List<LocalImageEntity>, currentTimeMillis: Long, isSynced: Boolean?): Int = execute(__preparedStmtOfUpdateHousingBuildingImages, imagesEntityList, isSynced, currentTimeMillis, userId, orderId, buildingId, surveyTypeId)

  override suspend fun insertImage(entity: LocalImageEntity) = CoroutinesRoom.execute(__db, true, InsertLocalImageCallable(this, entity))

  override suspend fun insertImages(entities: List<LocalImageEntity>) = CoroutinesRoom.execute(__db, true, InsertEntityListCallable(this, entities))

  override suspend fun getLocalImages(orderId: Int, userId: Int, entityId: Long, isDeleted: Boolean?): List<LocalImageEntity> {
    val _statement = acquire("SELECT * FROM localImageEntity WHERE orderID = ? AND userID = ? AND entityID = ? AND (? IS NULL OR isDeleted = ?)", orderId, userId, entityId, isDeleted, isDeleted)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), LocalImageListQueryCallable(this, _statement))
  }

  override suspend fun getLocalImages(userId: Int, orderId: String): List<LocalImageEntity> {
    val _statement = acquire("SELECT * FROM localImageEntity WHERE userID = ? AND orderID = ? AND isSynced = 0 AND isDeleted = 0", userId, orderId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), LocalImagesToSyncCallable(this, _statement))
  }

  override suspend fun getOdfImages(orderId: Int, userId: Int, odfId: Long, isFinalSubmitted: Boolean): List<LocalImageEntity> {
    val _statement = acquire("SELECT * FROM localImageEntity WHERE orderID = ? AND userID = ? AND entityID = ? AND isDeleted = ?", orderId, userId, odfId, isFinalSubmitted)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), OdfImagesCallable(this, _statement)) ?: emptyList()
  }

  override suspend fun getLocalImageEntry(orderId: String, imageId: Long, userId: String): LocalImageEntity? {
    val _statement = acquire("SELECT * FROM localImageEntity WHERE orderID = ? AND imageID = ? AND userID = ? LIMIT 1", orderId, imageId, userId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), FindLocalImageCallable(this, _statement))
  }

  override suspend fun deleteEntityImages(userId: Int, entityId: Long, orderId: String): Int = execute(__preparedStmtOfDeleteEntityImages, orderId, userId, entityId)

  override suspend fun deleteImage(orderId: String, userId: Int, entityId: Long, entityTypeId: Long, imageId: Long): Int = execute(__preparedStmtOfDeleteImage, orderId, userId, entityId, entityTypeId, imageId)

  override suspend fun markImageDeleted(imageId: Long, orderId: String, userId: String): Int = execute(__preparedStmtOfMarkImageDeleted, imageId, orderId, userId)

  override suspend fun updateImageEntity(imageId: Long?, networkImagePath: String?, thumbnailPath: String?): Int = execute(__preparedStmtOfUpdateImageEntity, networkImagePath, thumbnailPath, imageId)

  override suspend fun insertDeleteEntity(entity: DeleteEntity) = CoroutinesRoom.execute(__db, true, InsertDeleteEntityCallable(this, entity))

  override suspend fun getDeletedEntities(userId: Int, orderId: Int): List<DeleteEntity> {
    val _statement = acquire("SELECT * FROM delete_entity WHERE userID = ? AND orderID = ?", userId, orderId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), DeletedEntitiesCallable(this, _statement)) ?: emptyList()
  }

  override suspend fun getDeletedImages(userId: Int, orderId: Int): List<LocalImageEntity> {
    val _statement = acquire("SELECT * FROM localImageEntity WHERE userID = ? AND orderID = ? AND isDeleted = 1", userId, orderId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), LocalImagesToSyncCallable(this, _statement))
  }

  override suspend fun insertSurveyorMetaData(entity: SurveyorMetaDataEntity) = CoroutinesRoom.execute(__db, true, InsertMetaDataCallable(this, entity))

  override suspend fun isOrderIdExist(orderId: Int, userId: Int): Boolean {
    val _statement = acquire("SELECT EXISTS(SELECT 1 FROM surveyorMetaDataEntity WHERE orderID = ? AND userID = ?)", orderId, userId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), OrderMetaDataExistsCallable(this, _statement)) ?: false
  }

  override suspend fun updateSurveyorMetaData(timestamp: Long, orderId: String, userId: Int): Int = execute(__preparedStmtOfUpdateSurveyorMetaData, timestamp, orderId, userId)

  override suspend fun isSurveyDataExists(orderId: String, surveyTypeId: Int): Boolean {
    val _statement = acquire("SELECT EXISTS(SELECT 1 FROM fatDetails WHERE orderID = ? AND surveyTypeId = ? UNION ALL SELECT 1 FROM poleDetails WHERE orderID = ? AND surveyTypeId = ? UNION ALL SELECT 1 FROM odfDetails WHERE orderID = ? AND surveyTypeId = ? UNION ALL SELECT 1 FROM otbDetails WHERE orderID = ? AND surveyTypeId = ? UNION ALL SELECT 1 FROM manholeDetails WHERE orderID = ? AND surveyTypeId = ? UNION ALL SELECT 1 FROM handholeDetails WHERE orderID = ? AND surveyTypeId = ? UNION ALL SELECT 1 FROM roadClosureDetails WHERE orderID = ? AND surveyTypeId = ? UNION ALL SELECT 1 FROM housePin WHERE orderID = ? AND surveyTypeId = ? UNION ALL SELECT 1 FROM addMarkerEntity WHERE orderID = ? AND surveyTypeId = ? UNION ALL SELECT 1 FROM laneSurveyDetails WHERE orderID = ? AND surveyTypeId = ? UNION ALL SELECT 1 FROM surveyorTraversedRoadEntity WHERE orderID = ? AND surveyTypeId = ? UNION ALL SELECT 1 FROM commercialBuildingEntity WHERE orderID = ? AND surveyTypeId = ? UNION ALL SELECT 1 FROM residentialBuildingEntity WHERE orderID = ? AND surveyTypeId = ? UNION ALL SELECT 1 FROM housingBuildingEntity WHERE orderID = ? AND surveyTypeId = ?)", orderId, surveyTypeId, orderId, surveyTypeId, orderId, surveyTypeId, orderId, surveyTypeId, orderId, surveyTypeId, orderId, surveyTypeId, orderId, surveyTypeId, orderId, surveyTypeId, orderId, surveyTypeId, orderId, surveyTypeId, orderId, surveyTypeId, orderId, surveyTypeId, orderId, surveyTypeId, orderId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), SurveyDataExistsCallable(this, _statement)) ?: false
  }

  override suspend fun getUnSyncedFats(orderId: Int?, userId: Int?, surveyTypeId: Int): List<FatFormEntity> {
    val _statement = acquire("SELECT * FROM fatDetails WHERE (? IS NULL OR orderID = ?) AND (? IS NULL OR userID = ?) AND surveyTypeId = ? AND isSynced = 0", orderId, orderId, userId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), FatFormListQuery(this, _statement))
  }

  override suspend fun getUnSyncedPoles(orderId: Int?, userId: Int?, surveyTypeId: Int): List<PoleFormEntity> {
    val _statement = acquire("SELECT * FROM poleDetails WHERE (? IS NULL OR orderID = ?) AND (? IS NULL OR userID = ?) AND surveyTypeId = ? AND isSynced = 0", orderId, orderId, userId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), PoleFormListCallable(this, _statement))
  }

  override suspend fun getUnSyncedOdfs(orderId: Int?, userId: Int?, surveyTypeId: Int): List<OdfFormEntity> {
    val _statement = acquire("SELECT * FROM odfDetails WHERE (? IS NULL OR orderID = ?) AND (? IS NULL OR userID = ?) AND surveyTypeId = ? AND isSynced = 0", orderId, orderId, userId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), OdfFormQuery(this, _statement))
  }

  override suspend fun getUnSyncedOtbs(orderId: Int?, userId: Int?, surveyTypeId: Int): List<OtbFormEntity> {
    val _statement = acquire("SELECT * FROM otbDetails WHERE (? IS NULL OR orderID = ?) AND (? IS NULL OR userID = ?) AND surveyTypeId = ? AND isSynced = 0", orderId, orderId, userId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), OtbFormListCallable(this, _statement))
  }

  override suspend fun getUnSyncedManholes(orderId: Int?, userId: Int?, surveyTypeId: Int): List<ManholeFormEntity> {
    val _statement = acquire("SELECT * FROM manholeDetails WHERE (? IS NULL OR orderID = ?) AND (? IS NULL OR userID = ?) AND surveyTypeId = ? AND isSynced = 0", orderId, orderId, userId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), ManholeFormListCallable(this, _statement))
  }

  override suspend fun getUnSyncedHandholes(orderId: Int?, userId: Int?, surveyTypeId: Int): List<HandholeFormEntity> {
    val _statement = acquire("SELECT * FROM handholeDetails WHERE (? IS NULL OR orderID = ?) AND (? IS NULL OR userID = ?) AND surveyTypeId = ? AND isSynced = 0", orderId, orderId, userId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), HandholeFormsQuery(this, _statement))
  }

  override suspend fun getUnSyncedRoadClosures(orderId: Int?, userId: Int?, surveyTypeId: Int): List<RoadClosureFromEntity> {
    val _statement = acquire("SELECT * FROM roadClosureDetails WHERE (? IS NULL OR orderID = ?) AND (? IS NULL OR userID = ?) AND surveyTypeId = ? AND isSynced = 0", orderId, orderId, userId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), RoadClosureFromQuery(this, _statement))
  }

  override suspend fun getUnSyncedStartEndPoints(orderId: Int?, userId: Int?, surveyTypeId: Int): ArrayList<StartEndPointEntity> {
    val _statement = acquire("SELECT * FROM StartEndPointDetails WHERE (? IS NULL OR orderID = ?) AND (? IS NULL OR userID = ?) AND surveyTypeID = ? AND isSynced = 0", orderId, orderId, userId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), StartEndPointQuery(this, _statement))
  }

  override suspend fun getUnSyncedHousePins(orderId: Int?, userId: Int?, surveyTypeId: Int): ArrayList<HousePinEntity> {
    val _statement = acquire("SELECT * FROM housePin WHERE surveyTypeId = ? AND (? IS NULL OR userID = ?) AND (? IS NULL OR orderID = ?) AND isSynced = 0", surveyTypeId, userId, userId, orderId, orderId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), HousePinQuery(this, _statement))
  }

  override suspend fun getUnSyncedMarkers(orderId: Int?, userId: Int?, surveyTypeId: Int): List<AddMarkerFormEntity> {
    val _statement = acquire("SELECT * FROM addMarkerEntity WHERE (? IS NULL OR orderID = ?) AND (? IS NULL OR userID = ?) AND surveyTypeId = ? AND isSynced = 0", orderId, orderId, userId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), UnSyncedMarkersCallable(this, _statement)) ?: emptyList()
  }

  override suspend fun getUnSyncedLaneSurveys(orderId: Int?, userId: Int?, surveyTypeId: Int): List<LaneSurveyFormEntity> {
    val _statement = acquire("SELECT * FROM laneSurveyDetails WHERE (? IS NULL OR orderID = ?) AND (? IS NULL OR userID = ?) AND surveyTypeId = ? AND isSynced = 0", orderId, orderId, userId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), LaneSurveyFormListCallable(this, _statement))
  }

  override suspend fun getUnSyncedTraversedRoads(orderId: Int?, userId: Int?, surveyTypeId: Int): List<SurveyorTraversedRoadEntity> {
    val _statement = acquire("SELECT * FROM surveyorTraversedRoadEntity WHERE (? IS NULL OR orderID = ?) AND (? IS NULL OR userID = ?) AND surveyTypeId = ? AND isSynced = 0", orderId, orderId, userId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), GetSurveyorTraversedRoads(this, _statement))
  }

  override suspend fun getUnSyncedVisionRoads(orderId: String?, userId: Int?, surveyTypeId: Int): List<VisionRoad> {
    val _statement = acquire("SELECT * FROM visionRoad WHERE (? IS NULL OR orderId = ?) AND (? IS NULL OR userId = ?) AND surveyTypeId = ? AND isSynced = 0 AND isTraversed = 1", orderId, orderId, userId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), RoadLocalQueryA(this, _statement))
  }

  override suspend fun getUnSyncedCommercialBuildings(orderId: Int?, userId: Int?, surveyTypeId: Int): List<CommercialBuildingFormEntity> {
    val _statement = acquire("SELECT * FROM commercialBuildingEntity WHERE (? IS NULL OR orderID = ?) AND (? IS NULL OR userID = ?) AND surveyTypeId = ? AND isSynced = 0", orderId, orderId, userId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), UnSyncedCommercialBuildingsCallable(this, _statement))
  }

  override suspend fun getUnSyncedResidentialBuildings(orderId: Int?, userId: Int?, surveyTypeId: Int): List<ResidentialBuildingFormEntity> {
    val _statement = acquire("SELECT * FROM residentialBuildingEntity WHERE (? IS NULL OR orderID = ?) AND (? IS NULL OR userID = ?) AND surveyTypeId = ? AND isSynced = 0", orderId, orderId, userId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), ResidentialBuildingFormsQuery(this, _statement))
  }

  override suspend fun getUnSyncedHousingBuildings(orderId: Int?, userId: Int?, surveyTypeId: Int): List<HousingBuildingFormEntity> {
    val _statement = acquire("SELECT * FROM housingBuildingEntity WHERE (? IS NULL OR orderID = ?) AND (? IS NULL OR userID = ?) AND surveyTypeId = ? AND isSynced = 0", orderId, orderId, userId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), GetHousingBuildingFormEntities(this, _statement))
  }

  override suspend fun updateFatSynced(orderId: String?, fatId: String?, userId: String?): Int = execute(__preparedStmtOfUpdateFatSynced, orderId, fatId, userId)

  override suspend fun updatePoleSynced(orderId: String?, poleId: String?, userId: String?): Int = execute(__preparedStmtOfUpdatePoleSynced, orderId, poleId, userId)

  override suspend fun updateOdfSynced(orderId: String?, odfId: String?, userId: String?): Int = execute(__preparedStmtOfUpdateOdfSynced, orderId, odfId, userId)

  override suspend fun updateOtbSynced(orderId: String?, otbId: String?, userId: String?): Int = execute(__preparedStmtOfUpdateOtbSynced, orderId, otbId, userId)

  override suspend fun updateManholeSynced(orderId: String?, manholeId: String?, userId: String?): Int = execute(__preparedStmtOfUpdateManholeSynced, orderId, manholeId, userId)

  override suspend fun updateHandholeSynced(orderId: String?, handholeId: String?, userId: String?): Int = execute(__preparedStmtOfUpdateHandholeSynced, orderId, handholeId, userId)

  override suspend fun updateRoadClosureSynced(orderId: String?, roadClosureId: String?, userId: String?): Int = execute(__preparedStmtOfUpdateRoadClosureSynced, orderId, roadClosureId, userId)

  override suspend fun updateStartEndPointSynced(orderId: String?, startEndPointId: String?, userId: String?): Int = execute(__preparedStmtOfUpdateStartEndPointSynced, orderId, startEndPointId, userId)

  override suspend fun updateHousePinSynced(orderId: String?, housePinId: Long, userId: String?): Int = execute(__preparedStmtOfUpdateHousePinSynced, orderId, housePinId, userId)

  override suspend fun updateAddMarkerSynced(orderId: Int?, markerId: String?, userId: Int?): Int = execute(__preparedStmtOfUpdateAddMarkerSynced, orderId, markerId, userId)

  override suspend fun updateLaneSynced(orderId: Int?, laneId: Long, userId: Int?): Int = execute(__preparedStmtOfUpdateLaneSynced, orderId, laneId, userId)

  override suspend fun updateTraversedRoadSynced(id: Int): Int = execute(__preparedStmtOfUpdateTraversedRoadSynced, id)

  override suspend fun updateCommercialBuildingSynced(orderId: Int?, buildingId: Long?, userId: Int?, surveyTypeId: Int): Int = execute(__preparedStmtOfUpdateCommercialBuildingSynced, orderId, buildingId, userId, surveyTypeId)

  override suspend fun updateResidentialBuildingSynced(orderId: Int, buildingId: Long, userId: Int, surveyTypeId: Int?): Int = execute(__preparedStmtOfUpdateResidentialBuildingSynced, orderId, buildingId, userId, surveyTypeId)

  override suspend fun updateHousingBuildingSynced(orderId: String, buildingId: Long, userId: Long, surveyTypeId: Int): Int = execute(__preparedStmtOfUpdateHousingBuildingSynced, orderId, buildingId, userId, surveyTypeId)

  override suspend fun resetVisionFat(isFormFilled: Boolean, updatedLat: Double?, updatedLng: Double?, orderId: String, fatId: Int, surveyTypeId: Int): Int = execute(__preparedStmtOfResetVisionFat, isFormFilled, updatedLat, updatedLng, orderId, fatId, surveyTypeId)

  override suspend fun updateFatFormFilled(capacity: String?, isFormFilled: Boolean, userId: String?, orderId: String?, fatId: String?, surveyTypeId: Int): Int = execute(__preparedStmtOfUpdateFatFormFilled, capacity, isFormFilled, userId, orderId, fatId, surveyTypeId)

  override suspend fun updateFatFormAndLocation(capacity: String?, isFormFilled: Boolean, updatedLat: Double?, updatedLng: Double?, userId: Int, orderId: String, fatId: Long): Int = execute(__preparedStmtOfUpdateFatFormAndLocation, capacity, isFormFilled, updatedLat, updatedLng, userId, orderId, fatId)

  override suspend fun updateVisionRoadTraversed(isTraversed: Boolean, updatedTimeMillis: Long, isSynced: Boolean, userId: Int, orderId: String, roadId: Int, surveyTypeId: Int): Int = execute(__preparedStmtOfUpdateVisionRoadTraversed, isTraversed, updatedTimeMillis, isSynced, userId, orderId, roadId, surveyTypeId)

  override suspend fun updateVisionRoadLaneAndSynced(updatedTimeMillis: Long, laneId: Long?, isSynced: Boolean, userId: Int, orderId: String, roadId: Int, surveyTypeId: Int): Int = execute(__preparedStmtOfUpdateVisionRoadLaneAndSynced, updatedTimeMillis, laneId, isSynced, userId, orderId, roadId, surveyTypeId)

  override suspend fun updateVisionRoadTimeAndLane(updatedTimeMillis: Long, laneId: Long?, userId: Int, orderId: String, roadId: Int, surveyTypeId: Int): Int = execute(__preparedStmtOfUpdateVisionRoadTimeAndLane, updatedTimeMillis, laneId, userId, orderId, roadId, surveyTypeId)

  override suspend fun updateTraversedRoadLaneAndSynced(timeStamp: Long, laneId: Long?, isSynced: Boolean, userId: Int, orderId: Int, roadId: Int, surveyTypeId: Int): Int = execute(__preparedStmtOfUpdateTraversedRoadLaneAndSynced, timeStamp, laneId, isSynced, userId, orderId, roadId, surveyTypeId)

  override suspend fun updateTraversedRoadTimeAndLane(timeStamp: Long, laneId: Long?, userId: Int, orderId: Int, roadId: Int, surveyTypeId: Int): Int = execute(__preparedStmtOfUpdateTraversedRoadTimeAndLane, timeStamp, laneId, userId, orderId, roadId, surveyTypeId)

  override suspend fun updateVisionBuildingFormFilled(isFormFilled: Boolean, userId: Long, orderId: String, buildingId: Long): Int = execute(__preparedStmtOfUpdateVisionBuildingFormFilled, isFormFilled, userId, orderId, buildingId)

  override suspend fun updateVisionBuildingCounts(floorCount: Int?, homePassCount: Int?, unitsPerFloor: Int?, isFormFilled: Boolean, userId: Long, orderId: String, buildingId: Long): Int = execute(__preparedStmtOfUpdateVisionBuildingCounts, floorCount, homePassCount, unitsPerFloor, isFormFilled, userId, orderId, buildingId)

  override suspend fun deleteCommercialBuildingForms(orderId: String, buildingId: Long, userId: Int, surveyTypeId: Int): Int = execute(__preparedStmtOfDeleteCommercialBuildingForms, orderId, buildingId, userId, surveyTypeId)

  override suspend fun deleteResidentialBuildingForms(orderId: String, buildingId: Long, userId: Int, surveyTypeId: Int): Int = execute(__preparedStmtOfDeleteResidentialBuildingForms, orderId, buildingId, userId, surveyTypeId)

  override suspend fun deleteHousingBuildingForms(orderId: String, buildingId: Long, userId: Int, surveyTypeId: Int): Int = execute(__preparedStmtOfDeleteHousingBuildingForms, orderId, buildingId, userId, surveyTypeId)

  override suspend fun getShaftsForTower(towerId: Long, orderId: String, userId: Long, buildingId: Long, surveyTypeId: Int): List<ShaftFormEntity> {
    val _statement = acquire("SELECT * FROM shaftEntity WHERE buildingID = ? AND orderID = ? AND userID = ? AND towerID = ? AND surveyTypeId = ?", buildingId, orderId, userId, towerId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), ShaftFormsQuery(this, _statement))
  }

  override suspend fun getAddedMarker(orderId: Int, userId: Int, markerId: String, surveyTypeId: Int): AddMarkerFormEntity? {
    val _statement = acquire("SELECT * FROM addMarkerEntity WHERE orderID = ? AND userID = ? AND markerID = ? AND surveyTypeId = ? LIMIT 1", orderId, userId, markerId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), AddMarkerFormCallable(this, _statement))
  }

  override suspend fun getStartEndPointEntity(surveyTypeId: Int, userId: String, orderId: String, type: String): StartEndPointEntity? {
    val _statement = acquire("SELECT * FROM StartEndPointDetails WHERE surveyTypeID = ? AND userID = ? AND orderID = ? AND type = ? ORDER BY id DESC LIMIT 1", surveyTypeId, userId, orderId, type)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), StartEndPointCallable(this, _statement))
  }

  override suspend fun getVisionRoad(roadId: Int, userId: Int, orderId: String): VisionRoad? {
    val _statement = acquire("SELECT * FROM visionRoad WHERE road_id = ? AND userId = ? AND orderId = ? LIMIT 1", roadId, userId, orderId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), VisionRoadQuery(this, _statement))
  }

  override suspend fun deleteVisionOlt(oltId: String, userId: Int, orderId: String): Int = execute(__preparedStmtOfDeleteVisionOlt, oltId, userId, orderId)

  override suspend fun deleteLaneSurvey(orderId: Int, userId: Int, laneId: Long): Int = execute(__preparedStmtOfDeleteLaneSurvey, orderId, userId, laneId)

  override suspend fun deleteLaneSurveyForm(entity: LaneSurveyFormEntity): Int = handle(__deletionAdapterOfLaneSurveyFormEntity, entity)

  override suspend fun deleteTraversedRoad(entity: SurveyorTraversedRoadEntity): Int = handle(__deletionAdapterOfSurveyorTraversedRoadEntity, entity)

  override suspend fun deleteDeleteEntity(userId: Int, orderId: Int, entityId: Long): Int = execute(__preparedStmtOfDeleteDeleteEntity, userId, orderId, entityId)

  override suspend fun deleteLocalImage(orderId: String, userId: Int, imageId: Long): Int = execute(__preparedStmtOfDeleteLocalImage, orderId, userId, imageId)

  override suspend fun updateMarkerLatLng(latLng: String, orderId: Int, markerId: String, userId: Int): Int = execute(__preparedStmtOfUpdateMarkerLatLng, latLng, orderId, markerId, userId)

  override suspend fun updateFatDetailsLatLng(latLng: String, currentTimeMillis: Long, userId: String, orderId: String, fatId: String): Int = execute(__preparedStmtOfUpdateFatDetailsLatLng, latLng, currentTimeMillis, userId, orderId, fatId)

  override suspend fun updateFatRemarks(remarks: List<Remark>, userId: String, orderId: String, id: String, surveyTypeId: Int): Int = execute(__preparedStmtOfUpdateFatRemarks, remarks, userId, orderId, id, surveyTypeId)

  override suspend fun updateHandholeRemarks(remarks: List<Remark>, userId: String, orderId: String, id: String, surveyTypeId: Int): Int = execute(__preparedStmtOfUpdateHandholeRemarks, remarks, userId, orderId, id, surveyTypeId)

  override suspend fun updateManholeRemarks(remarks: List<Remark>, userId: String, orderId: String, id: String, surveyTypeId: Int): Int = execute(__preparedStmtOfUpdateManholeRemarks, remarks, userId, orderId, id, surveyTypeId)

  override suspend fun updateOtbRemarks(remarks: List<Remark>, userId: String, orderId: String, id: String, surveyTypeId: Int): Int = execute(__preparedStmtOfUpdateOtbRemarks, remarks, userId, orderId, id, surveyTypeId)

  override suspend fun updatePoleRemarks(remarks: List<Remark>, userId: String, orderId: String, id: String, surveyTypeId: Int): Int = execute(__preparedStmtOfUpdatePoleRemarks, remarks, userId, orderId, id, surveyTypeId)

  override suspend fun updateOdfRemarks(remarks: List<Remark>, userId: String, orderId: String, id: String, surveyTypeId: Int): Int = execute(__preparedStmtOfUpdateOdfRemarks, remarks, userId, orderId, id, surveyTypeId)

  override suspend fun updateRoadClosureRemarks(remarks: List<Remark>, userId: String, orderId: String, id: String, surveyTypeId: Int): Int = execute(__preparedStmtOfUpdateRoadClosureRemarks, remarks, userId, orderId, id, surveyTypeId)

  override suspend fun updateStartEndPointRemarks(remarks: List<Remark>, userId: String, orderId: String, id: String, surveyTypeId: Int): Int = execute(__preparedStmtOfUpdateStartEndPointRemarks, remarks, userId, orderId, id, surveyTypeId)

  override suspend fun updateResidentialBuildingRemarks(remarks: List<Remark>, userId: String, orderId: String, id: Long, surveyTypeId: Int): Int = execute(__preparedStmtOfUpdateResidentialBuildingRemarks, remarks, userId, orderId, id, surveyTypeId)

  override suspend fun updateHousingBuildingRemarks(remarks: List<Remark>, userId: Long, orderId: String, buildingId: Long): Int = execute(__preparedStmtOfUpdateHousingBuildingRemarks, remarks, userId, orderId, buildingId)

  override suspend fun updateLaneRemarks(remarks: List<Remark>, userId: Int, orderId: Int, laneId: Long): Int = execute(__preparedStmtOfUpdateLaneRemarks, remarks, userId, orderId, laneId)

  override suspend fun countCommercialBuildings(orderId: Int, userId: Int, surveyTypeId: Int): Int {
    val _statement = acquire("SELECT COUNT(*) FROM commercialBuildingEntity WHERE orderID = ? AND userID = ? AND surveyTypeId = ?", orderId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), CountCommercialBuildingsQuery(this, _statement)) ?: 0
  }

  override suspend fun countResidentialBuildings(orderId: Int, userId: Int, surveyTypeId: Int): Int {
    val _statement = acquire("SELECT COUNT(*) FROM residentialBuildingEntity WHERE orderID = ? AND userID = ? AND surveyTypeId = ?", orderId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), CountResidentialBuildingsQuery(this, _statement)) ?: 0
  }

  override suspend fun countHousingBuildings(orderId: Int, userId: Int, surveyTypeId: Int): Int {
    val _statement = acquire("SELECT COUNT(*) FROM housingBuildingEntity WHERE orderID = ? AND userID = ? AND surveyTypeId = ?", orderId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), CountHousingBuildingsQuery(this, _statement)) ?: 0
  }

  override suspend fun countFats(orderId: Int, userId: Int, surveyTypeId: Int): Int {
    val _statement = acquire("SELECT COUNT(*) FROM fatDetails WHERE orderID = ? AND userID = ? AND surveyTypeId = ?", orderId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), CountFatsQuery(this, _statement)) ?: 0
  }

  override suspend fun countLaneSurveys(orderId: Int, userId: Int, surveyTypeId: Int): Int {
    val _statement = acquire("SELECT COUNT(*) FROM laneSurveyDetails WHERE orderID = ? AND userID = ? AND surveyTypeId = ?", orderId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), CountLaneSurveysQuery(this, _statement)) ?: 0
  }

  override suspend fun countMarkers(orderId: Int, userId: Int, surveyTypeId: Int): Int {
    val _statement = acquire("SELECT COUNT(*) FROM addMarkerEntity WHERE orderID = ? AND userID = ? AND surveyTypeId = ?", orderId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), CountMarkersQuery(this, _statement)) ?: 0
  }

  override suspend fun countOdfs(orderId: Int, userId: Int, surveyTypeId: Int): Int {
    val _statement = acquire("SELECT COUNT(*) FROM odfDetails WHERE orderID = ? AND userID = ? AND surveyTypeId = ?", orderId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), CountOdfsQuery(this, _statement)) ?: 0
  }

  override suspend fun countPoles(orderId: Int, userId: Int, surveyTypeId: Int): Int {
    val _statement = acquire("SELECT COUNT(*) FROM poleDetails WHERE orderID = ? AND userID = ? AND surveyTypeId = ?", orderId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), CountPolesQuery(this, _statement)) ?: 0
  }

  override suspend fun countTraversedRoads(orderId: Int, userId: Int, surveyTypeId: Int): Int {
    val _statement = acquire("SELECT COUNT(*) FROM surveyorTraversedRoadEntity WHERE orderID = ? AND userID = ? AND surveyTypeId = ?", orderId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), CountTraversedRoadsQuery(this, _statement)) ?: 0
  }

  override suspend fun countOtbs(orderId: Int, userId: Int, surveyTypeId: Int): Int {
    val _statement = acquire("SELECT COUNT(*) FROM otbDetails WHERE orderID = ? AND userID = ? AND surveyTypeId = ?", orderId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), CountOtbsQuery(this, _statement)) ?: 0
  }

  override suspend fun countManholes(orderId: Int, userId: Int, surveyTypeId: Int): Int {
    val _statement = acquire("SELECT COUNT(*) FROM manholeDetails WHERE orderID = ? AND userID = ? AND surveyTypeId = ?", orderId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), CountManholesQuery(this, _statement)) ?: 0
  }

  override suspend fun countHandholes(orderId: Int, userId: Int, surveyTypeId: Int): Int {
    val _statement = acquire("SELECT COUNT(*) FROM handholeDetails WHERE orderID = ? AND userID = ? AND surveyTypeId = ?", orderId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), CountHandholesQuery(this, _statement)) ?: 0
  }

  override suspend fun countRoadClosures(orderId: Int, userId: Int, surveyTypeId: Int): Int {
    val _statement = acquire("SELECT COUNT(*) FROM roadClosureDetails WHERE orderID = ? AND userID = ? AND surveyTypeId = ?", orderId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), CountRoadClosuresCallable(this, _statement)) ?: 0
  }

  override suspend fun countStartEndPoints(orderId: Int, userId: Int, surveyTypeId: Int): Int {
    val _statement = acquire("SELECT COUNT(*) FROM StartEndPointDetails WHERE orderID = ? AND userID = ? AND surveyTypeID = ?", orderId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), CountStartEndPointsCallable(this, _statement)) ?: 0
  }

  override suspend fun countHousePins(orderId: Int, userId: Int, surveyTypeId: Int): Int {
    val _statement = acquire("SELECT COUNT(*) FROM housePin WHERE orderID = ? AND userID = ? AND surveyTypeId = ?", orderId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), CountHousePinsCallable(this, _statement)) ?: 0
  }

  override suspend fun countTraversedVisionRoads(orderId: Int, userId: Int, surveyTypeId: Int): Int {
    val _statement = acquire("SELECT COUNT(*) FROM visionRoad WHERE orderId = ? AND userId = ? AND surveyTypeId = ? AND isTraversed = 1", orderId, userId, surveyTypeId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), CountTraversedVisionRoadsCallable(this, _statement)) ?: 0
  }

  override suspend fun deleteOrderData(userId: Int, orderId: String) {
    __db.withTransaction {
      for (statement in __preparedStmtsOfDeleteByUserAndOrder) execute(statement, userId, orderId)
      for (statement in __preparedStmtsOfDeleteByOrderAndUser) execute(statement, orderId, userId)
      for (table in listOf("laneSurveyDetails", "housePin", "localImageEntity")) executeSql("DELETE FROM $table WHERE userID = ? AND orderID = ?", userId, orderId)
    }
  }

  override suspend fun insertMarketingSurveyor(surveyData: SurveyData) = __db.withTransaction {
    super.insertMarketingSurveyor(surveyData)
  }

  override suspend fun insertPlanningSurveyor(surveyData: SurveyData) = __db.withTransaction {
    super.insertPlanningSurveyor(surveyData)
  }

  /** Order-wide deletes bound as (userID, orderID). */
  private val __preparedStmtsOfDeleteByUserAndOrder: List<SharedSQLiteStatement> = listOf(
    DeleteAddMarkerByOrderStatement(__db), DeleteCommercialBuildingStatement(__db),
    DeleteDeleteEntityRowsStatement(__db), DeleteFatByUserAndOrderQuery(__db),
    DeleteHandholeDetailsByUserAndOrder(__db), DeleteManholeDetailsByUserAndOrder(__db),
    DeleteOdfByOrderStatement(__db), DeleteOtbDetailsByUserAndOrder(__db),
    DeletePoleDetailsByUserAndOrder(__db), DeleteResidentialBuildingStatement(__db),
    DeleteRoadClosureDetailsByUserAndOrder(__db), DeleteStartEndPointDetailsByUserAndOrder(__db),
    DeleteTraversedRoadByUserOrderStatement(__db), DeleteVisionBuildingByUserOrderStatement(__db),
    DeleteVisionOdfByUserAndOrder(__db), DeleteVisionOltByUserAndOrder(__db),
    DeleteVisionRoadByUserAndOrder(__db),
  )

  /** Order-wide deletes bound as (orderID, userID). */
  private val __preparedStmtsOfDeleteByOrderAndUser: List<SharedSQLiteStatement> = listOf(
    DeleteHousingBuildingByOrderStatement(__db), DeleteShaftByOrderStatement(__db),
    DeleteSurveyorMetaDataStatement(__db), DeleteTowerByOrderStatement(__db),
  )

  private fun bind(program: SupportSQLiteProgram, args: Array<out Any?>) {
    args.forEachIndexed { i, value ->
      val index = i + 1
      when (value) {
        null -> program.bindNull(index)
        is Boolean -> program.bindLong(index, if (value) 1L else 0L)
        is Int -> program.bindLong(index, value.toLong())
        is Long -> program.bindLong(index, value)
        is Double -> program.bindDouble(index, value)
        is List<*> -> program.bindString(index, RoomDbDataConvertor.listToJson(value))
        else -> program.bindString(index, value.toString())
      }
    }
  }

  private fun acquire(sql: String, vararg args: Any?): RoomSQLiteQuery {
    val _statement = RoomSQLiteQuery.acquire(sql, args.size)
    bind(_statement, args)
    return _statement
  }

  private fun executeStatement(statement: SharedSQLiteStatement, args: Array<out Any?>): Int {
    val _stmt = statement.acquire()
    bind(_stmt, args)
    try {
      __db.beginTransaction()
      try {
        val _result = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    } finally {
      statement.release(_stmt)
    }
  }

  private suspend fun execute(statement: SharedSQLiteStatement, vararg args: Any?): Int =
      CoroutinesRoom.execute(__db, true, Callable { executeStatement(statement, args) })

  private suspend fun executeSql(sql: String, vararg args: Any?): Int =
      CoroutinesRoom.execute(__db, true, Callable {
        val _stmt = __db.compileStatement(sql)
        bind(_stmt, args)
        try {
          __db.runInTransaction<Int> { _stmt.executeUpdateDelete() }
        } finally {
          _stmt.close()
        }
      })

  private suspend fun <T> handle(adapter: EntityDeletionOrUpdateAdapter<T>, entity: T): Int =
      CoroutinesRoom.execute(__db, true, Callable { __db.runInTransaction<Int> { adapter.handle(entity) } })

  private suspend fun <T> handleMultiple(adapter: EntityDeletionOrUpdateAdapter<T>, entities: List<T>): Int =
      CoroutinesRoom.execute(__db, true, Callable { __db.runInTransaction<Int> { adapter.handleMultiple(entities) } })
}
