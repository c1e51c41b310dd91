package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.dravibex.fiverse.surveyor.data.local.entities.OdfFormEntity
import m2.G_2
import t0.c_2
import app.map.callback.i
import java.util.concurrent.Callable

/**
 * Same shape as FatFormQuery, mapping each row to an OdfFormEntity, with one call per instance.
 */
internal class OdfFormQuery(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val query: G_2
) : Callable<List<OdfFormEntity>> {

    override fun call(): List<OdfFormEntity> {
        val converter = dao.converter
        val component = dao.database
        val cursor: Cursor = i.t(
            component,
            query,
            false
        )
        return try {
            val idIndex = c_2.m(cursor, "id")
            val orderIdIndex = c_2.m(cursor, "orderID")
            val userIdIndex = c_2.m(cursor, "userID")
            val odfIdIndex = c_2.m(cursor, "odfID")
            val cableTypeIndex = c_2.m(cursor, "cableType")
            val remarksIndex = c_2.m(cursor, "remarks")
            val latLngIndex = c_2.m(cursor, "latLng")
            val imagesPathIndex = c_2.m(cursor, "imagesPath")
            val imagesEntityListIndex = c_2.m(cursor, "imagesEntityList")
            val surveyTypeIdIndex = c_2.m(cursor, "surveyTypeId")
            val isSyncedIndex = c_2.m(cursor, "isSynced")
            val createAtTimeMillisIndex = c_2.m(cursor, "createAtTimeMillis")
            val currentTimeMillisIndex = c_2.m(cursor, "currentTimeMillis")
            val remarkListIndex = c_2.m(cursor, "remarkList")
            // Presized to the row count, so an empty result returns an empty list.
            val arrayList = ArrayList<OdfFormEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val id: Int? = if (!cursor.isNull(idIndex)) cursor.getInt(idIndex) else null
                val orderId = if (cursor.isNull(orderIdIndex)) null else cursor.getString(orderIdIndex)
                val userId = if (cursor.isNull(userIdIndex)) null else cursor.getString(userIdIndex)
                val odfId = if (cursor.isNull(odfIdIndex)) null else cursor.getString(odfIdIndex)
                val cableType = if (cursor.isNull(cableTypeIndex)) null else cursor.getString(cableTypeIndex)
                // "remarks" is kept as the raw string, while the separate "remarkList" column goes
                // through stringToRemarksList below.
                val remarks = if (cursor.isNull(remarksIndex)) null else cursor.getString(remarksIndex)
                val latLng = if (cursor.isNull(latLngIndex)) null else cursor.getString(latLngIndex)
                val imagesPath = if (cursor.isNull(imagesPathIndex)) null else cursor.getString(imagesPathIndex)
                // A NULL column passes null to toImagesEntityList, so the converter decides the
                // empty case.
                val imagesEntityList =
                    converter.toImagesEntityList(if (cursor.isNull(imagesEntityListIndex)) null else cursor.getString(imagesEntityListIndex))
                val surveyTypeId: Int? = if (!cursor.isNull(surveyTypeIdIndex)) cursor.getInt(surveyTypeIdIndex) else null
                // Any nonzero value is true, and 0 is false. The column is read without an isNull
                // check.
                val isSynced = cursor.getInt(isSyncedIndex) != 0
                val createAtTimeMillis: Long? = if (!cursor.isNull(createAtTimeMillisIndex)) cursor.getLong(createAtTimeMillisIndex) else null
                val currentTimeMillis: Long? = if (!cursor.isNull(currentTimeMillisIndex)) cursor.getLong(currentTimeMillisIndex) else null
                val remarkList = converter.stringToRemarksList(
                    if (!cursor.isNull(
                            remarkListIndex
                        )
                    ) cursor.getString(remarkListIndex) else null
                )
                // The arguments are positional. cableType, remarks, latLng and imagesPath are
                // adjacent Strings, so an order slip would compile silently.
                arrayList.add(
                    OdfFormEntity(
                        id,
                        orderId,
                        userId,
                        odfId,
                        cableType,
                        remarks,
                        latLng,
                        imagesPath,
                        imagesEntityList,
                        surveyTypeId,
                        isSynced,
                        createAtTimeMillis,
                        currentTimeMillis,
                        remarkList
                    )
                )
            }
            arrayList
        } finally {
            // The cursor is closed and query.e() is called even when a row throws.
            cursor.close()
            query.e()
        }
    }
}
