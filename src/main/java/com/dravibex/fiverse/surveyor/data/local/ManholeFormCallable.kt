package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.ManholeFormEntity
import m2.G_2
import t0.c_2
import app.map.callback.i
import java.util.concurrent.Callable

/**
 * Reads at most one ManholeFormEntity from the query result.
 */
internal class ManholeFormCallable(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val query: G_2,
) : Callable<ManholeFormEntity?> {
    /**
     * Returns null for an empty result. Only the first row is read when there are more.
     */
    override fun call(): ManholeFormEntity? {
        val oDatabase: AirtelFtthDbSchema_Impl = dao.__db
        val converter = dao.converter
        val oCursor = i.t(oDatabase, query, false)
        try {
            val columnIndex = c_2.m(oCursor, "id")
            val columnIndex1 = c_2.m(oCursor, "orderID")
            val columnIndex2 = c_2.m(oCursor, "userID")
            val columnIndex3 = c_2.m(oCursor, "manholeID")
            val columnIndex4 = c_2.m(oCursor, "remarks")
            val columnIndex5 = c_2.m(oCursor, "latLng")
            val columnIndex6 = c_2.m(oCursor, "imagesPath")
            val columnIndex7 = c_2.m(oCursor, "imagesEntityList")
            // surveyTypeId is read before isSynced. Named constructor arguments make this order
            // irrelevant to the entity.
            val columnIndex8 = c_2.m(oCursor, "surveyTypeId")
            val columnIndex9 = c_2.m(oCursor, "isSynced")
            val columnIndex10 = c_2.m(oCursor, "createAtTimeMillis")
            val columnIndex11 = c_2.m(oCursor, "currentTimeMillis")
            val columnIndex12 = c_2.m(oCursor, "remarkList")
            val result: ManholeFormEntity?
            if (oCursor.moveToFirst()) {
                val vid: Int?
                if (oCursor.isNull(columnIndex)) {
                    vid = null
                } else {
                    vid = oCursor.getInt(columnIndex)
                }
                val vorderID: String?
                if (oCursor.isNull(columnIndex1)) {
                    vorderID = null
                } else {
                    vorderID = oCursor.getString(columnIndex1)
                }
                val vuserID: String?
                if (oCursor.isNull(columnIndex2)) {
                    vuserID = null
                } else {
                    vuserID = oCursor.getString(columnIndex2)
                }
                val vmanholeID: String?
                if (oCursor.isNull(columnIndex3)) {
                    vmanholeID = null
                } else {
                    vmanholeID = oCursor.getString(columnIndex3)
                }
                // Plain-text remarks, separate from the converted remarkList that is also passed
                // to the entity.
                val vremarks: String?
                if (oCursor.isNull(columnIndex4)) {
                    vremarks = null
                } else {
                    vremarks = oCursor.getString(columnIndex4)
                }
                val vlatLng: String?
                if (oCursor.isNull(columnIndex5)) {
                    vlatLng = null
                } else {
                    vlatLng = oCursor.getString(columnIndex5)
                }
                // imagesPath is kept as one string, alongside the image list rebuilt from
                // imagesEntityList.
                val vimagesPath: String?
                if (oCursor.isNull(columnIndex6)) {
                    vimagesPath = null
                } else {
                    vimagesPath = oCursor.getString(columnIndex6)
                }
                val imagesEntityListJson: String? = if (oCursor.isNull(columnIndex7)) {
                    null
                } else {
                    oCursor.getString(columnIndex7)
                }
                // The converter receives null when the column is NULL.
                val vimagesEntityList = converter.toImagesEntityList(data = imagesEntityListJson)
                val vsurveyTypeId: Int?
                if (oCursor.isNull(columnIndex8)) {
                    vsurveyTypeId = null
                } else {
                    vsurveyTypeId = oCursor.getInt(columnIndex8)
                }
                // No null check. Any nonzero integer means true.
                val isSyncedValue: Int = oCursor.getInt(columnIndex9)
                val visSynced: Boolean = isSyncedValue != 0
                val vcreateAtTimeMillis: Long?
                if (oCursor.isNull(columnIndex10)) {
                    vcreateAtTimeMillis = null
                } else {
                    // Millisecond counts like 1,700,000,000,000 exceed Int, so getLong is used.
                    vcreateAtTimeMillis = oCursor.getLong(columnIndex10)
                }
                val vcurrentTimeMillis: Long?
                if (oCursor.isNull(columnIndex11)) {
                    vcurrentTimeMillis = null
                } else {
                    vcurrentTimeMillis = oCursor.getLong(columnIndex11)
                }
                val remarkListJson: String? = if (oCursor.isNull(columnIndex12)) {
                    null
                } else {
                    oCursor.getString(columnIndex12)
                }
                val vremarkList = converter.stringToRemarksList(data = remarkListJson)
                result = ManholeFormEntity(
                    id = vid,
                    orderID = vorderID,
                    userID = vuserID,
                    manholeID = vmanholeID,
                    remarks = vremarks,
                    latLng = vlatLng,
                    imagesPath = vimagesPath,
                    imagesEntityList = vimagesEntityList,
                    surveyTypeId = vsurveyTypeId,
                    isSynced = visSynced,
                    createAtTimeMillis = vcreateAtTimeMillis,
                    currentTimeMillis = vcurrentTimeMillis,
                    remarkList = vremarkList
                )
            } else {
                result = null
            }
            return result
        } finally {
            // Runs after a return or an exception, closing the cursor before query.e().
            oCursor.close()
            query.e()
        }
    }
}
