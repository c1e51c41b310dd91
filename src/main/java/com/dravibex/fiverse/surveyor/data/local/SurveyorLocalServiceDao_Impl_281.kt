/*
 * Executes a statement from the DAO's holder once in its own transaction, after binding code,
 * timestamp, flag and level to placeholders one to four.
 */
package com.dravibex.fiverse.surveyor.data.local

import java.util.concurrent.Callable

class SurveyorLocalServiceDao_Impl_281(val impl: SurveyorLocalServiceDao_Impl, val code: Int, val timestamp: Long, val flag: Int, val level: Int) : Callable<Unit> { override fun call() {
          val statementHolder = impl.__preparedStmt281
          val db = impl.__db
          val statement = statementHolder.acquire()
          statement.bindLong(1, code.toLong())
          statement.bindLong(2, timestamp)
          statement.bindLong(3, flag.toLong())
          statement.bindLong(4, level.toLong())
          try {
            // The write is committed only when setTransactionSuccessful runs before
            // endTransaction. An exception from the update skips that call, and the write is
            // rolled back.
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
