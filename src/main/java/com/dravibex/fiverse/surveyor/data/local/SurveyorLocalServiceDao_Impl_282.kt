/*
 * Writes through a statement from the DAO's holder. Code, timestamp, flag and level fill
 * placeholders one to four, the statement runs once in a transaction, and the holder gets it back
 * afterwards.
 */
package com.dravibex.fiverse.surveyor.data.local

import java.util.concurrent.Callable

class SurveyorLocalServiceDao_Impl_282(val impl: SurveyorLocalServiceDao_Impl, val code: Int, val timestamp: Long, val flag: Int, val level: Int) : Callable<Unit> { override fun call() {
          val statementHolder = impl.__preparedStmt282
          val db = impl.__db
          val statement = statementHolder.acquire()
          statement.bindLong(1, code.toLong())
          statement.bindLong(2, timestamp)
          statement.bindLong(3, flag.toLong())
          statement.bindLong(4, level.toLong())
          try {
            db.beginTransaction()
            try {
              // The affected-row count this returns is ignored, and call yields Unit either way.
              statement.executeUpdateDelete()
              db.setTransactionSuccessful()
            } finally {
              db.endTransaction()
            }
          } finally {
            statementHolder.release(statement)
          }
      } }
