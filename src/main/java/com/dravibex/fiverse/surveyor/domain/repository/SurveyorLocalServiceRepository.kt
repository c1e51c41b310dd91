/*
 * Declares the local store behind the surveyor map as an interface whose methods are grouped by
 * element type. Lookups are keyed by combinations of user, order, element and survey type ids. The
 * types of these keys vary from method to method (String, Int or Long), so callers must convert
 * their ids to match each signature. One-shot reads and writes are suspend functions. Several
 * marker moves, inserts and the building edits instead return a Flow of ResponseState, and their
 * outcome reaches the caller through collection. A nullable return type marks a lookup that may
 * find nothing, so its callers must handle null.
 */
package com.dravibex.fiverse.surveyor.domain.repository

import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao
import com.dravibex.fiverse.surveyor.data.local.entities.AddMarkerFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.CommercialBuildingFormEntity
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
import com.dravibex.fiverse.surveyor.data.local.entities.VisionRoad
import com.dravibex.fiverse.surveyor.data.local.models.AllFormDataCount
import com.dravibex.fiverse.surveyor.data.local.models.HousingBuilding
import com.dravibex.fiverse.surveyor.data.local.models.ResidentialBuilding
import com.dravibex.fiverse.surveyor.data.local.models.UnSyncedFormData
import com.dravibex.fiverse.surveyor.data.remote.response.VisionData
import com.dravibex.fiverse.utils.ResponseState
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow

/**
 * The surveyor map's local data: vision layers of an order, the elements and forms a surveyor
 * adds, moves and deletes, their images, and what is still to be synced.
 */
interface SurveyorLocalServiceRepository {
    /**
     * The DAO is exposed on the interface itself, so callers can reach it directly and bypass
     * whatever the repository methods add around it.
     */
    val surveyorLocalServiceDao: SurveyorLocalServiceDao

    // ---- vision layers and the map ----
    suspend fun saveVisionData(visionData: VisionData, orderId: String)
    /**
     * Returns the layers as a raw JsonObject wrapped in ResponseState, which leaves parsing to the
     * caller. userId is a Long here but an Int in the building and FAT lookups below.
     */
    suspend fun fetchVisionData(orderType: Int, userId: Long, orderId: String): ResponseState<JsonObject>
    /**
     * The return type is a nullable list, so callers must handle null separately from an empty
     * list.
     */
    suspend fun getALlBuildingData(userId: Int, surveyTypeId: Int, orderId: String): List<VisionBuilding>?
    suspend fun getUserDrivenBuildingsInBounds(minLatitude: Double?, minLongitude: Double?, maxLatitude: Double?, maxLongitude: Double?, userId: Int, orderId: String, surveyTypeId: Int): List<VisionBuilding>?
    suspend fun deleteBuildingById(userId: Int, surveyTypeId: Int, buildingId: Long, orderId: String): VisionBuilding?
    suspend fun getVisionFatByID(userId: Int, fatId: Long, orderId: String): List<VisionFat>?
    suspend fun getVisionFatsById(virtualFatId: String, userId: Int, orderId: String): VisionFat?
    suspend fun getFatsBasedOnUserId(userId: Int, surveyTypeId: Int, orderId: String): List<VisionFat>?
    suspend fun deleteFatById(orderId: String, fatId: Int, surveyType: Int): Int
    /**
     * Keyed only by road id and survey type, with no user or order, and the result list is
     * non-null.
     */
    suspend fun getRoadInfo(roadId: Long, surveyTypeId: Int): List<VisionRoad>
    suspend fun updateVisionRoad(userId: Int, orderId: String, surveyType: Int, drawingType: Int, isVisionRoad: Boolean): Int
    /**
     * Returns a Flow rather than suspending; the insert's outcome arrives as ResponseState<String>
     * values that the caller collects.
     */
    fun insertMissingFat(fat: VisionFat): Flow<ResponseState<String>>
    fun insertTentativeOdf(odf: VisionOdf): Flow<ResponseState<String>>
    /**
     * Keys the FAT by projectId, whereas updateOdfMarker and updateOltMarker take orderId; all
     * three take the new position as a LatLng.
     */
    fun updateFatMarkerLocation(userId: Int, projectId: String, fatId: String, latLng: LatLng): Flow<ResponseState<String>>
    fun updateOdfMarker(userId: Int, orderId: String, odfId: String, location: LatLng): Flow<ResponseState<String>>
    fun updateOltMarker(userId: Int, orderId: String, oltId: String, location: LatLng): Flow<ResponseState<String>>
    /**
     * A Boolean check keyed only by order and survey type, not by user.
     */
    suspend fun isSurveyDataExists(orderId: String, surveyTypeId: Int): Boolean
    suspend fun updateSurveyorMetaData(orderId: String, userId: Int, timestamp: Long): Int
    /**
     * Returns Unit, so callers get no count of what was removed.
     */
    suspend fun deleteLatLongEntitiesFrom(orderId: String, userId: Int)

