package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.SurveyorTraversedRoadEntity
import m2.G_2
import t0.c_2
import app.map.callback.i
import java.util.concurrent.Callable

@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
class SurveyorLocalServiceDaoCallable314(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val query: G_2,
) : Callable<List<SurveyorTraversedRoadEntity>> {

    /**
     * Reads the same twelve columns as SurveyorLocalServiceDaoCallable313 with the same
     * constructor argument order, so a column change here must be mirrored there.
     */
    override fun call(): List<SurveyorTraversedRoadEntity> {
        val cursor = i.t(dao.database, query, false)
        try {

            val indexId = c_2.m(cursor, "id")
            val indexOrderId = c_2.m(cursor, "orderID")
            val indexRoadId = c_2.m(cursor, "roadID")
            val indexUserId = c_2.m(cursor, "userID")
            val indexTimeStamp = c_2.m(cursor, "timeStamp")
            val indexLatLngStart = c_2.m(cursor, "latLngStart")
            val indexLatLngEnd = c_2.m(cursor, "latLngEnd")
            val indexSurveyTypeId = c_2.m(cursor, "surveyTypeId")
            val indexIsSynced = c_2.m(cursor, "isSynced")
            // Only latLngStart, latLngEnd and laneID are null-checked; all other columns are read
            // directly.
            val indexLaneId = c_2.m(cursor, "laneID")
            val indexIsStartNode = c_2.m(cursor, "isStartNode")
            val indexIsEndNode = c_2.m(cursor, "isEndNode")

            val list = ArrayList<SurveyorTraversedRoadEntity>(cursor.count)

            while (cursor.moveToNext()) {
                val entity = SurveyorTraversedRoadEntity(
                    cursor.getInt(indexId),
                    cursor.getInt(indexOrderId),
                    cursor.getInt(indexRoadId),
                    cursor.getInt(indexUserId),
                    cursor.getLong(indexTimeStamp),
                    if (cursor.isNull(indexLatLngStart)) null else cursor.getString(
                        indexLatLngStart
                    ),
                    if (cursor.isNull(indexLatLngEnd)) null else cursor.getString(
                        indexLatLngEnd
                    ),
                    cursor.getInt(indexSurveyTypeId),
                    cursor.getInt(indexIsSynced) != 0,
                    if (cursor.isNull(indexLaneId)) null else cursor.getLong(indexLaneId),
                    cursor.getInt(indexIsStartNode) != 0,
                    cursor.getInt(indexIsEndNode) != 0
                )
                list.add(entity)
            }
            return list
        } finally {
            // Runs on return and on exception, so the cursor is closed even if reading a row
            // fails.
            cursor.close()
            query.e()
        }
    }
}
