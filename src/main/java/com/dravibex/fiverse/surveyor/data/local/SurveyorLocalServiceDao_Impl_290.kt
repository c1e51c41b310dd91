/*
 * Binds code, timestamp and count to placeholders one to three of a statement from the DAO's
 * holder, then executes it once in a transaction, ignoring the affected-row count.
 */
package com.dravibex.fiverse.surveyor.data.local

import java.util.concurrent.Callable

class SurveyorLocalServiceDao_Impl_290(val impl: SurveyorLocalServiceDao_Impl, val code: Int, val timestamp: Long, val count: Int) : Callable<Unit> { override fun call() {
          val statementHolder = impl.__preparedStmt290
          val db = impl.__db
          val statement = statementHolder.acquire()
          statement.bindLong(1, code.toLong())
          statement.bindLong(2, timestamp)
          statement.bindLong(3, count.toLong())
          try {
            db.beginTransaction()
            try {
              statement.executeUpdateDelete()
              db.setTransactionSuccessful()
            } finally {
              db.endTransaction()
            }
          } finally {
            // The release sits in the outer finally, so the statement returns to its holder even
            // when beginTransaction fails.
            statementHolder.release(statement)
          }
      } }
