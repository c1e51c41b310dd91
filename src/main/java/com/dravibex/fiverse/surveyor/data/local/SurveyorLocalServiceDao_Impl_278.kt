/*
 * Binds text, timestamp and count to a statement from the DAO's holder and runs it once in a
 * transaction. The affected-row count is discarded.
 */
package com.dravibex.fiverse.surveyor.data.local

import java.util.concurrent.Callable

class SurveyorLocalServiceDao_Impl_278(val count: Int, val timestamp: Long, val impl: SurveyorLocalServiceDao_Impl, val text: String) : Callable<Unit> { override fun call() {
          val statementHolder = impl.__preparedStmt278
          val db = impl.__db
          val statement = statementHolder.acquire()
          statement.bindString(1, text)
          statement.bindLong(2, timestamp)
          statement.bindLong(3, count.toLong())
          try {
            db.beginTransaction()
            try {
              statement.executeUpdateDelete()
              // This line is reached only when execution succeeds. If executeUpdateDelete throws,
              // endTransaction runs without this mark and the write is rolled back.
              db.setTransactionSuccessful()
            } finally {
              db.endTransaction()
            }
          } finally {
            statementHolder.release(statement)
          }
      } }
