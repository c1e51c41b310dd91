package com.dravibex.fiverse.feature_polygon.data.local

import com.dravibex.fiverse.feature_polygon.data.local.enities.KmlFileInfoEntity
import m2.G_2
import t0.c_2
import app.map.callback.i
import java.util.concurrent.Callable

class QueryKmlFileInfoCallable(
    private val dao: PolygonDao_Impl,
    private val statement: G_2
) : Callable<KmlFileInfoEntity?> {

    override fun call(): KmlFileInfoEntity? {
        val cursor = i.t(dao.__db, statement, false)
        try {
            val idIndex = c_2.m(cursor, "id")
            val fileNameIndex = c_2.m(cursor, "fileName")
            val statusIndex = c_2.m(cursor, "status")
            val timeStampIndex = c_2.m(cursor, "timeStamp")

            // Only the first row is read. Extra rows are ignored, and an empty result gives null.
            return if (cursor.moveToFirst()) {
                // The isNull checks keep a NULL id as null rather than a getInt default.
                KmlFileInfoEntity(
                    id = if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex),
                    fileName = if (cursor.isNull(fileNameIndex)) null else cursor.getString(
                        fileNameIndex
                    ),
                    status = if (cursor.isNull(statusIndex)) null else cursor.getString(statusIndex),
                    timeStamp = if (cursor.isNull(timeStampIndex)) null else cursor.getString(
                        timeStampIndex
                    )
                )
            } else {
                null
            }
        } finally {
            // Runs on every exit, including an exception while the entity is built.
            cursor.close()
            statement.e()
        }
    }
}
