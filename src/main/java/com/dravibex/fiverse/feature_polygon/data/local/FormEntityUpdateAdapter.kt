/*
 * Binds a FormEntity onto a positional UPDATE of the form table keyed by id; Room's
 * EntityDeletionOrUpdateAdapter compiles the SQL from createQuery and calls bind for each entity.
 * Placeholders 1–9 take the column values in SET order and placeholder 10 repeats id for the WHERE
 * clause, so every bind index must keep following the column order in the query. The operator list
 * is not bound directly but turned into text by the DAO's roomDbDataConvertor.
 */
package com.dravibex.fiverse.feature_polygon.data.local

import com.dravibex.fiverse.feature_polygon.data.local.enities.FormEntity
import androidx.room.RoomDatabase
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement

internal class FormEntityUpdateAdapter(
    val dao: PolygonDao_Impl,
    database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<FormEntity>(database) {

    /**
     * UPDATE OR ABORT makes a constraint violation stop this statement and undo its changes; the
     * query has ten placeholders, nine for SET and one for WHERE.
     */
    override fun createQuery(): String {
        return "UPDATE OR ABORT `form` SET `id` = ?," +
                "`houseHoldCount` = ?," +
                "`homePassCount` = ?," +
                "`mobilityUserCount` = ?," +
                "`b2bUserCount` = ?," +
                "`voWifiUserCount` = ?," +
                "`leadsCount` = ?," +
                "`operatorList` = ?," +
                "`orderId` = ? WHERE `id` = ?"
    }

    override fun bind(statementImpl: SupportSQLiteStatement, formEntity: FormEntity) {
        val statement: SupportSQLiteStatement = statementImpl
        val id = formEntity.id
        if (id == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, id.toLong())
        }

        val houseHoldCount = formEntity.houseHoldCount
        if (houseHoldCount == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, houseHoldCount)
        }

        val homePassCount = formEntity.homePassCount
        if (homePassCount == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, homePassCount)
        }

        val mobilityUserCount = formEntity.mobilityUserCount
        if (mobilityUserCount == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, mobilityUserCount)
        }

        val b2bUserCount = formEntity.b2bUserCount
        if (b2bUserCount == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, b2bUserCount)
        }

        val voWifiUserCount = formEntity.voWifiUserCount
        if (voWifiUserCount == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, voWifiUserCount)
        }

        val leadsCount = formEntity.leadsCount
        if (leadsCount == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, leadsCount)
        }

        // A list cannot be bound as is, so the DAO's converter turns the competitor list into a
        // single string stored in column 8.
        val competitorsToString = dao.roomDbDataConvertor.competitorsToString(formEntity.operatorList)
        statement.bindString(8, competitorsToString)


        val stringValue = formEntity.orderId
        if (stringValue == null) {
            statement.bindNull(9)
        }else {
            statement.bindString(9, stringValue)
        }

        // WHERE `id` = ?
        val idValue = formEntity.id
        // Binding NULL into WHERE id = ? matches no row, because a comparison with NULL is never
        // true in SQL.
        if (idValue == null) {
            statement.bindNull(10)
        }else {
            statement.bindLong(10, idValue.toLong())
        }
    }
}