    // ---- FAT forms ----
    suspend fun getFatFormEntity(userId: String, orderId: String, fatId: String, surveyTypeId: Int): FatFormEntity?
    suspend fun insertFatFormEntity(entity: FatFormEntity, surveyTypeId: Int)
    suspend fun updateFatFormEntity(entity: FatFormEntity, surveyTypeId: Int)
    /**
     * Its second parameter is named surveyTypeString but is an Int, the same type as the
     * surveyTypeId taken by the other FAT form methods.
     */
    suspend fun saveOrUpdateFat(formData: FatFormEntity, surveyTypeString: Int)
    /**
     * Every key here is a Long, including orderID, whereas getFatFormEntity takes String ids.
     */
    suspend fun deleteFatEntities(userId: Long, orderID: Long, fatID: Long): Int
    /**
     * fatId, latLng and linkedMarker are nullable. latLng is a String here rather than a LatLng,
     * so callers must pass the coordinate already in the text form the implementation expects.
     */
    suspend fun updateLinkedFatLocation(userId: Int, orderId: String, surveyType: Int, fatId: String?, latLng: String?, linkedMarker: List<LinkedMarker>?, isValidated: Boolean): Int

    // ---- poles, OTBs, ODFs, manholes, handholes, road closures, house pins ----
    suspend fun getPoleFormEntity(userId: String, orderId: String, poleId: String, surveyorTypeId: Int): PoleFormEntity?
    suspend fun getPoleFormEntityById(userId: String, surveyId: String, virtualPoleId: String, surveyTypeId: Int): PoleFormEntity?
    suspend fun getPoleForm(userId: String, orderId: String, poleId: String, surveyTypeId: Int): PoleFormEntity?
    suspend fun getPoleForms(userId: String, orderId: String): List<PoleFormEntity>
    /**
     * Returns Unit, while updatePoleDetails returns an Int.
     */
    suspend fun insertPoleDetails(entity: PoleFormEntity)
    suspend fun updatePoleDetails(entity: PoleFormEntity): Int
    /**
     * Has the same parameter types as updatePoleFormImages below, except that the trailing
     * Boolean? is named subComponentList. Both take the full image list together with a Long
     * timestamp.
     */
    suspend fun updatePoleImages(userId: String, orderId: String, poleId: String, surveyorTypeId: Int, imagesEntityList: List<LocalImageEntity>, timeStamp: Long, subComponentList: Boolean?): Int
    suspend fun updatePoleFormImages(userId: String, orderId: String, poleId: String, surveyTypeId: Int, images: List<LocalImageEntity>, lastUpdatedAt: Long, isSynced: Boolean?): Int
    /**
     * Takes the new location as a String, unlike the LatLng parameters of the FAT, ODF and OLT
     * marker moves.
     */
    fun updatePoleLocation(userId: Int, orderId: String, poleId: String, location: String): Flow<ResponseState<String>>

