package com.dravibex.fiverse.feature_polygon.data.local

import com.dravibex.fiverse.feature_polygon.data.local.enities.OrderEntity
import m2.A_2
import m2.m_2
import s2.i

class OrderEntityInsertionAdapter (db: A_2) :
    m_2(db) {

    override fun c(): String {
        // With INSERT OR REPLACE, a row that clashes on a primary or unique key is replaced
        // instead of failing the insert. There are eleven placeholders, one for each listed
        // column.
        return "INSERT OR REPLACE INTO `PolygonOrder` (`id`,`orderId`,`uniqueId`,`polygonName`,`kmlFilePath`,`imgUrl`,`isSynced`,`subPolygonCount`,`circleName`,`statusName`,`createdDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
    }

    // Binds the order's columns in the order of the insert query.
    override fun e(statement: i, item: Any) {
        // Any item that is not an OrderEntity makes this cast throw ClassCastException.
        val entity = item as OrderEntity
        if (entity.id == null) {
            statement.B(1)
        } else {
            // Slot numbers 1 to 11 must follow the column order in c().
            statement.R(1, entity.id.toLong())
        }

        if (entity.orderId == null) {
            statement.B(2)
        } else {
            statement.o(2, entity.orderId)
        }

        if (entity.uniqueId == null) {
            statement.B(3)
        } else {
            statement.o(3, entity.uniqueId)
        }

        if (entity.polygonName == null) {
            statement.B(4)
        } else {
            statement.o(4, entity.polygonName)
        }

        if (entity.kmlFilePath == null) {
            statement.B(5)
        } else {
            statement.o(5, entity.kmlFilePath)
        }

        if (entity.imgUrl == null) {
            statement.B(6)
        } else {
            statement.o(6, entity.imgUrl)
        }

        // isSynced is stored as 1 or 0. This field and subPolygonCount skip the null check because
        // the code binds them directly.
        statement.R(7, if (entity.isSynced) 1L else 0L)

        statement.R(8, entity.subPolygonCount.toLong())

        if (entity.circleName == null) {
            statement.B(9)
        } else {
            statement.o(9, entity.circleName)
        }

        if (entity.statusName == null) {
            statement.B(10)
        } else {
            statement.o(10, entity.statusName)
        }

        if (entity.createdDate == null) {
            statement.B(11)
        } else {
            statement.o(11, entity.createdDate)
        }
    }
}
