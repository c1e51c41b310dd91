/*
 * Runs a statement from the DAO's holder once inside a transaction, with code, label and index
 * bound to its three placeholders. Nothing is returned.
 */
package com.dravibex.fiverse.surveyor.data.local

import java.util.concurrent.Callable

class SurveyorLocalServiceDao_Impl_279(val code: Int, val index: Int, val impl: SurveyorLocalServiceDao_Impl, val label: String) : Callable<Unit> { override fun call() {
          val statementHolder = impl.__preparedStmt279
          val db = impl.__db
          val statement = statementHolder.acquire()
          statement.bindLong(1, code.toLong())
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
            // Once the try is entered, this runs whether execution succeeds or throws, so the
            // holder gets the statement back for reuse.
            statementHolder.release(statement)
          }
      } }