    /**
     * Looks an OTB up by survey id and virtual OTB id rather than by order and element id.
     */
    suspend fun getOtbFormEntityById(userId: String, surveyId: String, virtualOtbId: String, surveyTypeId: Int): OtbFormEntity?
    fun updateOtbMarker(userId: Int, orderId: String, otbId: String, location: LatLng): Flow<ResponseState<String>>

    suspend fun getOdfFormEntityById(userId: String, surveyId: String, virtualOdfId: String, surveyTypeId: Int): OdfFormEntity?
    suspend fun getOdfForm(userId: String, orderId: String, odfId: String, surveyTypeId: Int): OdfFormEntity?
    suspend fun updateOdfFormImages(userId: String, orderId: String, odfId: String, surveyTypeId: Int, images: List<LocalImageEntity>, lastUpdatedAt: Long, isSynced: Boolean?): Int

    /**
     * orderId and manholeId are nullable here, unlike in getManholeForm, so this lookup accepts
     * missing keys.
     */
    suspend fun getManholeEntity(userId: String, orderId: String?, manholeId: String?, surveyTypeId: Int): ManholeFormEntity?
    suspend fun getManholeFormEntityById(userId: String, surveyId: String, virtualManholeId: String, surveyTypeId: Int): ManholeFormEntity?
    suspend fun getManholeForm(userId: String, orderId: String, manholeId: String, surveyTypeId: Int): ManholeFormEntity?
    suspend fun insertManholeEntity(entity: ManholeFormEntity)
    suspend fun updateManholeEntity(entity: ManholeFormEntity): Int
    /**
     * Every key is nullable, and the trailing Boolean? is named modifiedBy. Compare
     * updateManholeFormImages, which takes non-null keys and an isSynced flag.
     */
    suspend fun updateManholeImagesEntityList(userId: String?, orderId: String?, manholeId: String?, surveyTypeId: Int, imageEntityList: List<LocalImageEntity>, modifiedAtTimeMillis: Long, modifiedBy: Boolean?): Int
    suspend fun updateManholeFormImages(userId: String, orderId: String, manholeId: String, surveyTypeId: Int, images: List<LocalImageEntity>, lastUpdatedAt: Long, isSynced: Boolean?): Int
    /**
     * Manholes have two marker-move methods: this one takes projectId and latLng, and
     * updateManholeMarker takes orderId and location. Both take a LatLng.
     */
    fun updateManholeMarkerLocation(userId: Int, projectId: String, manholeId: String, latLng: LatLng): Flow<ResponseState<String>>
    fun updateManholeMarker(userId: Int, orderId: String, manholeId: String, location: LatLng): Flow<ResponseState<String>>

    suspend fun getHandholeFormEntityById(userId: String, surveyId: String, virtualHandholeId: String, surveyTypeId: Int): HandholeFormEntity?
    suspend fun getHandholeForm(userId: String, orderId: String, handholeId: String, surveyTypeId: Int): HandholeFormEntity?
    suspend fun updateHandholeFormImages(userId: String, orderId: String, handholeId: String, surveyTypeId: Int, images: List<LocalImageEntity>, lastUpdatedAt: Long, isSynced: Boolean?): Int
    fun updateHandholeMarkerLocation(userId: Int, projectId: String, odfId: String, latLng: LatLng): Flow<ResponseState<String>>

