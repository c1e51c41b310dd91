/*
 * Binds code, label and index to a statement from the DAO's holder and runs it once in a
 * transaction. call returns Unit.
 */
package com.dravibex.fiverse.surveyor.data.local

import java.util.concurrent.Callable

class SurveyorLocalServiceDao_Impl_283(val code: Int, val index: Int, val impl: SurveyorLocalServiceDao_Impl, val label: String) : Callable<Unit> { override fun call() {
          val statementHolder = impl.__preparedStmt283
          val db = impl.__db
          val statement = statementHolder.acquire()
          statement.bindLong(1, code.toLong())
          // label is non-null in the constructor, so it is always bound with bindString and never
          // as NULL.
          statement.bindString(2, label)
          statement.bindLong(3, index.toLong())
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
