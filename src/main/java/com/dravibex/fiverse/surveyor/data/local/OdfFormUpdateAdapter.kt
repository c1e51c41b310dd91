/*
 * Writes an edited OdfFormEntity back to its row in the odfDetails table, matching on id. Room's
 * EntityDeletionOrUpdateAdapter compiles the SQL returned by createQuery() and calls bind() once
 * per entity to fill its fifteen placeholders before executing the statement. The first fourteen
 * placeholders overwrite every column, id included, and the fifteenth repeats id for the WHERE
 * clause.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.data.local.entities.OdfFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.Remark
import com.dravibex.fiverse.utils.RoomDbDataConvertor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement

@Suppress("UNCHECKED_CAST")
class OdfFormUpdateAdapter(
    val dao: SurveyorLocalServiceDao_Impl,
    `database`: AirtelFtthDbSchema_Impl,
) : EntityDeletionOrUpdateAdapter<Any>(`database`) {
    /**
     * UPDATE OR ABORT makes SQLite stop this statement and undo its own changes if a constraint
     * would be violated. The error is then passed on to the caller.
     */
    public override fun createQuery(): String =
            "UPDATE OR ABORT `odfDetails` SET `id` = ?,`orderID` = ?,`userID` = ?,`odfID` = ?,`cableType` = ?,`remarks` = ?,`latLng` = ?,`imagesPath` = ?,`imagesEntityList` = ?,`surveyTypeId` = ?,`isSynced` = ?,`createAtTimeMillis` = ?,`currentTimeMillis` = ?,`remarkList` = ? WHERE `id` = ?"

    public override fun bind(statement: SupportSQLiteStatement, o: Any) {
        // The adapter is typed for Any, so an object that is not an OdfFormEntity fails this cast
        // with ClassCastException before anything is bound.
        val entity: OdfFormEntity = o as OdfFormEntity
        // Placeholder indexes are 1-based and follow the column order in createQuery(). A null
        // field is bound as SQL NULL rather than skipped, so the column is overwritten with NULL.
        if (entity.id == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, entity.id!!.toLong())
        }
        if (entity.orderID == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, entity.orderID!!)
        }
        if (entity.userID == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, entity.userID!!)
        }
        if (entity.odfID == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, entity.odfID!!)
        }
        if (entity.cableType == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, entity.cableType!!)
        }
        if (entity.remarks == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, entity.remarks!!)
        }
        if (entity.latLng == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, entity.latLng!!)
        }
        if (entity.imagesPath == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, entity.imagesPath!!)
        }
        val _tmp: List<LocalImageEntity>? = entity.imagesEntityList
        // The image list always goes in as text from listToJson, with no NULL branch, unlike
        // remarkList below, which checks whether its serialized form is null.
        statement.bindString(9, RoomDbDataConvertor.listToJson(_tmp))
        if (entity.surveyTypeId == null) {
            statement.bindNull(10)
        } else {
            statement.bindLong(10, entity.surveyTypeId!!.toLong())
        }
        // Booleans are stored as integers: true binds 1 and false binds 0.
        val _tmp_1: Int = if (entity.isSynced) 1 else 0
        statement.bindLong(11, _tmp_1.toLong())
        if (entity.createAtTimeMillis == null) {
            statement.bindNull(12)
        } else {
            statement.bindLong(12, entity.createAtTimeMillis!!)
        }
        if (entity.currentTimeMillis == null) {
            statement.bindNull(13)
        } else {
            statement.bindLong(13, entity.currentTimeMillis!!)
        }
        val _tmp_2: List<Remark>? = entity.remarkList
        val _tmp_3: String? = RoomDbDataConvertor.serializeList(_tmp_2)
        if (_tmp_3 == null) {
            statement.bindNull(14)
        } else {
            statement.bindString(14, _tmp_3)
        }
        // This second binding of id selects the row to update. If id is null, the WHERE clause
        // compares against NULL, which is never true in SQL, so no row changes.
        if (entity.id == null) {
            statement.bindNull(15)
        } else {
            statement.bindLong(15, entity.id!!.toLong())
        }
    }
}
