package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.ResidentialBuildingFormEntity
import java.util.concurrent.Callable
import m2.G_2
import t0.c_2
import app.map.callback.i

/**
 * Maps at most one row of the query into a ResidentialBuildingFormEntity. Rows after the first are
 * never read.
 */
internal class ResidentialBuildingFormCallable431(
    private val daoImpl: SurveyorLocalServiceDao_Impl,
    private val roomQuery: G_2
) :Callable<ResidentialBuildingFormEntity?> {
    override fun call(): ResidentialBuildingFormEntity? {
        val cursor = i.t(daoImpl.surveyorLocalServiceDao, roomQuery, false)
        try {
            // Column positions are looked up by name once, before any row is read, so the query's
            // column order does not matter. Each name must match a selected column exactly.
            val idIndex = c_2.m(cursor, "id")
            val buildingTypeIdIndex = c_2.m(cursor, "buildingTypeID")
            val buildingNameIndex = c_2.m(cursor, "buildingName")
            val noOfBuildingsIndex = c_2.m(cursor, "noOfBuildings")
            val buildingAddressIndex = c_2.m(cursor, "buildingAddress")
            val residentialBuildingTypeIdIndex =
                c_2.m(cursor, "residentialBuildingTypeID")
            val imagesPathIndex = c_2.m(cursor, "imagesPath")
            val imagesEntityListIndex = c_2.m(cursor, "imagesEntityList")
            val floorCountIndex = c_2.m(cursor, "floorCount")
            val constructionStatusIdIndex = c_2.m(cursor, "constructionStatusID")
            val unitsPerFloorIndex = c_2.m(cursor, "unitsPerFloor")
            val unitTypeIdIndex = c_2.m(cursor, "unitTypeID")
            val isCommonAreaConnectivityIndex =
                c_2.m(cursor, "isCommonAreaConnectivity")
            val isCommercialShopsConnectivityIndex =
                c_2.m(cursor, "isCommercialShopsConnectivity")
            val commercialShopCountIndex = c_2.m(cursor, "commercialShopCount")
            val buildingIdIndex = c_2.m(cursor, "buildingID")
            val userIdIndex = c_2.m(cursor, "userID")
            val orderIdIndex = c_2.m(cursor, "orderID")
            val latLngIndex = c_2.m(cursor, "latLng")
            val isSyncedIndex = c_2.m(cursor, "isSynced")
            val createAtTimeMillisIndex = c_2.m(cursor, "createAtTimeMillis")
            val currentTimeMillisIndex = c_2.m(cursor, "currentTimeMillis")
            val surveyTypeIdIndex = c_2.m(cursor, "surveyTypeId")
            val sourceIndex = c_2.m(cursor, "source")
            val buildingPolygonIndex = c_2.m(cursor, "buildingPolygon")
            val remarksIndex = c_2.m(cursor, "remarks")
            // An empty result gives null rather than an exception, and only the first row is used.
            val result = if (cursor.moveToFirst()) {
                // Each nullable column is tested with isNull before its typed getter. This turns
                // SQL NULL into Kotlin null instead of relying on what the getter returns for
                // NULL.
                val tmpId: Int?
                if (cursor.isNull(idIndex)) {
                    tmpId = null
                } else {
                    tmpId = cursor.getInt(idIndex)
                }
                // buildingTypeID and residentialBuildingTypeID are read as Long here. The
                // commercial reader reads buildingTypeID as Int.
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
                val tmpResidentialBuildingTypeId: Long?
                if (cursor.isNull(residentialBuildingTypeIdIndex)) {
                    tmpResidentialBuildingTypeId = null
                } else {
                    tmpResidentialBuildingTypeId = cursor.getLong(residentialBuildingTypeIdIndex)
                }
                val tmpImagesPath: String?
                if (cursor.isNull(imagesPathIndex)) {
                    tmpImagesPath = null
                } else {
                    tmpImagesPath = cursor.getString(imagesPathIndex)
                }
                // The stored text is read as it is, possibly null. toImagesEntityList then decides
                // what the entity's list becomes.
                val imagesEntityListJson: String?
                if (cursor.isNull(imagesEntityListIndex)) {
                    imagesEntityListJson = null
                } else {
                    imagesEntityListJson = cursor.getString(imagesEntityListIndex)
                }
                val tmpImagesEntityList = daoImpl.roomDbDataConvertor.toImagesEntityList(imagesEntityListJson)
                val tmpFloorCount: Int?
                if (cursor.isNull(floorCountIndex)) {
                    tmpFloorCount = null
                } else {
                    tmpFloorCount = cursor.getInt(floorCountIndex)
                }
                val tmpConstructionStatusId: Long?
                if (cursor.isNull(constructionStatusIdIndex)) {
                    tmpConstructionStatusId = null
                } else {
                    tmpConstructionStatusId = cursor.getLong(constructionStatusIdIndex)
                }
                val tmpUnitsPerFloor: Int?
                if (cursor.isNull(unitsPerFloorIndex)) {
                    tmpUnitsPerFloor = null
                } else {
                    tmpUnitsPerFloor = cursor.getInt(unitsPerFloorIndex)
                }
                val tmpUnitTypeId: Long?
                if (cursor.isNull(unitTypeIdIndex)) {
                    tmpUnitTypeId = null
                } else {
                    tmpUnitTypeId = cursor.getLong(unitTypeIdIndex)
                }
                // Boolean columns are stored as integers. Any nonzero value such as 1 or 2 is
                // true, 0 is false, and NULL stays null.
                val commonAreaConnectivityValue: Int?
                if (cursor.isNull(isCommonAreaConnectivityIndex)) {
                    commonAreaConnectivityValue = null
                } else {
                    commonAreaConnectivityValue = cursor.getInt(isCommonAreaConnectivityIndex)
                }
                val tmpIsCommonAreaConnectivity: Boolean?
                if (commonAreaConnectivityValue == null) {
                    tmpIsCommonAreaConnectivity = null
                } else {
                    tmpIsCommonAreaConnectivity = commonAreaConnectivityValue != 0
                }
                // This uses the same three-way mapping as common-area connectivity, so NULL, 0 and
                // nonzero stay distinct.
                val commercialShopsConnectivityValue: Int?
                if (cursor.isNull(isCommercialShopsConnectivityIndex)) {
                    commercialShopsConnectivityValue = null
                } else {
                    commercialShopsConnectivityValue = cursor.getInt(isCommercialShopsConnectivityIndex)
                }
                val tmpIsCommercialShopsConnectivity: Boolean?
                if (commercialShopsConnectivityValue == null) {
                    tmpIsCommercialShopsConnectivity = null
                } else {
                    tmpIsCommercialShopsConnectivity = commercialShopsConnectivityValue != 0
                }
                val tmpCommercialShopCount: Int?
                if (cursor.isNull(commercialShopCountIndex)) {
                    tmpCommercialShopCount = null
                } else {
                    tmpCommercialShopCount = cursor.getInt(commercialShopCountIndex)
                }
                // buildingID, userID and orderID are read without an isNull check, so these
                // columns are treated as always present.
                val tmpBuildingID: Long
                tmpBuildingID = cursor.getLong(buildingIdIndex)
                val tmpUserID: Int
                tmpUserID = cursor.getInt(userIdIndex)
                val tmpOrderID: Int
                tmpOrderID = cursor.getInt(orderIdIndex)
                val tmpLatLng: String?
                if (cursor.isNull(latLngIndex)) {
                    tmpLatLng = null
                } else {
                    tmpLatLng = cursor.getString(latLngIndex)
                }
                // isSynced is also read without a null check and becomes a plain Boolean, where
                // any nonzero value means true.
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
                // surveyTypeId stays nullable here. The commercial and housing readers read it as
                // a non-null Int.
                val tmpSurveyTypeId: Int?
                if (cursor.isNull(surveyTypeIdIndex)) {
                    tmpSurveyTypeId = null
                } else {
                    tmpSurveyTypeId = cursor.getInt(surveyTypeIdIndex)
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
                // The remarks text goes to stringToRemarksList even when null, and the converter
                // decides the resulting list.
                val remarksJson: String?
                if (cursor.isNull(remarksIndex)) {
                    remarksJson = null
                } else {
                    remarksJson = cursor.getString(remarksIndex)
                }
                val tmpRemarks = daoImpl.roomDbDataConvertor.stringToRemarksList(
                    remarksJson
                )
                // Arguments are positional and follow the constructor's parameter order, not the
                // column lookup order above. A new column must be inserted at its constructor
                // position.
                ResidentialBuildingFormEntity(
                    tmpId,
                    tmpBuildingTypeId,
                    tmpBuildingName,
                    tmpNoOfBuildings,
                    tmpBuildingAddress,
                    tmpResidentialBuildingTypeId,
                    tmpImagesPath,
                    tmpImagesEntityList,
                    tmpFloorCount,
                    tmpConstructionStatusId,
                    tmpUnitsPerFloor,
                    tmpUnitTypeId,
                    tmpIsCommonAreaConnectivity,
                    tmpIsCommercialShopsConnectivity,
                    tmpCommercialShopCount,
                    tmpBuildingID,
                    tmpUserID,
                    tmpOrderID,
                    tmpLatLng,
                    tmpIsSynced,
                    tmpCreateAtTimeMillis,
                    tmpCurrentTimeMillis,
                    tmpSurveyTypeId,
                    tmpSource,
                    tmpBuildingPolygon,
                    tmpRemarks
                )
            } else {
                null
            }
            return result
        } finally {
            // This runs on every exit, including a thrown exception. The cursor is closed even
            // when mapping fails, and before roomQuery.e() is called.
            cursor.close()
            roomQuery.e()
        }
    }

}
