/*
 * Binds code, timestamp, flag and level, in that order, to the four placeholders of a statement
 * from the DAO's holder, then executes it once inside a transaction.
 */
package com.dravibex.fiverse.surveyor.data.local

import java.util.concurrent.Callable

class SurveyorLocalServiceDao_Impl_280(val impl: SurveyorLocalServiceDao_Impl, val code: Int, val timestamp: Long, val flag: Int, val level: Int) : Callable<Unit> { override fun call() {
          val statementHolder = impl.__preparedStmt280
          val db = impl.__db
          val statement = statementHolder.acquire()
          statement.bindLong(1, code.toLong())
          // timestamp is already a Long and is bound as is. The three Int values are widened with
          // toLong.
          statement.bindLong(2, timestamp)
          statement.bindLong(3, flag.toLong())
          statement.bindLong(4, level.toLong())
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