    suspend fun getRoadClosureFromEntity(userId: String, orderId: String, roadClosureId: String, surveyorTypeId: Int): RoadClosureFromEntity?
    suspend fun getRoadClosureFormEntityById(userId: String, surveyId: String, virtualRoadClosureId: String, surveyTypeId: Int): RoadClosureFromEntity?
    suspend fun getRoadClosureForm(userId: String, orderId: String, roadClosureId: String, surveyTypeId: Int): RoadClosureFromEntity?
    suspend fun getRoadClosures(orderId: Int, userId: Int): List<RoadClosureFromEntity>
    suspend fun insertRoadClosureFromEntity(entity: RoadClosureFromEntity)
    suspend fun updateRoadClosureFromEntity(entity: RoadClosureFromEntity): Int
    /**
     * Road closures, like poles, have two image-update methods with identical parameter types.
     */
    suspend fun updateRoadClosureImages(userId: String, orderId: String, roadClosureId: String, surveyorTypeId: Int, imagesEntityList: List<LocalImageEntity>, timeStamp: Long, isSynced: Boolean?): Int
    suspend fun updateRoadClosureFormImages(userId: String, orderId: String, roadClosureId: String, surveyTypeId: Int, images: List<LocalImageEntity>, lastUpdatedAt: Long, isSynced: Boolean?): Int
    fun updateRoadClosureMarkerLocation(userId: Int, orderId: String, odfId: String, location: LatLng): Flow<ResponseState<String>>

    /**
     * The virtual house-pin id is a Long, whereas the other ...EntityById lookups take String
     * virtual ids.
     */
    suspend fun getHousePinEntityById(userId: String, surveyId: String, virtualHousePinId: Long, surveyTypeId: Int): HousePinEntity?
    fun updateHousePinLocation(userId: Int, housePinId: Long, projectId: String, newCoordinate: String): Flow<ResponseState<String>>

    // ---- road markers, start/end points, lanes and roads ----
    suspend fun insertAddMarkerForm(entity: AddMarkerFormEntity)
    /**
     * orderId and userId are Ints here, and the returned list is non-null.
     */
    suspend fun getAddMarkerForms(orderId: Int, userId: Int): List<AddMarkerFormEntity>
    /**
     * Takes both a String surveyOrderId and an Int orderId. The result is nullable.
     */
    suspend fun getWorkOrderRoadMarkerFormEntityById(surveyOrderId: String, orderId: Int, userId: Int, surveyTypeId: Int): AddMarkerFormEntity?
    suspend fun deleteAddedMarkerEntity(addMarkerId: Long, orderId: String, userId: Int, surveyTypeId: Int, forceLocal: Boolean): Int
    fun updateUserMarkerLocation(userId: Int, orderId: String, poleId: String, location: String): Flow<ResponseState<String>>

    /**
     * Returns at most one nullable entity for a given type, while
     * getStartOrEndPointSurveyByCategory returns an ArrayList for a category.
     */
    suspend fun getStartEndPointEntity(surveyTypeId: Int, userId: String, orderId: String, type: String): StartEndPointEntity?
    suspend fun getStartOrEndPointSurveyByCategory(surveyTypeId: Int, userId: String, orderId: String, category: String): ArrayList<StartEndPointEntity>
    /**
     * Both the point id and its new location are passed as Strings.
     */
    suspend fun updateStartEndPoint(orderId: String, surveyType: Int, userId: String, id: String, location: String): Int

    /**
     * Keyed by a Long laneId together with Int user, order and survey type ids. The result is
     * nullable.
     */
    suspend fun getLaneSurvey(userId: Int, laneId: Long, orderId: Int, surveyTypeId: Int): LaneSurveyFormEntity?
    suspend fun saveLaneSurvey(laneSurveyFormEntity: LaneSurveyFormEntity)

    /**
     * Takes order, user and survey type; getSurveyorTraversedRoads below also takes a roadType.
     */
    suspend fun getRoads(orderId: Int, userId: Int, surveyTypeId: Int): List<SurveyorTraversedRoadEntity>
    suspend fun getSurveyorTraversedRoads(orderId: Int, userId: Int, surveyType: Int, roadType: Int): List<SurveyorTraversedRoadEntity>
    /**
     * Has the same parameter list as deleteMissingRoadById, so the method name alone decides which
     * delete runs.
     */
    suspend fun deleteSurveyorTraversedRoad(userId: Int, orderId: Int, roadId: Int): Int
    suspend fun deleteMissingRoadById(userId: Int, orderId: Int, roadId: Int): Int

