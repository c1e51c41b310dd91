/*
 * Executes one write on a statement from the DAO's holder inside a transaction, binding code,
 * label and index. index is bound third even though it is declared second.
 */
package com.dravibex.fiverse.surveyor.data.local

import java.util.concurrent.Callable

class SurveyorLocalServiceDao_Impl_285(val code: Int, val index: Int, val impl: SurveyorLocalServiceDao_Impl, val label: String) : Callable<Unit> { override fun call() {
          val statementHolder = impl.__preparedStmt285
          val db = impl.__db
          val statement = statementHolder.acquire()
          statement.bindLong(1, code.toLong())
          statement.bindString(2, label)
          statement.bindLong(3, index.toLong())
          try {
            // The transaction begins after binding and ends in finally, so a failed update is
            // rolled back instead of committed.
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
