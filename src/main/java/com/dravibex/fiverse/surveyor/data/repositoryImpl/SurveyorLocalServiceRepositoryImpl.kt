/*
 * Room-backed store for one surveyor's order data. It saves downloaded vision layers (buildings,
 * FATs, ODFs, OLTs, roads) tagged by order, user and survey type, then reads them back for the map
 * and for submission. It keeps form entities and their images keyed the same way, and gathers
 * unsynced rows for upload before flagging them synced. Plain methods forward straight to the DAO.
 * Flow-returning methods wrap package-level helpers in cold flow builders, so nothing runs until a
 * collector starts the flow.
 */
package com.dravibex.fiverse.surveyor.data.repositoryImpl

import com.dravibex.fiverse.core.enums.Source
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository
import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao
import com.dravibex.fiverse.surveyor.data.local.entities.AddMarkerFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.CommercialBuildingFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.Config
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
import com.dravibex.fiverse.surveyor.data.local.entities.ResidentialBuildingFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.RoadClosureFromEntity
import com.dravibex.fiverse.surveyor.data.local.entities.StartEndPointEntity
import com.dravibex.fiverse.surveyor.data.local.entities.SurveyorTraversedRoadEntity
import com.dravibex.fiverse.surveyor.data.local.entities.VisionBuilding
import com.dravibex.fiverse.surveyor.data.local.entities.VisionFat
import com.dravibex.fiverse.surveyor.data.local.entities.VisionOdf
import com.dravibex.fiverse.surveyor.data.local.entities.VisionOlt
import com.dravibex.fiverse.surveyor.data.local.entities.VisionRoad
import com.dravibex.fiverse.surveyor.data.local.entities.toResidentialBuildingEntity
import com.dravibex.fiverse.surveyor.data.local.models.AllFormDataCount
import com.dravibex.fiverse.surveyor.data.local.models.Buildings
import com.dravibex.fiverse.surveyor.data.local.models.GroupBuilding
import com.dravibex.fiverse.surveyor.data.local.models.HousingBuilding
import com.dravibex.fiverse.surveyor.data.local.models.ResidentialBuilding
import com.dravibex.fiverse.surveyor.data.local.models.Roads
import com.dravibex.fiverse.surveyor.data.local.models.SurveySubmitData
import com.dravibex.fiverse.surveyor.data.local.models.UnSyncedFormData
import com.dravibex.fiverse.surveyor.data.local.models.toHousingBuilding
import com.dravibex.fiverse.surveyor.data.remote.response.VisionData
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository
import com.dravibex.fiverse.utils.ResponseState
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Room-backed [SurveyorLocalServiceRepository]. Form writes go straight to the DAO; the flows
 * report Loading, then Success or Error, through the helpers in this package.
 */