    // ---- buildings ----
    fun getBuilding(buildingId: Long, orderId: String, userId: Long, surveyTypeId: Int): Flow<ResponseState<HousingBuilding>>
    /**
     * Building saves and deletes return a Flow, so their outcome reaches the caller as
     * ResponseState<String> values through collection.
     */
    fun saveBuilding(housingBuilding: HousingBuilding): Flow<ResponseState<String>>
    /**
     * deleteBuilding is overloaded, and the compile-time type of the argument (HousingBuilding or
     * ResidentialBuilding) selects the overload.
     */
    fun deleteBuilding(building: HousingBuilding): Flow<ResponseState<String>>
    fun deleteBuilding(building: ResidentialBuilding): Flow<ResponseState<String>>
    /**
     * Keyed by building, user, order, tower and survey type.
     */
    fun deleteTower(buildingId: Long, userId: Long, orderId: String, towerId: Long, surveyTypeId: Int): Flow<ResponseState<String>>
    /**
     * Unlike deleteTower, it adds a String shaftId and takes no survey type.
     */
    fun deleteShaft(buildingId: Long, userId: Long, orderId: String, towerId: Long, shaftId: String): Flow<ResponseState<String>>
    /**
     * Takes Long ids for user, order and building, and no survey type.
     */
    suspend fun updateEntityId(userId: Long, orderId: Long, buildingId: Long): Int
    suspend fun getLocalImages(orderId: Int, userId: Int, buildingId: Long, isBuildingImages: Boolean): List<LocalImageEntity>
    /**
     * Takes a String entityId rather than an element-specific id, along with the full image list
     * and a Boolean? flag.
     */
    suspend fun updateLocalImages(userId: String, orderId: String, entityId: String, surveyTypeId: Int, imagesEntityList: List<LocalImageEntity>, updatedAtTimeMillis: Long, isSubmitted: Boolean?): Int
    /**
     * The result is nullable, so a missing form must be handled by the caller.
     */
    suspend fun getHousingBuildingForm(buildingId: Long, orderId: Int, userId: Int, surveyTypeId: Int): HousingBuildingFormEntity?
    suspend fun updateHousingBuildingFormImages(userId: String, orderId: String, buildingId: String, surveyTypeId: Int, images: List<LocalImageEntity>, lastUpdatedAt: Long, isSynced: Boolean?): Int

    /**
     * Returns a list of forms for one building id, not the single form that
     * getResidentialBuildingForm returns.
     */
    suspend fun findBuildings(buildingID: Long, orderID: Int, userID: Int, surveyType: Int): List<ResidentialBuildingFormEntity>
    suspend fun getBuildingImages(buildingID: Long, userID: Int, orderID: Int, isFormFillingImages: Boolean): List<LocalImageEntity>
    /**
     * Insert and update are separate methods, so callers must already know whether the building is
     * new.
     */
    fun insertBuilding(building: ResidentialBuilding): Flow<ResponseState<String>>
    fun updateBuilding(building: ResidentialBuilding): Flow<ResponseState<String>>
    suspend fun saveBuildingDetails(userId: Long, orderId: Long, buildingId: Long): Int
    /**
     * Takes no trailing Boolean? flag, unlike updateResidentialBuildingFormImages.
     */
    suspend fun updateBuildingImages(userId: String, orderId: String, buildingId: String, surveyType: Int, images: List<LocalImageEntity>, currentTimeMillis: Long): Int
    suspend fun getResidentialBuildingForm(buildingId: Long, orderId: Int, userId: Int, surveyTypeId: Int): ResidentialBuildingFormEntity?
    suspend fun updateResidentialBuildingFormImages(userId: String, orderId: String, buildingId: String, surveyTypeId: Int, images: List<LocalImageEntity>, lastUpdatedAt: Long, isSynced: Boolean?): Int

