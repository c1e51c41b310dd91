/*
 * Serialises a list to JSON with Gson and writes it through a statement from the DAO's holder in a
 * single transaction, together with keyId, nextOffset, maxFetchedAt and count. Placeholders one to
 * five take these values in that order.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.google.gson.Gson
import java.util.concurrent.Callable

class SurveyorLocalServiceDao_Impl_287(
  val impl: SurveyorLocalServiceDao_Impl,
  val items: List<*>?,
  val keyId: Int,
  val nextOffset: Int,
  val maxFetchedAt: Long,
  val count: Int,
) : Callable<Unit> { override fun call() {
          val statementHolder = impl.__preparedStmt287
          val db = impl.__db
          val statement = statementHolder.acquire()
          // The list is stored as a JSON string in the first column
          val json = if (items == null) null else Gson().toJson(items)
          // Only a null list reaches this branch. An empty list still produces the JSON text "[]",
          // and listOf(1, 2) produces "[1,2]".
          if (json == null) {
            statement.bindNull(1)
          } else {
            statement.bindString(1, json)
          }
          statement.bindLong(2, keyId.toLong())
          statement.bindLong(3, nextOffset.toLong())
          statement.bindLong(4, maxFetchedAt)
          statement.bindLong(5, count.toLong())
          try {
            db.beginTransaction()
            try {
              statement.executeUpdateDelete()
              db.setTransactionSuccessful()
            } finally {
              db.endTransaction()
            }
          } finally {
            statementHolder.release(statement)
          }
      } }
