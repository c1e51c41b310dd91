/*
 * Writes a VisionOdf entity into the visionOdf table, replacing any row with a conflicting key.
 * createQuery supplies the fifteen-column statement, and bind fills its placeholders from the
 * entity's top-level fields, its nested odfData and its optional location. The two list fields are
 * stored as JSON text, and the location is split into separate latitude and longitude columns.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.google.gson.Gson
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.VisionOdf
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

class VisionOdfInsertionAdapter(
    val dao: SurveyorLocalServiceDao_Impl,
    database: AirtelFtthDbSchema_Impl,
) : EntityInsertionAdapter<VisionOdf>(database) {

    /**
     * The column order here fixes the placeholder indices used in bind, so adding or moving a
     * column means renumbering every later bind call.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `visionOdf` (`id`,`surveyTypeId`,`orderId`,`userId`," +
                "`capacity`,`connected_olt_id`,`fatConnection`,`odfConnection`," +
                "`odf_id`,`odf_lat_long`,`odf_name`,`primarySplitter`,`source`,`latitude`,`longitude`) " +
                "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Nullable fields go through bindNull so each index from 1 to 15 is set; userId is bound
     * without a null check.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: VisionOdf) {
        // id
        if (entity.id == null) statement.bindNull(1) else statement.bindLong(1, entity.id.toLong())
        // surveyTypeId
        if (entity.surveyTypeId == null) statement.bindNull(2) else statement.bindLong(2, entity.surveyTypeId.toLong())
        // orderId
        if (entity.orderId == null) statement.bindNull(3) else statement.bindString(3, entity.orderId)
        // userId
        statement.bindLong(4, entity.userId.toLong())

        // odfData is read without a null check, and columns 5 to 13 all come from this nested
        // object.
        val odf = entity.odfData
        // capacity
        if (odf.capacity == null) statement.bindNull(5) else statement.bindString(5, odf.capacity)
        // connected_olt_id
        if (odf.connected_olt_id == null) statement.bindNull(6) else statement.bindString(6, odf.connected_olt_id)

        // fatConnection — list → JSON string
        val fatConnectionJson: String? = Gson().toJson(odf.fatConnection)
        // Gson writes a null list as the text null, so column 7 then holds that string rather than
        // SQL NULL.
        if (fatConnectionJson == null) statement.bindNull(7) else statement.bindString(7, fatConnectionJson)

        // odfConnection — list → JSON string
        val odfConnectionJson: String? = Gson().toJson(odf.odfConnection)
        if (odfConnectionJson == null) statement.bindNull(8) else statement.bindString(8, odfConnectionJson)

        // odf_id
        if (odf.odf_id == null) statement.bindNull(9) else statement.bindLong(9, odf.odf_id)
        // odf_lat_long
        if (odf.odf_lat_long == null) statement.bindNull(10) else statement.bindString(10, odf.odf_lat_long)
        // odf_name
        if (odf.odf_name == null) statement.bindNull(11) else statement.bindString(11, odf.odf_name)
        // primarySplitter
        if (odf.primarySplitter == null) statement.bindNull(12) else statement.bindString(12, odf.primarySplitter)
        // source
        if (odf.source == null) statement.bindNull(13) else statement.bindString(13, odf.source)

        // latitude / longitude — nullable LatLng split
        if (entity.location != null) {
            // Both coordinates come from one LatLng, so columns 14 and 15 are either both filled
            // or both null.
            statement.bindDouble(14, entity.location!!.latitude)
            statement.bindDouble(15, entity.location!!.longitude)
        } else {
            statement.bindNull(14)
            statement.bindNull(15)
        }
    }
}