    /**
     * The return type is a nullable list, so callers must handle null, an empty list and several
     * entries.
     */
    suspend fun getCommercialBuildingFormLatestEntity(buildingID: Long, orderID: Int, userID: Int, surveyTypeId: Int): List<CommercialBuildingFormEntity>?
    suspend fun getCommercialBuildingFormImagesEntity(orderId: Int, userId: Int, buildingId: Long, isDeleted: Boolean): List<LocalImageEntity>
    suspend fun insertCommercialBuildingEntity(entity: CommercialBuildingFormEntity)
    suspend fun updateCommercialBuildingEntity(entity: CommercialBuildingFormEntity): Int
    /**
     * Takes the whole entity rather than its ids.
     */
    suspend fun deleteCommercialBuildingEntity(entity: CommercialBuildingFormEntity): Int
    /**
     * Takes Long ids and a pointId, with no survey type.
     */
    suspend fun updateInProgressDateAfterFormFill(userId: Long, orderId: Long, pointId: Long): Int
    suspend fun updateCommercialBuildingImagesEntity(userId: String, orderId: String, buildingId: String, surveyTypeId: Int, imagesEntityList: List<LocalImageEntity>, currentTimeMillis: Long): Int
    suspend fun getCommercialBuildingForm(buildingId: Long, orderId: Int, userId: Int, surveyTypeId: Int): CommercialBuildingFormEntity?
    suspend fun updateCommercialBuildingFormImages(userId: String, orderId: String, buildingId: String, surveyTypeId: Int, images: List<LocalImageEntity>, lastUpdatedAt: Long, isSynced: Boolean?): Int

    // ---- images ----
    suspend fun insertImageEntity(localImageEntity: LocalImageEntity)
    /**
     * insertImageEntityList and insertImages take the same List<LocalImageEntity> type.
     */
    suspend fun insertImageEntityList(localImageEntity: List<LocalImageEntity>)
    suspend fun insertImages(images: List<LocalImageEntity>)
    /**
     * Mixes an Int user id, Long entity, entity-type and image ids, and a String order id.
     */
    suspend fun deleteImageItem(userID: Int, entityID: Long, entityTypeID: Long, imageID: Long, orderID: String): Int
    suspend fun deleteImageEntityId(userID: Int, entityId: Long, orderID: String): Int
    /**
     * updatedAt is a String here, while other methods take their times as Long.
     */
    suspend fun updateIsDeletedLocalImage(imageID: Long, updatedAt: String, id: String): Int
    /**
     * The return type is non-null, so a missing image cannot come back as null through this
     * signature.
     */
    suspend fun getLocalImageEntry(orderId: String, imageId: Long, userId: String): LocalImageEntity
    /**
     * Every parameter is nullable, including imageId.
     */
    suspend fun updateImageEntity(imageId: Long?, networkImagePath: String?, thumbnailPath: String?): Int
    suspend fun getPendingImages(userId: Int, orderId: String): List<LocalImageEntity>

    // ---- sync ----
    suspend fun getUnSyncedFormData(orderId: Int, userId: Int, surveyTypeId: Int): UnSyncedFormData
    /**
     * Both methods take Int order, user and survey type ids and return non-null models.
     */
    suspend fun getAllFormDataCount(orderId: Int, userId: Int, surveyTypeId: Int): AllFormDataCount
    /**
     * orderId is nullable and the result is List<Any>, so callers must cast each element according
     * to the formType they passed.
     */
    suspend fun getUnSyncedForms(orderId: Int?, formType: Int): List<Any>
    /**
     * Takes a List<Any>, so the compiler does not check the element types.
     */
    suspend fun updateSyncedForms(syncedForms: List<Any>)
}
