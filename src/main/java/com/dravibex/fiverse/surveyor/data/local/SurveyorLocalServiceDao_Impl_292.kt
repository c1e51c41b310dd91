/*
 * Runs a statement from the DAO's holder once in a transaction, after binding first, second and
 * third to placeholders one to three. Each is bound as text, or as SQL NULL when absent.
 */
package com.dravibex.fiverse.surveyor.data.local

import java.util.concurrent.Callable

class SurveyorLocalServiceDao_Impl_292(val impl: SurveyorLocalServiceDao_Impl, val first: String?, val second: String?, val third: String?) : Callable<Unit> { override fun call() {
          val statementHolder = impl.__preparedStmt292
          val db = impl.__db
          val statement = statementHolder.acquire()
          if (first == null) {
            statement.bindNull(1)
          } else {
            statement.bindString(1, first)
          }
          // Each argument is tested on its own, so a null second does not change how first or
          // third are bound.
          if (second == null) {
            statement.bindNull(2)
          } else {
            statement.bindString(2, second)
          }
          if (third == null) {
            statement.bindNull(3)
          } else {
            statement.bindString(3, third)
          }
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
