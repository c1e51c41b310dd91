package com.dravibex.fiverse.surveyor.data.local

import com.google.gson.Gson
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.VisionOdf
import m2.m_2
import s2.i

/**
 * Writes one VisionOdf row; INSERT OR REPLACE deletes any row clashing on a unique key first.
 */
class VisionOdfInsertionAdapter(
    val dao: SurveyorLocalServiceDao_Impl,
    database: AirtelFtthDbSchema_Impl,
) : m_2<VisionOdf>(database) {

    /**
     * Fifteen columns and fifteen placeholders; the bind positions in e() follow this order
     * exactly.
     */
    override fun c(): String =
        "INSERT OR REPLACE INTO `visionOdf` (`id`,`surveyTypeId`,`orderId`,`userId`," +
                "`capacity`,`connected_olt_id`,`fatConnection`,`odfConnection`," +
                "`odf_id`,`odf_lat_long`,`odf_name`,`primarySplitter`,`source`,`latitude`,`longitude`) " +
                "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Positions 1–15 match the column list in c(); change both together.
     */
    override fun e(statement: i, entity: VisionOdf) {
        // id
        if (entity.id == null) statement.B(1) else statement.R(1, entity.id.toLong())
        // surveyTypeId
        if (entity.surveyTypeId == null) statement.B(2) else statement.R(2, entity.surveyTypeId.toLong())
        // orderId
        if (entity.orderId == null) statement.B(3) else statement.o(3, entity.orderId)
        // userId
        statement.R(4, entity.userId.toLong())

        // Columns 5 to 13 come from the nested odfData, not the entity itself.
        val odf = entity.odfData
        // capacity
        if (odf.capacity == null) statement.B(5) else statement.o(5, odf.capacity)
        // connected_olt_id
        if (odf.connected_olt_id == null) statement.B(6) else statement.o(6, odf.connected_olt_id)

        // fatConnection — list → JSON string
        val fatConnectionJson: String? = Gson().toJson(odf.fatConnection)
        // Lists are stored as JSON text; Gson writes a null list as the string "null".
        if (fatConnectionJson == null) statement.B(7) else statement.o(7, fatConnectionJson)

        // odfConnection — list → JSON string
        val odfConnectionJson: String? = Gson().toJson(odf.odfConnection)
        if (odfConnectionJson == null) statement.B(8) else statement.o(8, odfConnectionJson)

        // odf_id
        if (odf.odf_id == null) statement.B(9) else statement.R(9, odf.odf_id.toLong())
        // odf_lat_long
        if (odf.odf_lat_long == null) statement.B(10) else statement.o(10, odf.odf_lat_long)
        // odf_name
        if (odf.odf_name == null) statement.B(11) else statement.o(11, odf.odf_name)
        // primarySplitter
        if (odf.primarySplitter == null) statement.B(12) else statement.o(12, odf.primarySplitter)
        // source
        if (odf.source == null) statement.B(13) else statement.o(13, odf.source)

        // latitude / longitude — nullable LatLng split
        if (entity.location != null) {
            // Latitude and longitude are always both set or both left empty, never one alone.
            statement.D(14, entity.location.latitude)
            statement.D(15, entity.location.longitude)
        } else {
            statement.B(14)
            statement.B(15)
        }
    }
}
