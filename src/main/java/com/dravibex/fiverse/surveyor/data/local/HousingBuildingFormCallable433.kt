package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.HousingBuildingFormEntity
import java.util.concurrent.Callable
import m2.G_2
import t0.c_2
import app.map.callback.i

/**
 * Maps at most one row into a HousingBuildingFormEntity. An empty result gives null, and later
 * rows are ignored.
 */
internal class HousingBuildingFormCallable433(
    private val daoImpl: SurveyorLocalServiceDao_Impl,
    private val roomQuery: G_2
) :Callable<HousingBuildingFormEntity?> {
    override fun call(): HousingBuildingFormEntity? {
        val cursor = i.t(daoImpl.surveyorLocalServiceDao, roomQuery, false)
        try {
            // Indices are looked up by name before the cursor moves, so the query's column order
            // is free. The names must still match.
            val idIndex = c_2.m(cursor, "id")
            val buildingTypeIdIndex = c_2.m(cursor, "buildingTypeID")
            val buildingNameIndex = c_2.m(cursor, "buildingName")
            val noOfBuildingsIndex = c_2.m(cursor, "noOfBuildings")
            val buildingAddressIndex = c_2.m(cursor, "buildingAddress")
            val imagesPathIndex = c_2.m(cursor, "imagesPath")
            val imagesEntityListIndex = c_2.m(cursor, "imagesEntityList")
            val floorCountIndex = c_2.m(cursor, "floorCount")
            val floorWiseFlatCountIndex = c_2.m(cursor, "floorWiseFlatCount")
            val isCommonBasementIndex = c_2.m(cursor, "isCommonBasement")
            val isCommercialShopsConnectivityIndex =
                c_2.m(cursor, "isCommercialShopsConnectivity")
            val commercialShopCountIndex = c_2.m(cursor, "commercialShopCount")
            val towerCountIndex = c_2.m(cursor, "towerCount")
            val buildingIdIndex = c_2.m(cursor, "buildingID")
            val userIdIndex = c_2.m(cursor, "userID")
            val orderIdIndex = c_2.m(cursor, "orderID")
            val latLngIndex = c_2.m(cursor, "latLng")
            val surveyTypeIdIndex = c_2.m(cursor, "surveyTypeId")
            val isSyncedIndex = c_2.m(cursor, "isSynced")
            val createAtTimeMillisIndex = c_2.m(cursor, "createAtTimeMillis")
            val currentTimeMillisIndex = c_2.m(cursor, "currentTimeMillis")
            val sourceIndex = c_2.m(cursor, "source")
            val buildingPolygonIndex = c_2.m(cursor, "buildingPolygon")
            val remarksIndex = c_2.m(cursor, "remarks")
            val result = if (cursor.moveToFirst()) {
                // id is read as Long here. The residential and commercial readers read id as Int.
                val tmpId: Long?
                if (cursor.isNull(idIndex)) {
                    tmpId = null
                } else {
                    tmpId = cursor.getLong(idIndex)
                }
                // Each nullable column is checked with isNull first. This makes SQL NULL become
                // Kotlin null instead of relying on the getter's result for NULL.
                val tmpBuildingTypeId: Long?
                if (cursor.isNull(buildingTypeIdIndex)) {
                    tmpBuildingTypeId = null
                } else {
                    tmpBuildingTypeId = cursor.getLong(buildingTypeIdIndex)
                }
                val tmpBuildingName: String?
                if (cursor.isNull(buildingNameIndex)) {
                    tmpBuildingName = null
                } else {
                    tmpBuildingName = cursor.getString(buildingNameIndex)
                }
                val tmpNoOfBuildings: String?
                if (cursor.isNull(noOfBuildingsIndex)) {
                    tmpNoOfBuildings = null
                } else {
                    tmpNoOfBuildings = cursor.getString(noOfBuildingsIndex)
                }
                val tmpBuildingAddress: String?
                if (cursor.isNull(buildingAddressIndex)) {
                    tmpBuildingAddress = null
                } else {
                    tmpBuildingAddress = cursor.getString(buildingAddressIndex)
                }
                val tmpImagesPath: String?
                if (cursor.isNull(imagesPathIndex)) {
                    tmpImagesPath = null
                } else {
                    tmpImagesPath = cursor.getString(imagesPathIndex)
                }
                val imagesEntityListJson: String?
                if (cursor.isNull(imagesEntityListIndex)) {
                    imagesEntityListJson = null
                } else {
                    imagesEntityListJson = cursor.getString(imagesEntityListIndex)
                }
                // toImagesEntityList receives the raw text even when it is null, and decides what
                // the entity's list becomes.
                val tmpImagesEntityList = daoImpl.roomDbDataConvertor.toImagesEntityList(imagesEntityListJson)
                val tmpFloorCount: Int?
                if (cursor.isNull(floorCountIndex)) {
                    tmpFloorCount = null
                } else {
                    tmpFloorCount = cursor.getInt(floorCountIndex)
                }
                val tmpFloorWiseFlatCount: Int?
                if (cursor.isNull(floorWiseFlatCountIndex)) {
                    tmpFloorWiseFlatCount = null
                } else {
                    tmpFloorWiseFlatCount = cursor.getInt(floorWiseFlatCountIndex)
                }
                // isCommonBasement and isCommercialShopsConnectivity stay as nullable Int, not
                // Boolean. Callers see the stored number, for example 2, rather than true.
                val tmpIsCommonBasement: Int?
                if (cursor.isNull(isCommonBasementIndex)) {
                    tmpIsCommonBasement = null
                } else {
                    tmpIsCommonBasement = cursor.getInt(isCommonBasementIndex)
                }
                val tmpIsCommercialShopsConnectivity: Int?
                if (cursor.isNull(isCommercialShopsConnectivityIndex)) {
                    tmpIsCommercialShopsConnectivity = null
                } else {
                    tmpIsCommercialShopsConnectivity = cursor.getInt(isCommercialShopsConnectivityIndex)
                }
                val tmpCommercialShopCount: Int?
                if (cursor.isNull(commercialShopCountIndex)) {
                    tmpCommercialShopCount = null
                } else {
                    tmpCommercialShopCount = cursor.getInt(commercialShopCountIndex)
                }
                val tmpTowerCount: Int?
                if (cursor.isNull(towerCountIndex)) {
                    tmpTowerCount = null
                } else {
                    tmpTowerCount = cursor.getInt(towerCountIndex)
                }
                // buildingID and userID are read without null checks and treated as always
                // present. userID is a Long here and an Int in the other readers.
                val tmpBuildingID: Long
                tmpBuildingID = cursor.getLong(buildingIdIndex)
                val tmpUserID: Long
                tmpUserID = cursor.getLong(userIdIndex)
                // orderID is read as nullable text here. The residential and commercial readers
                // read it as Int.
                val tmpOrderID: String?
                if (cursor.isNull(orderIdIndex)) {
                    tmpOrderID = null
                } else {
                    tmpOrderID = cursor.getString(orderIdIndex)
                }
                val tmpLatLng: String?
                if (cursor.isNull(latLngIndex)) {
                    tmpLatLng = null
                } else {
                    tmpLatLng = cursor.getString(latLngIndex)
                }
                // surveyTypeId and isSynced skip the null check. isSynced is true for any nonzero
                // stored value.
                val tmpSurveyTypeId: Int
                tmpSurveyTypeId = cursor.getInt(surveyTypeIdIndex)
                val tmpIsSynced: Boolean
                val isSyncedValue: Int
                isSyncedValue = cursor.getInt(isSyncedIndex)
                tmpIsSynced = isSyncedValue != 0
                val tmpCreateAtTimeMillis: Long?
                if (cursor.isNull(createAtTimeMillisIndex)) {
                    tmpCreateAtTimeMillis = null
                } else {
                    tmpCreateAtTimeMillis = cursor.getLong(createAtTimeMillisIndex)
                }
                val tmpCurrentTimeMillis: Long?
                if (cursor.isNull(currentTimeMillisIndex)) {
                    tmpCurrentTimeMillis = null
                } else {
                    tmpCurrentTimeMillis = cursor.getLong(currentTimeMillisIndex)
                }
                val tmpSource: String?
                if (cursor.isNull(sourceIndex)) {
                    tmpSource = null
                } else {
                    tmpSource = cursor.getString(sourceIndex)
                }
                val tmpBuildingPolygon: String?
                if (cursor.isNull(buildingPolygonIndex)) {
                    tmpBuildingPolygon = null
                } else {
                    tmpBuildingPolygon = cursor.getString(buildingPolygonIndex)
                }
                val remarksJson: String?
                if (cursor.isNull(remarksIndex)) {
                    remarksJson = null
                } else {
                    remarksJson = cursor.getString(remarksIndex)
                }
                // The remarks text goes to stringToRemarksList even when null, and the converter
                // decides the resulting list.
                val tmpRemarks = daoImpl.roomDbDataConvertor.stringToRemarksList(remarksJson)
                // Arguments are positional, and here surveyTypeId precedes isSynced. The order
                // must track this constructor, not the other entities.
                HousingBuildingFormEntity(
                    tmpId,
                    tmpBuildingTypeId,
                    tmpBuildingName,
                    tmpNoOfBuildings,
                    tmpBuildingAddress,
                    tmpImagesPath,
                    tmpImagesEntityList,
                    tmpFloorCount,
                    tmpFloorWiseFlatCount,
                    tmpIsCommonBasement,
                    tmpIsCommercialShopsConnectivity,
                    tmpCommercialShopCount,
                    tmpTowerCount,
                    tmpBuildingID,
                    tmpUserID,
                    tmpOrderID,
                    tmpLatLng,
                    tmpSurveyTypeId,
                    tmpIsSynced,
                    tmpCreateAtTimeMillis,
                    tmpCurrentTimeMillis,
                    tmpSource,
                    tmpBuildingPolygon,
                    tmpRemarks
                )
            } else {
                null
            }
            return result
        } finally {
            // Closing happens in finally, so it runs on every exit, including a failure while
            // mapping. It also runs before roomQuery.e().
            cursor.close()
            roomQuery.e()
        }
    }

}
