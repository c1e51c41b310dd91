/*
 * Runs a statement from the DAO's holder once inside a transaction, with code at ?1, label at ?2
 * and index at ?3, then releases the statement to its holder.
 */
package com.dravibex.fiverse.surveyor.data.local

import java.util.concurrent.Callable

class SurveyorLocalServiceDao_Impl_284(val code: Int, val index: Int, val impl: SurveyorLocalServiceDao_Impl, val label: String) : Callable<Unit> { override fun call() {
          val statementHolder = impl.__preparedStmt284
          val db = impl.__db
          val statement = statementHolder.acquire()
          statement.bindLong(1, code.toLong())
          statement.bindString(2, label)
          statement.bindLong(3, index.toLong())
          // Binding happens before the transaction begins. Only the execution itself runs inside
          // the transaction.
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
