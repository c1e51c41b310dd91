/*
 * Runs a statement from the DAO's holder once in a transaction, with startIndex at ?1 and endIndex
 * at ?2. Neither value is checked, so a startIndex greater than endIndex is passed through as
 * given.
 */
package com.dravibex.fiverse.surveyor.data.local

import java.util.concurrent.Callable

class SurveyorLocalServiceDao_Impl_286(val impl: SurveyorLocalServiceDao_Impl, val startIndex: Int, val endIndex: Int) : Callable<Unit> { override fun call() {
          val statementHolder = impl.__preparedStmt286
          val db = impl.__db
          val statement = statementHolder.acquire()
          statement.bindLong(1, startIndex.toLong())
          statement.bindLong(2, endIndex.toLong())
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
