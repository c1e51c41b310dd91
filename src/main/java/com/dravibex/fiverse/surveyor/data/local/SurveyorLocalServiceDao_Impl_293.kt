/*
 * Binds three optional strings to a statement from the DAO's holder and executes it in a single
 * transaction. It then returns the statement to its holder whether or not the update succeeded.
 */
package com.dravibex.fiverse.surveyor.data.local

import java.util.concurrent.Callable

class SurveyorLocalServiceDao_Impl_293(val impl: SurveyorLocalServiceDao_Impl, val first: String?, val second: String?, val third: String?) : Callable<Unit> { override fun call() {
          val statementHolder = impl.__preparedStmt293
          val db = impl.__db
          val statement = statementHolder.acquire()
          // bindString takes only a non-null String, so null becomes SQL NULL through bindNull.
          // For example, ("a", null, "c") binds ?1='a', ?2=NULL and ?3='c'.
          if (first == null) {
            statement.bindNull(1)
          } else {
            statement.bindString(1, first)
          }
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
