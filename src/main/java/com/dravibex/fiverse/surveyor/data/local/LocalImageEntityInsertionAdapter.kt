/*
 * Turns a LocalImageEntity into one localImageEntity row for Room inserts. The createQuery text is
 * compiled once, and bind fills its 12 placeholders for each entity before execution. Positions in
 * bind follow the column list, so a field change must update both. Here orderID and userID are Int
 * values bound as integers, whereas the fat and pole form tables in this package bind them as
 * strings.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity

@Suppress("DEPRECATION")
internal class LocalImageEntityInsertionAdapter(database: RoomDatabase) :
    EntityInsertionAdapter<LocalImageEntity>(database) {
    /**
     * OR REPLACE overwrites an existing row whose key conflicts with the new one instead of
     * aborting the insert.
     */
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `localImageEntity` (`imageID`,`orderID`,`userID`,`localImagePath`,`networkImagePath`,`thumbnailPath`,`remark`,`entityID`,`entityTypeID`,`isDeleted`,`isSynced`,`timeMillis`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SupportSQLiteStatement, entity: LocalImageEntity) {
        val _tmpImageID: Long? = entity.imageID
        // A null imageID binds NULL, and any other value binds as a long at position 1; every
        // nullable field below follows the same rule.
        if (_tmpImageID == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, _tmpImageID)
        }
        // Int ids are widened with toLong because the statement binds integers only as longs; for
        // example, orderID 42 binds as 42L.
        val _tmpOrderID: Int? = entity.orderID
        if (_tmpOrderID == null) {
            statement.bindNull(2)
        } else {
            statement.bindLong(2, _tmpOrderID.toLong())
        }
        val _tmpUserID: Int? = entity.userID
        if (_tmpUserID == null) {
            statement.bindNull(3)
        } else {
            statement.bindLong(3, _tmpUserID.toLong())
        }
        val _tmpLocalImagePath: String? = entity.localImagePath
        if (_tmpLocalImagePath == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, _tmpLocalImagePath)
        }
        val _tmpNetworkImagePath: String? = entity.networkImagePath
        if (_tmpNetworkImagePath == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, _tmpNetworkImagePath)
        }
        val _tmpThumbnailPath: String? = entity.thumbnailPath
        if (_tmpThumbnailPath == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, _tmpThumbnailPath)
        }
        val _tmpRemark: String? = entity.remark
        if (_tmpRemark == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, _tmpRemark)
        }
        val _tmpEntityID: Long? = entity.entityID
        if (_tmpEntityID == null) {
            statement.bindNull(8)
        } else {
            statement.bindLong(8, _tmpEntityID)
        }
        val _tmpEntityTypeID: Long? = entity.entityTypeID
        if (_tmpEntityTypeID == null) {
            statement.bindNull(9)
        } else {
            statement.bindLong(9, _tmpEntityTypeID)
        }
        // isDeleted and isSynced go in as 1 for true and 0 for false, since SQLite stores booleans
        // as integers.
        val _tmp: Int = if (entity.isDeleted) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        val _tmp_1: Int = if (entity.isSynced) 1 else 0
        statement.bindLong(11, _tmp_1.toLong())
        val _tmpTimeMillis: Long? = entity.timeMillis
        if (_tmpTimeMillis == null) {
            statement.bindNull(12)
        } else {
            statement.bindLong(12, _tmpTimeMillis)
        }
    }
}