class SurveyorLocalServiceRepositoryImpl(
    override val surveyorLocalServiceDao: SurveyorLocalServiceDao,
    val userRepository: UserRepository,
) : SurveyorLocalServiceRepository {

    /**
     * Both aliases return the injected surveyorLocalServiceDao, so every call in this class uses
     * the same DAO instance.
     */
    val dao: SurveyorLocalServiceDao
        get() = surveyorLocalServiceDao
    val fatFormDao: SurveyorLocalServiceDao
        get() = surveyorLocalServiceDao

    // ---- vision layers and the map ----

    override suspend fun saveVisionData(visionData: VisionData, orderId: String) {
        // Each section is paired with its survey type id: marketing 1, planning 2, final 3.
        // return@forEach skips only the current section when it is null or has no userId. For
        // example, a null marketingData with planningData userId 7 stores rows only under survey
        // type 2 and user 7.
        listOf(
            visionData.marketingData to 1, visionData.planningData to 2, visionData.finalData to 3,
        ).forEach { (data, surveyTypeId) ->
            val userId = data?.userId ?: return@forEach
            // A null list becomes an empty list, so the insert still runs, with no rows. Every
            // entity is stamped with the same orderId, userId and survey type. The five inserts
            // are separate DAO calls made in this order.
            dao.insertVisionBuildings(data.building.orEmpty().map {
                VisionBuilding(buildingData = it, orderId = orderId, userId = userId, surveyTypeId = surveyTypeId)
            })
            dao.insertFats(data.fat_new.orEmpty().map {
                VisionFat(fatData = it, surveyTypeId = surveyTypeId, orderId = orderId, userId = userId)
            })
            dao.insertOdfs(data.odf_new.orEmpty().map {
                VisionOdf(odfData = it, surveyTypeId = surveyTypeId, orderId = orderId, userId = userId)
            })
            // The mapped OLT list is copied into an ArrayList before it is passed to insertOlts.
            dao.insertOlts(ArrayList(data.olt_new.orEmpty().map {
                VisionOlt(oltData = it, surveyTypeId = surveyTypeId, orderId = orderId, userId = userId)
            }))
            dao.insertVisionRoads(data.road.orEmpty().map {
                // Roads start with updatedTimeMillis null. updateVisionRoad later sets a timestamp
                // through updateVisionRoadTraversed.
                VisionRoad(roadData = it, orderId = orderId, userId = userId, updatedTimeMillis = null, surveyTypeId = surveyTypeId)
            })
        }
    }

    /**
     * orderType goes into the survey type slot of the DAO queries. userId is narrowed with toInt,
     * so a value above Int.MAX_VALUE wraps around. Roads are filtered by user in memory, because
     * getVisionRoads takes only order and survey type.
     */
    override suspend fun fetchVisionData(orderType: Int, userId: Long, orderId: String): ResponseState<JsonObject> {
        val buildings = dao.getVisionBuildings(userId.toInt(), orderType, orderId)
        val fats = dao.getVisionFats(userId.toInt(), orderType, orderId)
        val roads = dao.getVisionRoads(orderId, orderType).filter { it.userId.toLong() == userId }
        // The result is an Error only when all three lists are empty. Any single non-empty list
        // gives Success, with empty arrays for the others.
        if (buildings.isEmpty() && fats.isEmpty() && roads.isEmpty()) {
            return ResponseState.Error(message = "No vision data stored for order $orderId")
        }
        // Only the inner data objects are serialized. The order, user and survey type columns of
        // the entities do not reach the JSON, and ODFs and OLTs are not included.
        val submitData = SurveySubmitData(buildings.map { it.buildingData }, fats.map { it.fatData }, roads.map { it.roadData })
        return ResponseState.Success(Gson().toJsonTree(submitData).asJsonObject)
    }

    override suspend fun getALlBuildingData(userId: Int, surveyTypeId: Int, orderId: String): List<VisionBuilding>? =
        dao.getVisionBuildings(userId, surveyTypeId, orderId)

    override suspend fun getUserDrivenBuildingsInBounds(
        minLatitude: Double?, minLongitude: Double?, maxLatitude: Double?, maxLongitude: Double?,
        userId: Int, orderId: String, surveyTypeId: Int,
    ): List<VisionBuilding>? {
        // Any missing bound returns null without querying. A query that matches nothing returns an
        // empty list, so callers can tell the two cases apart.
        if (minLatitude == null || minLongitude == null || maxLatitude == null || maxLongitude == null) return null
        return dao.getUserDrivenBuildingsInBounds(minLatitude, minLongitude, maxLatitude, maxLongitude, userId, orderId, surveyTypeId)
    }

    override suspend fun deleteBuildingById(userId: Int, surveyTypeId: Int, buildingId: Long, orderId: String): VisionBuilding? {
        // The building is read before the deletes so it can still be returned afterwards. If it is
        // not found, the result is null but all four deletes still run. This lookup takes no
        // survey type, while the deletes below do.
        val building = dao.getVisionBuilding(buildingId, userId, orderId)
        dao.deleteVisionBuilding(userId, orderId, buildingId, surveyTypeId)
        dao.deleteCommercialBuildingForms(orderId, buildingId, userId, surveyTypeId)
        dao.deleteResidentialBuildingForms(orderId, buildingId, userId, surveyTypeId)
        dao.deleteHousingBuildingForms(orderId, buildingId, userId, surveyTypeId)
        return building
    }

    override suspend fun getVisionFatByID(userId: Int, fatId: Long, orderId: String): List<VisionFat>? =
        dao.getVisionFatByID(userId, fatId, orderId)

    override suspend fun getVisionFatsById(virtualFatId: String, userId: Int, orderId: String): VisionFat? =
        dao.getVisionFatById(virtualFatId, userId, orderId)

    override suspend fun getFatsBasedOnUserId(userId: Int, surveyTypeId: Int, orderId: String): List<VisionFat>? =
        dao.getVisionFats(userId, surveyTypeId, orderId)

    /**
     * The vision FAT row is not removed. resetVisionFat receives false and two nulls for the given
     * order, FAT and survey type, and its Int result is returned as is.
     */
    override suspend fun deleteFatById(orderId: String, fatId: Int, surveyType: Int): Int =
        dao.resetVisionFat(false, null, null, orderId, fatId, surveyType)

    override suspend fun getRoadInfo(roadId: Long, surveyTypeId: Int): List<VisionRoad> = dao.getRoadInfo(roadId, surveyTypeId)

    /**
     * Each call stamps the current time and passes false as the third argument. drawingType goes
     * into the DAO's slot between orderId and surveyType.
     */
    override suspend fun updateVisionRoad(userId: Int, orderId: String, surveyType: Int, drawingType: Int, isVisionRoad: Boolean): Int =
        dao.updateVisionRoadTraversed(isVisionRoad, System.currentTimeMillis(), false, userId, orderId, drawingType, surveyType)

    /**
     * The helper runs once per collection of this flow, so collecting it twice performs the save
     * twice.
     */
    override fun insertMissingFat(fat: VisionFat): Flow<ResponseState<String>> = flow { saveNewFat(this@SurveyorLocalServiceRepositoryImpl, fat) }

    override fun insertTentativeOdf(odf: VisionOdf): Flow<ResponseState<String>> = flow { saveNewTentativeOdf(odf, this@SurveyorLocalServiceRepositoryImpl) }

    /**
     * fatId is parsed with toLong inside the flow, so a non-numeric id throws
     * NumberFormatException only when the flow is collected. userId is handed on as a String.
     */
    override fun updateFatMarkerLocation(userId: Int, projectId: String, fatId: String, latLng: LatLng): Flow<ResponseState<String>> =
        flow { updateFatLocationFlow(this, latLng, fatId.toLong(), userId.toString(), projectId) }

    override fun updateOdfMarker(userId: Int, orderId: String, odfId: String, location: LatLng): Flow<ResponseState<String>> =
        flow { updateOdfLocation(this, location, odfId.toLong(), userId.toString(), orderId) }

    /**
     * OLT ids are parsed with toInt rather than toLong, so an id beyond Int range fails at
     * collection time.
     */
    override fun updateOltMarker(userId: Int, orderId: String, oltId: String, location: LatLng): Flow<ResponseState<String>> =
        flow { updateOltLocation(this, location, oltId.toInt(), userId.toString(), orderId) }

    override suspend fun isSurveyDataExists(orderId: String, surveyTypeId: Int): Boolean = dao.isSurveyDataExists(orderId, surveyTypeId)

    /**
     * The DAO takes the timestamp first, ahead of orderId and userId.
     */
    override suspend fun updateSurveyorMetaData(orderId: String, userId: Int, timestamp: Long): Int =
        dao.updateSurveyorMetaData(timestamp, orderId, userId)

    /**
     * Removes the order's stored data through deleteOrderData, which receives userId before
     * orderId.
     */
    override suspend fun deleteLatLongEntitiesFrom(orderId: String, userId: Int) = dao.deleteOrderData(userId, orderId)

    // ---- FAT forms ----

    override suspend fun getFatFormEntity(userId: String, orderId: String, fatId: String, surveyTypeId: Int): FatFormEntity? =
        dao.getFatDetails(userId, orderId, fatId, surveyTypeId)

    /**
     * The form is inserted first. Then the matching vision FAT is flagged form-filled, using the
     * form's fatBoxType and ids.
     */
    override suspend fun insertFatFormEntity(entity: FatFormEntity, surveyTypeId: Int) {
        dao.insertFatForm(entity)
        dao.updateFatFormFilled(entity.fatBoxType, true, entity.userID, entity.orderID, entity.fatID, surveyTypeId)
    }

    /**
     * Same two-step write as insertFatFormEntity, with an update in place of the insert.
     */
    override suspend fun updateFatFormEntity(entity: FatFormEntity, surveyTypeId: Int) {
        dao.updateFatForm(entity)
        dao.updateFatFormFilled(entity.fatBoxType, true, entity.userID, entity.orderID, entity.fatID, surveyTypeId)
    }

    /**
     * Null ids become empty strings for the lookup, so a form with no fatID is matched under an
     * empty id. With no existing row, the form is inserted with both timestamps set to the current
     * time, read by two separate calls. With an existing row, only location, linked markers and
     * the validation flag are written, and the other fields of formData are not stored.
     */
    override suspend fun saveOrUpdateFat(formData: FatFormEntity, surveyTypeString: Int) {
        val existing = dao.getFatDetails(formData.userID.orEmpty(), formData.orderID.orEmpty(), formData.fatID.orEmpty(), surveyTypeString)
        if (existing == null) {
            dao.insertFatForm(formData.copy(createAtTimeMillis = System.currentTimeMillis(), currentTimeMillis = System.currentTimeMillis()))
        } else {
            dao.updateLinkedFatLocation(formData.userID.orEmpty(), formData.orderID.orEmpty(), surveyTypeString, formData.fatID.orEmpty(), formData.latLng, formData.linkedMarker, formData.isValidated)
        }
    }

    /**
     * orderID is narrowed with toInt before the DAO call, while fatID stays a Long.
     */
    override suspend fun deleteFatEntities(userId: Long, orderID: Long, fatID: Long): Int = dao.deleteDeleteEntity(userId.toInt(), orderID.toInt(), fatID)

    /**
     * A null fatId becomes an empty string and a null linkedMarker an empty list, so the DAO never
     * receives null for either.
     */
    override suspend fun updateLinkedFatLocation(userId: Int, orderId: String, surveyType: Int, fatId: String?, latLng: String?, linkedMarker: List<LinkedMarker>?, isValidated: Boolean): Int =
        dao.updateLinkedFatLocation(userId.toString(), orderId, surveyType, fatId.orEmpty(), latLng, linkedMarker.orEmpty(), isValidated)

    // ---- poles, OTBs, ODFs, manholes, handholes, road closures, house pins ----

    override suspend fun getPoleFormEntity(userId: String, orderId: String, poleId: String, surveyorTypeId: Int): PoleFormEntity? =
        dao.getPoleFormEntity(userId, orderId, poleId, surveyorTypeId)

    /**
     * getPoleFormEntity, getPoleFormEntityById and getPoleForm all make the same DAO call, and the
     * surveyId here fills the orderId slot.
     */
    override suspend fun getPoleFormEntityById(userId: String, surveyId: String, virtualPoleId: String, surveyTypeId: Int): PoleFormEntity? =
        dao.getPoleFormEntity(userId, surveyId, virtualPoleId, surveyTypeId)

    override suspend fun getPoleForm(userId: String, orderId: String, poleId: String, surveyTypeId: Int): PoleFormEntity? =
        dao.getPoleFormEntity(userId, orderId, poleId, surveyTypeId)

    override suspend fun getPoleForms(userId: String, orderId: String): List<PoleFormEntity> = dao.getPoleForms(userId, orderId)

    override suspend fun insertPoleDetails(entity: PoleFormEntity) = dao.insertPoleForm(entity)

    override suspend fun updatePoleDetails(entity: PoleFormEntity): Int = dao.updatePoleForm(entity)

    override suspend fun updatePoleImages(userId: String, orderId: String, poleId: String, surveyorTypeId: Int, imagesEntityList: List<LocalImageEntity>, timeStamp: Long, subComponentList: Boolean?): Int =
        dao.updatePoleImages(userId, orderId, poleId, surveyorTypeId, imagesEntityList, timeStamp, subComponentList)

    /**
     * The trailing Boolean goes into the same DAO slot that updatePoleImages names
     * subComponentList.
     */
    override suspend fun updatePoleFormImages(userId: String, orderId: String, poleId: String, surveyTypeId: Int, images: List<LocalImageEntity>, lastUpdatedAt: Long, isSynced: Boolean?): Int =
        dao.updatePoleImages(userId, orderId, poleId, surveyTypeId, images, lastUpdatedAt, isSynced)

    /**
     * Inside the builder the call refers to the package-level helper, which takes the collector
     * first. poleId is parsed with toLong when the flow is collected.
     */
    override fun updatePoleLocation(userId: Int, orderId: String, poleId: String, location: String): Flow<ResponseState<String>> =
        flow { updatePoleLocation(this, poleId.toLong(), userId.toString(), orderId, location) }

    override suspend fun getOtbFormEntityById(userId: String, surveyId: String, virtualOtbId: String, surveyTypeId: Int): OtbFormEntity? =
        dao.getOtbForm(userId, surveyId, virtualOtbId, surveyTypeId)

    override fun updateOtbMarker(userId: Int, orderId: String, otbId: String, location: LatLng): Flow<ResponseState<String>> =
        flow { updateOtbLocation(this, location, otbId.toLong(), userId.toString(), orderId) }

    override suspend fun getOdfFormEntityById(userId: String, surveyId: String, virtualOdfId: String, surveyTypeId: Int): OdfFormEntity? =
        dao.getOdfFormEntity(userId, surveyId, virtualOdfId, surveyTypeId)

    override suspend fun getOdfForm(userId: String, orderId: String, odfId: String, surveyTypeId: Int): OdfFormEntity? =
        dao.getOdfFormEntity(userId, orderId, odfId, surveyTypeId)

    override suspend fun updateOdfFormImages(userId: String, orderId: String, odfId: String, surveyTypeId: Int, images: List<LocalImageEntity>, lastUpdatedAt: Long, isSynced: Boolean?): Int =
        dao.updateImages(userId, orderId, odfId, surveyTypeId, images, lastUpdatedAt, isSynced)

    /**
     * Null orderId or manholeId become empty strings before the lookup.
     */
    override suspend fun getManholeEntity(userId: String, orderId: String?, manholeId: String?, surveyTypeId: Int): ManholeFormEntity? =
        dao.getManholeFormEntity(userId, orderId.orEmpty(), manholeId.orEmpty(), surveyTypeId)

    override suspend fun getManholeFormEntityById(userId: String, surveyId: String, virtualManholeId: String, surveyTypeId: Int): ManholeFormEntity? =
        dao.getManholeFormEntity(userId, surveyId, virtualManholeId, surveyTypeId)

    override suspend fun getManholeForm(userId: String, orderId: String, manholeId: String, surveyTypeId: Int): ManholeFormEntity? =
        dao.getManholeFormEntity(userId, orderId, manholeId, surveyTypeId)

    override suspend fun insertManholeEntity(entity: ManholeFormEntity) = dao.insertManholeForm(entity)

    override suspend fun updateManholeEntity(entity: ManholeFormEntity): Int = dao.updateManholeForm(entity)

    /**
     * Unlike the other image updates, the ids are handed to the DAO still nullable.
     */
    override suspend fun updateManholeImagesEntityList(userId: String?, orderId: String?, manholeId: String?, surveyTypeId: Int, imageEntityList: List<LocalImageEntity>, modifiedAtTimeMillis: Long, modifiedBy: Boolean?): Int =
        dao.updateManholeImages(userId, orderId, manholeId, surveyTypeId, imageEntityList, modifiedAtTimeMillis, modifiedBy)

    override suspend fun updateManholeFormImages(userId: String, orderId: String, manholeId: String, surveyTypeId: Int, images: List<LocalImageEntity>, lastUpdatedAt: Long, isSynced: Boolean?): Int =
        dao.updateManholeImages(userId, orderId, manholeId, surveyTypeId, images, lastUpdatedAt, isSynced)

    override fun updateManholeMarkerLocation(userId: Int, projectId: String, manholeId: String, latLng: LatLng): Flow<ResponseState<String>> =
        flow { updateManholeLocationFlow(this, latLng, manholeId.toLong(), userId.toString(), projectId) }

    /**
     * updateManholeMarker delegates to updateManholeMarkerLocation, with orderId taking the
     * projectId position, so both names return the same flow.
     */
    override fun updateManholeMarker(userId: Int, orderId: String, manholeId: String, location: LatLng): Flow<ResponseState<String>> =
        updateManholeMarkerLocation(userId, orderId, manholeId, location)

    override suspend fun getHandholeFormEntityById(userId: String, surveyId: String, virtualHandholeId: String, surveyTypeId: Int): HandholeFormEntity? =
        dao.getHandholeForm(userId, surveyId, virtualHandholeId, surveyTypeId)

    override suspend fun getHandholeForm(userId: String, orderId: String, handholeId: String, surveyTypeId: Int): HandholeFormEntity? =
        dao.getHandholeForm(userId, orderId, handholeId, surveyTypeId)

    override suspend fun updateHandholeFormImages(userId: String, orderId: String, handholeId: String, surveyTypeId: Int, images: List<LocalImageEntity>, lastUpdatedAt: Long, isSynced: Boolean?): Int =
        dao.updateHandholeImages(userId, orderId, handholeId, surveyTypeId, images, lastUpdatedAt, isSynced)

    /**
     * The id parameter named odfId is parsed and used as the handhole id.
     */
    override fun updateHandholeMarkerLocation(userId: Int, projectId: String, odfId: String, latLng: LatLng): Flow<ResponseState<String>> =
        flow { updateHandholeLocationFlow(this, latLng, odfId.toLong(), userId.toString(), projectId) }

    override suspend fun getRoadClosureFromEntity(userId: String, orderId: String, roadClosureId: String, surveyorTypeId: Int): RoadClosureFromEntity? =
        dao.getRoadClosureFromEntity(userId, orderId, roadClosureId, surveyorTypeId)

    override suspend fun getRoadClosureFormEntityById(userId: String, surveyId: String, virtualRoadClosureId: String, surveyTypeId: Int): RoadClosureFromEntity? =
        dao.getRoadClosureFromEntity(userId, surveyId, virtualRoadClosureId, surveyTypeId)

    override suspend fun getRoadClosureForm(userId: String, orderId: String, roadClosureId: String, surveyTypeId: Int): RoadClosureFromEntity? =
        dao.getRoadClosureFromEntity(userId, orderId, roadClosureId, surveyTypeId)

    override suspend fun getRoadClosures(orderId: Int, userId: Int): List<RoadClosureFromEntity> = dao.getRoadClosures(orderId, userId)

    override suspend fun insertRoadClosureFromEntity(entity: RoadClosureFromEntity) = dao.insertRoadClosureForm(entity)

    override suspend fun updateRoadClosureFromEntity(entity: RoadClosureFromEntity): Int = dao.updateRoadClosureForm(entity)

    override suspend fun updateRoadClosureImages(userId: String, orderId: String, roadClosureId: String, surveyorTypeId: Int, imagesEntityList: List<LocalImageEntity>, timeStamp: Long, isSynced: Boolean?): Int =
        dao.updateRoadClosureImages(userId, orderId, roadClosureId, surveyorTypeId, imagesEntityList, timeStamp, isSynced)

    override suspend fun updateRoadClosureFormImages(userId: String, orderId: String, roadClosureId: String, surveyTypeId: Int, images: List<LocalImageEntity>, lastUpdatedAt: Long, isSynced: Boolean?): Int =
        dao.updateRoadClosureImages(userId, orderId, roadClosureId, surveyTypeId, images, lastUpdatedAt, isSynced)

    /**
     * The helper's flow is returned directly rather than wrapped in a flow builder. The id is
     * parsed when this method is called, not when the flow is collected.
     */
    override fun updateRoadClosureMarkerLocation(userId: Int, orderId: String, odfId: String, location: LatLng): Flow<ResponseState<String>> =
        updateRoadClosureLocation(location, odfId.toLong(), userId.toString(), orderId)

    override suspend fun getHousePinEntityById(userId: String, surveyId: String, virtualHousePinId: Long, surveyTypeId: Int): HousePinEntity? =
        dao.getHousePinEntity(userId, surveyId, virtualHousePinId, surveyTypeId)

    /**
     * The timestamp is read when the flow is collected, not when the method is called.
     */
    override fun updateHousePinLocation(userId: Int, housePinId: Long, projectId: String, newCoordinate: String): Flow<ResponseState<String>> =
        flow { updateHousePinLocationFlow(this, housePinId, userId.toString(), projectId, newCoordinate, System.currentTimeMillis()) }

    // ---- road markers, start/end points, lanes and roads ----

    override suspend fun insertAddMarkerForm(entity: AddMarkerFormEntity) = dao.insertRoadMarkerForm(entity)

    /**
     * orderId and userId are Ints here, unlike the String orderId used by the other marker
     * methods.
     */
    override suspend fun getAddMarkerForms(orderId: Int, userId: Int): List<AddMarkerFormEntity> = dao.getAddMarkerForms(orderId, userId)

    override suspend fun getWorkOrderRoadMarkerFormEntityById(surveyOrderId: String, orderId: Int, userId: Int, surveyTypeId: Int): AddMarkerFormEntity? =
        dao.getAddedMarker(orderId, userId, surveyOrderId, surveyTypeId)

    override suspend fun deleteAddedMarkerEntity(addMarkerId: Long, orderId: String, userId: Int, surveyTypeId: Int, forceLocal: Boolean): Int =
        dao.deleteAddedMarker(addMarkerId, userId, orderId)

    override fun updateUserMarkerLocation(locationId: Int, locationName: String, markerLocationName: String, markerLocationBase64: String): Flow<ResponseState<String>> =
        flow {
            // Loading is emitted before the DAO call, so a collector sees it even if the update
            // fails. Any exception is caught and reported as Error instead of being rethrown.
            emit(ResponseState.Loading())
            try {
                dao.updateUserMarkerLocation(
                    locationId,
                    locationName,
                    markerLocationName,
                    markerLocationBase64
                )
                emit(ResponseState.Success("Marker location updated successfully"))
            } catch (e: Exception) {
                e.printStackTrace()
                // A null exception message becomes the text "null" here.
                emit(ResponseState.Error(message = e.message.toString()))
            }
        }

    override suspend fun getStartEndPointEntity(surveyTypeId: Int, userId: String, orderId: String, type: String): StartEndPointEntity? =
        dao.getStartEndPointEntity(surveyTypeId, userId, orderId, type)

    /**
     * Returns the DAO's ArrayList as is.
     */
    override suspend fun getStartOrEndPointSurveyByCategory(surveyTypeId: Int, userId: String, orderId: String, category: String): ArrayList<StartEndPointEntity> =
        dao.getStartOrEndPointSurveyByCategory(surveyTypeId, userId, orderId, category)

    /**
     * The DAO takes location and id first, then orderId, userId and surveyType.
     */
    override suspend fun updateStartEndPoint(orderId: String, surveyType: Int, userId: String, id: String, location: String): Int =
        dao.updateStartEndPoint(location, id, orderId, userId, surveyType)

    override suspend fun getLaneSurvey(userId: Int, laneId: Long, orderId: Int, surveyTypeId: Int): LaneSurveyFormEntity? =
        dao.getLaneSurvey(userId, laneId, orderId, surveyTypeId)

    override suspend fun saveLaneSurvey(laneSurveyFormEntity: LaneSurveyFormEntity) = dao.saveLaneSurvey(laneSurveyFormEntity)

    override suspend fun getRoads(orderId: Int, userId: Int, surveyTypeId: Int): List<SurveyorTraversedRoadEntity> = dao.getRoads(orderId, userId, surveyTypeId)

    override suspend fun getSurveyorTraversedRoads(orderId: Int, userId: Int, surveyType: Int, roadType: Int): List<SurveyorTraversedRoadEntity> =
        dao.getSurveyorTraversedRoads(orderId, userId, surveyType, roadType)

    /**
     * deleteSurveyorTraversedRoad and deleteMissingRoadById make the same DAO call with the same
     * arguments.
     */
    override suspend fun deleteSurveyorTraversedRoad(userId: Int, orderId: Int, roadId: Int): Int = dao.deleteSurveyorTraversedRoad(userId, orderId, roadId)

    override suspend fun deleteMissingRoadById(userId: Int, orderId: Int, roadId: Int): Int = dao.deleteSurveyorTraversedRoad(userId, orderId, roadId)

    /**
     * Public helpers outside the interface. Note that the DAO's getVisionRoads takes orderId
     * before surveyTypeId.
     */
    suspend fun getVisionRoads(surveyTypeId: Int, orderId: String) = dao.getVisionRoads(orderId, surveyTypeId)
    suspend fun getVisionBuildings(userId: Int, surveyTypeId: Int, orderId: String) = dao.getVisionBuildings(userId, surveyTypeId, orderId)

    // ---- buildings ----

    /** Which building type (commercial, residential, housing) already has a form for this building. */
    fun getBuildingFiberSplicesFromBuildingIdForClosure(userId: Int, orderId: Int, surveyTypeId: Int, buildingId: Long): Flow<ResponseState<Long?>> =
        flow { searchBuildingData(this@SurveyorLocalServiceRepositoryImpl, buildingId, orderId, userId, surveyTypeId) }

    /**
     * Hands the DAO, not the repository, to the helper.
     */
    override fun getBuilding(buildingId: Long, orderId: String, userId: Long, surveyTypeId: Int): Flow<ResponseState<HousingBuilding>> =
        flow { getHousingBuildingData(dao, buildingId, orderId, userId, surveyTypeId) }

    /**
     * Builds the lambda object and invokes it with the flow's collector, so the save runs on
     * collection.
     */
    override fun saveBuilding(housingBuilding: HousingBuilding): Flow<ResponseState<String>> =
        flow { SetHousingBuildingDataLambda(housingBuilding, this@SurveyorLocalServiceRepositoryImpl)(this) }

    override fun deleteBuilding(building: HousingBuilding): Flow<ResponseState<String>> =
        flow { deleteHousingBuildingData(building, this@SurveyorLocalServiceRepositoryImpl) }

    override fun deleteBuilding(building: ResidentialBuilding): Flow<ResponseState<String>> =
        flow { deleteResidentialBuildingData(this@SurveyorLocalServiceRepositoryImpl, building) }

    override fun deleteTower(buildingId: Long, userId: Long, orderId: String, towerId: Long, surveyTypeId: Int): Flow<ResponseState<String>> =
        flow { deleteTowerAndItsShafts(this@SurveyorLocalServiceRepositoryImpl, towerId, orderId, userId, surveyTypeId, buildingId) }

    override fun deleteShaft(buildingId: Long, userId: Long, orderId: String, towerId: Long, shaftId: String): Flow<ResponseState<String>> =
        flow { deleteLocalShaft(this@SurveyorLocalServiceRepositoryImpl, buildingId, orderId, userId, towerId, shaftId) }

    /**
     * updateEntityId, saveBuildingDetails and updateInProgressDateAfterFormFill all make this same
     * call, setting the vision building form-filled flag to true with orderId converted to a
     * String.
     */
    override suspend fun updateEntityId(userId: Long, orderId: Long, buildingId: Long): Int =
        dao.updateVisionBuildingFormFilled(true, userId, orderId.toString(), buildingId)

    override suspend fun getLocalImages(orderId: Int, userId: Int, buildingId: Long, isBuildingImages: Boolean): List<LocalImageEntity> =
        dao.getLocalImages(orderId, userId, buildingId, isBuildingImages)

    override suspend fun updateLocalImages(userId: String, orderId: String, entityId: String, surveyTypeId: Int, imagesEntityList: List<LocalImageEntity>, updatedAtTimeMillis: Long, isSubmitted: Boolean?): Int =
        dao.updateHousingBuildingImages(userId, orderId, entityId, surveyTypeId, imagesEntityList, updatedAtTimeMillis, isSubmitted)

    override suspend fun getHousingBuildingForm(buildingId: Long, orderId: Int, userId: Int, surveyTypeId: Int): HousingBuildingFormEntity? =
        dao.getHousingBuildingFormEntity(buildingId, orderId, userId, surveyTypeId)

    override suspend fun updateHousingBuildingFormImages(userId: String, orderId: String, buildingId: String, surveyTypeId: Int, images: List<LocalImageEntity>, lastUpdatedAt: Long, isSynced: Boolean?): Int =
        dao.updateHousingBuildingImages(userId, orderId, buildingId, surveyTypeId, images, lastUpdatedAt, isSynced)

    override suspend fun findBuildings(buildingID: Long, orderID: Int, userID: Int, surveyType: Int): List<ResidentialBuildingFormEntity> =
        dao.findResidentialBuildings(buildingID, orderID, userID, surveyType)

    /**
     * Same DAO query as getLocalImages, with the arguments rearranged into orderId, userId,
     * buildingId order.
     */
    override suspend fun getBuildingImages(buildingID: Long, userID: Int, orderID: Int, isFormFillingImages: Boolean): List<LocalImageEntity> =
        dao.getLocalImages(orderID, userID, buildingID, isFormFillingImages)

    override fun insertBuilding(building: ResidentialBuilding): Flow<ResponseState<String>> =
        flow { SetResidentialBuildingDataLambda(building, this@SurveyorLocalServiceRepositoryImpl)(this) }

    override fun updateBuilding(building: ResidentialBuilding): Flow<ResponseState<String>> =
        flow { updateResidentialBuildingData(this, building) }

    override suspend fun saveBuildingDetails(userId: Long, orderId: Long, buildingId: Long): Int =
        dao.updateVisionBuildingFormFilled(true, userId, orderId.toString(), buildingId)

    /**
     * Passes null for the final Boolean, which the FormImages variants pass through from isSynced.
     */
    override suspend fun updateBuildingImages(userId: String, orderId: String, buildingId: String, surveyType: Int, images: List<LocalImageEntity>, currentTimeMillis: Long): Int =
        dao.updateResidentialBuildingImages(userId, orderId, buildingId, surveyType, images, currentTimeMillis, null)

    override suspend fun getResidentialBuildingForm(buildingId: Long, orderId: Int, userId: Int, surveyTypeId: Int): ResidentialBuildingFormEntity? =
        dao.getResidentialBuildingFormEntity(buildingId, orderId, userId, surveyTypeId)

    override suspend fun updateResidentialBuildingFormImages(userId: String, orderId: String, buildingId: String, surveyTypeId: Int, images: List<LocalImageEntity>, lastUpdatedAt: Long, isSynced: Boolean?): Int =
        dao.updateResidentialBuildingImages(userId, orderId, buildingId, surveyTypeId, images, lastUpdatedAt, isSynced)

    override suspend fun getCommercialBuildingFormLatestEntity(buildingID: Long, orderID: Int, userID: Int, surveyTypeId: Int): List<CommercialBuildingFormEntity>? =
        dao.getCommercialBuildingForms(buildingID, orderID, userID, surveyTypeId)

    /**
     * isDeleted fills the same Boolean slot that getLocalImages fills with isBuildingImages.
     */
    override suspend fun getCommercialBuildingFormImagesEntity(orderId: Int, userId: Int, buildingId: Long, isDeleted: Boolean): List<LocalImageEntity> =
        dao.getLocalImages(orderId, userId, buildingId, isDeleted)

    override suspend fun insertCommercialBuildingEntity(entity: CommercialBuildingFormEntity) = dao.insertCommercialBuildingForm(entity)

    override suspend fun updateCommercialBuildingEntity(entity: CommercialBuildingFormEntity): Int = dao.updateCommercialBuildingForm(entity)

    override suspend fun deleteCommercialBuildingEntity(entity: CommercialBuildingFormEntity): Int = dao.deleteCommercialBuildingForm(entity)

    override suspend fun updateInProgressDateAfterFormFill(userId: Long, orderId: Long, pointId: Long): Int =
        dao.updateVisionBuildingFormFilled(true, userId, orderId.toString(), pointId)

    override suspend fun updateCommercialBuildingImagesEntity(userId: String, orderId: String, buildingId: String, surveyTypeId: Int, imagesEntityList: List<LocalImageEntity>, currentTimeMillis: Long): Int =
        dao.updateCommercialBuildingImages(userId, orderId, buildingId, surveyTypeId, imagesEntityList, currentTimeMillis, null)

    override suspend fun getCommercialBuildingForm(buildingId: Long, orderId: Int, userId: Int, surveyTypeId: Int): CommercialBuildingFormEntity? =
        dao.getCommercialBuildingFormEntity(buildingId, orderId, userId, surveyTypeId)

    override suspend fun updateCommercialBuildingFormImages(userId: String, orderId: String, buildingId: String, surveyTypeId: Int, images: List<LocalImageEntity>, lastUpdatedAt: Long, isSynced: Boolean?): Int =
        dao.updateCommercialBuildingImages(userId, orderId, buildingId, surveyTypeId, images, lastUpdatedAt, isSynced)

    /** A saved housing form marks its vision building as surveyed. */
    suspend fun processHousingBuildingEntity(entity: HousingBuildingFormEntity) {
        // Only the form-filled flag is set for housing forms, and no counts are copied.
        dao.updateVisionBuildingFormFilled(true, entity.userID, entity.orderID, entity.buildingID)
    }

    /** A saved residential form marks its vision building as surveyed and copies its counts. */
    suspend fun processResidentialBuildingEntity(entity: ResidentialBuildingFormEntity) {
        val unitsPerFloor = entity.unitsPerFloor
        // homePassCount is floorCount times unitsPerFloor, so 4 floors with 3 units each give 12.
        // If either value is null, homePassCount is null.
        val homePassCount = if (entity.floorCount != null && unitsPerFloor != null) entity.floorCount * unitsPerFloor else null
        dao.updateVisionBuildingCounts(entity.floorCount, homePassCount, unitsPerFloor, true, entity.userID.toLong(), entity.orderID.toString(), entity.buildingID)
    }

    /**
     * Same work as processResidentialBuildingEntity.
     */
    suspend fun syncBuildingForm(entity: ResidentialBuildingFormEntity) = processResidentialBuildingEntity(entity)

    // ---- images ----

    override suspend fun insertImageEntity(localImageEntity: LocalImageEntity) = dao.insertImage(localImageEntity)

    override suspend fun insertImageEntityList(localImageEntity: List<LocalImageEntity>) = dao.insertImages(localImageEntity)

    override suspend fun insertImages(images: List<LocalImageEntity>) = dao.insertImages(images)

    override suspend fun deleteImageItem(userID: Int, entityID: Long, entityTypeID: Long, imageID: Long, orderID: String): Int =
        dao.deleteImage(orderID, userID, entityID, entityTypeID, imageID)

    override suspend fun deleteImageEntityId(userID: Int, entityId: Long, orderID: String): Int = dao.deleteEntityImages(userID, entityId, orderID)

    override suspend fun updateIsDeletedLocalImage(imageID: Long, updatedAt: String, id: String): Int = dao.markImageDeleted(imageID, updatedAt, id)

    /**
     * Turns a missing row into NoSuchElementException, so callers receive a non-null entity or an
     * exception.
     */
    override suspend fun getLocalImageEntry(orderId: String, imageId: Long, userId: String): LocalImageEntity =
        dao.getLocalImageEntry(orderId, imageId, userId) ?: throw NoSuchElementException("No image $imageId for order $orderId")

    override suspend fun updateImageEntity(imageId: Long?, networkImagePath: String?, thumbnailPath: String?): Int =
        dao.updateImageEntity(imageId, networkImagePath, thumbnailPath)

    /**
     * Uses the two-argument getLocalImages overload, which is keyed by user and order only.
     */
    override suspend fun getPendingImages(userId: Int, orderId: String): List<LocalImageEntity> = dao.getLocalImages(userId, orderId)

    // ---- sync ----

    override suspend fun getUnSyncedFormData(orderId: Int, userId: Int, surveyTypeId: Int): UnSyncedFormData {
        // Forms are split by source. Those whose source equals the missing layer name go to the
        // missing group, and every other one, including a null source, goes to userDriven.
        val missing = Source.MISSING_LAYER.layerName
        val commercial = dao.getUnSyncedCommercialBuildings(orderId, userId, surveyTypeId)
        val residential = dao.getUnSyncedResidentialBuildings(orderId, userId, surveyTypeId)
        // Housing forms are converted with an empty list argument before grouping.
        val housing = dao.getUnSyncedHousingBuildings(orderId, userId, surveyTypeId).map { it.toHousingBuilding(emptyList()) }
        // The local function reuses the three lists fetched above, so each DAO query runs once and
        // group(true) and group(false) partition the same rows.
        fun group(isMissing: Boolean) = GroupBuilding(
            commercial.filter { (it.source == missing) == isMissing },
            housing.filter { (it.source == missing) == isMissing },
            residential.filter { (it.source == missing) == isMissing },
        )
        // Roads are split here by table: traversed roads become missing and vision roads become
        // userDriven, with orderId converted to a String for the vision road query. config is
        // always acknowledge = true and surveySubmit is always null.
        return UnSyncedFormData(
            config = Config(acknowledge = true),
            buildings = Buildings(missing = group(true), userDriven = group(false)),
            deletedItems = dao.getDeletedEntities(userId, orderId),
            deletedImageItems = dao.getDeletedImages(userId, orderId),
            fat = dao.getUnSyncedFats(orderId, userId, surveyTypeId),
            laneSurvey = dao.getUnSyncedLaneSurveys(orderId, userId, surveyTypeId),
            markers = dao.getUnSyncedMarkers(orderId, userId, surveyTypeId),
            tentativeOdf = dao.getUnSyncedOdfs(orderId, userId, surveyTypeId),
            poles = dao.getUnSyncedPoles(orderId, userId, surveyTypeId),
            roads = Roads(
                missing = dao.getUnSyncedTraversedRoads(orderId, userId, surveyTypeId),
                userDriven = dao.getUnSyncedVisionRoads(orderId.toString(), userId, surveyTypeId),
            ),
            surveySubmit = null,
            otb = dao.getUnSyncedOtbs(orderId, userId, surveyTypeId),
            manhole = dao.getUnSyncedManholes(orderId, userId, surveyTypeId),
            handhole = dao.getUnSyncedHandholes(orderId, userId, surveyTypeId),
            roadClosure = dao.getUnSyncedRoadClosures(orderId, userId, surveyTypeId),
            startEndPoint = dao.getUnSyncedStartEndPoints(orderId, userId, surveyTypeId),
            housePin = dao.getUnSyncedHousePins(orderId, userId, surveyTypeId),
        )
    }

    override suspend fun getAllFormDataCount(orderId: Int, userId: Int, surveyTypeId: Int): AllFormDataCount =
        AllFormDataCount().apply {
            commercialBuildingsCount = dao.countCommercialBuildings(orderId, userId, surveyTypeId)
            residentialBuildingsCount = dao.countResidentialBuildings(orderId, userId, surveyTypeId)
            housingBuildingsCount = dao.countHousingBuildings(orderId, userId, surveyTypeId)
            fatCount = dao.countFats(orderId, userId, surveyTypeId)
            laneSurveyCount = dao.countLaneSurveys(orderId, userId, surveyTypeId)
            markersCount = dao.countMarkers(orderId, userId, surveyTypeId)
            tentativeOdfCount = dao.countOdfs(orderId, userId, surveyTypeId)
            polesCount = dao.countPoles(orderId, userId, surveyTypeId)
            // The road count adds traversed roads and traversed vision roads. Each count is a
            // separate query, so the totals are not taken as one snapshot.
            roadsCount = dao.countTraversedRoads(orderId, userId, surveyTypeId) + dao.countTraversedVisionRoads(orderId, userId, surveyTypeId)
            otbCount = dao.countOtbs(orderId, userId, surveyTypeId)
            manholeCount = dao.countManholes(orderId, userId, surveyTypeId)
            handholeCount = dao.countHandholes(orderId, userId, surveyTypeId)
            roadClosureCount = dao.countRoadClosures(orderId, userId, surveyTypeId)
            startEndPointCount = dao.countStartEndPoints(orderId, userId, surveyTypeId)
            housePinCount = dao.countHousePins(orderId, userId, surveyTypeId)
        }

    /**
     * A null userId is passed to every query, and orderId may be null too. The lists are flattened
     * in this order into List<Any>. Markers, house pins, deleted items and deleted images are not
     * part of this list, unlike getUnSyncedFormData.
     */
    override suspend fun getUnSyncedForms(orderId: Int?, formType: Int): List<Any> = listOf(
        dao.getUnSyncedResidentialBuildings(orderId, null, formType),
        dao.getUnSyncedCommercialBuildings(orderId, null, formType),
        dao.getUnSyncedHousingBuildings(orderId, null, formType),
        dao.getUnSyncedFats(orderId, null, formType),
        dao.getUnSyncedPoles(orderId, null, formType),
        dao.getUnSyncedOdfs(orderId, null, formType),
        dao.getUnSyncedLaneSurveys(orderId, null, formType),
        dao.getUnSyncedOtbs(orderId, null, formType),
        dao.getUnSyncedManholes(orderId, null, formType),
        dao.getUnSyncedHandholes(orderId, null, formType),
        dao.getUnSyncedRoadClosures(orderId, null, formType),
        dao.getUnSyncedStartEndPoints(orderId, null, formType),
        dao.getUnSyncedTraversedRoads(orderId, null, formType),
        dao.getUnSyncedVisionRoads(orderId?.toString(), null, formType),
    ).flatten()

    /**
     * Each item is matched by runtime type to its DAO synced update. Items of any other type match
     * no branch and are skipped without error.
     */
    override suspend fun updateSyncedForms(syncedForms: List<Any>) {
        syncedForms.forEach {
            // For vision roads, isTraversed is kept and the second argument is true. A null
            // road_id is sent as 0.
            when (it) {
                is ResidentialBuildingFormEntity -> dao.updateResidentialBuildingSynced(it.orderID, it.buildingID, it.userID, it.surveyTypeId)
                is CommercialBuildingFormEntity -> dao.updateCommercialBuildingSynced(it.orderID, it.buildingID, it.userID, it.surveyTypeId)
                is HousingBuildingFormEntity -> dao.updateHousingBuildingSynced(it.orderID, it.buildingID, it.userID, it.surveyTypeId)
                is FatFormEntity -> dao.updateFatSynced(it.orderID, it.fatID, it.userID)
                is PoleFormEntity -> dao.updatePoleSynced(it.orderID, it.poleID, it.userID)
                is OdfFormEntity -> dao.updateOdfSynced(it.orderID, it.odfID, it.userID)
                is LaneSurveyFormEntity -> dao.updateLaneSynced(it.orderID, it.laneID, it.userID)
                is OtbFormEntity -> dao.updateOtbSynced(it.orderID, it.otbID, it.userID)
                is ManholeFormEntity -> dao.updateManholeSynced(it.orderID, it.manholeID, it.userID)
                is HandholeFormEntity -> dao.updateHandholeSynced(it.orderID, it.handholeID, it.userID)
                is RoadClosureFromEntity -> dao.updateRoadClosureSynced(it.orderID, it.roadClosureID, it.userID)
                is StartEndPointEntity -> dao.updateStartEndPointSynced(it.orderID, it.startEndPointID, it.userID)
                is SurveyorTraversedRoadEntity -> dao.updateTraversedRoadSynced(it.id)
                is VisionRoad -> dao.updateRoadTraversal(it.isTraversed, true, it.userId, it.orderId, it.roadData.road_id ?: 0, it.surveyTypeId)
            }
        }
    }
}
