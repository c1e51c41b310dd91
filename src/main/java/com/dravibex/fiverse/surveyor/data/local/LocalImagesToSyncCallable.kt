/*
 * Reads local image rows by running the supplied Room query on the DAO's database and turning each
 * cursor row into a LocalImageEntity. Column positions are looked up by name once, before any row
 * is read, and then reused for every row. The cursor is closed and the query released in a finally
 * block, whether the read returns or throws, so each instance serves a single call.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

/**
 * Callable implementation for reading local images with the given query.
 *
 * @property query The query selecting the local image rows.
 */
class LocalImagesToSyncCallable(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val query: RoomSQLiteQuery
) :
    Callable<List<LocalImageEntity>> {

    override fun call(): List<LocalImageEntity> {
        val cursor = query(dao.__db, query, false)
        try {
            // Each lookup throws if the query's result lacks that column, so the query must select
            // all twelve names. The array order matches the constructor argument order below, so
            // indices[k] feeds argument k.
            val indices = intArrayOf(
                getColumnIndexOrThrow(cursor, "imageID"),
                getColumnIndexOrThrow(cursor, "orderID"),
                getColumnIndexOrThrow(cursor, "userID"),
                getColumnIndexOrThrow(cursor, "localImagePath"),
                getColumnIndexOrThrow(cursor, "networkImagePath"),
                getColumnIndexOrThrow(cursor, "thumbnailPath"),
                getColumnIndexOrThrow(cursor, "remark"),
                getColumnIndexOrThrow(cursor, "entityID"),
                getColumnIndexOrThrow(cursor, "entityTypeID"),
                getColumnIndexOrThrow(cursor, "isDeleted"),
                getColumnIndexOrThrow(cursor, "isSynced"),
                getColumnIndexOrThrow(cursor, "timeMillis")
            )
            // The list is sized to the row count up front; an empty result gives an empty list,
            // never null.
            val result = ArrayList<LocalImageEntity>(cursor.count)

            while (cursor.moveToNext()) {
                // Only isDeleted and isSynced are read without a null check and become Booleans by
                // nonzero test, for example 1 gives true and 0 gives false; every other field
                // turns a SQL NULL into Kotlin null.
                result.add(
                    LocalImageEntity(
                        if (cursor.isNull(indices[0])) null else cursor.getLong(indices[0]),
                        if (cursor.isNull(indices[1])) null else cursor.getInt(indices[1]),
                        if (cursor.isNull(indices[2])) null else cursor.getInt(indices[2]),
                        if (cursor.isNull(indices[3])) null else cursor.getString(indices[3]),
                        if (cursor.isNull(indices[4])) null else cursor.getString(indices[4]),
                        if (cursor.isNull(indices[5])) null else cursor.getString(indices[5]),
                        if (cursor.isNull(indices[6])) null else cursor.getString(indices[6]),
                        if (cursor.isNull(indices[7])) null else cursor.getLong(indices[7]),
                        if (cursor.isNull(indices[8])) null else cursor.getLong(indices[8]),
                        cursor.getInt(indices[9]) != 0,
                        cursor.getInt(indices[10]) != 0,
                        if (cursor.isNull(indices[11])) null else cursor.getLong(indices[11])
                    )
                )
            }

            return result
        } finally {
            cursor.close()
            // Releasing hands the query back to Room, so it must not be bound or run again after
            // this point.
            query.release()
        }
    }
}
