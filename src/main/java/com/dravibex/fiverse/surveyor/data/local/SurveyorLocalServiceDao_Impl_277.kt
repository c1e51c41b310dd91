/*
 * Executes one write inside a transaction, using a statement acquired from the DAO's holder. It
 * binds text, timestamp and count, runs the statement, commits, and then hands the statement back
 * to the holder.
 */
package com.dravibex.fiverse.surveyor.data.local

import java.util.concurrent.Callable

class SurveyorLocalServiceDao_Impl_277(val count: Int, val timestamp: Long, val impl: SurveyorLocalServiceDao_Impl, val text: String) : Callable<Unit> { override fun call() {
          val statementHolder = impl.__preparedStmt277
          val db = impl.__db
          val statement = statementHolder.acquire()
          // Binding follows placeholder order, not constructor order, so text fills ?1 even though
          // it is the last parameter.
          statement.bindString(1, text)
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
            statementHolder.release(statement)
          }
      } }
