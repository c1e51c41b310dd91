/*
 * Writes a new path and timestamp onto one userCircle row through the DAO's shared UPDATE
 * statement. It binds path, timestamp and id in that order, runs the update in a transaction that
 * commits only if the update returns normally, and releases the statement in the outer finally so
 * the next caller can acquire it.
 */
package com.dravibex.fiverse.feature_user.data.local

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class UpdateUserCirclePath(
  private val __dao: UserDao_Impl,
  private val path: String,
  private val timestamp: Long,
  private val id: String?,
) : Callable<Unit> {
  public override fun call() {
    val _stmt: SupportSQLiteStatement = __dao.__preparedStmtOfUpdateUserCirclePath.acquire()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, path)
    _argIndex = 2
    _stmt.bindLong(_argIndex, timestamp)
    _argIndex = 3
    if (id == null) {
      // A null id binds NULL, and `id = NULL` is never true in SQL, so the update then changes no
      // row.
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, id)
    }
    try {
      __dao.__db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __dao.__db.setTransactionSuccessful()
      } finally {
        __dao.__db.endTransaction()
      }
    } finally {
      __dao.__preparedStmtOfUpdateUserCirclePath.release(_stmt)
    }
  }
}
